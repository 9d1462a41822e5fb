/*
 * Holds the options of one account statements run as a plain mutable bean: each private field has
 * a getter and a setter that only read or assign it, with no checks and no copying of arrays. The
 * selectors in this package read it after it is filled. forPreset picks the nominal ledger or the
 * personal account selector from the account type. Those selectors then take the company, the
 * account type and the chosen account, representative, advisor and country arrays from it to build
 * their queries and row checks. The Jackson annotation on the currency setter lets the bean be
 * read from JSON.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.accountstatements.ForeignCurrencyTotalsEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.accounting.accountstatements.AccountStatementsReportTypeEnum;
import com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum;

/**
 * A new instance has every boolean false and every object, enum and array field null until its
 * setter is called. The selectors call getCompany().getObjectid() without a null check, so the
 * company must be set before a data set or row count is asked for.
 */
public class AccountStatementsReportPresetData {

	/**
	 * Its objectid limits both queries: the nominal ledger query matches it against ns.oidcompany,
	 * and the personal account query passes it to PersonalAccountSelectionCheck.accounts.
	 */
	private AccountingCompany mCompany;

	private FinancialYear mFinancialYear;

	private Date mPeriodFrom;

	private Date mPeriodUntil;

	private ICurrency mCurrency;

	private AccountStatementsReportTypeEnum mReportType;

	private boolean mWithInvoiceAllocation;

	/**
	 * Read by the personal account selector only when its account selection flag is true. With the
	 * flag false, null is passed in its place, so this criterion is not applied.
	 */
	private PersonalAccount[] mPersonalAccounts;

	/**
	 * When the nominal ledger selector is told that account selection is on, the oids of these
	 * settings are checked against the objectid of each setting row. Rows not in the array are
	 * dropped before their audit trail is checked.
	 */
	private NLAccountCompanySetting[] mNLAccounts;

	/**
	 * Used like the personal accounts: its oids reach the selection check only when the
	 * representative flag is true.
	 */
	private Representative[] mRepresentatives;

	/**
	 * Its oids reach the selection check only when the advisor flag is true.
	 */
	private Advisor[] mAdvisors;

	/**
	 * Passed as country codes rather than oids, and only when the country flag is true.
	 */
	private ICountry[] mCountries;

	private TaxCode[] mTaxCodesAccount;

	/**
	 * Chooses the selector and its query. Nominal ledger and cash book give the nominal ledger
	 * selector, and cash book further keeps only accounts of the cash account category. For the
	 * personal account query, customer passes TRUE, supplier passes FALSE, and any other value,
	 * null included, passes null; for example ASFTE_SUPPLIER gives Boolean.FALSE.
	 */
	private AccountStatementsFormTypeEnum mAccountType;

	private Object mPrintAccountNotes;

	private boolean mWithPeriod;

	private com.dravodor.accounting.accountstatements.ReadingLinesEnum mReadingLines;

	private boolean mReversePostingsInDetail;

	private boolean mControlAccInReversePosting;

	private boolean mPeriodTotals;

	private boolean mWithForeignCurrency;

	private ForeignCurrencyTotalsEnum mForeignCurrencyTotals;

	private boolean mWithCostingSplit;

	private boolean mWithAnalysisCodes;

	private boolean mWithQuantities;

	private Object mPrintCessionNotes;

	private boolean mPrintAuditTrailText;

	private Object mPrintControlPagination;

	private Object[] mTransactionTypesOnly;

	private AccountStatementsAnalysisCodeFilter[] mAnalysisCodesTrans;

	private boolean mWithoutClosingEntries;

	private boolean mPrintPostingsNewControlAcc;

	private PaperFormatEnum mPaperFormat;

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public void setCompany(AccountingCompany value) {
		mCompany = value;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear value) {
		mFinancialYear = value;
	}

	public Date getPeriodFrom() {
		return mPeriodFrom;
	}

	public void setPeriodFrom(Date value) {
		mPeriodFrom = value;
	}

	public Date getPeriodUntil() {
		return mPeriodUntil;
	}

