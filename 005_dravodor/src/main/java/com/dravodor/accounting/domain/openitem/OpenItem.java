package com.dravodor.accounting.domain.openitem;
import com.branerix.igf.core.types.PersistableEnum;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.chequedeposit.ChequeDepositTransaction;
import com.dravodor.accounting.domain.constructionproject.ConstructionProjectHelper;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluation;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmount;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationHelper;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.instalment.Instalment;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationFactory;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationRemainderPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.dto.AllocationDate;
import com.dravodor.accounting.domain.invoiceallocation.payment.PaymentEffectiveDateFromInvoiceResolver;
import com.dravodor.accounting.domain.invoiceallocation.utils.CompletedAllocationSelectionHelper;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DownPaymentRequestOpenItemPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.KsefNumberType;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.ChequeDepositData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.dates.CompletedAllocationDateResolver;
import com.dravodor.accounting.domain.openitem.service.OpenItemCurrentStatusService;
import com.dravodor.accounting.domain.openitemallocationbase.AllocationNumberManager;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;
import com.dravodor.accounting.domain.openitembase.IAccount;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitembase.OpenItemOperationType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatus;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusHelper;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccountreposting.PersonalAccountRepostingOpenItemPersistencyManager;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryPersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.analysiscode.IAnalysisCodeEntry;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ConversionRateUtils;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import de.dravodor.accounting.domain.z4session.Z4PaymentPersistencyManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Represents a financial obligation between an organizational entity and a vendor or customer that remains unsettled
 * until a specified payment is received or made.</p>
 */
