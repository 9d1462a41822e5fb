/*
 * Gathers every value printed for one open item row from an already sorted
 * PersonalAccountOpenItemReportSortContainer. The constructor copies the sort values and tax
 * amounts, loads the personal account and open item, and fills contact data, open amounts,
 * discounts, overdue days, dunning grade, bank and aging split. For customers it also adds the
 * credit limit and its headroom. openForeignAmount scales the item's entered amount to the key
 * date, and formatAddress builds the printed address.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.openitem.OpenItemDiscount;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.RoundingMode;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.Customer;
import java.util.Date;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import java.util.Set;
import com.dravodor.serverbase.basictypes.SimplePeriod;

/** The values of one open item row of the open item list and of the statement of account. */
public class PersonalAccountOpenItemReportContainer {

	/**
	 * This value and the six below are filled only through their setters, never by the
	 * constructor.
	 */
	private Object mMonthYear;

	private Object mPaymentDate;

	private Object mUpTo10Days;

	private Object mUpTo21Days;

	private Object mMoreThen21Days;

	private Object mWithinDueDays;

	private Object mRetentionPeriod;

	public PersonalAccount mPersonalAccount;

	/**
	 * Not filled by the constructor; it stays null unless set from outside.
	 */
	public PersonalAccountOpenItemHistoryDataSource mSubDataSourceForHistory;

	public OpenItem mOpenItem;

	public String mAddress;

	public String mOneOffAccountAddress;

	public Object mOpenItemType;

	public Object mDiscountDate1;

	public Object mDiscountPercent1;

	public Object mDiscountAmount1;

	public Object mDaysOverDue;

	public Object mDunningGrade;

	/**
	 * Never null once constructed: a missing open amount becomes zero.
	 */
	public BigDecimal mOpenBaseAmount;

	public boolean mIsDebit;

	public Object mDiscountDate2;

	public Object mDiscountPercent2;

	public Object mDiscountAmount2;

	/**
	 * Stays null for a row without an open item.
	 */
	public BigDecimal mOpenForeignAmount;

	public Object mCreditLimit;

	/**
	 * Credit limit less the account's base balance; only set when a credit limit and a finance
	 * setup exist.
	 */
	public Object mDiffToCreditLimit;

	public Object mFactoringInsuranceLimit;

	public Object mDiffToFactoringInsuranceLimit;

	public String mOIDCorporateAccounts;

	public String mCodeCorporateAccounts;

	/**
	 * Stays null for a row without an open item.
	 */
	public PersonalAccountOpenItemAgingAmounts mAgingAmounts;

	public BigDecimal mOrigBaseAmountPerTax;

	public BigDecimal mOrigBaseNetAmountPerTax;

	public String mCodeTaxRate;

	public Object mBank;

	public Object mPaymentType;

	public BigDecimal mOrigBaseAmountPerNL;

	public String mOIDAddress;

	public String mFax;

	public String mEmail;

	public String mEmailCC;

	public boolean mIsForAnswerLetter;

	public Object mPASortAttr1;

	public Object mPASortAttr2;

	public Object mPASortAttr3;

	public Object mPASortAttr4;

	public Object mPASortAttr5;

	public Object mOISortAttr1;

	public Object mOISortAttr2;

	public Object mOISortAttr3;

	public Object mOISortAttr4;

	public Object mOISortAttr5;


