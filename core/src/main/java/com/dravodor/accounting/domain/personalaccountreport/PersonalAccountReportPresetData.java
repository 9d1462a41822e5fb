/*
 * Holds the settings of one personal account report preset as a mutable bean: one plain field per
 * option, each with a getter, a setter or both. No setter checks or changes its value, and
 * getReportName is the only method that derives anything. The two currency setters carry Jackson
 * hints, so that JSON can fill the ICurrency-typed properties with the concrete Currency class.
 * PersonalAccountReportHelper.setDefaultFilter reads the balanced-item choice, the history type,
 * the bank account and the account, representative, advisor, country and currency selections to
 * set up an OpenItemDataSelector. Arrays and other objects are kept by reference, not copied.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.personalaccountreport.PrintBalanceEnum;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.accounting.personalaccountreport.AnswerPrintSequenceEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import java.math.BigDecimal;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.serverbase.domain.user.IUser;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportFormTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportListTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportNameModeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccountingClerkEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;
import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.serverbase.domain.sort.Sort;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.framework.basictypes.VarianceEnum;

/**
 * There is no explicit constructor, so every field starts at its Java default (null, false or 0),
 * except the five day limits, which start at Integer.MIN_VALUE.
 */
public class PersonalAccountReportPresetData implements ReportPresetInterface {

	private Language mReportLanguage;

	/**
	 * This and the other primitive flags read as false when a preset never sets them; they are
	 * never null.
	 */
	private boolean mIsMultiCompanyPrintout;

	private com.dravodor.serverbase.domain.user.UserGroup mUserGroup;

	private boolean mIsFurtherCompanyPreset;

	private PersonalAccountReportListTypeEnum mListType;

	/**
	 * setDefaultFilter passes the object ids of these representatives to the selector. A null or
	 * empty array reaches the selector as null.
	 */
	private Representative[] mRepresentatives;

	private AccountingCompany mCompany;

	/**
	 * The Date set here is kept as the same object, so changing it after the setter call also
	 * changes this preset's value. The same holds for every other Date field.
	 */
	private Date mAmountsAsOf;

	/**
	 * Handled like mRepresentatives: setDefaultFilter turns a non-empty array into advisor object
	 * ids and passes null otherwise.
	 */
	private Advisor[] mAdvisors;

	private IUser mReceiver;

	private String mName;

	private boolean mPrintProtocol;

	private PersonalAccountReportTypeEnum mReportType;

	private String mNote;

	private FinancialYear mFinancialYear;

	private PersonalAccountTypeEnum mAccountType;

	/**
	 * setDefaultFilter hands this value unchanged to the selector's setOIHistoryType.
	 */
	private OIHistoryTypeEnum mOIHistoryType;

	private boolean mPrintOIHistory;

	private SumForeignCurrencyEnum mSumForeignCurrencies;

	/**
	 * Only the object id of this bank account reaches the open item selector, and null when no
	 * bank account is set.
	 */
	private com.dravodor.accounting.domain.bankaccount.BankAccount mBankAccount;

	/**
	 * The single report currency. It is separate from the mCurrencies array, which
	 * setDefaultFilter turns into a set of currency object ids.
	 */
	private ICurrency mCurrency;

	/**
	 * A BigDecimal, so a rate that was never set is null, not zero.
	 */
	private BigDecimal mConversionRate;

	private com.dravodor.accounting.domain.accountreport.AgingReportPresetData mAgingReportPresetData;

	/**
	 * Primitive int, so a preset that never sets it reads 0.
	 */
	private int mTopX;

	private Sort mGroupTotalPersonalAccount;

	/**
	 * Same Sort type as mGroupTotalPersonalAccount, only written with its full package name.
	 */
	private com.dravodor.serverbase.domain.sort.Sort mGroupTotalOpenItem;

	/**
	 * This pair and the other from/to bounds are stored independently; nothing here checks that
	 * the lower bound does not exceed the upper one, or that both are set.
	 */
	private com.dravodor.accounting.domain.nominalledger.NominalLedgerItem mOffsetNLAccountFrom;

	private com.dravodor.accounting.domain.nominalledger.NominalLedgerItem mOffsetNLAccountTo;

	private com.dravodor.costing.base.domain.costcentrebase.CostCentreBase mCostCenterFrom;

	private com.dravodor.costing.base.domain.costcentrebase.CostCentreBase mCostCenterTo;

	private com.dravodor.costing.base.domain.costcentrebase.CostCentreBase mCostUnitFrom;

	private com.dravodor.costing.base.domain.costcentrebase.CostCentreBase mCostUnitTo;

	/**
	 * setDefaultFilter adds the account object ids of these associations to the same set as
	 * mPersonalAccounts, so an account that appears in both places counts once.
	 */
	private PersonalAccountAssociation[] mPersonalAccountAssociations;

