package com.dravodor.accounting.domain.openitem;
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
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationManager;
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
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationHelper;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationRemainderPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DownPaymentRequestOpenItemPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.KsefNumberType;
import com.dravodor.accounting.domain.nominaltransactionbase.ChequeDepositData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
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
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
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
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both the IOpenItem and IPaymentOpenItem views are served by this one object, so code working
 * through either interface reads and changes the same fields. load, saveImpl, deleteImpl,
 * destroyImpl, lastExecuteImpl and check are overrides of the PersistentObject hooks. Each
 * constructor but one passes PRIORITY to the superclass; the CancellationContext constructor
 * passes the literal 6.
 */
public class OpenItem extends PersistentObject implements IOpenItem , IPaymentOpenItem {

	/**
     * Java class name string
     */
    public static final String CLASSNAME = OpenItem.class.getName();

    /**
     * Class priority, passed to the PersistentObject constructor
     */
    public static final int PRIORITY = 6;

    /**
     * Owning accounting company. The creating and cancelling constructors set it, or setData does.
     * getFinanceSetup reads it to find the finance setup when setFinanceSetup has supplied none,
     * and getSequenceNoForAllocation then reads that finance setup.
     */
    private AccountingCompany mCompany ;

    /**
     * Source entry of the transaction that produced the item; it is null for items built from a
     * CancellationContext. In two constructors it supplies the transaction persistency type and
     * the debit side. It is also the source of everything copyDataFromTransaction copies, and
     * getPersonalAccount, getDiscountType, isCheque and requiresPaymentEffectiveDate read through
     * it.
     */
    private PersonalAccountEntry mPersonalAccountEntry ; // defines foreign
    /**
     * Cached account. When it is null, getPersonalAccount fills it from the entry on first read.
     * Items built without an entry must therefore get it through setPersonalAccount or setData
     * before anything reads the company through it.
     */
    private PersonalAccount mPersonalAccount; // buffer

    // internal Reference
    // number/Processid/Sequence number
    private String mReferenceNumber;
    /**
     * Sequence number of the source transaction. On a saved item, setSequenceNumber refuses a
     * changed value while a personal account reposting run is processing the item; no other
     * session is checked for it.
     */
    private String mSequenceNumber;
    /**
     * Process id. Down payment requests must always have one. On a saved item a changed value is
     * refused once the item is assigned to a final invoice or tied to a down payment request
     * allocation.
     */
    private String mProcessID;
    /**
     * Document date. For down payment requests setDocumentDate also derives the transaction date
     * and financial year from it. getDueDateUsedForDunning and the payment date methods fall back
     * to it.
     */
    private Date mDocumentDate;

    /**
     * Type of the item, which switches many setter rules. DOWN_PAYMENT_REQUEST makes the financial
     * year, the transaction, document, value and due dates, the process id and non-zero amounts
     * mandatory. The two REMAINDER types reject negative open amounts. Payment receipt types drop
     * due date, term of payment and discounts. Setters that read the type must therefore run after
     * setOpenItemType.
     */
    private OpenItemType mOpenItemType;

    /**
     * Free-text note. A cancel counterpart either keeps the cancelled item's note or takes the
     * entry description, depending on executeCancelAllocation.
     */
    private String mNote ;

    /**
     * Entered currency. On a saved item a different currency goes through
     * checkIfProcessedForUpdate, and the comparison calls equals on the stored value.
     */
    private ICurrency mEnteredCurrency;

    /**
     * Rate of the entered currency. setConversionRate refuses null, zero and negative rates and
     * writes no protocol entry. getNewConversionRate falls back to this rate when no new rate is
     * active.
     */
    private ConversionRate mConversionRate;
    /**
     * Original amounts in entered and base currency, stored unsigned. checkAmount refuses negative
     * values, and the *WithSign getters apply the debit side when a signed value is needed.
     */
    private BigDecimal mOriginalAmount;
    private BigDecimal mBaseOriginalAmount;

    /**
     * Open amounts that allocations reduce and restore. addToOpenItem subtracts an allocation's
     * foreign total from mOpenAmount and its base total from mBaseOpenAmount, and
     * removeFromOpenItem adds them back. A base open amount of zero is what marks the item as
     * completely allocated.
     */
    private BigDecimal mOpenAmount;
    private BigDecimal mBaseOpenAmount;

    // Conversion rate of secondary currency 1
    private ConversionRate mSeccurr1ConversionRate;
    // Amount in secondary currency 1
    private BigDecimal mSeccurr1OriginalAmount;
    // Open amount in secondary currency 1
    private BigDecimal mSeccurr1OpenAmount;
    // Conversion rate of secondary currency 2
    private ConversionRate mSeccurr2ConversionRate;
    // Amount in secondary currency 2
    private BigDecimal mSeccurr2OriginalAmount;
    // Open amount in secondary currency 2
    private BigDecimal mSeccurr2OpenAmount;
    // Conversion rate of secondary currency 3
    private ConversionRate mSeccurr3ConversionRate;
    // Amount in secondary currency 3
    private BigDecimal mSeccurr3OriginalAmount;
    // Open amount in secondary currency 3
    private BigDecimal mSeccurr3OpenAmount;
    // Conversion rate of secondary currency 4
    private ConversionRate mSeccurr4ConversionRate;
    // Amount in secondary currency 4
    private BigDecimal mSeccurr4OriginalAmount;
    // Open amount in secondary currency 4
    private BigDecimal mSeccurr4OpenAmount;

    /**
     * Allocated flag, kept by adjustIsAllocated. It is true when the base open amount differs from
     * the base original amount, or after a reversal allocation has been removed. Many setters on
     * saved items refuse changes while it is set.
     */
    private boolean mIsAllocated;
    /**
     * Completion data, set when an allocation brings the base open amount to zero and cleared in
     * most other cases. The year and the latest allocation date within that year are always worked
     * out together.
     */
    private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
    /**
     * Allocation number, recomputed by AllocationNumberManager after each change of the allocation
     * amount list. A cancel counterpart built without executeCancelAllocation starts with none.
     */
    private String mAllocationNumber;
    /**
     * mIsCancelled marks an item that has been cancelled; mIsCancel marks an item built to cancel
     * another. copyDataFromTransaction reads mIsCancel to choose the document category and to
     * decide whether the copied tax data is kept.
     */
    private boolean mIsCancelled;
    private boolean mIsCancel;

    /**
     * @link aggregationByValue
     */
    private AllocationAmount[] mAllocationAmounts;

    /**
     * Address used instead of the account address when the personal account is a one-off account;
     * see getCustSupAddress. On a saved item a changed address goes through
     * checkIfProcessedForUpdate.
     */
    private CustSupAddress mOneOffAccountAddress;

    /**
     * Currency revaluation session referring to the item. While that session has automatic posting
     * switched on, setOpenAmount refuses to change the open amount of a saved item.
     */
    private CurrencyRevaluationSession mCurrencyRevaluationSession;

    /** OID of the import application. */
    private String mImportApplication;

    /** Flag if the open item is factoring - system to pay the creditor instead of owner of company */
    private boolean mFactoring;
    /**
     * notes for factoring
     */
    private String mFactoringNote;

    /**
     * Instalment number, copied unchanged to cancel counterparts.
     */
    private int mInstalmentNumber; //	Instalments
    /**
     * Analysis codes as returned by the personal account's checkPersonalAccountOpenItemCodes.
     * setReminderStatus may rewrite the first code in the stored array itself.
     */
    private String[] mAnalysisCodes;

    /**
     * Down payment flag. In copyDataFromTransaction it selects the entry's down payment process id
     * and input tax flag. For payment receipts it also suppresses the empty placeholder
     * allocation.
     */
    private boolean mIsDownPayment; //	Down payment

    /**
     * Down payment discount in the item's currency, with its base-currency counterpart below. Both
     * reject negative values.
     */
    private BigDecimal mDownPaymentDiscountAmount;
    private BigDecimal mDownPaymentBaseDiscountAmount;

    /**
     * Tax codes and rates are stored as object id strings. The matching getters look the object up
     * through the persistency manager on each call, and return null when StringMapper.isNullString
     * holds for the id.
     */
    private String mDownPaymentTaxCodeOID;
    private BigDecimal mDownPaymentTaxAmount;
    private BigDecimal mDownPaymentBaseTaxAmount;
    private String mRemainderTaxCodeOID;

    /**
     * Financial year of the source transaction. For down payment requests it is mandatory, and a
     * change on a saved item is checked by checkIfProcessedForUpdate.
     */
    private FinancialYear mFinancialYear;

    /**
     * Transaction date, with the same down payment request rules as the financial year.
     */
    private Date mTransactionDate;
    /**
     * Document type of the source transaction, copied without checks or protocol.
     */
    private DocumentType mDocumentType;

    /** Flag if open item belongs to a final invoice for a down-payment. */
    private boolean mIsDownPaymentFinalInvoice ;
    /** Zu diesen Posten gehört Apertura-Posten. */
    private boolean mIsOpeningBalance ;

    /**
     * Gate for mNewConversionRate. getNewConversionRate returns the new rate only while this flag
     * is set and the new rate is not null.
     */
    private boolean mHasNewConversionRate;

    /**
     * Interest item flag. setIsInterestOpenItem changes it only on new items.
     */
    private boolean mIsInterestOpenItem ;

    /** Default cost centre base for journal entry */
    private CostCentreBase mCostCentreBase;

    /**
     * Instalment and session references that record which program holds the item;
     * getProcessingProgramType reads them in a fixed priority. A bank statement posting session
     * also blocks discount and value date changes.
     */
    private Instalment mInstalment ;

    private BankStatementPostingSession mBankStatementPostingSession;

    private AdvicePostingSession mAdvicePostingSession;

    /** Document category type from source transaction. */
    private DocumentCategoryType mDocumentCategory;

    /** Transaction type from source transaction. */
    private TransactionType mTransactionType;
    /**
     * Unfinished items skip all amount checks in check(). On a saved item a change of this flag
     * goes through checkIfProcessedForUpdate.
     */
    private boolean mIsUnfinished;

    /**
     * Bank statement data, copied to both kinds of counterpart and set without protocol.
     */
    private BankStatementData mBankStatementData;

    /**
     * Bank account of cheque deposit and cash transactions, taken from the transaction's bank
     * account entry.
     */
    private BankAccount mBankAccount;

    /**
     * Tax date. The two-argument setter can protect it on saved and allocated items.
     */
    private Date mTaxDate;

    /**
     * Debit side. It is taken from the entry by TransactionHelper and inverted for
     * CancellationContext counterparts. All *WithSign amounts are signed by it.
     */
    private boolean mIsDebit;

    /**
     * Contra nominal ledger account, copied from the entry of an invoice transaction.
     */
    private NLAccountCompanySetting mContraNLAccount;

    /**
     * Input tax flag. A change on a saved, allocated item is refused unless the caller switches
     * that check off.
     */
    private boolean mIsInputTax;

    /** Payment type. */
    private ModeOfPayment mPaymentType;
    /**
     * Bank address of the item. A one-off address belongs to the item: it is destroyed when it is
     * replaced, and in destroyImpl when a count of one is returned for it.
     */
    private PersonalAccountBankAddress mBankAddress;

    /**
     * Due date. On a saved item a change is refused while a payment session holds the item or a
     * personal account reposting is processing it. Payment receipts never keep a due date.
     */
    private Date mDueDate;

    /**
     * Value date. For payment receipts it is the preferred payment date, and for down payment
     * requests it is mandatory.
     */
    private Date mValueDate ;

    /**
     * Current payment status. adjustCurrentStatus moves its transferred amount and status type as
     * allocations change. After a save, lastExecuteImpl rewrites its stored allocation rows.
     */
    private OpenItemCurrentStatus mCurrentStatus;

    /**
     * Term of payment. Payment receipts always store null, and a term whose getStop is true is
     * refused.
     */
    private ITermOfPayment mTermOfPayment;

    /**
     * Discount data. Each setter turns its value to null for payment receipts and, on a saved
     * item, runs checkDiscounForUpdate when the value changes.
     */
    private BigDecimal mDiscountableAmount;
    private BigDecimal mDiscountableBaseAmount;
    private OpenItemDiscount mDiscount1;
    private OpenItemDiscount mDiscount2;
    private OpenItemDiscount mDiscount3;

    /**
     * Delivery address, copied to both kinds of counterpart and set without protocol.
     */
    private DeliveryAddress mDeliveryAddress;
    /** Discount type. */
    private DiscountType mDiscountType;

    /**
     * Tax split in up to five slots; each slot has a rate id, a tax amount in original currency, a
     * net amount and a discountable flag. getNetAmountTotal adds the five net amounts.
     * getFixTaxRate reports the slot 1 rate only while slot 2 is empty.
     */
    private String mTaxRateOID;
    private BigDecimal mTaxAmount;
    private BigDecimal mBaseTaxAmount;
    private BigDecimal mNetAmount;
    /**
     * Correction flag copied from the transaction.
     */
    private boolean mIsCorrection;
    /**
     * Payment slip data; the setter passes the old and new values to protocol.
     */
    private String mOcrBData;
    private EsrPayment mEsrPayment;
    /**
     * Hold dates and details for direct debit, payment and reminders, copied to both kinds of
     * counterpart.
     */
    private Date mWithholdDirectDebitOrPaymentToDate;
    private String mDirectDebitOrPaymentDetails;
    private Date mWithholdReminderToDate;
    /**
     * Forced payment flag; new items start with false.
     */
    private boolean mForcedPayment;
    /**
     * Exclusion from centralized payment; the entry constructor starts it at false.
     */
    private boolean mExcludeFromCentralizedPayment;

    /**
     * Payment session holding the item. While it is set, due date, discount and cost unit changes
     * on a saved item are refused. resetStatus clears it.
     */
    private GeneratePaymentSession mGeneratePaymentSession;
    /**
     * Execute date of the payment session, set without protocol.
     */
    private Date mPaymentSessionExecuteDate;

    // Dunning letter session
    private DunningLetterSession mDunningLetterSession;
    /**
     * Dunning grade used when copying the item. It is held in memory only; setData does not fill
     * it.
     */
    private DunningGrade mDunningGradeUsedForCopyOpenItem;
    /**
     * Dunning grade and last dunning date. setDunningData refuses to change them while a dunning
     * letter session is set.
     */
    private DunningGrade mDunningGrade;
    private Date mLastDunningDate;

    /**
     * Down payment amount in the item's currency. On a saved item that is not itself a down
     * payment request, a change is refused once the item is tied to a down payment request
     * allocation.
     */
    private BigDecimal mDownPaymentAmount;
    // Down payment base amount
    private BigDecimal mDownPaymentBaseAmount;

    /**
     * Dunning address, copied to both kinds of counterpart.
     */
    private CustSupAddress mDunningAddress;

    /** Ansprechpartner */
    private Representative mRepresentative;

    /**
     * Rate set through setNewConversionRate and held in memory only.
     * getConversionRate(CurrencyType) uses it through getNewConversionRate.
     */
    private ConversionRate mNewConversionRate;

    /**
     * Factoring and transfer dates; both setters pass the old and new values to protocol.
     */
    private Date mFactoringESDate;
    private Date mAbsTransferDate;

    /**
     * Reminder status. getReminderStatus turns null into NONE on first read.
     */
    private ReminderStatus mReminderStatus;
    // Flag indicating if open item is in processing
    private boolean mInProcessing;

    // Account cleanup session
    private AccountCleanupSession mAccountCleanupSession;

    // Return payment
    private boolean mIsReturnPayment;

    /**
     * Item this one derives from. getParentOpenItem follows these links to the end of the chain,
     * and getRemainderRelatedToOpenItem only tests this link for null.
     */
    private OpenItem mOriginalOpenItem;

    /**
     * Discountable flag of tax slot 1. The matching flags of slots 2 to 5 follow their slot
     * fields, and all five are set without protocol.
     */
    private boolean mIsDiscountable1;
    private String mTaxRate2OID;
    private BigDecimal mTaxAmount2;  // in original currency
    private BigDecimal mNetAmount2;
    private boolean mIsDiscountable2;
    private String mTaxRate3OID;
    private BigDecimal mTaxAmount3;  // in original currency
    private BigDecimal mNetAmount3;
    private boolean mIsDiscountable3;
    private String mTaxRate4OID;
    private BigDecimal mTaxAmount4;  // in original currency
    private BigDecimal mNetAmount4;
    private boolean mIsDiscountable4;
    private String mTaxRate5OID;
    private BigDecimal mTaxAmount5;  // in original currency
    private BigDecimal mNetAmount5;
    private boolean mIsDiscountable5;
    /**
     * Service type, copied to both kinds of counterpart.
     */
    private ServiceTypeAWV mServiceTypeAWV;

    // Purchase Invoice Register Status
    private PurchaseInvoiceRegisterStatus mPurchaseInvoiceRegisterStatus;

    // Cost Unit
    private ICostUnit mCostUnit;
    /**
     * Copied from the owning entry when one is given, otherwise 0 or the value passed in.
     *
     * 1 = recurring transaction, 2 = bank statement posting
     */
    private int mTransactionPersistencyType;

    /**
     * Set to true by addToOpenItem and removeFromOpenItem when they change the allocation list or
     * a revaluation changes the open amounts. No method here sets it back to false.
     */
    private boolean mUpdateByOpenItemAllocation = false;

    /**
     * This field and the ones down to mPaymentBankAddress live in memory only: setData does not
     * fill them, and their setters make no checks.
     */
    private CurrencyRevaluation mCurrencyRevaluation;
    private PersonalAccount mDunningLetterPersonalAccount;
    private boolean mIsDunningLetterInvoice;

    /**
     * Payer. getPayer falls back to the personal account while none is set.
     */
    private PersonalAccount mPayer;
    private PaymentSessionBankAccount mPaymentSessionBankAccount;
    private Date mExecuteDate;
    private PersonalAccountBankAddress mPaymentBankAddress;

    /**
     * Cached finance setup. It is taken from the company on first use unless setFinanceSetup has
     * supplied one.
     */
    private FinanceSetup mFinanceSetup = null;

    /**
     * Cached map from secondary currency to its rate, built on the first call of
     * getSeccurrConversionRateMap.
     */
    private Map<ICurrency, ConversionRate> mSeccurrConversionRateMap = null;
    /**
     * Allocated flag as it was when loaded. getAllocationAmounts asks the database for stored
     * amounts only when this flag or the payment receipt type allows any. Later changes to
     * mIsAllocated therefore never cause that lookup.
     */
    private boolean mIsAllocated_old = false;

	/**
	 * Interest calculation date, set without protocol.
	 */
	private Date mInterestCalculationDate;

	// Open item for replace
	private OpenItem mDunningOpenItemForReplace;

	// keeps whether the open item was created by a transfer
    private boolean mIsCreatedByTransfer = false;

    // field cached if open item is assigned to a final invoice or not
    private boolean mAssignedToFinalInvoice = false;
    /**
     * Tells whether the assignment to a final invoice has been worked out yet.
     *
     * Guards the lazy calculation, so false in the value field alone does not mean "not assigned".
     */
    private boolean mAssignedToFinalInvoiceCalculated = false;

	// Cached check for the PL jurisdiction customization (lazily calculated)
	private boolean mIsKronospanPL;
	/**
	 * Guard for the lazily computed PL customization flag above. Once it is true the flag is never
	 * recomputed, even if the account or company changes.
	 */
	private boolean mIsKronospanPLCalculated = false;

    // Down payment open amounts
    private BigDecimal mDownPaymentOpenAmount;
    /**
     * Base-currency counterpart of the down payment open amount. check() demands that, for down
     * payment receipts, both are zero or both are non-zero.
     */
    private BigDecimal mDownPaymentBaseOpenAmount;
    // Down payment request allocated
    private boolean mIsDownPaymentRequestAllocated;

    // an open item may have several DownPaymentRequestAllocationAmounts
    private DownPaymentRequestAllocationAmount[] mDownPaymentRequestAllocationAmounts;
    // Processing in repostingPersonalAccount
    private boolean mIsProcessingInRepostingPersonalAccount;
    /**
     * Guard for the lazy reposting check. Once computed, the answer is kept for the life of the
     * instance.
     */
    private boolean mIsProcessingInRepostingPersonalAccountCalculated = false;

