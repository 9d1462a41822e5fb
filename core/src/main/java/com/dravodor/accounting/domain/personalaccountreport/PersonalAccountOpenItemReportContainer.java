package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.Customer;
import java.util.Date;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import java.util.Set;
import com.dravodor.serverbase.basictypes.SimplePeriod;

public class PersonalAccountOpenItemReportContainer {

	private Object mMonthYear;

	private Object mPaymentDate;

	private Object mUpTo10Days;

	private Object mUpTo21Days;

	private Object mMoreThen21Days;

	private Object mWithinDueDays;

	private Object mRetentionPeriod;

	public Customer mPersonalAccount;

	public Object mSubDataSourceForHistory;

	public OpenItem mOpenItem;

	public String mAddress;

	public String mOneOffAccountAddress;

	public Object mOpenItemType;

	public Object mDiscountDate1;

	public Object mDiscountPercent1;

	public Object mDiscountAmount1;

	public Object mDaysOverDue;

	public Object mDunningGrade;

	public BigDecimal mOpenBaseAmount;

	public boolean mIsDebit;

	public Object mDiscountDate2;

	public Object mDiscountPercent2;

	public Object mDiscountAmount2;

	public BigDecimal mOpenForeignAmount;

	public Object mCreditLimit;

	public Object mDiffToCreditLimit;

	public Object mFactoringInsuranceLimit;

	public Object mDiffToFactoringInsuranceLimit;

	public Object mOIDCorporateAccounts;

	public Object mCodeCorporateAccounts;

	public Object mAgingAmounts;

	public Object mOrigBaseAmountPerTax;

	public Object mOrigBaseNetAmountPerTax;

	public Object mCodeTaxRate;

	public Object mBank;

	public Object mPaymentType;

	public BigDecimal mOrigBaseAmountPerNL;

	public String mOIDAddress;

	public String mFax;

	public String mEmail;

	public String mEmailCC;

	public boolean mIsForAnswerLetter;

	public PersonalAccountOpenItemReportContainer(PersonalAccountReportPresetData arg0, PersonalAccountOpenItemReportSortContainer arg1, Language arg2, Set<String> arg3, Date arg4, Date arg5, ReportPeriod[] arg6, SimplePeriod arg7, SimplePeriod arg8, boolean arg9, boolean arg10, boolean arg11, boolean arg12, boolean arg13, FinanceCurrencyType arg14, BigDecimal arg15, Boolean arg16, boolean arg17) {
	}

	public Object getMonthYear() {
		return mMonthYear;
	}

	public void setMonthYear(Object value) {
		mMonthYear = value;
	}

	public Object getPaymentDate() {
		return mPaymentDate;
	}

	public void setPaymentDate(Object value) {
		mPaymentDate = value;
	}

	public Object getUpTo10Days() {
		return mUpTo10Days;
	}

	public void setUpTo10Days(Object value) {
		mUpTo10Days = value;
	}

	public Object getUpTo21Days() {
		return mUpTo21Days;
	}

	public void setUpTo21Days(Object value) {
		mUpTo21Days = value;
	}

	public Object getMoreThen21Days() {
		return mMoreThen21Days;
	}

	public void setMoreThen21Days(Object value) {
		mMoreThen21Days = value;
	}

	public Object getWithinDueDays() {
		return mWithinDueDays;
	}

	public void setWithinDueDays(Object value) {
		mWithinDueDays = value;
	}

	public Object getRetentionPeriod() {
		return mRetentionPeriod;
	}

	public void setRetentionPeriod(Object value) {
		mRetentionPeriod = value;
	}
}