	/**
	 * One open item row of the open item list or the statement of account: the open item and its account are
	 * loaded, the open amounts on the key date taken from the selection, discounts, overdue days, dunning grade,
	 * credit limit and the aging column derived from the item.
	 */
	public PersonalAccountOpenItemReportContainer(PersonalAccountReportPresetData preset, PersonalAccountOpenItemReportSortContainer sort,
			Language language, Set<String> oidFinYears, Date keyDate, Date dateForDueCalc, ReportPeriod[] agingPeriods,
			SimplePeriod endPeriodsCurrentYear, SimplePeriod endPeriodsPreviousYear, boolean isKeyDateWithinEndPeriod,
			boolean forStatementOfAccount, boolean withHistory, boolean forAnswerLetter, boolean sortByNLAccounts,
			FinanceCurrencyType currencyType, BigDecimal conversionRate, Boolean includeDirectDebitAnticipated, boolean forCsv) {
		// answer letters are possible (statement of account) and the row is the answer letter's
		mIsForAnswerLetter = forAnswerLetter && sort.mIsForAnswerLetter;
		// Everything below dereferences the account, so this lookup must find it.
		mPersonalAccount = PersonalAccountPersistencyManager.getPersonalAccount(sort.mOIDPersonalAccount);
		// A row without an open item row leaves every item-dependent field null or false.
		mOpenItem = sort.mOpenItemRow == null ? null : OpenItemPersistencyManager.getOpenItem(sort.mOpenItemRow.getObjectid());
		mOrigBaseAmountPerTax = sort.mOrigBaseAmountPerTax;
		mOrigBaseNetAmountPerTax = sort.mOrigBaseNetAmountPerTax;
		mCodeTaxRate = sort.mCodeTaxRate;
		mOrigBaseAmountPerNL = sort.mOrigBaseAmountPerNL;
		mPASortAttr1 = sort.mPASortAttr1;
		mPASortAttr2 = sort.mPASortAttr2;
		mPASortAttr3 = sort.mPASortAttr3;
		mPASortAttr4 = sort.mPASortAttr4;
		mPASortAttr5 = sort.mPASortAttr5;
		mOISortAttr1 = sort.mOISortAttr1;
		mOISortAttr2 = sort.mOISortAttr2;
		mOISortAttr3 = sort.mOISortAttr3;
		mOISortAttr4 = sort.mOISortAttr4;
		mOISortAttr5 = sort.mOISortAttr5;

		CustSupAddress address = mPersonalAccount.getAddress();
		if (address != null) {
			mOIDAddress = address.getObjectid();
			mAddress = formatAddress(address);
			mFax = address.getFax();
			mEmail = address.getEMail();
		}
		// Statement delivery addresses replace the address's contact data as a group: a fax-only
		// sort entry sets mEmail to null even when the address has an e-mail.
		if (sort.mEmail != null || sort.mFax != null) {
			mEmail = sort.mEmail;
			mFax = sort.mFax;
			mEmailCC = sort.mEmailCC;
		}
		if (mPersonalAccount.getOneOffAccount()) {
			mOneOffAccountAddress = mPersonalAccount.getShortAddress();
		}
		PersonalAccountAssociation[] associations = mPersonalAccount.getPersonalAccountAssociations();
		if (associations != null && associations.length > 0) {
			// Only the first association is shown.
			mOIDCorporateAccounts = associations[0].getObjectid();
			mCodeCorporateAccounts = associations[0].getCode();
		}

		mOpenBaseAmount = sort.mOpenBaseAmount == null ? BigDecimal.ZERO : sort.mOpenBaseAmount;
		// For example, an open 100 with a rate of 1.1 becomes 110.0 when the currency type is not
		// base currency.
		if (conversionRate != null && currencyType != null && currencyType != FinanceCurrencyType.BASECURRENCY) {
			mOpenBaseAmount = mOpenBaseAmount.multiply(conversionRate);
		}
		if (mOpenItem != null) {
			mIsDebit = mOpenItem.getIsDebit();
			// The unconverted base amount from the sort entry is passed, so the share is worked
			// out on base currency values.
			mOpenForeignAmount = openForeignAmount(mOpenItem, sort.mOpenBaseAmount);
			mOpenItemType = mOpenItem.getOpenItemType();
			mPaymentType = mOpenItem.getPaymentType();
			OpenItemDiscount discount1 = mOpenItem.getDiscount1();
			if (discount1 != null) {
				mDiscountDate1 = discount1.getDueDate();
				mDiscountPercent1 = discount1.getPercent();
				mDiscountAmount1 = discount1.getBaseAmount();
			}
			OpenItemDiscount discount2 = mOpenItem.getDiscount2();
			if (discount2 != null) {
				mDiscountDate2 = discount2.getDueDate();
				mDiscountPercent2 = discount2.getPercent();
				mDiscountAmount2 = discount2.getBaseAmount();
			}
			// Without a separate date for due calculation, overdue days count to the key date.
			Date dueCalc = dateForDueCalc == null ? keyDate : dateForDueCalc;
			// Null when the item has no due date or no date to count to.
			mDaysOverDue = mOpenItem.getDueDate() == null || dueCalc == null ? null : Integer.valueOf(mOpenItem.getOverdueDays(dueCalc));
			mDunningGrade = mOpenItem.getDunningGrade() == null ? null : Short.valueOf(mOpenItem.getDunningGrade().getProcessNumber());
			if (mOpenItem.getBankAddress() != null && mOpenItem.getBankAddress().getBankData() != null) {
				mBank = mOpenItem.getBankAddress().getBankData().getBankName();
			}
			// without aging periods (no aging printed) every aging column is zero
			Date agingDate = preset.getPrintAging() == AgingPresentationEnum.APE_DOCUMENT_DATE ? mOpenItem.getDocumentDate()
					: mOpenItem.getDueDate();
			// The aging split uses the converted base amount, so it matches mOpenBaseAmount.
			mAgingAmounts = new PersonalAccountOpenItemAgingAmounts(agingPeriods == null ? new ReportPeriod[0] : agingPeriods, agingDate,
					mOpenBaseAmount, mOpenForeignAmount);
		}

		// Credit limits are looked up only for customers, and only for a key date.
		if (mPersonalAccount instanceof Customer && keyDate != null) {
			PersonalAccountCreditLimit limit = ((Customer) mPersonalAccount).getApprovedLimitForDate(keyDate, CreditLimitType.CREDIT_LIMIT);
			if (limit != null && limit.getLimitAmount() != null) {
				mCreditLimit = limit.getLimitAmount();
				// The headroom needs a financial year and a finance setup with a base currency.
				if (sort.mFinancialYear != null && mPersonalAccount.getAccountingCompany() != null
						&& mPersonalAccount.getAccountingCompany().getFinanceSetup() != null) {
					BigDecimal balance;
					try {
						balance = mPersonalAccount.getBaseBalance(sort.mFinancialYear,
								mPersonalAccount.getAccountingCompany().getFinanceSetup().getBaseCurrency());
					} catch (BusinessDomainException e) {
						// The business exception is rethrown as an application exception through
						// ExceptionMapper.
						throw ExceptionMapper.makeApplicationException(e);
					}
					// For example, a limit of 10,000 and a balance of 7,500 leave 2,500; a missing
					// balance counts as zero, so the headroom equals the limit.
					mDiffToCreditLimit = limit.getLimitAmount().subtract(balance == null ? BigDecimal.ZERO : balance);
				}
			}
		}
	}

