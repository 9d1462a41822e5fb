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
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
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

/**
 * An open amount of a personal account entry, kept in entered, base and up to four secondary
 * currencies, and tracked through allocation, payment, dunning and cancellation.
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

    private AccountingCompany mCompany ;

    /**
     * The entry that owns this open item; its persistency type is copied into this item when it is
     * built.
     */
    private PersonalAccountEntry mPersonalAccountEntry ; // defines foreign
    /**
     * Held apart from the entry and only as a cached value.
     */
    private PersonalAccount mPersonalAccount; // buffer

    // internal Reference
    // number/Processid/Sequence number
    private String mReferenceNumber;
    private String mSequenceNumber;
    private String mProcessID;
    private Date mDocumentDate;

    private OpenItemType mOpenItemType;

    private String mNote ;

    private ICurrency mEnteredCurrency;

    private ConversionRate mConversionRate;
    private BigDecimal mOriginalAmount;
    private BigDecimal mBaseOriginalAmount;

    /**
     * The part of the original amount still unallocated, in the entered currency; the base and
     * secondary open amounts follow it.
     */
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

    /**
     * Set to false when a cancel item is built without carrying over the allocation.
     */
    private boolean mIsAllocated;
    private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
    private String mAllocationNumber;
    /**
     * The cancel constructor sets the cancel flag on the new item, not this flag.
     */
    private boolean mIsCancelled;
    /**
     * True on an item built to cancel another open item.
     */
    private boolean mIsCancel;

    private AllocationAmount[] mAllocationAmounts;

    private CustSupAddress mOneOffAccountAddress;

    private CurrencyRevaluationSession mCurrencyRevaluationSession;

    private String mImportApplication;

    private boolean mFactoring;
    private String mFactoringNote;

    private int mInstalmentNumber; //	Instalments
    private String[] mAnalysisCodes;

    private boolean mIsDownPayment; //	Down payment

    private BigDecimal mDownPaymentDiscountAmount;
    private BigDecimal mDownPaymentBaseDiscountAmount;

    private String mDownPaymentTaxCodeOID;
    private BigDecimal mDownPaymentTaxAmount;
    private BigDecimal mDownPaymentBaseTaxAmount;
    private String mRemainderTaxCodeOID;

    private FinancialYear mFinancialYear;

    private Date mTransactionDate;
    private DocumentType mDocumentType;

    private boolean mIsDownPaymentFinalInvoice ;
    private boolean mIsOpeningBalance ;

    private boolean mHasNewConversionRate;

    private boolean mIsInterestOpenItem ;

    private CostCentreBase mCostCentreBase;

    private Instalment mInstalment ;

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
    private PersonalAccountBankAddress mBankAddress;

    private Date mDueDate;

    private Date mValueDate ;

    private OpenItemCurrentStatus mCurrentStatus;

    private ITermOfPayment mTermOfPayment;

    private BigDecimal mDiscountableAmount;
    private BigDecimal mDiscountableBaseAmount;
    private OpenItemDiscount mDiscount1;
    private OpenItemDiscount mDiscount2;
    private OpenItemDiscount mDiscount3;

    private DeliveryAddress mDeliveryAddress;
    private DiscountType mDiscountType;

    private String mTaxRateOID;
    private BigDecimal mTaxAmount;
    private BigDecimal mBaseTaxAmount;
    private BigDecimal mNetAmount;
    private boolean mIsCorrection;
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
    /**
     * Copied from the owning entry when one is given, otherwise 0 or the value passed in.
     */
    private int mTransactionPersistencyType;

    private boolean mUpdateByOpenItemAllocation = false;

    private CurrencyRevaluation mCurrencyRevaluation;
    private PersonalAccount mDunningLetterPersonalAccount;
    private boolean mIsDunningLetterInvoice;

    private PersonalAccount mPayer;
    private PaymentSessionBankAccount mPaymentSessionBankAccount;
    private Date mExecuteDate;
    private PersonalAccountBankAddress mPaymentBankAddress;

    private FinanceSetup mFinanceSetup = null;

    /**
     * Starts as null and is only filled in when needed.
     */
    private Map<ICurrency, ConversionRate> mSeccurrConversionRateMap = null;
    /**
     * Holds an allocation state separately from the live flag.
     */
    private boolean mIsAllocated_old = false;

	private Date mInterestCalculationDate;

	private OpenItem mDunningOpenItemForReplace;

	// keeps whether the open item was created by a transfer
    private boolean mIsCreatedByTransfer = false;

    // field cached if open item is assigned to a final invoice or not
    private boolean mAssignedToFinalInvoice = false;
    /**
     * Tells whether the assignment to a final invoice has been worked out yet.
     */
    private boolean mAssignedToFinalInvoiceCalculated = false;

	private boolean mIsKronospanPL;
	/**
	 * Tells whether the flag above has been computed yet.
	 */
	private boolean mIsKronospanPLCalculated = false;

    private BigDecimal mDownPaymentOpenAmount;
    private BigDecimal mDownPaymentBaseOpenAmount;
    private boolean mIsDownPaymentRequestAllocated;

    // an open item may have several DownPaymentRequestAllocationAmounts
    private DownPaymentRequestAllocationAmount[] mDownPaymentRequestAllocationAmounts;
    private boolean mIsProcessingInRepostingPersonalAccount;
    /**
     * Tells whether the flag above has been computed yet.
     */
    private boolean mIsProcessingInRepostingPersonalAccountCalculated = false;

    /**
     * Generates a new open item
     */
    public OpenItem( PersonalAccountEntry transaction, AccountingCompany company ){
        super( PRIORITY );
		// A missing transaction falls back to persistency type 0, and the debit flag keeps its
		// default of false.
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
        
        // Without a transaction the debit side cannot be derived and stays false.
        if ( transaction != null ){
            mIsDebit = TransactionHelper.getIsDebit( transaction );
        }
        mIsReturnPayment = false;
        mIsDownPaymentRequestAllocated = false;
        
        // New items start with no purchase invoice register status.
        mPurchaseInvoiceRegisterStatus = PurchaseInvoiceRegisterStatus.NONE; 
    }
    /**
     * Creates an open item with the given oid and transaction persistency type
     */
    OpenItem( String pOID,  int pTransactionPersistencyType ){
        super( PRIORITY, pOID );
		mTransactionPersistencyType = pTransactionPersistencyType ;
    }
    /**
     * Generates an open item from a given oid
     */
    public OpenItem( String pOID, int pVersion,PersonalAccountEntry pe )
    {
        super( PRIORITY , pOID, pVersion , true ) ;
		if( pe != null ){
			mTransactionPersistencyType = pe.getTransactionPersistencyType();
		}
		else{
			mTransactionPersistencyType = 0;
		}
		
        // Recurring and bank statement posting items cannot be built through this loading
        // constructor; the check comes before the entry is assigned and before loading.
        if( getIsRecurring() || getIsBankStatementPosting() )
        {
            throw ExceptionMapper.makeApplicationException("openitem.create an updateable object: should not be called"); //$NON-NLS-1$
        }
        else{
            mPersonalAccountEntry = pe;
            // Loads the persisted state only after the entry is assigned, since the entry is the
            // owning transaction of this item.
            requireLoaded() ;
        }
    }
    /**
     * Generates an open item with the given read-only flag
     * and transaction persistency type.
     */
    public OpenItem( boolean readOnly, int transactionPersistencyType )
    {
        super( PRIORITY , readOnly ) ;
		mTransactionPersistencyType = transactionPersistencyType ;
    }
    /**
     * Generates an open item that cancels the given open item.
     */
    public OpenItem( OpenItem openItemToCancel ,PersonalAccountEntry pe, boolean executeCancelAllocation ) throws BusinessDomainException
    {
        super( PRIORITY ) ;
		// Unlike the other constructors, a null entry is not handled here and fails at once.
		mTransactionPersistencyType = pe.getTransactionPersistencyType();
        
        // Throws before any field is copied, so no cancel item is built for an open item that
        // fails the cancel check.
        openItemToCancel.checkForCancel();

        mCompany    = openItemToCancel.getCompany();
        mPersonalAccountEntry = pe ;
        mInProcessing = false;
        
        // cancelled open items have purchase invoice register status set to NONE
        mPurchaseInvoiceRegisterStatus =  PurchaseInvoiceRegisterStatus.NONE;   
        
        // The debit side is taken from the new entry, not from the cancelled item, so the
        // cancellation can stand on the opposite side of the original.
        boolean isDebit = TransactionHelper.getIsDebit( pe );
        setIsDebit( isDebit );
        setIsCancel( true );
        setOpenItemType( openItemToCancel.getOpenItemType() );

        OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts = new OpenItemSecondaryCurrencyAmounts( openItemToCancel.getSeccurr1OriginalAmount(),
                                                                                                        openItemToCancel.getSeccurr2OriginalAmount(),
                                                                                                        openItemToCancel.getSeccurr3OriginalAmount(),
                                                                                                        openItemToCancel.getSeccurr4OriginalAmount());

        // The base and the four secondary original amounts are set together from one holder; the
        // same holder is reused for the open amounts when the allocation is not carried over.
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
        // Analysis codes are copied with both extra flags switched off.
        setAnalysisCodes(openItemToCancel.getAnalysisCodes(),false,false);

        setIsDownPayment(openItemToCancel.getIsDownPayment());
        // Kept in the open item's currency; the base discount amount follows it.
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

		// The fixed tax rate of the cancelled item is copied, not a recomputed one.
		setTaxRate( openItemToCancel.getFixTaxRate() );
		setTaxAmount( openItemToCancel.getTaxAmount() );
		setBaseTaxAmount( openItemToCancel.getBaseTaxAmount() );

		setExcludeFromCentralizedPayment( openItemToCancel.getExcludeFromCentralizedPayment() );

		setDownPaymentBaseTaxAmount( openItemToCancel.getDownPaymentBaseTaxAmount() );
		setDownPaymentTaxAmount( openItemToCancel.getDownPaymentTaxAmount() );
		setDownPaymentAmount( openItemToCancel.getDownPaymentAmount() ); // open Item-currency
		setDownPaymentBaseAmount( openItemToCancel.getDownPaymentBaseAmount() ); // base currency
		setCostUnit( openItemToCancel.getCostUnit() );
		
        // Runs last, after every field has been copied from the cancelled item, so whatever it
        // derives from the entry is set on top of those copies.
        copyDataFromTransaction();
    }

}
