package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluation;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmount;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.instalment.Instalment;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.KsefNumberType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {
	
	public final static String CLASSNAME = OpenItem.class.getName();
	public static final int PRIORITY = 6;
	private final OpenItemValidator validator = new OpenItemValidator();

	private AccountingCompany mCompany;
	private PersonalAccountEntry mPersonalAccountEntry;
	private PersonalAccount mPersonalAccount;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private String mProcessID;
	private Date mDocumentDate;
	private OpenItemType mOpenItemType;
	private String mNote;
	private ICurrency mEnteredCurrency;
	private ConversionRate mConversionRate;
	private BigDecimal mOriginalAmount;
	private BigDecimal mBaseOriginalAmount;
	private BigDecimal mOpenAmount;
	private BigDecimal mBaseOpenAmount;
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
	private boolean mIsAllocated;
	private Date mCompletedAllocationDate;
	private FinancialYear mCompletedAllocationYear;
	private String mAllocationNumber;
	private boolean mIsCancelled;
	private boolean mIsCancellation;
	private AllocationAmount[] mAllocationAmounts;

	private CustSupAddress mOneOffAccountAddress;
	private CurrencyRevaluationSession mCurrencyRevaluationSession;
	private String mImportApplication;
	private boolean mFactoring;
	private String mFactoringNote;
	private int mInstalmentNumber;
	private String[] mAnalysisCodes;
	private boolean mIsDownPayment;
	private BigDecimal mDownPaymentDiscountAmount;
	private BigDecimal mDownPaymentBaseDiscountAmount;
	private String mDownPaymentTaxCodeOID;
	private BigDecimal mDownPaymentTaxAmount;
	private BigDecimal mDownPaymentBaseTaxAmount;

	private String mRemainderTaxCodeOID;
	private FinancialYear mFinancialYear;
	private Date mTransactionDate;
	private DocumentType mDocumentType;
	private boolean mIsDownPaymentFinalInvoice;
	private boolean mIsOpeningBalance;
	private boolean mHasNewConversionRate;
	private boolean mIsInterestOpenItem;

	private CostCentreBase mCostCentreBase;

	private Instalment mInstalment;

	private BankStatementPostingSession mBankStatementPostingSession;

	private AdvicePostingSession mAdvicePostingSession;

	private DocumentCategoryType mDocumentCategory;
	private TransactionType mTransactionType;
	private boolean mIsUnfinished;

	private BankStatementData mBankStatementData;

	private BankAccount mBankAccount;
	private Date mTaxDate;
	private boolean mIsDebit;

	private NLAccountCompanySetting mContraNLAccount;

	private boolean mIsInputTax;
	private ModeOfPayment mPaymentType;

	private IPersonalAccountBankAddress mBankAddress;
	private Date mDueDate;
	private Date mValueDate;
	private OpenItemCurrentStatus mCurrentStatus;
	
	private ITermOfPayment mTermOfPayment;
	private BigDecimal mDiscountableAmount;
	private BigDecimal mDiscountableBaseAmount;
	private IOpenItemDiscount mDiscount1;
	private IOpenItemDiscount mDiscount2;
	private IOpenItemDiscount mDiscount3;
	private DeliveryAddress mDeliveryAddress;
	private DiscountType mDiscountType;
	private String mTaxRateOID;
	private BigDecimal mTaxAmount;
	private BigDecimal mBaseTaxAmount;
	private BigDecimal mNetAmount;
	
	private boolean mIsCorrection;
	
	private Date paymentEffectiveDate;
	private String mOcrBData;
	
	private EsrPayment mEsrPayment;
	
	private Date mWithholdDirectDebitOrPaymentToDate;
	private String mDirectDebitOrPaymentDetails; 

	private Date mWithholdReminderToDate;

	private boolean mForcedPayment;
	private boolean mExcludeFromCentralizedPayment;
	private GeneratePaymentSession mGeneratePaymentSession;
	private Date mPaymentSessionExecuteDate; 
	private DunningLetterSession mDunningLetterSession;
	private DunningGrade mDunningGradeUsedForCopyOpenItem;
	private DunningGrade mDunningGrade;
	private Date mLastDunningDate;
	private BigDecimal mDownPaymentAmount;
	private BigDecimal mDownPaymentBaseAmount;
	
	private CustSupAddress mDunningAddress;
	
	private Representative mRepresentative;
	private ConversionRate mNewConversionRate;

	private Date mFactoringESDate;
	private Date mAbsTransferDate;

	private ReminderStatus mReminderStatus;

	private boolean mInProcessing;
	
	private AccountCleanupSession mAccountCleanupSession;
	
	private boolean mIsReturnPayment;

	private OpenItem mOriginalOpenItem;
	private boolean mIsDiscountable1;

	private String mTaxRate2OID;
	private BigDecimal mTaxAmount2;
	private BigDecimal mNetAmount2;
	private boolean mIsDiscountable2;

	private String mTaxRate3OID;
	private BigDecimal mTaxAmount3;
	private BigDecimal mNetAmount3;
	private boolean mIsDiscountable3;

	private String mTaxRate4OID;
	private BigDecimal mTaxAmount4;
	private BigDecimal mNetAmount4;
	private boolean mIsDiscountable4;

	private String mTaxRate5OID;
	private BigDecimal mTaxAmount5;
	private BigDecimal mNetAmount5;
	private boolean mIsDiscountable5;
	
	private ServiceTypeAWV mServiceTypeAWV;

	private PurchaseInvoiceRegisterStatus mPurchaseInvoiceRegisterStatus;

	private ICostUnit mCostUnit;
	private int mTransactionPersistencyType;

	/**
	 * Kept false unless an open item allocation performs the update.
	 */
	private boolean mUpdateByOpenItemAllocation = false;

	private CurrencyRevaluation mCurrencyRevaluation;

	private PersonalAccount mDunningLetterPersonalAccount;

	private boolean mIsDunningLetterInvoice;
	private PersonalAccount mPayer;

	private PaymentSessionBankAccount mPaymentSessionBankAccount;

	private Date mExecuteDate;

	private IPersonalAccountBankAddress mPaymentBankAddress;
	
	/**
	 * Both start null; in the code shown nothing assigns them.
	 */
	private FinanceSetup mFinanceSetup = null;
	private Map<ICurrency, ConversionRate> mSeccurrConversionRateMap = null;

	private boolean mIsAllocated_old = false;

	private Date mInterestCalculationDate;
	private OpenItem mDunningOpenItemForReplace;

	private boolean mIsCreatedByTransfer = false;

	/**
	 * Each cached flag is paired with a "calculated" flag, so the value is only meaningful once
	 * its "calculated" flag is true.
	 */
	private boolean mAssignedToFinalInvoice = false;
	private boolean mAssignedToFinalInvoiceCalculated = false;

	private boolean mIsKronospanPL;
	private boolean mIsKronospanPLCalculated = false;

	private BigDecimal mDownPaymentOpenAmount;
	private BigDecimal mDownPaymentBaseOpenAmount;
	
private boolean mIsDownPaymentRequestAllocated;
private DownPaymentRequestAllocationAmount[] mDownPaymentRequestAllocationAmounts;
private boolean mIsProcessingInRepostingPersonalAccount;
private boolean mIsProcessingInRepostingPersonalAccountCalculated = false;
/**
 * A Boolean rather than boolean, so null can stand for "not yet determined".
 */
private Boolean isInZ4List;

private String ksefNumber;

private KsefNumberType ksefNumberType;
	
	public OpenItem(PersonalAccountEntry personalAccountEntry, AccountingCompany accountingCompany) {
	super(PRIORITY);
	
	// A null entry is allowed here: the persistency type then falls back to 0 and the debit flag
	// stays false.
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
	
	// Debit direction is derived from the entry only when one is given; a null entry leaves
	// mIsDebit at false.
	if (personalAccountEntry != null) {
		mIsDebit = TransactionHelper.getIsDebit(mPersonalAccountEntry);
	}
	mIsReturnPayment = false;
	mIsDownPaymentRequestAllocated = false;
// New items start with no purchase invoice register status and no KSeF number type, so these
// fields are never null after construction.
mPurchaseInvoiceRegisterStatus = PurchaseInvoiceRegisterStatus.NONE;

ksefNumberType = KsefNumberType.NOT_SPECIFIED;
}
	 
	/**
	 * Only sets the OID and persistency type; all other fields keep their Java defaults, so the
	 * register status and KSeF number type stay null here.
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
	super(OpenItem.PRIORITY, oid, version, true);

	if (personalAccountEntry != null) {
		mTransactionPersistencyType = personalAccountEntry.getTransactionPersistencyType();
	} else {
		mTransactionPersistencyType = 0;
}
	
	// Recurring and bank statement posting items must not be loaded through this constructor; it
	// throws an application exception for them instead of returning an updateable object.
	if (getIsRecurring() || getIsBankStatementPosting()) {
		throw ExceptionMapper.makeApplicationException("openitem.create an updateable object: should not be called");
}
	
	mPersonalAccountEntry = personalAccountEntry;
	
	// Marks the object as needing its stored state, so fields are populated from persistence
	// rather than left at defaults.
	requireLoaded();
}

	/**
	 * Only the read-only flag and persistency type are set; the state flags and statuses keep Java
	 * defaults.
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

	// Validation runs before any field is set, so a rejected item throws a BusinessDomainException
	// without a half-built cancellation.
	validator.checkForCancellation(openItemToCancel);
	
	// The persistency type always comes from the cancellation entry, never from the item being
	// cancelled; this constructor dereferences cancellationEntry without a null check, so callers
	// must pass an entry.
	mTransactionPersistencyType = cancellationEntry.getTransactionPersistencyType();
	
	mCompany = openItemToCancel.getCompany_2();
	mPersonalAccountEntry = cancellationEntry;

	mInProcessing = false;
	
	mPurchaseInvoiceRegisterStatus = PurchaseInvoiceRegisterStatus.NONE;
	
	// The debit flag follows the cancellation entry rather than being copied from the cancelled
	// item.
	boolean isDebit = TransactionHelper.getIsDebit(mPersonalAccountEntry);

	setIsDebit(isDebit);
	setIsCancellation(true);
	
	setOpenItemType(openItemToCancel.getOpenItemType());
	// The four secondary-currency original amounts are gathered once here and reused below, both
	// for the original amounts and, when no allocation was deleted, as the open amounts.
	OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts =
		new OpenItemSecondaryCurrencyAmounts(
	openItemToCancel.getSeccurr1OriginalAmount(),
	openItemToCancel.getSeccurr2OriginalAmount(),
	openItemToCancel.getSeccurr3OriginalAmount(),
	openItemToCancel.getSeccurr4OriginalAmount());
	
	// The base and secondary-currency original amounts are set together in one call so they stay
	// consistent with each other.
	setBaseOriginalAmount(openItemToCancel.getBaseOriginalAmount(), seccurrOriginalAmounts);

	setOriginalAmount(openItemToCancel.getOriginalAmount());

	// with a deleted allocation the current open amounts are taken over, otherwise the original amounts are open again
	if (isAllocationDeleted) {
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

	// The two false arguments are passed unchanged to setAnalysisCodes.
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

	// The cancellation takes its tax rate from the fixed tax rate of the cancelled item.
	setTaxRate(openItemToCancel.getFixedTaxRate());
	
	setTaxAmount(openItemToCancel.getTaxAmount());
	
	setBaseTaxAmount(openItemToCancel.getBaseTaxAmount());
	
	setExcludeFromCentralizedPayment(openItemToCancel.getExcludeFromCentralizedPayment());
	
	setDownPaymentBaseTaxAmount(openItemToCancel.getDownPaymentBaseTaxAmount());
	
	setDownPaymentTaxAmount(openItemToCancel.getDownPaymentTaxAmount());
	
	setDownPaymentAmount(openItemToCancel.getDownPaymentAmount());

	setDownPaymentBaseAmount(openItemToCancel.getDownPaymentBaseAmount());
	
	setCostUnit(openItemToCancel.getCostUnit());
	
	// Runs last so that data taken from the transaction is applied after all the copied open item
	// fields.
	copyDataFromTransaction();
}
	
}