	/** the open amount in the item's currency on the key date: the same share of the entered amount as of the base amount */
	private static BigDecimal openForeignAmount(OpenItem openItem, BigDecimal openBaseOnKeyDate) {
		BigDecimal open = openItem.getOpenAmount();
		BigDecimal baseOpen = openItem.getBaseOpenAmount();
		// When nothing has changed up to the key date (the base open amounts match), or a value is
		// missing, the entered open amount is returned as it is.
		if (openBaseOnKeyDate == null || open == null || baseOpen == null || baseOpen.signum() == 0
				|| baseOpen.compareTo(openBaseOnKeyDate) == 0) {
			return open;
		}
		BigDecimal original = openItem.getOriginalAmount();
		BigDecimal baseOriginal = openItem.getBaseOriginalAmount();
		// Without original amounts no share can be worked out, so the current open amount is used.
		if (original == null || baseOriginal == null || baseOriginal.signum() == 0) {
			return open;
		}
		// For example, an original 1,000 in the item currency, worth 900 in base, with 450 base
		// open on the key date gives 450 × 1,000 / 900 = 500.00; the scale is that of the open
		// amount, but at least 2.
		return openBaseOnKeyDate.multiply(original).divide(baseOriginal, open.scale() < 2 ? 2 : open.scale(), RoundingMode.HALF_UP);
	}

	/** name, street and post code with town, one per line */
	private static String formatAddress(CustSupAddress address) {
		IPostalAddress postal = address.getPostalAddress();
		if (postal == null) {
			// Without a postal address the short address is printed instead.
			return address.getShortAddress();
		}
		StringBuilder b = new StringBuilder();
		append(b, postal.getName());
		append(b, postal.getStreet());
		// Trimming removes the joining space when post code or town is missing; with both missing
		// the empty line is skipped by append.
		String town = ((postal.getPostalCode() == null ? "" : postal.getPostalCode()) + " " + (postal.getTown() == null ? "" : postal.getTown())).trim();
		append(b, town);
		return b.toString();
	}

	private static void append(StringBuilder b, String line) {
		if (line != null && !line.isEmpty()) {
			// A line break is put only between non-empty lines, so the text never starts or ends
			// with one.
			b.append(b.length() == 0 ? "" : "\n").append(line);
		}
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

	/**
	 * Returns whatever the setter stored, or null if it was never set.
	 */
	public Object getRetentionPeriod() {
		return mRetentionPeriod;
	}

	public void setRetentionPeriod(Object value) {
		mRetentionPeriod = value;
	}
}