	/**
	 * Chosen accounts. A non-empty array in this field or in mPersonalAccountAssociations makes
	 * setDefaultFilter build an account set; if both are null or empty, the selector gets null.
	 */
	private PersonalAccount[] mPersonalAccounts;

	/**
	 * setDefaultFilter passes country codes taken from these countries to the selector, not the
	 * country objects themselves.
	 */
	private ICountry[] mCountries;

	private CreditInsurance[] mInsurances;

	private com.dravodor.framework.paymentbase.PaymentTypeEnum[] mPaymentTypesOI;

	/**
	 * A Boolean object rather than a primitive, so it has three states: null until set, then true
	 * or false.
	 */
	private Boolean mIncludeDirectDebitAnticipated;

	/**
	 * Null when unset, like mBalanceTo, because both are BigDecimal objects.
	 */
	private BigDecimal mBalanceFrom;

	private BigDecimal mBalanceTo;

	private ShowSubReportStatisticEnum mShowSubReportStatistic;

	private boolean mPrintMoreOIInfos;

	private boolean mPrintAmountsInForeignCurr;

	private boolean mPrintNotes;

	private boolean mPrintAccountNotes;

	private PrintAccBalanceEnum mPrintAccBalance;

	private boolean mPrintLimits;

	private boolean mIsAgingPerAccount;

	private boolean mIsAssociation;

	private boolean mPrintPaymentPerform;

	/**
	 * Declared as Object, so any value can be stored and readers have to cast it themselves; the
	 * same holds for the other Object-typed fields.
	 */
	private Object mSuppressZeroValues;

	private String mPrintProcessID;

	private Date mTransactionDateFrom;

	private Date mTransactionDateTo;

	private PrintCessionNoteEnum mPrintCessionNote;

	private String mOidCessionBank;

	private Object mOriginalColumn;

	private Object mCurrentColumn;

	private PrintDeliveryStopEnum mPrintDeliveryStop;

	private PersonalAccountReportFormTypeEnum mReportFormType;

	private Date mPeriodFrom;

	private Date mPeriodUntil;

	private FinancialYear mFinancialYearComp;

	private Date mPeriodFromComp;

	private Date mPeriodUntilComp;

	private VarianceEnum mBalanceReportVariance;

	private PeriodDistributionEnum mPeriodDistribution;

	private PaperFormatEnum mPaperFormatEnum;

	private BigDecimal mConversionRateComp;

	private String[] mAnalysisCodesPATR;

	private boolean mPrintEuVATNo;

	private boolean mWithoutCarryOver;

	private Object mPrintNetBalances;

	private FinancialPeriod mFinancialPeriod;

	private Date mAnswerUntil;

	private BalanceStatementText mBalanceStatementText;

	private CorrespondenceText mAnswerStatementText;

	private AnswerPrintSequenceEnum mPrintAnswerSequence;

	private CustSupAddress mDeviatingAnswerAddress;

	private PrintBalanceEnum mPrintBalanceAndOIs;

	private boolean mPrintAll;

	/**
	 * The letter, email and fax flags are independent of each other: nothing here stops several of
	 * them, or none, from being set at once.
	 */
	private boolean mSendByLetter;

	private boolean mSendByEmail;

	private boolean mSendByFax;

	private PrintAccountingClerkEnum mPrintAccountingClerk;

	private String mPrintSequenceAndOrderNumber;

	private Object mPrintFollowPagesLikeFirstPage;

	// aging day limits of the statement of account; Integer.MIN_VALUE when unset
	private Integer mDays1 = Integer.MIN_VALUE;

	/**
	 * Same unset marker as mDays1. A setter given null stores null, so readers can meet either
	 * null or Integer.MIN_VALUE as "not set".
	 */
	private Integer mDays2 = Integer.MIN_VALUE;

	private Integer mDays3 = Integer.MIN_VALUE;

	private Integer mDays4 = Integer.MIN_VALUE;

	private Integer mDaysMore = Integer.MIN_VALUE;

	private PersonalAccountContact mDefaultSendType;

	private Advisor mAdvisor;

	private String mPhoneAdvisor;

	private String mEmailAdvisor;

	private boolean mPrintLetterInAddToEmail;

	private boolean mPrintLetterInAddToFax;

	private boolean mIgnoreAssociationAccounts;

	private boolean mWithZeroBalancedAccounts;

	private StatementOfAccountSortKeyEnum mSortKey;

	private DocumentType[] mDocumentTypes;

	private PersonalAccountReportNameModeEnum mNameMode;

	private Sort mSortOpenItem;

	private Sort mSortPersonalAccount;

	private PrintAssociationEnum mPrintAssociation;