    /**
     * Generates a new open item
     */
    public OpenItem( PersonalAccountEntry transaction, AccountingCompany company ){
        // Builds a new item for the given entry. The persistency type is copied first so that
        // getIsRecurring and getIsBankStatementPosting answer correctly; then the flags get
        // explicit defaults. With a null entry the type is 0.
        super( PRIORITY );
		if( transaction != null ){
			mTransactionPersistencyType = transaction.getTransactionPersistencyType();
		}
		else{
			mTransactionPersistencyType = 0;
		}
		
        mCompany      = company ; 
        mPersonalAccountEntry = transaction ;

        mIsAllocated = false ;
        mIsCancelled = false ;
        mIsCancel = false ;

        mIsOpeningBalance = false ;
        mIsInterestOpenItem = false ;

        mForcedPayment = false ;

        mIsUnfinished = false ;
        mIsCorrection = false;

        mExcludeFromCentralizedPayment = false;
        mInProcessing = false;
        
        if ( transaction != null ){
            // The debit side is derived from the entry only when one is given. Otherwise it keeps
            // the field default false until setData or setOpenItemType(type, isDebit) sets it.
            mIsDebit = TransactionHelper.getIsDebit( transaction );
        }
        mIsReturnPayment = false;
        mIsDownPaymentRequestAllocated = false;
        
        // New items start with the NONE purchase invoice register status.
        mPurchaseInvoiceRegisterStatus = PurchaseInvoiceRegisterStatus.NONE; 
    }
    /**
     * Creates an open item with the given oid and transaction persistency type
     */
    OpenItem( String pOID,  int pTransactionPersistencyType ){
        // Creates a shell holding only an oid and a persistency type. Nothing is loaded here, and
        // every other field keeps its default until setData fills it.
        super( PRIORITY, pOID );
		mTransactionPersistencyType = pTransactionPersistencyType ;
    }
    /**
     * Generates an open item from a given oid
     */
    public OpenItem( String pOID, int pVersion,PersonalAccountEntry pe )
    {
        // The persistency type is set before the check below because getIsRecurring and
        // getIsBankStatementPosting read it.
        super( PRIORITY , pOID, pVersion , false ) ;
		if( pe != null ){
			mTransactionPersistencyType = pe.getTransactionPersistencyType();
		}
		else{
			mTransactionPersistencyType = 0;
		}
		
        // saveImpl never stores items of recurring or bank statement posting transactions, so
        // loading one by oid is refused here, as in load.
        if( getIsRecurring() || getIsBankStatementPosting() )
        {
            throw ExceptionMapper.makeApplicationException("openitem.create an updateable object: should not be called"); //$NON-NLS-1$
        }
        else{
            mPersonalAccountEntry = pe;
            // The entry is set before the load so that getPersonalAccountEntry finds it without
            // triggering another load.
            requireLoaded() ;
        }
    }
    /**
     * Generates an open item with the given read-only flag
     * and transaction persistency type.
     */
    public OpenItem( boolean readOnly, int transactionPersistencyType )
    {
        // Creates an item with only the read-only flag and the persistency type set.
        super( PRIORITY , readOnly ) ;
		mTransactionPersistencyType = transactionPersistencyType ;
    }
    /**
     * Generates an open item that cancels the given open item.
     */
    public OpenItem( OpenItem openItemToCancel ,PersonalAccountEntry pe, boolean executeCancelAllocation ) throws BusinessDomainException
    {
        // Builds the counterpart that cancels openItemToCancel. checkForCancel runs before any
        // field is touched, so an item held by a session is refused with nothing changed. Unlike
        // the entry constructor, pe must not be null here.
        super( PRIORITY ) ;
		mTransactionPersistencyType = pe.getTransactionPersistencyType();
        
        openItemToCancel.checkForCancel();

        mCompany    = openItemToCancel.getCompany();
        mPersonalAccountEntry = pe ;
        mInProcessing = false;
        
        // cancelled open items have purchase invoice register status set to NONE
        mPurchaseInvoiceRegisterStatus =  PurchaseInvoiceRegisterStatus.NONE;   
        
        // The debit side comes from the new entry pe; it is not taken or inverted from the
        // cancelled item.
        boolean isDebit = TransactionHelper.getIsDebit( pe );
        setIsDebit( isDebit );
        setIsCancel( true );
        // The type is set before any amount or date so that the down payment request rules in the
        // later setters apply to the copied values.
        setOpenItemType( openItemToCancel.getOpenItemType() );

        // The four secondary original amounts travel with the base amount as one bundle, so
        // setBaseOriginalAmount checks all five for negatives and runs one update check.
        OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts = new OpenItemSecondaryCurrencyAmounts( openItemToCancel.getSeccurr1OriginalAmount(),
                                                                                                        openItemToCancel.getSeccurr2OriginalAmount(),
                                                                                                        openItemToCancel.getSeccurr3OriginalAmount(),
                                                                                                        openItemToCancel.getSeccurr4OriginalAmount());

        setBaseOriginalAmount( openItemToCancel.getBaseOriginalAmount() , seccurrOriginalAmounts );
        setOriginalAmount(openItemToCancel.getOriginalAmount() );

        // With executeCancelAllocation the open amounts and the note are taken from the open item to cancel,
        // otherwise the whole original amount stays open and the note comes from the entry
        if (executeCancelAllocation){
            setOpenAmount(openItemToCancel.getOpenAmount());
            setBaseOpenAmount( openItemToCancel.getBaseOpenAmount(), new OpenItemSecondaryCurrencyAmounts( openItemToCancel.getSeccurr1OpenAmount(),
                                                                                                               openItemToCancel.getSeccurr2OpenAmount(),
                                                                                                               openItemToCancel.getSeccurr3OpenAmount(),
                                                                                                               openItemToCancel.getSeccurr4OpenAmount()));
            setNote(openItemToCancel.getNote());
        }
        else{
			// Without executeCancelAllocation the counterpart starts fully open and unallocated
			// with no allocation number, whatever state the cancelled item was in.
			setIsAllocated( false );
            setOpenAmount( openItemToCancel.getOriginalAmount() );
            setBaseOpenAmount( openItemToCancel.getBaseOriginalAmount(), seccurrOriginalAmounts );
			setNote( pe.getDescription() );
			setAllocationNumber( null );
        }

        setIsInputTax(openItemToCancel.getIsInputTax());
        setDueDate(openItemToCancel.getDueDate());

        setValueDate(openItemToCancel.getValueDate());

        setDiscountableAmount(openItemToCancel.getDiscountableAmount());
        setDiscountableBaseAmount(openItemToCancel.getDiscountableBaseAmount());

        setDiscount1(openItemToCancel.getDiscount1());
        setDiscount2(openItemToCancel.getDiscount2());
        setDiscount3(openItemToCancel.getDiscount3());
        setTermOfPayment( openItemToCancel.getTermOfPayment() );
        setBankAddress(openItemToCancel.getBankAddress());
        setPaymentType(openItemToCancel.getPaymentType());

        setWithholdDirectDebitOrPaymentToDate(openItemToCancel.getWithholdDirectDebitOrPaymentToDate());
        setWithholdReminderToDate(openItemToCancel.getWithholdReminderToDate());
        setForcedPayment(openItemToCancel.getForcedPayment());
        setDirectDebitOrPaymentDetails(openItemToCancel.getDirectDebitOrPaymentDetails());

        setOneOffAccountAddress(openItemToCancel.getOneOffAccountAddress());

        setFactoring( openItemToCancel.getFactoring() );
        setFactoringNote( openItemToCancel.getFactoringNote() );

        setInstalmentNumber(openItemToCancel.getInstalmentNumber());
        setAnalysisCodes(openItemToCancel.getAnalysisCodes(),false,false);

        setIsDownPayment(openItemToCancel.getIsDownPayment());
        setDownPaymentDiscountAmount(openItemToCancel.getDownPaymentDiscountAmount()); // open Item-currency
        setDownPaymentBaseDiscountAmount(openItemToCancel.getDownPaymentBaseDiscountAmount());
        setDownPaymentTaxCode(openItemToCancel.getDownPaymentTaxCode());
        setIsDownPaymentFinalInvoice( openItemToCancel.getIsDownPaymentFinalInvoice() );
		setBankStatementData( openItemToCancel.getBankStatementData() );
		setIsOpeningBalance( openItemToCancel.getIsOpeningBalance() );

		setDeliveryAddress( openItemToCancel.getDeliveryAddress() );
		setDunningAddress( openItemToCancel.getDunningAddress() );
		setRepresentative( openItemToCancel.getRepresentative() );
		setServiceTypeAWV( openItemToCancel.getServiceTypeAWV() );
		setIsInterestOpenItem( openItemToCancel.getIsInterestOpenItem() );

		// getFixTaxRate returns a rate only for single-rate items, so the counterpart of a
		// split-tax item gets no rate; the tax amounts are copied either way.
		setTaxRate( openItemToCancel.getFixTaxRate() );
		setTaxAmount( openItemToCancel.getTaxAmount() );
		setBaseTaxAmount( openItemToCancel.getBaseTaxAmount() );

		setExcludeFromCentralizedPayment( openItemToCancel.getExcludeFromCentralizedPayment() );

		setDownPaymentBaseTaxAmount( openItemToCancel.getDownPaymentBaseTaxAmount() );
		setDownPaymentTaxAmount( openItemToCancel.getDownPaymentTaxAmount() );
		setDownPaymentAmount( openItemToCancel.getDownPaymentAmount() ); // open Item-currency
		setDownPaymentBaseAmount( openItemToCancel.getDownPaymentBaseAmount() ); // base currency
		setCostUnit( openItemToCancel.getCostUnit() );
		
        // Last step. It takes the account, sequence number, dates, reference, process id, rates,
        // currency and financial year from pe's transaction. Because mIsCancel is already true,
        // the old document category is used and the tax data copied above is not reset.
        copyDataFromTransaction();
    }

    /**
     * Creates the cancellation counterpart of the given open item: the debit
     * side is inverted and transaction date and financial year are taken from
     * the cancel data.
     */
    public OpenItem(OpenItem copyFromOpenItem, CancellationContext cancelData)
            throws BusinessDomainException {
        // The literal 6 equals PRIORITY.
        super(6);

        mCompany = copyFromOpenItem.getCompany();
        // There is no entry here, so copyDataFromTransaction is not run and each transaction value
        // is copied field by field below. The personal account comes from setPersonalAccount
        // further down.
        mPersonalAccountEntry = null;

        mInProcessing = false;
        // This counterpart is not flagged as a cancel item. Its transaction date and financial
        // year come from cancelData, not from the copied item.
        this.setIsCancel(false);

        boolean debit = copyFromOpenItem.getIsDebit();
        // Inverting the debit side gives the counterpart the opposite sign in every *WithSign
        // amount.
        setIsDebit(!debit);

        // The type comes first so that the down payment request checks on transaction date,
        // financial year and amounts apply to the values set below.
        this.setOpenItemType(copyFromOpenItem.getOpenItemType());
        this.setTransactionDate(cancelData.getTransactionDate());
        this.setFinancialYear(cancelData.getFinancialYear());

        OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts =
                new OpenItemSecondaryCurrencyAmounts(
                        copyFromOpenItem.getSeccurr1OriginalAmount(),
                        copyFromOpenItem.getSeccurr2OriginalAmount(),
                        copyFromOpenItem.getSeccurr3OriginalAmount(),
                        copyFromOpenItem.getSeccurr4OriginalAmount());

        this.setBaseOriginalAmount(copyFromOpenItem.getBaseOriginalAmount(),
                seccurrOriginalAmounts);
        this.setOriginalAmount(copyFromOpenItem.getOriginalAmount());
        // Open amounts are set to the original amounts, so the counterpart starts fully open
        // whatever the copied item's open amount was.
        this.setOpenAmount(copyFromOpenItem.getOriginalAmount());
        this.setBaseOpenAmount(copyFromOpenItem.getBaseOriginalAmount(),
                seccurrOriginalAmounts);

        this.setEnteredCurrency(copyFromOpenItem.getEnteredCurrency());
        // setConversionRate throws when the copied rate is null, zero or negative.
        this.setConversionRate(copyFromOpenItem.getConversionRate());
        setSeccurr1ConversionRate(copyFromOpenItem.getSeccurr1ConversionRate());
        setSeccurr2ConversionRate(copyFromOpenItem.getSeccurr2ConversionRate());
        setSeccurr3ConversionRate(copyFromOpenItem.getSeccurr3ConversionRate());
        setSeccurr4ConversionRate(copyFromOpenItem.getSeccurr4ConversionRate());

        // Explicitly unallocated; no allocation number is copied.
        this.setIsAllocated(false);
        this.setReferenceNumber(copyFromOpenItem.getReferenceNumber());
        this.setPersonalAccount(copyFromOpenItem.getPersonalAccount());
        this.setSequenceNumber(copyFromOpenItem.getSequenceNumber());
        this.setProcessID(copyFromOpenItem.getProcessID());
        this.setIsUnfinished(copyFromOpenItem.getIsUnfinished());
        this.setDocumentDate(copyFromOpenItem.getDocumentDate());
        // The transaction type stays empty, so getOpenBaseNetAmount never treats this counterpart
        // as a cash transaction.
        this.setTransactionType(null);
        this.setTaxDate(copyFromOpenItem.getTaxDate());
        this.setNote(copyFromOpenItem.getNote());
        this.setIsInputTax(copyFromOpenItem.getIsInputTax());
        this.setDueDate(copyFromOpenItem.getDueDate());

        this.setValueDate(copyFromOpenItem.getValueDate());

        this.setDiscountType(copyFromOpenItem.getDiscountType());

        this.setDiscountableAmount(
                copyFromOpenItem.getDiscountableAmount());
        this.setDiscountableBaseAmount(
                copyFromOpenItem.getDiscountableBaseAmount());
        this.setDiscount1(copyFromOpenItem.getDiscount1());
        this.setDiscount2(copyFromOpenItem.getDiscount2());
        this.setDiscount3(copyFromOpenItem.getDiscount3());

        this.setTermOfPayment(copyFromOpenItem.getTermOfPayment());

        this.setBankAddress(copyFromOpenItem.getBankAddress());
        this.setPaymentType(copyFromOpenItem.getPaymentType());
        this.setWithholdDirectDebitOrPaymentToDate(copyFromOpenItem
                .getWithholdDirectDebitOrPaymentToDate());
        this.setWithholdReminderToDate(copyFromOpenItem
                .getWithholdReminderToDate());
        this.setForcedPayment(copyFromOpenItem.getForcedPayment());
        this.setDirectDebitOrPaymentDetails(copyFromOpenItem
                .getDirectDebitOrPaymentDetails());
        this.setOneOffAccountAddress(copyFromOpenItem.getOneOffAccountAddress());

        this.setFactoring(copyFromOpenItem.getFactoring());
        this.setFactoringNote(copyFromOpenItem.getFactoringNote());

        this.setInstalmentNumber(copyFromOpenItem.getInstalmentNumber());
        this.setAnalysisCodes(copyFromOpenItem.getAnalysisCodes(), false, false);

        this.setIsDownPayment(copyFromOpenItem.getIsDownPayment());
        this.setDownPaymentDiscountAmount(
                copyFromOpenItem.getDownPaymentDiscountAmount());
        this.setDownPaymentBaseDiscountAmount(
                copyFromOpenItem.getDownPaymentBaseDiscountAmount());
        this.setDownPaymentTaxCode(copyFromOpenItem.getDownPaymentTaxCode());

        this.setIsDownPaymentFinalInvoice(copyFromOpenItem
                .getIsDownPaymentFinalInvoice());
        this.setRemainderTaxCode(copyFromOpenItem.getRemainderTaxCode());
        this.setBankStatementData(copyFromOpenItem.getBankStatementData());

        this.setIsOpeningBalance(copyFromOpenItem.getIsOpeningBalance());

        this.setDeliveryAddress(copyFromOpenItem.getDeliveryAddress());
        this.setDunningAddress(copyFromOpenItem.getDunningAddress());
        this.setRepresentative(copyFromOpenItem.getRepresentative());

        this.setServiceTypeAWV(copyFromOpenItem.getServiceTypeAWV());

        this.setIsInterestOpenItem(copyFromOpenItem.getIsInterestOpenItem());
        this.setTaxRate(copyFromOpenItem.getFixTaxRate());
        this.setTaxAmount(copyFromOpenItem.getTaxAmount());
        this.setBaseTaxAmount(copyFromOpenItem.getBaseTaxAmount());

        this.setExcludeFromCentralizedPayment(
                copyFromOpenItem.getExcludeFromCentralizedPayment());
        this.setDownPaymentBaseTaxAmount(
                copyFromOpenItem.getDownPaymentBaseTaxAmount());
        this.setDownPaymentTaxAmount(copyFromOpenItem.getDownPaymentTaxAmount());
    }

    /**
     * Refuses to load items of recurring or bank statement posting transactions. For all other
     * items it lets OpenItemPersistencyManager fill the fields.
     */
    protected void load() {
        if (getIsRecurring() ||
            getIsBankStatementPosting()) {
            throw ExceptionMapper.makeApplicationException("openitem.load: should not be called");
        }
        OpenItemPersistencyManager.load(this);
    }

    /**
     * Runs before deletion. It loads the item, then refuses when the item is allocated, held by a
     * session or part of a closed session. After that, the empty placeholder allocation of a
     * payment receipt is destroyed with it.
     */
    protected void destroyImpl()
            throws BusinessDomainException {
        requireLoaded();

        OpenItemDataChecker.checkIfAllocated(this, OpenItemOperationType.DELETE);
        OpenItemDataChecker.checkAllSessions(this, OpenItemOperationType.DELETE);
        OpenItemDataChecker.checkAllClosedSessions(this);

        OpenItemAllocation empty = getEmptyOpenItemAllocation();
        if (empty != null) {
            empty.makeSaveable();
            empty.destroy();
        }

        // a one-off bank address is destroyed together with the last open item using it
        if (this.getBankAddress() != null && this.getBankAddress().getIsOneOffAddress()) {
            // The one-off address is destroyed only when the count of items using it is exactly 1;
            // with any other count the address is kept.
            if (OpenItemPersistencyManager.countOpenItemsUsingBankAddress(this.getBankAddress()) == 1) {
                this.getBankAddress().makeSaveable();
                this.getBankAddress().destroy();
            }
        }
    }

    /**
     * Deletes the stored row only for items that have one. Recurring and bank statement posting
     * items are skipped without an error.
     */
    protected void deleteImpl() {
        if (!getIsRecurring() &&
            !getIsBankStatementPosting()) {
            OpenItemPersistencyManager.delete(this);
        }
    }

    public String getClassName() {
        return (CLASSNAME);
    }

    /**
     * Key joined with slashes from the account's domain key, the document date text and the
     * reference number. A null reference goes through StringMapper.toString instead of being
     * dropped.
     */
    public String getDomainKey() {
        return (getPersonalAccount().getDomainKey() +
                "/" +
                DateMapper.toString(getDocumentDate()) +
                "/" + StringMapper.toString(getReferenceNumber()));
    }

    /**
     * Saves only items that have their own stored row. For updates it registers for
     * lastExecuteImpl so the status allocation rows are rewritten after the save; new items skip
     * that step.
     */
    protected void saveImpl() {
        if (!getIsRecurring() &&
            !getIsBankStatementPosting()) {
            OpenItemPersistencyManager.save(this);
            if (!isNew()) {
                this.registerForLastExecute();
            }
        }
    }

    /**
     * After an existing item is saved, and only when its status asks for it, all stored status
     * allocation rows are deleted and one row is inserted per current allocation. The stored rows
     * thus mirror getCurrentOpenItemAllocations.
     */
    protected void lastExecuteImpl()
            throws BusinessDomainException {
        if (!isNew() && getCurrentStatus() != null &&
            getCurrentStatus().updateOpenItemAllocationRequired()) {
            OpenItemStatusAllocationPersistencyManager.delete(this);
            OpenItemAllocation[] openItemAllocations =
                    getCurrentStatus().getCurrentOpenItemAllocations();
            int counter = 0;
            while (counter < openItemAllocations.length) {
                OpenItemStatusAllocationPersistencyManager.insert(this,
                        openItemAllocations[counter]);
                counter++;
            }
        }
    }