	public void setPeriodUntil(Date value) {
		mPeriodUntil = value;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	/**
	 * ICurrency is an interface, so Jackson cannot create it from JSON by itself; this annotation
	 * makes it build the value as Currency.
	 */
	@com.fasterxml.jackson.databind.annotation.JsonDeserialize(as = com.dravodor.framework.domain.currency.Currency.class)
	public void setCurrency(ICurrency value) {
		mCurrency = value;
	}

	public AccountStatementsReportTypeEnum getReportType() {
		return mReportType;
	}

	public void setReportType(AccountStatementsReportTypeEnum value) {
		mReportType = value;
	}

	public boolean getWithInvoiceAllocation() {
		return mWithInvoiceAllocation;
	}

	public void setWithInvoiceAllocation(boolean value) {
		mWithInvoiceAllocation = value;
	}

	public PersonalAccount[] getPersonalAccounts() {
		return mPersonalAccounts;
	}

	/**
	 * The array reference is stored as given, so later changes the caller makes to its elements
	 * show through the preset and through the selectors that read it.
	 */
	public void setPersonalAccounts(PersonalAccount[] value) {
		mPersonalAccounts = value;
	}

	public NLAccountCompanySetting[] getNLAccounts() {
		return mNLAccounts;
	}

	public void setNLAccounts(NLAccountCompanySetting[] value) {
		mNLAccounts = value;
	}

	public Representative[] getRepresentatives() {
		return mRepresentatives;
	}

	public void setRepresentatives(Representative[] value) {
		mRepresentatives = value;
	}

	public Advisor[] getAdvisors() {
		return mAdvisors;
	}

	public void setAdvisors(Advisor[] value) {
		mAdvisors = value;
	}

	public ICountry[] getCountries() {
		return mCountries;
	}

	public void setCountries(ICountry[] value) {
		mCountries = value;
	}

	public TaxCode[] getTaxCodesAccount() {
		return mTaxCodesAccount;
	}

	public void setTaxCodesAccount(TaxCode[] value) {
		mTaxCodesAccount = value;
	}

	public AccountStatementsFormTypeEnum getAccountType() {
		return mAccountType;
	}

	public void setAccountType(AccountStatementsFormTypeEnum value) {
		mAccountType = value;
	}

	public Object getPrintAccountNotes() {
		return mPrintAccountNotes;
	}

	public void setPrintAccountNotes(Object value) {
		mPrintAccountNotes = value;
	}

	public boolean getWithPeriod() {
		return mWithPeriod;
	}

	public void setWithPeriod(boolean value) {
		mWithPeriod = value;
	}

	public com.dravodor.accounting.accountstatements.ReadingLinesEnum getReadingLines() {
		return mReadingLines;
	}

	public void setReadingLines(com.dravodor.accounting.accountstatements.ReadingLinesEnum value) {
		mReadingLines = value;
	}

	public boolean getReversePostingsInDetail() {
		return mReversePostingsInDetail;
	}

	public void setReversePostingsInDetail(boolean value) {
		mReversePostingsInDetail = value;
	}

	public boolean getControlAccInReversePosting() {
		return mControlAccInReversePosting;
	}

	public void setControlAccInReversePosting(boolean value) {
		mControlAccInReversePosting = value;
	}

	public boolean getPeriodTotals() {
		return mPeriodTotals;
	}

	public void setPeriodTotals(boolean value) {
		mPeriodTotals = value;
	}

	public boolean getWithForeignCurrency() {
		return mWithForeignCurrency;
	}

	public void setWithForeignCurrency(boolean value) {
		mWithForeignCurrency = value;
	}

	public ForeignCurrencyTotalsEnum getForeignCurrencyTotals() {
		return mForeignCurrencyTotals;
	}

	public void setForeignCurrencyTotals(ForeignCurrencyTotalsEnum value) {
		mForeignCurrencyTotals = value;
	}

	public boolean getWithCostingSplit() {
		return mWithCostingSplit;
	}

	public void setWithCostingSplit(boolean value) {
		mWithCostingSplit = value;
	}

	public boolean getWithAnalysisCodes() {
		return mWithAnalysisCodes;
	}

	public void setWithAnalysisCodes(boolean value) {
		mWithAnalysisCodes = value;
	}

	public boolean getWithQuantities() {
		return mWithQuantities;
	}

	public void setWithQuantities(boolean value) {
		mWithQuantities = value;
	}

	public Object getPrintCessionNotes() {
		return mPrintCessionNotes;
	}

	public void setPrintCessionNotes(Object value) {
		mPrintCessionNotes = value;
	}

	public boolean getPrintAuditTrailText() {
		return mPrintAuditTrailText;
	}

	public void setPrintAuditTrailText(boolean value) {
		mPrintAuditTrailText = value;
	}

	public Object getPrintControlPagination() {
		return mPrintControlPagination;
	}

	public void setPrintControlPagination(Object value) {
		mPrintControlPagination = value;
	}

	public Object[] getTransactionTypesOnly() {
		return mTransactionTypesOnly;
	}

	public void setTransactionTypesOnly(Object[] value) {
		mTransactionTypesOnly = value;
	}

	public AccountStatementsAnalysisCodeFilter[] getAnalysisCodesTrans() {
		return mAnalysisCodesTrans;
	}

	public void setAnalysisCodesTrans(AccountStatementsAnalysisCodeFilter[] value) {
		mAnalysisCodesTrans = value;
	}

	public boolean getWithoutClosingEntries() {
		return mWithoutClosingEntries;
	}

	public void setWithoutClosingEntries(boolean value) {
		mWithoutClosingEntries = value;
	}

	public boolean getPrintPostingsNewControlAcc() {
		return mPrintPostingsNewControlAcc;
	}

	public void setPrintPostingsNewControlAcc(boolean value) {
		mPrintPostingsNewControlAcc = value;
	}

	public PaperFormatEnum getPaperFormat() {
		return mPaperFormat;
	}

	public void setPaperFormat(PaperFormatEnum value) {
		mPaperFormat = value;
	}
}