	/**
	 * setDefaultFilter passes this value unchanged to the selector's setWithBalancedOI.
	 */
	private BalancedOpenItemsEnum mWithBalancedOI;

	private Object mStatus;

	private Object mDocumentCategory;

	private Object mFactoringDateTo;

	private Object mFactoringDateFrom;

	private Object mTaxDateTo;

	private Object mTaxDateFrom;

	private Object mTaxCodeTo;

	private Object mTaxCodeFrom;

	private Object mAmountTo;

	private Object mAmountFrom;

	/**
	 * Primitive short, like mDunningGradeFrom, so both dunning grade bounds read 0 until set and
	 * cannot be null.
	 */
	private short mDunningGradeTo;

	private short mDunningGradeFrom;

	private String mOrderNumberTo;

	private String mOrderNumberFrom;

	private String mSequenceNumberTo;

	private String mSequenceNumberFrom;

	private Object mDueDateTo;

	private Object mDueDateFrom;

	private Object mDocumentDateTo;

	private Object mDocumentDateFrom;

	private String mReferenceNumberTo;

	private String mReferenceNumberFrom;

	private PAAgingReportTimeFilterEnum mTimeFilter;

	private DownPaymentFilterTypeEnum mDownPaymentFilterType;

	private DownPaymentFilterEnum mDownPaymentFilter;

	private Object mAnalysisCodesOI;

	/**
	 * setDefaultFilter collects the getObjectid() value of each element into a HashSet, so
	 * repeated currencies collapse to one id.
	 */
	private ICurrency[] mCurrencies;

	private AgingPresentationEnum mPrintAging;

	public Language getReportLanguage() {
		return mReportLanguage;
	}

	public void setReportLanguage(Language value) {
		mReportLanguage = value;
	}

	public boolean getIsMultiCompanyPrintout() {
		return mIsMultiCompanyPrintout;
	}

	public void setIsMultiCompanyPrintout(boolean value) {
		mIsMultiCompanyPrintout = value;
	}

	public com.dravodor.serverbase.domain.user.UserGroup getUserGroup() {
		return mUserGroup;
	}

	public void setUserGroup(com.dravodor.serverbase.domain.user.UserGroup value) {
		mUserGroup = value;
	}

	public void setIsFurtherCompanyPreset(boolean value) {
		mIsFurtherCompanyPreset = value;
	}

	public PersonalAccountReportListTypeEnum getListType() {
		return mListType;
	}

	public void setListType(PersonalAccountReportListTypeEnum value) {
		mListType = value;
	}

	public Representative[] getRepresentatives() {
		// Returns the stored array itself, so changes a caller makes to its elements also change
		// this preset.
		return mRepresentatives;
	}

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public void setCompany(AccountingCompany value) {
		mCompany = value;
	}

	public Date getAmountsAsOf() {
		return mAmountsAsOf;
	}

	public void setAmountsAsOf(Date value) {
		mAmountsAsOf = value;
	}

	/**
	 * Keeps the caller's array without copying it.
	 */
	public void setRepresentatives(Representative[] value) {
		mRepresentatives = value;
	}

	public Advisor[] getAdvisors() {
		return mAdvisors;
	}

	public IUser getReceiver() {
		return mReceiver;
	}