	/**
	 * Fills the persistent fields from a loaded data object by plain assignment. No protocol
	 * calls, checks or setter side effects run, so the type-dependent setter rules do not apply
	 * here.
	 */
	public void setData (OpenItemData data) {
		mCompany = data.getCompany ();
		mPersonalAccountEntry = data.getPersonalAccountEntry ();
		mPersonalAccount = data.getPersonalAccount ();
		mReferenceNumber = data.getReferenceNumber ();
		mSequenceNumber = data.getSequenceNumber ();
		mProcessID = data.getProcessID ();
		mDocumentDate = data.getDocumentDate ();
		mOpenItemType = data.getOpenItemType ();
		mNote = data.getNote ();
		mEnteredCurrency = data.getEnteredCurrency ();
		mConversionRate = data.getConversionRate ();
		mOriginalAmount = data.getOriginalAmount ();
		mBaseOriginalAmount = data.getBaseOriginalAmount ();
		mOpenAmount = data.getOpenAmount ();
		mBaseOpenAmount = data.getBaseOpenAmount ();
		mIsAllocated = data.isAllocated ();
		mCompleteAllocationDate = data.getCompleteAllocationDate ();
		mCompleteAllocationYear = data.getCompleteAllocationYear ();
		mIsCancelled = data.isCancelled ();
		mIsCancel = data.isCancel ();
		mPaymentType = data.getPaymentType ();
		mBankAddress = data.getBankAddress ();
		mOneOffAccountAddress = data.getOneOffAccountAddress ();
		mDueDate = data.getDueDate ();
		mValueDate = data.getValueDate ();
		mTermOfPayment = data.getTermOfPayment ();
		mDiscount1 = data.getDiscount1 ();
		mDiscount2 = data.getDiscount2 ();
		mDiscount3 = data.getDiscount3 ();
		mDiscountableAmount = data.getDiscountableAmount ();
		mDiscountableBaseAmount = data.getDiscountableBaseAmount ();
		mWithholdDirectDebitOrPaymentToDate = data.getWithholdDirectDebitOrPaymentToDate ();
		mDirectDebitOrPaymentDetails = data.getDirectDebitOrPaymentDetails ();
		mWithholdReminderToDate = data.getWithholdReminderToDate ();
		mForcedPayment = data.isForcedPayment ();
		mCurrencyRevaluationSession = data.getCurrencyRevaluationSession ();
		mImportApplication = data.getImportApplication ();
		mFactoring = data.isFactoring ();
		mFactoringNote = data.getFactoringNote ();
		mGeneratePaymentSession = data.getGeneratePaymentSession ();
		mPaymentSessionExecuteDate = data.getPaymentSessionExecuteDate ();
		mDunningLetterSession = data.getDunningLetterSession ();
		mDunningGrade = data.getDunningGrade ();
		mLastDunningDate = data.getLastDunningDate ();
		mOcrBData = data.getOcrBData ();
		mEsrPayment = data.getEsrPayment ();
		mInstalmentNumber = data.getInstalmentNumber ();
		mCurrentStatus = data.getCurrentStatus ();
		mAnalysisCodes = data.getAnalysisCodes ();
		mIsDownPayment = data.isDownPayment ();
		mRemainderTaxCodeOID = data.getRemainderTaxCodeOID ();
		mDownPaymentDiscountAmount = data.getDownPaymentDiscountAmount ();
		mDownPaymentBaseDiscountAmount = data.getDownPaymentBaseDiscountAmount ();
		mDownPaymentBaseTaxAmount = data.getDownPaymentBaseTaxAmount ();
		mFinancialYear = data.getFinancialYear ();
		mDownPaymentTaxCodeOID = data.getDownPaymentTaxCodeOID ();
		mDocumentType = data.getDocumentType ();
		mTransactionDate = data.getTransactionDate ();
		mIsDownPaymentFinalInvoice = data.isDownPaymentFinalInvoice ();
		mBankStatementData = data.getBankStatementData ();
		mIsOpeningBalance = data.isOpeningBalance ();
		mDeliveryAddress = data.getDeliveryAddress ();
		mHasNewConversionRate = data.isHasNewConversionRate ();
		mDownPaymentAmount = data.getDownPaymentAmount ();
		mFactoringESDate = data.getFactoringESDate ();
		mAbsTransferDate = data.getAbsTransferDate ();
		mDunningAddress = data.getDunningAddress ();
		mRepresentative = data.getRepresentative ();
		mServiceTypeAWV = data.getServiceTypeAWV ();
		mReminderStatus = data.getReminderStatus ();
		mIsInterestOpenItem = data.isInterestOpenItem ();
		mCostCentreBase = data.getCostCentreBase ();
		mInstalment = data.getInstalment ();
		mOriginalOpenItem = data.getOriginalOpenItem ();
		mAllocationNumber = data.getAllocationNumber ();
		mBankStatementPostingSession = data.getBankStatementPostingSession ();
		mAdvicePostingSession = data.getAdvicePostingSession ();
		mDocumentCategory = data.getDocumentCategory ();
		mTaxDate = data.getTaxDate ();
		mBankAccount = data.getBankAccount ();
		mDiscountType = data.getDiscountType ();
		mTaxRateOID = data.getTaxRateOID ();
		mTaxAmount = data.getTaxAmount ();
		mBaseTaxAmount = data.getBaseTaxAmount ();
		mNetAmount = data.getNetAmount ();
		mTaxRate2OID = data.getTaxRate2OID ();
		mTaxAmount2 = data.getTaxAmount2 ();
		mNetAmount2 = data.getNetAmount2 ();
		mTaxRate3OID = data.getTaxRate3OID ();
		mTaxAmount3 = data.getTaxAmount3 ();
		mNetAmount3 = data.getNetAmount3 ();
		mTaxRate4OID = data.getTaxRate4OID ();
		mTaxAmount4 = data.getTaxAmount4 ();
		mNetAmount4 = data.getNetAmount4 ();
		mTaxRate5OID = data.getTaxRate5OID ();
		mTaxAmount5 = data.getTaxAmount5 ();
		mNetAmount5 = data.getNetAmount5 ();
		mIsUnfinished = data.isUnfinished ();
		mTransactionType = data.getTransactionType ();
		mDownPaymentTaxAmount = data.getDownPaymentTaxAmount ();
		mIsDiscountable1 = data.isDiscountable1 ();
		mIsDiscountable2 = data.isDiscountable2 ();
		mIsDiscountable3 = data.isDiscountable3 ();
		mIsDiscountable4 = data.isDiscountable4 ();
		mIsDiscountable5 = data.isDiscountable5 ();
        mContraNLAccount = data.getContraNLAccount();
        mIsDebit = data.isDebit();
		mIsCorrection = data.isCorrection ();
		mIsInputTax = data.isInputTax ();
		mInterestCalculationDate = data.getInterestCalculationDate();
		mExcludeFromCentralizedPayment = data.isExcludeFromCentralizedPayment();

		mSeccurr1OriginalAmount = data.getSeccurr1OriginalAmount ();
		mSeccurr2OriginalAmount = data.getSeccurr2OriginalAmount ();
		mSeccurr3OriginalAmount = data.getSeccurr3OriginalAmount ();
		mSeccurr4OriginalAmount = data.getSeccurr4OriginalAmount ();

		mSeccurr1OpenAmount = data.getSeccurr1OpenAmount ();
		mSeccurr2OpenAmount = data.getSeccurr2OpenAmount ();
		mSeccurr3OpenAmount = data.getSeccurr3OpenAmount ();
		mSeccurr4OpenAmount = data.getSeccurr4OpenAmount ();

		mSeccurr1ConversionRate = data.getSeccurr1ConversionRate ();
		mSeccurr2ConversionRate = data.getSeccurr2ConversionRate ();
		mSeccurr3ConversionRate = data.getSeccurr3ConversionRate ();
		mSeccurr4ConversionRate = data.getSeccurr4ConversionRate ();

		mInProcessing = data.isInProcessing ();
		mAccountCleanupSession = data.getAccountCleanupSession ();
		// Snapshot of the loaded allocated flag. getAllocationAmounts reads it to decide whether
		// stored allocation amounts can exist.
		mIsAllocated_old = data.isAllocated ();
		mIsCreatedByTransfer = data.isCreatedByTransfer ();
		mIsReturnPayment = data.getIsReturnPayment ();
		mIsDownPaymentRequestAllocated = data.getIsDownPaymentRequestAllocated ();
		mDownPaymentOpenAmount = data.getDownPaymentOpenAmount ();
		mDownPaymentBaseAmount = data.getDownPaymentBaseAmount ();
		mDownPaymentBaseOpenAmount = data.getDownPaymentBaseOpenAmount ();
		mCostUnit = data.getCostUnit ();
		mPurchaseInvoiceRegisterStatus = data.getPurchaseInvoiceRegisterStatus ();
	}

	public AccountingCompany getCompany () {
		requireLoaded ();
		return mCompany;
	}

	/**
	 * Loads only while the entry is still null, because constructors may attach the entry to an
	 * item whose other fields are not loaded yet.
	 */
	@Override
	public PersonalAccountEntry getPersonalAccountEntry () {
		if (mPersonalAccountEntry == null) {
			requireLoaded ();
		}
		return mPersonalAccountEntry;
	}

	/**
	 * Plain assignment, with no protocol and no checks.
	 */
	public void setPersonalAccountEntry (PersonalAccountEntry personalAccountEntry) {
		mPersonalAccountEntry = personalAccountEntry;
	}

	public void setExcludeFromCentralizedPayment (boolean excludeFromCentralizedPayment) {
		mExcludeFromCentralizedPayment = excludeFromCentralizedPayment;
	}

	public boolean getExcludeFromCentralizedPayment () {
		requireLoaded ();
		return mExcludeFromCentralizedPayment;
	}

	public void setIsCorrection (boolean isCorrection) {
		mIsCorrection = isCorrection;
	}

	public boolean getIsCorrection () {
		requireLoaded ();
		return mIsCorrection;
	}

	public FinancialYear getFinancialYear () {
		requireLoaded ();
		return mFinancialYear;
	}

	/**
	 * Down payment requests need a financial year, and changing it on a saved request goes through
	 * the session and allocation checks. Other types accept any value, null included.
	 */
	public void setFinancialYear (FinancialYear financialYear) throws BusinessDomainException {

		if ( getOpenItemType () == OpenItemType.DOWN_PAYMENT_REQUEST ) {
			if ( financialYear == null ) {
				throw TransactionExceptionMapper.makeFinancialYearMissingDomainException ();
			}

			if ( !isNew () && PersistentObjectUtils.objectChanged( getFinancialYear (), financialYear ) ) {
				checkIfProcessedForUpdate ();
			}

		}
		protocol ("financialyear", mFinancialYear, financialYear);

		mFinancialYear = financialYear;
	}

	public Date getTransactionDate () {
		requireLoaded ();
		return mTransactionDate;
	}

	/**
	 * The same rules as setFinancialYear, applied to the transaction date; DateHelper.equal
	 * decides whether the date changed.
	 */
	public void setTransactionDate (Date transactionDate) throws BusinessDomainException {
		if ( getOpenItemType () == OpenItemType.DOWN_PAYMENT_REQUEST ) {
			if ( transactionDate == null ) {
				throw TransactionExceptionMapper.makeTransactionDateMissingDomainException ();
			}
			if ( !isNew () && !DateHelper.equal ( transactionDate, getTransactionDate () ) ) {
				checkIfProcessedForUpdate ();
			}
		}
		protocol ("transactiondate", mTransactionDate, transactionDate);

		mTransactionDate = transactionDate;
	}

	public Date getTaxDate () {
		requireLoaded ();
		return mTaxDate;
	}

	public void setTaxDate (Date taxDate) throws BusinessDomainException {
		// The one-argument form never runs the tax date checks.
		setTaxDate (taxDate, false);
	}

