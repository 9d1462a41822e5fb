package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.math.BigDecimal;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.base.persistency.criterion.Criterion;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.framework.basictypes.ReportMediaType;
import java.util.Set;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.base.service.TransactionStatusHolder;

public class AccountStatementsReportContainer {

	private Object mTransactionsDataSource;

	private boolean mPrintAllowed;

	private Object mOIDAccount;

	private CurrencyModel mCurrency;

	private Object mAccountCode;

	private Object mCodeControlAcc;

	private Object mAccountName;

	private Object mAccountNote;

	private Object mCessionOrFactoringText;

	private Object mCarryForwardPrintNumber;

	private BigDecimal mNewAmountDebit;

	private BigDecimal mNewSec1AmountDebit;

	private BigDecimal mNewSec2AmountDebit;

	private BigDecimal mNewSec3AmountDebit;

	private BigDecimal mNewSec4AmountDebit;

	private BigDecimal mNewAmountCredit;

	private BigDecimal mNewSec1AmountCredit;

	private BigDecimal mNewSec2AmountCredit;

	private BigDecimal mNewSec3AmountCredit;

	private BigDecimal mNewSec4AmountCredit;

	private Object mNewBalance;

	private Object mNewBalanceOC;

	private BigDecimal mNewOpeningBalance;

	private BigDecimal mNewOpeningBalanceOC;

	private Object mCarryForwardOpeningBalance;

	private Object mCarryForwardDebit;

	private Object mSec1CarryForwardDebit;

	private Object mSec2CarryForwardDebit;

	private Object mSec3CarryForwardDebit;

	private Object mSec4CarryForwardDebit;

	private Object mCarryForwardCredit;

	private Object mSec1CarryForwardCredit;

	private Object mSec2CarryForwardCredit;

	private Object mSec3CarryForwardCredit;

	private Object mSec4CarryForwardCredit;

	private Object mCarryForwardBalance;

	private Object mCarryForwardOpeningBalanceOC;

	private Object mCarryForwardBalanceOC;

	private Object mCarryForwardDebitOC;

	private Object mCarryForwardCreditOC;

	private Object mForeignCurrSumDataSource;

	private Date mPrintDateFrom;

	private Date mPrintDateUntil;

	private Object mIsAccountInForeignCurrency;

	private Object mNLItemCompSet;

	private boolean mSaveAllowed;

	private Object mPersAccount;

	private BigDecimal mNewSec1OpeningBalance;

	private BigDecimal mNewSec2OpeningBalance;

	private BigDecimal mNewSec3OpeningBalance;

	private BigDecimal mNewSec4OpeningBalance;

	private BigDecimal mNewAmountDebitOC;

	private BigDecimal mNewAmountCreditOC;

	public AccountStatementsReportContainer(PersistencySession arg0, TransactionStatusHolder arg1, AccountingCompany arg2, AccountStatementsReportPresetData arg3, AccountStatementsReportSortContainer arg4, FinancialYear arg5, SimplePeriod arg6, Language arg7, Language arg8, RegionalSettings arg9, BigDecimalFormatter arg10, ICurrency arg11, Date arg12, Set<String> arg13, boolean arg14, FinancialPeriod arg15, Criterion arg16, ReportMediaType arg17, boolean arg18, boolean arg19) {
	}

	public Object getTransactionsDataSource() {
		return mTransactionsDataSource;
	}

	public void setTransactionsDataSource(Object value) {
		mTransactionsDataSource = value;
	}

	public boolean isPrintAllowed() {
		return mPrintAllowed;
	}

	public void setPrintAllowed(boolean value) {
		mPrintAllowed = value;
	}

	public Object getOIDAccount() {
		return mOIDAccount;
	}