	public void setReceiver(IUser value) {
		mReceiver = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public boolean getPrintProtocol() {
		return mPrintProtocol;
	}

	public void setPrintProtocol(boolean value) {
		mPrintProtocol = value;
	}

	public PersonalAccountReportTypeEnum getReportType() {
		return mReportType;
	}

	public void setReportType(PersonalAccountReportTypeEnum value) {
		mReportType = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public void setPrintAging(AgingPresentationEnum printAging) {
		mPrintAging = printAging;
	}

	/**
	 * ICurrency is an interface, so Jackson is told to create each array element as the concrete
	 * Currency class; otherwise it would have no class to instantiate for the elements.
	 */
	@com.fasterxml.jackson.databind.annotation.JsonDeserialize(contentAs = com.dravodor.framework.domain.currency.Currency.class)
	public void setCurrencies(ICurrency[] currencies) {
		mCurrencies = currencies;
	}

	public void setAnalysisCodesOI(Object analysisCodesOI) {
		mAnalysisCodesOI = analysisCodesOI;
	}

	public void setDownPaymentFilter(DownPaymentFilterEnum downPaymentFilter) {
		mDownPaymentFilter = downPaymentFilter;
	}

	public void setDownPaymentFilterType(DownPaymentFilterTypeEnum downPaymentFilterType) {
		mDownPaymentFilterType = downPaymentFilterType;
	}

	public void setTimeFilter(PAAgingReportTimeFilterEnum timeFilter) {
		mTimeFilter = timeFilter;
	}

	public void setReferenceNumberFrom(String referenceNumberFrom) {
		mReferenceNumberFrom = referenceNumberFrom;
	}

	public void setReferenceNumberTo(String referenceNumberTo) {
		mReferenceNumberTo = referenceNumberTo;
	}

	public void setDocumentDateFrom(Object documentDateFrom) {
		mDocumentDateFrom = documentDateFrom;
	}

	public void setDocumentDateTo(Object documentDateTo) {
		mDocumentDateTo = documentDateTo;
	}

	public void setDueDateFrom(Object dueDateFrom) {
		mDueDateFrom = dueDateFrom;
	}

	public void setDueDateTo(Object dueDateTo) {
		mDueDateTo = dueDateTo;
	}

	public void setSequenceNumberFrom(String sequenceNumberFrom) {
		mSequenceNumberFrom = sequenceNumberFrom;
	}

	public void setSequenceNumberTo(String sequenceNumberTo) {
		mSequenceNumberTo = sequenceNumberTo;
	}

	public void setOrderNumberFrom(String orderNumberFrom) {
		mOrderNumberFrom = orderNumberFrom;
	}

	public void setOrderNumberTo(String orderNumberTo) {
		mOrderNumberTo = orderNumberTo;
	}

	public void setDunningGradeFrom(short dunningGradeFrom) {
		mDunningGradeFrom = dunningGradeFrom;
	}

	public void setDunningGradeTo(short dunningGradeTo) {
		mDunningGradeTo = dunningGradeTo;
	}

	public void setAmountFrom(Object amountFrom) {
		mAmountFrom = amountFrom;
	}

	public void setAmountTo(Object amountTo) {
		mAmountTo = amountTo;
	}

	public void setTaxCodeFrom(Object taxCodeFrom) {
		mTaxCodeFrom = taxCodeFrom;
	}

	public void setTaxCodeTo(Object taxCodeTo) {
		mTaxCodeTo = taxCodeTo;
	}

	public void setTaxDateFrom(Object taxDateFrom) {
		mTaxDateFrom = taxDateFrom;
	}

	public void setTaxDateTo(Object taxDateTo) {
		mTaxDateTo = taxDateTo;
	}

	public void setFactoringDateFrom(Object factoringDateFrom) {
		mFactoringDateFrom = factoringDateFrom;
	}

	public void setFactoringDateTo(Object factoringDateTo) {
		mFactoringDateTo = factoringDateTo;
	}

	public void setDocumentCategory(Object documentCategory) {
		mDocumentCategory = documentCategory;
	}

	public void setStatus(Object status) {
		mStatus = status;
	}

	public void setWithBalancedOI(BalancedOpenItemsEnum withBalancedOI) {
		mWithBalancedOI = withBalancedOI;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear value) {
		mFinancialYear = value;
	}

	public PersonalAccountTypeEnum getAccountType() {
		return mAccountType;
	}

	public void setAccountType(PersonalAccountTypeEnum value) {
		mAccountType = value;
	}

	public PrintAssociationEnum getPrintAssociation() {
		return mPrintAssociation;
	}

	public BalancedOpenItemsEnum getWithBalancedOI() {
		// Read by setDefaultFilter and passed on to the selector without any change.
		return mWithBalancedOI;
	}

	public OIHistoryTypeEnum getOIHistoryType() {
		// Read by setDefaultFilter together with getWithBalancedOI and the bank account.
		return mOIHistoryType;
	}

	public void setOIHistoryType(OIHistoryTypeEnum value) {
		mOIHistoryType = value;
	}

	public boolean getPrintOIHistory() {
		return mPrintOIHistory;
	}

	public void setPrintOIHistory(boolean value) {
		mPrintOIHistory = value;
	}

	public SumForeignCurrencyEnum getSumForeignCurrencies() {
		return mSumForeignCurrencies;
	}

	public void setSumForeignCurrencies(SumForeignCurrencyEnum value) {
		mSumForeignCurrencies = value;
	}

	public AgingPresentationEnum getPrintAging() {
		return mPrintAging;
	}

	/** the name of the preset; without one, the kind of report */
	public String getReportName(Language language) {
		// A name that is null, empty or only whitespace counts as missing. A set name is returned
		// untrimmed, so "  Debtors " comes back with its spaces.
		if (mName != null && !mName.trim().isEmpty()) {
			return mName;
		}
		// With no usable name, the enum constant name of the report type is returned, or an empty
		// string when no report type is set either.
		return mReportType == null ? "" : mReportType.name();
	}

	public com.dravodor.accounting.domain.bankaccount.BankAccount getBankAccount() {
		// setDefaultFilter reads only getObjectid() from this result, and passes null when this
		// returns null.
		return mBankAccount;
	}

	public void setBankAccount(com.dravodor.accounting.domain.bankaccount.BankAccount value) {
		mBankAccount = value;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	/**
	 * Like the array setter for currencies, this tells Jackson to build the concrete Currency
	 * class for the interface-typed property.
	 */
	@com.fasterxml.jackson.databind.annotation.JsonDeserialize(as = com.dravodor.framework.domain.currency.Currency.class)
	public void setCurrency(ICurrency value) {
		mCurrency = value;
	}

	public BigDecimal getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(BigDecimal value) {
		mConversionRate = value;
	}

	public com.dravodor.accounting.domain.accountreport.AgingReportPresetData getAgingReportPresetData() {
		return mAgingReportPresetData;
	}

	public void setAgingReportPresetData(com.dravodor.accounting.domain.accountreport.AgingReportPresetData value) {
		mAgingReportPresetData = value;
	}

	public int getTopX() {
		// Returns 0 for a preset that never called setTopX.
		return mTopX;
	}

	public void setTopX(int value) {
		mTopX = value;
	}

	public Sort getSortPersonalAccount() {
		return mSortPersonalAccount;
	}

	public void setSortPersonalAccount(Sort sortPersonalAccount) {
		mSortPersonalAccount = sortPersonalAccount;
	}

	public Sort getGroupTotalPersonalAccount() {
		return mGroupTotalPersonalAccount;
	}

	public void setGroupTotalPersonalAccount(Sort value) {
		mGroupTotalPersonalAccount = value;
	}

	public Sort getSortOpenItem() {
		return mSortOpenItem;
	}

	public com.dravodor.serverbase.domain.sort.Sort getGroupTotalOpenItem() {
		return mGroupTotalOpenItem;
	}

	public void setGroupTotalOpenItem(com.dravodor.serverbase.domain.sort.Sort value) {
		mGroupTotalOpenItem = value;
	}

	public com.dravodor.accounting.domain.nominalledger.NominalLedgerItem getOffsetNLAccountFrom() {
		return mOffsetNLAccountFrom;
	}

	public void setOffsetNLAccountFrom(com.dravodor.accounting.domain.nominalledger.NominalLedgerItem value) {
		mOffsetNLAccountFrom = value;
	}

	public com.dravodor.accounting.domain.nominalledger.NominalLedgerItem getOffsetNLAccountTo() {
		return mOffsetNLAccountTo;
	}

	public void setOffsetNLAccountTo(com.dravodor.accounting.domain.nominalledger.NominalLedgerItem value) {
		mOffsetNLAccountTo = value;
	}

	public com.dravodor.costing.base.domain.costcentrebase.CostCentreBase getCostCenterFrom() {
		return mCostCenterFrom;
	}

	public void setCostCenterFrom(com.dravodor.costing.base.domain.costcentrebase.CostCentreBase value) {
		mCostCenterFrom = value;
	}

	public com.dravodor.costing.base.domain.costcentrebase.CostCentreBase getCostCenterTo() {
		return mCostCenterTo;
	}

	public void setCostCenterTo(com.dravodor.costing.base.domain.costcentrebase.CostCentreBase value) {
		mCostCenterTo = value;
	}

	public com.dravodor.costing.base.domain.costcentrebase.CostCentreBase getCostUnitFrom() {
		return mCostUnitFrom;
	}

	public void setCostUnitFrom(com.dravodor.costing.base.domain.costcentrebase.CostCentreBase value) {
		mCostUnitFrom = value;
	}

	public com.dravodor.costing.base.domain.costcentrebase.CostCentreBase getCostUnitTo() {
		return mCostUnitTo;
	}

	public void setCostUnitTo(com.dravodor.costing.base.domain.costcentrebase.CostCentreBase value) {
		mCostUnitTo = value;
	}

	public PersonalAccountAssociation[] getPersonalAccountAssociations() {
		// When this array is non-empty, setDefaultFilter adds the account object ids of its
		// associations to the account set.
		return mPersonalAccountAssociations;
	}

	public void setPersonalAccountAssociations(PersonalAccountAssociation[] value) {
		mPersonalAccountAssociations = value;
	}

	public PersonalAccount[] getPersonalAccounts() {
		// setDefaultFilter adds these accounts' object ids to a HashSet that is shared with the
		// association members, so duplicate accounts collapse.
		return mPersonalAccounts;
	}

	public void setPersonalAccounts(PersonalAccount[] value) {
		mPersonalAccounts = value;
	}

	public ICountry[] getCountries() {
		// Only the country codes derived from these objects reach the selector.
		return mCountries;
	}

	public void setCountries(ICountry[] value) {
		mCountries = value;
	}

	public ICurrency[] getCurrencies() {
		// setDefaultFilter calls getObjectid() on every element, so a null element would throw a
		// NullPointerException there.
		return mCurrencies;
	}

	public CreditInsurance[] getInsurances() {
		return mInsurances;
	}

	public void setInsurances(CreditInsurance[] value) {
		mInsurances = value;
	}

	public com.dravodor.framework.paymentbase.PaymentTypeEnum[] getPaymentTypesOI() {
		return mPaymentTypesOI;
	}

	public void setPaymentTypesOI(com.dravodor.framework.paymentbase.PaymentTypeEnum[] value) {
		mPaymentTypesOI = value;
	}

	public Boolean getIncludeDirectDebitAnticipated() {
		// May return null; a caller that unboxes the result to boolean gets a NullPointerException
		// in that case.
		return mIncludeDirectDebitAnticipated;
	}

	public void setIncludeDirectDebitAnticipated(Boolean value) {
		mIncludeDirectDebitAnticipated = value;
	}

	public BigDecimal getBalanceFrom() {
		// Returns null when no lower balance bound was set.
		return mBalanceFrom;
	}

	public void setBalanceFrom(BigDecimal value) {
		mBalanceFrom = value;
	}

	public BigDecimal getBalanceTo() {
		return mBalanceTo;
	}

	public void setBalanceTo(BigDecimal value) {
		mBalanceTo = value;
	}

	public ShowSubReportStatisticEnum getShowSubReportStatistic() {
		return mShowSubReportStatistic;
	}

	public void setShowSubReportStatistic(ShowSubReportStatisticEnum value) {
		mShowSubReportStatistic = value;
	}

	public boolean getPrintMoreOIInfos() {
		return mPrintMoreOIInfos;
	}

	public void setPrintMoreOIInfos(boolean value) {
		mPrintMoreOIInfos = value;
	}

	public boolean getPrintAmountsInForeignCurr() {
		return mPrintAmountsInForeignCurr;
	}

	public void setPrintAmountsInForeignCurr(boolean value) {
		mPrintAmountsInForeignCurr = value;
	}

	public boolean getPrintNotes() {
		return mPrintNotes;
	}

	public void setPrintNotes(boolean value) {
		mPrintNotes = value;
	}

	public boolean getPrintAccountNotes() {
		return mPrintAccountNotes;
	}

	public void setPrintAccountNotes(boolean value) {
		mPrintAccountNotes = value;
	}

	public PrintAccBalanceEnum getPrintAccBalance() {
		return mPrintAccBalance;
	}

	public void setPrintAccBalance(PrintAccBalanceEnum value) {
		mPrintAccBalance = value;
	}

	public boolean getPrintLimits() {
		return mPrintLimits;
	}

	public void setPrintLimits(boolean value) {
		mPrintLimits = value;
	}

	public boolean getIsAgingPerAccount() {
		return mIsAgingPerAccount;
	}

	public void setIsAgingPerAccount(boolean value) {
		mIsAgingPerAccount = value;
	}

	public PersonalAccountReportNameModeEnum getNameMode() {
		return mNameMode;
	}

	public boolean getIsAssociation() {
		return mIsAssociation;
	}

	public void setIsAssociation(boolean value) {
		mIsAssociation = value;
	}

	public boolean getPrintPaymentPerform() {
		return mPrintPaymentPerform;
	}

	public void setPrintPaymentPerform(boolean value) {
		mPrintPaymentPerform = value;
	}

	public Object getSuppressZeroValues() {
		// The stored Object is returned as is, with no conversion.
		return mSuppressZeroValues;
	}

	public void setSuppressZeroValues(Object value) {
		mSuppressZeroValues = value;
	}

	public String getPrintProcessID() {
		return mPrintProcessID;
	}

	public void setPrintProcessID(String value) {
		mPrintProcessID = value;
	}

	public Date getTransactionDateFrom() {
		// Returns the stored Date object itself, not a copy.
		return mTransactionDateFrom;
	}

	public void setTransactionDateFrom(Date value) {
		mTransactionDateFrom = value;
	}

	public Date getTransactionDateTo() {
		return mTransactionDateTo;
	}

	public void setTransactionDateTo(Date value) {
		mTransactionDateTo = value;
	}

	public PrintCessionNoteEnum getPrintCessionNote() {
		return mPrintCessionNote;
	}

	public void setPrintCessionNote(PrintCessionNoteEnum value) {
		mPrintCessionNote = value;
	}

	public String getOidCessionBank() {
		return mOidCessionBank;
	}

	public void setOidCessionBank(String value) {
		mOidCessionBank = value;
	}

	public Object getOriginalColumn() {
		return mOriginalColumn;
	}

	public void setOriginalColumn(Object value) {
		mOriginalColumn = value;
	}

	public Object getCurrentColumn() {
		return mCurrentColumn;
	}

	public void setCurrentColumn(Object value) {
		mCurrentColumn = value;
	}

	public DownPaymentFilterTypeEnum getDownPaymentFilterType() {
		return mDownPaymentFilterType;
	}

	public PrintDeliveryStopEnum getPrintDeliveryStop() {
		return mPrintDeliveryStop;
	}

	public void setPrintDeliveryStop(PrintDeliveryStopEnum value) {
		mPrintDeliveryStop = value;
	}

	public PersonalAccountReportFormTypeEnum getReportFormType() {
		return mReportFormType;
	}

	public void setReportFormType(PersonalAccountReportFormTypeEnum value) {
		mReportFormType = value;
	}

	public Date getPeriodFrom() {
		// Period from and period until are not checked against each other or against the financial
		// year.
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

	public FinancialYear getFinancialYearComp() {
		// The Comp fields hold a second financial year, second period bounds and a second
		// conversion rate. Each of them is set and read on its own, separately from the main
		// fields.
		return mFinancialYearComp;
	}

	public void setFinancialYearComp(FinancialYear value) {
		mFinancialYearComp = value;
	}

	public Date getPeriodFromComp() {
		return mPeriodFromComp;
	}

	public void setPeriodFromComp(Date value) {
		mPeriodFromComp = value;
	}

	public Date getPeriodUntilComp() {
		return mPeriodUntilComp;
	}

	public void setPeriodUntilComp(Date value) {
		mPeriodUntilComp = value;
	}

	public VarianceEnum getBalanceReportVariance() {
		return mBalanceReportVariance;
	}

	public void setBalanceReportVariance(VarianceEnum value) {
		mBalanceReportVariance = value;
	}

	public PeriodDistributionEnum getPeriodDistribution() {
		return mPeriodDistribution;
	}

	public void setPeriodDistribution(PeriodDistributionEnum value) {
		mPeriodDistribution = value;
	}

	public PaperFormatEnum getPaperFormatEnum() {
		return mPaperFormatEnum;
	}

	public void setPaperFormatEnum(PaperFormatEnum value) {
		mPaperFormatEnum = value;
	}

	public BigDecimal getConversionRateComp() {
		return mConversionRateComp;
	}

	public void setConversionRateComp(BigDecimal value) {
		mConversionRateComp = value;
	}

	public String[] getAnalysisCodesPATR() {
		return mAnalysisCodesPATR;
	}

	public void setAnalysisCodesPATR(String[] value) {
		mAnalysisCodesPATR = value;
	}

	public boolean getPrintEuVATNo() {
		return mPrintEuVATNo;
	}

	public void setPrintEuVATNo(boolean value) {
		mPrintEuVATNo = value;
	}

	public boolean getWithoutCarryOver() {
		return mWithoutCarryOver;
	}

	public void setWithoutCarryOver(boolean value) {
		mWithoutCarryOver = value;
	}

	public Object getPrintNetBalances() {
		return mPrintNetBalances;
	}

	public void setPrintNetBalances(Object value) {
		mPrintNetBalances = value;
	}

	public DownPaymentFilterEnum getDownPaymentFilter() {
		return mDownPaymentFilter;
	}

	public FinancialPeriod getFinancialPeriod() {
		return mFinancialPeriod;
	}

	public void setFinancialPeriod(FinancialPeriod value) {
		mFinancialPeriod = value;
	}

	public Date getAnswerUntil() {
		return mAnswerUntil;
	}

	public void setAnswerUntil(Date value) {
		mAnswerUntil = value;
	}

	public void setNameMode(PersonalAccountReportNameModeEnum nameMode) {
		mNameMode = nameMode;
	}

	public BalanceStatementText getBalanceStatementText() {
		return mBalanceStatementText;
	}

	public void setBalanceStatementText(BalanceStatementText value) {
		mBalanceStatementText = value;
	}

	public CorrespondenceText getAnswerStatementText() {
		return mAnswerStatementText;
	}

	public void setAnswerStatementText(CorrespondenceText value) {
		mAnswerStatementText = value;
	}

	public AnswerPrintSequenceEnum getPrintAnswerSequence() {
		return mPrintAnswerSequence;
	}

	public void setPrintAnswerSequence(AnswerPrintSequenceEnum value) {
		mPrintAnswerSequence = value;
	}

	public CustSupAddress getDeviatingAnswerAddress() {
		return mDeviatingAnswerAddress;
	}

	public void setDeviatingAnswerAddress(CustSupAddress value) {
		mDeviatingAnswerAddress = value;
	}

	public PrintBalanceEnum getPrintBalanceAndOIs() {
		return mPrintBalanceAndOIs;
	}

	public void setPrintBalanceAndOIs(PrintBalanceEnum value) {
		mPrintBalanceAndOIs = value;
	}

	public boolean getPrintAll() {
		return mPrintAll;
	}

	public void setPrintAll(boolean value) {
		mPrintAll = value;
	}

	public boolean getSendByLetter() {
		// All three send flags default to false, so a new preset selects no send channel.
		return mSendByLetter;
	}

	public void setSendByLetter(boolean value) {
		mSendByLetter = value;
	}

	public boolean getSendByEmail() {
		return mSendByEmail;
	}

	public void setSendByEmail(boolean value) {
		mSendByEmail = value;
	}

	public boolean getSendByFax() {
		return mSendByFax;
	}

	public void setSendByFax(boolean value) {
		mSendByFax = value;
	}

	public PrintAccountingClerkEnum getPrintAccountingClerk() {
		return mPrintAccountingClerk;
	}

	public void setPrintAccountingClerk(PrintAccountingClerkEnum value) {
		mPrintAccountingClerk = value;
	}

	public String getPrintSequenceAndOrderNumber() {
		return mPrintSequenceAndOrderNumber;
	}

	public void setPrintSequenceAndOrderNumber(String value) {
		mPrintSequenceAndOrderNumber = value;
	}

	public Object getPrintFollowPagesLikeFirstPage() {
		return mPrintFollowPagesLikeFirstPage;
	}

	public void setPrintFollowPagesLikeFirstPage(Object value) {
		mPrintFollowPagesLikeFirstPage = value;
	}

	public Integer getDays1() {
		// Returns Integer.MIN_VALUE until a value is set, and null if setDays1(null) was called;
		// unboxing the result to int throws in the null case.
		return mDays1;
	}

	public void setDays1(Integer value) {
		// Accepts null, which replaces the Integer.MIN_VALUE marker with null.
		mDays1 = value;
	}

	public Integer getDays2() {
		return mDays2;
	}

	public void setDays2(Integer value) {
		mDays2 = value;
	}

	public Integer getDays3() {
		return mDays3;
	}

	public void setDays3(Integer value) {
		mDays3 = value;
	}

	public Integer getDays4() {
		return mDays4;
	}

	public void setDays4(Integer value) {
		mDays4 = value;
	}

	public Integer getDaysMore() {
		// Follows the same unset rules as the four numbered day limits.
		return mDaysMore;
	}

	public void setDaysMore(Integer value) {
		mDaysMore = value;
	}

	public PersonalAccountContact getDefaultSendType() {
		return mDefaultSendType;
	}

	public void setDefaultSendType(PersonalAccountContact value) {
		mDefaultSendType = value;
	}

	public Advisor getAdvisor() {
		return mAdvisor;
	}

	public void setAdvisor(Advisor value) {
		mAdvisor = value;
	}

	public String getPhoneAdvisor() {
		return mPhoneAdvisor;
	}

	public void setPhoneAdvisor(String value) {
		mPhoneAdvisor = value;
	}

	public String getEmailAdvisor() {
		return mEmailAdvisor;
	}

	public void setEmailAdvisor(String value) {
		mEmailAdvisor = value;
	}

	public boolean getPrintLetterInAddToEmail() {
		return mPrintLetterInAddToEmail;
	}

	public void setPrintLetterInAddToEmail(boolean value) {
		mPrintLetterInAddToEmail = value;
	}

	public boolean getPrintLetterInAddToFax() {
		return mPrintLetterInAddToFax;
	}

	public void setPrintLetterInAddToFax(boolean value) {
		mPrintLetterInAddToFax = value;
	}

	public void setPrintAssociation(PrintAssociationEnum printAssociation) {
		mPrintAssociation = printAssociation;
	}

	public boolean getIgnoreAssociationAccounts() {
		return mIgnoreAssociationAccounts;
	}

	public void setIgnoreAssociationAccounts(boolean value) {
		mIgnoreAssociationAccounts = value;
	}

	public boolean getWithZeroBalancedAccounts() {
		return mWithZeroBalancedAccounts;
	}

	public void setWithZeroBalancedAccounts(boolean value) {
		mWithZeroBalancedAccounts = value;
	}

	public StatementOfAccountSortKeyEnum getSortKey() {
		return mSortKey;
	}

	public void setSortKey(StatementOfAccountSortKeyEnum value) {
		mSortKey = value;
	}

	public void setSortOpenItem(Sort sortOpenItem) {
		mSortOpenItem = sortOpenItem;
	}

	public void setAdvisors(Advisor[] value) {
		// Keeps the caller's array like setRepresentatives does; setDefaultFilter later turns a
		// non-empty array into advisor object ids.
		mAdvisors = value;
	}

	public void setDocumentTypes(DocumentType[] documentTypes) {
		// Stores the array by reference, like the other array setters.
		mDocumentTypes = documentTypes;
	}
}