public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {
	
	/**
	 * Returned by getClassName so the persistence layer can identify this class by its fully
	 * qualified name.
	 */
	public final static String CLASSNAME = OpenItem.class.getName();
	/**
	 * Passed to the PersistentObject super constructor by every constructor except the
	 * cancellation-context copy, which passes the literal 6, the same value.
	 */
	public static final int PRIORITY = 6;
	// OpenItemValidator
	private final OpenItemValidator validator = new OpenItemValidator();

	// -----------------------------------------------------------------------
	// attributes
	// -----------------------------------------------------------------------
	private AccountingCompany mCompany;
	/**
	 * Entry this item belongs to; it may be null, and then getPersonalAccountEntry calls
	 * requireLoaded before returning the field, and copyDataFromTransaction does nothing.
	 */
	private PersonalAccountEntry mPersonalAccountEntry; // NL buch.
	/**
	 * Filled lazily by getPersonalAccount from the personal account entry when it is still null,
	 * so callers should read it through the getter.
	 */
	private PersonalAccount mPersonalAccount; // Personalkonto
	/**
	 * Part of getDomainKey and of the text of several domain exceptions; on an existing item a
	 * change that differs after trimming goes through checkIfProcessedForUpdate.
	 */
	private String mReferenceNumber; // Referenznummer
	/**
	 * On an existing item, a change is refused while the item is held in a personal account
	 * reposting session.
	 */
	private String mSequenceNumber; // Sequenznummer
	/**
	 * Mandatory for DOWN_PAYMENT_REQUEST items, and frozen once a down payment request is assigned
	 * to a final invoice or allocated.
	 */
	private String mProcessID; // Processid
	private Date mDocumentDate;
	/**
	 * Set only through the private setOpenItemType, which rejects null. DOWN_PAYMENT_REQUEST makes
	 * several setters insist on values, and the two remainder types make the open amount setters
	 * reject negative amounts.
	 */
	private OpenItemType mOpenItemType;
	private String mNote;
	private ICurrency mEnteredCurrency;
	private ConversionRate mConversionRate;
	/**
	 * Amount in the entered currency when the item was created; the open amount starts from it and
	 * allocations reduce the open amount.
	 */
	private BigDecimal mOriginalAmount;
	/**
	 * Company currency counterpart of the original amount; adjustIsAllocated compares the base
	 * open amount against it to decide whether the item is allocated.
	 */
	private BigDecimal mBaseOriginalAmount;
	// outstanding amounts
	private BigDecimal mOpenAmount;
	// amounts
	private BigDecimal mBaseOpenAmount;
	/**
	 * Secondary currency slot 1 of four; each slot holds a rate, an original amount and an open
	 * amount, and slot N lines up with FinanceSetup.getSeccurrencyN in
	 * makeSeccurrConversionRateMap. The amounts can be null when the finance setup has no parallel
	 * currencies.
	 */
	private ConversionRate mSeccurr1ConversionRate;
	private BigDecimal mSeccurr1OriginalAmount;
	private BigDecimal mSeccurr1OpenAmount;
	private ConversionRate mSeccurr2ConversionRate;
	private BigDecimal mSeccurr2OriginalAmount;
	private BigDecimal mSeccurr2OpenAmount;
	private ConversionRate mSeccurr3ConversionRate;
	private BigDecimal mSeccurr3OriginalAmount;
	private BigDecimal mSeccurr3OpenAmount;
	private ConversionRate mSeccurr4ConversionRate;
	private BigDecimal mSeccurr4OriginalAmount;
	private BigDecimal mSeccurr4OpenAmount;
	/**
	 * Maintained by adjustIsAllocated from the base amounts, and written directly in the currency
	 * revaluation branches of addToOpenItem and removeFromOpenItem.
	 */
	private boolean mIsAllocated;
	/**
	 * Set together with mCompletedAllocationYear through setCompletedAllocationDate, so the two
	 * always describe the same AllocationDate or are both null.
	 */
	private Date mCompletedAllocationDate;
	private FinancialYear mCompletedAllocationYear; // year of mCompletedAllocationDate
	// Zerlegung
	private String mAllocationNumber;
	// credit note / invoice correction fields
	private boolean mIsCancelled;
	/**
	 * True for the open item built by the cancellation constructor to reverse another item;
	 * copyDataFromTransaction uses it to keep copied tax data and to choose the document category
	 * source.
	 */
	private boolean mIsCancellation;
	/**
	 * Lazy cache of this item's allocation parts: null means not read yet. The add and remove
	 * methods replace the array as a whole instead of changing it in place, except
	 * setAllocationAmount, which swaps one element.
	 */
	private AllocationAmount[] mAllocationAmounts;

	/**
	 * Address used when the personal account is a one-off account, as getCustSupAddress shows; on
	 * an existing item a change goes through checkIfProcessedForUpdate.
	 */
	private CustSupAddress mOneOffAccountAddress;
	/**
	 * When this session posts automatically, setOpenAmount refuses any change to the open amount
	 * of an existing item.
	 */
	private CurrencyRevaluationSession mCurrencyRevaluationSession;
	/**
	 * Recorded through protocol when set; the item does not read it itself.
	 */
	private String mImportApplication;
	// flag indicates if this OpenItem has been sold via factoring
	private boolean mFactoring;
	/**
	 * Copied into cancellation items along with the factoring flag.
	 */
	private String mFactoringNote;
	/**
	 * Copied into cancellation items and recorded through protocol when changed.
	 */
	private int mInstalmentNumber; // Raten-Nr.
	/**
	 * Validated by the personal account in setAnalysisCodes; setReminderStatus may overwrite index
	 * 0 for dunning.
	 */
	private String[] mAnalysisCodes; // free analysis codes
	/**
	 * Changes which input tax flag copyDataFromTransaction uses, blocks the single-item tax copy
	 * for invoices, and takes part in check() for payment receipts.
	 */
	private boolean mIsDownPayment; // DP-related open item
	// discount amount of the down payment [in foreign currency]
	private BigDecimal mDownPaymentDiscountAmount;
	// discount amount of the down payment [in local currency]
	private BigDecimal mDownPaymentBaseDiscountAmount;
	/**
	 * Stored as an object id and resolved through TaxCodePersistencyManager on every
	 * getDownPaymentTaxCode call, so no TaxCode object is cached here.
	 */
	private String mDownPaymentTaxCodeOID;
	private BigDecimal mDownPaymentTaxAmount;
	private BigDecimal mDownPaymentBaseTaxAmount;

	// tax code used to determine the remainder tax amount
	private String mRemainderTaxCodeOID;
	/**
	 * For DOWN_PAYMENT_REQUEST items it must not be null and may only change while the item is not
	 * processed further.
	 */
	private FinancialYear mFinancialYear;
	private Date mTransactionDate; // Transaktionsdatum
	private DocumentType mDocumentType;
	private boolean mIsDownPaymentFinalInvoice;
	private boolean mIsOpeningBalance;
	/**
	 * Together with mNewConversionRate, decides whether getNewConversionRate returns the new rate
	 * or the stored one.
	 */
	private boolean mHasNewConversionRate;
	private boolean mIsInterestOpenItem;

	private CostCentreBase mCostCentreBase;

	private Instalment mInstalment;

	private BankStatementPostingSession mBankStatementPostingSession;

	private AdvicePostingSession mAdvicePostingSession;

	private DocumentCategoryType mDocumentCategory;
	private TransactionType mTransactionType;
	/**
	 * Unfinished items skip the consistency checks in check(); on an existing item, changing the
	 * flag goes through checkIfProcessedForUpdate.
	 */
	private boolean mIsUnfinished;

	private BankStatementData mBankStatementData;

	private BankAccount mBankAccount;
	private Date mTaxDate;
	/**
	 * Decides the sign of all the WithSign getters through OpenItemHelper.makeAmountWithSign; it
	 * is written only by setData and the private setIsDebit.
	 */
	private boolean mIsDebit;

	private NLAccountCompanySetting mContraNLAccount;

	private boolean mIsInputTax; // Inputsteuer
	private ModeOfPayment mPaymentType; // payment choice

	private IPersonalAccountBankAddress mBankAddress; // address you pay to
	private Date mDueDate; // date when you should pay the item (Fälligkeitstermin)
	private Date mValueDate; // Belegwertdatum
	/**
	 * Adjusted by adjustCurrentStatus when allocations come and go; clearing it through
	 * setCurrentStatus also deletes the stored status allocation.
	 */
	private OpenItemCurrentStatus mCurrentStatus;
	
	private ITermOfPayment mTermOfPayment;
	// discount holders:
	private BigDecimal mDiscountableAmount;
	/**
	 * Company currency part of the discount basis; like the entered currency part, it is forced to
	 * null for payment receipts.
	 */
	private BigDecimal mDiscountableBaseAmount;
	/**
	 * Up to three discount steps; getDiscounts returns only the non-null ones, in order 1 to 3.
	 */
	private IOpenItemDiscount mDiscount1;
	private IOpenItemDiscount mDiscount2;
	private IOpenItemDiscount mDiscount3;
	private DeliveryAddress mDeliveryAddress;
	/**
	 * Resolved lazily by getDiscountType from the invoice transaction, with NO_DISCOUNT as the
	 * last fallback.
	 */
	private DiscountType mDiscountType;
	/**
	 * Tax rate slot 1 kept as an object id; getFixedTaxRate treats the item as having one fixed
	 * rate only while slot 2 is empty.
	 */
	private String mTaxRateOID; // Steuersatz
	private BigDecimal mTaxAmount; // Mwst-Betrag
	private BigDecimal mBaseTaxAmount; // Mwst-Betrag Basis
	private BigDecimal mNetAmount; // Nettobetrag
	
	private boolean mIsCorrection;
	
	// Nebenzeiger
	private Date paymentEffectiveDate;
	/**
	 * Recorded through protocol when changed; the item does not interpret it.
	 */
	private String mOcrBData;
	
	private EsrPayment mEsrPayment;
	
	private Date mWithholdDirectDebitOrPaymentToDate;
	private String mDirectDebitOrPaymentDetails; 

	private Date mWithholdReminderToDate;

	private boolean mForcedPayment;
	private boolean mExcludeFromCentralizedPayment;
	/**
	 * While set, setDueDate, the discount setters, setValueDate and setCostUnit refuse changes on
	 * existing items; resetStatus clears it.
	 */
	private GeneratePaymentSession mGeneratePaymentSession;
	private Date mPaymentSessionExecuteDate; 
	private DunningLetterSession mDunningLetterSession;
	/**
	 * Working value not copied by setData and not recorded through protocol.
	 */
	private DunningGrade mDunningGradeUsedForCopyOpenItem;
	private DunningGrade mDunningGrade;
	private Date mLastDunningDate;
	// DP request amount, later used for checks
	private BigDecimal mDownPaymentAmount;
	/**
	 * Company currency counterpart of mDownPaymentAmount, copied by both copy constructors.
	 */
	private BigDecimal mDownPaymentBaseAmount;
	
	private CustSupAddress mDunningAddress;
	
	private Representative mRepresentative;
	/**
	 * Working value not copied by setData; getNewConversionRate uses it only while
	 * mHasNewConversionRate is true.
	 */
	private ConversionRate mNewConversionRate;

	private Date mFactoringESDate;
	private Date mAbsTransferDate;

	/**
	 * Can be null after loading; getReminderStatus replaces null with NONE on first read.
	 */
	private ReminderStatus mReminderStatus;

	/**
	 * Gate for the reposting lookup: getIsProcessingInRepostingPersonalAccount queries the
	 * reposting store only when this is true.
	 */
	private boolean mInProcessing;
	
	private AccountCleanupSession mAccountCleanupSession;
	
	private boolean mIsReturnPayment;

	/**
	 * Link back to the item this one was derived from; getParentOpenItem follows these links to
	 * the root of the chain.
	 */
	private OpenItem mOriginalOpenItem;
	private boolean mIsDiscountable1;

	// -----------------------------------------------------------------------------------------------
	// -----------  tax rate 2
	// -----------------------------------------------------------------------------------------------

	private String mTaxRate2OID;
	/**
	 * Tax slots 2 to 5 repeat slot 1's tax rate id, tax amount, net amount and discountable flag.
	 * getNetAmountTotal adds the five net amounts, and setOriginalTaxAmountsInBaseCurrency fills
	 * them from the first five tax entries of the transaction.
	 */
	private BigDecimal mTaxAmount2;
	private BigDecimal mNetAmount2;
	private boolean mIsDiscountable2;

	// -----------------------------------------------------------------------------------------------
	// -----------  tax rate 3
	// -----------------------------------------------------------------------------------------------

	private String mTaxRate3OID;
	private BigDecimal mTaxAmount3;
	private BigDecimal mNetAmount3;
	private boolean mIsDiscountable3;

	// -----------------------------------------------------------------------------------------------
	// -----------  tax rate 4
	// -----------------------------------------------------------------------------------------------

	private String mTaxRate4OID;
	private BigDecimal mTaxAmount4;
	private BigDecimal mNetAmount4;
	private boolean mIsDiscountable4;

	// -----------------------------------------------------------------------------------------------
	// -----------  tax rate 5
	// -----------------------------------------------------------------------------------------------

	private String mTaxRate5OID;
	private BigDecimal mTaxAmount5;
	private BigDecimal mNetAmount5;
	private boolean mIsDiscountable5;
	
	private ServiceTypeAWV mServiceTypeAWV;

	private PurchaseInvoiceRegisterStatus mPurchaseInvoiceRegisterStatus;

	private ICostUnit mCostUnit;
	/**
	 * A value of 1 marks a recurring transaction and 2 a bank statement posting; load, saveImpl
	 * and deleteImpl skip persistence for both, and the loading constructor refuses them.
	 */
	private int mTransactionPersistencyType;

	/**
	 * Set when an allocation has actually changed this item's allocation amounts or, for currency
	 * revaluation, its base open amount.
	 */
	private boolean mUpdateByOpenItemAllocation = false;

	/**
	 * Working value not copied by setData and read without requireLoaded.
	 */
	private CurrencyRevaluation mCurrencyRevaluation;

	private PersonalAccount mDunningLetterPersonalAccount;

	private boolean mIsDunningLetterInvoice;
	private PersonalAccount mPayer;

	private PaymentSessionBankAccount mPaymentSessionBankAccount;

	private Date mExecuteDate;

	private IPersonalAccountBankAddress mPaymentBankAddress;
	
	/**
	 * Cached by getFinanceSetup_2 from the company on first use, unless setFinanceSetup has
	 * supplied one.
	 */
	private FinanceSetup mFinanceSetup = null;
	/**
	 * Built lazily by getSeccurrConversionRateMap; it is not rebuilt when the secondary rates
	 * change later.
	 */
	private Map<ICurrency, ConversionRate> mSeccurrConversionRateMap = null;

	/**
	 * Allocated flag as it was loaded by setData. getAllocationAmounts uses it to decide whether
	 * allocation amounts can exist in storage and must be read from there.
	 */
	private boolean mIsAllocated_old = false;

	private Date mInterestCalculationDate;
	private OpenItem mDunningOpenItemForReplace;

	/**
	 * Whether the Open Item is created by Transfer.
	 */
	private boolean mIsCreatedByTransfer = false;

	/**
	 * Cached answer of getAssignedToFinalInvoice; it is valid only once
	 * mAssignedToFinalInvoiceCalculated is true.
	 */
	private boolean mAssignedToFinalInvoice = false;
	private boolean mAssignedToFinalInvoiceCalculated = false;

	/**
	 * Cached answer of the jurisdiction check used by setTaxDate and checkDiscounForUpdate,
	 * computed once per instance together with the flag below.
	 */
	private boolean mIsKronospanPL;
	private boolean mIsKronospanPLCalculated = false;

	/**
	 * Down payment open amounts; check() requires the entered and base values to be zero together
	 * or non-zero together for down payment receipts.
	 */
	private BigDecimal mDownPaymentOpenAmount;
	private BigDecimal mDownPaymentBaseOpenAmount;
	
/**
 * Blocks changes of the process id and, on items that are not DP requests, of the DP request
 * amount.
 */
private boolean mIsDownPaymentRequestAllocated;
/**
 * Lazy cache for getDownPaymentRequestAllocationAmounts; it stays null until the first read.
 */
private DownPaymentRequestAllocationAmount[] mDownPaymentRequestAllocationAmounts;
/**
 * Cached answer of getIsProcessingInRepostingPersonalAccount; it is computed once per instance, so
 * a later change of the in-processing flag is not seen.
 */
private boolean mIsProcessingInRepostingPersonalAccount;
private boolean mIsProcessingInRepostingPersonalAccountCalculated = false;
/**
 * A Boolean, not a boolean, so that null can mean "not yet looked up" in isInZ4List.
 */
private Boolean isInZ4List;

/**
 * KSeF-related fields
 */


private String ksefNumber;

/**
 * Starts as NOT_SPECIFIED for new items and is replaced from the invoice transaction in
 * copyDataFromTransaction or from loaded data in setData.
 */
private KsefNumberType ksefNumberType;
	
	/**
	 * Creates a new item for an entry; only the entry, the company, the flags and the defaults are
	 * set here, and amounts, dates and the type are left to the caller's setters.
	 */
	public OpenItem(PersonalAccountEntry personalAccountEntry, AccountingCompany accountingCompany) {
	super(PRIORITY);
	
	// Without an entry the persistency type is 0, so the item is neither recurring nor a bank
	// statement posting and is persisted normally.
	if (personalAccountEntry != null) {
		mTransactionPersistencyType = personalAccountEntry.getTransactionPersistencyType();
	} else {
		mTransactionPersistencyType = 0;
}

	mCompany = accountingCompany;
	
	mPersonalAccountEntry = personalAccountEntry;
	
	mIsAllocated = false;
	mIsCancelled = false;
	mIsCancellation = false;
	mIsOpeningBalance = false;
	mIsInterestOpenItem = false;
	mForcedPayment = false;
	mIsUnfinished = false;
	mIsCorrection = false;
	mExcludeFromCentralizedPayment = false;
	mInProcessing = false;
	
	// The debit side is derived from the entry only when one is given; otherwise mIsDebit keeps
	// the Java default false.
	if (personalAccountEntry != null) {
		mIsDebit = TransactionHelper.getIsDebit(mPersonalAccountEntry);
	}
	mIsReturnPayment = false;
	mIsDownPaymentRequestAllocated = false;
mPurchaseInvoiceRegisterStatus = PurchaseInvoiceRegisterStatus.NONE;

// Default for new items; invoice transactions replace it in copyDataFromTransaction.
ksefNumberType = KsefNumberType.NOT_SPECIFIED;
}
	 
	/**
	 * Builds a shell for a known object id with the given persistency type; it neither sets fields
	 * nor triggers loading.
	 */
	@SuppressWarnings("unused")
	OpenItem(String oid, int transactionPersistencyType) {
	super(PRIORITY, oid);
	mTransactionPersistencyType = transactionPersistencyType;
}

	/**
	 * Loads an existing object.
	 * 
	 * @param oid
	 * @param version
	 * @param personalAccountEntry
	 */
	public OpenItem(String oid, int version, PersonalAccountEntry personalAccountEntry) {
	// The final true argument is passed to the PersistentObject super constructor; the persistency
	// type is then taken from the entry, or 0 without one.
	super(OpenItem.PRIORITY, oid, version, true);

	if (personalAccountEntry != null) {
		mTransactionPersistencyType = personalAccountEntry.getTransactionPersistencyType();
	} else {
		mTransactionPersistencyType = 0;
}
	
	// The persistency type must be known before this guard, which refuses to build an updateable
	// object for recurring or bank-statement-posting data.
	if (getIsRecurring() || getIsBankStatementPosting()) {
		throw ExceptionMapper.makeApplicationException("openitem.create an updateable object: should not be called");
}
	
	mPersonalAccountEntry = personalAccountEntry;
	
	// Called last, after the entry is assigned, so any loading it causes already finds the entry
	// in place.
	requireLoaded();
}

	/**
	 * Builds an empty item for the given read-only flag and persistency type; fields are filled
	 * later, for example by setData.
	 */
	public OpenItem(boolean readOnly, int transactionPersistencyType) {
	super(OpenItem.PRIORITY, readOnly);
	mTransactionPersistencyType = transactionPersistencyType;
}

	/**
	 * Creates the cancellation open item for the given open item and copies its data.
	 * 
	 * @param openItemToCancel
	 * @param cancellationEntry
	 * @param isAllocationDeleted 
	 */
	public OpenItem(OpenItem openItemToCancel, PersonalAccountEntry cancellationEntry, boolean isAllocationDeleted) throws BusinessDomainException {
	super(OpenItem.PRIORITY);

	// The validator runs before any field is written, so an item that may not be cancelled leaves
	// no half-built cancellation behind.
	validator.checkForCancellation(openItemToCancel);
	
	// The persistency type comes from the cancellation entry, not from the item being cancelled.
	mTransactionPersistencyType = cancellationEntry.getTransactionPersistencyType();
	
	mCompany = openItemToCancel.getCompany_2();
	mPersonalAccountEntry = cancellationEntry;

	mInProcessing = false;
	
	mPurchaseInvoiceRegisterStatus = PurchaseInvoiceRegisterStatus.NONE;
	
	// The debit side follows the cancellation entry instead of being copied, so the sign getters
	// read the cancellation's own direction.
	boolean isDebit = TransactionHelper.getIsDebit(mPersonalAccountEntry);

	setIsDebit(isDebit);
	setIsCancellation(true);
	
	// The type must be set before the amounts, because setOriginalAmount, setBaseOriginalAmount
	// and the open amount setters test DOWN_PAYMENT_REQUEST and isRemainder.
	setOpenItemType(openItemToCancel.getOpenItemType());
	OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts =
		new OpenItemSecondaryCurrencyAmounts(
	openItemToCancel.getSeccurr1OriginalAmount(),
	openItemToCancel.getSeccurr2OriginalAmount(),
	openItemToCancel.getSeccurr3OriginalAmount(),
	openItemToCancel.getSeccurr4OriginalAmount());
	
	// One OpenItemSecondaryCurrencyAmounts holder carries the four secondary originals, and the
	// branch below reuses it as the open amounts when the allocation is kept.
	setBaseOriginalAmount(openItemToCancel.getBaseOriginalAmount(), seccurrOriginalAmounts);

	setOriginalAmount(openItemToCancel.getOriginalAmount());

	// with a deleted allocation the current open amounts are taken over, otherwise the original amounts are open again
	if (isAllocationDeleted) {
		// With a deleted allocation the current open state is copied as it is: original 100 with
		// 40 open gives a cancellation with 40 open, and the old note. Otherwise the cancellation
		// reopens the full 100, takes its note from the cancellation entry and gets no allocation
		// number.
		setOpenAmount(openItemToCancel.getOpenAmount());
		setBaseOpenAmount(
			openItemToCancel.getBaseOpenAmount(), 
			new OpenItemSecondaryCurrencyAmounts(
				openItemToCancel.getSeccurr1OpenAmount(), 
				openItemToCancel.getSeccurr2OpenAmount(), 
				openItemToCancel.getSeccurr3OpenAmount(), 
				openItemToCancel.getSeccurr4OpenAmount()));
		
		setNote(openItemToCancel.getNote());
	} else {
		// Only this branch resets the allocated flag; the deleted-allocation branch leaves it at
		// whatever the new object started with.
		setIsAllocated(false);
		setOpenAmount(openItemToCancel.getOriginalAmount());
		setBaseOpenAmount(
			openItemToCancel.getBaseOriginalAmount(), 
			seccurrOriginalAmounts);
		
		setNote(cancellationEntry.getDescription());
		
		setAllocationNumber(null);
}
	
	setIsInputTax(openItemToCancel.getIsInputTax());
	setDueDate(openItemToCancel.getDueDate());
	setValueDate(openItemToCancel.getValueDate());
	
	setDiscountableAmount(openItemToCancel.getDiscountableAmount());
	setDiscountableBaseAmount(openItemToCancel.getDiscountableBaseAmount());
	
	setDiscount1(openItemToCancel.getDiscount1());
	setDiscount2(openItemToCancel.getDiscount2());
	setDiscount3(openItemToCancel.getDiscount3());
	
	setTermOfPayment(openItemToCancel.getTermOfPayment());
	
	setBankAddress(openItemToCancel.getBankAddress());
	setPaymentType(openItemToCancel.getPaymentType());
	setWithholdDirectDebitOrPaymentToDate(openItemToCancel.getWithholdDirectDebitOrPaymentToDate());
	setWithholdReminderToDate(openItemToCancel.getWithholdReminderToDate());
	setForcedPayment(openItemToCancel.getForcedPayment());
	setDirectDebitOrPaymentDetails(openItemToCancel.getDirectDebitOrPaymentDetails());

	setOneOffAccountAddress(openItemToCancel.getOneOffAccountAddress());
	
	setFactoring(openItemToCancel.getFactoring());

	setFactoringNote(openItemToCancel.getFactoringNote());

	setInstalmentNumber(openItemToCancel.getInstalmentNumber());

	// The extra false arguments skip the preset codes and the personal account's code check, so
	// copied codes are not validated again.
	setAnalysisCodes(openItemToCancel.getAnalysisCodes(), false, false);

	setIsDownPayment(openItemToCancel.isDownPayment());
	setDownPaymentDiscountAmount(openItemToCancel.getDownPaymentDiscountAmount());
	setDownPaymentBaseDiscountAmount(openItemToCancel.getDownPaymentBaseDiscountAmount());
	setDownPaymentTaxCode(openItemToCancel.getDownPaymentTaxCode());

	setIsDownPaymentFinalInvoice(openItemToCancel.getIsDownPaymentFinalInvoice());
	
	setBankStatementData(openItemToCancel.getBankStatementData());
	
	setIsOpeningBalance(openItemToCancel.getIsOpeningBalance());
	
	setDeliveryAddress(openItemToCancel.getDeliveryAddress());
	
	setDunningAddress(openItemToCancel.getDunningAddress());
	
	setRepresentative(openItemToCancel.getRepresentative());
	setServiceTypeAWV(openItemToCancel.getServiceTypeAWV());
	setIsInterestOpenItem(openItemToCancel.isInterestOpenItem());

	// getFixedTaxRate returns null when a second tax rate exists, so a split-rate item's
	// cancellation gets no tax rate here.
	setTaxRate(openItemToCancel.getFixedTaxRate());
	
	setTaxAmount(openItemToCancel.getTaxAmount());
	
	setBaseTaxAmount(openItemToCancel.getBaseTaxAmount());
	
	setExcludeFromCentralizedPayment(openItemToCancel.getExcludeFromCentralizedPayment());
	
	setDownPaymentBaseTaxAmount(openItemToCancel.getDownPaymentBaseTaxAmount());
	
	setDownPaymentTaxAmount(openItemToCancel.getDownPaymentTaxAmount());
	
	setDownPaymentAmount(openItemToCancel.getDownPaymentAmount());

	setDownPaymentBaseAmount(openItemToCancel.getDownPaymentBaseAmount());
	
	setCostUnit(openItemToCancel.getCostUnit());
	
	// Runs last. It overwrites personal account, sequence number, dates, currency, rates and input
	// tax from the cancellation entry's transaction; the copied tax rate and tax amounts survive
	// because isCancellation is already true.
	copyDataFromTransaction();
}
	
	/**
	 * Builds a reversed copy without an entry: the debit side is flipped, the item is not marked
	 * as a cancellation, the full original amount is open again and it is not allocated.
	 */
	public OpenItem(OpenItem source, CancellationContext context) throws BusinessDomainException {
		super(6);
		mTransactionPersistencyType = 0;
		mCompany = source.getCompany_2();
		mPersonalAccountEntry = null;
		mInProcessing = false;
		setIsCancellation(false);
		// Flipping the debit side reverses the sign that the WithSign getters report for the
		// copied amounts.
		setIsDebit(!source.getIsDebit());
		setOpenItemType(source.getOpenItemType());
		// The context's date and year are set after the type, so the DOWN_PAYMENT_REQUEST checks
		// in these setters apply to copies of DP requests.
		setTransactionDate(context.getTransactionDate());
		setFinancialYear(context.getFinancialYear());
		OpenItemSecondaryCurrencyAmounts   seccurrOriginalAmounts= new OpenItemSecondaryCurrencyAmounts(
				                                      source.getSeccurr1OriginalAmount(),
				                                      source.getSeccurr2OriginalAmount(),
				                                      source.getSeccurr3OriginalAmount(),
				                                      source.getSeccurr4OriginalAmount());
		setBaseOriginalAmount(source.getBaseOriginalAmount(),seccurrOriginalAmounts );
		setOriginalAmount(source.getOriginalAmount());
		// The open amounts are seeded from the source's original amounts, not its current open
		// amounts, so any partial payment on the source does not carry over.
		setOpenAmount(source.getOriginalAmount());
		setBaseOpenAmount(source.getBaseOriginalAmount(),seccurrOriginalAmounts);
		
		setEnteredCurrency(source.getEnteredCurrency());
		setConversionRate(source.getConversionRate_2());
		setSeccurr1ConversionRate(source.getSeccurr1ConversionRate());
		setSeccurr2ConversionRate(source.getSeccurr2ConversionRate());
		setSeccurr3ConversionRate(source.getSeccurr3ConversionRate());
		setSeccurr4ConversionRate(source.getSeccurr4ConversionRate());
		setIsAllocated(false);
		setReferenceNumber(source.getReferenceNumber());
		setPersonalAccount(source.getPersonalAccount());
	
		setSequenceNumber(source.getSequenceNumber());
		setProcessID(source.getProcessID());
		setIsUnfinished(source.isUnfinished());
		setDocumentDate(source.getDocumentDate());
		// The transaction type is cleared, so the CASH_TRANSACTION shortcut in
		// getOpenBaseNetAmount does not apply to the copy.
		setTransactionType(null);

		setTaxDate(source.getTaxDate());
		setNote(source.getNote());
		setIsInputTax(source.getIsInputTax());
		setDueDate(source.getDueDate());
		setValueDate(source.getValueDate());

		setDiscountType(source.getDiscountType());
		setDiscountableAmount(source.getDiscountableAmount());
		setDiscountableBaseAmount(source.getDiscountableBaseAmount());
		setDiscount1(source.getDiscount1());
		setDiscount2(source.getDiscount2());
		setDiscount3(source.getDiscount3());
		setTermOfPayment(source.getTermOfPayment());
		setBankAddress(source.getBankAddress());
		setPaymentType(source.getPaymentType());
		setWithholdDirectDebitOrPaymentToDate(source.getWithholdDirectDebitOrPaymentToDate());
		setWithholdReminderToDate(source.getWithholdReminderToDate());
		setForcedPayment(source.getForcedPayment());
		setDirectDebitOrPaymentDetails(source.getDirectDebitOrPaymentDetails());
		setOneOffAccountAddress(source.getOneOffAccountAddress());
		setFactoring(source.getFactoring());
		setFactoringNote(source.getFactoringNote());
		setInstalmentNumber(source.getInstalmentNumber());
		setAnalysisCodes(source.getAnalysisCodes(), false, false);
		setIsDownPayment(source.isDownPayment());		
		setDownPaymentDiscountAmount(source.getDownPaymentDiscountAmount());
		setDownPaymentBaseDiscountAmount(source.getDownPaymentBaseDiscountAmount());
		setDownPaymentTaxCode(source.getDownPaymentTaxCode());
		setIsDownPaymentFinalInvoice(source.getIsDownPaymentFinalInvoice());
		setRemainderTaxCode(source.getRemainderTaxCode());
		setBankStatementData(source.getBankStatementData());
		setIsOpeningBalance(source.getIsOpeningBalance());
		setDeliveryAddress(source.getDeliveryAddress());
		setDunningAddress(source.getDunningAddress());
		setRepresentative(source.getRepresentative());
		setServiceTypeAWV(source.getServiceTypeAWV());
		setIsInterestOpenItem(source.isInterestOpenItem());
		setTaxRate(source.getFixedTaxRate());
		setTaxAmount(source.getTaxAmount());
		setBaseTaxAmount(source.getBaseTaxAmount());
		setExcludeFromCentralizedPayment((source.getExcludeFromCentralizedPayment()));
		setDownPaymentBaseTaxAmount(source.getDownPaymentBaseTaxAmount());
		setDownPaymentTaxAmount(source.getDownPaymentTaxAmount());
		setPurchaseInvoiceRegisterStatus(source.getPurchaseInvoiceRegisterStatus());	
	}


    /**
     * Same guard as the loading constructor: recurring and bank-statement-posting items must never
     * be loaded from the open item store.
     */
    protected void load() {
    	if(this.getIsRecurring() || this.getIsBankStatementPosting()) {
    		throw ExceptionMapper.makeApplicationException("openitem.load: should not be called");
    	}
    	OpenItemPersistencyManager.load(this);
    }


	/**
	 * Runs the destroy validation first, then removes the placeholder allocation and, if needed,
	 * the one-off bank address, both of which hang on this item.
	 */
	protected void destroyImpl() throws BusinessDomainException {
		requireLoaded();
		validator.checkForDestroy(this);
		// Reading the placeholder goes through getAllocationAmounts, so the allocation cache is
		// loaded before the delete.
		OpenItemAllocation placeholderAllocation = getPlaceholderAllocation();
		if (placeholderAllocation != null) {

			placeholderAllocation.makeSaveable();
			placeholderAllocation.destroy();

		}
		// A count of 1 means only this item still uses the one-off bank address, so it can be
		// destroyed with the item.
		if (getBankAddress() != null && getBankAddress().getIsOneOffAddress() && OpenItemPersistencyManager.countOpenItemsUsingBankAddress(getBankAddress()) == 1L) {
			getBankAddress().makeSaveable();
			getBankAddress().destroy();

		}
	}
	

    /**
     * For recurring and bank-statement-posting items the delete is skipped without any error.
     */
    protected void deleteImpl() {
    	if(!this.getIsRecurring() && !this.getIsBankStatementPosting())
    		OpenItemPersistencyManager.delete(this);
    }

    @Override
    public   String getClassName() {
        return CLASSNAME;
    }
    
    @Override
    public  String getDomainKey() {
        // Joins the personal account's key, the document date and the reference number with "/";
        // it needs a personal account, and the reference number goes through
        // StringMapper.toString.
        return getPersonalAccount().getDomainKey() + "/" + DateMapper.toString(getDocumentDate()) + "/"  + StringMapper.toString(getReferenceNumber());
    }
    
    /**
     * Recurring and bank-statement-posting items are not saved here at all.
     */
    protected void saveImpl() {
    	if(this.getIsRecurring() || this.getIsBankStatementPosting()) {
    		return;
    	}
		OpenItemPersistencyManager.save(this);
		// Only updates of existing items queue the last-execute step; inserts skip it, and
		// lastExecuteImpl checks isNew again.
		if (!isNew()) {
			registerForLastExecute();
		}
    }
    protected void lastExecuteImpl() throws BusinessDomainException {
		if (isNew()){
			return;
		}
		
		// Runs after saving so that the allocation update in OpenItemCurrentStatusService sees the
		// stored state of this item.
		new OpenItemCurrentStatusService().updateAllocationIfRequired(this);
    }

    /**
     * Copies loaded data straight into the fields with no checks and no protocol entries; it is
     * the loading counterpart of the checking setters.
     */
    public void setData(OpenItemData aData) {
        mCompany = aData.getCompany();
        mPersonalAccountEntry = aData.getPersonalAccountEntry();
        mPersonalAccount = aData.getPersonalAccount();
        mReferenceNumber = aData.getReferenceNumber();
        mSequenceNumber = aData.getSequenceNumber();
        mProcessID = aData.getProcessID();
        mDocumentDate = aData.getDocumentDate();
        mOpenItemType = aData.getOpenItemType();
        mNote = aData.getNote();
        mEnteredCurrency = aData.getEnteredCurrency();
        mConversionRate = aData.getConversionRate();
        mOriginalAmount = aData.getOriginalAmount();
        mBaseOriginalAmount = aData.getBaseOriginalAmount();
        mOpenAmount = aData.getOpenAmount();
        mBaseOpenAmount = aData.getBaseOpenAmount();
        mIsAllocated = aData.isAllocated();
        mCompletedAllocationDate = aData.getCompletedAllocationDate();
        mCompletedAllocationYear = aData.getCompletedAllocationYear();
        mIsCancelled = aData.isCancelled();
        mIsCancellation = aData.isCancellation();
        mPaymentType = aData.getPaymentType();
        mBankAddress = aData.getBankAddress();
        mOneOffAccountAddress = aData.getOneOffAccountAddress();
        mDueDate = aData.getDueDate();
        mValueDate = aData.getValueDate();
        mTermOfPayment = aData.getTermOfPayment();
        mDiscount1 = aData.getDiscount1();
        mDiscount2 = aData.getDiscount2();
        mDiscount3 = aData.getDiscount3();
        mDiscountableAmount = aData.getDiscountableAmount();
        mDiscountableBaseAmount = aData.getDiscountableBaseAmount();
        mWithholdDirectDebitOrPaymentToDate = aData.getWithholdDirectDebitOrPaymentToDate();
        mDirectDebitOrPaymentDetails = aData.getDirectDebitOrPaymentDetails();
        mWithholdReminderToDate = aData.getWithholdReminderToDate();
        mForcedPayment = aData.isForcedPayment();
        mCurrencyRevaluationSession = aData.getCurrencyRevaluationSession();
        mImportApplication = aData.getImportApplication();
        mFactoring = aData.isFactoring();
        mFactoringNote = aData.getFactoringNote();
        mGeneratePaymentSession = aData.getGeneratePaymentSession();
        mPaymentSessionExecuteDate = aData.getPaymentSessionExecuteDate();
        mDunningLetterSession = aData.getDunningLetterSession();
        mDunningGrade = aData.getDunningGrade();
        mLastDunningDate = aData.getLastDunningDate();
        mOcrBData = aData.getOcrBData();
        mEsrPayment = aData.getEsrPayment();
        mInstalmentNumber = aData.getInstalmentNumber();
        mCurrentStatus = aData.getCurrentStatus();
        mAnalysisCodes = aData.getAnalysisCodes();
        mIsDownPayment = aData.isDownPayment();
        mRemainderTaxCodeOID = aData.getRemainderTaxCodeOID();
        mDownPaymentDiscountAmount = aData.getDownPaymentDiscountAmount();
        mDownPaymentBaseDiscountAmount = aData.getDownPaymentBaseDiscountAmount();
        mDownPaymentBaseTaxAmount = aData.getDownPaymentBaseTaxAmount();
        mFinancialYear = aData.getFinancialYear();
        mDownPaymentTaxCodeOID = aData.getDownPaymentTaxCodeOID();
        mDocumentType = aData.getDocumentType();
        mTransactionDate = aData.getTransactionDate();
        mIsDownPaymentFinalInvoice = aData.isDownPaymentFinalInvoice();
        mBankStatementData = aData.getBankStatementData();
        mIsOpeningBalance = aData.isOpeningBalance();
        mDeliveryAddress = aData.getDeliveryAddress();
        mHasNewConversionRate = aData.isHasNewConversionRate();
        mDownPaymentAmount = aData.getDownPaymentAmount();
        mFactoringESDate = aData.getFactoringESDate();
        mAbsTransferDate = aData.getAbsTransferDate();
        mDunningAddress = aData.getDunningAddress();
        mRepresentative = aData.getRepresentative();
        mServiceTypeAWV = aData.getServiceTypeAWV();
        mReminderStatus = aData.getReminderStatus();
        mIsInterestOpenItem = aData.isInterestOpenItem();
        mCostCentreBase = aData.getCostCentreBase();
        mInstalment = aData.getInstalment();
        mOriginalOpenItem = aData.getOriginalOpenItem();
        mAllocationNumber = aData.getAllocationNumber();
        mBankStatementPostingSession = aData.getBankStatementPostingSession();
        mAdvicePostingSession = aData.getAdvicePostingSession();
        mDocumentCategory = aData.getDocumentCategory();
        mTaxDate = aData.getTaxDate();
        mBankAccount = aData.getBankAccount();
        mDiscountType = aData.getDiscountType();
        mTaxRateOID = aData.getTaxRateOID();
        mTaxAmount = aData.getTaxAmount();
        mBaseTaxAmount = aData.getBaseTaxAmount();
        mNetAmount = aData.getNetAmount();
        mTaxRate2OID = aData.getTaxRate2OID();
        mTaxAmount2 = aData.getTaxAmount2();
        mNetAmount2 = aData.getNetAmount2();
        mTaxRate3OID = aData.getTaxRate3OID();
        mTaxAmount3 = aData.getTaxAmount3();
        mNetAmount3 = aData.getNetAmount3();
        mTaxRate4OID = aData.getTaxRate4OID();
        mTaxAmount4 = aData.getTaxAmount4();
        mNetAmount4 = aData.getNetAmount4();
        mTaxRate5OID = aData.getTaxRate5OID();
        mTaxAmount5 = aData.getTaxAmount5();
        mNetAmount5 = aData.getNetAmount5();
        mIsUnfinished = aData.isUnfinished();
        mTransactionType = aData.getTransactionType();
        mDownPaymentTaxAmount = aData.getDownPaymentTaxAmount();
        mIsDiscountable1 = aData.isDiscountable1();
        mIsDiscountable2 = aData.isDiscountable2();
        mIsDiscountable3 = aData.isDiscountable3();
        mIsDiscountable4 = aData.isDiscountable4();
        mIsDiscountable5 = aData.isDiscountable5();
        mContraNLAccount = aData.getContraNLAccount();
        mIsDebit = aData.isDebit();
        mIsCorrection = aData.isCorrection();
        mIsInputTax = aData.isInputTax();
        mInterestCalculationDate = aData.getInterestCalculationDate();
        mExcludeFromCentralizedPayment = aData.isExcludeFromCentralizedPayment();
        mSeccurr1OriginalAmount = aData.getSeccurr1OriginalAmount();
        mSeccurr2OriginalAmount = aData.getSeccurr2OriginalAmount();
        mSeccurr3OriginalAmount = aData.getSeccurr3OriginalAmount();
        mSeccurr4OriginalAmount = aData.getSeccurr4OriginalAmount();
        mSeccurr1OpenAmount = aData.getSeccurr1OpenAmount();
        mSeccurr2OpenAmount = aData.getSeccurr2OpenAmount();
        mSeccurr3OpenAmount = aData.getSeccurr3OpenAmount();
        mSeccurr4OpenAmount = aData.getSeccurr4OpenAmount();
        mSeccurr1ConversionRate = aData.getSeccurr1ConversionRate();
        mSeccurr2ConversionRate = aData.getSeccurr2ConversionRate();
        mSeccurr3ConversionRate = aData.getSeccurr3ConversionRate();
        mSeccurr4ConversionRate = aData.getSeccurr4ConversionRate();
        mInProcessing = aData.isInProcessing();
        mAccountCleanupSession = aData.getAccountCleanupSession();
        // The allocated flag is stored twice: mIsAllocated can change later, while this snapshot
        // keeps the value as loaded and drives the lazy read in getAllocationAmounts.
        mIsAllocated_old = aData.isAllocated();
        mIsCreatedByTransfer = aData.isCreatedByTransfer();
        mIsReturnPayment = aData.getIsReturnPayment();
        mIsDownPaymentRequestAllocated = aData.getIsDownPaymentRequestAllocated();
        mDownPaymentOpenAmount = aData.getDownPaymentOpenAmount();
        mDownPaymentBaseAmount = aData.getDownPaymentBaseAmount();
        mDownPaymentBaseOpenAmount = aData.getDownPaymentBaseOpenAmount();
        mCostUnit = aData.getCostUnit();
        mPurchaseInvoiceRegisterStatus = aData.getPurchaseInvoiceRegisterStatus();
        ksefNumber = aData.getKsefNumber();
        ksefNumberType = aData.getKsefNumberType();
        paymentEffectiveDate = aData.getPaymentEffectiveDate();
    }

    /**
     * The suffixed name keeps this apart from other company getters; it returns the company given
     * at construction, from the source item, or from loaded data.
     */
    public AccountingCompany getCompany_2() {
        requireLoaded();
        return mCompany;
    }

    /**
     * Gib die NL-Buchung zurück, zu der dieses OpenItem gehört.
     */
    @Override
    public PersonalAccountEntry getPersonalAccountEntry() {
        // Loading is attempted only when no entry is known yet, so an entry passed to a
        // constructor is returned without triggering a load.
        if (mPersonalAccountEntry == null) {
            requireLoaded();
        }
        return mPersonalAccountEntry;
    }

    /**
     * Verknüpfe das OpenItem mit einem PersonalAccountEntry Objekt
     */
    public void setPersonalAccountEntry(PersonalAccountEntry aPersonalAccountEntry) {
        mPersonalAccountEntry = aPersonalAccountEntry;
    }

    public void setExcludeFromCentralizedPayment(boolean aFlag) {
        mExcludeFromCentralizedPayment = aFlag;
    }

    public boolean getExcludeFromCentralizedPayment() {
        requireLoaded();
        return mExcludeFromCentralizedPayment;
    }

    /**
     * Setze Kennzeichen ob das OpenItem eine Korrektur ist.
     */
    public void setIsCorrection(boolean aFlag) {
        mIsCorrection = aFlag;
    }

    /**
     * Gib Kennzeichen zurück ob das OpenItem eine Korrektur ist.
     */
    public boolean getIsCorrection() {
        requireLoaded();
        return mIsCorrection;
    }

    /**
     * Welches Geschäftsjahr gehört zu diesem OpenItem?
     */
    public FinancialYear getFinancialYear_2() {
        requireLoaded();
        return mFinancialYear;
    }

    /**
     * Setze das Geschäftsjahr dieses OpenItems
     */
    public void setFinancialYear(FinancialYear aFinancialYear) throws BusinessDomainException {
        // The checks apply only to DOWN_PAYMENT_REQUEST items: a null year is refused, and on
        // existing items a real change goes through checkIfProcessedForUpdate. Other types accept
        // any value.
        if ( getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST ) {
            if ( aFinancialYear == null ) {
                throw TransactionExceptionMapper.makeFinancialYearMissingDomainException();
            }

            if (!isNew()) {
                if (PersistentObjectUtils.objectChanged(getFinancialYear_2(), aFinancialYear)) {
                    checkIfProcessedForUpdate();
                }
            }
        }
        // The change is recorded only after the checks pass, so a refused change leaves no
        // protocol entry behind.
        protocol("financialyear", mFinancialYear, aFinancialYear);
        mFinancialYear = aFinancialYear;
    }

    /**
     * Wann wurde das OpenItem erzeugt?
     */
    public Date getTransactionDate() {
        requireLoaded();
        return mTransactionDate;
    }

    /**
     * Setze das Erzeugungsdatum des OpenItems Neu
     */
    public void setTransactionDate(Date aTransactionDate) throws BusinessDomainException {

        // Mirrors setFinancialYear: only DOWN_PAYMENT_REQUEST items demand a date, and only a date
        // that differs by DateHelper.equal triggers the processing check.
        if ( getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST ) {
            if ( aTransactionDate == null ) {
                throw TransactionExceptionMapper.makeTransactionDateMissingDomainException();
            }

            if (!isNew()) {
                if (!DateHelper.equal(aTransactionDate, getTransactionDate())) {
                    checkIfProcessedForUpdate();
                }
            }
        }
        protocol("transactiondate", mTransactionDate, aTransactionDate);
        mTransactionDate = aTransactionDate;
    }

    public Date getTaxDate() {
        requireLoaded();
        return mTaxDate;
    }

    /**
     * Sets the tax date without checks.
     *
     * @param aTaxDate
     * @throws BusinessDomainException
     */
    public void setTaxDate(Date aTaxDate) throws BusinessDomainException {
        // Delegates with the document check off, which is how the two copy paths and
        // copyDataFromTransaction set the tax date.
        setTaxDate(aTaxDate, false);
    }

    /**
     * With the check on, an existing item may not lose its tax date. A changed date on an
     * allocated item is refused, except in the PL jurisdiction case handled through the cached
     * check, where only personal account adjustments block it.
     */
    public void setTaxDate(Date aTaxDate, boolean aDocCheck) throws BusinessDomainException {
        if (aDocCheck) {
            if (!isNew()) {
                // Clearing a tax date that was set throws before the allocation rules are looked
                // at.
                if (getTaxDate() != null && aTaxDate == null) {
                    throw TransactionExceptionMapper.makeTaxDateMissingDomainException();

                } else {
                    // the allocation checks apply only if the date has actually been changed
                    if (!DateHelper.equal(aTaxDate, getTaxDate())) {
                        // For an existing, allocated item under the PL-jurisdiction check,
                        // changing the date is allowed only while no allocation amount carries
                        // adjustment transactions.
                        if (isAllocated()) {
                            if (isKronospanPL()) {
                                if (getHasPersonalAccountAdjustments()) {
                                    throw TransactionExceptionMapper
                                            .makeHasPersonalAccountAdjustmentsDomainException();
                                }
                            } else {
                                throw OpenItemExceptionMapper
                                        .makeChangeNotAllowedBacauseAllocatedDomainException();
                            }
                        }
                    }
                }
            }
        }

        protocol("taxdate", mTaxDate, aTaxDate);
        mTaxDate = aTaxDate;
    }

    /**
     * Gib Kennzeichen zurück ob es eine Inputsteuer ist.
     */
    public boolean getIsInputTax() {
        requireLoaded();
        return mIsInputTax;
    }

    /**
     * Setze Kennzeichen ob es eine Inputsteuer ist.
     */
    public void setIsInputTax(boolean aIsInputTax) throws BusinessDomainException {
        // The one-argument form always checks the allocated flag; copy paths call it too, but on
        // new items the check is skipped anyway.
        setIsInputTax(aIsInputTax, true);
    }

    /**
     * Sets the input tax flag; a change of an allocated open item is rejected only if
     * aCheckForAllocated is set.
     *
     * @param aIsInputTax
     * @param aCheckForAllocated
     * @throws BusinessDomainException
     */
    public void setIsInputTax(boolean aIsInputTax, boolean aCheckForAllocated)
            throws BusinessDomainException {
        // The allocated check fires only when the flag really changes, so setting the same value
        // again on an allocated item is accepted.
        if (!isNew()) {
            if (getIsInputTax() != aIsInputTax) {
                if (aCheckForAllocated) {
                    if (isAllocated()) {
                        throw OpenItemExceptionMapper
                                .makeChangeNotAllowedBacauseAllocatedDomainException();
                    }
                }
            }
        }
        protocol("isinputtax", mIsInputTax, aIsInputTax);
        mIsInputTax = aIsInputTax;
    }

    /**
     * Setze die Mahnadresse des Kunden oder Lieferanten.
     */
    public void setDunningAddress(CustSupAddress aDunningAddress) {
        protocol("dunningaddress", mDunningAddress, aDunningAddress);
        mDunningAddress = aDunningAddress;
    }

    /**
     * Gib die Mahnadresse des Kunden oder Lieferanten zurück.
     */
    @Override
    public CustSupAddress getDunningAddress() {
        requireLoaded();
        return mDunningAddress;
    }

    /**
     * Setze den Vertreter.
     */
    public void setRepresentative(Representative aRepresentative) {
        protocol("representative", mRepresentative, aRepresentative);
        mRepresentative = aRepresentative;
    }

    /**
     * Gib den Vertreter zurück.
     */
    @Override
    public Representative getRepresentative() {
        requireLoaded();
        return mRepresentative;
    }

    /**
     * Setze AWV Leistungsart
     */
    public void setServiceTypeAWV(ServiceTypeAWV aServiceTypeAWV) {
        protocol("servicetypeawv", mServiceTypeAWV, aServiceTypeAWV);
        mServiceTypeAWV = aServiceTypeAWV;
    }

    /**
     * Gib AWV Leistungsart zurück
     */
    @Override
    public ServiceTypeAWV getServiceTypeAWV() {
        requireLoaded();
        return mServiceTypeAWV;
    }

    /**
     * Returns the PersonalAccount of the OpenItem, taken from the PersonalAccountEntry if not set.
     */
    @Override
    public PersonalAccount getPersonalAccount() {
        requireLoaded();
        // Falls back to the entry's personal account and caches it, so later reads keep the cached
        // account even if the entry is replaced.
        if (mPersonalAccount == null && getPersonalAccountEntry() != null) {
            mPersonalAccount = getPersonalAccountEntry().getPersonalAccount();
        }
        return mPersonalAccount;
    }

    public void setPersonalAccount(PersonalAccount aPersonalAccount) throws BusinessDomainException {
        // A null account is refused for every item, new or existing.
        if ( aPersonalAccount == null ) {
            throw TransactionExceptionMapper.makePersonalAccountNotSet();
        }

        // On existing items the comparison uses equals on the current account, and only a real
        // change runs checkIfProcessedForUpdate.
        if (!isNew()) {
            if (!mPersonalAccount.equals(aPersonalAccount)) {
                checkIfProcessedForUpdate();
            }
        }

        protocol("personalaccount", mPersonalAccount, aPersonalAccount);
        mPersonalAccount = aPersonalAccount;
    }

    /**
     * Sets flag indicating if this 'down payment' open item is the final invoice
     *
     * @param aFlag - true - final down payment invoice, false - regular down payment
     */
    public void setIsDownPaymentFinalInvoice(boolean aFlag) {
        protocol("isdownpaymentfinalinvoice", mIsDownPaymentFinalInvoice, aFlag);
        mIsDownPaymentFinalInvoice = aFlag;
    }

    /**
     * Gets flag indicating if this 'down payment' open item is the final invoice
     *
     * @return boolean
     */
    public boolean getIsDownPaymentFinalInvoice() {
        requireLoaded();
        return mIsDownPaymentFinalInvoice;
    }

    /**
     * Gegenkonto
     */
    public NLAccountCompanySetting getContraNLAccount() {
        requireLoaded();
        return mContraNLAccount;
    }

    /**
     * Set ContraNLAccount of this OpenItem
     */
    public void setContraNLAccount(NLAccountCompanySetting aContraNLAccount) {
        mContraNLAccount = aContraNLAccount;
    }

    /**
     * Sets the flag indicating if the open item has a new conversion rate.
     */
    public void setHasNewConversionRate(boolean aNewConversionRate) {
        protocol("hasNewConversionRate", mHasNewConversionRate, aNewConversionRate);
        mHasNewConversionRate = aNewConversionRate;
    }

    /**
     * @return Flag indicating if the open item has a new conversion rate.
     */
    public boolean getHasNewConversionRate() {
        requireLoaded();
        return mHasNewConversionRate;
    }

    /**
     * @param aIsOpeningBalance True, if document is opening balance
     */
    public void setIsOpeningBalance(boolean aIsOpeningBalance) {
        protocol("isopeningbalance", mIsOpeningBalance, aIsOpeningBalance);
        mIsOpeningBalance = aIsOpeningBalance;
    }

    /**
     * @return Flag indicating if this document is an opening balance.
     */
    public boolean getIsOpeningBalance() {
        requireLoaded();
        return mIsOpeningBalance;
    }

	@Override
	public CurrencyRevaluationSession getCurrencyRevaluationSession() {
		requireLoaded();
		return mCurrencyRevaluationSession;
	}

	/**
	 * Unlike most getters this one does not call requireLoaded, since the value is not part of the
	 * loaded data.
	 */
	public CurrencyRevaluation getCurrencyRevaluation() {
        return mCurrencyRevaluation;
    }

    public void setCurrencyRevaluation(CurrencyRevaluation currencyRevaluation) {
        mCurrencyRevaluation = currencyRevaluation;
    }

    @Override
    public Instalment getInstalment() {
		requireLoaded();
		return mInstalment;
	}

	@Override
	public BankStatementPostingSession getBankStatementPostingSession() {
		requireLoaded();
		return mBankStatementPostingSession;
	}

	@Override
	public AdvicePostingSession getAdvicePostingSession() {
		requireLoaded();
		return mAdvicePostingSession;
	}

	@Override
	public GeneratePaymentSession getGeneratePaymentSession() {
		requireLoaded();
		return mGeneratePaymentSession;
	}

	public Date getPaymentSessionExecuteDate() {
		requireLoaded();
		return mPaymentSessionExecuteDate;
	}

	public void setPaymentSessionExecuteDate(Date paymentSessionExecuteDate) {
		mPaymentSessionExecuteDate = paymentSessionExecuteDate;
	}

	@Override
	public DunningLetterSession getDunningLetterSession() {
		requireLoaded();
		return mDunningLetterSession;
	}

	/**
	 * Dunning falls back to the document date when no due date is set, so items without terms of
	 * payment still age from their document date.
	 */
	public Date getDueDateUsedForDunning() {
		Date dueDate = getDueDate();
		if (dueDate == null) {
			dueDate = getDocumentDate();
		}
		return dueDate;
	}

	public DunningGrade getDunningGradeUsedForCopyOpenItem() {
		return mDunningGradeUsedForCopyOpenItem;
	}

	public void setDunningGradeUsedForCopyOpenItem(DunningGrade dunningGrade) {
		mDunningGradeUsedForCopyOpenItem = dunningGrade;
	}

	/**
	 * Null is replaced by NONE on first read and cached, so callers never see null.
	 */
	public ReminderStatus getReminderStatus() {
		requireLoaded();
		if (mReminderStatus == null) {
			mReminderStatus = ReminderStatus.NONE;
		}
		return mReminderStatus;
	}

	/**
	 * The change is recorded and stored in memory first; it is written straight to storage only
	 * when a dunning session exists and has already been saved.
	 */
	public void setReminderStatus(ReminderStatus reminderStatus) throws BusinessDomainException {
		requireLoaded();
		protocol("dunningstatus", PersistableEnumUtils.toSQLPropertyValue(mReminderStatus), PersistableEnumUtils.toSQLPropertyValue(reminderStatus));
		mReminderStatus = reminderStatus;
		// Reads the session field directly after getDunningLetterSession has ensured loading; an
		// unsaved session leaves storage untouched.
		if ((getDunningLetterSession() != null) && (!mDunningLetterSession.isNew())) {
			OpenItemPersistencyManager.updateDunningStatus(this);

			// The analysis code step runs only when the ISoftware flag is on; it uses the first
			// entry of the first table of the CUSTOMER_OPEN_ITEMS category.
			boolean isSetFirstAnalyseCodeToCustomer = ISoftware.getSetFirstAnalyseCodeToCustomer();
			if (isSetFirstAnalyseCodeToCustomer) {
				AnalysisCodeCategory analysisCodeCategory = AnalysisCodeCategoryPersistencyManager.getCategory(getDunningLetterSession()
						.getAccountingCompany(), AnalysisCodeCategoryType.CUSTOMER_OPEN_ITEMS);
				AnalysisCodeTable[] analysisCodeTables = analysisCodeCategory.getAnalysisCodeTables();
				if (analysisCodeTables != null && analysisCodeTables.length > 0) {
					IAnalysisCodeEntry[] analysisCodeEntries = analysisCodeTables[0].getCodes();
					if (analysisCodeEntries != null && analysisCodeEntries.length > 0) {
						String[] analysisCodesOfCustomer = getAnalysisCodes();
						if (analysisCodesOfCustomer != null && analysisCodesOfCustomer.length > 0) {
							// A disputed item gets that entry's text in analysis code slot 0; any
							// other reminder status clears slot 0. The change goes to the field
							// and then straight to storage through updateAnalyseCode0.
							if (mReminderStatus == ReminderStatus.DISPUTED_OPEN_ITEM) {
								analysisCodesOfCustomer[0] = analysisCodeEntries[0].getText();
							} else {
								analysisCodesOfCustomer[0] = "";
							}
							// An item without analysis codes is left as it is.
							setAnalysisCodes(analysisCodesOfCustomer);
							OpenItemPersistencyManager.updateAnalyseCode0(this, analysisCodesOfCustomer[0]);
						}
					}
				}
			}
		}

	}

	@Override
	public DunningGrade getDunningGrade() {
		requireLoaded();
		return mDunningGrade;
	}

	public void setDunningGrade(DunningGrade dunningGrade) {
		protocol("DunningGrade", mDunningGrade, dunningGrade);
		mDunningGrade = dunningGrade;
	}

	public Date getLastDunningDate() {
		requireLoaded();
		return mLastDunningDate;
	}

	public void setLastDunningDate(Date lastDunningDate) {
		protocol("lastdunningdate", mLastDunningDate, lastDunningDate);
		mLastDunningDate = lastDunningDate;
	}

	/**
	 * Without a dunning session the new grade and date are simply stored. With one, nothing is
	 * written: the call only confirms that grade and date are unchanged and throws otherwise.
	 */
	public void setDunningData(DunningGrade dunningGrade, Date lastDunningDate) throws BusinessDomainException {
		if (getDunningLetterSession() == null) {
			setLastDunningDate(lastDunningDate);
			setDunningGrade(dunningGrade);
		} else {
			// Grade 2 against a stored grade 1 throws; the same grade passes on to the date checks
			// below.
			if (PersistentObjectUtils.objectChanged(getDunningGrade(), dunningGrade)) {
				throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
			}
			// Null against a stored date throws, a date against no stored date throws, and two
			// dates must be equal by DateHelper.equal.
			if (lastDunningDate == null) {
				if (getLastDunningDate() != null) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
				}
			} else if (getLastDunningDate() == null || !DateHelper.equal(getLastDunningDate(), lastDunningDate)) {
				throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
			}
		}
	}

	public Date getFactoringESDate() {
		requireLoaded();
		return mFactoringESDate;
	}

	public void setFactoringESDate(Date factoringESDate) {
		protocol("factoringESDate", mFactoringESDate, factoringESDate);
		mFactoringESDate = factoringESDate;
	}

	public Date getAbsTransferDate() {
		requireLoaded();
		return mAbsTransferDate;
	}

	public void setAbsTransferDate(Date absTransferDate) {
		protocol("absTransferDate", mAbsTransferDate, absTransferDate);
		mAbsTransferDate = absTransferDate;
	}

	public String getOcrBData() {
		requireLoaded();
		return mOcrBData;
	}

	public void setOcrBData(String ocrBData) {
		protocol("ocrBData", mOcrBData, ocrBData);
		mOcrBData = ocrBData;
	}

	@Override
	public EsrPayment getEsrPayment() {
		requireLoaded();
		return mEsrPayment;
	}

	public void setEsrPayment(EsrPayment esrPayment) {
		// Recording the change is delegated to EsrPayment.protocol, which gets the item, the new
		// value and the old value, in that order.
		EsrPayment.protocol(this, esrPayment, mEsrPayment);
		mEsrPayment = esrPayment;
	}

	@Override
	public BankStatementData getBankStatementData() {
		requireLoaded();
		return mBankStatementData;
	}

	public void setBankStatementData(BankStatementData bankStatementData) {
		mBankStatementData = bankStatementData;
	}

	@Override
	public DeliveryAddress getDeliveryAddress() {
		requireLoaded();
		return mDeliveryAddress;
	}

	public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
		mDeliveryAddress = deliveryAddress;
	}

	public String getReferenceNumber() {
		requireLoaded();
		return mReferenceNumber;
	}

	/**
	 * On existing items only a change that differs after trimming runs the processing check;
	 * values that compare equal that way pass without it.
	 */
	public void setReferenceNumber(String referenceNumber) throws BusinessDomainException {
		if (!isNew()) {
			if (!StringMapper.equalWithTrim(getReferenceNumber(), referenceNumber)) {
				checkIfProcessedForUpdate();
			}
		}

		protocol("referencenumber", mReferenceNumber, referenceNumber);
		mReferenceNumber = referenceNumber;
	}

	/**
	 * Sequence numbers are not covered by checkIfProcessedForUpdate; the only block is an open
	 * personal account reposting session.
	 */
	public void setSequenceNumber(String sequenceNumber) throws BusinessDomainException {
		if (!isNew()) {
			if (!StringMapper.equalWithTrim(getSequenceNumber(), sequenceNumber)) {
				if (getIsProcessingInRepostingPersonalAccount()) {
					throw TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException();
				}
			}
		}

		protocol("sequencenumber", mSequenceNumber, sequenceNumber);
		mSequenceNumber = sequenceNumber;
	}

	public String getSequenceNumber() {
		requireLoaded();
		return mSequenceNumber;
	}

	public String getProcessID() {
		requireLoaded();
		return mProcessID;
	}

	public void setProcessID(String processId) throws BusinessDomainException {
		// A DP request needs a non-empty process id, on new and existing items alike.
		if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST && StringMapper.isNullString(processId)) {
			throw OpenItemExceptionMapper.makeProcessidMissingDomainException();
		}
		if (!isNew()) {
			if (!StringMapper.equalWithTrim(getProcessID(), processId)) {
				// On an existing item, a process id change is refused once a DP request is
				// assigned to a final invoice, checked before any down payment request allocation.
				if (getAssignedToFinalInvoice()) {
					throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
				}

				// For an allocated DP request the generic allocated error is used; any other
				// allocated item gets the DP request allocation error with an empty detail.
				if (getIsDownPaymentRequestAllocated()) {
					if (isDownPaymentRequest()) {
						throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
					}
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException("");
				}
			}
		}
		protocol("processid", mProcessID, processId);
		mProcessID = processId;
	}

	@Override
	public DocumentType getDocumentType() {
		requireLoaded();
		return mDocumentType;
	}

	public void setDocumentType(DocumentType documentType) {
		mDocumentType = documentType;
	}

	public Date getDocumentDate() {
		requireLoaded();
		return mDocumentDate;
	}

	public void setDocumentDate(Date documentDate) throws BusinessDomainException {
		// The one-argument form also moves the transaction date and financial year of DP requests.
		setDocumentDate(documentDate, true);
	}

	/**
	 * For DP requests with setTransactionDate true, the document date must be set and must fall in
	 * a financial year of the personal account's company, and that date and year become the
	 * transaction date and year. The processing check on the document date comes after.
	 */
	public void setDocumentDate(Date documentDate, boolean setTransactionDate) throws BusinessDomainException {
		if (setTransactionDate) {
			if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
				if (documentDate == null) {
					throw OpenItemExceptionMapper.makeDocumentDateMissingDomainException();
				}
				// Needs a personal account with an accounting company; a date outside every
				// financial year throws before any field changes.
				FinancialYear fy = getPersonalAccount().getAccountingCompany().getFinancialYear(documentDate);
				if (fy == null) {
					throw OpenItemExceptionMapper.makeNoFinancialYearForDocumentDateDomainException();
				}

				setTransactionDate(documentDate);
				setFinancialYear(fy);
			}
		}
		if (!isNew()) {
			if (!DateHelper.equal(getDocumentDate(), documentDate)) {
				checkIfProcessedForUpdate();
			}
		}

		protocol("documentdate", mDocumentDate, documentDate);
		mDocumentDate = documentDate;
	}

	@Override
	public ICurrency getEnteredCurrency() {
		requireLoaded();
		return mEnteredCurrency;
	}

	/**
	 * On existing items the comparison calls equals on the current currency, and a real change
	 * goes through checkIfProcessedForUpdate; no protocol entry is written for currency changes.
	 */
	public void setEnteredCurrency(ICurrency currency) throws BusinessDomainException {
		if (!isNew()) {
			if (!mEnteredCurrency.equals(currency)) {
				checkIfProcessedForUpdate();
			}
		}

		protocol("enteredcurrency", mEnteredCurrency, currency);
		mEnteredCurrency = currency;
	}

	public ConversionRate getConversionRate_2() {
		requireLoaded();
		return mConversionRate;
	}

	/**
	 * A null rate, a rate of zero or null, and a negative rate are each refused; there is no
	 * protocol entry, and the processing check runs only when ConversionRateUtils.isEqual sees a
	 * change.
	 */
	public void setConversionRate(ConversionRate conversionRate) throws BusinessDomainException {
		if (conversionRate == null || BigDecimalMapper.isZeroOrNull(conversionRate.getRate())) {
			throw OpenItemExceptionMapper.makeConversionRateMissingDomainException();
		}
		if (conversionRate.getRate().signum() < 0) {
			throw OpenItemExceptionMapper.makeConversionRateNegativeMissingDomainException();
		}
		if (!isNew()) {
			if (!ConversionRateUtils.isEqual(getConversionRate_2(), conversionRate)) {
				checkIfProcessedForUpdate();
			}
		}
		mConversionRate = conversionRate;
	}

	/**
	 * The new rate wins only when both it is set and the flag is on; otherwise the stored rate is
	 * returned, which getConversionRate uses for the entered currency slot.
	 */
	public ConversionRate getNewConversionRate() {
		if (mNewConversionRate != null && getHasNewConversionRate()) {
			return mNewConversionRate;
		} else {
			return getConversionRate_2();
		}
	}

	public void setNewConversionRate(ConversionRate newConversionRate) {
		mNewConversionRate = newConversionRate;
	}

	/**
	 * The only public way to set the type; the debit flag is set in the same call so the two stay
	 * consistent.
	 */
	public void setOpenItemType(OpenItemType openItemType, boolean isDebit) throws BusinessDomainException {
		// set open item type attribute and isDebit attribute internal
		setOpenItemType(openItemType);
		setIsDebit(isDebit);
	}

	public OpenItemType getOpenItemType() {
		requireLoaded();
		return mOpenItemType;
	}

	/**
	 * On existing items a type change goes through checkIfProcessedForUpdate; the protocol stores
	 * both values in their SQL form from PersistableEnumUtils.
	 */
	private void setOpenItemType(OpenItemType openItemType) throws BusinessDomainException {
		if (openItemType == null) {
			throw ExceptionMapper.makeApplicationException("OpenItem.setOpenItemType: open item type is null");
		}
		if (!isNew()) {
			if (openItemType != getOpenItemType()) {
				checkIfProcessedForUpdate();
			}
		}

		protocol("openitemtype", PersistableEnumUtils.toSQLPropertyValue(mOpenItemType), PersistableEnumUtils.toSQLPropertyValue(openItemType));
		mOpenItemType = openItemType;
	}

	/**
	 * True only when there is an entry and its transaction is a cheque deposit transaction.
	 */
	public boolean isCheque() {
		return getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isChequeDepositTransaction();
	}

	/**
	 * Null passes; only a negative amount is refused, with the reference number in the message.
	 */
	private void checkAmount(BigDecimal amount) throws BusinessDomainException {
		if (amount != null && amount.signum() < 0) {
			throw TransactionExceptionMapper.makeAmountNegativeDomainException(StringMapper.toString(getReferenceNumber()));
		}
	}

	public void setOriginalAmount(BigDecimal originalAmount) throws BusinessDomainException {
		checkAmount(originalAmount);
		// DP requests also refuse zero or null, so a DP request's original amount must be
		// positive.
		if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
			if (BigDecimalMapper.isZeroOrNull(originalAmount)) {
				throw TransactionExceptionMapper.makeAmountZeroDomainException();
			}
		}
		if (!isNew()) {
			if (changedAmount(getOriginalAmount(), originalAmount)) {
				checkIfProcessedForUpdate();
			}
		}

		protocol("originalamount", mOriginalAmount, originalAmount);
		mOriginalAmount = originalAmount;
	}

	public BigDecimal getOriginalAmount() {
		requireLoaded();
		return mOriginalAmount;
	}

	public BigDecimal getBaseOriginalAmount() {
		requireLoaded();
		return mBaseOriginalAmount;
	}

	/**
	 * Takes the base amount and the four secondary amounts together, checks each for a negative
	 * value, and writes them with no protocol entry. A null holder clears all four secondary
	 * originals.
	 */
	public void setBaseOriginalAmount(BigDecimal baseOriginalAmount, OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts) throws BusinessDomainException {
		checkAmount(baseOriginalAmount);

		BigDecimal seccurr1OriginalAmount = null;
		BigDecimal seccurr2OriginalAmount = null;
		BigDecimal seccurr3OriginalAmount = null;
		BigDecimal seccurr4OriginalAmount = null;
		if (seccurrOriginalAmounts != null) {
			seccurr1OriginalAmount = seccurrOriginalAmounts.mSeccurr1Amount;
			checkAmount(seccurr1OriginalAmount);
			seccurr2OriginalAmount = seccurrOriginalAmounts.mSeccurr2Amount;
			checkAmount(seccurr2OriginalAmount);
			seccurr3OriginalAmount = seccurrOriginalAmounts.mSeccurr3Amount;
			checkAmount(seccurr3OriginalAmount);
			seccurr4OriginalAmount = seccurrOriginalAmounts.mSeccurr4Amount;
			checkAmount(seccurr4OriginalAmount);
		}

		if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST && BigDecimalMapper.isZeroOrNull(baseOriginalAmount)) {
			throw TransactionExceptionMapper.makeAmountZeroDomainException();
		}
		// One processing check covers all five amounts: any single changed value on an existing
		// item triggers it.
		if (!isNew() && (changedAmount(getBaseOriginalAmount(), baseOriginalAmount) || changedAmount(getSeccurr1OriginalAmount(), seccurr1OriginalAmount)
				|| changedAmount(getSeccurr2OriginalAmount(), seccurr2OriginalAmount) || changedAmount(getSeccurr3OriginalAmount(), seccurr3OriginalAmount) || changedAmount(
				getSeccurr4OriginalAmount(), seccurr4OriginalAmount))) {
			checkIfProcessedForUpdate();
		}
		// The fields are assigned only after every check has passed, so a refused call leaves all
		// five values as they were.
		mBaseOriginalAmount = baseOriginalAmount;
		mSeccurr1OriginalAmount = seccurr1OriginalAmount;
		mSeccurr2OriginalAmount = seccurr2OriginalAmount;
		mSeccurr3OriginalAmount = seccurr3OriginalAmount;
		mSeccurr4OriginalAmount = seccurr4OriginalAmount;
	}

	public BigDecimal getOpenAmount() {
		requireLoaded();
		return mOpenAmount;
	}

	/**
	 * Null is stored as zero, so after this setter the entered open amount is never null.
	 */
	public void setOpenAmount(BigDecimal openAmount) throws BusinessDomainException {
		if (openAmount == null) {
			openAmount = BigDecimal.ZERO;
		}

		// Negative open amounts are refused only for remainder items; other types may hold a
		// negative balance.
		if (isRemainder()) {
			checkAmount(openAmount);
		}
		if (!isNew()) {
			if (mOpenAmount != null && mOpenAmount.compareTo(openAmount) != 0) {
				// Only a real change of an existing item is refused under an automatically posting
				// revaluation session; the error text is the session code and the reference number
				// joined by "/".
				if (getCurrencyRevaluationSession() != null && getCurrencyRevaluationSession().getAutomaticPosting()) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBecauseCurrencyRevaluationDomainException(getCurrencyRevaluationSession().getCode() + "/"
							+ StringMapper.toString(getReferenceNumber()));
				}
			}
		}
		protocol("openamount", mOpenAmount, openAmount);
		mOpenAmount = openAmount;
	}

	public BigDecimal getBaseOpenAmount() {
		requireLoaded();
		return mBaseOpenAmount;
	}

	public void setBaseOpenAmount(BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts) throws BusinessDomainException {
		// The public form always checks the amounts; only the private form called from the
		// currency revaluation branches may skip them.
		setBaseOpenAmount(baseOpenAmount, seccurrOpenAmounts, true);
	}


  /**
   * Null becomes zero for the base amount, while null secondary amounts stay null; no processing
   * check and no protocol entry are made here.
   */
  private void setBaseOpenAmount( BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts, boolean checkAmount ) throws BusinessDomainException {
    if ( baseOpenAmount == null ) {
      baseOpenAmount = BigDecimal.ZERO;
    }

    BigDecimal seccurr1OpenAmount = null, seccurr2OpenAmount = null, seccurr3OpenAmount = null, seccurr4OpenAmount = null;
    if ( seccurrOpenAmounts != null ) {
      seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
      seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
      seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
      seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
    }

    // With checkAmount false, as in the currency revaluation paths of addToOpenItem and
    // removeFromOpenItem, even a remainder item may take a negative base or secondary open amount.
    if ( checkAmount ) {
      if ( isRemainder() ) {
        checkAmount( baseOpenAmount );
        checkAmount( seccurr1OpenAmount );
        checkAmount( seccurr2OpenAmount );
        checkAmount( seccurr3OpenAmount );
        checkAmount( seccurr4OpenAmount );
      }
    }
    mBaseOpenAmount = baseOpenAmount;
    mSeccurr1OpenAmount = seccurr1OpenAmount;
    mSeccurr2OpenAmount = seccurr2OpenAmount;
    mSeccurr3OpenAmount = seccurr3OpenAmount;
    mSeccurr4OpenAmount = seccurr4OpenAmount;
  }

  /**
   * Set Seccurr-Amounts without checking base amount.
   * @param seccurrOpenAmounts
   */
  public void setSeccurrOpenAmounts( OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts ) {
    // Replaces the four secondary open amounts only, with no checks and no protocol entry; a null
    // holder clears all four.
    BigDecimal seccurr1OpenAmount = null, seccurr2OpenAmount = null, seccurr3OpenAmount = null, seccurr4OpenAmount = null;
    if ( seccurrOpenAmounts != null ) {
      seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
      seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
      seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
      seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
    }
    mSeccurr1OpenAmount = seccurr1OpenAmount;
    mSeccurr2OpenAmount = seccurr2OpenAmount;
    mSeccurr3OpenAmount = seccurr3OpenAmount;
    mSeccurr4OpenAmount = seccurr4OpenAmount;
  }

  public String getNote() {
    requireLoaded();
    return mNote;
  }

  public void setNote( String note ) {
    protocol( "note", mNote, note );
    mNote = note;
  }

  public int getInstalmentNumber() {
    requireLoaded();
    return mInstalmentNumber;
  }

  public void setInstalmentNumber( int instalmentNumber ) {
    protocol( "instalmentnumber", mInstalmentNumber, instalmentNumber );
    mInstalmentNumber = instalmentNumber;
  }

  public String[] getAnalysisCodes() {
    requireLoaded();
    return mAnalysisCodes;
  }

  public void setAnalysisCodes( String[] codes ) throws BusinessDomainException {
    setAnalysisCodes( codes, false );
  }

  public void setAnalysisCodes( String[] codes, boolean usePreset ) throws BusinessDomainException {
    setAnalysisCodes( codes, usePreset, true );
  }

  /**
   * The stored codes are whatever the personal account returns from its check, which may differ
   * from the array passed in; a personal account must be present.
   */
  public void setAnalysisCodes( String[] codes, boolean usePreset, boolean withCheck ) throws BusinessDomainException {
    mAnalysisCodes = getPersonalAccount().checkPersonalAccountOpenItemCodes( codes, withCheck, usePreset );
  }

  public boolean isAllocated() {
    requireLoaded();
    return mIsAllocated;
  }

  /**
   * No protocol entry and no checks; the add and remove paths recompute the flag through
   * adjustIsAllocated.
   */
  public void setIsAllocated( boolean isAllocated ) {
    mIsAllocated = isAllocated;
  }

  @Override
  public BankAccount getBankAccount() {
    requireLoaded();
    return mBankAccount;
  }

  public void setBankAccount( BankAccount bankAccount ) {
    protocol( "bankaccount", mBankAccount, bankAccount );
    mBankAccount = bankAccount;
  }

  public boolean isDownPayment() {
    requireLoaded();
    return mIsDownPayment;
  }

  public void setIsDownPayment( boolean isDownPayment ) {
    protocol( "isdownpayment", mIsDownPayment, isDownPayment );
    mIsDownPayment = isDownPayment;
  }

    /**
     * Checks on the type of open item -
     * whether it is remainder one.
     *
     * @return <code>true</code> if <code>REMAINDER_INVOICE</code>
     * or <code>REMAINDER_CREDITNOTE</code> type of OI
     */
  public boolean isRemainder() {
    // True for REMAINDER_CREDITNOTE and REMAINDER_INVOICE only; it turns on the negative checks
    // for open amounts and, outside opening balances, the remainder allocation lookup.
    return getOpenItemType() == OpenItemType.REMAINDER_CREDITNOTE ||
            getOpenItemType() == OpenItemType.REMAINDER_INVOICE;
  }

    /**
     * Gets tax code OID which was used to determine the remainder tax amount.
     *
     * @return tax code OID
     */
    public String getRemainderTaxCodeOID() {
    requireLoaded();
    return mRemainderTaxCodeOID;
  }


    /**
     * Gets tax code object which was used to determine the remainder tax amount.
     *
     * @return tax code; <code>null</code> if no tax code OID is set
     */
    @Override
    public TaxCode getRemainderTaxCode() {
    // Looks the code up again on every call; an empty or null id gives null without a lookup.
    requireLoaded();
    TaxCode taxCode = null;
    if ( !StringMapper.isNullString( mRemainderTaxCodeOID ) ) {
      taxCode = TaxCodePersistencyManager.getTaxCode( mRemainderTaxCodeOID );
    }
    return taxCode;
  }

  /**
   * Sets the remainder tax code; not allowed to change once the item is allocated.
   *
   * @param remainderTaxCode
   */
  public void setRemainderTaxCode( TaxCode remainderTaxCode ) throws BusinessDomainException {
    // New items take any code without checks or protocol; existing items refuse a changed code
    // once allocated.
    if ( !isNew() ) {
      // change attempt:
      if ( PersistentObjectUtils.objectChanged( getRemainderTaxCode(), remainderTaxCode ) ) {
        if ( isAllocated() ) {
          throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
        }
      }
      // Recorded as TaxCode objects, resolved from the stored id, rather than as raw ids.
      protocol( "remaindertaxcode", getRemainderTaxCode(), remainderTaxCode );
    }
    mRemainderTaxCodeOID = PersistentObjectUtils.getObjectidForContainer( remainderTaxCode );
  }

  public BigDecimal getDownPaymentDiscountAmount() {
    requireLoaded();
    return mDownPaymentDiscountAmount;
  }

  public void setDownPaymentTaxCode( TaxCode taxCode ) throws BusinessDomainException {
    // The one-argument form always applies the allocated check.
    setDownPaymentTaxCode( taxCode, true );
  }

  /**
   * On existing items a changed code is refused if allocated, when checkIfAllocated is set, and
   * always once a DP request is assigned to a final invoice.
   */
  public void setDownPaymentTaxCode( TaxCode taxCode, boolean checkIfAllocated ) throws BusinessDomainException {
    if ( !isNew() ) {
      // change attempt:
      if ( PersistentObjectUtils.objectChanged( getDownPaymentTaxCode(), taxCode ) ) {
        if ( checkIfAllocated ) {
          if ( isAllocated() ) {
              throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
          }
        }
        if ( getAssignedToFinalInvoice() ) {
          throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
        }
      }
      protocol( "downpaymenttaxcode", getDownPaymentTaxCode(), taxCode );
    }
    mDownPaymentTaxCodeOID = PersistentObjectUtils.getObjectidForContainer( taxCode );
  }

  @Override
  public TaxCode getDownPaymentTaxCode() {
    requireLoaded();
    TaxCode downPaymentTaxCode = null;
    if ( !StringMapper.isNullString( mDownPaymentTaxCodeOID ) ) {
      downPaymentTaxCode = TaxCodePersistencyManager.getTaxCode( mDownPaymentTaxCodeOID );
    }
    return downPaymentTaxCode;
  }

  /**
   * @return DP tax code OID
   */
  public String getDownPaymentTaxCodeOID() {
    requireLoaded();
    return mDownPaymentTaxCodeOID;
  }

  /**
   * @param amount DP discount amount
   */
  public void setDownPaymentDiscountAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymentdiscountamount", mDownPaymentDiscountAmount, amount );
    mDownPaymentDiscountAmount = amount;
  }

  /**
   * @return DP base discount amount
   */
  public BigDecimal getDownPaymentBaseDiscountAmount() {
    requireLoaded();
    return mDownPaymentBaseDiscountAmount;
  }

  /**
   * @param amount DP base discount amount
   */
  public void setDownPaymentBaseDiscountAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymentbasediscountamount", mDownPaymentBaseDiscountAmount, amount );
    mDownPaymentBaseDiscountAmount = amount;
  }

  /**
   * @return DP request base tax amount
   */
  public BigDecimal getDownPaymentBaseTaxAmount() {
    requireLoaded();

    return mDownPaymentBaseTaxAmount;
  }

  /**
   * @param amount DP request base tax amount
   */
  public void setDownPaymentBaseTaxAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymentbasetaxamount", mDownPaymentBaseTaxAmount, amount );
    mDownPaymentBaseTaxAmount = amount;
  }

  /**
   * @return amount of VAT included in the DP request
   */
  public BigDecimal getDownPaymentTaxAmount() {
    requireLoaded();

    return mDownPaymentTaxAmount;
  }

  /**
   * @param amount DP tax amount
   */
  public void setDownPaymentTaxAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymenttaxamount", mDownPaymentTaxAmount, amount );
    mDownPaymentTaxAmount = amount;
  }

  /**
   * @return DP request amount
   */
  public BigDecimal getDownPaymentAmount() {
    requireLoaded();
    return mDownPaymentAmount;
  }

  /**
   * The DP request amount must not be changed on an existing item that is not
   * a DP request itself once the DP request is allocated.
   *
   * @param amount amount of newly defined DP request amount
   */
  public void setDownPaymentAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    // The check applies only to existing items that are not DP requests themselves: a changed DP
    // request amount is refused once the DP request allocation exists. DP requests and new items
    // pass.
    if ( !this.isDownPaymentRequest() && !isNew() ) {
      // checks only for the final/partial invoices on the update stage
      if ( changedAmount( getDownPaymentAmount(), amount ) && getIsDownPaymentRequestAllocated() ) {
        throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException( "" );
      }
    }
    protocol( "downpaymentamount", mDownPaymentAmount, amount );
    mDownPaymentAmount = amount;
  }

  public boolean isCancelled() {
    requireLoaded();
    return mIsCancelled;
  }

  public void setIsCancelled( boolean isCancelled ) {
    mIsCancelled = isCancelled;
  }

  public boolean isCancellation() {
    requireLoaded();
    return mIsCancellation;
  }

  public void setIsCancellation( boolean isCancellation ) {
    mIsCancellation = isCancellation;
  }

  @Override
  public CustSupAddress getOneOffAccountAddress() {
    requireLoaded();
    return mOneOffAccountAddress;
  }

  public void setOneOffAccountAddress( CustSupAddress address ) throws BusinessDomainException {
    // A real change on an existing item goes through checkIfProcessedForUpdate before it is
    // recorded.
    if ( !isNew() && PersistentObjectUtils.objectChanged( getOneOffAccountAddress(), address ) ) {
      // change is allowed only if open item has not yet processed further:
      checkIfProcessedForUpdate();
    }
    protocol( "oneoffaccountaddress", mOneOffAccountAddress, address );
    mOneOffAccountAddress = address;
  }

  public IPersonalAccountBankAddress getBankAddress() {
    requireLoaded();
    return mBankAddress;
  }

  /**
   * Three steps: a default, non-one-off address may be dropped to null by an ISoftware flag; a
   * different one-off address may not replace the current one-off address; and a current one-off
   * address that is replaced or cleared is destroyed.
   */
  public void setBankAddress( IPersonalAccountBankAddress bankAddress ) throws BusinessDomainException {
    // With the flag on, setting the account's default bank address stores null instead, so only
    // addresses that are not the default stay on the item.
    if ( bankAddress != null && !bankAddress.getIsOneOffAddress() && bankAddress.getIsDefault() && ISoftware.getDoNotSetStandardBankAddressInOI() ) {
      bankAddress = null;
    }
    // These rules run only while the item holds a one-off address; a shared account address is
    // replaced without any destroy.
    if ( getBankAddress() != null && mBankAddress.getIsOneOffAddress() ) {
      // a different one-off bank address must not replace the current one-off address:
      if ( bankAddress != null ) {
        if ( bankAddress.getIsOneOffAddress() ) {
          if ( !PersistentObjectUtils.haveEqualObjectids( mBankAddress, bankAddress ) ) {
            throw ExceptionMapper.makeApplicationException( "OpenItem.setBankAddress: wrong one-off account bank address" );
          }
        }
      }

      // Keeping the same one-off address, with equal object ids, destroys nothing; null or any
      // other address destroys the current one before the field is replaced.
      if ( bankAddress == null || !PersistentObjectUtils.haveEqualObjectids( bankAddress, mBankAddress ) ) {
        // destroy it
        mBankAddress.makeSaveable();
        mBankAddress.destroy();
      }
    }
    protocol( "bankaddress", mBankAddress, bankAddress );
    mBankAddress = bankAddress;
  }

  /**
   * Special setter for changing the <code>mBankAddress</code> field
   * within the migration routines; unlike <code>setBankAddress(...)</code>
   * it does not check the new one-off address.
   *
   * @param bankAddress the set <code>IPersonalAccountBankAddress</code>
   */
  public void setBankAddressFromMigration( IPersonalAccountBankAddress bankAddress ) throws BusinessDomainException {
    // Same destroy rule as setBankAddress, but the new address is neither filtered by the flag nor
    // checked against the current one-off address.
    if ( getBankAddress() != null && mBankAddress.getIsOneOffAddress() ) {
      if ( bankAddress == null || !PersistentObjectUtils.haveEqualObjectids( bankAddress, mBankAddress ) ) {
        // destroy it
        mBankAddress.makeSaveable();
        mBankAddress.destroy();
      }
    }
    protocol( "bankaddress", mBankAddress, bankAddress );
    mBankAddress = bankAddress;
  }

  public ITermOfPayment getTermOfPayment() {
    requireLoaded();
    return mTermOfPayment;
  }

  /**
   * Payment receipts never keep terms of payment: any value becomes null before the checks.
   */
  public void setTermOfPayment( ITermOfPayment termOfPayment ) throws BusinessDomainException {
    if ( isPaymentReceipt() ) {
      termOfPayment = null;
    }
    if ( termOfPayment != null ) {
      // A stopped term of payment is refused with its code in the error.
      if ( termOfPayment.getStop() ) {
        throw TransactionExceptionMapper.makeTermsOfPaymentBlockedDomainException( termOfPayment.getCode() );
      }
    }
    protocol( "termofpayment", mTermOfPayment, termOfPayment );
    mTermOfPayment = termOfPayment;
  }

  @Override
  public OpenItemCurrentStatus getCurrentStatus() {
    requireLoaded();
    return mCurrentStatus;
  }

  /**
   * The delete happens only when a non-null status is cleared; replacing one status with another
   * keeps the stored status allocation.
   */
  public void setCurrentStatus( OpenItemCurrentStatus newStatus ) {
    // clearing the status also deletes the stored status allocation
    if ( getCurrentStatus() != null && newStatus == null ) {
      OpenItemStatusAllocationPersistencyManager.delete( this );
    }

    mCurrentStatus = newStatus;
  }

  /**
   * Reads through the personal account's company, not mCompany, so it needs a personal account.
   */
  public ICurrency getBaseCurrency() {
    return getPersonalAccount().getAccountingCompany().getFinanceSetup().getBaseCurrency();
  }

  /**
   * Checks whether the object is a DP request, based on its type
   *
   * @return <code>true</code> - when the object is a DP request
   */
  public boolean isDownPaymentRequest() {
    return getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST;
  }

  /**
   * The discount values are worked out by OpenItemDiscountCalculator on this item; the
   * calculator's setDiscount call applies them.
   */
  public void adjustDiscount() throws BusinessDomainException {
    OpenItemDiscountCalculator calc = new OpenItemDiscountCalculator( this );
    calc.setDiscount();
  }

  public BigDecimal getDiscountableAmount() {
    requireLoaded();
    return mDiscountableAmount;
  }

  /**
   * Negative values are refused before the receipt rule, so a receipt given a negative amount
   * still fails. On existing items a changed value runs the discount update checks.
   */
  public void setDiscountableAmount( BigDecimal discountableAmount ) throws BusinessDomainException {
    checkAmount( discountableAmount );
    if ( isPaymentReceipt() ) {
      // payment receipts get no discountable amount
      discountableAmount = null;
    }
    if ( !isNew() ) {
      // changedAmount is false on new items, so the discount update checks apply only to existing
      // ones.
      if ( changedAmount( discountableAmount, getDiscountableAmount() ) ) {
        checkDiscounForUpdate();
      }
    }
    protocol( "discountableamount", mDiscountableAmount, discountableAmount );
    mDiscountableAmount = discountableAmount;
  }

  public BigDecimal getDiscountableBaseAmount() {
    requireLoaded();
    return mDiscountableBaseAmount;
  }

  public void setDiscountableBaseAmount( BigDecimal discountableBaseAmount ) throws BusinessDomainException {
    checkAmount( discountableBaseAmount );
    if ( isPaymentReceipt() ) {
      // payment receipts get no discountable amount
      discountableBaseAmount = null;
    }
    if ( !isNew() ) {
      if ( changedAmount( discountableBaseAmount, getDiscountableBaseAmount() ) ) {
        checkDiscounForUpdate();
      }
    }
    protocol( "discountablebaseamount", mDiscountableBaseAmount, discountableBaseAmount );
    mDiscountableBaseAmount = discountableBaseAmount;
  }

  /**
   * Returns only the discounts that are set: with steps 1 and 3 set and 2 empty, the result has
   * two elements, d1 then d3.
   */
  public IOpenItemDiscount[] getDiscounts() {
    List<IOpenItemDiscount> discounts = new ArrayList<IOpenItemDiscount>();
    if ( getDiscount1() != null ) {
      discounts.add( getDiscount1() );
    }
    if ( getDiscount2() != null ) {
      discounts.add( getDiscount2() );
    }
    if ( getDiscount3() != null ) {
      discounts.add( getDiscount3() );
    }
    return discounts.toArray( new IOpenItemDiscount[0] );
  }

  public IOpenItemDiscount getDiscount1() {
    requireLoaded();
    return mDiscount1;
  }

  public void setDiscount1( IOpenItemDiscount discount1 ) throws BusinessDomainException {
    // Each discount setter blanks the value for payment receipts, and on existing items a change
    // of presence or percent runs checkDiscounForUpdate; there is no protocol entry.
    if ( isPaymentReceipt() ) {
      // payment receipts get no discount
      discount1 = null;
    }
    if ( !isNew() ) {
      if ( changedDiscount( discount1, getDiscount1() ) ) {
        checkDiscounForUpdate();
      }
    }
    mDiscount1 = discount1;
  }

  public IOpenItemDiscount getDiscount2() {
    requireLoaded();
    return mDiscount2;
  }

  public void setDiscount2( IOpenItemDiscount discount2 ) throws BusinessDomainException {
    if ( isPaymentReceipt() ) {
      // payment receipts get no discount
      discount2 = null;
    }
    if ( !isNew() ) {
      if ( changedDiscount( discount2, getDiscount2() ) ) {
        checkDiscounForUpdate();
      }
    }
    mDiscount2 = discount2;
  }

  public IOpenItemDiscount getDiscount3() {
    requireLoaded();
    return mDiscount3;
  }

  public void setDiscount3( IOpenItemDiscount discount3 ) throws BusinessDomainException {
    if ( isPaymentReceipt() ) {
      // payment receipts get no discount
      discount3 = null;
    }
    if ( !isNew() ) {
      if ( changedDiscount( discount3, getDiscount3() ) ) {
        checkDiscounForUpdate();
      }
    }
    mDiscount3 = discount3;
  }

  public Date getValueDate() {
    requireLoaded();
    return mValueDate;
  }

  /**
   * Reads mOpenItemType directly rather than through the getter, so this check does not call
   * requireLoaded.
   */
  public void setValueDate( Date valueDate ) throws BusinessDomainException {
    // a DP request requires a value date
    if ( mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST ) {
      if ( valueDate == null) {
        throw OpenItemExceptionMapper.makeValueDateMissingDomainException();
      }
    }
    // A changed value date on an existing item runs the discount update checks, since the discount
    // terms depend on it.
    if ( !isNew() ) {
      if ( !DateHelper.equal( valueDate, getValueDate() ) ) {
        checkDiscounForUpdate();
      }
    }
    protocol( "valuedate", mValueDate, valueDate );
    mValueDate = valueDate;
  }

  public Date getCompletedAllocationDate() {
    requireLoaded();
    return mCompletedAllocationDate;
  }

  /**
   * Sets completed allocation date and year; <code>null</code> clears both.
   *
   * @param completedAllocationDate <code>AllocationDate</code>
   */
  public void setCompletedAllocationDate( AllocationDate completedAllocationDate ) {
    // Both fields are filled from one AllocationDate, so the date and its financial year can never
    // disagree; null clears both.
    mCompletedAllocationDate = completedAllocationDate != null ? completedAllocationDate.getAllocationDate() : null;
    mCompletedAllocationYear = completedAllocationDate != null ? completedAllocationDate.getFinancialYear() : null;
  }

  public FinancialYear getCompletedAllocationYear() {
    requireLoaded();
    return mCompletedAllocationYear;
  }

  public String getAllocationNumber() {
    requireLoaded();
    return mAllocationNumber;
  }

  public void setAllocationNumber( String allocationNumber ) {
    protocol( "allocationnumber", mAllocationNumber, allocationNumber );
    mAllocationNumber = allocationNumber;
  }

  public Date getDueDate() {
    requireLoaded();
    return mDueDate;
  }

  public void setDueDate( Date dueDate ) throws BusinessDomainException {
    // Receipts never keep a due date, so the DP request check below sees null for any item that is
    // a payment receipt.
    if ( isPaymentReceipt() ) {
      dueDate = null;
    }

    if ( mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST ) {
      if ( dueDate == null ) {
        throw OpenItemExceptionMapper.makeDueDateMissingDomainException();
      }
    }
    if ( !isNew() ) {
      if ( !DateHelper.equal( dueDate, getDueDate() ) ) {
        // A changed due date on an existing item is refused first while a payment session is
        // attached, then while a reposting session holds the item.
        if ( getGeneratePaymentSession() != null ) {
          // must not be changed when in process of payment session:
          throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
        } else if ( getIsProcessingInRepostingPersonalAccount() ) {
          throw TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException();
        }
      }
    }
    protocol( "duedate", mDueDate, dueDate );
    mDueDate = dueDate;
  }

  public boolean isUnfinished() {
    requireLoaded();
    return mIsUnfinished;
  }

  /**
   * Only an actual flip on an existing item triggers the processing check.
   */
  public void setIsUnfinished( boolean unfinished ) throws BusinessDomainException {
    if ( !isNew() ) {
      if ( isUnfinished() != unfinished ) {
        // change is allowed only if open item has not yet processed further:
        checkIfProcessedForUpdate();
      }
    }
    protocol( "isunfinished", mIsUnfinished, unfinished );
    mIsUnfinished = unfinished;
  }

  public ModeOfPayment getPaymentType() {
    requireLoaded();

    // Null is replaced by UNKNOWN on first read and cached.
    if ( mPaymentType == null ) {
      mPaymentType = ModeOfPayment.UNKNOWN;
    }

    return mPaymentType;
  }

  public void setPaymentType(final ModeOfPayment paymentType) {
    // Both values are cast through Object to PersistableEnum so that protocol receives their SQL
    // form.
    protocol("paymentType", PersistableEnumUtils.toSQLPropertyValue((PersistableEnum) (Object) mPaymentType),
        PersistableEnumUtils.toSQLPropertyValue((PersistableEnum) (Object) paymentType));
    mPaymentType = paymentType;
  }

  public Date getWithholdDirectDebitOrPaymentToDate() {
    requireLoaded();
    return mWithholdDirectDebitOrPaymentToDate;
  }

  public void setWithholdDirectDebitOrPaymentToDate(final Date withholdToDate) {
    protocol("withholddirectdebitorpaymenttodate", mWithholdDirectDebitOrPaymentToDate, withholdToDate);
    mWithholdDirectDebitOrPaymentToDate = withholdToDate;
  }

  public Date getWithholdReminderToDate() {
    requireLoaded();
    return mWithholdReminderToDate;
  }

  public void setWithholdReminderToDate(final Date withholdReminderToDate) {
    protocol("withholdremindertodate", mWithholdReminderToDate, withholdReminderToDate);
    mWithholdReminderToDate = withholdReminderToDate;
  }

  public String getDirectDebitOrPaymentDetails() {
    requireLoaded();
    return mDirectDebitOrPaymentDetails;
  }

  public void setDirectDebitOrPaymentDetails(final String details) {
    protocol("directdebitorpaymentdetails", mDirectDebitOrPaymentDetails, details);
    mDirectDebitOrPaymentDetails = details;
  }

  public boolean getForcedPayment() {
    requireLoaded();
    return mForcedPayment;
  }

  public void setForcedPayment(final boolean forcedPayment) {
    protocol("forcedpayment", mForcedPayment, forcedPayment);
    mForcedPayment = forcedPayment;
  }

  public String getImportApplication() {
    requireLoaded();
    return mImportApplication;
  }

  public void setImportApplication(final String importApplication) {
    protocol("importapplication", mImportApplication, importApplication);
    mImportApplication = importApplication;
  }

  public boolean getFactoring() {
    requireLoaded();
    return mFactoring;
  }

  public void setFactoring(final boolean factoring) {
    protocol("factoring", mFactoring, factoring);
    mFactoring = factoring;
  }

  public String getFactoringNote() {
    requireLoaded();
    return mFactoringNote;
  }

  public void setFactoringNote(final String factoringNote) {
    protocol("factoringnote", mFactoringNote, factoringNote);
    mFactoringNote = factoringNote;
  }

  /**
   * The overdue days between the entry date and the due date are computed by OpenItemHelper;
   * getOverdueDaysForReminderReport uses a given dunning date instead of the due date.
   */
  public int getOverdueDays(final Date entryDate) {
    return OpenItemHelper.calculateOverdueDays(entryDate, getDueDate());
  }

  public int getOverdueDaysForReminderReport(final Date entryDate, final Date dunningDate) {
    return OpenItemHelper.calculateOverdueDays(entryDate, dunningDate);
  }

  public boolean isInterestOpenItem() {
    requireLoaded();
    return mIsInterestOpenItem;
  }

  public void setIsInterestOpenItem(final boolean interest) {
    // Only new items take the value; on existing items the call does nothing and throws nothing.
    if (isNew()) {
      mIsInterestOpenItem = interest;
    }
  }

  public void setCostCentreBase(final CostCentreBase costCentreBase) {
    protocol("costCentreBase", mCostCentreBase, costCentreBase);
    mCostCentreBase = costCentreBase;
  }

  public CostCentreBase getCostCentreBase() {
    requireLoaded();
    return mCostCentreBase;
  }

  /**
   * A fixed rate exists only when slot 1 is set and slot 2 is empty; slots 3 to 5 are not looked
   * at.
   */
  public TaxRate getFixedTaxRate() {
    requireLoaded();
    // Falls nur eine Steuerrate angegeben ist, gibt es ein festes Mehrwertsteuerverhältnis
    if ((this.getTaxRate() != null) && (this.getTaxRate2() == null)) {
      return this.getTaxRate();
    } else {
      return null;
    }
  }

  // -----------------------------------------------------------------------------------------------
  // -----------  tax rate 1
  // -----------------------------------------------------------------------------------------------

  public void setTaxRate(final TaxRate taxRate) {
    // The protocol records the resolved TaxRate objects, while only the object id is stored; slots
    // 2 to 5 follow the same pattern.
    protocol("taxrate", getTaxRate(), taxRate);
    mTaxRateOID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRateOID() {
    requireLoaded();
    return mTaxRateOID;
  }

  @Override
  public TaxRate getTaxRate() {
    requireLoaded();
    TaxRate theTaxRate = null;
    if (!StringMapper.isNullString(mTaxRateOID)) {
      theTaxRate = TaxRatePersistencyManager.getTaxRate(mTaxRateOID);
    }
    return theTaxRate;
  }

  public void setTaxAmount(final BigDecimal taxAmount) {
    protocol("taxamount", mTaxAmount, taxAmount);
    mTaxAmount = taxAmount;
  }

  public BigDecimal getTaxAmount() {
    requireLoaded();
    return mTaxAmount;
  }

  public void setNetAmount(final BigDecimal netAmount) {
    protocol("netamount", mNetAmount, netAmount);
    mNetAmount = netAmount;
  }

  public BigDecimal getNetAmount() {
    requireLoaded();
    return mNetAmount;
  }

  /**
   * Each of the five net amounts goes through BigDecimalMapper.toBigDecimal before being added.
   */
  public BigDecimal getNetAmountTotal() {
    requireLoaded();
    return BigDecimalMapper.toBigDecimal(mNetAmount).
            add(BigDecimalMapper.toBigDecimal(mNetAmount2))
            .add(BigDecimalMapper.toBigDecimal(mNetAmount3))
            .add(BigDecimalMapper.toBigDecimal(mNetAmount4))
            .add(BigDecimalMapper.toBigDecimal(mNetAmount5));
  }

  public void setBaseTaxAmount(final BigDecimal taxAmount) {
    protocol("basetaxamount", mBaseTaxAmount, taxAmount);
    mBaseTaxAmount = taxAmount;
  }

  /**
   * Returns the net share of a given base open amount. Zero, null, or an item of a cash
   * transaction gives zero, and the result takes the sign of the argument.
   */
  public BigDecimal getOpenBaseNetAmount(final BigDecimal openBaseAmount) {
    if (BigDecimalMapper.isZeroOrNull(openBaseAmount) || mTransactionType == TransactionType.CASH_TRANSACTION) {
      return BigDecimal.ZERO;
    }
    // The sign is taken from the input here and enforced at the end, whatever sign the stored net
    // amounts have.
    boolean isdiff = (openBaseAmount.signum() < 0);
    // Without stored net amounts, the open amount itself is used as the net amount.
    BigDecimal myNetAmount = getNetAmountTotal();
    if (BigDecimalMapper.isZeroOrNull(myNetAmount)) {
      myNetAmount = openBaseAmount;
    }
    // For a final down payment invoice whose slot 1 net plus tax exceeds the original amount, the
    // net amount is scaled down: net 90, tax 20 and original 100 give 100 × 90 / 110 = 81.82 with
    // HALF_DOWN at two places.
    if (mIsDownPaymentFinalInvoice) {
      BigDecimal altdowntotalamount = BigDecimalMapper.toBigDecimal(mNetAmount).add(BigDecimalMapper.toBigDecimal(mTaxAmount));
      if ((altdowntotalamount.abs().compareTo(this.getOriginalAmount().abs())) > 0) {
        myNetAmount = this.getOriginalAmount().multiply(mNetAmount).divide(altdowntotalamount, 2, RoundingMode.HALF_DOWN);
      }
    }
    // An argument equal to the entered original amount returns the net amount unscaled.
    if (openBaseAmount.compareTo(getOriginalAmount()) == 0) {
      return myNetAmount;
    }
    // Otherwise the net amount is prorated over the base original amount: net 80, base original
    // 200 and open 50 give 80 × 50 / 200 = 20.00. The division keeps the product's scale before
    // rounding to two places.
    BigDecimal theResult = myNetAmount.multiply(openBaseAmount).divide(getBaseOriginalAmount(), RoundingMode.HALF_DOWN).setScale(2, RoundingMode.HALF_DOWN);
    // Forces the result onto the argument's sign: net total −80 with open 50 first gives −20,
    // which is negated to 20.
    if ((isdiff && theResult.signum() > 0) || (!isdiff && theResult.signum() < 0)) {
      theResult = theResult.negate();
    }
    return theResult;
  }

  public BigDecimal getBaseTaxAmount() {
    requireLoaded();
    return mBaseTaxAmount;
  }

  public boolean getIsDiscountable1() {
    requireLoaded();
    return mIsDiscountable1;
  }

  public void setIsDiscountable1(final boolean isDiscountable) {
    mIsDiscountable1 = isDiscountable;
  }

  public void setTaxRate2(final TaxRate taxRate) {
    protocol("taxrate2", getTaxRate2(), taxRate);
    mTaxRate2OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate2OID() {
    requireLoaded();
    return mTaxRate2OID;
  }

  @Override
  public TaxRate getTaxRate2() {
    requireLoaded();
    TaxRate theTaxRate2 = null;
    if (!StringMapper.isNullString(mTaxRate2OID)) {
      theTaxRate2 = TaxRatePersistencyManager.getTaxRate(mTaxRate2OID);
    }
    return theTaxRate2;
  }

  public void setTaxAmount2(final BigDecimal taxAmount) {
    protocol("taxamount2", mTaxAmount2, taxAmount);
    mTaxAmount2 = taxAmount;
  }

  public BigDecimal getTaxAmount2() {
    requireLoaded();
    return mTaxAmount2;
  }

  public void setNetAmount2(final BigDecimal netAmount) {
    protocol("netamount2", mNetAmount2, netAmount);
    mNetAmount2 = netAmount;
  }

  public BigDecimal getNetAmount2() {
    requireLoaded();
    return mNetAmount2;
  }

  public boolean getIsDiscountable2() {
    requireLoaded();
    return mIsDiscountable2;
  }

  public void setIsDiscountable2(final boolean isDiscountable) {
    mIsDiscountable2 = isDiscountable;
  }

  public void setTaxRate3(final TaxRate taxRate) {
    protocol("taxrate3", getTaxRate3(), taxRate);
    mTaxRate3OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate3OID() {
    requireLoaded();
    return mTaxRate3OID;
  }

  @Override
  public TaxRate getTaxRate3() {
    requireLoaded();
    TaxRate theTaxRate3 = null;
    if (!StringMapper.isNullString(mTaxRate3OID)) {
      theTaxRate3 = TaxRatePersistencyManager.getTaxRate(mTaxRate3OID);
    }
    return theTaxRate3;
  }

  public void setTaxAmount3(final BigDecimal taxAmount) {
    protocol("taxamount3", mTaxAmount3, taxAmount);
    mTaxAmount3 = taxAmount;
  }

  public BigDecimal getTaxAmount3() {
    requireLoaded();
    return mTaxAmount3;
  }

  public void setNetAmount3(final BigDecimal netAmount) {
    protocol("netamount3", mNetAmount3, netAmount);
    mNetAmount3 = netAmount;
  }

  public BigDecimal getNetAmount3() {
    requireLoaded();
    return mNetAmount3;
  }

  public boolean getIsDiscountable3() {
    requireLoaded();
    return mIsDiscountable3;
  }

  public void setIsDiscountable3(final boolean isDiscountable) {
    mIsDiscountable3 = isDiscountable;
  }

  public void setTaxRate4(final TaxRate taxRate) {
    protocol("taxrate4", getTaxRate4(), taxRate);
    mTaxRate4OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate4OID() {
    requireLoaded();
    return mTaxRate4OID;
  }

  @Override
  public TaxRate getTaxRate4() {
    requireLoaded();
    TaxRate theTaxRate4 = null;
    if (!StringMapper.isNullString(mTaxRate4OID)) {
      theTaxRate4 = TaxRatePersistencyManager.getTaxRate(mTaxRate4OID);
    }
    return theTaxRate4;
  }

  public void setTaxAmount4(final BigDecimal taxAmount) {
    protocol("taxamount4", mTaxAmount4, taxAmount);
    mTaxAmount4 = taxAmount;
  }

  public BigDecimal getTaxAmount4() {
    requireLoaded();
    return mTaxAmount4;
  }

  public void setNetAmount4(final BigDecimal netAmount) {
    protocol("netamount4", mNetAmount4, netAmount);
    mNetAmount4 = netAmount;
  }

  public BigDecimal getNetAmount4() {
    requireLoaded();
    return mNetAmount4;
  }

  public boolean getIsDiscountable4() {
    requireLoaded();
    return mIsDiscountable4;
  }

  public void setIsDiscountable4(final boolean isDiscountable) {
    mIsDiscountable4 = isDiscountable;
  }

  public void setTaxRate5(final TaxRate taxRate) {
    protocol("taxrate5", getTaxRate5(), taxRate);
    mTaxRate5OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate5OID() {
    requireLoaded();
    return mTaxRate5OID;
  }

  @Override
  public TaxRate getTaxRate5() {
    requireLoaded();
    TaxRate theTaxRate5 = null;
    if (!StringMapper.isNullString(mTaxRate5OID)) {
      theTaxRate5 = TaxRatePersistencyManager.getTaxRate(mTaxRate5OID);
    }
    return theTaxRate5;
  }

  public void setTaxAmount5(final BigDecimal taxAmount) {
    protocol("taxamount5", mTaxAmount5, taxAmount);
    mTaxAmount5 = taxAmount;
  }

  public BigDecimal getTaxAmount5() {
    requireLoaded();
    return mTaxAmount5;
  }

  public void setNetAmount5(final BigDecimal netAmount) {
    protocol("netamount5", mNetAmount5, netAmount);
    mNetAmount5 = netAmount;
  }

  public BigDecimal getNetAmount5() {
    requireLoaded();
    return mNetAmount5;
  }

  public boolean getIsDiscountable5() {
    requireLoaded();
    return mIsDiscountable5;
  }

  public void setIsDiscountable5(final boolean isDiscountable) {
    mIsDiscountable5 = isDiscountable;
  }

  public DocumentCategoryType getDocumentCategory() {
    requireLoaded();
    return mDocumentCategory;
  }

  public void setDocumentCategory(final DocumentCategoryType documentCategory) {
    mDocumentCategory = documentCategory;
  }

  public TransactionType getTransactionType() {
    requireLoaded();
    return mTransactionType;
  }

  public void setTransactionType(final TransactionType transactionType) {
    mTransactionType = transactionType;
  }

  @Override
  public boolean isPaymentReceipt() {
    return OpenItemHelper.isPaymentReceipt(getOpenItemType());
  }

  /**
   * When nothing is stored, the type is taken from the invoice transaction of the entry, and then
   * defaults to NO_DISCOUNT; the outcome is cached in the field.
   */
  public DiscountType getDiscountType() {
    requireLoaded();
    if (mDiscountType == null && getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isInvoiceTransaction()) {
      mDiscountType = ((InvoiceTransaction) getPersonalAccountEntry().getTransaction()).getDiscountType();
    }
    if (mDiscountType == null) {
      mDiscountType = DiscountType.NO_DISCOUNT;
    }
    return mDiscountType;
  }

  public void setDiscountType(final DiscountType discountType) {
    mDiscountType = discountType;
  }

  /**
   * Only placeholder allocation amounts are accepted. The matching element, by object id, is left
   * out of a new array; with no match the cached array stays as it was.
   */
  public void removePlaceholderAllocationAmount(final AllocationAmount placeholderAllocationAmount) {
    if (placeholderAllocationAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.PLACEHOLDER) {
      throw ExceptionMapper.makeApplicationException("This is no placeholder allocation");
    }
    List<AllocationAmount> allocationAmounts = new ArrayList<>();
    for (int i = 0; i < getAllocationAmounts().length; i++) {
      if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i], placeholderAllocationAmount)) {
        allocationAmounts.add(getAllocationAmounts()[i]);
      }
    }
    if (allocationAmounts.size() == getAllocationAmounts().length) {
      return;
    }
    AllocationAmount theAllocationAmounts[] = new AllocationAmount[allocationAmounts.size()];
    mAllocationAmounts = allocationAmounts.toArray(theAllocationAmounts);
  }

  /**
   * Appends the placeholder at the end of a new array one element longer; it does not look for an
   * existing copy first.
   */
  public void addPlaceholderAllocationAmount(final AllocationAmount placeholderAllocationAmount) {
    if (placeholderAllocationAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.PLACEHOLDER) {
      throw ExceptionMapper.makeApplicationException("This is no placeholder allocation");
    }
    AllocationAmount[] tempAllocationAmounts = new AllocationAmount[getAllocationAmounts().length + 1];
    for (int i = 0; i < getAllocationAmounts().length; i++) {
      tempAllocationAmounts[i] = getAllocationAmounts()[i];
    }
    tempAllocationAmounts[tempAllocationAmounts.length - 1] = placeholderAllocationAmount;
    mAllocationAmounts = tempAllocationAmounts;
  }

  /**
   * Adjusts the current status when an allocation amount is added or removed. Items with no
   * status, or with a bill of exchange status, are left alone.
   */
  private void adjustCurrentStatus(final AllocationAmount allocationAmount, final boolean isRemoveCase) throws BusinessDomainException {
    if (getCurrentStatus() == null || OpenItemStatusHelper.isBillOfExchangeStatus(getCurrentStatus().getStatusType())) {
      return;
    }
    // A new allocation amount always becomes one of the status's current allocations, so it is
    // counted below.
    if (allocationAmount.isNew()) {
      mCurrentStatus.addCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
    }
    // Existing amounts count only if the status already lists their allocation as current; all
    // others leave the status untouched.
    boolean isCurrentAllocation = allocationAmount.isNew();
    if (!isCurrentAllocation) {
      isCurrentAllocation = mCurrentStatus.isCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
    }
    if (isCurrentAllocation) {
      BigDecimal newBaseTotalAmout;
      if (isRemoveCase) {
        newBaseTotalAmout = BigDecimalMapper.ZERO;
        mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
      } else {
        newBaseTotalAmout = allocationAmount.getBaseTotalAmount();
      }
      // The change is the new base total minus the old one; removal counts the new total as zero.
      // Adding 100 where 0 was before gives +100, removing it gives −100.
      BigDecimal diffBaseTotalAmount = newBaseTotalAmout.subtract(allocationAmount.getBaseTotal_old());
      BigDecimal newTransferredAmount = null;
      BigDecimal theTransferAmount = null;
      boolean iscreditalloc = true;
      boolean doAdjust = true;
      // A positive change reduces the transferred amount, capped at what was transferred: +100
      // against 300 transferred leaves 200. A negative change raises it, capped at the payment
      // settlement: −100 against a settlement of 500 turns 300 into 400.
      if (diffBaseTotalAmount.signum() == 0) {
        doAdjust = false;
      } else if (diffBaseTotalAmount.signum() == 1) {
        if (diffBaseTotalAmount.compareTo(getCurrentStatus().getTransferredAmount()) > 0) {
          theTransferAmount = getCurrentStatus().getTransferredAmount();
        } else {
          theTransferAmount = diffBaseTotalAmount;
        }
        newTransferredAmount = getCurrentStatus().getTransferredAmount().subtract(theTransferAmount);
      } else {
        // Only this direction marks the transfer as a debit-side move: iscreditalloc becomes false
        // and is passed to the transfer manager.
        diffBaseTotalAmount = diffBaseTotalAmount.abs();
        if (diffBaseTotalAmount.compareTo(getCurrentStatus().getPaymentSettlement()) >= 0) {
          theTransferAmount = getCurrentStatus().getPaymentSettlement();
        } else {
          theTransferAmount = diffBaseTotalAmount;
        }
        newTransferredAmount = getCurrentStatus().getTransferredAmount().add(theTransferAmount);
        iscreditalloc = false;
      }
      if (doAdjust) {
        boolean doTransfer = false;
        OpenItemStatusType newStatusType;
        // Nothing left transferred means COMPLETELY_SETTLED; a transfer is made only if the status
        // was not already that.
        if (newTransferredAmount.signum() == 0) {
          if (mCurrentStatus.getStatusType() == OpenItemStatusType.COMPLETELY_SETTLED) {
            newStatusType = mCurrentStatus.getStatusType();
          } else {
            newStatusType = OpenItemStatusType.COMPLETELY_SETTLED;
            doTransfer = true;
          }
        } else {
          // Reaching the full payment settlement brings back the last payment status type and,
          // when adding, drops the allocation from the current list again.
          if (newTransferredAmount.compareTo(mCurrentStatus.getPaymentSettlement()) == 0) {
            newStatusType = mCurrentStatus.getLastPaymentStatusType();
            if (!isRemoveCase) {
              mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
            }
            doTransfer = true;
          } else {
            // Any other amount in between means PARTIALLY_SETTLED, unless the status is already
            // partially settled or unclear, which are kept.
            if (mCurrentStatus.getStatusType() == OpenItemStatusType.PARTIALLY_SETTLED || mCurrentStatus.getStatusType() == OpenItemStatusType.OUTSTANDING_AMOUNT_UNCLEAR) {
              newStatusType = mCurrentStatus.getStatusType();
            } else {
              newStatusType = OpenItemStatusType.PARTIALLY_SETTLED;
            }
            doTransfer = true;
          }
        }
        // The booking transfer runs only for invoice and credit note types, original or reposted;
        // for all others only the status fields change.
        if (doTransfer && checkForOpenAmountTransfer()) {
          OpenAmountTransferManager theTransferManager = new OpenAmountTransferManager(this);
          theTransferManager.transfer(allocationAmount.getOpenItemAllocation(), theTransferAmount, iscreditalloc);
        }
        mCurrentStatus.setStatusType(newStatusType);
        mCurrentStatus.setTransferredAmount(newTransferredAmount);
      }
    }
  }

    /**
     * Adds an allocation amount to this open item and updates its open amounts.
     */
    public void addToOpenItem(AllocationAmount allocAmount) throws BusinessDomainException {
        // The item must be saveable before its amounts move. Each allocation reduces the open
        // amounts, then the status, the allocated flag, the dates, the array and the allocation
        // number follow in that order, each step reading the state the step before has left.
        this.makeSaveable();

        // make OpenItemSecondaryCurrencyAmounts object
        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;

        // Secondary open amounts are worked out only when the allocation's finance setup has
        // parallel currencies; otherwise null is passed on and clears them.
        if (allocAmount.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                    BigDecimalMapper.subtract(this.getSeccurr1OpenAmount(), allocAmount.getSeccurr1TotalAmount()),
                    BigDecimalMapper.subtract(this.getSeccurr2OpenAmount(), allocAmount.getSeccurr2TotalAmount()),
                    BigDecimalMapper.subtract(this.getSeccurr3OpenAmount(), allocAmount.getSeccurr3TotalAmount()),
                    BigDecimalMapper.subtract(this.getSeccurr4OpenAmount(), allocAmount.getSeccurr4TotalAmount()),
                    allocAmount.getOpenItemAllocation().getFinanceSetup()
            );
        }

        // handle currency revaluation differently
        if (allocAmount.getOpenItemAllocation().isCurrencyRevaluation()) {
            // only update open amount in company currency and update status variable
            this.setBaseOpenAmount(this.getBaseOpenAmount().subtract(allocAmount.getBaseTotalAmount()), seccurrOpenAmounts, false);
            // The revaluation branch changes only the base and secondary open amounts, with the
            // checks off, and marks the item allocated; the entered amount, status, dates, array
            // and allocation number are left as they were.
            this.mIsAllocated = true;
            this.mUpdateByOpenItemAllocation = true;
            return;
        }

        // update open amounts
        BigDecimal newOpenAmount = this.getOpenAmount().subtract(allocAmount.getForeignTotalAmount());
        // Open 100 with base 200, hit by an allocation of 40 and base 80, leaves open 60 and base
        // 120; with a base original of 200 the item is then allocated.
        BigDecimal newBaseOpenAmount = this.getBaseOpenAmount().subtract(allocAmount.getBaseTotalAmount());

        // Both setters run their checks, so a remainder item that would go negative throws here,
        // before the status is touched.
        this.setOpenAmount(newOpenAmount);
        this.setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);

        // adjust OpenItemStatus
        this.adjustCurrentStatus(allocAmount, false);

        // Update open item status type and related time stamps
        this.adjustIsAllocated(allocAmount.getOpenItemAllocation().isReversalPayment(), false);
        // The completion dates are resolved only when the base open amount reaches zero; any other
        // balance clears them.
        if (this.getBaseOpenAmount().signum() == 0) {
            // The return value is discarded; the call only makes sure the allocation cache is
            // loaded before the date resolution reads this item's allocations.
            this.getAllocationAmounts();
            this.updateCompletedAndEffectiveDates(allocAmount, false);
        } else {
            this.clearCompletedAndEffectiveDates();
        }

        // An allocation amount that is already listed is not added again; only the allocation
        // number is recomputed, and the update flag is not set on this path.
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(this.getAllocationAmounts()[i], allocAmount)) {
                // AllocationAmount already exists
                this.adjustAllocationNumber(true);
                return;
            }
        }
        // add AllocationAmount to new array
        AllocationAmount[] newArray = new AllocationAmount[this.getAllocationAmounts().length + 1];
        // Copies into an array one element longer, leaving the old array as it was for anyone
        // still holding it.
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            newArray[i] = this.getAllocationAmounts()[i];
        }
        newArray[newArray.length - 1] = allocAmount;
        this.mAllocationAmounts = newArray;
        this.mUpdateByOpenItemAllocation = true;

        // The allocation number is recomputed only after the array holds the new amount, since
        // AllocationNumberManager reads this item.
        this.adjustAllocationNumber(true);
    }

    /**
     * Adds an amount to the foreign open amount and to the company currency open amount of this open item.
     * @param allocAmount The AllocationAmount to add the amounts from
     */
    public void addToOpenAmount(AllocationAmount allocAmount) {
        // Writes the fields directly with no checks, no protocol entry and no status or flag
        // changes, so callers must keep the allocated flag and status in step themselves.
        this.requireLoaded();
        this.mOpenAmount = this.mOpenAmount.add(allocAmount.getForeignTotalAmount());
        this.mBaseOpenAmount = this.mBaseOpenAmount.add(allocAmount.getBaseTotalAmount());

        // Secondary amounts move only under parallel currencies; otherwise they are left as they
        // were, unlike addToOpenItem, which clears them.
        if (allocAmount.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts =
                    OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                            BigDecimalMapper.add(this.mSeccurr1OpenAmount, allocAmount.getSeccurr1TotalAmount()),
                            BigDecimalMapper.add(this.mSeccurr2OpenAmount, allocAmount.getSeccurr2TotalAmount()),
                            BigDecimalMapper.add(this.mSeccurr3OpenAmount, allocAmount.getSeccurr3TotalAmount()),
                            BigDecimalMapper.add(this.mSeccurr4OpenAmount, allocAmount.getSeccurr4TotalAmount()),
                            allocAmount.getOpenItemAllocation().getFinanceSetup()
                    );
            this.mSeccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
            this.mSeccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
            this.mSeccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
            this.mSeccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
        }
    }

    /**
     * Removes an allocation amount from this open item and updates its open amounts.
     */
    public void removeFromOpenItem(AllocationAmount allocAmount) throws BusinessDomainException {
        // Mirror of addToOpenItem: the allocation's amounts are added back to the open amounts,
        // then the status, the allocated flag, the dates, the array and the allocation number are
        // updated.
        this.makeSaveable();

        // make OpenItemSecondaryCurrencyAmounts object
        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;

        if (allocAmount.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                    BigDecimalMapper.add(this.getSeccurr1OpenAmount(), allocAmount.getSeccurr1TotalAmount()),
                    BigDecimalMapper.add(this.getSeccurr2OpenAmount(), allocAmount.getSeccurr2TotalAmount()),
                    BigDecimalMapper.add(this.getSeccurr3OpenAmount(), allocAmount.getSeccurr3TotalAmount()),
                    BigDecimalMapper.add(this.getSeccurr4OpenAmount(), allocAmount.getSeccurr4TotalAmount()),
                    allocAmount.getOpenItemAllocation().getFinanceSetup()
            );
        }

        // Computed before the revaluation branch so that both paths use the same new base open
        // amount.
        BigDecimal newBaseOpenAmount = this.getBaseOpenAmount().add(allocAmount.getBaseTotalAmount());

        // handle currency revaluation differently
        if (allocAmount.getOpenItemAllocation().isCurrencyRevaluation()) {
            // only update the open amount in company currency and recalculate isAllocated
            this.setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts, false);
            // After a revaluation is taken back, the item counts as allocated only while its base
            // open amount still differs from its base original amount.
            this.mIsAllocated = !(newBaseOpenAmount.compareTo(this.getBaseOriginalAmount()) == 0);
            this.mUpdateByOpenItemAllocation = true;
            return;
        }

        // update base open amounts and calculate foreign open amounts
        this.setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);
        // Unlike addToOpenItem, the base amount is written before the entered amount here; both
        // setters run their checks.
        BigDecimal newOpenAmount = this.getOpenAmount().add(allocAmount.getForeignTotalAmount());
        this.setOpenAmount(newOpenAmount);

        // adjust OpenItemStatus
        this.adjustCurrentStatus(allocAmount, true);

        // Update open item status type and related time stamps
        this.adjustIsAllocated(allocAmount.getOpenItemAllocation().isReversalPayment(), true);
        // Dates are recomputed only when a return payment allocation is taken back and nothing is
        // open in base currency; every other removal clears them.
        if (allocAmount.getOpenItemAllocation().isReturnPayment() && this.getBaseOpenAmount().signum() == 0) {
            // Discards the result; it only ensures the allocation cache is loaded before the dates
            // are resolved.
            this.getAllocationAmounts();
            this.updateCompletedAndEffectiveDates(allocAmount, true);
        } else {
            this.clearCompletedAndEffectiveDates();
        }

        // add AllocationAmounts to a new list
        List<AllocationAmount> remainingList = new ArrayList<AllocationAmount>();
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            if (!PersistentObjectUtils.haveEqualObjectids(this.getAllocationAmounts()[i], allocAmount)) {
                remainingList.add(this.getAllocationAmounts()[i]);
            }
        }

        // When nothing was removed from the list, the method returns before the update flag and
        // the allocation number are touched.
        if (remainingList.size() == this.getAllocationAmounts().length) {
            // item did not exist already
            return;
        }

        // The array is rebuilt from the remaining list, so holders of the old array keep the old
        // contents.
        this.mAllocationAmounts = new AllocationAmount[remainingList.size()];
        remainingList.toArray(this.mAllocationAmounts);
        this.mUpdateByOpenItemAllocation = true;

        // Called with false so that AllocationNumberManager handles the removal case.
        this.adjustAllocationNumber(false);
    }

    /**
     * Both dates are cleared together; an open item with a balance should carry neither.
     */
    public void clearCompletedAndEffectiveDates() {
        // Set both dates in the same manner.
        this.setCompletedAllocationDate(null);
        this.setPaymentEffectiveDate(null);
    }

    /**
     * The completion date is resolved from the relevant allocations. The payment effective date is
     * set only when this item needs one and a completion date was found, and cleared otherwise.
     */
    private void updateCompletedAndEffectiveDates(AllocationAmount current, boolean isRemoveCase) {
        // Resolve the completed allocation date from the relevant allocations
        List<OpenItemAllocation> allocations = CompletedAllocationSelectionHelper.getRelevantAllocations(this, current, isRemoveCase);
        // CompletedAllocationSelectionHelper chooses which allocations count, depending on whether
        // this is a removal, and CompletedAllocationDateResolver picks the date from them.
        AllocationDate completedDate = CompletedAllocationDateResolver.resolve(allocations);
        this.setCompletedAllocationDate(completedDate);

        // Update the payment effective date, if the OI is paid
        if (this.requiresPaymentEffectiveDate() && completedDate != null && completedDate.getAllocationDate() != null) {
            // The effective date is taken from the same allocation list that gave the completion
            // date.
            Date paymentEffectiveDate = PaymentEffectiveDateFromInvoiceResolver.resolve(allocations);
            this.setPaymentEffectiveDate(paymentEffectiveDate);
        } else {
            // Make sure the date is cleared otherwise
            this.setPaymentEffectiveDate(null);
        }
    }

    /**
     * Flag that indicates whether this open item has been updated by an allocation.
     */
    public boolean isUpdateByOpenItemAllocation() {
        // Set only by paths that really changed allocation data; a duplicate add or a removal of
        // an unknown amount leaves it as it was.
        return this.mUpdateByOpenItemAllocation;
    }

    /**
     * Method to maintain allocation number.
     */
    private void adjustAllocationNumber(boolean addToAllocation) throws BusinessDomainException {
        // The number is taken from AllocationNumberManager, which reads this item and the flag,
        // and is written straight to the field without a protocol entry.
        mAllocationNumber = AllocationNumberManager.getAllocationNumber(this, addToAllocation);
    }

    private void adjustIsAllocated(boolean isReturnPayment, boolean isRemoveCase) throws BusinessDomainException {
        // Any difference between base open and base original means allocated. Equal amounts still
        // count as allocated when a reversal payment allocation is removed, and otherwise mean not
        // allocated.
        if (this.getBaseOpenAmount().compareTo(this.getBaseOriginalAmount()) != 0) {
            this.setIsAllocated(true);
        } else if (isReturnPayment && isRemoveCase) {
            this.setIsAllocated(true);
        } else {
            this.setIsAllocated(false);
        }

        // cover implicit down payments and down payment invoices
        if (this.isPaymentReceipt()) {
            // For payment receipts, an unpaid receipt that is not a down payment gets a
            // placeholder allocation if it has none, and a paid receipt loses any placeholder it
            // still has.
            OpenItemAllocation placeholderAllocation = this.getPlaceholderAllocation();
            if (!this.isAllocated()) { //open item not paid
                if (placeholderAllocation == null
                        && !this.isDownPayment()) { // an invoice and not allocated already
                    // Creation is left to OpenItemAllocationFactory; this method only decides when
                    // a placeholder is needed.
                    OpenItemAllocationFactory.createPlaceholderAllocation(this);
                }
            } else { // open item paid
                if (placeholderAllocation != null) { // a remaining placeholder allocation
                    placeholderAllocation.makeSaveable();
                    // The placeholder is made saveable before it is destroyed, as is done for all
                    // destroys in this class.
                    placeholderAllocation.destroy();
                }
            }
        }
    }

    /**
     * Zerlegung des Open-Items
     * lazy initialization: die Zerlegung wird nur dann aus der DB gelesen, wenn bereits eine existieren kann.
     */
    @Override
    public AllocationAmount[] getAllocationAmounts() {
        // Storage is read only for existing items that were allocated when loaded or are payment
        // receipts; every other case starts from an empty array. An item allocated after loading
        // keeps its in-memory array.
        this.requireLoaded();
        if (this.mAllocationAmounts == null) {
            if (!this.isNew() && (this.mIsAllocated_old || this.isPaymentReceipt())) {
                this.mAllocationAmounts = AllocationAmountPersistencyManager.getAllocationAmounts(this);
            }
            if (this.mAllocationAmounts == null) {
                this.mAllocationAmounts = new AllocationAmount[]{};
            }
        }
        return this.mAllocationAmounts;
    }

    /**
     * Update allocation amount within open item.
     *
     * @param allocationAmount The updated allocation amount
     */
    public void setAllocationAmount(AllocationAmount allocationAmount) {
        // Makes sure the cache exists, then swaps the element with the same object id; an unknown
        // amount changes nothing.
        this.getAllocationAmounts();
        for (int i = 0; i < this.mAllocationAmounts.length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(this.mAllocationAmounts[i], allocationAmount)) {
                this.mAllocationAmounts[i] = allocationAmount;
                return;
            }
        }
    }

    /**
     * Returns the placeholder allocation of this open item, if there is any.
     *
     * @return The placeholder allocation or null.
     */
    public OpenItemAllocation getPlaceholderAllocation() {
        // Returns the allocation of the first placeholder amount found; reading the list may
        // trigger the lazy load.
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            if (this.getAllocationAmounts()[i].getOpenItemAllocation().isPlaceholder()) {
                return this.getAllocationAmounts()[i].getOpenItemAllocation();
            }
        }
        // no such abomination exists
        return null;
    }

    public PersonalAccount getDunningLetterPersonalAccount() {
        return mDunningLetterPersonalAccount;
    }

    public void setDunningLetterPersonalAccount(PersonalAccount pa) {
        mDunningLetterPersonalAccount = pa;
    }

    public boolean getIsDunningLetterInvoice() {
        return mIsDunningLetterInvoice;
    }

    public void setIsDunningLetterInvoice(boolean isInvoice) {
        mIsDunningLetterInvoice = isInvoice;
    }

    /**
     * @return the payer
     */
    public PersonalAccount getPayer() {
        // Without an explicit payer the item's own personal account is returned, so the result is
        // null only if that account is too.
        if (mPayer == null) {
            return this.getPersonalAccount();
        }
        return mPayer;
    }

    /**
     * @param payer the payer to set
     */
    public void setPayer(PersonalAccount payer) {
        mPayer = payer;
    }

    /**
     * Method to get the payment session bank account
     */
    public PaymentSessionBankAccount getPaymentSessionBankAccount() {
        return mPaymentSessionBankAccount;
    }

    /**
     * Method to set the payment session bank account
     */
    public void setPaymentSessionBankAccount(PaymentSessionBankAccount paymentSessionBankAccount) {
        mPaymentSessionBankAccount = paymentSessionBankAccount;
    }

    /**
     * Method to set the execute date
     */
    public void setExecuteDate(Date executeDate) {
        mExecuteDate = executeDate;
    }

    /**
     * Method to get the execute date
     */
    public Date getExecuteDate() {
        return mExecuteDate;
    }

    public void setPaymentBankAddress(IPersonalAccountBankAddress bankAddress) {
        mPaymentBankAddress = bankAddress;
    }

    @Override
    public IPersonalAccountBankAddress getPaymentBankAddress() {
        return mPaymentBankAddress;
    }

    /**
     * @return the secondary currency open amounts with sign
     */
    public BigDecimal getSeccurr1OpenAmountWithSign() {
        // The secondary open and original amounts are signed by the debit flag like the entered
        // and base amounts; getOpenAmountSC and getAmountSC select among these eight getters.
        return this.getAmountWithSign(this.getSeccurr1OpenAmount());
    }

    public BigDecimal getSeccurr1OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr1OriginalAmount());
    }

    public BigDecimal getSeccurr2OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr2OpenAmount());
    }

    public BigDecimal getSeccurr2OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr2OriginalAmount());
    }

    public BigDecimal getSeccurr3OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr3OpenAmount());
    }

    public BigDecimal getSeccurr3OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr3OriginalAmount());
    }

    public BigDecimal getSeccurr4OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr4OpenAmount());
    }

    public BigDecimal getSeccurr4OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr4OriginalAmount());
    }

    /**
     * Return the provided amount with sign
     */
    private BigDecimal getAmountWithSign(BigDecimal amount) {
        // OpenItemHelper.makeAmountWithSign applies the direction from getIsDebit, so all signed
        // getters flip together when the debit side changes.
        return OpenItemHelper.makeAmountWithSign(amount, this.getIsDebit());
    }

    /**
     * @return the amount with sign
     */
    public BigDecimal getOriginalAmountWithSign() {
        return this.getAmountWithSign(this.getOriginalAmount());
    }

    public BigDecimal getBaseOriginalAmountWithSign() {
        return this.getAmountWithSign(this.getBaseOriginalAmount());
    }

    /**
     * @return the open amount with sign
     */
    public BigDecimal getOpenAmountWithSign() {
        return this.getAmountWithSign(this.getOpenAmount());
    }

    public BigDecimal getBaseOpenAmountWithSign() {
        return this.getAmountWithSign(this.getBaseOpenAmount());
    }

    public void checkOpenItem() throws BusinessDomainException {
        // Runs the same OpenItemValidator the constructors use, on the item's current data.
        this.validator.checkData(this);
    }

    public FinanceSetup getFinanceSetup_2() {
        // Loaded from the company once and then reused; setFinanceSetup can supply or replace it.
        if (this.mFinanceSetup == null) {
            this.mFinanceSetup = this.getCompany_2().getFinanceSetup();
        }
        return this.mFinanceSetup;
    }

    /**
     * @param financeSetup the financeSetup to set
     */
    public void setFinanceSetup(FinanceSetup financeSetup) {
        mFinanceSetup = financeSetup;
    }

    public boolean isGuideTaxSplit() {
        // True only for opening balance items that carry a tax rate in slot 1.
        return (this.getIsOpeningBalance() && getTaxRate() != null);
    }

    protected void check() throws BusinessDomainException {
        // Unfinished, recurring and bank-statement-posting items, and items whose personal account
        // uses a negotiated exchange rate, skip every check below.
        if (this.isUnfinished() || this.getIsRecurring() || this.getIsBankStatementPosting() || this.getPersonalAccount().getNegotiatedExchangeRate()) {
            // these open items are not checked here
            return;
        }
        // The general open amount checks come first, then the down payment pairing, then the
        // secondary currency rule.
        OpenItemHelper.checkOpenAmounts(this);

        // For down payments we need to check the base amounts too.

        if (this.isDownPayment() && this.isPaymentReceipt()) {
            // For a down payment receipt, entered and base DP open amounts must be zero together:
            // entered 0 with base 5 throws one error, entered 5 with base 0 throws the other. Both
            // texts list reference, account code, original amount and the two DP open amounts.
            if (this.getDownPaymentOpenAmount().signum() == 0 && this.getDownPaymentBaseOpenAmount().signum() != 0) {
                String errorValue = StringMapper.toString(this.getReferenceNumber()) + " / " +
                        StringMapper.toString(this.getPersonalAccount().getCode()) + " / " +
                        BigDecimalMapper.toString(this.getOriginalAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentOpenAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentBaseOpenAmount());
                throw OpenItemExceptionMapper.makeDownPaymentOpenAmountZeroDomainException(errorValue);
            }
            if (this.getDownPaymentOpenAmount().signum() != 0 && this.getDownPaymentBaseOpenAmount().signum() == 0) {
                String errorValue = StringMapper.toString(this.getReferenceNumber()) + " / " +
                        StringMapper.toString(this.getPersonalAccount().getCode()) + " / " +
                        BigDecimalMapper.toString(this.getOriginalAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentOpenAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentBaseOpenAmount());
                throw OpenItemExceptionMapper.makeDownPaymentOpenAmountNotZeroDomainException(errorValue);
            }
        }

        // OI paid -> the secondary currency open amounts have to be zero

        if (this.getSeccurr1OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            // An item with nothing open in base currency must have nothing open in any secondary
            // currency that holds a value; null secondary amounts are not checked.
            if (this.getSeccurr1OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC1 is not zero");
        }

        if (this.getSeccurr2OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr2OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC2 is not zero");
        }

        if (this.getSeccurr3OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr3OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC3 is not zero");
        }

        if (this.getSeccurr4OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr4OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC4 is not zero");
        }
    }

    /**
     * The persistency type comes from the entry or the constructor, and these two tests drive the
     * guards in load, save and delete.
     */
    public boolean getIsRecurring() {
        // transaction persistency type 1: recurring
        return this.mTransactionPersistencyType == 1;
    }

    public boolean getIsBankStatementPosting() {
        // transaction persistency type 2: bank statement posting
        return this.mTransactionPersistencyType == 2;
    }

    /**
     * Only these four types move booked amounts when their status changes; every other type
     * changes status data only.
     */
    private boolean checkForOpenAmountTransfer() {
        return getOpenItemType() == OpenItemType.CREDITNOTE ||
                getOpenItemType() == OpenItemType.INVOICE ||
                getOpenItemType() == OpenItemType.REPOSTED_CREDITNOTE ||
                getOpenItemType() == OpenItemType.REPOSTED_INVOICE;
    }

    /**
     * Set a new current OpenItemStatus in the OpenItem.
     *
     * @param statusType
     * @throws BusinessDomainException
     */
    public void setNewStatus(OpenItemStatusType statusType, GeneratePaymentRemittance paymentRemittance) throws BusinessDomainException {
        // The first group of statuses is set without any booking; the file and cheque statuses
        // need the remittance and its session's status setup; any other status is refused.
        this.makeSaveable();

        OpenItemCurrentStatus newStatus;

        switch (statusType) {
            case INCLUDED_IN_DIRECT_DEBIT_SESSION:
            case INCLUDED_IN_PAYMENT_SESSION:
            case FREE_FOR_COLLECTION:
            case FREE_FOR_PAYMENT:
                newStatus = new OpenItemCurrentStatus(statusType);
                break;
            case PAYMENT_FILE_CREATED:
            case CHECK_PRINTED:
            case FILE_FOR_COLLECTION_CREATED:
                // Determine whether the status change is allowed in the specified bank account
                GeneratePaymentSession session = paymentRemittance.getGeneratePayment().getGeneratePaymentSession_2();
                // The status definition is looked up for the remittance's bank account and the
                // requested type; a missing definition stops the change before anything is booked.
                OpenItemStatus openItemStatus = session.getOpenItemStatusManager().getOpenItemStatus(paymentRemittance.getGeneratePayment().getBankAccount_2(), statusType);
                if (openItemStatus == null) throw OpenItemExceptionMapper.makeOpenItemStatusMissingDomainException();

                // Check if the open item is an outgoing or incoming invoice and use it's accounting information, if necessary
                NLAccountCompanySetting accountOfTransfer = null;
                // For invoice and credit note types, the transfer manager books the transfer and
                // returns the account used, which the new status keeps; other types store null as
                // that account.
                if (this.checkForOpenAmountTransfer()) {
                    OpenAmountTransferManager manager = new OpenAmountTransferManager(this);
                    accountOfTransfer = manager.transfer(paymentRemittance, openItemStatus);
                }

                // The remittance's transferred amount is passed twice, once as the transferred
                // amount and once as the settlement, along with the status type as both the
                // current and the last payment type.
                newStatus = new OpenItemCurrentStatus(statusType, accountOfTransfer, paymentRemittance.getTransferredAmount(), statusType, paymentRemittance.getTransferredAmount());
                break;
            default:
                throw ExceptionMapper.makeApplicationException("OI-Status not allowed");
        }

        setCurrentStatus(newStatus);
    }

    public void resetStatus(GeneratePaymentRemittance paymentRemittance) throws BusinessDomainException {
        // With a status, a booked transfer is taken back first and then the status is cleared,
        // which also deletes its stored status allocation.
        requireLoaded();
        if (this.getCurrentStatus() != null) {
            makeSaveable();
            if (checkForOpenAmountTransfer()) {
                OpenAmountTransferManager manager = new OpenAmountTransferManager(this);
                manager.backTransfer(paymentRemittance);
            }
            setCurrentStatus(null);
        }
        // The payment session link and the in-processing flag are cleared even when there was no
        // status to reset, and neither change is recorded through protocol.
        this.mGeneratePaymentSession = null;
        this.mInProcessing = false;
    }

    public Map<String, TaxCode> getUsedTaxCodes() {
        // With an original entry, its transaction lists the codes; otherwise the remainder tax
        // code alone is used, or else the codes behind tax rate slots 1 to 5.
        PersonalAccountEntry originalPaEntry = getOriginalPaEntry();
        if (originalPaEntry != null) {
            return originalPaEntry.getTransaction().getUsedTaxCodes();
        } else {
            Map<String, TaxCode> usedTaxCodes = new HashMap<>();
            if (this.getRemainderTaxCode() != null) {
                usedTaxCodes.put(this.getRemainderTaxCode().getCode(), this.getRemainderTaxCode());
            } else {
                // The map is keyed by tax code, so two slots using the same code leave one entry:
                // rates in slots 1 and 3 with code A give a map of size 1.
                if (this.getTaxRate() != null) {
                    usedTaxCodes.put(this.getTaxRate().getTaxCode().getCode(), this.getTaxRate().getTaxCode());
                }
                if (this.getTaxRate2() != null) {
                    usedTaxCodes.put(this.getTaxRate2().getTaxCode().getCode(), this.getTaxRate2().getTaxCode());
                }
                if (this.getTaxRate3() != null) {
                    usedTaxCodes.put(this.getTaxRate3().getTaxCode().getCode(), this.getTaxRate3().getTaxCode());
                }
                if (this.getTaxRate4() != null) {
                    usedTaxCodes.put(this.getTaxRate4().getTaxCode().getCode(), this.getTaxRate4().getTaxCode());
                }
                if (this.getTaxRate5() != null) {
                    usedTaxCodes.put(this.getTaxRate5().getTaxCode().getCode(), this.getTaxRate5().getTaxCode());
                }
            }
            return usedTaxCodes;
        }
    }

    public TaxCode getUsedTaxCode() {
        // Priority order: the DP tax code, then the remainder code, then the code of a single
        // fixed rate in slot 1; split rates without the other two give null.
        if (this.getDownPaymentTaxCode() != null) {
            return this.getDownPaymentTaxCode();
        }
        if (this.getRemainderTaxCode() != null) {
            return this.getRemainderTaxCode();
        }
        if (this.getTaxRate() != null && this.getTaxRate2() == null) {
            return this.getTaxRate().getTaxCode();
        }

        return null;
    }

    public boolean getIsDebit() {
        requireLoaded();
        return mIsDebit;
    }

    private void setIsDebit(boolean isdebit) {

        // Private and without a protocol entry; callers set the debit side only through the
        // constructors or setOpenItemType with its debit argument.
        mIsDebit = isdebit;
    }


    public boolean getRemainderRelatedToOpenItem() {
        // True whenever a link to an original item exists, at any depth of the chain.
        return (getOriginalOpenItem_2() != null);
    }

    public PersonalAccountEntry getOriginalPaEntry() {
        // The item's own entry is used first, then the entry of the root item of its chain.
        PersonalAccountEntry paEntry = this.getPersonalAccountEntry();
        if (paEntry == null && this.getParentOpenItem() != null) {
            paEntry = this.getParentOpenItem().getPersonalAccountEntry();
        }
        return paEntry;
    }

    @Override
    public OpenItem getParentOpenItem() {
        requireLoaded();
        // Follows the original item links to the last one: A linked to B linked to C returns C,
        // and an item with no link returns null rather than itself.
        OpenItem parentOi = this.getOriginalOpenItem_2();
        if (parentOi != null) {
            boolean stop = false;
            do {
                if (parentOi.getOriginalOpenItem_2() == null) {
                    stop = true;
                } else {
                    parentOi = parentOi.getOriginalOpenItem_2();
                }
            } while (!stop);
        }

        return parentOi;
    }

    public void setOriginalOpenIten(OpenItem originalOpenItem) {
        // Sets the link without protocol or checks; getParentOpenItem and
        // getRemainderRelatedToOpenItem read it.
        this.mOriginalOpenItem = originalOpenItem;
    }

    public OpenItem getOriginalOpenItem_2() {
        requireLoaded();
        return mOriginalOpenItem;
    }

    public void setDownPaymentTaxData(NominalLedgerEntry[] downPaymentEntries, TaxCode downPaymentTaxCode) throws BusinessDomainException {
        // The tax code is set first, with its allocated and final-invoice checks, so a refused
        // code stops before any amount changes.
        this.setDownPaymentTaxCode(downPaymentTaxCode);

        BigDecimal downPaymentBaseTaxAmount = null;
        BigDecimal downPaymentTaxAmount = null;
        // Null or empty entries store null tax amounts.
        if (downPaymentEntries != null && downPaymentEntries.length > 0) {

            // Two entries: the absolute difference of their amounts is used
            if (downPaymentEntries.length == 2) {
                // With exactly two entries the absolute difference is used: base amounts 100 and
                // 119 give 19, and the entered amounts are treated the same way. Any other count
                // uses the first entry's amounts as they are.
                downPaymentBaseTaxAmount = downPaymentEntries[0].getBaseAmount().subtract(downPaymentEntries[1].getBaseAmount());
                downPaymentBaseTaxAmount = downPaymentBaseTaxAmount.abs();
                downPaymentTaxAmount = downPaymentEntries[0].getEnteredAmount().subtract(downPaymentEntries[1].getEnteredAmount());
                downPaymentTaxAmount = downPaymentTaxAmount.abs();
            } else {
                downPaymentBaseTaxAmount = downPaymentEntries[0].getBaseAmount();
                downPaymentTaxAmount = downPaymentEntries[0].getEnteredAmount();
            }
        }
        this.setDownPaymentBaseTaxAmount(downPaymentBaseTaxAmount);
        this.setDownPaymentTaxAmount(downPaymentTaxAmount);
    }

    public void copyDataFromTransaction() throws BusinessDomainException {
        // Without an entry there is no transaction to copy from and the item is left as it is.
        if (getPersonalAccountEntry() == null) {
            return;
        }

        // The order matters: personal account and dates come before the rates and the input tax,
        // and the tax reset comes before the invoice branch that may set tax data again.
        NominalTransactionBase transaction = getPersonalAccountEntry().getTransaction();
        setPersonalAccount(getPersonalAccountEntry().getPersonalAccount());
        setSequenceNumber(transaction.getSequenceNumber());
        setIsUnfinished(transaction.getIsUnfinished());
        setDocumentDate(transaction.getDocumentDate());
        setTransactionDate(transaction.getTransactionDate());
        setTransactionType(transaction.getTransactionType());
        // Cancellations keep the transaction's document category; other items take the category
        // from getDocumentCategory_New.
        if (isCancellation()) {
            setDocumentCategory(transaction.getDocumentCategory());
        } else {
            setDocumentCategory(transaction.getDocumentCategory_New());
        }
        setTaxDate(transaction.getTaxDate());
        // For cheque deposits, bank account, value date, reference number and process id come from
        // the deposit data of the entry; without that data both the reference number and the
        // process id are cleared.
        if (transaction.isChequeDepositTransaction()) {
            setBankAccount(((ChequeDepositTransaction) transaction).getBankAccountEntry().getBankAccount());
            setValueDate(transaction.getValueDate());
            ChequeDepositData chequeDepositData = getPersonalAccountEntry().getChequeDepositData();
            if (chequeDepositData != null) {
                setReferenceNumber(chequeDepositData.getReferenceNumber());
                setProcessID(chequeDepositData.getProcessId());
            } else {
                setReferenceNumber(null);
                setProcessID(null);
            }
        } else {
            setReferenceNumber(transaction.getReferenceNumber());
            // Cash transactions use the entry's down payment process id when the item is a down
            // payment or the transaction spans several accounts; in every other case the
            // transaction's process id is used.
            if (transaction.isCashTransaction() && (isDownPayment() || ((CashTransaction) transaction).isSeveralAccounts())) {
                setProcessID(getPersonalAccountEntry().getDownPaymentProcessId());
            } else {
                setProcessID(transaction.getProcessId());
            }
        }
        // The conversion rate goes through the full checks, so a transaction without a valid rate
        // stops the copy here.
        setConversionRate(transaction.getConversionRate());
        setEnteredCurrency(transaction.getEnteredCurrency());
        setSeccurr1ConversionRate(transaction.getSeccurr1ConversionRate());
        setSeccurr2ConversionRate(transaction.getSeccurr2ConversionRate());
        setSeccurr3ConversionRate(transaction.getSeccurr3ConversionRate());
        setSeccurr4ConversionRate(transaction.getSeccurr4ConversionRate());
        setFinancialYear(transaction.getFinancialYear());
        setDocumentType(transaction.getDocumentType());
        setIsCorrection(transaction.getIsCorrection());
        // Non-cancellation items lose any copied tax rate and amounts here; only the single-item
        // invoice case below restores them.
        if (!isCancellation()) {
            setTaxRate(null);
            setTaxAmount(null);
            setBaseTaxAmount(null);
        }
        // Down payments take the input tax flag from the entry, all others from the transaction.
        if (isDownPayment()) {
            setIsInputTax(getPersonalAccountEntry().getDownPaymentInputTax());
        } else {
            setIsInputTax(transaction.getIsInputTax());
        }

        // Invoices also pass on discount type, contra account and the KSeF data; cancellations
        // keep the tax data they already have.
        if (transaction.isInvoiceTransaction()) {
            setDiscountType(((InvoiceTransaction) transaction).getDiscountType());
            setContraNLAccount(getPersonalAccountEntry().getContraNLAccount());
            setKsefNumber(((InvoiceTransaction) transaction).getKsefNumber());
            setKsefNumberType(((InvoiceTransaction) transaction).getKsefNumberType());
            // Tax data is copied only when this is the entry's only open item and not a down
            // payment, and the totals are stored as absolute values.
            if (!isCancellation() && getPersonalAccountEntry() != null && getPersonalAccountEntry().getOpenItems().length == 1 && !isDownPayment()) {
                setTaxRate(transaction.getFixedTaxRate());
                if (((InvoiceTransaction) transaction).getTaxTotal() != null) {
                    setTaxAmount(((InvoiceTransaction) transaction).getTaxTotal().abs());
                }
                if (((InvoiceTransaction) transaction).getBaseTaxTotal() != null) {
                    setBaseTaxAmount(((InvoiceTransaction) transaction).getBaseTaxTotal().abs());
                }
            }
        }
        // Cash transactions also supply bank account and value date, as cheque deposits do above.
        if (transaction.isCashTransaction()) {
            setBankAccount(((CashTransaction) transaction).getBankAccountEntry().getBankAccount());
            setValueDate(transaction.getValueDate());
        }
        
        // A cost unit is set only for invoice transactions that are not cancellations and not down
        // payments, when construction work costing applies to the entry's personal account.
        if (!isCancellation() && !getPersonalAccountEntry().getIsDownPayment() && transaction.getFinanceSetup().getCostingForConstructionWork(getPersonalAccountEntry().getPersonalAccount())
                && transaction.isInvoiceTransaction()) {
            ICostUnit costUnit = ConstructionProjectHelper.getCostUnit(transaction);
            setCostUnit(costUnit);
        }
    }

    public Date getInterestCalculationDate() {
        requireLoaded();
        return mInterestCalculationDate;
    }

    public void setInterestCalculationDate(Date date) {
        mInterestCalculationDate = date;

    }

    public void setOriginalTaxAmountsInBaseCurrency() {
        // Splits the transaction's tax entries onto this item in proportion to its base share,
        // writing the fields directly with no protocol entries. Entries past the fifth are
        // ignored.
        if (getPersonalAccountEntry() != null) {
            NominalTaxEntry[] nlTaxEntries = getPersonalAccountEntry().getTransaction().getTaxEntries();
            BigDecimal orgBaseAmount = getPersonalAccountEntry().getTransaction().getBaseTotal();
            // Share in percent: base original 250 of a transaction base total of 1000 gives 25,
            // rounded HALF_UP at the product's scale.
            BigDecimal oiPercentage = BigDecimalMapper.HUNDRED.multiply(mBaseOriginalAmount).divide(orgBaseAmount, RoundingMode.HALF_UP);
            if (nlTaxEntries.length > 0) {
                // Debit tax entries are stored negated; a tax amount of 190 at a share of 25
                // becomes 190 × 25 / 100 = 47.50, rounded HALF_UP to two places. Zero or null
                // amounts are not scaled.
                mTaxAmount = nlTaxEntries[0].getIsDebit() ? nlTaxEntries[0].getAmount().negate() : nlTaxEntries[0].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount)) {
                    mTaxAmount = mTaxAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount = nlTaxEntries[0].getIsDebit() ? nlTaxEntries[0].getBaseNetAmount().negate() : nlTaxEntries[0].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount)) {
                    mNetAmount = mNetAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                // The tax rate id is taken from the entry, replacing whatever slot 1 held before.
                mTaxRateOID = nlTaxEntries[0].getTaxRate().getObjectid();
            }
            // Slots 2 to 5 are filled from entries 2 to 5 in the same way, only when the
            // transaction has that many tax entries.
            if (nlTaxEntries.length > 1) {
                mTaxAmount2 = nlTaxEntries[1].getIsDebit() ? nlTaxEntries[1].getAmount().negate() : nlTaxEntries[1].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount2)) {
                    mTaxAmount2 = mTaxAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount2 = nlTaxEntries[1].getIsDebit() ? nlTaxEntries[1].getBaseNetAmount().negate() : nlTaxEntries[1].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount2)) {
                    mNetAmount2 = mNetAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate2OID = nlTaxEntries[1].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 2) {
                mTaxAmount3 = nlTaxEntries[2].getIsDebit() ? nlTaxEntries[2].getAmount().negate() : nlTaxEntries[2].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount3)) {
                    mTaxAmount3 = mTaxAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount3 = nlTaxEntries[2].getIsDebit() ? nlTaxEntries[2].getBaseNetAmount().negate() : nlTaxEntries[2].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount3)) {
                    mNetAmount3 = mNetAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate3OID = nlTaxEntries[2].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 3) {
                mTaxAmount4 = nlTaxEntries[3].getIsDebit() ? nlTaxEntries[3].getAmount().negate() : nlTaxEntries[3].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount4)) {
                    mTaxAmount4 = mTaxAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount4 = nlTaxEntries[3].getIsDebit() ? nlTaxEntries[3].getBaseNetAmount().negate() : nlTaxEntries[3].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount4)) {
                    mNetAmount4 = mNetAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate4OID = nlTaxEntries[3].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 4) {
                mTaxAmount5 = nlTaxEntries[4].getIsDebit() ? nlTaxEntries[4].getAmount().negate() : nlTaxEntries[4].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount5)) {
                    mTaxAmount5 = mTaxAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount5 = nlTaxEntries[4].getIsDebit() ? nlTaxEntries[4].getBaseNetAmount().negate() : nlTaxEntries[4].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount5)) {
                    mNetAmount5 = mNetAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate5OID = nlTaxEntries[4].getTaxRate().getObjectid();
            }
        }
    }

    /**
     * The secondary amount getters return the raw stored values; the WithSign variants apply the
     * debit direction.
     */
    public BigDecimal getSeccurr1OriginalAmount() {
        requireLoaded();
        return mSeccurr1OriginalAmount;
    }

    public BigDecimal getSeccurr1OpenAmount() {
        requireLoaded();
        return mSeccurr1OpenAmount;
    }

    public BigDecimal getSeccurr2OriginalAmount() {
        requireLoaded();
        return mSeccurr2OriginalAmount;
    }

    public BigDecimal getSeccurr2OpenAmount() {
        requireLoaded();
        return mSeccurr2OpenAmount;
    }

    public BigDecimal getSeccurr3OriginalAmount() {
        requireLoaded();
        return mSeccurr3OriginalAmount;
    }

    public BigDecimal getSeccurr3OpenAmount() {
        requireLoaded();
        return mSeccurr3OpenAmount;
    }

    public BigDecimal getSeccurr4OriginalAmount() {
        requireLoaded();
        return mSeccurr4OriginalAmount;
    }

    public BigDecimal getSeccurr4OpenAmount() {
        requireLoaded();
        return mSeccurr4OpenAmount;
    }

    public ConversionRate getSeccurr1ConversionRate() {
        requireLoaded();
        return mSeccurr1ConversionRate;
    }

    /**
     * The secondary rate setters are private and skip checks and protocol; they are fed by the
     * copy paths, copyDataFromTransaction and setSeccurrConversionRates.
     */
    private void setSeccurr1ConversionRate(ConversionRate rate) {

        mSeccurr1ConversionRate = rate;
    }

    public ConversionRate getSeccurr2ConversionRate() {
        requireLoaded();
        return mSeccurr2ConversionRate;
    }

    private void setSeccurr2ConversionRate(ConversionRate rate) {

        this.mSeccurr2ConversionRate = rate;
    }

    public ConversionRate getSeccurr3ConversionRate() {
        requireLoaded();
        return mSeccurr3ConversionRate;
    }

    private void setSeccurr3ConversionRate(ConversionRate rate) {

        mSeccurr3ConversionRate = rate;
    }

    public ConversionRate getSeccurr4ConversionRate() {
        requireLoaded();
        return mSeccurr4ConversionRate;
    }

    private void setSeccurr4ConversionRate(ConversionRate rate) {

        this.mSeccurr4ConversionRate = rate;
    }

    /**
     * Return conversion rate, based on given CurrencyType
     */
    public ConversionRate getConversionRate(CurrencyType currencyType) {
        // The rates are handed to ConversionRateMap.makeRate, with getNewConversionRate in the
        // entered currency position, so a flagged new rate replaces the stored one there.
        return ConversionRateMap.makeRate(
                currencyType, getNewConversionRate(), getSeccurr1ConversionRate(), getSeccurr2ConversionRate(),
                getSeccurr3ConversionRate(), getSeccurr4ConversionRate());
    }

    public Map<ICurrency, ConversionRate> getSeccurrConversionRateMap() {
        // Built once per instance from the rates at that time; later rate changes are not seen
        // unless setSeccurrConversionRateMap replaces the map.
        if (mSeccurrConversionRateMap == null) {
            mSeccurrConversionRateMap = makeSeccurrConversionRateMap(getFinanceSetup_2());
        }
        return mSeccurrConversionRateMap;
    }

    public void setSeccurrConversionRateMap(Map<ICurrency, ConversionRate> rateMap) {
        mSeccurrConversionRateMap = rateMap;
    }

    private Map<ICurrency, ConversionRate> makeSeccurrConversionRateMap(FinanceSetup setup) {
        Map<ICurrency, ConversionRate> map = new HashMap<>();

        // Only secondary currencies configured in the finance setup get an entry, and the entry
        // may hold a null rate if the item has none for that slot.
        if (setup.getSeccurrency1() != null) {
            ConversionRate seccurr1rate = this.getSeccurr1ConversionRate();
            map.put(setup.getSeccurrency1(), seccurr1rate);
        }
        if (setup.getSeccurrency2() != null) {
            ConversionRate seccurr2rate = this.getSeccurr2ConversionRate();
            map.put(setup.getSeccurrency2(), seccurr2rate);
        }
        if (setup.getSeccurrency3() != null) {
            ConversionRate seccurr3rate = this.getSeccurr3ConversionRate();
            map.put(setup.getSeccurrency3(), seccurr3rate);
        }
        if (setup.getSeccurrency4() != null) {
            ConversionRate seccurr4rate = this.getSeccurr4ConversionRate();
            map.put(setup.getSeccurrency4(), seccurr4rate);
        }
        return map;
    }

  public void setSeccurrConversionRates(OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
    // A null holder leaves all four rates as they are, unlike the amount setters, which clear
    // them.
    if (seccurrAmounts != null) {
      setSeccurr1ConversionRate(seccurrAmounts.mSeccurr1ConversionRate);
      setSeccurr2ConversionRate(seccurrAmounts.mSeccurr2ConversionRate);
      setSeccurr3ConversionRate(seccurrAmounts.mSeccurr3ConversionRate);
      setSeccurr4ConversionRate(seccurrAmounts.mSeccurr4ConversionRate);
    }
  }

  public boolean getInProcessing() {
    requireLoaded();
    return mInProcessing;
  }

  public void setInProcessing(boolean inProcessing) {
    mInProcessing = inProcessing;
  }

  public boolean getNegotiatedExchangeRate(CurrencyType currencyType) {

    // Only the base currency consults the personal account's negotiated exchange rate; every other
    // currency type returns false.
    if (currencyType == CurrencyType.BASE_CURRENCY) {
      return getPersonalAccount().getNegotiatedExchangeRate();
    }
    return false;
  }

  public OpenItem getOpenItem() {
    // Lets code that holds this item through an interface get the concrete OpenItem.
    return this;
  }

  @Override
  public AccountCleanupSession getAccountCleanupSession() {
    requireLoaded();
    return mAccountCleanupSession;
  }

  public boolean isCreatedByTransfer() {
    requireLoaded();
    return mIsCreatedByTransfer;
  }

  public void setIsCreatedByTransfer(boolean isCreatedByTransfer) {
    mIsCreatedByTransfer = isCreatedByTransfer;
  }

  public void setDunningOpenItemForReplace(OpenItem openItem) {
    mDunningOpenItemForReplace = openItem;
  }

  public OpenItem getDunningOpenItemForReplace() {
    return mDunningOpenItemForReplace;
  }

  public boolean getAssignedToFinalInvoice() throws BusinessDomainException {
    // Computed once per instance: only existing DP requests with final invoices allowed in the
    // finance setup ask storage; every other item is cached as false.
    if (!mAssignedToFinalInvoiceCalculated) {
      mAssignedToFinalInvoiceCalculated = true;

      if (!isNew() && isDownPaymentRequest() && getFinanceSetup_2().getFinalInvoiceWithDownPaymentRequest()) {
        mAssignedToFinalInvoice = DownPaymentRequestOpenItemPersistencyManager.assignedToFinalInvoice(this);
      }
    }
    return mAssignedToFinalInvoice;
  }

  public IAccount getAccount() {
    return getPersonalAccount();
  }

  /**
   * Always returns null for an Open Item.
   */
  public NLAccountOpenItem getNLAccountOpenItem() {
    return null;
  }

  /**
   * Returns true when Personal Account Adjustments are exist and is applied to Open Item.
   */
  public boolean getHasPersonalAccountAdjustments() {
    // Only allocated items are searched, and the search stops at the first allocation amount that
    // has adjustment transactions.
    boolean result = false;
    if (isAllocated()) {
      AllocationAmount[] aas = getAllocationAmounts();
      if (aas != null) {
        for (AllocationAmount aa : aas) {
          if (!aa.getAdjustmentTransactions().isEmpty()) {
            result = true;
            break;
          }
        }
      }
    }

    return result;
  }

  private boolean isKronospanPL() {
    // Computed once per instance from the personal account's company jurisdiction being PL and an
    // ISoftware flag; the cached value steers setTaxDate and checkDiscounForUpdate.
    if (!mIsKronospanPLCalculated) {
      mIsKronospanPL = getPersonalAccount().getAccountingCompany().getJurisdictionType() == JurisdictionType.PL
          && ISoftware.isKronospan();
      mIsKronospanPLCalculated = true;
    }
    return mIsKronospanPL;
  }

  public void setIsReturnPayment(boolean isReturnPayment) {
    mIsReturnPayment = isReturnPayment;
  }

  /**
   * Determine if open item relates to return payment. Return payment (Pl: zwrot zaliczki), when direction is contrary,
   * than indicated is personal account entry
   */
  public boolean getIsReturnPayment() {
    requireLoaded();
    return mIsReturnPayment;
  }

  /**
   * Returns customer supplier address, oneoff or account address.
   */
  @Override
  public CustSupAddress getCustSupAddress() {
    CustSupAddress result;
    // One-off personal accounts use the item's own address; all others use the account's address.
    if (getPersonalAccount().getOneOffAccount()) {
      result = getOneOffAccountAddress();
    } else {
      result = getPersonalAccount().getAddress();
    }
    return result;
  }

  public IAllocationBase getCreationOpenItemAllocation() {
    // Only remainder items that are not opening balances have a creating allocation to look up;
    // all others get null.
    if (!getIsOpeningBalance() && isRemainder()) {
      return OpenItemAllocationRemainderPersistencyManager.getOpenItemAllocation(this);
    }
    return null;
  }

  public SequenceNo getSequenceNoForAllocation() throws BusinessDomainException {
    // Read through getFinanceSetup_2, so the cached finance setup decides which sequence is used.
    return getFinanceSetup_2().getSequenceNoForAllocation();
  }

  public void addToOpenItem(final DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
    // Down payment request allocation amounts are applied by DownPaymentRequestAllocationHelper
    // rather than by the open amount logic of this class.
    DownPaymentRequestAllocationHelper.addToOpenItem(this, aa);
  }

  public void removeFromOpenItem(final DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
    DownPaymentRequestAllocationHelper.removeFromOpenItem(this, aa);
  }


  private void checkIfProcessedForUpdate() throws BusinessDomainException {
    // Processing rules are delegated to OpenItemValidator, and every setter that calls this throws
    // whatever the validator throws.
    validator.checkIfProcessedForUpdate(this);
  }

  private boolean changedDiscount(IOpenItemDiscount oldDiscount, IOpenItemDiscount newDiscount) {
    // New items never count as changed. Otherwise adding or dropping a discount counts, and so
    // does a different percent by compareTo, so 2 and 2.00 are equal and other discount fields are
    // ignored.
    if (!isNew()) {
      return (newDiscount == null && oldDiscount != null) ||
          (newDiscount != null && oldDiscount == null) ||
          (newDiscount != null && oldDiscount != null
              && newDiscount.getPercent().compareTo(oldDiscount.getPercent()) != 0);
    }
    return false;
  }

  private boolean changedAmount(final BigDecimal amountOld, final BigDecimal amountNew) {
    // Always false for new items, so every "changed amount" guard in this class applies only to
    // stored items; TransactionHelper.isEqual decides the comparison.
    if (!isNew()) {
      return !TransactionHelper.isEqual(amountOld, amountNew);
    }
    return false;
  }

  private void checkDiscounForUpdate() throws BusinessDomainException {
    // Allocated items refuse discount changes, except in the PL-jurisdiction case handled through
    // the cached check, where only adjustment transactions block them.
    if (isAllocated()) {
      if (!isKronospanPL()) {
        throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
      } else if (getHasPersonalAccountAdjustments()) {
        throw TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException();
      }
    }
    // An attached bank statement posting session is checked before a payment session, so with both
    // attached the bank statement error is the one thrown.
    if (getBankStatementPostingSession() != null) {
      throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseBankStatementSessionDomainException();
    } else if (getGeneratePaymentSession() != null) {
      throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
    }
  }

  public DownPaymentRequestAllocationAmount[] getDownPaymentRequestAllocationAmounts() {
    // New items never read storage and start from an empty array; the result is cached for later
    // calls.
    if (mDownPaymentRequestAllocationAmounts == null) {
      if (!isNew()) {
        mDownPaymentRequestAllocationAmounts =
            DownPaymentRequestAllocationAmountPersistencyManager.getDownPaymentRequestAllocationAmounts(this);
      }
      if (mDownPaymentRequestAllocationAmounts == null) {
        mDownPaymentRequestAllocationAmounts = new DownPaymentRequestAllocationAmount[0];
      }
    }
    return mDownPaymentRequestAllocationAmounts;
  }

  public boolean getIsDownPaymentRequestAllocated() {
    requireLoaded();
    return mIsDownPaymentRequestAllocated;
  }

  public void setIsDownPaymentRequestAllocated(boolean b) {
    mIsDownPaymentRequestAllocated = b;
  }

  public BigDecimal getDownPaymentBaseAmount() {
    requireLoaded();
    return mDownPaymentBaseAmount;
  }

  public void setDownPaymentBaseAmount(BigDecimal amount) {
    mDownPaymentBaseAmount = amount;
  }

  public BigDecimal getDownPaymentOpenAmount() {
    requireLoaded();
    return mDownPaymentOpenAmount;
  }

  public void setDownPaymentOpenAmount(BigDecimal openAmount) {
    mDownPaymentOpenAmount = openAmount;
  }

  public BigDecimal getDownPaymentBaseOpenAmount() {
    requireLoaded();
    return mDownPaymentBaseOpenAmount;
  }

  public void setDownPaymentBaseOpenAmount(BigDecimal openAmount) {
    mDownPaymentBaseOpenAmount = openAmount;
  }

  public boolean getIsProcessingInRepostingPersonalAccount() {
    // Computed once per instance: items not in processing are cached as false without a lookup.
    if (!mIsProcessingInRepostingPersonalAccountCalculated) {
      if (getInProcessing()) {
        mIsProcessingInRepostingPersonalAccount =
            PersonalAccountRepostingOpenItemPersistencyManager.isInProcessing(getObjectid());
      } else {
        mIsProcessingInRepostingPersonalAccount = false;
      }
      mIsProcessingInRepostingPersonalAccountCalculated = true;
    }
    return mIsProcessingInRepostingPersonalAccount;
  }

  public ICostUnit getCostUnit() {
    requireLoaded();
    return mCostUnit;
  }

  public void setCostUnit(ICostUnit costUnit) throws BusinessDomainException {
    setCostUnit(costUnit, true);
  }

  /**
   * Set CostUnit
   *
   * @param checkIfAllocated flag: false - will not check is allocated Open Item
   */
  public void setCostUnit(ICostUnit costUnit, boolean checkIfAllocated) throws BusinessDomainException {
    // Only a real change on an existing item is checked: the allocated check when requested, then
    // an attached payment session. There is no protocol entry.
    if (!isNew() && PersistentObjectUtils.objectChanged(getCostUnit(), costUnit)) {
      if (checkIfAllocated) {
        validator.checkIfAllocated(this, OpenItemOperationType.UPDATE);
      }
      if (getGeneratePaymentSession() != null) {
        throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
      }
    }
    mCostUnit = costUnit;
  }

  public PurchaseInvoiceRegisterStatus getPurchaseInvoiceRegisterStatus() {
    requireLoaded();
    return mPurchaseInvoiceRegisterStatus;
  }

  public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {
    mPurchaseInvoiceRegisterStatus = purchaseInvoiceRegisterStatus;
  }

  public BigDecimal getOpenAmountSC(CurrencyType secondaryCurrencyType) {
    // Only the four secondary currency types are accepted; any other type throws
    // IllegalArgumentException with a text from TextFactory.
    switch (secondaryCurrencyType) {
      case SECONDARY_CURRENCY_1:
        return getSeccurr1OpenAmountWithSign();
      case SECONDARY_CURRENCY_2:
        return getSeccurr2OpenAmountWithSign();
      case SECONDARY_CURRENCY_3:
        return getSeccurr3OpenAmountWithSign();
      case SECONDARY_CURRENCY_4:
        return getSeccurr4OpenAmountWithSign();
      default:
        throw new IllegalArgumentException(
            TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
    }
  }

  public BigDecimal getAmountSC(CurrencyType secondaryCurrencyType) {
    switch (secondaryCurrencyType) {
      case SECONDARY_CURRENCY_1:
        return getSeccurr1OriginalAmountWithSign();
      case SECONDARY_CURRENCY_2:
        return getSeccurr2OriginalAmountWithSign();
      case SECONDARY_CURRENCY_3:
        return getSeccurr3OriginalAmountWithSign();
      case SECONDARY_CURRENCY_4:
        return getSeccurr4OriginalAmountWithSign();
      default:
        throw new IllegalArgumentException(
            TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
    }
  }

  public boolean isInZ4List() {
    // New items are cached as false without a lookup; existing items ask
    // Z4PaymentPersistencyManager once.
    if (isInZ4List == null) {
      isInZ4List = !isNew() && Z4PaymentPersistencyManager.isInZ4List(this);
    }

    return isInZ4List;
  }

  public Date getPaymentEffectiveDate() {
    requireLoaded();
    return paymentEffectiveDate;
  }

  public void setPaymentEffectiveDate(Date paymentEffectiveDate) {
    this.paymentEffectiveDate = paymentEffectiveDate;
  }

  public boolean requiresPaymentEffectiveDate() {
    // Needed only for items that are not payment receipts, have an entry, and whose entry says it
    // needs an effective date.
    return !isPaymentReceipt()
        && getPersonalAccountEntry() != null
        && getPersonalAccountEntry().requiresPaymentEffectiveDate();
  }

  public void setDunningLetterSession(DunningLetterSession session) {
    // Stores the session with no protocol entry; setReminderStatus and setDunningData then behave
    // differently once a session is present.
    mDunningLetterSession = session;
  }

  /**
   * @return ksef number
   */
  public String getKsefNumber() {
    requireLoaded();

    return ksefNumber;
  }

  /**
   * @param ksefNumber ksef number
   */
  public void setKsefNumber(final String ksefNumber) {
    // Plain assignment with no checks or protocol; copyDataFromTransaction and setData are the
    // paths that fill it.
    this.ksefNumber = ksefNumber;
  }

  /**
   * @return ksef number type
   */
  public KsefNumberType getKsefNumberType() {
    requireLoaded();

    return ksefNumberType;
  }

  /**
   * @param ksefNumberType ksef number type
   */
  public void setKsefNumberType(final KsefNumberType ksefNumberType) {
    this.ksefNumberType = ksefNumberType;
  }
	
}