	/**
	 * With withCheck set on an existing item, the setter refuses to clear a tax date
	 * that is already set, and refuses to change it on an allocated item.
	 * @param taxDate the new tax date
	 * @param withCheck run the checks (true) or skip them (false)
	 */
	public void setTaxDate (Date taxDate, boolean withCheck) throws BusinessDomainException {
		// The checks run only when requested and only for saved items. A tax date that is already
		// set cannot be cleared, and a different date on an allocated item is refused as decided
		// below.
		if ( withCheck && !isNew () ){
			if ( getTaxDate () != null && taxDate == null ) {
				throw TransactionExceptionMapper.makeTaxDateMissingDomainException ();
			}
			if ( !DateHelper.equal ( taxDate, getTaxDate () ) && getIsAllocated () ) {
				// Under the PL customization an allocated item may still change its tax date
				// unless one of its allocation amounts has adjustment transactions; without that
				// customization the change is refused.
				if ( !isKronospanPL () ) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException ();
				}else if ( getHasPersonalAccountAdjustments () ) {
					throw TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException ();
				}
			}
		}
		protocol ("taxdate", mTaxDate, taxDate);
		mTaxDate = taxDate;
	}

	public boolean getIsInputTax () {
		requireLoaded ();
		return mIsInputTax;
	}

	public void setIsInputTax (boolean isInputTax) throws BusinessDomainException {
		// The one-argument form always checks the allocated state.
		setIsInputTax (isInputTax, true);
	}

	/**
	 * setter for isInputTax
	 * @param checkIfAllocated check if OpenItem is allocated (true) or skip check (false)
	 */
	public void setIsInputTax (boolean isInputTax, boolean checkIfAllocated) throws BusinessDomainException {

		// Only a real change on a saved item is checked, and only when checkIfAllocated is true.
		if (!isNew () && getIsInputTax() != isInputTax) {//if the value is changed
			if (checkIfAllocated && getIsAllocated ()) {
				throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException ();
			}
		}
		protocol ("isinputtax", mIsInputTax, isInputTax);
		mIsInputTax = isInputTax;
	}

	public void setDunningAddress ( CustSupAddress dunningAddress ) {
		protocol ("dunningaddress", mDunningAddress, dunningAddress);
		mDunningAddress = dunningAddress;
	}

	@Override
	public CustSupAddress getDunningAddress () {
		requireLoaded ();
		return mDunningAddress;
	}

	public void setRepresentative(Representative representative) {
		protocol("representative", mRepresentative, representative);
		mRepresentative = representative;
	}

	@Override
	public Representative getRepresentative() {
		requireLoaded();
		return mRepresentative;
	}

	public void setServiceTypeAWV (ServiceTypeAWV serviceTypeAWV) {
		protocol ("servicetypeawv", mServiceTypeAWV, serviceTypeAWV);
		mServiceTypeAWV = serviceTypeAWV;
	}

	@Override
	public ServiceTypeAWV getServiceTypeAWV () {
		requireLoaded ();
		return mServiceTypeAWV;
	}

	@Override
	public PersonalAccount getPersonalAccount () {
		requireLoaded ();
		// Lazily takes the account from the entry; with neither set, the result is null.
		if ( mPersonalAccount == null && getPersonalAccountEntry () != null ) {
			mPersonalAccount = getPersonalAccountEntry ().getPersonalAccount ();
		}
		return mPersonalAccount;
	}

	public void setPersonalAccount (PersonalAccount personalAccount) throws BusinessDomainException {
		// Null is always refused. On a saved item a different account goes through
		// checkIfProcessedForUpdate.
		if ( personalAccount == null ) {
			throw TransactionExceptionMapper.makePersonalAccountNotSet ();
		}
		if ( !isNew () && !mPersonalAccount.equals ( personalAccount ) ) {
			checkIfProcessedForUpdate ();
		}
		protocol ("personalaccount", mPersonalAccount, personalAccount);
		mPersonalAccount = personalAccount;
	}

	public void setIsDownPaymentFinalInvoice (boolean downPaymentFinalInvoice) {
		protocol ("isdownpaymentfinalinvoice", mIsDownPaymentFinalInvoice, downPaymentFinalInvoice);
		mIsDownPaymentFinalInvoice = downPaymentFinalInvoice;
	}

	public boolean getIsDownPaymentFinalInvoice () {
		requireLoaded ();
		return mIsDownPaymentFinalInvoice;
	}

    public NLAccountCompanySetting getContraNLAccount() {
        requireLoaded();
        return mContraNLAccount;
    }

    /**
     * Plain assignment, with no protocol and no checks.
     */
    public void setContraNLAccount(NLAccountCompanySetting contraNLAccount) {
        mContraNLAccount = contraNLAccount;
    }

	public void setHasNewConversionRate (boolean newConversionRate) {
		protocol ("hasNewConversionRate", mHasNewConversionRate, newConversionRate);
		mHasNewConversionRate = newConversionRate;
	}

	public boolean getHasNewConversionRate () {
		requireLoaded ();
		return mHasNewConversionRate;
	}

	public void setIsOpeningBalance (boolean openingBalance) {
		protocol ("isopeningbalance", mIsOpeningBalance, openingBalance);
		mIsOpeningBalance = openingBalance;
	}

	public boolean getIsOpeningBalance () {
		requireLoaded ();
		return mIsOpeningBalance;
	}

	public CurrencyRevaluationSession getCurrencyRevaluationSession () {
		requireLoaded ();
		return mCurrencyRevaluationSession;
	}

    public CurrencyRevaluation getCurrencyRevaluation() {
        return mCurrencyRevaluation;
    }

    public void setCurrencyRevaluation(CurrencyRevaluation currencyRevaluation) {
        mCurrencyRevaluation = currencyRevaluation;
    }

    /**
     * Gets the instalment
     *
     * @return The instalment
     */
    public Instalment getInstalment() {

        requireLoaded();

        return mInstalment;
    }

    /**
     * Gets the bank statement posting session
     *
     * @return The session
     */
    public BankStatementPostingSession getBankStatementPostingSession() {

        requireLoaded();

        return mBankStatementPostingSession;
    }

    /**
     * Gets the advice posting session
     *
     * @return The session
     */
    public AdvicePostingSession getAdvicePostingSession() {

        requireLoaded();

        return mAdvicePostingSession;
    }

    /**
     * Gets the generate payment session
     *
     * @return The session
     */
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

    /**
     * Gets the dunning letter session
     *
     * @return The dunning letter session
     */
    public DunningLetterSession getDunningLetterSession() {

        requireLoaded();

        return mDunningLetterSession;
    }

    /**
     * Gets due date or document date if due date is null. <BR>
     * Only use for dunning functionality, otherwise use due date.
     */
    public Date getDueDateUsedForDunning() {

        // Falls back to the document date when no due date is set, so dunning works with a date
        // whenever the document date is present.
        Date dueDate = getDueDate();

        if (dueDate == null) {
            dueDate = getDocumentDate();
        }

        return dueDate;
    }

    /**
     * Gets the dunning grade used for copying the open item
     *
     * @return The dunning grade
     */
    public DunningGrade getDunningGradeUsedForCopyOpenItem() {

        return mDunningGradeUsedForCopyOpenItem;
    }

    public void setDunningGradeUsedForCopyOpenItem(DunningGrade dunningGrade) {

        mDunningGradeUsedForCopyOpenItem = dunningGrade;
    }

    /**
     * Return the reminder status
     *
     * @return - the reminder status
     */
    public ReminderStatus getReminderStatus() {

        requireLoaded();

        if (mReminderStatus == null) {
            // The NONE default is written into the field itself, so later reads return the same
            // value.
            mReminderStatus = ReminderStatus.NONE;
        }

        return mReminderStatus;
    }

    /**
     * Sets reminder status.
     * @param reminderStatus is the new value
     * @throws BusinessDomainException on error
     */
    public void setReminderStatus(ReminderStatus reminderStatus) throws BusinessDomainException {
        requireLoaded();
        // Records the SQL property values of the old and new status, not the enum objects.
        protocol("dunningstatus", PersistableEnumUtils.toSQLPropertyValue(mReminderStatus),
                PersistableEnumUtils.toSQLPropertyValue(reminderStatus));
        mReminderStatus = reminderStatus;

        // it is possible that the dunning letter session is not set.
        if (getDunningLetterSession() != null && !mDunningLetterSession.isNew()) {
            OpenItemPersistencyManager.updateDunningStatus(this);

            // With this software setting the first analysis code follows the disputed state. While
            // the status is DISPUTED_OPEN_ITEM it holds the text of the first code of the first
            // table in the customer open item category; for any other status it holds an empty
            // string.
            boolean isSetFirstAnalyseCodeToCustomer = ISoftware.getSetFirstAnalyseCodeToCustomer();

            if (isSetFirstAnalyseCodeToCustomer) {
                //processing of analysis code table
                AnalysisCodeTable[] analysisCodeTables;
                AnalysisCodeCategory analysisCodeCategory = AnalysisCodeCategoryPersistencyManager.getCategory(
                        getDunningLetterSession().getAccountingCompany(), AnalysisCodeCategoryType.CUSTOMER_OPEN_ITEMS);
                analysisCodeTables = analysisCodeCategory.getAnalysisCodeTables();

                if (analysisCodeTables != null && analysisCodeTables.length > 0) {
                    IAnalysisCodeEntry[] analysisCodeEntries = analysisCodeTables[0].getCodes();

                    if (analysisCodeEntries != null && analysisCodeEntries.length > 0) {
                        String[] analysisCodesOfCustomer = getAnalysisCodes();

                        //set or reset the first analysis code of the customer
                        if (analysisCodesOfCustomer != null && analysisCodesOfCustomer.length > 0) {
                            if (mReminderStatus == ReminderStatus.DISPUTED_OPEN_ITEM) {
                                // Example: codes ["", "B"], where the first table's first code
                                // text is "D", become ["D", "B"] when disputed and ["", "B"] for
                                // any other status. Items with no codes, and categories with no
                                // table or no code, are left alone.
                                analysisCodesOfCustomer[0] = analysisCodeEntries[0].getText();
                            } else {
                                analysisCodesOfCustomer[0] = "";
                            }

                            // The array is changed in place and passed through setAnalysisCodes
                            // with its checks on. Code 0 is then written straight to the database
                            // with updateAnalyseCode0.
                            setAnalysisCodes(analysisCodesOfCustomer);
                            OpenItemPersistencyManager.updateAnalyseCode0(this, analysisCodesOfCustomer[0]);
                        }
                    }
                }
            }
        }
    }

    /**
     * @see IOpenItem
     * @return The dunning grade
     */
    @Override
    public DunningGrade getDunningGrade() {

        requireLoaded();

        return mDunningGrade;
    }

    /**
     * Sets the dunning grade
     *
     * @param dunningGrade The dunning grade to set.
     */
    public void setDunningGrade(DunningGrade dunningGrade) {

        protocol("DunningGrade", this.mDunningGrade, dunningGrade);
        this.mDunningGrade = dunningGrade;
    }

    /**
     * Gets the date of last dunning
     *
     * @return The date of last dunning
     */
    public Date getLastDunningDate() {

        requireLoaded();

        return mLastDunningDate;
    }

    /**
     * Sets the date of last dunning
     *
     * @param lastDunningDate The date of last dunning.
     */
    public void setLastDunningDate(Date lastDunningDate) {

        protocol("lastdunningdate", this.mLastDunningDate, lastDunningDate);
        this.mLastDunningDate = lastDunningDate;
    }

    /**
     * Sets the dunning grade and the date of last dunning
     *
     * @param dunningGrade The dunning grade
     * @param lastDunningDate The date of last dunning
     * @exception BusinessDomainException if a dunning letter session is set and the dunning data has
     * changed.
     */
    public void setDunningData(DunningGrade dunningGrade, Date lastDunningDate) throws BusinessDomainException {

        // Without a dunning letter session both values are stored. With one, nothing is stored and
        // the call only verifies that grade and date are unchanged: a different grade, a cleared
        // date, a new date or a date where none was set all throw.
        if (getDunningLetterSession() == null) {
            setLastDunningDate(lastDunningDate);
            setDunningGrade(dunningGrade);
        } else {
            if (PersistentObjectUtils.objectChanged(getDunningGrade(), dunningGrade)) {
                throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
            }
            if (lastDunningDate == null) {
                if (getLastDunningDate() != null) {
                    throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
                }
            } else {
                if (getLastDunningDate() == null || !DateHelper.equal(getLastDunningDate(), lastDunningDate)) {
                    throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
                }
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

    /**
     * Gets abs transfer date
     */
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

    /**
     * @see IOpenItem
     * @return The esr payment
     */
    @Override
    public EsrPayment getEsrPayment() {

        requireLoaded();

        return mEsrPayment;
    }

    /**
     * Sets the esr payment
     *
     * @param esrPayment The esr payment
     */
    public void setEsrPayment(EsrPayment esrPayment) {

        // EsrPayment records its own change before the field is replaced.
        EsrPayment.protocol(this, esrPayment, mEsrPayment);
        this.mEsrPayment = esrPayment;
    }

    /**
     * Gets the bank statement data
     *
     * @return The bank statement data
     */
    public BankStatementData getBankStatementData() {

        requireLoaded();

        return mBankStatementData;
    }

    /**
     * Sets the bank statement data
     *
     * @param bankStatementData The bank statement data
     */
    public void setBankStatementData(BankStatementData bankStatementData) {

        this.mBankStatementData = bankStatementData;
    }

    /**
     * Gets the delivery address
     *
     * @return The delivery address
     */
    @Override
    public DeliveryAddress getDeliveryAddress() {

        requireLoaded();

        return mDeliveryAddress;
    }

    /**
     * Sets the delivery address
     *
     * @param deliveryAddress The delivery address
     */
    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {

        this.mDeliveryAddress = deliveryAddress;
    }

    /**
     * Gets the reference number
     *
     * @return The reference number
     */
    public String getReferenceNumber() {

        requireLoaded();

        return mReferenceNumber;
    }

    /**
     * Sets the reference number
     *
     * @param referenceNumber The reference number
     * @throws BusinessDomainException
     */
    public void setReferenceNumber(String referenceNumber) throws BusinessDomainException {

        if (!isNew()) {
            // The values are compared with trimming, so "R1 " and "R1" count as equal and skip the
            // session and allocation checks.
            if (!StringMapper.equalWithTrim(getReferenceNumber(), referenceNumber)) {
                checkIfProcessedForUpdate();
            }
        }
        protocol("referencenumber", mReferenceNumber, referenceNumber);
        this.mReferenceNumber = referenceNumber;
    }

    /**
     * Sets the sequence number
     *
     * @param sequenceNumber The sequence number
     * @throws BusinessDomainException
     */
    public void setSequenceNumber(String sequenceNumber) throws BusinessDomainException {

        if (!isNew()) {
            if (!StringMapper.equalWithTrim(getSequenceNumber(), sequenceNumber)) {
                // On a saved item a changed sequence number is refused only while a personal
                // account reposting run is processing the item.
                if (this.getIsProcessingInRepostingPersonalAccount()) {
                    // the sequence number must not change while the personal account is being reposted
                    throw TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException();
                }
            }
        }
        protocol("sequencenumber", mSequenceNumber, sequenceNumber);
        this.mSequenceNumber = sequenceNumber;
    }

    /**
     * Gets the sequence number
     *
     * @return The sequence number
     */
    public String getSequenceNumber() {

        requireLoaded();

        return mSequenceNumber;
    }

    /**
     * Gets the process id
     *
     * @return The process id
     */
    public String getProcessID() {

        requireLoaded();

        return mProcessID;
    }

    /**
     * Sets the process id
     *
     * @param processId The process id
     * @throws BusinessDomainException
     */
    public void setProcessID(String processId) throws BusinessDomainException {

        // Down payment requests always need a process id, and this check runs for new items too.
        if (this.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST && StringMapper.isNullString(processId)) {
            // for down payment requests a process id is needed
            throw OpenItemExceptionMapper.makeProcessidMissingDomainException();
        }

        if (!isNew()) {
            if (!StringMapper.equalWithTrim(getProcessID(), processId)) {
                // Checked in order: assignment to a final invoice first, then a down payment
                // request allocation. For the allocation case the message depends on whether this
                // item is the request itself or only belongs to one.
                if (getAssignedToFinalInvoice()) {
                    // if down payment request has been assigned to a final invoice, you must not change its process id
                    throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
                }
                if (getIsDownPaymentRequestAllocated()) {
                    if (isDownPaymentRequest()) {
                        // down payment request was allocated
                        throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
                    } else {
                        // open item belongs to an allocated down payment request
                        throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException("");
                    }
                }
            }
        }

        protocol("processid", mProcessID, processId);
        this.mProcessID = processId;
    }

    /**
     * Gets the document type
     *
     * @return The document type
     */
    @Override
    public DocumentType getDocumentType() {

        requireLoaded();

        return mDocumentType;
    }

    /**
     * Sets the document type
     *
     * @param documentType The document type
     */
    public void setDocumentType(DocumentType documentType) {

        this.mDocumentType = documentType;
    }

    /**
     * Gets the document date
     *
     * @return The document date
     */
    public Date getDocumentDate() {

        requireLoaded();

        return mDocumentDate;
    }

    /**
     * Sets the document date
     *
     * @param documentDate The document date
     * @throws BusinessDomainException
     */
    public void setDocumentDate(Date documentDate) throws BusinessDomainException {

        // The one-argument form also sets the transaction date and financial year for down payment
        // requests.
        setDocumentDate(documentDate, true);
    }

    /**
     * Sets the document date
     *
     * @param documentDate The document date
     * @param setTransactionDate Whether transaction date and financial year are set for down payment requests
     * @throws BusinessDomainException
     */
    public void setDocumentDate(Date documentDate, boolean setTransactionDate) throws BusinessDomainException {

        // For down payment requests the document date also drives the transaction date and
        // financial year: the year is the one the company returns for the date, and no year means
        // the call is refused. The personal account must already be set, because the company is
        // reached through it.
        if (setTransactionDate && (this.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST)) {
            if (documentDate == null) {
                throw OpenItemExceptionMapper.makeDocumentDateMissingDomainException();
            }

            FinancialYear fy = this.getPersonalAccount().getAccountingCompany().getFinancialYear(documentDate);
            if (fy == null) {
                throw OpenItemExceptionMapper.makeNoFinancialYearForDocumentDateDomainException();
            }

            this.setTransactionDate(documentDate);
            this.setFinancialYear(fy);
        }

        if (!isNew()) {
            if (!DateHelper.equal(getDocumentDate(), documentDate)) {
                checkIfProcessedForUpdate();
            }
        }
        protocol("documentdate", mDocumentDate, documentDate);
        this.mDocumentDate = documentDate;
    }

    /**
     * Gets the entered currency
     *
     * @return The entered currency
     */
    public ICurrency getEnteredCurrency() {

        requireLoaded();

        return mEnteredCurrency;
    }

    /**
     * Sets the entered currency
     *
     * @param currency The entered currency
     * @throws BusinessDomainException
     */
    public void setEnteredCurrency(ICurrency currency) throws BusinessDomainException {

        if (!isNew()) {
            // On a saved item any different currency goes through checkIfProcessedForUpdate.
            if (!mEnteredCurrency.equals(currency)) {
                checkIfProcessedForUpdate();
            }
        }

        protocol("enteredcurrency", mEnteredCurrency, currency);
        this.mEnteredCurrency = currency;
    }

    /**
     * Gets the conversion rate
     *
     * @return The conversion rate
     */
    public ConversionRate getConversionRate() {

        requireLoaded();

        return mConversionRate;
    }

    /**
     * Sets the conversion rate
     *
     * @param conversionRate The conversion rate
     * @throws BusinessDomainException
     */
    public void setConversionRate(ConversionRate conversionRate) throws BusinessDomainException {

        // Validation comes before the update check: null, zero and negative rates are refused for
        // every item, new or saved. No protocol entry is written for rate changes.
        if (conversionRate == null || BigDecimalMapper.isZeroOrNull(conversionRate.getRate())) {
            throw OpenItemExceptionMapper.makeConversionRateMissingDomainException();
        } else if (conversionRate.getRate().signum() < 0) {
            throw OpenItemExceptionMapper.makeConversionRateNegativeMissingDomainException();
        }

        if (!isNew()) {
            if (!ConversionRate.isEqual(getConversionRate(), conversionRate)) {
                checkIfProcessedForUpdate();
            }
        }
        this.mConversionRate = conversionRate;
    }

    public ConversionRate getNewConversionRate() {
        // Returns the stored new rate only when both the rate and the flag are set; otherwise it
        // returns the regular rate.
        if (mNewConversionRate != null && getHasNewConversionRate()) {
            return mNewConversionRate;
        } else {
            return getConversionRate();
        }
    }

    public void setNewConversionRate(ConversionRate newConversionRate) {
        mNewConversionRate = newConversionRate;
    }

    /**
     * Sets the open item type
     *
     * @param openItemType The open item type
     * @param isDebit Whether open item is debit
     * @throws BusinessDomainException
     */
    public void setOpenItemType(
                                OpenItemType openItemType, boolean isDebit) throws BusinessDomainException {

        // Public way to set the type: the private setter runs its checks, then the debit side is
        // stored with no checks of its own.
        setOpenItemType(openItemType);
        this.setIsDebit(isDebit);
    }

    /**
     * Gets the open item type
     *
     * @return The open item type
     */
    public OpenItemType getOpenItemType() {

        requireLoaded();

        return mOpenItemType;
    }

    /**
     * Sets the open item type
     *
     * @param openItemType The open item type
     * @throws BusinessDomainException
     */
    private void setOpenItemType(OpenItemType openItemType) throws BusinessDomainException {

        // Null is refused. On a saved item a different type goes through the session and
        // allocation checks, and protocol gets the SQL values.
        if (openItemType == null) {
            throw ExceptionMapper.makeApplicationException("OpenItem.setOpenItemType: open item type is null");
        }

        if (!isNew()) {
            if (openItemType != this.getOpenItemType()) {

                checkIfProcessedForUpdate();
            }

        }

        protocol("openitemtype", PersistableEnumUtils.toSQLPropertyValue(mOpenItemType),
                PersistableEnumUtils.toSQLPropertyValue(openItemType));
        this.mOpenItemType = openItemType;
    }

    /**
     * Whether the accounting document is created from a cheque deposit
     *
     * @return True if the accounting document is created from a cheque deposit
     */
    public boolean isCheque() {

        // True only when an entry exists and its transaction is a cheque deposit transaction.
        return (getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isChequeDepositTransaction());
    }

    /**
     * Checks amount
     *
     * @param amount The amount
     * @throws BusinessDomainException
     */
    private void checkAmount(BigDecimal amount) throws BusinessDomainException {

        // Null and zero pass; only negative amounts are refused, and the message carries the
        // reference number.
        if (amount != null && amount.signum() < 0) {
            throw TransactionExceptionMapper.makeAmountNegativeDomainException(StringMapper.toString(getReferenceNumber()));
        }
    }

    /**
     * Sets the original amount
     *
     * @param originalAmount The original amount
     * @throws BusinessDomainException
     */
    public void setOriginalAmount(BigDecimal originalAmount) throws BusinessDomainException {

        // Checks run in this order: the sign, then a non-zero value for down payment requests,
        // then the update check, which runs only on saved items whose value changed.
        this.checkAmount(originalAmount);

        if (this.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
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
        this.mOriginalAmount = originalAmount;
    }

    /**
     * Gets the original amount
     *
     * @return The original amount
     */
    public BigDecimal getOriginalAmount() {

        requireLoaded();

        return mOriginalAmount;
    }

    /**
     * Gets the base original amount
     *
     * @return The base original amount
     */
    public BigDecimal getBaseOriginalAmount() {

        requireLoaded();

        return mBaseOriginalAmount;
    }

    /**
     * Sets the base original amount
     *
     * @param baseOriginalAmount The base original amount
     * @param seccurrOriginalAmounts The secondary currency amounts
     * @throws BusinessDomainException
     */
    public void setBaseOriginalAmount(
                                      BigDecimal baseOriginalAmount, OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts) throws BusinessDomainException {

        // Checks base and secondary amounts for negatives, demands a non-zero base for down
        // payment requests, and runs one update check when any of the five values changed. A null
        // bundle sets all four secondary amounts to null. No protocol entry is written.
        this.checkAmount(baseOriginalAmount);

        BigDecimal seccurr1OriginalAmount = null;
        BigDecimal seccurr2OriginalAmount = null;
        BigDecimal seccurr3OriginalAmount = null;
        BigDecimal seccurr4OriginalAmount = null;
        if (seccurrOriginalAmounts != null) {
            seccurr1OriginalAmount = seccurrOriginalAmounts.mSeccurr1Amount;
            this.checkAmount(seccurr1OriginalAmount);
            seccurr2OriginalAmount = seccurrOriginalAmounts.mSeccurr2Amount;
            this.checkAmount(seccurr2OriginalAmount);
            seccurr3OriginalAmount = seccurrOriginalAmounts.mSeccurr3Amount;
            this.checkAmount(seccurr3OriginalAmount);
            seccurr4OriginalAmount = seccurrOriginalAmounts.mSeccurr4Amount;
            this.checkAmount(seccurr4OriginalAmount);
        }

        if (this.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
            if (BigDecimalMapper.isZeroOrNull(baseOriginalAmount)) {
                throw TransactionExceptionMapper.makeAmountZeroDomainException();
            }
        }

        if (!isNew()) {
            if (changedAmount(getBaseOriginalAmount(), baseOriginalAmount)
                    || changedAmount(getSeccurr1OriginalAmount(), seccurr1OriginalAmount)
                    || changedAmount(getSeccurr2OriginalAmount(), seccurr2OriginalAmount)
                    || changedAmount(getSeccurr3OriginalAmount(), seccurr3OriginalAmount)
                    || changedAmount(getSeccurr4OriginalAmount(), seccurr4OriginalAmount)) {
                checkIfProcessedForUpdate();
            }
        }

        this.mBaseOriginalAmount = baseOriginalAmount;
        this.mSeccurr1OriginalAmount = seccurr1OriginalAmount;
        this.mSeccurr2OriginalAmount = seccurr2OriginalAmount;
        this.mSeccurr3OriginalAmount = seccurr3OriginalAmount;
        this.mSeccurr4OriginalAmount = seccurr4OriginalAmount;
    }

    /**
     * Gets the open amount
     *
     * @return The open amount
     */
    public BigDecimal getOpenAmount() {

        requireLoaded();

        return mOpenAmount;
    }

    /**
     * Sets the open amount
     *
     * @param openAmount The open amount
     * @throws BusinessDomainException
     */
    public void setOpenAmount(BigDecimal openAmount) throws BusinessDomainException {

        // A null open amount is stored as zero. Negative values are refused only for the two
        // remainder types.
        if (openAmount == null) {
            openAmount = BigDecimal.ZERO;
        }

        if (this.getIsRemainder()) {
            this.checkAmount(openAmount);
        }

        if (!isNew() && mOpenAmount != null && mOpenAmount.compareTo(openAmount) != 0
                && getCurrencyRevaluationSession() != null
                && getCurrencyRevaluationSession().getAutomaticPosting()) {
            // the open amount must not change while an automatically posting currency revaluation session refers to it
            throw OpenItemExceptionMapper.makeChangeNotAllowedBecauseCurrencyRevaluationDomainException(getCurrencyRevaluationSession().getCode()
                    + "/" + StringMapper.toString(getReferenceNumber()));
        }
        protocol("openamount", mOpenAmount, openAmount);
        this.mOpenAmount = openAmount;
    }

    /**
     * Gets the base open amount
     *
     * @return The base open amount
     */
    public BigDecimal getBaseOpenAmount() {

        requireLoaded();

        return mBaseOpenAmount;
    }

    /**
     * Sets the base open amount
     *
     * @param baseOpenAmount The base open amount
     * @param seccurrOpenAmounts The secondary currency amounts
     * @throws BusinessDomainException
     */
    public void setBaseOpenAmount(
                                  BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts) throws BusinessDomainException {

        // The public form always checks signs for remainder items; only the private form lets
        // callers skip that.
        this.setBaseOpenAmount(baseOpenAmount, seccurrOpenAmounts, true);
    }


	private void setBaseOpenAmount(BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts, boolean checkAmount)
	throws BusinessDomainException {

		// A null base is stored as zero. A null bundle sets all four secondary open amounts to
		// null.
		if (baseOpenAmount == null) {
			baseOpenAmount = BigDecimal.ZERO;
		}
		BigDecimal seccurr1OpenAmount = null;
		BigDecimal seccurr2OpenAmount = null;
		BigDecimal seccurr3OpenAmount = null;
		BigDecimal seccurr4OpenAmount = null;
		if (seccurrOpenAmounts != null) {
			seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
			seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
			seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
			seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
		}
		// Signs are checked only when asked and only for the remainder types. The currency
		// revaluation branches of addToOpenItem and removeFromOpenItem pass false.
		if (checkAmount && getIsRemainder()) {

			checkAmount(baseOpenAmount);
			checkAmount(seccurr1OpenAmount);
			checkAmount(seccurr2OpenAmount);
			checkAmount(seccurr3OpenAmount);
			checkAmount(seccurr4OpenAmount);

		}

		mBaseOpenAmount = baseOpenAmount;
		mSeccurr1OpenAmount = seccurr1OpenAmount;
		mSeccurr2OpenAmount = seccurr2OpenAmount;
		mSeccurr3OpenAmount = seccurr3OpenAmount;
		mSeccurr4OpenAmount = seccurr4OpenAmount;
	}


	/**
	 * Replaces the four secondary open amounts with no checks and no protocol; a null bundle
	 * clears all four.
	 */
	public void setSeccurrOpenAmounts(OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts) {
		BigDecimal seccurr1OpenAmount = null;
		BigDecimal seccurr2OpenAmount = null;
		BigDecimal seccurr3OpenAmount = null;
		BigDecimal seccurr4OpenAmount = null;
		if (seccurrOpenAmounts != null) {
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

	public void setNote(String note) {
		protocol("note", mNote, note);
		mNote = note;
	}

	public int getInstalmentNumber() {
		requireLoaded();
		return mInstalmentNumber;
	}

	public void setInstalmentNumber(int instalmentNumber) {
		protocol("instalmentnumber", mInstalmentNumber, instalmentNumber);
		mInstalmentNumber = instalmentNumber;
	}

	public String[] getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] codes) throws BusinessDomainException {
		setAnalysisCodes(codes, false); 
	}


	public void setAnalysisCodes(String[] codes, boolean usePreset)
	throws BusinessDomainException {
		setAnalysisCodes(codes, usePreset, true);
	}

	public void setAnalysisCodes(String[] codes, boolean usePreset, boolean withCheck)
	throws BusinessDomainException {
		// Needs the personal account, which checks the codes and may apply presets; its result
		// replaces the stored array.
		mAnalysisCodes = getPersonalAccount().checkPersonalAccountOpenItemCodes(codes, withCheck, usePreset); 
	}

	public boolean getIsAllocated() {
		requireLoaded();
		return mIsAllocated;
	}

	public void setIsAllocated(boolean isAllocated) {
		// Plain assignment. adjustIsAllocated and the currency revaluation branches compute the
		// value passed in.
		mIsAllocated = isAllocated;
	}

	@Override
	public BankAccount getBankAccount() {
		requireLoaded();
		return mBankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		protocol("bankaccount", mBankAccount, bankAccount);
		mBankAccount = bankAccount;
	}

	public boolean getIsDownPayment() {
		requireLoaded();
		return mIsDownPayment;
	}

	public void setIsDownPayment(boolean isDownPayment) {
		protocol("isdownpayment", mIsDownPayment, isDownPayment);
		mIsDownPayment = isDownPayment;
	}

	public boolean getIsRemainder() {
		// Items of type REMAINDER_CREDITNOTE or REMAINDER_INVOICE; these get the negative open
		// amount checks.
		return getOpenItemType() == OpenItemType.REMAINDER_CREDITNOTE || getOpenItemType() == OpenItemType.REMAINDER_INVOICE;
	}

	public String getRemainderTaxCodeOID() {
		requireLoaded();
		return mRemainderTaxCodeOID;
	}

	@Override
	public TaxCode getRemainderTaxCode() {
		requireLoaded();
		TaxCode taxCode = null;
		if (!StringMapper.isNullString(mRemainderTaxCodeOID)) {
			taxCode = TaxCodePersistencyManager.getTaxCode(mRemainderTaxCodeOID);
		}
		return taxCode;
	}

	public void setRemainderTaxCode(TaxCode remainderTaxCode)
	throws BusinessDomainException {
		// On a saved item a different remainder tax code is refused while the item is allocated,
		// and only saved items write a protocol entry. The code is stored as its object id.
		if (!isNew()) {
			if (PersistentObjectUtils.objectChanged(getRemainderTaxCode(), remainderTaxCode)
					&& getIsAllocated()) {
				throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
			}
			protocol("remaindertaxcode", getRemainderTaxCode(), remainderTaxCode);
		}
		mRemainderTaxCodeOID = PersistentObjectUtils.getObjectidForContainer(remainderTaxCode);
	}

	public BigDecimal getDownPaymentDiscountAmount() {
		requireLoaded();
		return mDownPaymentDiscountAmount;
	}

	public void setDownPaymentTaxCode(TaxCode taxCode) throws BusinessDomainException {
		setDownPaymentTaxCode(taxCode, true);
	}	

	public void setDownPaymentTaxCode(TaxCode taxCode, boolean checkIfAllocated) throws BusinessDomainException {
		// On a saved item a changed code is refused while the item is allocated, unless
		// checkIfAllocated is false, and once the item is assigned to a final invoice; the final
		// invoice check cannot be switched off.
		if (!isNew()) {
			if (PersistentObjectUtils.objectChanged(getDownPaymentTaxCode(), taxCode)) {
				if (checkIfAllocated && getIsAllocated()) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
				}
				if (getAssignedToFinalInvoice()) {
					throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
				}
			}
			protocol("downpaymenttaxcode", getDownPaymentTaxCode(), taxCode);
		}
		mDownPaymentTaxCodeOID = PersistentObjectUtils.getObjectidForContainer(taxCode);
	}

	@Override
	public TaxCode getDownPaymentTaxCode() {
		requireLoaded();
		TaxCode downPaymentTaxCode = null;
		if (!StringMapper.isNullString(mDownPaymentTaxCodeOID)) {
			downPaymentTaxCode = TaxCodePersistencyManager.getTaxCode(mDownPaymentTaxCodeOID);
		}
		return downPaymentTaxCode;
	}

	public String getDownPaymentTaxCodeOID() {
		requireLoaded();
		return mDownPaymentTaxCodeOID;
	}

	public void setDownPaymentDiscountAmount(BigDecimal amount)
	throws BusinessDomainException {
		// The down payment amount setters here all reject negative values and pass the old and new
		// values to protocol.
		checkAmount(amount);
		protocol("downpaymentdiscountamount", mDownPaymentDiscountAmount, amount);
		mDownPaymentDiscountAmount = amount;
	}

	public BigDecimal getDownPaymentBaseDiscountAmount() {
		requireLoaded();
		return mDownPaymentBaseDiscountAmount;
	}

	public void setDownPaymentBaseDiscountAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymentbasediscountamount", mDownPaymentBaseDiscountAmount, amount);
		mDownPaymentBaseDiscountAmount = amount;
	}

	public BigDecimal getDownPaymentBaseTaxAmount() {
		requireLoaded();
		return mDownPaymentBaseTaxAmount;
	}

	public void setDownPaymentBaseTaxAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymentbasetaxamount", mDownPaymentBaseTaxAmount, amount);
		mDownPaymentBaseTaxAmount = amount;
	}

	public BigDecimal getDownPaymentTaxAmount() {
		requireLoaded();
		return mDownPaymentTaxAmount;
	}

	public void setDownPaymentTaxAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymenttaxamount", mDownPaymentTaxAmount, amount);
		mDownPaymentTaxAmount = amount;
	}

	public BigDecimal getDownPaymentAmount() {
		requireLoaded();
		return mDownPaymentAmount;
	}


	public void setDownPaymentAmount(BigDecimal amount) 
	throws BusinessDomainException {
		checkAmount(amount);
		// Only items that are not down payment requests are blocked, and only for a real change on
		// a saved item tied to a down payment request allocation.
		if (!isDownPaymentRequest() && !isNew() 
				&& changedAmount(getDownPaymentAmount(), amount)
				&& getIsDownPaymentRequestAllocated()) {
			throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException("");
		}
		protocol("downpaymentamount", mDownPaymentAmount, amount);
		mDownPaymentAmount = amount;
	}

	public boolean getIsCancelled() {
		requireLoaded();
		return mIsCancelled;
	}

	public void setIsCancelled(boolean isCancelled) {
		// Plain assignments; the cancel flags have no checks or protocol.
		mIsCancelled = isCancelled;
	}

	public boolean getIsCancel() {
		requireLoaded();
		return mIsCancel;
	}

	public void setIsCancel(boolean isCancel) {
		mIsCancel = isCancel;
	}

	@Override
	public CustSupAddress getOneOffAccountAddress() {
		requireLoaded();
		return mOneOffAccountAddress;
	}

	public void setOneOffAccountAddress(CustSupAddress address)
	throws BusinessDomainException {
		if (!isNew()) {
			// On a saved item a different address goes through checkIfProcessedForUpdate.
			if (PersistentObjectUtils.objectChanged(getOneOffAccountAddress(), address)) {
				checkIfProcessedForUpdate();
			}
		}
		protocol("oneoffaccountaddress", mOneOffAccountAddress, address);
		mOneOffAccountAddress = address;
	}

	@Override
	public PersonalAccountBankAddress getBankAddress() {
		requireLoaded();
		return mBankAddress;
	}

	public void setBankAddress(PersonalAccountBankAddress bankAddress)
	throws BusinessDomainException {

		// A standard (default) bank address is not stored in the open item if the software setting says so
		if (bankAddress != null && !bankAddress.getIsOneOffAddress()
				&& bankAddress.getIsDefault()
				&& ISoftware.getDoNotSetStandardBankAddressInOI()) {
			// Under this software setting a default address that is not one-off becomes null, so
			// the item stores no bank address; the one-off handling below then sees null.
			bankAddress = null;
		}

		// When a one-off address is being replaced, another one-off address is refused. The old
		// address is destroyed when the new value is null or has a different object id.
		if (getBankAddress() != null
				&& mBankAddress.getIsOneOffAddress()) {
			// Existing bank address of open item is one-off address
			if (bankAddress != null && bankAddress .getIsOneOffAddress()
					&& !PersistentObjectUtils.haveEqualObjectids(mBankAddress, bankAddress)) {
				// Cannot change one-off bank address to another
				throw ExceptionMapper
				.makeApplicationException("OpenItem.setBankAddress: wrong one-off account bank address");
			}

			// Old one-off address isn't needed anymore -> destroy it
			if (bankAddress == null
					|| !PersistentObjectUtils.haveEqualObjectids(bankAddress, mBankAddress)) {
				mBankAddress.makeSaveable();
				mBankAddress.destroy();
			}
		}			
		protocol("bankaddress", mBankAddress, bankAddress);
		mBankAddress = bankAddress;
	}

	// Sets the bank address without rejecting a change from one one-off address to another.
	public void setBankAddressFromMigration(PersonalAccountBankAddress bankAddress)
	throws BusinessDomainException {

		// Unlike setBankAddress, this form accepts a different one-off address and ignores the
		// software setting. The old one-off address is destroyed whenever the new value does not
		// have the same object id.
		if (getBankAddress() != null
				&& mBankAddress.getIsOneOffAddress()) {
			// Existing bank address of open item is one-off address
			if (bankAddress != null
					&& PersistentObjectUtils.haveEqualObjectids(bankAddress, mBankAddress)) {
				// Same bank address, ok
			} else {
				// Old one-off address isn't needed anymore -> destroy it
				mBankAddress.makeSaveable();
				mBankAddress.destroy();
			}
		}			
		protocol("bankaddress", mBankAddress, bankAddress);
		mBankAddress = bankAddress;
	}

	public ITermOfPayment getTermOfPayment() {
		requireLoaded();
		return mTermOfPayment;
	}	

	public void setTermOfPayment(ITermOfPayment termOfPayment)
	throws BusinessDomainException {
		// Payment receipts never keep a term of payment. A term whose getStop is true is refused,
		// and the message carries its code.
		if (isPaymentReceipt()) {
			termOfPayment = null;
		}
		if (termOfPayment != null && termOfPayment.getStop()) {
			throw TransactionExceptionMapper.makeTermsOfPaymentBlockedDomainException(termOfPayment.getCode());
		}
		protocol("termofpayment", mTermOfPayment, termOfPayment);
		mTermOfPayment = termOfPayment;
	}

	@Override
	public OpenItemCurrentStatus getCurrentStatus() {
		requireLoaded();
		return mCurrentStatus;
	}

	public void setCurrentStatus(OpenItemCurrentStatus newStatus) {
		// Clearing an existing status deletes its stored allocation rows at once, inside this
		// call.
		if (getCurrentStatus() != null
				&& newStatus == null) {
			OpenItemStatusAllocationPersistencyManager.delete(this);
		}
		mCurrentStatus = newStatus;
	}

	public ICurrency getBaseCurrency() {
		// The base currency comes from the finance setup of the personal account's company, not
		// from the cached mFinanceSetup.
		return getPersonalAccount().getAccountingCompany().getFinanceSetup().getBaseCurrency();
	}

	public boolean isDownPaymentRequest() {
		return getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST;
	}

	public void adjustDiscount() throws BusinessDomainException {
		// Discount calculation is delegated to OpenItemDiscountManager.
		OpenItemDiscountManager.setDiscount(this);
	}

	public BigDecimal getDiscountableAmount() {
		requireLoaded();
		return mDiscountableAmount;
	}

	public void setDiscountableAmount(BigDecimal discountableAmount)
	throws BusinessDomainException {
		// The sign is checked before the payment receipt reset, so a negative value is refused
		// even for payment receipts.
		checkAmount(discountableAmount);
		if (isPaymentReceipt()) {
			discountableAmount = null;
		}
		if (!isNew()) {
			if (changedAmount(discountableAmount, getDiscountableAmount())) {
				checkDiscounForUpdate();
			}
		}
		protocol("discountableamount", mDiscountableAmount, discountableAmount);
		mDiscountableAmount = discountableAmount;		
	}

	public BigDecimal getDiscountableBaseAmount() {
		requireLoaded();
		return mDiscountableBaseAmount;
	}

	public void setDiscountableBaseAmount(BigDecimal discountableBaseAmount)
	throws BusinessDomainException {
		checkAmount(discountableBaseAmount);
		if (isPaymentReceipt()) {
			discountableBaseAmount = null;
		}
		if (!isNew()) {
			if (changedAmount(discountableBaseAmount, getDiscountableBaseAmount())) {
				checkDiscounForUpdate();
			}
		}
		protocol("discountablebaseamount", mDiscountableBaseAmount, discountableBaseAmount);
		mDiscountableBaseAmount = discountableBaseAmount;		
	}

	@Override
	public OpenItemDiscount[] getDiscounts() {
		// Skips empty slots and keeps slot order; for example, discounts 1 and 3 give a
		// two-element array.
		List<OpenItemDiscount> discounts = new ArrayList<OpenItemDiscount>();
		if (getDiscount1() != null) {
			discounts.add(getDiscount1());
		}
		if (getDiscount2() != null) {
			discounts.add(getDiscount2());
		}
		if (getDiscount3() != null) {
			discounts.add(getDiscount3());
		}
		return discounts.toArray(new OpenItemDiscount[]{});
	}

	@Override
	public OpenItemDiscount getDiscount1() {
		requireLoaded();
		return mDiscount1;
	}

	public void setDiscount1(OpenItemDiscount discount1)
	throws BusinessDomainException {
		// Payment receipts always get null. On a saved item a change of presence or percentage
		// triggers the discount update checks.
		if (isPaymentReceipt()) {
			discount1 = null;
		}
		if (!isNew()) {
			if (changedDiscount(discount1, getDiscount1())) {
				checkDiscounForUpdate();
			}
		}
		mDiscount1 = discount1;		
	}

	@Override
	public OpenItemDiscount getDiscount2() {
		requireLoaded();
		return mDiscount2;
	}

	public void setDiscount2(OpenItemDiscount discount2)
	throws BusinessDomainException {
		if (isPaymentReceipt()) {
			discount2 = null;
		}
		if (!isNew()) {
			if (changedDiscount(discount2, getDiscount2())) {
				checkDiscounForUpdate();
			}
		}
		mDiscount2 = discount2;		
	}

	@Override
	public OpenItemDiscount getDiscount3() {
		requireLoaded();
		return mDiscount3;
	}

	public void setDiscount3(OpenItemDiscount discount3)
	throws BusinessDomainException {
		if (isPaymentReceipt()) {
			discount3 = null;
		}
		if (!isNew()) {
			if (changedDiscount(discount3, getDiscount3())) {
				checkDiscounForUpdate();
			}
		}
		mDiscount3 = discount3;		
	}

	public Date getValueDate() {
		requireLoaded();
		return mValueDate;
	}

	public void setValueDate(Date valueDate)
	throws BusinessDomainException {
		// Reads the type field directly rather than through getOpenItemType. Changes on saved
		// items go through the discount update checks.
		if (mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST) {
			if (valueDate == null) {
				throw OpenItemExceptionMapper.makeValueDateMissingDomainException();
			}
		}
		if (!isNew()) {
			if (!DateHelper.equal(valueDate, getValueDate())) {
				checkDiscounForUpdate();
			}
		}
		protocol("valuedate", mValueDate, valueDate);
		mValueDate = valueDate;
	}

	public Date getCompleteAllocationDate() {
		requireLoaded();
		return mCompleteAllocationDate;
	}

	public void setCompleteAllocationDate(Date completeAllocationDate) {
		protocol("completeallocationdate", mCompleteAllocationDate, completeAllocationDate);
		mCompleteAllocationDate = completeAllocationDate;
	}

	public FinancialYear getCompleteAllocationYear() {
		requireLoaded();
		return mCompleteAllocationYear;
	}

	public void setCompleteAllocationYear(FinancialYear year) {
		protocol("completeallocationyear", mCompleteAllocationYear, year);
		mCompleteAllocationYear = year;
	}

	@Override
	public String getAllocationNumber() {
		requireLoaded();
		return mAllocationNumber;
	}

	public void setAllocationNumber(String allocationNumber) {
		protocol("allocationnumber", mAllocationNumber, allocationNumber);
		mAllocationNumber = allocationNumber;
	}

	@Override
	public Date getDueDate() {
		requireLoaded();
		return mDueDate;
	}

	public void setDueDate(Date dueDate) throws BusinessDomainException {
		// Payment receipts lose their due date before the down payment request check runs.
		if (isPaymentReceipt()) {
			dueDate = null;
		}
		if (mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST) {
			if (dueDate == null) {
				throw OpenItemExceptionMapper.makeDueDateMissingDomainException();
			}
		}
		// On a saved item a changed due date is refused while a payment session holds the item or
		// a reposting run processes it; the allocated state is not checked here.
		if (!isNew()) {
			if (!DateHelper.equal(dueDate, getDueDate())) {
				GeneratePaymentSession paymentSession = getGeneratePaymentSession();
				if (paymentSession != null) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
				}
				if (getIsProcessingInRepostingPersonalAccount()) {
					throw TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException();
				}
			}
		}
		protocol("duedate", mDueDate, dueDate);
		mDueDate = dueDate;
	}

	public boolean getIsUnfinished() {
		requireLoaded();
		return mIsUnfinished;
	}

	public void setIsUnfinished(boolean unfinished)
	throws BusinessDomainException {
		if (!isNew()) {
			// On a saved item a change of the flag goes through checkIfProcessedForUpdate.
			if (getIsUnfinished() != unfinished) {
				checkIfProcessedForUpdate();
			}
		}
		protocol("isunfinished", mIsUnfinished, unfinished);
		mIsUnfinished = unfinished;
	}

	public ModeOfPayment getPaymentType() {
		requireLoaded();
		// A missing mode defaults to UNKNOWN, and that default is written into the field.
		if (mPaymentType == null) {
			mPaymentType = ModeOfPayment.UNKNOWN;
		}
		return mPaymentType;
	}
    
    
	public void setPaymentType(ModeOfPayment paymentType) {
        protocol("paymentType", PersistableEnumUtils.toSQLPropertyValue(mPaymentType), PersistableEnumUtils
                .toSQLPropertyValue(paymentType));
        mPaymentType = paymentType;
    }	
	
	public Date getWithholdDirectDebitOrPaymentToDate() {
        requireLoaded();
        return mWithholdDirectDebitOrPaymentToDate;
    }
	
	public void setWithholdDirectDebitOrPaymentToDate(Date withholdToDate) {
        protocol("withholddirectdebitorpaymenttodate", mWithholdDirectDebitOrPaymentToDate, withholdToDate);
        mWithholdDirectDebitOrPaymentToDate = withholdToDate;
    }

	public Date getWithholdReminderToDate() {
        requireLoaded();
        return mWithholdReminderToDate;
    }

	public void setWithholdReminderToDate(Date withholdReminderToDate) {
        protocol("withholdremindertodate", mWithholdReminderToDate, withholdReminderToDate);
        mWithholdReminderToDate = withholdReminderToDate;		
	}
	
	public String getDirectDebitOrPaymentDetails() {
        requireLoaded();
        return mDirectDebitOrPaymentDetails;
    }
	
	public void setDirectDebitOrPaymentDetails(String details) {
        protocol("directdebitorpaymentdetails", mDirectDebitOrPaymentDetails, details);
        mDirectDebitOrPaymentDetails = details;
    }
	
	public boolean getForcedPayment() {
        requireLoaded();
        return mForcedPayment;
    }
	
	public void setForcedPayment(boolean forcedPayment) {
        protocol("forcedpayment", mForcedPayment, forcedPayment);
        mForcedPayment = forcedPayment;
    }

    /**
     * @return OID der ImportApplication.
     */
    public String getImportApplication() {
        requireLoaded();
        return mImportApplication;
    }

    public void setImportApplication(String importApplication) {
        protocol("importapplication", mImportApplication, importApplication);
        mImportApplication = importApplication;
    }

    
    /**
     * @return true wenn das open item factoring ist
     */
    public boolean getFactoring() {
        requireLoaded();
        return mFactoring;
    }

    
    public void setFactoring(boolean factoring) {
        protocol("factoring", mFactoring, factoring);
        mFactoring = factoring;
        
    }
    
    public String getFactoringNote() {
        requireLoaded();
        return mFactoringNote;
    }

    
    public void setFactoringNote(String factoringNote) {
        protocol("factoringnote", mFactoringNote, factoringNote);
        mFactoringNote = factoringNote;
    }
    
    /**
     * Datum der Zahlung eines posted OpenItem, ansonsten null.
     */
    public Date getPaymentDate() {
        // Delegates to OpenItemHelper with the payment receipt flag, the value date and the
        // document date.
        return OpenItemHelper.getPaymentDate(isPaymentReceipt(), getValueDate(), getDocumentDate());
    }

    /**
     * Datum der Zahlung eines posted OpenItem, ansonsten null. (Wert- oder Belegdatum, je nach
     * preferValueDate-Wert)
     */
    public Date getPaymentDate(boolean preferValueDate) {
        // Only payment receipts have a payment date; the value date wins when it is preferred and
        // set.
        if (isPaymentReceipt()) {
        	if (preferValueDate && getValueDate() != null)
        		return getValueDate();
        	else
        		return getDocumentDate();
        }
        else
            return null;
    }

    
    /**
     * Diese Methode berechnet die Anzahl der Tage, um die das OpenItem bezahlt wurde. Ist
     * das Item entsprechend dem Payment Term überfällig, so ist das Ergebnis positiv (Verzugstage)
     * ansonsten negativ (Vorschusstage).
     * 
     * @param paymentDate
     *            Datum der Zahlung
     * 
     * @return int Anzahl der Verzugstage
     */
    public int getOverdueDays(Date paymentDate) {
        // Days between the payment date and the item's due date, as OpenItemHelper counts them.
        return OpenItemHelper.calculateOverdueDays(paymentDate, getDueDate());
    }
    

    /**
     * Method calculates the number of overdue days between the given due date and a reference date
     * (eg date of dunning review).
     * 
     * @param referenceDate Stichtag
     * 
     * @return int Anzahl der Verzugstage
     */
    public int getOverdueDaysForReminderReport(Date referenceDate, Date dueDate) {
       
        // Uses the due date passed in rather than the stored one.
        return OpenItemHelper.calculateOverdueDays(referenceDate, dueDate);
    }

    
    public boolean getIsInterestOpenItem() {
        requireLoaded();
        return mIsInterestOpenItem;
    }
    
    
    /**
     * On saved items the call is ignored, and no exception is thrown.
     */
    public void setIsInterestOpenItem(boolean isInterestOpenItem) {
    	if (isNew()) {
    		// we only want to change the value during creation
        	mIsInterestOpenItem = isInterestOpenItem;
    	}
    }
    

    public void setCostCentreBase(CostCentreBase costCentreBase) {
        protocol("costCentreBase", mCostCentreBase, costCentreBase);
        mCostCentreBase = costCentreBase;
    }

    
    public CostCentreBase getCostCentreBase() {
        requireLoaded();
        return mCostCentreBase;
    }
    
    
    /**
     * The tax rate if only the first tax rate is set, otherwise null.
     */
    public TaxRate getFixTaxRate() {
        // Example: rate 1 set and rate 2 empty returns rate 1; with rate 2 set, or rate 1 empty,
        // the result is null.
        requireLoaded();

        if (getTaxRate() != null && getTaxRate2() == null) {
            return getTaxRate();
        }
        return null;
    }

    
    public void setTaxRate(TaxRate taxRate) {
        // protocol compares the looked-up rate objects, and only the object id of the new rate is
        // stored.
        protocol("taxrate", getTaxRate(), taxRate);
        mTaxRateOID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }

    
    public String getTaxRateOID() {
        requireLoaded();
        return mTaxRateOID;
    }

    
    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRateOID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRateOID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount(BigDecimal taxAmount) {
        protocol("taxamount", mTaxAmount, taxAmount);
        mTaxAmount = taxAmount;
    }

    
    public BigDecimal getTaxAmount() {
        requireLoaded();
        return mTaxAmount;
    }
    

    public void setNetAmount(BigDecimal netAmount) {
        protocol("netamount", mNetAmount, netAmount);
        mNetAmount = netAmount;
    }
    

    public BigDecimal getNetAmount() {
        requireLoaded();
        return mNetAmount;
    }
    
    
    public BigDecimal getNetAmountTotal() {
        requireLoaded();
        // Adds the five net amount slots, each passed through BigDecimalMapper.toBigDecimal first.
        return BigDecimalMapper.toBigDecimal(mNetAmount).add(BigDecimalMapper.toBigDecimal(mNetAmount2)).add(BigDecimalMapper.toBigDecimal(mNetAmount3)).add(BigDecimalMapper.toBigDecimal(mNetAmount4)).add(BigDecimalMapper.toBigDecimal(mNetAmount5));
    }
    

    public void setBaseTaxAmount(BigDecimal taxAmount) {
        protocol("basetaxamount", mBaseTaxAmount, taxAmount);
        mBaseTaxAmount = taxAmount;
    }    
      
    
    /**
     * @param baseAmount the amount for which the net amount has to be reevaluated.
     * 
     * @return net amount for the current allocation amount
     */
    public BigDecimal getOpenBaseNetAmount(BigDecimal baseAmount) {
        // Returns zero for a zero or null amount, and for items whose transaction type is
        // CASH_TRANSACTION.
        if (BigDecimalMapper.isZeroOrNull(baseAmount) || (mTransactionType == TransactionType.CASH_TRANSACTION)) {
            return BigDecimal.ZERO;
        }

        // The sign of the requested amount, which the result is given at the end.
        boolean negativ = baseAmount.signum() < 0;

        // Total net of all five slots. When it is zero or null, the requested amount itself is
        // used as the net.
        BigDecimal netAmount = getNetAmountTotal();
        if (BigDecimalMapper.isZeroOrNull(netAmount)) {
            // no net amount defined, use the baseAmount as netAmount
            netAmount = baseAmount;
        }

        // For final invoices of a down payment, when net plus tax of slot 1 exceeds the original
        // amount in absolute value, the net is scaled to the original. Example: net 100, tax 19,
        // original 59.50: since 119 > 59.50, the net becomes 59.50 × 100 / 119 = 50.00.
        if (mIsDownPaymentFinalInvoice) {
            BigDecimal altTotalAmount = BigDecimalMapper.toBigDecimal(mNetAmount).add(BigDecimalMapper.toBigDecimal(mTaxAmount));
            
            if (altTotalAmount.abs().compareTo(getOriginalAmount().abs()) > 0) {
                // calculate the net value to the downpayment percentage
                netAmount = getOriginalAmount().multiply(mNetAmount).divide(altTotalAmount, 2, RoundingMode.HALF_DOWN);
            }
        }
        
        /**
         * allocation covers the whole openitem-amount --> return total net value
         */
        if (baseAmount.compareTo(getOriginalAmount()) == 0) {
            // When the requested amount equals the original amount the whole net is returned; this
            // compares the requested base amount with the entered original amount.
            return netAmount;
        }
        
        // Otherwise the net is scaled by the requested share of the base original amount, then
        // rounded half down to two places. Example: net 100.00, amount 50.00, base original 119.00
        // gives 5000.0000 / 119.00 = 42.0168, and then 42.02.
        BigDecimal result = netAmount.multiply(baseAmount).divide(getBaseOriginalAmount(), RoundingMode.HALF_DOWN).setScale(2, RoundingMode.HALF_DOWN);
        // the result keeps the sign of the base amount
        if ((negativ && result.signum() > 0) || (!negativ && result.signum() < 0)) {
            result = result.negate();
        }
        return result;
    }

    
    /**
     * Der Steuerbetrag zur eingesetzten Basiswährung der Transaktion (enstpricht mTaxAmount
     * für Transaktionen in Basiswährung)
     * 
     * @return BigDecimal Steuerbetrag
     */
    public BigDecimal getBaseTaxAmount() {
        requireLoaded();
        return mBaseTaxAmount;
    }
    
    
    /**
     * Flag if this openitem is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable1() {
        requireLoaded();
        return mIsDiscountable1;
    }
    
    
    public void setIsDiscountable1(boolean isDiscountable) {
    	mIsDiscountable1 = isDiscountable;
    }

    
    public void setTaxRate2(TaxRate taxRate) {
        protocol("taxrate2", getTaxRate2(), taxRate);
        mTaxRate2OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate2OID() {
        requireLoaded();
        return mTaxRate2OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate2() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate2OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate2OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount2(BigDecimal taxAmount) {
        protocol("taxamount2", mTaxAmount2, taxAmount);
        mTaxAmount2 = taxAmount;
    }

    
    public BigDecimal getTaxAmount2() {
        requireLoaded();
        return mTaxAmount2;
    }
    

    public void setNetAmount2(BigDecimal netAmount) {
        protocol("netamount2", mNetAmount2, netAmount);
        mNetAmount2 = netAmount;
    }
    

    public BigDecimal getNetAmount2() {
        requireLoaded();
        return mNetAmount2;
    } 

    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable2() {
        requireLoaded();
        return mIsDiscountable2;
    }
    
    
    public void setIsDiscountable2(boolean isDiscountable) {
        mIsDiscountable2 = isDiscountable;
    }
    
	
	public void setTaxRate3(TaxRate taxRate) {
        protocol("taxrate3", getTaxRate3(), taxRate);
        mTaxRate3OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate3OID() {
        requireLoaded();
        return mTaxRate3OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate3() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate3OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate3OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount3(BigDecimal taxAmount) {
        protocol("taxamount3", mTaxAmount3, taxAmount);
        mTaxAmount3 = taxAmount;
    }

    
    public BigDecimal getTaxAmount3() {
        requireLoaded();
        return mTaxAmount3;
    }
    

    public void setNetAmount3(BigDecimal netAmount) {
        protocol("netamount3", mNetAmount3, netAmount);
        mNetAmount3 = netAmount;
    }
    

    public BigDecimal getNetAmount3() {
        requireLoaded();
        return mNetAmount3;
    }
    
    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable3() {
        requireLoaded();
        return mIsDiscountable3;
    }
    
    
    public void setIsDiscountable3(boolean isDiscountable) {
        mIsDiscountable3 = isDiscountable;
    }
    
	
	public void setTaxRate4(TaxRate taxRate) {
        protocol("taxrate4", getTaxRate4(), taxRate);
        mTaxRate4OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate4OID() {
        requireLoaded();
        return mTaxRate4OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate4() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate4OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate4OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount4(BigDecimal taxAmount) {
        protocol("taxamount4", mTaxAmount4, taxAmount);
        mTaxAmount4 = taxAmount;
    }

    
    public BigDecimal getTaxAmount4() {
        requireLoaded();
        return mTaxAmount4;
    }
    

    public void setNetAmount4(BigDecimal netAmount) {
        protocol("netamount4", mNetAmount4, netAmount);
        mNetAmount4 = netAmount;
    }
    

    public BigDecimal getNetAmount4() {
        requireLoaded();
        return mNetAmount4;
    }
    
    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable4() {
        requireLoaded();
        return mIsDiscountable4;
    }
    
    
    public void setIsDiscountable4(boolean isDiscountable) {
        mIsDiscountable4 = isDiscountable;
    }
    
	
	public void setTaxRate5(TaxRate taxRate) {
        protocol("taxrate5", getTaxRate5(), taxRate);
        mTaxRate5OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate5OID() {
        requireLoaded();
        return mTaxRate5OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate5() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate5OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate5OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount5(BigDecimal taxAmount) {
        protocol("taxamount5", mTaxAmount5, taxAmount);
        mTaxAmount5 = taxAmount;
    }

    
    public BigDecimal getTaxAmount5() {
        requireLoaded();
        return mTaxAmount5;
    }
    

    public void setNetAmount5(BigDecimal netAmount) {
        protocol("netamount5", mNetAmount5, netAmount);
        mNetAmount5 = netAmount;
    }
    

    public BigDecimal getNetAmount5() {
        requireLoaded();
        return mNetAmount5;
    }
    
    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable5() {
        requireLoaded();
        return mIsDiscountable5;
    }
    
    
    public void setIsDiscountable5(boolean isDiscountable) {
        mIsDiscountable5 = isDiscountable;
    }
    

    /**
     * Setzt die Dokumentenkategorie der indirekt zugrunde liegenden Transaktion (entweder die Belegart eines Einkaufs-
     * oder eines Verkaufsbelegs oder die Zahlungsart eines Ausgleichs).
     * 
     * @param category Einkaufs- oder Verkaufsbelegart
     */
    public void setDocumentCategory(DocumentCategoryType category) {

        mDocumentCategory = category;
    }

    /**
     * Dokumentenkategorie der indirekt zugrunde liegenden Transaktion.
     */
    public DocumentCategoryType getDocumentCategory() {
        requireLoaded();
        return mDocumentCategory;
    }

    /**
     * Setzt den Transactiontyp der indirekt zugrunde liegenden Transaktion. (Die Information wird aus der
     * PersonalAccountEntry (Haupt)-Transaktion gespiegelt.)
     */
    public void setTransactionType(TransactionType transactionType) {

        mTransactionType = transactionType;
    }
    
    
    /**
     * Transaktiontyp der indirekt zugrunde liegenden Transaktion. (Die Information wird aus der PersonalAccountEntry
     * (Haupt)-Transaktion gespiegelt.)
     */
    public TransactionType getTransactionType() {
        requireLoaded();
        return mTransactionType;
    }
    
    
    public boolean isPaymentReceipt() {
        return OpenItemHelper.isPaymentReceipt(getOpenItemType());
    }

    
    /**
     * The discount type of the invoice transaction, or NO_DISCOUNT if none is known.
     */
    public DiscountType getDiscountType() {
       requireLoaded();
       
       if (mDiscountType == null && getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isInvoiceTransaction())
           mDiscountType = ((InvoiceTransaction) getPersonalAccountEntry().getTransaction()).getDiscountType();
       
       if (mDiscountType == null)
           mDiscountType = DiscountType.NO_DISCOUNT;
       
       return mDiscountType;
    }

    
    public void setDiscountType(DiscountType discountType) {
        mDiscountType = discountType;
    }

    
    /**
     * Entferne eine leere Verrechnung aus den AllocationAmounts
     * 
     * @param allocAmount leerer Verrechnung
     */
    /**
     * Removes a placeholder allocation amount from the amounts of this item (matched by object
     * id); only amounts of placeholder allocations may be removed this way.
     */
    public void removePlaceholderAllocationAmount(AllocationAmount placeholderAllocationAmount) {
        // Only placeholder allocations may be removed here; any other type is an application
        // error. Entries with the same object id are dropped, and when none match the array is
        // left as it is.
        if (placeholderAllocationAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.PLACEHOLDER) {
            throw ExceptionMapper.makeApplicationException("This is no placeholder allocation");
        }
        List<AllocationAmount> allocationAmounts = new ArrayList<AllocationAmount>();
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i], placeholderAllocationAmount)) {
                allocationAmounts.add(getAllocationAmounts()[i]);
            }
        }
        if (allocationAmounts.size() == getAllocationAmounts().length) {
            return;
        }
        mAllocationAmounts = allocationAmounts.toArray(new AllocationAmount[allocationAmounts.size()]);
    }

    public void removeEmptyAllocationAmount(AllocationAmount allocAmount) {
        // The same scheme for empty allocations: other types are refused, every entry with the
        // same object id is dropped, and the array is kept when nothing matched.
        if (allocAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.EMPTY) {
            throw ExceptionMapper.makeApplicationException("removeEmptyAlocationAmount: this is no empty allocation");
        }

        List<AllocationAmount> tempList = new ArrayList<AllocationAmount>();
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i], allocAmount)) {
                tempList.add(getAllocationAmounts()[i]);
            }
        }

        if (tempList.size() == getAllocationAmounts().length) {
            return;
        }
        AllocationAmount[] newArray = new AllocationAmount[tempList.size()];
        mAllocationAmounts = tempList.toArray(newArray);
    }

    /**
     * Füge eine leere Verrechnung den AllocationAmounts hinzu
     * 
     * @param allocAmount leerer Verrechnung
     */
    public void addEmptyAllocationAmount (AllocationAmount allocAmount) {
        // Appends the amount of an empty allocation with no duplicate check; other allocation
        // types are refused.
        if (allocAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.EMPTY)
            throw ExceptionMapper.makeApplicationException("addEmptyAllocationAmount: this is no empty allocation");

        AllocationAmount[] newArray = new AllocationAmount[getAllocationAmounts().length + 1];
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            newArray[i] = getAllocationAmounts()[i];
        }
        newArray[newArray.length - 1] = allocAmount; 
        
        mAllocationAmounts = newArray;
    }

    /**
     * Moves the current status as an allocation amount is added or removed. Only amounts of
     * allocations that are current for the status count, and new amounts are registered as current
     * first. Bill of exchange statuses are left alone.
     */
    private void adjustCurrentStatus(AllocationAmount allocationAmount,
        boolean remove) throws BusinessDomainException {
        if (getCurrentStatus() != null) {
            // bill of exchange items are not adjusted here
            if (OpenItemStatusHelper.isBillOfExchangeStatus(getCurrentStatus().getStatusType())) {
                return;
            }

            if (allocationAmount.isNew()) {
                mCurrentStatus.addCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
            }

            boolean isCurrent = allocationAmount.isNew();

            if (!isCurrent)
                isCurrent = mCurrentStatus.isCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());

            if (isCurrent) {
                BigDecimal newBaseTotal;

                if (remove) {
                    newBaseTotal = BigDecimalMapper.ZERO;
                    mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
                } else {
                    newBaseTotal = allocationAmount.getBaseTotalAmount();
                }

                // The settlement is the change in the allocation's base total: the new total, or
                // zero when removing, minus the old total recorded in the amount.
                BigDecimal baseSettlement = newBaseTotal.subtract(allocationAmount.getBaseTotal_old());
                boolean backTransfer = true;

                BigDecimal newTransferredAmount = null;
                BigDecimal transferAmount = null;

                boolean adjust = true;

                if (baseSettlement.signum() == 0) {
                    adjust = false;
                } else if (baseSettlement.signum() == 1) {
                    if (baseSettlement.compareTo(getCurrentStatus()
                                                               .getTransferredAmount()) > 0) {
                        transferAmount = getCurrentStatus()
                            .getTransferredAmount();
                    } else {
                        transferAmount = baseSettlement;
                    }

                    newTransferredAmount = getCurrentStatus()
                        .getTransferredAmount().subtract(transferAmount);
                } else {
                    // A negative settlement adds back at most the payment settlement. Example:
                    // transferred 20, settlement -40, payment settlement 100: the transfer is 40
                    // and the new transferred amount 60.
                    baseSettlement = baseSettlement.abs();

                    if (baseSettlement.compareTo(getCurrentStatus()
                                                                 .getPaymentSettlement()) >= 0) {
                        transferAmount = getCurrentStatus()
                            .getPaymentSettlement();
                    } else {
                        transferAmount = baseSettlement;
                    }

                    newTransferredAmount = getCurrentStatus()
                        .getTransferredAmount().add(transferAmount);
                    backTransfer = false;
                }

                if (adjust) {
                    boolean executeTransfer = false;
                    OpenItemStatusType openItemStatusType;

                    // New status: nothing left transferred means COMPLETELY_SETTLED, and a
                    // transfer runs only when the status changes into it. Reaching the full
                    // payment settlement restores the last payment status and drops the allocation
                    // from the current list. Anything in between is PARTIALLY_SETTLED unless the
                    // status is already partially settled or unclear.
                    if (newTransferredAmount.signum() == 0) {
                        if (mCurrentStatus.getStatusType() == OpenItemStatusType.COMPLETELY_SETTLED) {
                            openItemStatusType = mCurrentStatus.getStatusType();
                        } else {
                            openItemStatusType = OpenItemStatusType.COMPLETELY_SETTLED;
                            executeTransfer = true;
                        }
                    } else if (newTransferredAmount.compareTo(mCurrentStatus.getPaymentSettlement()) == 0) {
                        openItemStatusType = mCurrentStatus.getLastPaymentStatusType();

                        if (!remove) {
                            mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
                        }

                        executeTransfer = true;
                    } else {
                        if ((mCurrentStatus.getStatusType() == OpenItemStatusType.PARTIALLY_SETTLED) ||
                                (mCurrentStatus.getStatusType() == OpenItemStatusType.OUTSTANDING_AMOUNT_UNCLEAR)) {
                            openItemStatusType = mCurrentStatus.getStatusType();
                        } else {
                            openItemStatusType = OpenItemStatusType.PARTIALLY_SETTLED;
                        }

                        executeTransfer = true;
                    }

                    // Open amounts are transferred only for invoices, credit notes and their
                    // reposted types.
                    if (executeTransfer && checkForOpenAmountTransfer()) {
                        OpenAmountTransferManager man = new OpenAmountTransferManager(this);
                        man.transfer(allocationAmount.getOpenItemAllocation(),
                            transferAmount, backTransfer);
                    }

                    mCurrentStatus.setStatusType(openItemStatusType);
                    mCurrentStatus.setTransferredAmount(newTransferredAmount);
                }
            }
        }
    }

    /**
     * Applies an allocation amount to the item, in this order: open amounts, status, allocated
     * flag, completion and payment effective dates, then the list and the allocation number.
     * makeSaveable is called before any field changes.
     */
    public void addToOpenItem(AllocationAmount aa)
        throws BusinessDomainException {
        this.makeSaveable();

        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;
        // With parallel currencies, the secondary open amounts are reduced by the allocation's
        // secondary totals. Without them the bundle stays null, and setBaseOpenAmount then sets
        // all four secondary amounts to null.
        if (aa.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimalMapper.subtract(
                        getSeccurr1OpenAmount(), aa.getSeccurr1TotalAmount()),
                    BigDecimalMapper.subtract(getSeccurr2OpenAmount(),
                        aa.getSeccurr2TotalAmount()),
                    BigDecimalMapper.subtract(getSeccurr3OpenAmount(),
                        aa.getSeccurr3TotalAmount()),
                    BigDecimalMapper.subtract(getSeccurr4OpenAmount(),
                        aa.getSeccurr4TotalAmount()),
                    aa.getOpenItemAllocation().getFinanceSetup());
        }
        // A currency revaluation changes only the base and secondary open amounts, without sign
        // checks, marks the item allocated and returns. The entered open amount, status, dates,
        // list and allocation number stay unchanged.
        if (aa.getOpenItemAllocation().isCurrencyRevaluation()) {
            setBaseOpenAmount(getBaseOpenAmount()
                                  .subtract(aa.getBaseTotalAmount())
                , seccurrOpenAmounts, false);
            mIsAllocated = true;
            mUpdateByOpenItemAllocation = true;

            return;
        }

        BigDecimal newOpenAmount = getOpenAmount()
                                       .subtract(aa.getForeignTotalAmount());
        BigDecimal newBaseOpenAmount = getBaseOpenAmount()
                                           .subtract(aa.getBaseTotalAmount());

        setOpenAmount(newOpenAmount);
        setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);
        adjustCurrentStatus(aa, false);
        adjustIsAllocated(aa.getOpenItemAllocation().isReversalPayment(), false);

        // Fully allocated: the completion year is the latest financial year among the allocations,
        // and the date is the latest allocation date within that year, so an allocation in a later
        // year wins even with an earlier date. A reversal allocation being added does not take
        // part.
        if (getBaseOpenAmount().signum() == 0) {
            // Makes sure mAllocationAmounts is loaded before the loop reads the field directly.
            getAllocationAmounts();

            Date maxDate = null;
            FinancialYear maxYear = null;

            if (!aa.getOpenItemAllocation().isReversalPayment()) {
                maxDate = aa.getOpenItemAllocation().getAllocationDate();
                maxYear = aa.getOpenItemAllocation().getFinancialYear();
            }

            for (int i = 0; i < mAllocationAmounts.length; i++) {
                if (!PersistentObjectUtils.haveEqualObjectids(mAllocationAmounts[i],
                            aa)) {
                    OpenItemAllocation a = mAllocationAmounts[i].getOpenItemAllocation();

                    if (maxYear == null) {
                        maxYear = a.getFinancialYear();
                        maxDate = a.getAllocationDate();
                    }

                    if (DateHelper.equal(maxYear.getValidFrom(),
                                a.getFinancialYear().getValidFrom())) {
                        if (DateHelper.before(maxDate, a.getAllocationDate())) {
                            maxDate = a.getAllocationDate();
                        }
                    } else {
                        if (DateHelper.before(maxYear.getValidFrom(),
                                    a.getFinancialYear().getValidFrom())) {
                            maxYear = a.getFinancialYear();
                            maxDate = a.getAllocationDate();
                        }
                    }
                }
            }

            setCompleteAllocationDate(maxDate);
            setCompleteAllocationYear(maxYear);
            setPaymentEffectiveDate(requiresPaymentEffectiveDate() ? resolvePaymentEffectiveDate(aa, false) : null);
        } else {
            setCompleteAllocationDate(null);
            setCompleteAllocationYear(null);
            setPaymentEffectiveDate(null);
        }

        // An amount already in the list is only renumbered, so repeated calls for the same amount
        // never add it twice.
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i],
                        aa)) {
                adjustAllocationNumber(true);

                return;
            }
        }

        // Otherwise the amount is appended to a copy of the list.
        AllocationAmount[] newArray = new AllocationAmount[getAllocationAmounts().length +
            1];

        for (int i = 0; i < getAllocationAmounts().length; i++) {
            newArray[i] = getAllocationAmounts()[i];
        }

        newArray[newArray.length - 1] = aa;
        mAllocationAmounts = newArray;

        mUpdateByOpenItemAllocation = true;

        adjustAllocationNumber(true);
    }

    /**
     * Adds an allocation back to the raw open amount fields, with no checks, no protocol and no
     * change to status, flags or the list.
     */
    public void addToOpenAmount(AllocationAmount aa) {
        requireLoaded();

        mOpenAmount = mOpenAmount.add(aa.getForeignTotalAmount());
        mBaseOpenAmount = mBaseOpenAmount.add(aa.getBaseTotalAmount());

        if (aa.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimalMapper.add(
                        mSeccurr1OpenAmount, aa.getSeccurr1TotalAmount()),
                    BigDecimalMapper.add(mSeccurr2OpenAmount,
                        aa.getSeccurr2TotalAmount()),
                    BigDecimalMapper.add(mSeccurr3OpenAmount,
                        aa.getSeccurr3TotalAmount()),
                    BigDecimalMapper.add(mSeccurr4OpenAmount,
                        aa.getSeccurr4TotalAmount()),
                    aa.getOpenItemAllocation().getFinanceSetup());

            mSeccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
            mSeccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
            mSeccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
            mSeccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
        }
    }

    /**
     * Reverses an allocation amount: the open amounts grow by its totals, then the status,
     * allocated flag, completion dates and list are adjusted. The base open amount is set before
     * the entered one here.
     */
    public void removeFromOpenItem(AllocationAmount aa)
        throws BusinessDomainException {
        this.makeSaveable();

        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;
        if (aa.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimalMapper.add(
                        getSeccurr1OpenAmount(), aa.getSeccurr1TotalAmount()),
                    BigDecimalMapper.add(getSeccurr2OpenAmount(),
                        aa.getSeccurr2TotalAmount()),
                    BigDecimalMapper.add(getSeccurr3OpenAmount(),
                        aa.getSeccurr3TotalAmount()),
                    BigDecimalMapper.add(getSeccurr4OpenAmount(),
                        aa.getSeccurr4TotalAmount()),
                    aa.getOpenItemAllocation().getFinanceSetup());
        }

        BigDecimal newBaseOpenAmount = getBaseOpenAmount()
                                           .add(aa.getBaseTotalAmount());

        // A revaluation restores only the base and secondary open amounts. The item counts as
        // allocated while the base open amount still differs from the base original amount.
        if (aa.getOpenItemAllocation().isCurrencyRevaluation()) {
            setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts, false);
            mIsAllocated = (newBaseOpenAmount.compareTo(getBaseOriginalAmount()) != 0);
            mUpdateByOpenItemAllocation = true;

            return;
        }

        setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);

        BigDecimal newOpenAmount = getOpenAmount()
                                       .add(aa.getForeignTotalAmount());

        setOpenAmount(newOpenAmount);
        adjustCurrentStatus(aa, true);
        adjustIsAllocated(aa.getOpenItemAllocation().isReversalPayment(), true);

        // Completion data is recomputed only when a return payment allocation is removed and the
        // base open amount is zero. It then comes from the remaining non-reversal allocations,
        // without the removed one; in every other case it is cleared.
        if (aa.getOpenItemAllocation().isReturnPayment() &&
                (getBaseOpenAmount().signum() == 0)) {
            getAllocationAmounts();

            Date maxDate = null;
            FinancialYear maxYear = null;

            for (int i = 0; i < mAllocationAmounts.length; i++) {
                if (!PersistentObjectUtils.haveEqualObjectids(mAllocationAmounts[i],
                            aa) &&
                        !mAllocationAmounts[i].getOpenItemAllocation()
                                                  .isReversalPayment()) {
                    OpenItemAllocation a = mAllocationAmounts[i].getOpenItemAllocation();

                    if (maxYear == null) {
                        maxYear = a.getFinancialYear();
                        maxDate = a.getAllocationDate();
                    }

                    if (DateHelper.equal(maxYear.getValidFrom(),
                                a.getFinancialYear().getValidFrom())) {
                        if (DateHelper.before(maxDate, a.getAllocationDate())) {
                            maxDate = a.getAllocationDate();
                        }
                    } else {
                        if (DateHelper.before(maxYear.getValidFrom(),
                                    a.getFinancialYear().getValidFrom())) {
                            maxYear = a.getFinancialYear();
                            maxDate = a.getAllocationDate();
                        }
                    }
                }
            }

            setCompleteAllocationDate(maxDate);
            setCompleteAllocationYear(maxYear);
            setPaymentEffectiveDate(requiresPaymentEffectiveDate() ? resolvePaymentEffectiveDate(aa, true) : null);
        } else {
            setCompleteAllocationDate(null);
            setCompleteAllocationYear(null);
            setPaymentEffectiveDate(null);
        }

        List<AllocationAmount> remainingList = new ArrayList<AllocationAmount>();

        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i],
                        aa)) {
                remainingList.add(getAllocationAmounts()[i]);
            }
        }

        // When the amount was not in the list, nothing more changes and the allocation number
        // stays as it was.
        if (remainingList.size() == getAllocationAmounts().length) {
            return;
        }

        mAllocationAmounts = new AllocationAmount[remainingList.size()];
        remainingList.toArray(mAllocationAmounts);
        mUpdateByOpenItemAllocation = true;
        adjustAllocationNumber(false);
    }

    public boolean isUpdateByOpenItemAllocation() {
        return mUpdateByOpenItemAllocation;
    }

    private void adjustAllocationNumber(boolean addToAllocation)
        throws BusinessDomainException {
        // AllocationNumberManager computes the number from this item and whether an allocation was
        // added.
        mAllocationNumber = AllocationNumberManager.getAllocationNumber(this,
                addToAllocation);
    }

    /**
     * Allocated when the base open amount differs from the base original amount, or when a
     * reversal allocation is removed; callers pass the allocation's reversal payment flag.
     * Example: original 100 and open 40 gives true; open back at 100 after a normal removal gives
     * false.
     */
    private void adjustIsAllocated(boolean isReturnPayment, boolean remove)
        throws BusinessDomainException {
        if (getBaseOpenAmount().compareTo(getBaseOriginalAmount()) != 0) {
            setIsAllocated(true);
        } else if (isReturnPayment && remove) {
            setIsAllocated(true);
        } else {
            setIsAllocated(false);
        }

        // An unallocated payment receipt that is not a down payment gets an empty placeholder
        // allocation when it has none; once allocated, the placeholder is destroyed.
        if (isPaymentReceipt()) {
            OpenItemAllocation empty = getEmptyOpenItemAllocation();

            if (!getIsAllocated()) {
                if (empty == null && !getIsDownPayment()) {
                    OpenItemAllocationHelper.createEmptyAllocation(this);
                }
            } else {
                if (empty != null) {
                    empty.makeSaveable();
                    empty.destroy();
                }
            }
        }
    }

    @Override
    public AllocationAmount[] getAllocationAmounts() {
        requireLoaded();

        // Loaded once. Stored amounts are read only for saved items that were allocated when
        // loaded, or that are payment receipts; all others get an empty array. Later callers share
        // the cached array.
        if (mAllocationAmounts == null) {
            if (!isNew() && (mIsAllocated_old || isPaymentReceipt())) {
                mAllocationAmounts = AllocationAmountPersistencyManager.getAllocationAmounts(this);
            }

            if (mAllocationAmounts == null) {
                mAllocationAmounts = new AllocationAmount[0];
            }
        }

        return mAllocationAmounts;
    }

    /**
     * Replaces the first cached entry with the same object id; an amount not in the list is
     * ignored.
     */
    public void setAllocationAmount(AllocationAmount allocationAmount) {
        getAllocationAmounts();

        for (int i = 0; i < mAllocationAmounts.length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(mAllocationAmounts[i],
                        allocationAmount)) {
                mAllocationAmounts[i] = allocationAmount;

                break;
            }
        }
    }

    public OpenItemAllocation getEmptyOpenItemAllocation() {
        // Returns the allocation of the first amount whose allocation reports isEmpty, or null.
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (getAllocationAmounts()[i].getOpenItemAllocation().isEmpty()) {
                return getAllocationAmounts()[i].getOpenItemAllocation();
            }
        }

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

    public PersonalAccount getPayer() {
        // Falls back to the personal account while no payer is set.
        if (mPayer == null) {
            return this.getPersonalAccount();
        } else {
            return mPayer;
        }
    }

    public void setPayer(PersonalAccount pa) {
        mPayer = pa;
    }

    public PaymentSessionBankAccount getPaymentSessionBankAccount() {
        return mPaymentSessionBankAccount;
    }

    public void setPaymentSessionBankAccount(PaymentSessionBankAccount ba) {
        mPaymentSessionBankAccount = ba;
    }

    public void setExecuteDate(Date date) {
        mExecuteDate = date;
    }

    public Date getExecuteDate() {
        return mExecuteDate;
    }

    public void setPaymentBankAddress(PersonalAccountBankAddress bankAddress) {
        mPaymentBankAddress = bankAddress;
    }

    /** The payment runs pass the bank address by its interface; every bank address is a PersonalAccountBankAddress. */
    public void setPaymentBankAddress(IPersonalAccountBankAddress bankAddress) {
        mPaymentBankAddress = (PersonalAccountBankAddress) bankAddress;
    }

    public PersonalAccountBankAddress getPaymentBankAddress() {
        return mPaymentBankAddress;
    }

    public BigDecimal getSeccurr1OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr1OpenAmount());
    }

    public BigDecimal getSeccurr1OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr1OriginalAmount());
    }

    public BigDecimal getSeccurr2OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr2OpenAmount());
    }

    public BigDecimal getSeccurr2OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr2OriginalAmount());
    }

    public BigDecimal getSeccurr3OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr3OpenAmount());
    }

    public BigDecimal getSeccurr3OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr3OriginalAmount());
    }

    public BigDecimal getSeccurr4OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr4OpenAmount());
    }

    public BigDecimal getSeccurr4OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr4OriginalAmount());
    }

    private BigDecimal getAmountWithSign(BigDecimal amount) {
        // The *WithSign getters all sign the stored, unsigned amount by the debit side through
        // OpenItemHelper.
        return OpenItemHelper.makeAmountWithSign(amount, this.getIsDebit());
    }

    public BigDecimal getOriginalAmountWithSign() {
        return getAmountWithSign(this.getOriginalAmount());
    }

    public BigDecimal getBaseOriginalAmountWithSign() {
        return getAmountWithSign(this.getBaseOriginalAmount());
    }

    public BigDecimal getOpenAmountWithSign() {
        return getAmountWithSign(this.getOpenAmount());
    }

    public BigDecimal getBaseOpenAmountWithSign() {
        return getAmountWithSign(this.getBaseOpenAmount());
    }

    public void checkOpenItem() throws BusinessDomainException {
        // Runs the data check of OpenItemDataChecker on this item.
        OpenItemDataChecker dataChecker = new OpenItemDataChecker(this);
        dataChecker.checkData();
    }

    public FinanceSetup getFinanceSetup() {
        // Cached after the first call; setFinanceSetup may replace the cached value.
        if (mFinanceSetup == null) {
            mFinanceSetup = this.getCompany().getFinanceSetup();
        }
        return mFinanceSetup;
    }

    public void setFinanceSetup(FinanceSetup financeSetup) {
        mFinanceSetup = financeSetup;
    }

    public boolean isGuideTaxSplit() {
        // True for opening balance items that have a first tax rate.
        return getIsOpeningBalance() && (getTaxRate() != null);
    }

    public boolean getIsRecurring() {
        // load, saveImpl, deleteImpl and check all skip items of both of these persistency types.
        return mTransactionPersistencyType == 1;
    }

    public boolean getIsBankStatementPosting() {
        return mTransactionPersistencyType == 2;
    }

    private boolean checkForOpenAmountTransfer() {
        // Open amounts are transferred with status changes only for these four types.
        return getOpenItemType() == OpenItemType.CREDITNOTE || getOpenItemType() == OpenItemType.INVOICE
                || getOpenItemType() == OpenItemType.REPOSTED_CREDITNOTE || getOpenItemType() == OpenItemType.REPOSTED_INVOICE;
    }

    protected void check() throws BusinessDomainException {
        // Skips unfinished, recurring and bank statement posting items, and personal accounts with
        // a negotiated exchange rate.
        if (!getIsUnfinished() && !getIsRecurring() && !getIsBankStatementPosting()) {
            if (!getPersonalAccount().getNegotiatedExchangeRate()) 
            {
	            OpenItemHelper.checkOpenAmounts(this);
	
	            // For down payment receipts the entered and base down payment open amounts must
	            // both be zero or both non-zero. The message lists reference, account, original
	            // amount and both open amounts.
	            if (getIsDownPayment() && isPaymentReceipt()) {
	                if (getDownPaymentOpenAmount().signum() == 0 && getDownPaymentBaseOpenAmount().signum() != 0) {
	                    String errorValue = StringMapper.toString(getReferenceNumber()) + " / " + StringMapper.toString(getPersonalAccount().getCode()) + " / " + BigDecimalMapper.toString(getOriginalAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentOpenAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentBaseOpenAmount());
	                    throw OpenItemExceptionMapper.makeDownPaymentOpenAmountZeroDomainException(errorValue);
	                }
	                else if (getDownPaymentOpenAmount().signum() != 0 && getDownPaymentBaseOpenAmount().signum() == 0) {
	                    String errorValue = StringMapper.toString(getReferenceNumber()) + " / " + StringMapper.toString(getPersonalAccount().getCode()) + " / " + BigDecimalMapper.toString(getOriginalAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentOpenAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentBaseOpenAmount());
	                    throw OpenItemExceptionMapper.makeDownPaymentOpenAmountNotZeroDomainException(errorValue);
	
	                }
	            }
	             // When the base open amount is zero, each secondary open amount that is set must
	             // be zero as well.
	             if (getSeccurr1OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr1OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC1 is not zero");
	            }
	            if (getSeccurr2OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr2OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC2 is not zero");
	            }
	
	            if (getSeccurr3OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr3OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC3 is not zero");
	            }
	            if (getSeccurr4OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr4OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC4 is not zero");
	            }
            }
        }
    }

    /**
     * Session statuses are created plain. File and check statuses need a configured status for the
     * remittance's bank account, transfer the open amount for invoice and credit note types, and
     * record the transferred amount. Any other type is refused.
     */
    public void setNewStatus(OpenItemStatusType type, GeneratePaymentRemittance remittance) throws BusinessDomainException {
        makeSaveable();
        OpenItemCurrentStatus newStatus;
        switch (type) {
            case INCLUDED_IN_PAYMENT_SESSION:
            case INCLUDED_IN_DIRECT_DEBIT_SESSION:
            case FREE_FOR_COLLECTION:
            case FREE_FOR_PAYMENT:
                newStatus = new OpenItemCurrentStatus(type);
                break;
            case PAYMENT_FILE_CREATED:
            case CHECK_PRINTED:
            case FILE_FOR_COLLECTION_CREATED:
                GeneratePaymentSession session = remittance.getGeneratePayment().getGeneratePaymentSession();
                OpenItemStatus status = session.getOpenItemStatusManager().getOpenItemStatus(remittance.getGeneratePayment().getBankAccount(), type);
                if (status == null) {
                    throw OpenItemExceptionMapper.makeOpenItemStatusMissingDomainException();
                }
                NLAccountCompanySetting contraACC = null;
                if (checkForOpenAmountTransfer()) {
                    OpenAmountTransferManager manager = new OpenAmountTransferManager(this);
                    contraACC = manager.transfer(remittance, status);
                }
                newStatus = new OpenItemCurrentStatus(type, contraACC, remittance.getTransferredAmount(), type,
                        remittance.getTransferredAmount());
                break;
            default:
                throw ExceptionMapper.makeApplicationException("OI-Status not allowed");
        }
        setCurrentStatus(newStatus);
    }

    public void resetStatus(GeneratePaymentRemittance remittance) throws BusinessDomainException {
        // When a status exists, the transfer is reversed and the status, with its stored
        // allocation rows, is cleared. The session link and the processing flag are cleared in
        // every case.
        requireLoaded();
        if (getCurrentStatus() != null) {
            makeSaveable();
            if (checkForOpenAmountTransfer()) {
                OpenAmountTransferManager aManager = new OpenAmountTransferManager(this);
                aManager.backTransfer(remittance);
            }
            setCurrentStatus(null);
        }
        mGeneratePaymentSession = null;
        mInProcessing = false;

    }

    public Map<String, TaxCode> getUsedTaxCodes() {
        Map<String, TaxCode> map = null;
        // With a source entry, its own or the root item's, that transaction lists the codes.
        // Otherwise the result is the remainder tax code alone, or else the codes of the up to
        // five rates keyed by code, so two slots with the same code give one entry.
        PersonalAccountEntry entry = getOriginalPaEntry();
        if (entry != null) {
          return entry.getTransaction().getUsedTaxCodes();
        }
        else {
            map = new HashMap<String, TaxCode>();

            if (getRemainderTaxCode() != null) {
                map.put(getRemainderTaxCode().getCode(), getRemainderTaxCode());
            }
            else {
                if (getTaxRate() != null) {
                    map.put(getTaxRate().getTaxCode().getCode(), getTaxRate().getTaxCode());
                }
                if (getTaxRate2() != null) {
                    map.put(getTaxRate2().getTaxCode().getCode(), getTaxRate2().getTaxCode());
                }
                if (getTaxRate3() != null) {
                    map.put(getTaxRate3().getTaxCode().getCode(), getTaxRate3().getTaxCode());
                }
                if (getTaxRate4() != null) {
                    map.put(getTaxRate4().getTaxCode().getCode(), getTaxRate4().getTaxCode());
                }
                if (getTaxRate5() != null) {
                    map.put(getTaxRate5().getTaxCode().getCode(), getTaxRate5().getTaxCode());
                }
            }
            return map;
        }
    }

    public TaxCode getUsedTaxCode() {
        // Priority: the down payment tax code, then the remainder tax code, then the code of a
        // single first rate; a split tax gives null.
        if (getDownPaymentTaxCode() != null) {
            return getDownPaymentTaxCode();
        }
        else if (getRemainderTaxCode() != null) {
            return getRemainderTaxCode();
        }
        else if (getTaxRate() != null && getTaxRate2() == null)  {
            return getTaxRate().getTaxCode();
        }
        else {
            return null;
        }
    }

    public boolean getIsDebit() {
        requireLoaded();
        return mIsDebit;
    }

    private void setIsDebit(boolean isdebit) {
        this.mIsDebit = isdebit;
    }

    public boolean getRemainderRelatedToOpenItem() {
        // True when the item derives from another item.
        return getOriginalOpenItem() != null;
    }

    public PersonalAccountEntry getOriginalPaEntry() {
        // Returns the item's own entry, or else the entry of the root of its derivation chain,
        // which may itself be null.
        PersonalAccountEntry entry = this.getPersonalAccountEntry();
        if (entry == null && this.getParentOpenItem() != null) {
            entry = this.getParentOpenItem().getPersonalAccountEntry();
        }
        return entry;
    }

    public OpenItem getParentOpenItem() {
        // Follows the original item links to the end. Example: A derives from B and B from C, so
        // A's parent is C. Without an original item the result is null, not the item itself.
        requireLoaded();
        OpenItem item = this.getOriginalOpenItem();
        if (item != null) {
            boolean stop = false;
            do {
                if (item.getOriginalOpenItem() == null) {
                    stop = true;
                }
                else {
                    item = item.getOriginalOpenItem();
                }
            } while (!stop);
        }
        return item;
    }

    public void setOriginalOpenIten(OpenItem item) {
        mOriginalOpenItem = item;
    }

    public OpenItem getOriginalOpenItem() {
        requireLoaded();
        return mOriginalOpenItem;
    }

    public void setDownPaymentTaxData(NominalLedgerEntry[] downPaymentTaxEntries, TaxCode taxCode) throws BusinessDomainException {
        // Sets the tax code first, so that setter's allocation and final invoice checks can refuse
        // the whole call before any amount changes.
        this.setDownPaymentTaxCode(taxCode);
        //calculation of down payment tax amount and down payment base tax amount derived from the down payment tax entries
        //if we have debit and credit down payment tax entries, they will be netted
         BigDecimal downPaymentBaseTaxAmount = null;
         BigDecimal downPaymentTaxAmount = null;
        // Two entries are netted and made positive, so 19 and 4 give 15. Any other count uses only
        // the first entry, and no entries sets both amounts to null.
        if (downPaymentTaxEntries != null && downPaymentTaxEntries.length > 0) {
            if (downPaymentTaxEntries.length == 2) {
                downPaymentBaseTaxAmount = downPaymentTaxEntries[0].getBaseAmount().subtract(downPaymentTaxEntries[1].getBaseAmount());
                downPaymentBaseTaxAmount = downPaymentBaseTaxAmount.abs();
                downPaymentTaxAmount = downPaymentTaxEntries[0].getEnteredAmount().subtract(downPaymentTaxEntries[1].getEnteredAmount());
                downPaymentTaxAmount = downPaymentTaxAmount.abs();
            }
            else {
                downPaymentBaseTaxAmount = downPaymentTaxEntries[0].getBaseAmount();
                downPaymentTaxAmount = downPaymentTaxEntries[0].getEnteredAmount();
            }
        }
        this.setDownPaymentBaseTaxAmount(downPaymentBaseTaxAmount);
        this.setDownPaymentTaxAmount(downPaymentTaxAmount);
    }

    
   public void copyDataFromTransaction()

			throws BusinessDomainException {

		// Items without an entry keep their values unchanged.
		if (this.getPersonalAccountEntry() == null) {

			// No Personal-Account-Entry connected

			return;

		}

		NominalTransactionBase transaction = this.getPersonalAccountEntry()

				.getTransaction();

		// The personal account comes first because setDocumentDate reads it for down payment
		// requests.
		this.setPersonalAccount(this.getPersonalAccountEntry()

				.getPersonalAccount());

		this.setSequenceNumber(transaction.getSequenceNumber());

		this.setIsUnfinished(transaction.getIsUnfinished());

		// Storing data of source transaction to open item object

		this.setDocumentDate(transaction.getDocumentDate());

		// Runs after setDocumentDate, so for down payment requests the transaction's own date
		// replaces the one derived from the document date.
		this.setTransactionDate(transaction.getTransactionDate());

		this.setTransactionType(transaction.getTransactionType());

		// Cancel items keep the transaction's document category; other items take
		// getDocumentCategory_New.
		if (this.getIsCancel())

			this.setDocumentCategory(transaction.getDocumentCategory());

		else

			this.setDocumentCategory(transaction.getDocumentCategory_New());

		this.setTaxDate(transaction.getTaxDate());

		// Cheque deposits take the bank account and value date from the deposit, and the reference
		// and process id from the entry's cheque deposit data; without that data both are set to
		// null.
		if (transaction.isChequeDepositTransaction()) {

			// Cheque-Deposit-Transaction

			this
					.setBankAccount(((ChequeDepositTransaction) transaction)

							.getBankAccountEntry().getBankAccount()); // Bank-Account of cheque-deposit

			this.setValueDate(transaction.getValueDate());

			ChequeDepositData chequeDepositData = this
					.getPersonalAccountEntry().getChequeDepositData();

			if (chequeDepositData != null) {

				this.setReferenceNumber(chequeDepositData

						.getReferenceNumber());

				// Copy (cheque-deposit-entry related) process-id

				this.setProcessID(chequeDepositData.getProcessId());

			} else {

				this.setReferenceNumber(null);

				this.setProcessID(null);

			}

		} else {

			this.setReferenceNumber(transaction.getReferenceNumber());

			// in case of a mixed pa entry in a cash transction or down payment,
			// the process id of the pa entry must be taken
			if (transaction.isCashTransaction()
					&& (this.getIsDownPayment() || ((CashTransaction) transaction)
							.isSeveralAccounts())) {
				this.setProcessID(this.getPersonalAccountEntry()

						.getDownPaymentProcessId());
			} else
				this.setProcessID(transaction.getProcessId()); // Copy
																// process-id of
																// transaction
		}

		// The rate is set before the currency, and setConversionRate throws when the transaction
		// has no usable rate.
		this.setConversionRate(transaction.getConversionRate());

		this.setEnteredCurrency(transaction.getEnteredCurrency());

		this.setSeccurr1ConversionRate(transaction.getSeccurr1ConversionRate());

		this.setSeccurr2ConversionRate(transaction.getSeccurr2ConversionRate());

		this.setSeccurr3ConversionRate(transaction.getSeccurr3ConversionRate());

		this.setSeccurr4ConversionRate(transaction.getSeccurr4ConversionRate());

		this.setFinancialYear(transaction.getFinancialYear());

		this.setDocumentType(transaction.getDocumentType());

		this.setIsCorrection(transaction.getIsCorrection());

		// Items that are not cancel items reset the tax data; cancel items keep what the cancel
		// constructor copied.
		if (!this.getIsCancel()) {

			// reset tax data

			this.setTaxRate(null);

			this.setTaxAmount(null);

			this.setBaseTaxAmount(null);

		}

		// Down payments take the entry's input tax flag, all other items the transaction's.
		if (this.getIsDownPayment())

			this.setIsInputTax(this.getPersonalAccountEntry()

					.getDownPaymentInputTax());

		else

			this.setIsInputTax(transaction.getIsInputTax());

		if (transaction.isInvoiceTransaction()) {

			this
					.setDiscountType(((InvoiceTransaction) transaction)

							.getDiscountType());

			// Contra-NL-Account of the personal account entry

			this.setContraNLAccount(this.getPersonalAccountEntry()

					.getContraNLAccount());

			// Only the single, non-down-payment item of an invoice takes the invoice's fixed rate
			// and the absolute values of its tax totals.
			if (!this.getIsCancel()
					&& this.getPersonalAccountEntry() != null
					&& this.getPersonalAccountEntry().getOpenItems().length == 1
					&& !this.getIsDownPayment()) {

				// single open item of the transaction ->
				// tax data of the transaction is taken
				this.setTaxRate(transaction.getFixTaxRate());

				if (((InvoiceTransaction) transaction).getTaxTotal() != null) {
					this
							.setTaxAmount(((InvoiceTransaction) transaction)

									.getTaxTotal().abs());
				}
				if (((InvoiceTransaction) transaction).getBaseTaxTotal() != null) {
					this
							.setBaseTaxAmount(((InvoiceTransaction) transaction)

									.getBaseTaxTotal().abs());
				}
			}

		}

		if (transaction.isCashTransaction()) {

			this
					.setBankAccount(((CashTransaction) transaction)

							.getBankAccountEntry().getBankAccount());

			this.setValueDate(transaction.getValueDate());

		}

		// The cost unit comes from the construction project. It is set only for invoice items that
		// are neither cancel items nor down payments, and whose finance setup enables construction
		// costing for the account.
		if (!this.getIsCancel()
				&& !this.getPersonalAccountEntry().getIsDownPayment()
				&& transaction.getFinanceSetup().getCostingForConstructionWork(

						this.getPersonalAccountEntry().getPersonalAccount())
				&& transaction.isInvoiceTransaction()) {

			ICostUnit costUnit = ConstructionProjectHelper

					.getCostUnit(transaction);

			this.setCostUnit(costUnit);

		}
	}

    public Date getInterestCalculationDate() {
        requireLoaded();
        return mInterestCalculationDate;
    }

    public void setInterestCalculationDate(Date date) {
        mInterestCalculationDate = date;
    }

    /**
     * Spreads the transaction's tax entries over this item by its share of the base total, filling
     * slots 1 to 5 from the first five entries without protocol. Without an entry nothing happens.
     */
    public void setOriginalTaxAmountsInBaseCurrency() {
        if (getPersonalAccountEntry() != null) {
            NominalTaxEntry[] entries = getPersonalAccountEntry().getTransaction().getTaxEntries();
            BigDecimal orgBaseAmount = getPersonalAccountEntry().getTransaction().getBaseTotal();

            // The share in percent, rounded half up at the dividend's scale. Example: a base
            // original amount of 50.00 in a base total of 200.00 gives 25.
            BigDecimal oiPercentage = (BigDecimalMapper.HUNDRED.multiply(mBaseOriginalAmount)).divide(orgBaseAmount, RoundingMode.HALF_UP);

            if (entries.length > 0) {

                // Debit entries are negated. Example: a tax of 38.00 at a share of 25 gives 38.00
                // × 25 / 100 = 9.50. The net uses the entry's base net amount, while the tax uses
                // its amount.
                mTaxAmount = entries[0].getIsDebit() ? entries[0].getAmount().negate(): entries[0].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount)) {
                    mTaxAmount = mTaxAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount = entries[0].getIsDebit() ? entries[0].getBaseNetAmount().negate(): entries[0].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount)) {
                    mNetAmount = mNetAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                // The entry's rate id goes into slot 1, and the later slots follow the same
                // pattern.
                mTaxRateOID = entries[0].getTaxRate().getObjectid();
            }
            if (entries.length > 1) {

                mTaxAmount2 = entries[1].getIsDebit() ? entries[1].getAmount().negate(): entries[1].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount2)) {
                    mTaxAmount2 = mTaxAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount2 = entries[1].getIsDebit() ? entries[1].getBaseNetAmount().negate(): entries[1].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount2)) {
                    mNetAmount2 = mNetAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate2OID = entries[1].getTaxRate().getObjectid();
            }

            if (entries.length > 2) {

                mTaxAmount3 = entries[2].getIsDebit() ? entries[2].getAmount().negate(): entries[2].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount3)) {
                    mTaxAmount3 = mTaxAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount3 = entries[2].getIsDebit() ? entries[2].getBaseNetAmount().negate(): entries[2].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount3)) {
                    mNetAmount3 = mNetAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate3OID = entries[2].getTaxRate().getObjectid();

            }

            if (entries.length > 3) {

                mTaxAmount4 = entries[3].getIsDebit() ? entries[3].getAmount().negate(): entries[3].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount4)) {
                    mTaxAmount4 = mTaxAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount4 = entries[3].getIsDebit() ? entries[3].getBaseNetAmount().negate(): entries[3].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount4)) {
                    mNetAmount4 = mNetAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate4OID = entries[3].getTaxRate().getObjectid();

            }

            if (entries.length > 4) {

                mTaxAmount5 = entries[4].getIsDebit() ? entries[4].getAmount().negate(): entries[4].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount5)) {
                    mTaxAmount5 = mTaxAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount5 = entries[4].getIsDebit() ? entries[4].getBaseNetAmount().negate(): entries[4].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount5)) {
                    mNetAmount5 = mNetAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate5OID = entries[4].getTaxRate().getObjectid();

            }

        }
    }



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
     * Secondary rates are set with no checks and no protocol.
     */
    private void setSeccurr1ConversionRate(ConversionRate aConversionRate) {
        mSeccurr1ConversionRate = aConversionRate;
    }


    public ConversionRate getSeccurr2ConversionRate() {
        requireLoaded();
        return mSeccurr2ConversionRate;
    }

    private void setSeccurr2ConversionRate(ConversionRate aConversionRate) {
        mSeccurr2ConversionRate = aConversionRate;
    }


    public ConversionRate getSeccurr3ConversionRate() {
        requireLoaded();
        return mSeccurr3ConversionRate;
    }

    private void setSeccurr3ConversionRate(ConversionRate aConversionRate) {
        mSeccurr3ConversionRate = aConversionRate;
    }


    public ConversionRate getSeccurr4ConversionRate() {
        requireLoaded();
        return mSeccurr4ConversionRate;
    }

    private void setSeccurr4ConversionRate(ConversionRate aConversionRate) {
        mSeccurr4ConversionRate = aConversionRate;
    }


    public ConversionRate getConversionRate(CurrencyType secondaryCurrencyType) {
        // ConversionRateMap picks the rate for the currency type from the new conversion rate and
        // the four secondary rates.
        return ConversionRateMap.makeRate(
                secondaryCurrencyType,
                getNewConversionRate(),
                getSeccurr1ConversionRate(),
                getSeccurr2ConversionRate(),
                getSeccurr3ConversionRate(),
                getSeccurr4ConversionRate());
    }

    public Map<ICurrency, ConversionRate> getSeccurrConversionRateMap() {
        // Built once from the finance setup. Later rate changes do not refresh it unless
        // setSeccurrConversionRateMap replaces the map.
        if (mSeccurrConversionRateMap == null)
            mSeccurrConversionRateMap = makeSeccurrConversionRateMap(getFinanceSetup());
        return mSeccurrConversionRateMap;
    }

    public void setSeccurrConversionRateMap(Map<ICurrency, ConversionRate> map) {
        mSeccurrConversionRateMap = map;
    }


    private Map<ICurrency, ConversionRate> makeSeccurrConversionRateMap(FinanceSetup fs) {
        // Only configured secondary currencies get a key, and a value may be null when the item
        // has no rate for that currency.
        Map<ICurrency, ConversionRate> map = new HashMap<ICurrency, ConversionRate>();
        if (fs.getSeccurrency1() != null) {
            ConversionRate seccurr1rate = getSeccurr1ConversionRate();
            map.put(fs.getSeccurrency1(), seccurr1rate);
        }
        if (fs.getSeccurrency2() != null) {
            ConversionRate seccurr2rate = getSeccurr2ConversionRate();
            map.put(fs.getSeccurrency2(), seccurr2rate);
        }
        if (fs.getSeccurrency3() != null) {
            ConversionRate seccurr3rate = getSeccurr3ConversionRate();
            map.put(fs.getSeccurrency3(), seccurr3rate);
        }
        if (fs.getSeccurrency4() != null) {
            ConversionRate seccurr4rate = getSeccurr4ConversionRate();
            map.put(fs.getSeccurrency4(), seccurr4rate);
        }
        return map;
    }


    public void setSeccurrConversionRates(OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
        // A null bundle leaves all four rates unchanged.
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

    public void setInProcessing(boolean processing) {
        mInProcessing = processing;
    }

    public boolean getNegotiatedExchangeRate(CurrencyType secondaryCurrencyType) {
        // Only the base currency can use the account's negotiated rate.
        if (secondaryCurrencyType == CurrencyType.BASE_CURRENCY)
            return getPersonalAccount().getNegotiatedExchangeRate();
        else
            return false;
    }


    public OpenItem getOpenItem() {
        return this;
    }


    public AccountCleanupSession getAccountCleanupSession() {
        requireLoaded();
        return mAccountCleanupSession;
    }

    public boolean isCreatedByTransfer() {
        requireLoaded();
        return mIsCreatedByTransfer;
    }


    public void setIsCreatedByTransfer(boolean value) {
        mIsCreatedByTransfer = value;
    }


    public void setDunningOpenItemForReplace(OpenItem openItem) {
        mDunningOpenItemForReplace = openItem;
    }

    public OpenItem getDunningOpenItemForReplace() {
        return mDunningOpenItemForReplace;
    }

    public void setDunningLetterSession(DunningLetterSession session) {
        mDunningLetterSession = session;
    }

    public boolean getAssignedToFinalInvoice() throws BusinessDomainException {
        // Worked out once. Only saved down payment requests whose finance setup has the final
        // invoice option query the database; all other items stay false.
        if (!mAssignedToFinalInvoiceCalculated) {
            mAssignedToFinalInvoiceCalculated = true;
            if (!isNew() && isDownPaymentRequest() && getFinanceSetup()
                    .getFinalInvoiceWithDownPaymentRequest())
                mAssignedToFinalInvoice = DownPaymentRequestOpenItemPersistencyManager
                        .assignedToFinalInvoice(this);
        }
        return mAssignedToFinalInvoice;
    }



    public IAccount getAccount() {
        return getPersonalAccount();
    }


    public NLAccountOpenItem getNLAccountOpenItem() {
        // Always null for this type of item.
        return null;
    }


    private void checkForCancel() throws BusinessDomainException {
        // Cancellation is refused when any session holds the item.
        OpenItemDataChecker.checkAllSessions(this, OpenItemOperationType.CANCEL);
    }


    public boolean getHasPersonalAccountAdjustments() {
        // True only for allocated items that have an allocation amount with adjustment
        // transactions.
        boolean result = false;
        if (getIsAllocated()) {
            AllocationAmount aas[] = getAllocationAmounts();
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
        // Computed once per instance from the company's jurisdiction and a software flag.
        if (!mIsKronospanPLCalculated) {
            mIsKronospanPL = getPersonalAccount().getAccountingCompany().getJurisdictionType()
                    == JurisdictionType.PL && ISoftware.isKronospan();
            mIsKronospanPLCalculated = true;
        }
        return mIsKronospanPL;
    }


     public void setIsReturnPayment(boolean isReturnPayment) {
        mIsReturnPayment = isReturnPayment;
    }

    public boolean getIsReturnPayment() {
        requireLoaded();
        return mIsReturnPayment;
    }

    @Override
    public CustSupAddress getCustSupAddress() {
        CustSupAddress result;
        // One-off accounts use the item's own address; all other accounts use the account address.
        if (getPersonalAccount().getOneOffAccount())
            result = getOneOffAccountAddress();
        else
            result = getPersonalAccount().getAddress();
        return result;
    }


    public IAllocationBase getCreationOpenItemAllocation() {
        // Remainder items that are not opening balances get their creating allocation from the
        // remainder persistency manager.
        if (!getIsOpeningBalance() && getIsRemainder())
            return OpenItemAllocationRemainderPersistencyManager.
                    getOpenItemAllocation(this);
        return null;
    }


    public SequenceNo getSequenceNoForAllocation() throws BusinessDomainException {
        return getFinanceSetup().getSequenceNoForAllocation();
    }


    public void addToOpenItem(DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
        // Down payment request allocations are handled by DownPaymentRequestAllocationManager, not
        // by the allocation logic above.
        DownPaymentRequestAllocationManager.addToOpenItem(this, aa);
    }


    public void removeFromOpenItem(DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
        DownPaymentRequestAllocationManager.removeFromOpenItem(this, aa);
    }


    private void checkIfProcessedForUpdate() throws BusinessDomainException {
        // The session check runs before the allocation check, so a session message wins when both
        // apply.
        OpenItemDataChecker.checkAllSessions(this, OpenItemOperationType.UPDATE);
        OpenItemDataChecker.checkIfAllocated(this, OpenItemOperationType.UPDATE);
    }


    private boolean changedDiscount(OpenItemDiscount discountOld, OpenItemDiscount discountNew) {
        if (!isNew()) {
            // Only presence and percentage are compared, so 2 and 2.00 count as equal; new items
            // never count as changed.
            return discountNew == null && discountOld != null || discountNew != null && discountOld == null ||
                    discountNew != null && discountOld != null &&
                            discountNew.getPercent().compareTo(discountOld.getPercent()) != 0;
        } else
            return false;

    }

    private boolean changedAmount(BigDecimal amountOld, BigDecimal amountNew) {
        // New items never count as changed; saved items compare the values with
        // TransactionHelper.isEqual.
        if (!isNew())
            return !TransactionHelper.isEqual(amountOld, amountNew);
        else
            return false;
    }

    private void checkDiscounForUpdate() throws BusinessDomainException {
        // Allocated items are refused without the PL customization, and with it when adjustments
        // exist. Bank statement and payment sessions block changes as well.
        if (getIsAllocated()) {
            if (!isKronospanPL())
                throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
            if (getHasPersonalAccountAdjustments())
                throw TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException();
        }
        if (getBankStatementPostingSession() != null)
            throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseBankStatementSessionDomainException();
        if (getGeneratePaymentSession() != null)
            throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
    }

    public DownPaymentRequestAllocationAmount[] getDownPaymentRequestAllocationAmounts() {
        // Loaded once for saved items; new items, and saved items for which nothing is returned,
        // get an empty array.
        if (mDownPaymentRequestAllocationAmounts == null) {
            if (!isNew())
                mDownPaymentRequestAllocationAmounts = DownPaymentRequestAllocationAmountPersistencyManager
                        .getDownPaymentRequestAllocationAmounts(this);
            if (mDownPaymentRequestAllocationAmounts == null)
                mDownPaymentRequestAllocationAmounts = new DownPaymentRequestAllocationAmount[0];
        }
        return mDownPaymentRequestAllocationAmounts;
    }


    public boolean getIsDownPaymentRequestAllocated() {
        requireLoaded();
        return mIsDownPaymentRequestAllocated;
    }

    public void setIsDownPaymentRequestAllocated(boolean allocated) {
        mIsDownPaymentRequestAllocated = allocated;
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
        // Asks the reposting persistency manager only while the item is in processing, and caches
        // the answer.
        if (!mIsProcessingInRepostingPersonalAccountCalculated) {
            if (getInProcessing())
                mIsProcessingInRepostingPersonalAccount = PersonalAccountRepostingOpenItemPersistencyManager
                        .isInProcessing(this);
            else 
                mIsProcessingInRepostingPersonalAccount = false;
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


    public void setCostUnit(ICostUnit costUnit, boolean checkIfAllocated) throws BusinessDomainException {
        // Only real changes on saved items are checked: the allocated state when requested, and
        // the payment session every time.
        if (!isNew() && PersistentObjectUtils.objectChanged(getCostUnit(), costUnit)) {
            if (checkIfAllocated)
                OpenItemDataChecker.checkIfAllocated(this, OpenItemOperationType.UPDATE);
            if (getGeneratePaymentSession() != null)
                throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
        }
        mCostUnit = costUnit;
    }


    public PurchaseInvoiceRegisterStatus getPurchaseInvoiceRegisterStatus() {
        requireLoaded();
        return mPurchaseInvoiceRegisterStatus;
    }


    public void setPurchaseInvoiceRegisterStatus(
            PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {
        mPurchaseInvoiceRegisterStatus = purchaseInvoiceRegisterStatus;
    }


    // Determines which processing program currently holds the open item


    public OpenItemProcessingProgramType getProcessingProgramType() {
        // The first matching holder wins, in this order; an item in processing that no holder
        // claims returns NONE.
        if (!getInProcessing())
            return OpenItemProcessingProgramType.NONE;
        else if (getGeneratePaymentSession() != null)
            return OpenItemProcessingProgramType.GENERATE_PAYMENT_SESSION;
        else if (getAdvicePostingSession() != null)
            return OpenItemProcessingProgramType.ADVICE_POSTING_SESSION;
        else if (getBankStatementPostingSession() != null)
            return OpenItemProcessingProgramType.BANK_STATEMENT_POSTING_SESSION;
        else if (getInstalment() != null)
            return OpenItemProcessingProgramType.INSTALMENT;
        else if (getAccountCleanupSession() != null)
            return OpenItemProcessingProgramType.ACCOUNT_CLEANUP_SESSION;
        else if (getDunningLetterSession() != null)
            return OpenItemProcessingProgramType.DUNNING_SESSION;
        else if (getCurrencyRevaluationSession() != null)
            return OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION;
        else if (getIsProcessingInRepostingPersonalAccount())
            return OpenItemProcessingProgramType.REPOSTING_PERSONAL_ACCOUNT;
        else
            return OpenItemProcessingProgramType.NONE;
    }

    public BigDecimal getOpenAmountSC(CurrencyType secondaryCurrencyType) {
        // Signed secondary open amount for the given type; any type other than the four secondary
        // ones is refused.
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
                throw new IllegalArgumentException
                        (TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
        }
    }

    public BigDecimal getAmountSC(CurrencyType secondaryCurrencyType) {
        // Signed secondary original amount, with the same refusal for any other type.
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
                throw new IllegalArgumentException
                        (TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
        }
    }


    // ---- taken over from the second copy (005): members its callers use ----

    private Date mPaymentEffectiveDate;
    /**
     * Held outside setData and set without checks; the type starts as NOT_SPECIFIED.
     */
    private String mKsefNumber;
    private KsefNumberType mKsefNumberType = KsefNumberType.NOT_SPECIFIED;

    /** the date the open item was allocated completely (the complete-allocation date); null while it is open */
    public Date getCompletedAllocationDate() {
        // These two methods only forward to the complete allocation date accessors.
        return getCompleteAllocationDate();
    }

    public void setCompletedAllocationDate(Date completedAllocationDate) {
        setCompleteAllocationDate(completedAllocationDate);
    }

    /**
     * Payment receipts never require the payment effective date. Otherwise the personal account
     * entry decides, and a missing entry means the date is not required.
     */
    public boolean requiresPaymentEffectiveDate() {
        // Only items that are not payment receipts and have an entry ask the entry.
        return !isPaymentReceipt() && getPersonalAccountEntry() != null && getPersonalAccountEntry().requiresPaymentEffectiveDate();
    }

    /**
     * The payment effective date of a completely allocated item: the latest payment date of its
     * allocations (reversal payments not counted), with the given amount's allocation when it is
     * added and without it when it is removed.
     */
    private Date resolvePaymentEffectiveDate(AllocationAmount current, boolean isRemoveCase) {
        // When removing, the current allocation is left out; when adding, it is placed first in
        // the list.
        List<OpenItemAllocation> allocations = new ArrayList<OpenItemAllocation>();
        if (!isRemoveCase) {
            allocations.add(current.getOpenItemAllocation());
        }
        for (AllocationAmount amount : getAllocationAmounts()) {
            // Skips the current amount by identity, and by object id only when it has one, so two
            // unsaved amounts are never mistaken for each other.
            if (amount != current && !(current.getObjectid() != null && PersistentObjectUtils.haveEqualObjectids(amount, current))) {
                allocations.add(amount.getOpenItemAllocation());
            }
        }
        Date result = null;
        // The latest resolved date among non-reversal allocations; null when none resolves to a
        // date.
        for (OpenItemAllocation allocation : allocations) {
            if (allocation == null || allocation.isReversalPayment()) {
                continue;
            }
            Date date = com.dravodor.accounting.domain.invoiceallocation.resolver.InvoiceAllocationPaymentEffectiveDateResolver.resolve(allocation);
            if (date != null && (result == null || date.after(result))) {
                result = date;
            }
        }
        return result;
    }

    public Date getPaymentEffectiveDate() {
        requireLoaded();
        return mPaymentEffectiveDate;
    }

    public void setPaymentEffectiveDate(Date paymentEffectiveDate) {
        mPaymentEffectiveDate = paymentEffectiveDate;
    }

    /** the number of the invoice in the Polish KSeF system */
    public String getKsefNumber() {
        requireLoaded();
        return mKsefNumber;
    }

    public void setKsefNumber(String ksefNumber) {
        mKsefNumber = ksefNumber;
    }

    public KsefNumberType getKsefNumberType() {
        requireLoaded();
        return mKsefNumberType;
    }

    public void setKsefNumberType(KsefNumberType ksefNumberType) {
        mKsefNumberType = ksefNumberType;
    }
}