	public void setOIDAccount(Object value) {
		mOIDAccount = value;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public void setCurrency(CurrencyModel value) {
		mCurrency = value;
	}

	public Object getAccountCode() {
		return mAccountCode;
	}

	public void setAccountCode(Object value) {
		mAccountCode = value;
	}

	public Object getCodeControlAcc() {
		return mCodeControlAcc;
	}

	public void setCodeControlAcc(Object value) {
		mCodeControlAcc = value;
	}

	public Object getAccountName() {
		return mAccountName;
	}

	public void setAccountName(Object value) {
		mAccountName = value;
	}

	public Object getAccountNote() {
		return mAccountNote;
	}

	public void setAccountNote(Object value) {
		mAccountNote = value;
	}

	public Object getCessionOrFactoringText() {
		return mCessionOrFactoringText;
	}

	public void setCessionOrFactoringText(Object value) {
		mCessionOrFactoringText = value;
	}

	public Object getCarryForwardPrintNumber() {
		return mCarryForwardPrintNumber;
	}

	public void setCarryForwardPrintNumber(Object value) {
		mCarryForwardPrintNumber = value;
	}

	public BigDecimal getNewAmountDebit() {
		return mNewAmountDebit;
	}

	public void setNewAmountDebit(BigDecimal value) {
		mNewAmountDebit = value;
	}

	public BigDecimal getNewSec1AmountDebit() {
		return mNewSec1AmountDebit;
	}

	public void setNewSec1AmountDebit(BigDecimal value) {
		mNewSec1AmountDebit = value;
	}

	public BigDecimal getNewSec2AmountDebit() {
		return mNewSec2AmountDebit;
	}

	public void setNewSec2AmountDebit(BigDecimal value) {
		mNewSec2AmountDebit = value;
	}

	public BigDecimal getNewSec3AmountDebit() {
		return mNewSec3AmountDebit;
	}

	public void setNewSec3AmountDebit(BigDecimal value) {
		mNewSec3AmountDebit = value;
	}

	public BigDecimal getNewSec4AmountDebit() {
		return mNewSec4AmountDebit;
	}

	public void setNewSec4AmountDebit(BigDecimal value) {
		mNewSec4AmountDebit = value;
	}

	public BigDecimal getNewAmountCredit() {
		return mNewAmountCredit;
	}

	public void setNewAmountCredit(BigDecimal value) {
		mNewAmountCredit = value;
	}

	public BigDecimal getNewSec1AmountCredit() {
		return mNewSec1AmountCredit;
	}

	public void setNewSec1AmountCredit(BigDecimal value) {
		mNewSec1AmountCredit = value;
	}

	public BigDecimal getNewSec2AmountCredit() {
		return mNewSec2AmountCredit;
	}

	public void setNewSec2AmountCredit(BigDecimal value) {
		mNewSec2AmountCredit = value;
	}

	public BigDecimal getNewSec3AmountCredit() {
		return mNewSec3AmountCredit;
	}

	public void setNewSec3AmountCredit(BigDecimal value) {
		mNewSec3AmountCredit = value;
	}

	public BigDecimal getNewSec4AmountCredit() {
		return mNewSec4AmountCredit;
	}

	public void setNewSec4AmountCredit(BigDecimal value) {
		mNewSec4AmountCredit = value;
	}

	public Object getNewBalance() {
		return mNewBalance;
	}

	public void setNewBalance(Object value) {
		mNewBalance = value;
	}

	public Object getNewBalanceOC() {
		return mNewBalanceOC;
	}

	public void setNewBalanceOC(Object value) {
		mNewBalanceOC = value;
	}

	public BigDecimal getNewOpeningBalance() {
		return mNewOpeningBalance;
	}

	public void setNewOpeningBalance(BigDecimal value) {
		mNewOpeningBalance = value;
	}

	public BigDecimal getNewOpeningBalanceOC() {
		return mNewOpeningBalanceOC;
	}

	public void setNewOpeningBalanceOC(BigDecimal value) {
		mNewOpeningBalanceOC = value;
	}

	public Object getCarryForwardOpeningBalance() {
		return mCarryForwardOpeningBalance;
	}

	public void setCarryForwardOpeningBalance(Object value) {
		mCarryForwardOpeningBalance = value;
	}

	public Object getCarryForwardDebit() {
		return mCarryForwardDebit;
	}

	public void setCarryForwardDebit(Object value) {
		mCarryForwardDebit = value;
	}

	public Object getSec1CarryForwardDebit() {
		return mSec1CarryForwardDebit;
	}

	public void setSec1CarryForwardDebit(Object value) {
		mSec1CarryForwardDebit = value;
	}

	public Object getSec2CarryForwardDebit() {
		return mSec2CarryForwardDebit;
	}

	public void setSec2CarryForwardDebit(Object value) {
		mSec2CarryForwardDebit = value;
	}

	public Object getSec3CarryForwardDebit() {
		return mSec3CarryForwardDebit;
	}

	public void setSec3CarryForwardDebit(Object value) {
		mSec3CarryForwardDebit = value;
	}

	public Object getSec4CarryForwardDebit() {
		return mSec4CarryForwardDebit;
	}

	public void setSec4CarryForwardDebit(Object value) {
		mSec4CarryForwardDebit = value;
	}

	public Object getCarryForwardCredit() {
		return mCarryForwardCredit;
	}

	public void setCarryForwardCredit(Object value) {
		mCarryForwardCredit = value;
	}

	public Object getSec1CarryForwardCredit() {
		return mSec1CarryForwardCredit;
	}

	public void setSec1CarryForwardCredit(Object value) {
		mSec1CarryForwardCredit = value;
	}

	public Object getSec2CarryForwardCredit() {
		return mSec2CarryForwardCredit;
	}

	public void setSec2CarryForwardCredit(Object value) {
		mSec2CarryForwardCredit = value;
	}

	public Object getSec3CarryForwardCredit() {
		return mSec3CarryForwardCredit;
	}

	public void setSec3CarryForwardCredit(Object value) {
		mSec3CarryForwardCredit = value;
	}

	public Object getSec4CarryForwardCredit() {
		return mSec4CarryForwardCredit;
	}

	public void setSec4CarryForwardCredit(Object value) {
		mSec4CarryForwardCredit = value;
	}

	public Object getCarryForwardBalance() {
		return mCarryForwardBalance;
	}

	public void setCarryForwardBalance(Object value) {
		mCarryForwardBalance = value;
	}

	public Object getCarryForwardOpeningBalanceOC() {
		return mCarryForwardOpeningBalanceOC;
	}

	public void setCarryForwardOpeningBalanceOC(Object value) {
		mCarryForwardOpeningBalanceOC = value;
	}

	public Object getCarryForwardBalanceOC() {
		return mCarryForwardBalanceOC;
	}

	public void setCarryForwardBalanceOC(Object value) {
		mCarryForwardBalanceOC = value;
	}

	public Object getCarryForwardDebitOC() {
		return mCarryForwardDebitOC;
	}

	public void setCarryForwardDebitOC(Object value) {
		mCarryForwardDebitOC = value;
	}

	public Object getCarryForwardCreditOC() {
		return mCarryForwardCreditOC;
	}

	public void setCarryForwardCreditOC(Object value) {
		mCarryForwardCreditOC = value;
	}

	public Object getForeignCurrSumDataSource() {
		return mForeignCurrSumDataSource;
	}

	public void setForeignCurrSumDataSource(Object value) {
		mForeignCurrSumDataSource = value;
	}

	public Date getPrintDateFrom() {
		return mPrintDateFrom;
	}

	public void setPrintDateFrom(Date value) {
		mPrintDateFrom = value;
	}

	public Date getPrintDateUntil() {
		return mPrintDateUntil;
	}

	public void setPrintDateUntil(Date value) {
		mPrintDateUntil = value;
	}

	public Object getIsAccountInForeignCurrency() {
		return mIsAccountInForeignCurrency;
	}

	public void setIsAccountInForeignCurrency(Object value) {
		mIsAccountInForeignCurrency = value;
	}

	public Object getNLItemCompSet() {
		return mNLItemCompSet;
	}

	public void setNLItemCompSet(Object value) {
		mNLItemCompSet = value;
	}

	public boolean isSaveAllowed() {
		return mSaveAllowed;
	}

	public void setSaveAllowed(boolean value) {
		mSaveAllowed = value;
	}

	public Object getPersAccount() {
		return mPersAccount;
	}

	public void setPersAccount(Object value) {
		mPersAccount = value;
	}

	public BigDecimal getNewSec1OpeningBalance() {
		return mNewSec1OpeningBalance;
	}

	public void setNewSec1OpeningBalance(BigDecimal value) {
		mNewSec1OpeningBalance = value;
	}

	public BigDecimal getNewSec2OpeningBalance() {
		return mNewSec2OpeningBalance;
	}

	public void setNewSec2OpeningBalance(BigDecimal value) {
		mNewSec2OpeningBalance = value;
	}

	public BigDecimal getNewSec3OpeningBalance() {
		return mNewSec3OpeningBalance;
	}

	public void setNewSec3OpeningBalance(BigDecimal value) {
		mNewSec3OpeningBalance = value;
	}

	public BigDecimal getNewSec4OpeningBalance() {
		return mNewSec4OpeningBalance;
	}

	public void setNewSec4OpeningBalance(BigDecimal value) {
		mNewSec4OpeningBalance = value;
	}

	public BigDecimal getNewAmountDebitOC() {
		return mNewAmountDebitOC;
	}

	public void setNewAmountDebitOC(BigDecimal value) {
		mNewAmountDebitOC = value;
	}

	public BigDecimal getNewAmountCreditOC() {
		return mNewAmountCreditOC;
	}

	public void setNewAmountCreditOC(BigDecimal value) {
		mNewAmountCreditOC = value;
	}
}
