package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.chequedeposit.ChequeDepositTransaction;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationExceptionMapper;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financesetup.BaseDateForConsiderationType;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemPersistencyManager;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountOpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerTaxAccounts;
import com.dravodor.accounting.domain.nominaltransactionbase.ProcessingStatus.TransactionStatusType;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.CurrencyToleranceChecker;
import com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.DefaultExchangeRateDateResolver;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.processing.TaxEntryProcessor;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.fixedtaxcode.FixedTaxCodeValidator;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.fixedtaxcode.IFixedTaxCodeValidator;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.posting.TaxConfigurationValidator;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.taxbase.TaxBaseValidator;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPlafond;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.sequenceno.SequenceNoAssignmentTimePointType;
import com.dravodor.accounting.domain.sequenceno.SequenceNoMapping;
import com.dravodor.accounting.domain.sequenceno.SequenceNoMappingManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodeManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ConversionRateUtils;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.transfer.TransferConfigPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NominalTransactionBase extends PersistentObject implements INominalTransactionBase {

    private boolean                                         isFromUpdateScript      =  false;
    private boolean                                     isFromUpdateBalanceScript   =  false;
    private boolean     addToAccountBalance     =   true;

    private static Logger LOGGER = LoggerFactory.getLogger(NominalTransactionBase.class.getName());

    public static final int                                 PRIORITY                = 4;

    private final IFixedTaxCodeValidator fixedTaxCodeValidator = new FixedTaxCodeValidator();
	private final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

    /** The batch that this transaction belongs to. */
    private Batch mBatch;

    /**
     * The user ID for the user who created this Transaction in the accounting system
     */
    protected String mCreatorID;

    /**
     * The date when this Transaction was created in the accounting system
	 */
	private Date mCreationDate;

	private Date     mTransactionDate;
	private FinancialYear     mFinancialYear;
	private Date     mDocumentDate;
	private String   mReferenceNumber;
	private String   mSequenceNumber;
	private String   mProcessId;
	private String   mNote;
	private boolean  mIsUnfinished;
	private boolean  mIsJournalized;
	private Date     mValueDate;
	private ForeignCurrencyRate     mForeignCurrencyRate;
	private boolean  mIsPayment;
	private BigDecimal mTotal;
	private BigDecimal mBaseTotal;
	private TaxCode[] mFixedTaxCodes;
	private Date     mTaxDate;
	private boolean  mIsInputTax;
	private boolean  mMultipleTaxCodes;
	private TaxRate     mFixedTaxRate;
	private boolean   mIsCancellation;

	protected BaseDifferenceEntry mBaseDifferenceEntry;

	private String   mOidJournal;
	private String   mJournalNumber;
	private Date     mDateOfReceipt;
	private DocumentType     mDocumentType;

	private SequenceNo     mTaxRegister;
	private String   mTaxRegisterNumber;
	private String   mOidTaxRegisterJournal;
	private DocumentCategoryType     mDocumentCategory;

	private String   mImportApplication;
    protected ConversionRate     mConversionRate;
    private ICurrency     mEnteredCurrency;
    private boolean  mCostingAlreadyPosted;
    private boolean  mIsCorrection;
    private NominalTransactionBase     mCorrectionToDocument;
    private ConversionRate     mSeccurr1ConversionRate;
    private ConversionRate     mSeccurr2ConversionRate;
    private ConversionRate     mSeccurr3ConversionRate;
    private ConversionRate     mSeccurr4ConversionRate;
    private TransactionUseTypeEnum     mTransactionUseType;
    private boolean     mIsConsolidationTransaction;

    // for amending tests
    private boolean         mIsJournalized_old;
    private Date     mTransactionDate_old;
    private FinancialYear     mFinancialYear_old;
    private String   mSequenceNumber_old;
    private String   mProcessId_old;
    private Date     mDocumentDate_old;
    private String   mReferenceNumber_old;
    private boolean         mIsUnfinished_old;
    private Date     mTaxDate_old;
    private SequenceNo     mSequenceNo_old;
    private DocumentType     mDocumentType_old;
    private DocumentCategoryType     mDocumentCategory_old;
    private DocumentCategoryType     mDocumentCategory_new;

    protected boolean  mBaseTotalHasBeenEntered    =   false;

    private CancellationContext mCancellationContext;
    private Jurisdiction mJurisdiction;
    private TransactionManager mTransactionManager;

    private FinanceSetup mFinanceSetup;

    protected boolean        mDeletedFromBalance    =  false;

    /**
     * If mLoadedEntries is true, the entries are loaded, else they're not loaded.
     */
    protected boolean    mLoadedEntries;

    private boolean     mCheckConversionRate    =   true;

    private TaxCodeManager mTaxCodeManager;
    private SequenceNoMappingManager mSequenceNoMappingManager;

	/**
	 * Caching column used for collecting deletion protections.
	 */
	private boolean mIsCorrection_old;
	private boolean createdECSalesListCalculated = false;
	private boolean createdECSalesList;
	private boolean createdTaxReturnReportCalculated = false;
	private boolean createdTaxReturnReport;
	private boolean vatReturnClosedCalculated = false;
	private boolean vatReturnClosed;
	private boolean createdChamberContributionCalculated = false;
	private boolean createdChamberContribution;
    private boolean hasAllocatedItemCalculated = false;
    private boolean hasAllocatedItem;
    private boolean hasAllocatedDownPaymentItemCalculated = false;
    private boolean hasAllocatedDownPaymentItem;
    private boolean hasItemIncludedInPaymentSessionCalculated = false;
    private boolean hasItemIncludedInPaymentSession;
    private boolean hasItemIncludedInInstalmentCalculated = false;
    private boolean hasItemIncludedInInstalment;
    private boolean hasReconciledItemCalculated = false;
    private boolean hasReconciledItem;
    private boolean hasAllocatedNLAccountItemCalculated = false;
    private boolean hasAllocatedNLAccountItem;
    private boolean hasOpenItemPaidBySplitPaymentCalculated = false;
    private boolean hasOpenItemPaidBySplitPayment;

	private Map<String, TaxCode> mTaxCodeMap;
    private AccountingCompany mAccountingCompany;
    private boolean mFromRecurring                =   false;

    private boolean mIsFromAssetAccounting            =   false;
    private boolean mCheckAutomaticSequenceNo        =   true;
    private boolean    mCheckUseTaxNetAmount = true;
    private boolean mHadSeveralFixedTaxCodes;
    protected boolean mReworkExecuted = false;
    private boolean mPostingDirectlyToAssetAccountAllowed = true; // in normal cases it is allowed
    public boolean     mCheckValidTaxRate = true;

    protected boolean mNoConversionToBaseCurrencyForTransfer = false;

    /** The persistency type this transaction has. */
    private int mTransactionPersistencyType;

    public static final int TRANSACTIONPERSISTENCYTYPE_REGULAR = 0;
    public static final int TRANSACTIONPERSISTENCYTYPE_RECURRING = 1;
    public static final int TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING = 2;

    /**
     * One-off addresses already seen by this transaction, keyed by object id.
     */
    private Map<String, CustSupAddress> mOneOffAddressMap;

    protected Map<ICurrency, ConversionRate>    mSeccurrConversionRateMap = null;

    protected ConversionRate mTaxOfficeRate;

    private boolean mJournaliseAdjustments = false;
    private boolean mShouldCancelInvoiceAllocation = false;
    private boolean mFromGenerateDownPayment = false;
    private boolean mIsNLAccountResidueAdjustmentWithBaseTotal = false;
    private boolean mIsAutomaticProcessing = false;
    private ProcessingStatus mProcessingStatus;
    private FixedAssetManager mFixedAssetManager;
    private boolean mFixedAssetManagerCreated = false;
    private OpenItem mOriginalOpenItem;
    private boolean mIsSupplierDiscountAdjustment   = false;
    private TransactionOrigin mTransactionOrigin = TransactionOrigin.MANUAL;
    private CostingCompany mCostingCompany = null;
    private boolean mIsCreatedByTransfer = false; // tells whether it is an (invoice) transaction created by transfer

    private boolean    mNoCheckVAT = false;

    /**
     * Creates a new Transaction with the specified batch and initializes it.
     *
     * @param batch -- the batch that the transaction is saved into
     *  @param transactioinPersistencyType The transaction persistency type this transaction gets.
     * @exception BatchClosedDomainException if the batch is closed
     */
    protected NominalTransactionBase(     Batch batch, int transactioinPersistencyType )
        throws BusinessDomainException
    {
        super(PRIORITY);
        mTransactionPersistencyType = transactioinPersistencyType;
        setBatch(batch);
        mIsJournalized = false;
        mIsCancellation = false;
        mLoadedEntries = true;
        mCostingAlreadyPosted = false;
        mIsCorrection = false;
        mCreatorID = SessionContext.getInstance().getSession().getUserCode();
        mCreationDate = new Date();
        mTransactionUseType = TransactionUseTypeEnum.TUTE_NONE;
        mIsConsolidationTransaction = false;
    }

    /**
     * Creates a new transaction for the given company without a batch.
     * @param company
     * @param transactionPersistencyType
     */
    protected NominalTransactionBase( AccountingCompany company, int transactionPersistencyType  )
    {
        super( PRIORITY );
        mTransactionPersistencyType = transactionPersistencyType;
        setCompany( company );
        mIsJournalized = false;
        mIsCancellation = false;
        mDeletedFromBalance = true;
        mLoadedEntries = true;
        mCostingAlreadyPosted = false;
        mIsCorrection = false;
        mCreatorID = SessionContext.getInstance().getSession().getUserCode();
        mCreationDate = new Date();
        mTransactionUseType = TransactionUseTypeEnum.TUTE_NONE;
        mIsConsolidationTransaction = false;
    }


    /**
     * Creates a new cached local Transaction.
     *
     * @param readOnly is true, that the local transaction cannot be called save
     * @param transactioinPersistencyType The transaction persistency type this transaction gets.
     *
     */

    protected NominalTransactionBase( boolean readOnly, int transactioinPersistencyType )
    {
        super( PRIORITY, readOnly );
        mTransactionPersistencyType = transactioinPersistencyType;
        mLoadedEntries = false;
    }

    protected NominalTransactionBase( String objectid, int transactioinPersistencyType )
    {
        super( PRIORITY, objectid );
        mTransactionPersistencyType = transactioinPersistencyType;
        mLoadedEntries = false;
    }

    /**
     * Finds the transaction with the given object id using the persistency manager of the given type.
     *
     * @param objectid -- the oid of the transaction to be found
     * @param transactioinPersistencyType The transaction persistency type this transaction gets.
     * @return NominalTransactionBase -- the found transaction
     */
    public static NominalTransactionBase getNominalTransactionBase(
        String objectid, int transactioinPersistencyType  )
    {
        switch ( transactioinPersistencyType )
        {
            case TRANSACTIONPERSISTENCYTYPE_REGULAR:
            {
                NominalTransactionBase t = NominalTransactionBasePersistencyManager.getTransaction(objectid);
                if (t == null)
                {
                    throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
                }
                return t;
            }

            case TRANSACTIONPERSISTENCYTYPE_RECURRING:
            {
                return RecurringNominalTransactionBasePersistencyManager.getTransaction(objectid);
            }

            case TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING:
            {
                return BankStatementPostingTransactionPersistencyManager.getTransaction(objectid);
            }
            default:
            {
                throw ExceptionMapper.makeApplicationException( "Unknown persistency type" );
            }
        }
    }


    public NominalTransactionBase( String objectid, int version, int transactioinPersistencyType)
    {
        super(PRIORITY, objectid, version, true);
        mTransactionPersistencyType = transactioinPersistencyType;
        requireLoaded();
        mLoadedEntries = false;
    }

    public NominalTransactionBase( String objectid, int version, Batch batch, int transactioinPersistencyType)
    {
        super(PRIORITY, objectid, version, true);
        mTransactionPersistencyType = transactioinPersistencyType;
        requireLoaded();
        if (!PersistentObjectUtils.haveEqualObjectids(mBatch, batch))
        {
            throw ExceptionMapper.makeApplicationException(
                "NominalTransactionBase: transaction is not in the batch");
        }
        mBatch = batch;
        mLoadedEntries = false;
    }

    /**
     * creates a new Cancellation-Transaction of toCancel.
     *
     * Copy all fiels of the toCancel-Transaction,
     * Change the IsCancellation and taxtotal-field
     * @param toCancel the transaction that is to be canceled
     * @param context -- CancellationContext incl. OIDBatch, TransactionDate, DocumentDate, ProcessID, Note
     *                   the date of the cancellation-transaction in the context must NOT be before toCancel.getTransactionDate !!!
     * @throws BusinessDomainException
     */
    public NominalTransactionBase( NominalTransactionBase toCancel, CancellationContext context )
        throws BusinessDomainException
    {
        // The cancellation gets a sub-priority one lower than the transaction it cancels, so the
        // two are ordered apart when they are processed together.
        super(PRIORITY, toCancel.getSubPriority() - 1);

        mTransactionPersistencyType = toCancel.getTransactionPersistencyType();
        // Context, financial year and transaction date must all be present; each later date check
        // and the sequence number lookup depends on them.
        if (context == null || context.getFinancialYear() == null || context.getTransactionDate() == null)
        {
            throw TransactionExceptionMapper.makeCancellationTransactionDateMissingDomainException();
        }

        mBatch = context.getBatch();
        if (mBatch == null)
        {
            mBatch = toCancel.getBatch();
        }

        mLoadedEntries = true;

        mCreatorID = SessionContext.getInstance().getSession().getUserCode();
        mCreationDate = new Date();
        mTransactionUseType = toCancel.getUseType();
        if (context.isCancellation())
        {
            setIsCancellation(true);
        }
        setIsJournalized(false);
        setIsUnfinished(false);

        // Set financial year and transaction date and test if transaction date >= date of original transaction
        FinancialYear financialYear = context.getFinancialYear();
        setFinancialYear(financialYear);

        Date transactionDate = context.getTransactionDate();
        setTransactionDate(transactionDate);

        // A cancellation may not be dated before the original. The comparison uses both date and
        // financial year, so an earlier date in a later year is not rejected on the date alone.
        if (TransactionHelper.transactionDateBefore(
            transactionDate, financialYear, toCancel.getTransactionDate(), toCancel.getFinancialYear()))
        {

            throw TransactionExceptionMapper.makeCancellationDateBeforeOriginalDateDomainException();

        }
        // Personal account adjustment transactions skip the blocked-date and closed-period checks
        // here.
        if (!isPersonalAccountAdjustmentTransaction())
            checkTransactionDate();

        String referenceNumber = context.getReferenceNumber();
        if (StringMapper.isNullString(referenceNumber))
        {
            referenceNumber = toCancel.getReferenceNumber();
        }
        setReferenceNumber(referenceNumber);

        Date documentDate = context.getDocumentDate();
        if (documentDate == null)
        {
            documentDate = toCancel.getDocumentDate();
        }
        setDocumentDate(documentDate);

        String note = context.getNote();
        if (StringMapper.isNullString(note))
        {
            if (context.isCancellation())
            {
                note = TransactionTranslatableResource.NOTE_FOR_CANCEL_TRANSACTION.getValue(getReportLanguage());
            }
            else
            {
                note = toCancel.getNote();
            }
        }
        setNote(note);

        // Test if our taxDate is >= taxdate of the original transaction.
        Date taxDate;
        if (context.getTaxDate() != null)
        {
            if (toCancel.getTaxDate() != null && DateHelper.before(context.getTaxDate(), toCancel.getTaxDate()))
            {
                if (isPersonalAccountAdjustmentTransaction())
                {
                    throw TransactionExceptionMapper.makeCancellationTaxDateBeforeOriginalTaxDateInAdjustmentTransactionDomainException(
                        DateMapper.toString(toCancel.getTaxDate()));
                }
                else
                {
                    throw TransactionExceptionMapper.makeCancellationTaxDateBeforeOriginalTaxDateDomainException(
                        DateMapper.toString(toCancel.getTaxDate()));
                }
            }
            taxDate = context.getTaxDate();
        }
        else
        {
            taxDate = toCancel.getTaxDate();
        }
        setTaxDate(taxDate);

        // Personal account adjustments never keep an import application; all other transactions
        // take it from the context.
        setImportApplication(toCancel.isPersonalAccountAdjustmentTransaction()? null : context.getImportApplication());
        setDocumentType(toCancel.getDocumentType());
        setTaxRegister(toCancel.getTaxRegister());

        // Starts true and is cleared by each rule that supplies or suppresses a sequence number.
        // If it is still true at the end, an empty number is an error when the finance setup makes
        // sequence numbers mandatory.
        boolean getNextSequenceNo = true;

        // Take over the sequence number of the import if configured
        if (TransferConfigPersistencyManager.getTransferConfig().getUseSequenceNumberOfImportForReverseTransaction())
        {
            if (!StringMapper.isNullString(context.getSequenceNumber()))
            {
                setSequenceNumber(context.getSequenceNumber());
                getNextSequenceNo = false;
            }
        }

        if (getNextSequenceNo
            && toCancel.isInvoiceReceivableTransaction())
        {
            InvoiceReceivableTransaction invoiceToCancel =
                (InvoiceReceivableTransaction) toCancel;
            // Transitory receivable invoices do not draw a new number. Their sequence number stays
            // empty unless another rule sets one.
            if (invoiceToCancel.isTransitoryTransaction())
            {
                getNextSequenceNo = false;
            }
        }

        // In this product variant no number is drawn. The context number is used, or else the
        // original one, and the mandatory check below is skipped.
        if (ISoftware.isFalke())
        {
            getNextSequenceNo = false;
            if ( !StringMapper.isNullString(context.getSequenceNumber()))
            {
                setSequenceNumber(context.getSequenceNumber());
            }
            else
            {
                setSequenceNumber( toCancel.getSequenceNumber());
            }
        }
        else if (context.mustUseOriginalSequenceNumber())
        {
            getNextSequenceNo = false;
            setSequenceNumber(toCancel.getSequenceNumber());
        }

        // The document type's number range is preferred; without a document type, the original's
        // document category chooses the range.
        if (getNextSequenceNo)
        {
            SequenceNo sequenceNo = null;
            if (getDocumentType() != null)
            {
                sequenceNo = getSequenceNoMappingManager().getSequenceNo( this.getDocumentType() );
            }
            else
            {
                sequenceNo = getSequenceNoMappingManager().getSequenceNo( toCancel.getDocumentCategory() );
            }
            String sequenceNumber = "";
            if (sequenceNo != null)
            {
                // An automatically assigned range clears the flag, so the mandatory-number check
                // below is skipped even if the drawn number is empty.
                if (sequenceNo.automaticAssignment())
                {
                    getNextSequenceNo = false;
                }
                sequenceNumber = getSequenceNoMappingManager().getNextSequenceNumber( sequenceNo, getFinancialYear(), getTransactionDate(), true, false );
            }
            else
            {
                // Without a number range, the context number is used as it is, and it may be
                // empty.
                sequenceNumber = context.getSequenceNumber();
            }
            setSequenceNumber(sequenceNumber);
        }

        if (getNextSequenceNo
            && StringMapper.isNullString(getSequenceNumber())
            && toCancel.getFinanceSetup().getMandatorySequenceNumber()
            )
        {
            throw TransactionExceptionMapper.makeSequenceNumberForCancellationTransactionMissingDomainException();
        }

        setProcessId(toCancel.getProcessId());
        setFixedTaxCode(toCancel.getFixedTaxCodes());
        setIsPayment(toCancel.getIsPayment());
        setIsInputTax(toCancel.getIsInputTax());
        // Currency, rate and entered currency are copied without the amend checks, because this
        // transaction is new and must match the original's rate exactly.
        copyForeignCurrencyRateWithoutCheckFrom(toCancel);
        setValueDate(toCancel.getValueDate());

        // A true cancellation negates both totals (for example 150.00 becomes -150.00). Other
        // copies keep the same sign. The base total is set without checks so the sign rules in
        // setBaseTotal do not reject the negated value.
        if (context.isCancellation())
        {
            setTotal(BigDecimalMapper.negate(toCancel.getTotal()));
            setBaseTotal(BigDecimalMapper.negate(toCancel.getBaseTotal()), false);
        }
        else
        {
            setTotal(toCancel.getTotal());
            setBaseTotal(toCancel.getBaseTotal(), false);
        }
        setDateOfReceipt(toCancel.getDateOfReceipt());

        setMultipleTaxCodes(toCancel.getMultipleTaxCodes());
        setFixedTaxRate(toCancel.getFixedTaxRate());
        setDocumentCategory(toCancel.getDocumentCategory());
        setCostingAlreadyPosted(toCancel.getCostingAlreadyPosted());
        setSeccurr1ConversionRate(toCancel.getSeccurr1ConversionRate());
        setSeccurr2ConversionRate(toCancel.getSeccurr2ConversionRate());
        setSeccurr3ConversionRate(toCancel.getSeccurr3ConversionRate());
        setSeccurr4ConversionRate(toCancel.getSeccurr4ConversionRate());
        setTaxOfficeRate(toCancel.getTaxOfficeRate());
        // The base difference entry is copied with this transaction and context as its new owner.
        if (toCancel.getBaseDifferenceEntry() != null)
        {
            setBaseDifferenceEntry(new BaseDifferenceEntry(toCancel.getBaseDifferenceEntry(), this, context));
        }
    }

    /**
     * Loads itself using the persistency manager of its persistency type.
     */
    protected void load()
    {
        switch ( getTransactionPersistencyType() )
        {
            case TRANSACTIONPERSISTENCYTYPE_REGULAR:
                NominalTransactionBasePersistencyManager.load(this);
                break;

            case TRANSACTIONPERSISTENCYTYPE_RECURRING:
                RecurringNominalTransactionBasePersistencyManager.load(this);
                break;

            case TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING:
                BankStatementPostingTransactionPersistencyManager.load(this);
            break;

            default:
            {
                throw ExceptionMapper.makeApplicationException( "Unknown persistency type" );
            }
        }
    }

    /**
     * Deletes itself using the persistency manager of its persistency type.
     */
    protected void deleteImpl()
    {
        switch ( getTransactionPersistencyType() )
        {
            case TRANSACTIONPERSISTENCYTYPE_REGULAR:
                NominalTransactionBasePersistencyManager.delete(this);
                break;

            case TRANSACTIONPERSISTENCYTYPE_RECURRING:
                RecurringNominalTransactionBasePersistencyManager.delete(this);
                break;

            case TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING:
                BankStatementPostingTransactionPersistencyManager.delete(this);
                break;

            default:
            {
                throw ExceptionMapper.makeApplicationException( "Unknown persistency type" );
            }
        }
    }

    public String getClassName()
    {
        return getClass().getName();
    }

    public String getDomainKey()
    {
        return getCompany().getDomainKey() + "/" + getFinancialYear().getCode() + "/" + DateMapper.toString(getDocumentDate())
                + "/" + getReferenceNumber() + "/" + getSequenceNumber();
    }

    /**
     * Saves itself using the persistency manager of its persistency type. For regular
     * transactions, changes of denormalized fields are registered for the last execute.
     */
    protected void saveImpl()
    {
        switch ( getTransactionPersistencyType() )
        {
            case TRANSACTIONPERSISTENCYTYPE_REGULAR:
                NominalTransactionBasePersistencyManager.save(this);
                // Only regular transactions propagate denormalized header fields. The list here
                // must match the checks in lastExecuteImpl, or a changed field is never copied to
                // its entries and open items.
                if ( changedTransactionDate() ||
                     changedIsJournalized() ||
                     changedFinancialYear() ||
                     changedSequenceNumber() ||
                     changedProcessId() ||
                     changedReferenceNumber() ||
                     changedDocumentDate() ||
                     changedIsUnfinished() ||
                     changedTaxDate() ||
                     changedDocumentType() ||
                     changedDocumentCategory() ||
                     changedIsPostedInvoice() )
                {
                    registerForLastExecute();
                }
                break;
            case TRANSACTIONPERSISTENCYTYPE_RECURRING:
                RecurringNominalTransactionBasePersistencyManager.save(this);
                break;
            case TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING:
                BankStatementPostingTransactionPersistencyManager.save(this);
            break;
            default:
            {
                throw ExceptionMapper.makeApplicationException( "Unknown persistency type" );
            }
        }
    }

    protected void firstExecuteImpl()
        throws BusinessDomainException
    {
        // When a saved transaction's sequence number changes, the old number is returned to the
        // range it came from. The old range, year and date are used because the number was drawn
        // under them.
        if (!isNew() && !StringMapper.isNullString(mSequenceNumber_old))
        {
            if (!StringMapper.equalWithTrim(mSequenceNumber, mSequenceNumber_old))
            {
                // we need to use the old sequence_no because the transaction was created with this one
                getSequenceNoMappingManager().giveBackSequenceNumber(
                    mFinancialYear_old,
                    mSequenceNo_old,
                    mSequenceNumber_old,
                    mTransactionDate_old);
            }
        }
    }

    protected void lastExecuteImpl()
        throws BusinessDomainException
    {
        // Each block copies one changed header field into the stored entries and open items, so
        // that queries on those tables stay consistent with the header.
        if ( changedTransactionDate() )
        {
            NominalLedgerEntryPersistencyManager.updateTransactionDate(this);
            OpenItemPersistencyManager.updateTransactionDate(this);
            NLAccountOpenItemPersistencyManager.updateTransactionDate(this);
        }

        if ( changedIsJournalized() )
        {
            NominalLedgerEntryPersistencyManager.updateIsJournalized(this);
        }

        if ( changedIsPostedInvoice() )
        {
            NominalLedgerEntryPersistencyManager.updateIsPostedInvoice(this);
        }

        if ( changedFinancialYear() )
        {
            NominalLedgerEntryPersistencyManager.updateFinancialYear(this);
            OpenItemPersistencyManager.updateFinancialYear(this);
            NLAccountOpenItemPersistencyManager.updateFinancialYear(this);
        }

        if ( changedIsUnfinished() )
        {
            NominalLedgerEntryPersistencyManager.updateIsUnfinished(this);
            OpenItemPersistencyManager.updateIsUnfinished(this);
        }

        if ( changedSequenceNumber() )
        {
            OpenItemPersistencyManager.updateSequenceNumber(this);
            NLAccountOpenItemPersistencyManager.updateSequenceNumber(this);
        }

        if ( changedDocumentType() )
        {
            OpenItemPersistencyManager.updateDocumentType(this);
            NLAccountOpenItemPersistencyManager.updateDocumentType(this);
        }

        // Cheque deposit transactions keep their own reference numbers on entries and open items,
        // so a header reference change is not pushed down.
        if ( changedReferenceNumber() && !isChequeDepositTransaction() )
        {
            OpenItemPersistencyManager.updateReferenceNumber(this);
            NLAccountOpenItemPersistencyManager.updateReferenceNumber(this);
            NominalLedgerEntryPersistencyManager.updateReferenceNumber(this);
        }

        if ( changedDocumentDate() )
        {
            OpenItemPersistencyManager.updateDocumentDate(this);
            NLAccountOpenItemPersistencyManager.updateDocumentDate(this);
        }

        if ( changedTaxDate() )
        {
            NominalLedgerEntryPersistencyManager.updateTaxDate(this);
        }

        if ( changedDocumentCategory() )
        {
            NLAccountOpenItemPersistencyManager.updateDocumentCategory(this);
        }

        // Cheque deposit and cash transactions keep their own process ids on the lines.
        if ( changedProcessId() && !isChequeDepositTransaction() && !isCashTransaction() )
        {
            NominalLedgerEntryPersistencyManager.updateProcessId(this);
            OpenItemPersistencyManager.updateProcessId(this);
            NLAccountOpenItemPersistencyManager.updateProcessId(this);
        }
    }

    /**
     * Fills the fields from the loaded data and remembers the old values for the amending tests.
     *
     * @param data the loaded NominalTransactionBaseData
     */
    protected void setData(NominalTransactionBaseData data)
    {
        mBatch = data.mBatch;
        mTransactionDate = data.mTransactionDate;
        mFinancialYear = data.mFinancialYear;
        mDocumentDate = data.mDocumentDate;
        mValueDate = data.mValueDate;
        mReferenceNumber = data.mReferenceNumber;
        mSequenceNumber = data.mSequenceNumber;
        mNote = data.mNote;
        mIsUnfinished = data.mIsUnfinished;
        mIsJournalized = data.mIsJournalized;
        mIsCancellation = data.mIsCancellation;
        mForeignCurrencyRate = data.mForeignCurrencyRate;
        mProcessId = data.mProcessId;
        mTotal = data.mTotal;
        mIsPayment = data.mIsPayment;
        mFixedTaxCodes = data.mFixedTaxCodes;
        mDateOfReceipt = data.mDateOfReceipt;
        mTaxDate = data.mTaxDate;
        mDocumentType = data.mDocumentType;
        mIsInputTax = data.mIsInputTax;
        mTaxRegister = data.mTaxRegister;
        mJournalNumber = data.mJournalNumber;
        mOidJournal = data.mOidJournal;
        mTaxRegisterNumber = data.mTaxRegisterNumber;
        mOidTaxRegisterJournal = data.mOidTaxRegisterJournal;
        mDocumentCategory = data.mDocumentCategory;
        mImportApplication = data.mImportApplication;
        mEnteredCurrency = data.mEnteredCurrency;
        mConversionRate = data.mConversionRate;
        mMultipleTaxCodes = data.mMultipleTaxCodes;
        mFixedTaxRate = data.mFixedTaxRate;
        mCostingAlreadyPosted = data.mCostingAlreadyPosted;
        mIsCorrection = data.mIsCorrection;
        mSeccurr1ConversionRate = data.mSeccurr1ConversionRate;
        mSeccurr2ConversionRate = data.mSeccurr2ConversionRate;
        mSeccurr3ConversionRate = data.mSeccurr3ConversionRate;
        mSeccurr4ConversionRate = data.mSeccurr4ConversionRate;
        mBaseTotal = data.mBaseTotal;
        mTransactionUseType = data.mTransactionUseType;
        mCreatorID = data.mCreatorID;
        mCreationDate = data.mCreationDate;
        mIsCreatedByTransfer = data.mIsCreatedByTransfer;

        // for amending tests
        mTransactionDate_old = mTransactionDate;
        mIsJournalized_old = mIsJournalized;
        mFinancialYear_old = mFinancialYear;
        mSequenceNumber_old = mSequenceNumber;
        mProcessId_old = mProcessId;
        mReferenceNumber_old = mReferenceNumber;
        mDocumentDate_old = mDocumentDate;
        mIsUnfinished_old = mIsUnfinished;
        mTaxDate_old = mTaxDate;
        mDocumentType_old = mDocumentType;
        mDocumentCategory_old = mDocumentCategory;

        // Remembers whether the stored transaction had more than one fixed tax code, for
        // comparison after edits.
        mHadSeveralFixedTaxCodes = mFixedTaxCodes != null && mFixedTaxCodes.length > 1;
        mIsCorrection_old = data.mIsCorrection;
        mTaxOfficeRate = data.mTaxOfficeRate;

        mIsConsolidationTransaction = data.mIsConsolidationTransaction;
    }

    /**
     * Deletes itself and its entries. Regular transactions are checked for deletion first.
     * @throws BusinessDomainException
     */
    protected void destroyImpl()
        throws BusinessDomainException
    {
        // Recurring and bank statement postings have no balances, cancellation links or sequence
        // numbers to undo, so only their entries are destroyed.
        if ( !getIsRecurring() && !getIsBankStatementPosting() )
        {
            checkForDestroy();
            // Balances are only reversed for finished transactions; unfinished ones were never
            // added.
            if ( !getIsUnfinished() )
            {
                removeFromAccountBalance();
            }
            if (isCancellation())
            {
                //delete the data record for cancellation transaction
                deleteCancellationTransaction();

                NominalLedgerEntry[] entries = getAllEnteredEntries();
                for ( int i = 0; i < entries.length; i++ )
                {
                    if (entries[i].getNLAccountOpenItem() != null)
                    {
                        // Each entry of a cancellation is expected to have exactly one allocation
                        // on its open item, the one that paired it with the original. Index 0 is
                        // taken without checking the array length.
                        NLAccountOpenItemAllocation cancellationAllocation = entries[i].getNLAccountOpenItem().getAllocationAmounts()[0].getNLAccountOpenItemAllocation();
                        cancellationAllocation.makeSaveable();
                        cancellationAllocation.destroy();
                        entries[i].getNLAccountOpenItem().setIsAllocated(false);
                    }
                }
            }
            if (!StringMapper.isNullString(mSequenceNumber))
            {
                // The current number range is captured first, so that giveBackSequenceNumber
                // returns the number to the range it was drawn from.
                saveOldSeqNoMapping();
                getSequenceNoMappingManager().giveBackSequenceNumber(
                    getFinancialYear(),
                    mSequenceNo_old,
                    getSequenceNumber(),
                    getTransactionDate());
            }
        }

        NominalLedgerEntry[] entries = getAllEnteredEntries();
        for ( int i = 0; i < entries.length; i++ )
        {
            entries[i].makeSaveable();
            entries[i].destroy();
        }
        if (getBaseDifferenceEntry() != null)
        {
            getBaseDifferenceEntry().makeSaveable();
            getBaseDifferenceEntry().destroy();
        }
    }

    /**
     * Checks if the transaction can be deleted.
     * @throws BusinessDomainException
     */
    protected void checkForDestroy()
        throws BusinessDomainException
    {
        // Consolidation transactions may always be deleted.
        if (getIsConsolidationTransaction())
        {
            return;
        }
        // Unfinished transactions and purchase register invoices skip the journalized,
        // blocked-date, closed-period and transfer checks.
        if ( !isPurchaseRegisterInvoice() && !mIsUnfinished)
        {
            if (getIsJournalized())
            {
                throw TransactionExceptionMapper.makeChangeNotAllowedBecauseJournalizationDomainException();
            }

            checkTransactionDateBlocked(getTransactionDate());

            if (isPeriodClosed())
            {
                throw TransactionExceptionMapper.makeTransactionDateNotAllowedAsPeriodClosedDomainException();
            }

            // A transaction still referenced by a transfer session cannot be deleted; the session
            // id is reported.
            String sessionOID = NominalTransactionBasePersistencyManager.getTransferSessionOID( this );
            if (!StringMapper.isNullString( sessionOID) )
            {
                throw TransactionExceptionMapper.makeTransactionIsReferencedByTransferDomainException(
                    sessionOID, getReferenceNumber());
            }
        }
    }


    /**
     * Returns the sequence no of the document type, or of the document category if there is no document type.
     *
     * @return SequenceNo the sequence no
     */
    public SequenceNo getSequenceNo()
    {
        SequenceNo result = null;
        SequenceNoMappingManager manager = getSequenceNoMappingManager();
        if ( getDocumentType() != null )
        {
            result = manager.getSequenceNo( getDocumentType() );
        }
        else
        {
            result = manager.getSequenceNo( makeDocumentCategory() );
        }
        return result;
    }

    public void setCancellationContext( CancellationContext context )
    {
        mCancellationContext = context;
    }

    public CancellationContext getCancellationContext()
    {
        return mCancellationContext;
    }

    protected abstract void deleteCancellationTransaction()
        throws BusinessDomainException;
    /**
     * Create a canceled form of the transaction.
     *
     * @param context the cancellation context
     * @exception BusinessDomainException if error occurs
     */
    public void cancelTransaction( CancellationContext context )
        throws BusinessDomainException
    {
        validateCancellability();
        setCancellationContext( context );
        createCancellationTransaction( context );
        updateBatchJournalizationState();
    }

    private void updateBatchJournalizationState()
    {
        // Adding a cancellation reopens a journalized batch so that the new posting is journalized
        // later.
        if ( getBatch().getIsJournalized() )
        {
            getBatch().makeSaveable();
            getBatch().setIsJournalized( false );
        }
    }

    private void validateCancellability()
        throws BusinessDomainException
    {
        if ( isCancellation() )
        {
            throw TransactionExceptionMapper.makeCancellationTransactionCannotBeCancelledDomainException();
        }
        if ( getReverseTransactionBase() != null )
        {
            throw TransactionExceptionMapper.makeTransactionHasBeenCancelledDomainException();
        }
        if ( !getIsJournalized() )
        {
            throw TransactionExceptionMapper.makeNotJournalizedDomainException();
        }
        // Only the listed use types, or any use type under automatic processing, may be cancelled
        // by hand; other automatically created transactions are rejected.
        if ( !getIsAutomaticProcessing() &&
            getUseType().value() != 0 &&
            getUseType().value() != 5 &&
            getUseType().value() != 6 &&
            getUseType().value() != 8 &&
            getUseType().value() != 11 &&
            getUseType().value() != 15 )
        {
            throw TransactionExceptionMapper.makeAutomaticCreatedTransactionCannotBeCancelledDomainException();
        }
    }

    protected abstract void createCancellationTransaction( CancellationContext context )
        throws BusinessDomainException;

    /**
     * Marks the transaction as journalized.
     *
     */
    public void journalize()
    {
        setIsJournalized( true );
    }

    /**
     * Clears the journalized flag without the already-journalized check that setIsJournalized
     * applies.
     */
    public void setjournalizeToOpenOnlyForConsolidation()
    {
        setIsJournalizedForConsolidation( false );
    }

    /**
     * Loads data that is needed only for checking during changes.
     * @throws BusinessDomainException if error occurs
     */
    public void prepareForUpdate()
        throws BusinessDomainException
    {
        // Each has/created call computes and caches its flag once. Warming them here fixes them at
        // their pre-edit state, before later edits can alter what they would return.
        requireLoaded();
        hasAllocatedItem();
        hasAllocatedDownPaymentItem();
        hasItemIncludedInPaymentSession();
        hasItemIncludedInInstalment();
        hasReconciledItem();
        createdTaxReturnReport();
        createdECSalesList();
        createdChamberContribution();
        hasAllocatedNLAccountItem();
        hasOpenItemPaidBySplitPayment();

        // Balances are removed before editing so rework can add them back with the new amounts.
        // Cancelled and unfinished transactions are left alone.
        if ( getReverseTransactionBase() == null && !mIsUnfinished )
        {
            removeFromAccountBalance();
        }
    }

    @Override
    public Language getReportLanguage()
    {
        return getCompany().getDefaultLanguage();
    }

    /**
     * @param pCheckRate use this to switch off / or on the check for the conversionrate
     */
    public void setCheckConversionRate( boolean pCheckRate )
    {
        mCheckConversionRate = pCheckRate;
    }

    public boolean getCheckConversionRate()
    {
        return mCheckConversionRate;
    }

    public void setCheckUseTaxNetAmount( boolean pCheckUseTaxNetAmount )
    {
        mCheckUseTaxNetAmount = pCheckUseTaxNetAmount;
    }

    public boolean getCheckUseTaxNetAmount()
    {
        return mCheckUseTaxNetAmount;
    }

    /**
     * Sets this costing-transaction was already posted to the costing .
     *
     * @param alreadyPosted
     *            - if true the costing of this transaction is already posted
     */
    public void setCostingAlreadyPosted( boolean alreadyPosted )
    {
        mCostingAlreadyPosted = alreadyPosted;
    }

    /**
     *  set the check for a valid taxrate of a taxcode
     */
    public void setCheckValidTaxRate( boolean pCheck )
    {
        this.mCheckValidTaxRate = pCheck;
    }

    /**
     * Return the costingAlreadyPosted-boolean.
     *
     * @return boolean -- if costingAlreadyPosted is true
     */
    public boolean getCostingAlreadyPosted()
    {
        return mCostingAlreadyPosted;
    }

    /**
     * Checks whether this transaction has a reference number where one is required.
     */
    protected void checkReferenceNumber()
        throws BusinessDomainException
    {
        // Invoices always need a reference number. Other transactions need a reference or a
        // sequence number, and need both only when the finance setup makes reference numbers
        // mandatory.
        if ( StringMapper.isNullString( getReferenceNumber() ) )
        {
            if ( isInvoiceTransaction() )
            {
                throw TransactionExceptionMapper.makeInvoiceReferenceNumberMissingDomainException();
            }
            else if ( StringMapper.isNullString( mSequenceNumber ) )
            {
                if( isChequeDepositTransaction() )
                {
                    throw TransactionExceptionMapper.makeSlipOrSequenceNumberNotSetDomainException();
                }
                else
                {
                    throw TransactionExceptionMapper.makeReferenceNumberNotSetDomainException();
                }
            }
            else if ( getFinanceSetup().getMandatoryReferenceNumber() )
            {
                throw TransactionExceptionMapper.makeInvoiceReferenceNumberMissingDomainException();
            }
        }
    }

    /**
     * If inheriting transactions wish to post negative values their getNegativePostingsAllowed()
     * must return true.
     *
     * @return boolean -- if negative values are allowed
     */
    public boolean getNegativePostingsAllowed()
    {
        return false;
    }

    /**
     * check whether the current value date can be chosen
     */
    protected void checkValueDate()
        throws BusinessDomainException
    {
        if ( mValueDate != null && !TransactionHelper.isValueDateCorrect( mValueDate, getCompany() ) )
        {
            throw TransactionExceptionMapper.makeValueDateNotAllowedDomainException();
        }
    }

    /**
     * Returns if this transaction uses multiple tax codes.
     *
     * @return returns the 'multipleTaxCodes' flag
     */
    public boolean getMultipleTaxCodes()
    {
        requireLoaded();
        return mMultipleTaxCodes;
    }

    /**
     * Sets this transaction to use a multiple tax code.
     *
     * @param pMultipleTaxCodes is the 'multipleTaxCodes' flag
     */
    public void setMultipleTaxCodes( boolean pMultipleTaxCodes )
    {
        mMultipleTaxCodes = pMultipleTaxCodes;
    }

    /**
     * Gets the fixed tax rate of the transaction
     *
     * @return -- TaxRate the fixed tax rate of the transaction
     */
    public TaxRate getFixedTaxRate()
    {
        requireLoaded();
        return mFixedTaxRate;
    }

    /**
     * Sets a given tax rate to this transaction
     *
     * @param pFixedTaxRate to set to the transaction.
     */
    public void setFixedTaxRate( final TaxRate pFixedTaxRate )
    {
        mFixedTaxRate = pFixedTaxRate;
    }

    /**
     * @return java.math.BigDecimal the total of the balanced transaction
     * @exception BusinessDomainException if the transaction is not balanced
     *                or if one of its entries has zero amount
     */
    protected BigDecimal checkBalanced()
        throws BusinessDomainException
    {
        BigDecimal debitTotal = BigDecimal.ZERO;
        BigDecimal creditTotal = BigDecimal.ZERO;
        NominalLedgerEntry[] entries = getAllEnteredEntries();
        // A balanced posting needs at least two entries; fewer is reported as not balanced.
        if ( entries == null || entries.length < 2 )
            {
            throw TransactionExceptionMapper.makeNotBalancedDomainException();
        }
        for ( int i = 0; i < entries.length; i++ )
        {
            // Zero amounts are rejected only for entries that canBeZero refuses (bank account
            // entries). Currency revaluation transactions are exempt.
            if ( entries[i].getEnteredAmount().signum() == 0 &&
                 !canBeZero( entries[i] ) &&
                 !getFromCurrencyRevaluation() )
            {
                throw TransactionExceptionMapper.makeAmountZeroDomainException();
            }
            BigDecimal netAmount = entries[i].getForeignNetAmount();
            if ( entries[i].getIsDebit() )
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    LOGGER.debug( "[{}]: <{}> debit <{}>", i, entries[i].getAccount().getNominalLedgerItemCode(), netAmount );
                }
                debitTotal = debitTotal.add( netAmount );
            }
            else
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    LOGGER.debug( "[{}]: <{}> credit <{}>", i, entries[i].getAccount().getNominalLedgerItemCode(), netAmount );
                }
                creditTotal = creditTotal.add( netAmount );
            }
        }
        if ( LOGGER.isDebugEnabled() )
        {
            LOGGER.debug( "total <{}>/<{}>", debitTotal, creditTotal );
        }
        // compareTo ignores scale, so 10.0 and 10.00 count as equal.
        if ( debitTotal.compareTo( creditTotal ) != 0 )
        {
            throw TransactionExceptionMapper.makeNotBalancedDomainException();
        }
        // The debit sum is returned as the transaction total in entered currency.
        return debitTotal;
    }

    /**
     * Checks that the transaction is balanced in base currency.
     * @exception BusinessDomainException if the transaction is not balanced
     *                or if one of its entries has zero amount
     */
    public void checkBaseCurrencyBalanced()
        throws BusinessDomainException
    {
        BigDecimal debitTotal = BigDecimal.ZERO;
        BigDecimal creditTotal = BigDecimal.ZERO;
        NominalLedgerEntry[] entries = getAllEnteredEntries();
        if ( entries == null || entries.length < 2 )
            throw TransactionExceptionMapper.makeNotBalancedDomainException();
        for ( int i = 0; i < entries.length; i++ )
        {
            // A missing base amount is reported as a zero-amount error; the conversion did not run
            // for that entry.
            if ( entries[i].getBaseAmount() == null )
            {
                throw TransactionExceptionMapper.makeAmountZeroDomainException();
            }
            if ( entries[i].getBaseAmount().signum() == 0 &&
                 !canBeZero( entries[i] ) &&
                 !getFromCurrencyRevaluation() )
            {
                throw TransactionExceptionMapper.makeAmountZeroDomainException();
            }
            BigDecimal netAmount = entries[i].getBaseAmount();
            if ( entries[i].getIsDebit() )
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    LOGGER.debug( "[{}]: debit <{}> ", i, netAmount );
                }
                debitTotal = debitTotal.add( netAmount );
            }
            else
            {
                if ( LOGGER.isDebugEnabled() )
                {
                    LOGGER.debug( "[{}]: credit <{}>", i, netAmount );
                }
                creditTotal = creditTotal.add( netAmount );
            }
        }
        if ( LOGGER.isDebugEnabled() )
        {
            LOGGER.debug( "total <{}>/<{}>", debitTotal, creditTotal );
         }
        if ( debitTotal.compareTo( creditTotal ) != 0 )
        {
            throw TransactionExceptionMapper.makeNotBalancedDomainException( StringMapper.toString( getReferenceNumber() ) );
        }
    }

    /**
     * This method determins if entry can be zero in complete amount.
     * If result is true, it means entry can be zero. Otherwise, does not allowed to be posted with zero value.
     *
     * @param entry the entry will be check
     * @return true if entry can be zero, other false
     */
    protected boolean canBeZero( final NominalLedgerEntry entry )
    {
        // Only bank account entries must be non-zero; subclasses may narrow this further.
        if ( entry instanceof BankAccountEntry )
        {
            return false;
        }

        return true;
    }

    /**
     * Gets all the TaxEntry elements of this transaction, sorted by the sub priority.
     * The elements will appear in the order of the priorities they have, i.e. in
     * increasing order of the sub priority.
     *
     * @return NominalTaxEntry[]
     */
    @Override
    public NominalTaxEntry[] getSortedTaxEntries()
    {
        NominalTaxEntry[] entries = getTaxEntries();
        // Sorts the array returned by getTaxEntries in place, so callers that hold that array also
        // see the new order.
        if ( entries != null && entries.length > 1 )
        {
            Arrays.sort( entries, EntryComparator.getComparator() );
        }
        return entries;
    }

    public String getJournalNumber()
    {
        requireLoaded();
        return mJournalNumber;
    }

    public String getOidJournal()
    {
        requireLoaded();
        return mOidJournal;
    }

    @Override
    public Batch getBatch()
    {
        requireLoaded();
        return mBatch;
    }
    public void setBatch( final Batch pBatch )
        throws BusinessDomainException
    {
        // A closed batch is rejected before anything is changed, including in the constructors
        // that call this.
        if (pBatch.getIsClosed())
        {
            throw TransactionExceptionMapper.makeBatchClosedDomainException();
        }
        protocol("batch", mBatch, pBatch);
        mBatch = pBatch;
    }

    /**
     * Skips the closed-batch check. Used where the batch is restored rather than chosen.
     */
    public void setBatchWithoutCheck( final Batch pBatch )
    {
        mBatch = pBatch;
    }

    @Override
    public FinanceSetup getFinanceSetup()
    {
        // Cached on first use. The application exception means the company has no finance setup,
        // which is a configuration error rather than a user error.
        if ( mFinanceSetup == null )
        {
            mFinanceSetup = getCompany().getFinanceSetup();
            if ( mFinanceSetup == null )
            {
                throw ExceptionMapper.makeApplicationException("NominalTransactionBase.getFinanceSetup: No Finance Setup found");
            }
        }
        return mFinanceSetup;
    }

    public void setFinanceSetup(FinanceSetup pFinanceSetup)
    {
        mFinanceSetup = pFinanceSetup;
    }

    @Override
    public ConversionRate getConversionRate()
    {
        requireLoaded();
        // Without a foreign currency rate the rate defaults to 1, meaning entered currency equals
        // base currency.
        if ( mConversionRate == null )
        {
            if ( getForeignCurrencyRate() != null )
            {
                mConversionRate = getForeignCurrencyRate().getConversionRate();
            }
            else
            {
                mConversionRate = new ConversionRate( BigDecimal.valueOf( 1 ), false );
            }
        }
        return mConversionRate;
    }

    public ICurrency getEnteredCurrency()
    {
        requireLoaded();
        if ( mEnteredCurrency == null )
        {
            if ( getForeignCurrencyRate() != null)
            {
                mEnteredCurrency = getForeignCurrencyRate().getCurrency();
            }
            // Falls back to base currency when neither field nor rate gives a currency.
            if ( mEnteredCurrency == null )
            {
                // even if the currency of the foreign currency rate is null, still enteredCurrency can be base
                mEnteredCurrency = getFinanceSetup().getBaseCurrency();
            }
        }
        return mEnteredCurrency;
    }

    public Date getTransactionDate()
    {
        requireLoaded();
        return mTransactionDate;
    }

    /**
     * Sets the transaction date.
     *
     * @throws BusinessDomainException if no transaction date is passed.
     */
    public void setTransactionDate( final Date pTransactionDate )
        throws BusinessDomainException
    {
        if ( pTransactionDate == null )
        {
            throw TransactionExceptionMapper.makeTransactionDateMissingDomainException();
        }

        // Changing the date of a saved transaction requires the full amend check; setting the same
        // date again is allowed.
        if (!isNew() && !DateHelper.equal(pTransactionDate, getTransactionDate()))
        {
            checkIfAmendingAllowed();
        }
        protocol("transactiondate", mTransactionDate, pTransactionDate);
        mTransactionDate = pTransactionDate;
    }

    @Override
    public FinancialYear getFinancialYear()
    {
        requireLoaded();
        return mFinancialYear;
    }

    /**
     * Sets the financial year. If the financial year is closed, an error
     * message is given to the user.
     *
     * @throws BusinessDomainException if no financial year is passed, or the
     *             financial year is closed
     */
    public void setFinancialYear( final FinancialYear pFinancialYear )
        throws BusinessDomainException
    {
        setFinancialYear( pFinancialYear, false );
    }

    public void setFinancialYear( final FinancialYear pFinancialYear, final boolean pWithoutCheckClosed )
            throws BusinessDomainException
    {
        if ( pFinancialYear == null )
        {
            throw TransactionExceptionMapper.makeFinancialYearMissingDomainException();
        }
        // A closed year, or a year whose last period is closed, is refused unless the caller opts
        // out. The error value is the year code, followed by "|" and the last period code when
        // that period is closed.
        if ( !pWithoutCheckClosed && (pFinancialYear.getCloseMark() || pFinancialYear.isLastPeriodClosed()) )
        {
            String value = pFinancialYear.getCode();

            if ( pFinancialYear.isLastPeriodClosed())
            {
                value = value.concat("|").concat(pFinancialYear.getLastPeriod().getCode());
            }
            throw TransactionExceptionMapper.makeFinancialYearOrLastPeriodClosedDomainException( value );
        }

        if (!isNew() && !pFinancialYear.equals(getFinancialYear()))
        {
            checkIfAmendingAllowed();
        }
        protocol("financialyear", mFinancialYear, pFinancialYear);
        mFinancialYear = pFinancialYear;
    }

    public void setDocumentType( final DocumentType pDocumentType )
        throws BusinessDomainException
    {
        // The document type must belong to this transaction's company.
        if ( pDocumentType != null && !pDocumentType.getAccountingCompany().equals(getCompany()) )
        {
            throw ExceptionMapper.makeApplicationException("Document type is not in the company");
        }

        // On saved transactions, the document type can still change after allocation or reporting;
        // only journalised, cancellation and cancelled states block it.
        if ( !isNew() && PersistentObjectUtils.objectChanged( pDocumentType, getDocumentType() ))
        {
            checkIfAmendingAllowed( TransactionStatusType.JOURNALISED,
                                    TransactionStatusType.CANCELLATION,
                                    TransactionStatusType.CANCELLED);
        }
        // A blocked document type is rejected even if it is unchanged.
        if ( pDocumentType != null && pDocumentType.getIsBlocked())
        {
            throw TransactionExceptionMapper.makeDocumentTypeBlockedDomainException( pDocumentType.getCode() );
        }

        protocol("documenttype", mDocumentType, pDocumentType);
        mDocumentType = pDocumentType;
    }

    @Override
    public DocumentType getDocumentType()
    {
        requireLoaded();
        return mDocumentType;
    }

    public void setTaxRegister( final SequenceNo pTaxRegister )
        throws BusinessDomainException
    {
        if ( pTaxRegister != null && !pTaxRegister.getCompany().equals(getCompany()) )
        {
            throw ExceptionMapper.makeApplicationException("Tax register is not in the company");
        }

        // A tax register change is blocked only for cancellations and cancelled transactions.
        if ( !isNew() && PersistentObjectUtils.objectChanged( pTaxRegister, getTaxRegister() ))
        {
            checkIfAmendingAllowed( TransactionStatusType.CANCELLATION,
                                    TransactionStatusType.CANCELLED);
        }
        protocol("taxregister", mTaxRegister, pTaxRegister);
        mTaxRegister = pTaxRegister;
    }

    @Override
    public SequenceNo getTaxRegister()
    {
        requireLoaded();
        return mTaxRegister;
    }

    /** @see INominalTransactionBase#getFixedTaxCode() for more details */
    @Override
    public TaxCode getFixedTaxCode()
    {
        getFixedTaxCodes();
        // Returns a code only when exactly one fixed code is set. With none or several, the result
        // is null; see hasSeveralFixedTaxCodes.
        if ( mFixedTaxCodes.length == 1 )
        {
            return mFixedTaxCodes[0];
        }
        return null;
    }

    /**
     * @return true if and only if the transaction has more than one fixed tax code
     */
    public boolean hasSeveralFixedTaxCodes()
    {
        getFixedTaxCodes(); //this ensures mFixedTaxCodes is initialized
        return mFixedTaxCodes.length > 1;
    }

    /**
     * Request the has several fixed tax code flag.
     *
     * @return the stored has several fixed taxcode flag;
     */
    public boolean hadSeveralFixedTaxCodes()
    {
        requireLoaded();
        // A new transaction never had stored fixed tax codes, whatever setData last cached.
        if ( isNew() )
        {
            mHadSeveralFixedTaxCodes = false;
        }
        return mHadSeveralFixedTaxCodes;
    }

    /** @see INominalTransactionBase#getFixedTaxCode() for more details */
    @Override
    public TaxCode[] getFixedTaxCodes()
    {
        // A null array is replaced by an empty one, so callers may read length without a null
        // check.
        requireLoaded();
        if ( mFixedTaxCodes == null )
        {
            mFixedTaxCodes = new TaxCode[0];
        }
        return mFixedTaxCodes;
    }

    public String getTaxRegisterNumber()
    {
        requireLoaded();
        return mTaxRegisterNumber;
    }

    public String getOidTaxRegisterJournal()
    {
        requireLoaded();
        return mOidTaxRegisterJournal;
    }

    public void setFixedTaxCode( TaxCode[] pFixedTaxCodes )
    {
        if ( pFixedTaxCodes == null )
        {
            pFixedTaxCodes = new TaxCode[0];
        }
        mFixedTaxCodes = pFixedTaxCodes;
    }

    public Date getDateOfReceipt()
    {
        requireLoaded();
        return mDateOfReceipt;
    }

    public void setDateOfReceipt( final Date pDateOfReceipt )
    {
        protocol("dateofreceipt", mDateOfReceipt, pDateOfReceipt);
        mDateOfReceipt = pDateOfReceipt;
    }

    public Date getDocumentDate()
    {
        requireLoaded();
        return mDocumentDate;
    }
    public void setDocumentDate( final Date pDocumentDate )
        throws BusinessDomainException
    {
        if (!isNew() && ! DateHelper.equal(pDocumentDate, getDocumentDate()))
        {
            checkIfAmendingAllowed();
        }
        protocol("documentdate", mDocumentDate, pDocumentDate);
        mDocumentDate = pDocumentDate;
    }

    public Date getTaxDate()
    {
        requireLoaded();
        // When no tax date is stored, the document date stands in for it.
        return mTaxDate == null ? mDocumentDate : mTaxDate;
    }

    /**
     * Sets the tax date. If no tax date is set, getTaxDate returns the document date.
     *
     * @param pTaxDate the tax date to set
     * @throws BusinessDomainException
     */
    public void setTaxDate( final Date pTaxDate )
        throws BusinessDomainException
    {
        // The amend check and protocol apply only in jurisdictions that use a tax date. Elsewhere
        // the value is still stored, without checks.
        if (getJurisdiction().useTaxDate())
        {
            if ( !isNew() && !DateHelper.equal(pTaxDate, getTaxDate()))
            {
                checkTaxDateAmendingAllowed();
            }
            protocol("taxdate", mTaxDate, pTaxDate);
        }
        mTaxDate = pTaxDate;
    }

    private void checkTaxDateAmendingAllowed()
        throws BusinessDomainException
    {
        // In DE, a tax date change is checked only when the tax report is based on the tax point,
        // and only against VAT return, EC sales list and chamber contribution states.
        if (getCompany().getJurisdictionType() == JurisdictionType.DE)
        {
            if (getCompany().getFinanceSetup().getBaseTaxReportType() == BaseDateForConsiderationType.TAXPOINT)
            {
                checkIfAmendingAllowed( TransactionStatusType.CREATED_VAT_RETURN,
                                        TransactionStatusType.CREATED_EC_SALES_LIST,
                                        TransactionStatusType.CREATED_CHAMBER_CONTRIBUTION);
            }
        }
        else
        {
            // For PL invoices in this product variant, journalised invoices may change their tax
            // date, and allocated items do not block it.
            if (!isKronospanPLInvoiceTransaction())
            {
                checkIfAmendingAllowed( TransactionStatusType.JOURNALISED);
            }
            checkIfAmendingAllowed( TransactionStatusType.CANCELLATION,
                                    TransactionStatusType.CREATED_VAT_RETURN,
                                    TransactionStatusType.CREATED_EC_SALES_LIST,
                                    TransactionStatusType.CREATED_CHAMBER_CONTRIBUTION );
            if (!isKronospanPL())
            {
                checkIfAmendingAllowed( TransactionStatusType.HAS_ALLOCATED_ITEM );
            }
        }
    }

    public boolean isKronospanPL()
    {
        return isPL() && (ISoftware.isKronospan());
    }

    public boolean isKronospanPLInvoiceTransaction()
    {
        return isKronospanPL() && isInvoiceTransaction();
    }

    /**
     * Gets the value date. May be null.
     *
     * @return Date the value date, may be null
     */
    public Date getValueDate()
    {
        requireLoaded();
        return mValueDate;
    }

    /**
     * Sets a new value date.
     *
     * @param pValueDate the new value date
     * @exception BusinessDomainException if amending is not allowed
     */
    public void setValueDate( final Date pValueDate )
        throws BusinessDomainException
    {
        if ( !isNew() && ! DateHelper.equal(pValueDate, getValueDate()) )
        {
            checkIfAmendingAllowed( TransactionStatusType.JOURNALISED,
                                    TransactionStatusType.CANCELLATION);
        }
        protocol("valuedate", mValueDate, pValueDate);
        mValueDate = pValueDate;
    }

    public String getReferenceNumber()
    {
        requireLoaded();
        return mReferenceNumber;
    }
    public void setReferenceNumber( final String pReferenceNumber )
        throws BusinessDomainException
    {
        setReferenceNumber(pReferenceNumber, true);
    }
    public void setReferenceNumber( final String pReferenceNumber, boolean checkAllocatedItem)
        throws BusinessDomainException
    {
        if ( !isNew() && !StringMapper.equalWithTrim( getReferenceNumber(), pReferenceNumber ) )
        {
            // The two-argument form lets a caller allow the change even when an item is allocated.
            checkIfAmendingAllowed(checkAllocatedItem);
        }
        protocol("referencenumber", mReferenceNumber, pReferenceNumber);
        mReferenceNumber = pReferenceNumber;
    }

    public String getSequenceNumber()
    {
        requireLoaded();
        return mSequenceNumber;
    }

    public void setSequenceNumber( String pSequenceNumber )
        throws BusinessDomainException
    {
        if ( !isNew() &&
             !StringMapper.equalWithTrim( getSequenceNumber(), pSequenceNumber ) )
        {
            // A changed sequence number on a saved transaction is queued for firstExecute, which
            // gives back the old number.
            checkIfAmendingAllowed(TransactionStatusType.JOURNALISED);
            registerForFirstExecute();
        }
        mSequenceNumber = pSequenceNumber;
    }

    public String getProcessId()
    {
        requireLoaded();
        return mProcessId;
    }
    public void setProcessId( final String pProcessId )
    {
        protocol("processid", mProcessId, pProcessId);
        mProcessId = pProcessId;
    }

    @Override
    public ForeignCurrencyRate getForeignCurrencyRate()
    {
        requireLoaded();
        return mForeignCurrencyRate;
    }
    public void setForeignCurrencyRate( final ForeignCurrencyRate pForeignCurrencyRate )
        throws BusinessDomainException
    {
        setForeignCurrencyRate(pForeignCurrencyRate, CurrencyType.BASE_CURRENCY);
    }

    public void setForeignCurrencyRate( final ForeignCurrencyRate pForeignCurrencyRate, CurrencyType pCurrencyType )
            throws BusinessDomainException
    {
        // The amend check fires when a rate is added, removed, or changed in rate or currency.
        // Rate equality uses ConversionRateUtils.isEqual rather than equals.
        if (!isNew() && ((getForeignCurrencyRate() == null && pForeignCurrencyRate != null)
                || (mForeignCurrencyRate != null && pForeignCurrencyRate == null)
                || (mForeignCurrencyRate != null && pForeignCurrencyRate != null
                        && !(ConversionRateUtils.isEqual(mForeignCurrencyRate.getConversionRate(),
                                                        pForeignCurrencyRate.getConversionRate())
                                && mForeignCurrencyRate.getCurrency().equals(pForeignCurrencyRate.getCurrency()))))
            )
        {
            checkIfAmendingAllowed();
        }
        mForeignCurrencyRate = pForeignCurrencyRate;

        if ( mForeignCurrencyRate != null )
        {
            mEnteredCurrency = mForeignCurrencyRate.getCurrency();
            mConversionRate = mForeignCurrencyRate.getConversionRate();
        }
        else
        {
            // Without a foreign rate, the entered currency follows the currency type. Base
            // currency gets rate 1; secondary currencies get rate 0, to be filled in during
            // conversion.
            switch (pCurrencyType)
            {
                case BASE_CURRENCY:            mEnteredCurrency = getFinanceSetup().getBaseCurrency();
                                            mConversionRate = new ConversionRate(BigDecimal.ONE, false);
                                            break;
                case SECONDARY_CURRENCY_1:    mEnteredCurrency = getFinanceSetup().getSeccurrency1();
                                            mConversionRate = new ConversionRate(BigDecimal.ZERO, false);
                                            break;
                case SECONDARY_CURRENCY_2:    mEnteredCurrency = getFinanceSetup().getSeccurrency2();
                                            mConversionRate = new ConversionRate(BigDecimal.ZERO, false);
                                            break;
                case SECONDARY_CURRENCY_3:    mEnteredCurrency = getFinanceSetup().getSeccurrency3();
                                            mConversionRate = new ConversionRate(BigDecimal.ZERO, false);
                                            break;
                case SECONDARY_CURRENCY_4:    mEnteredCurrency = getFinanceSetup().getSeccurrency4();
                                            mConversionRate = new ConversionRate(BigDecimal.ZERO, false);
                                            break;
                default: break;
            }
        }
    }

    /**
     * no check about the change of the foriegnCurrencyRate.<br>
     * Copies the foreign currency rate, entered currency and conversion rate of the given transaction.
     *
     * @param pTransaction to get the foriegnCurrencyRate from
     */
    public void copyForeignCurrencyRateWithoutCheckFrom(NominalTransactionBase pTransaction)
    {
        mForeignCurrencyRate = pTransaction.getForeignCurrencyRate();
        mEnteredCurrency = pTransaction.getEnteredCurrency();
        mConversionRate = pTransaction.getConversionRate();

    }

    /**
     * Sets the foriegnCurrencyRate, the enteredCurrency and the conversionRate without any
     * plausibility check.
     *
     * @param pForeignCurrencyRate the ForeignCurrencyRate
     * @param pEnteredCurrency the EnteredCurrency
     * @param pConversionRate the ConversionRate
     */
    public void setForeignCurrencyRateWithoutCheck(ForeignCurrencyRate pForeignCurrencyRate, ICurrency pEnteredCurrency, ConversionRate pConversionRate)
    {
        mForeignCurrencyRate = pForeignCurrencyRate;
        mEnteredCurrency = pEnteredCurrency;
        mConversionRate = pConversionRate;
    }

    public String getNote()
    {
        requireLoaded();
        return mNote;
    }

    public void setNote(final String pNote)
    {
        protocol("note", mNote, pNote);
        mNote = pNote;
    }

    /**
     * @return (boolean) does this transaction represent a cancellation transaction
     */
    public boolean isCancellation()
    {
        requireLoaded();
        return mIsCancellation;
    }
    /**
     * Sets this transaction to be a cancellation transaction.
     */
    public void setIsCancellation(boolean isCancellation)
    {
        protocol("iscancellation", mIsCancellation, isCancellation);
        mIsCancellation = isCancellation;
    }

    /**
     * Returns if this transaction represents a correction transaction.
     *
     * @return (boolean) does this transaction represent a correction transaction
     */
    public boolean getIsCorrection()
    {
        requireLoaded();
        return mIsCorrection;
    }

    /**
     * Sets this transaction to be a correction transaction.
     */
    public void setIsCorrection(final boolean pIsCorrection)
    {
        protocol("iscorrection", mIsCorrection, pIsCorrection);
        mIsCorrection = pIsCorrection;
    }

    /**
     * Gets the transaction for which the this is the correction.
     *
     * @return INominalTransactionBase to which the transaction is a correction
     */
    public INominalTransactionBase getCorrectionToDocument()
    {
        requireLoaded();
        if ( mCorrectionToDocument == null && !isNew() && getIsCorrection() )
        {
            mCorrectionToDocument = NLTransactionCorrectionToTransactionPersistencyManager.getCorrectionToDocument(this);
        }
        return mCorrectionToDocument;
    }

    /**
     * Sets correctionDocument as the document of which this is the correctionDocument.
     * @param pCorrectionDocument the document this transaction corrects
     * @throws BusinessDomainException if a saved transaction would refer to itself
     */
    public void setCorrectionToDocument(NominalTransactionBase pCorrectionDocument)
        throws BusinessDomainException
    {
        if ((pCorrectionDocument != null)
         && !isNew()
         && StringMapper.equal(pCorrectionDocument.getObjectid(),getObjectid()) )
        {
            throw TransactionExceptionMapper.makeCorrectionPostingMustNotReferToItselfDomainException();
        }

        mCorrectionToDocument = pCorrectionDocument;
    }

    /**
     * returns true if transaction is marked as unfinished
     */
    public boolean getIsUnfinished()
    {
        requireLoaded();
        return mIsUnfinished;
    }
    /**
     * Sets this transaction as unfinished.
     *
     * @param pIsUnfinished boolean
     * @exception BusinessDomainException if amending is not allowed or the batch is closed
     */
    public void setIsUnfinished( final boolean pIsUnfinished )
        throws BusinessDomainException
    {
        if (!isNew())
        {
            if (getIsUnfinished() != pIsUnfinished)
            {
                checkIfAmendingAllowed();
            }
            // A transaction in a closed batch can be finished but not set back to unfinished.
            if (getBatch() != null && getBatch().getIsClosed() && pIsUnfinished)
            {
                throw TransactionExceptionMapper.makeStateUnfinishedNotAllowedDomainException();
            }
        }
        // Unfinished transactions carry no base difference entry, so an existing one is removed.
        if ( pIsUnfinished )
        {
            setBaseDifferenceEntry( null );
        }
        protocol("isunfinished", mIsUnfinished, pIsUnfinished);
        mIsUnfinished = pIsUnfinished;
    }

    /**
     * @return boolean if it is a payment
     */
    public boolean getIsPayment()
    {
        requireLoaded();
        return mIsPayment;
    }

    public void setIsPayment( final boolean pIsPayment )
        throws BusinessDomainException
    {
        if (!isNew() && getIsPayment() != pIsPayment)
        {
            checkIfAmendingAllowed();
        }
        protocol("ispayment", mIsPayment, pIsPayment);
        mIsPayment = pIsPayment;
    }

    /**
     * @return java.math.BigDecimal transaction total amount
     */
    public BigDecimal getTotal()
    {
        requireLoaded();
        return mTotal;
    }

    /**
     * Sets transaction total to pTotal.
     *
     * @throws BusinessDomainException if a negative value is passed and negative values are
     *                      not allowed.
     */
    public void setTotal( BigDecimal pTotal )
        throws BusinessDomainException
    {
        // A null total is stored as zero. Negative totals are refused unless this is a
        // cancellation or the subclass allows negative postings.
        if ( pTotal == null )
        {
            pTotal = BigDecimal.ZERO;
        }
        else if ( !isCancellation() &&
                  pTotal.signum() == -1 &&
                  !getNegativePostingsAllowed() )
        {
            throw TransactionExceptionMapper.makeAmountNegativeDomainException();
        }

        // Must compare after null is mapped to zero, since getTotal may hold zero rather than
        // null.
        if ( !isNew() && getTotal().compareTo( pTotal ) != 0 )
        {
            checkIfAmendingAllowed( TransactionStatusType.JOURNALISED,
                                    TransactionStatusType.CANCELLATION);
        }
        protocol("total", mTotal, pTotal);
        mTotal = pTotal;
    }

    public boolean getIsJournalized()
    {
        requireLoaded();
        return mIsJournalized;
    }

    private void setIsJournalized( boolean pIsJournalized )
    {
        // Once journalized, the flag cannot be set again, including to true; use the consolidation
        // variant to reopen.
        if ( getIsJournalized() )
        {
            throw ExceptionMapper.makeApplicationException( "Amending is not allowed because the"
                + " transaction is already journalized." );
        }
        protocol("isjournalized", mIsJournalized, pIsJournalized);
        mIsJournalized = pIsJournalized;
    }

    private void setIsJournalizedForConsolidation( boolean pIsJournalized )
    {
        protocol("isjournalized", mIsJournalized, pIsJournalized);
        mIsJournalized = pIsJournalized;
    }

    public String getImportApplication()
    {
        requireLoaded();
        return mImportApplication;
    }

    public void setImportApplication( final String pImportApplication )
    {
        protocol("importapplication", mImportApplication, pImportApplication);
        mImportApplication = pImportApplication;
    }

    public DocumentCategoryType getDocumentCategory()
    {
        requireLoaded();
        return mDocumentCategory;
    }
    public void setDocumentCategory( final DocumentCategoryType pDocumentCategory )
    {
        mDocumentCategory = pDocumentCategory;
    }
    public DocumentCategoryType getDocumentCategory_New()
    {
        requireLoaded();
        if (mDocumentCategory_new == null)
        {
            mDocumentCategory_new = makeDocumentCategory();
        }
        return mDocumentCategory_new;
    }

    /**
     * Returns the base currency difference entry.
     *
     * @return BaseDifferenceEntry -- may be null
     */
    public BaseDifferenceEntry getBaseDifferenceEntry()
    {
        if (mBaseDifferenceEntry == null)
            {
            // getAllEnteredEntries is called for its side effect: the subclass creates the base
            // difference entry while loading entries.
            getAllEnteredEntries(); //will create the BaseDifferenceEntry, if necessary
        }
        return mBaseDifferenceEntry;
    }

    /**
     * Sets the base difference entry.
     *
     * @param pDifferenceEntry
     * @throws BusinessDomainException if amending is not allowed
     */
    protected void setBaseDifferenceEntry( final BaseDifferenceEntry pDifferenceEntry )
        throws BusinessDomainException
    {
        // New transactions just take the value; the amend checks and destroy apply only to saved
        // ones.
        if (!isNew())
        {
            // as a first step, make sure mBaseDifferenceEntry is initialized
            getBaseDifferenceEntry();

            // A saved transaction may keep its difference entry but not swap it for a different
            // object.
            if ((pDifferenceEntry != null) && (mBaseDifferenceEntry != null))
            {
                // if there is an existing entry, current one must be the
                // same
                if (!PersistentObjectUtils.haveEqualObjectids(pDifferenceEntry, mBaseDifferenceEntry))
                {
                    throw ExceptionMapper.makeApplicationException("wrong base difference entry for transaction");
                }
            }

            if ( pDifferenceEntry == null && mBaseDifferenceEntry != null ||
                 pDifferenceEntry != null && mBaseDifferenceEntry == null)
            {
                // when an entry is added or a previous is deleted, the transaction is updated
                checkIfAmendingAllowed( TransactionStatusType.JOURNALISED,
                                        TransactionStatusType.CANCELLATION);
            }

            // Removing the entry destroys it, so setting null is not reversible within the unit of
            // work.
            if ((mBaseDifferenceEntry != null) && (pDifferenceEntry == null))
            {
                // if there was a diff entry before, but now there is not so
                // delete it
                mBaseDifferenceEntry.makeSaveable();
                mBaseDifferenceEntry.destroy();
            }
        }

        mBaseDifferenceEntry = pDifferenceEntry;
    }

    /**
     * return base currency
     *
     * @return ICurrency
     */
    public ICurrency getBaseCurrency()
    {
        return getFinanceSetup().getBaseCurrency();
    }

    /**
     * This method return the transaction that reverses this one.
     *
     * @return the transaction that reverses this one
     *
     */
    @Override
    public abstract NominalTransactionBase getReverseTransactionBase();

    @Override
    public abstract NominalLedgerEntry[] getAllEnteredEntries();

    @Override
    public abstract NominalLedgerEntry[] getSortedAllEnteredEntries();

    @Override
    public abstract NominalLedgerEntry[] getNominalEntries();

    @Override
    public PersonalAccountEntry[] getAllPersonalAccountEntries()
    {
        return new PersonalAccountEntry[] {};
    }

    @Override
    public abstract NominalTaxEntry[] getTaxEntries();

    @Override
    public OpenItem getOriginalOpenItem()
    {
        return mOriginalOpenItem;
    }

    public void setOriginalOpenItem(OpenItem pOriginalOpenItem)
    {
        mOriginalOpenItem = pOriginalOpenItem;
    }

    public FixedAssetManager getFixedAssetManager()
    {
        // A separate created flag is needed because the manager may legitimately be null and must
        // not be looked up again.
        if ( !mFixedAssetManagerCreated )
        {
            mFixedAssetManager = FixedAssetManager.getFixedAssetManager( getOriginalOpenItem(), getPostingDirectlyToAssetAccountAllowed() );
            mFixedAssetManagerCreated = true;
        }

        return mFixedAssetManager;
    }

    public TransactionManager getTransactionManager()
    {
        if (mTransactionManager == null)
        {
            mTransactionManager = TransactionManager.getTransactionManager( getCompany().getJurisdictionType() );
        }
        return mTransactionManager;
    }

    /**
     * Returns the TaxCodeManager for this Transaction, and creates it, if it does not yet exist.
     */
    public TaxCodeManager getTaxCodeManager()
    {
        if ( mTaxCodeManager == null )
        {
            mTaxCodeManager = TaxCodeManager.getTaxCodeManager( getCompany().getJurisdictionType() );
        }
        return mTaxCodeManager;
    }


    public Jurisdiction getJurisdiction()
    {
        if (null == mJurisdiction)
        {
            mJurisdiction = JurisdictionFactory.getJurisdiction(getCompany().getJurisdictionType());
        }
        return mJurisdiction;
    }

    public abstract TransactionType getTransactionType();

    /**
     * Returns whether the transaction comes from asset accounting.
     *
     * @return boolean - if is from assetaccounting
     */
    public boolean getIsFromAssetAccounting()
    {
        requireLoaded();
        return mIsFromAssetAccounting;
    }

    /**
     * Sets whether the transaction comes from asset accounting.
     *
     * @param pIsFromAssetaccounting
     *            - if is from assetaccounting
     */
    public void setIsFromAssetAccounting( boolean pIsFromAssetaccounting )
    {
        protocol("isfromassetaccounting", mIsFromAssetAccounting, pIsFromAssetaccounting);
        mIsFromAssetAccounting = pIsFromAssetaccounting;
    }

    protected void checkTransactionDate()
        throws BusinessDomainException
    {
        // A change of the tax date alone skips the blocked-date and closed-period checks. When the
        // date moved, both the old and the new date must be allowed.
        if ( isNew() || !onlyTaxDateChanged())
        {
            checkTransactionDateBlocked( getTransactionDate() );
            if (changedTransactionDate())
            {
                checkTransactionDateBlocked(mTransactionDate_old);
            }
            checkIfPeriodClosed();
        }
        // Number ranges issued in ascending date order forbid a new or moved transaction date once
        // an old range is recorded.
        if ((isNew() || changedTransactionDate())
         && mSequenceNo_old != null
         && mSequenceNo_old.withTransactionDateInAscendingOrder())
        {
            throw TransactionExceptionMapper.makeTransactionDateCannotBeChangedBecauseSequenceNoDomainException();
        }
    }

    private boolean onlyTaxDateChanged()
    {
        return changedTaxDate() && !changedTransactionDate() &&
        !changedFinancialYear() && !changedDocumentCategory() && !changedDocumentDate() &&
        !changedReferenceNumber() && !changedSequenceNumber() && !changedDocumentType() &&
        !changedIsUnfinished() && !changedProcessId();
    }

    private void checkIfPeriodClosed()
        throws BusinessDomainException
    {
        if (!getIsConsolidationTransaction()
                && isPeriodClosed())
        {
            if( isCurrencyRevaluationPostingForAllocatedOpenItem() )
            {
                String errorValue = StringMapper.toString( getReferenceNumber() ) + "/" + DateMapper.toString( getTransactionDate() ) + "/" + getFinancialYear().getCode();
                throw CurrencyRevaluationExceptionMapper.makePeriodClosedForTransferPostingOfAllocatedOpenItemDomainException( errorValue );
            }

            throw TransactionExceptionMapper.makeTransactionDateNotAllowedAsPeriodClosedDomainException();
        }
    }

    private void checkTransactionDateBlocked( Date pTransactionDate )
        throws BusinessDomainException
    {
        // Recurring transactions and purchase register invoices are not bound by the finance
        // setup's allowed date range.
        if ( mTransactionPersistencyType != TRANSACTIONPERSISTENCYTYPE_RECURRING &&
             !isPurchaseRegisterInvoice() &&
             !getFinanceSetup().isTransactionDateValid( pTransactionDate )
             )
        {
            throw TransactionExceptionMapper.makeTransactionDateBlockedDomainException(DateMapper.toString( pTransactionDate ));
        }
    }

    protected void checkDocumentDate()
        throws BusinessDomainException
    {
        if ( getDocumentDate() == null )
        {
            throw TransactionExceptionMapper.makeDocumentDateMissingDomainException();
        }

        checkFromToDocumentDate();
    }

    protected void checkFromToDocumentDate()
        throws BusinessDomainException
    {
        if ( mTransactionPersistencyType != TRANSACTIONPERSISTENCYTYPE_RECURRING &&
             !isPurchaseRegisterInvoice() )
        {
            // When the finance setup restricts document dates, a document date is required.
            if ((getFinanceSetup().getDocumentDateFrom() != null || getFinanceSetup().getDocumentDateTo() != null) &&
                 getDocumentDate() == null)
            {
                throw TransactionExceptionMapper.makeDocumentDateMissingDomainException();
            }
            if ( !getFinanceSetup().isDocumentDateValid(getDocumentDate()))
            {
                throw TransactionExceptionMapper.makeDocumentDateBlockedDomainException();
            }
        }
    }

      /**
       * Checks for a transaction that has a currency other than the base currency
       * if a positive conversion rate is defined.
       */
    protected void checkForeignCurrencyRate()
        throws BusinessDomainException
    {
        // checks only if the entered currency is not the base currency
        if ( !getBaseCurrency().equals( getEnteredCurrency() ) &&
              ( getForeignCurrencyRate() == null ||
                getForeignCurrencyRate().getConversionRate() == null ||
                getForeignCurrencyRate().getConversionRate().getRate() == null ||
                getForeignCurrencyRate().getConversionRate().getRate().signum() <= 0 ) &&
                !getFromCurrencyRevaluation() )
        {
            throw TransactionExceptionMapper.makeRateNegativeOrZeroDomainException();
        }
    }

    /**
     *@return true if the current conversionrate should be checked, false otherwise
     *
     */
    public boolean shouldCheckConversionRate()
    {
        return mCheckConversionRate;
    }

    public boolean isBaseTotalEntered()
    {
        return mBaseTotalHasBeenEntered;
    }

    protected void checkCurrencyTolerance( ConversionTableType pConversionTable)
        throws BusinessDomainException
    {
        new CurrencyToleranceChecker(getFinanceSetup(), getBaseCurrency()).checkTolerance(this, pConversionTable);
    }

    /**
     * check the combination of the entries with units and entries with costing
     */
    protected void checkCostingForEntries()
        throws BusinessDomainException
    {
        NominalLedgerEntry[] entries = getAllEnteredEntries();

        if ( entries == null || entries.length == 0 )
        {
            return;
        }

        for ( int i = 0; i < entries.length; i++ )
        {
            entries[i].checkQuantity();
            entries[i].checkCosting();
        }
    }

    /**
     * Validates the tax configuration of the transaction, except for down payment tax adjustments.
     *
     * @throws BusinessDomainException if the tax configuration is not valid.
     */
    protected void checkTaxes() throws BusinessDomainException
    {
        if ( !isDownPaymentTaxAdjustment() )
        {
            new TaxConfigurationValidator().validateTaxConfiguration( this );
        }

    }

    public ICountry getOwnCountry()
    {
        return getCompany().getCountry();
    }

    /**
     * @return whether this transaction is a down payment tax adjustment.
     */
    public boolean isDownPaymentTaxAdjustment()
    {
        // Use type value 30 marks a down payment tax adjustment; these skip tax validation and tax
        // rework.
        return getUseType() != null && getUseType().value() == 30;
    }


    /**
     * Processes the tax entries of each split of the transaction.
     */
    protected void reworkForTaxEntries()
        throws BusinessDomainException
    {
        if (isDownPaymentTaxAdjustment())
        {
            return;
        }
        if (isChequeDepositTransaction())
        {
            ((ChequeDepositTransaction)this).setBaseNetAmount();
        }
        else
        {
            // Prepaid tax amounts of a down payment final invoice are set before the tax entries
            // are processed, so the processor sees them.
            if (isInvoiceTransaction() && ((InvoiceTransaction)this).getIsDownPaymentFinalInvoice())
            {
                DownPaymentHelper.setPrepaidTaxAmounts( (InvoiceTransaction)this);
            }

            NominalTaxEntry[] allTaxEntries = getTaxEntries();
            if (allTaxEntries == null || allTaxEntries.length == 0)
            {
                return;
            }
            NLAccountSplit[] splits = getNLAccountSplits();
            // One processor per split shares the split's context; non-invoice transactions have a
            // single split.
            for ( NLAccountSplit split : splits )
            {
                NominalTaxEntry[] taxEntries = split.getTaxEntries();
                TaxEntryProcessor processor = new TaxEntryProcessor( split, new TaxBaseValidator(), configuration, mTaxOfficeRate );
                for (NominalTaxEntry taxEntry : taxEntries)
                {
                    processor.process( taxEntry );
                }
            }
        }
    }

    protected void checkTaxDate()
        throws BusinessDomainException
    {
        if ( getDocumentDate() == null )
        {
            throw TransactionExceptionMapper.makeDocumentDateMissingDomainException();
        }


        if ( getTaxDate() == null )
        {
            throw TransactionExceptionMapper.makeTaxDateMissingDomainException();
        }

        // Nothing is checked when tax and document date are equal. Otherwise, if the jurisdiction
        // requires it, the tax date must fall in the document date's period of this year. A
        // document date outside the year is an error.
        if (!DateHelper.equal(getTaxDate(), getDocumentDate()))
        {
            if (getTransactionManager().taxDateAndDocumentDateMustBeInSamePeriod(this))
            {

                FinancialPeriod documentDatePeriod = getFinancialYear().getFinancialPeriod(getDocumentDate());

                if (documentDatePeriod == null
                 || !DateHelper.between( getTaxDate(),
                                         documentDatePeriod.getValidFrom(),
                                         documentDatePeriod.getValidUntil()))
                {
                    throw TransactionExceptionMapper.makeTaxDateAndDocumentDateNotInSamePeriodDomainException();
                }
            }
        }
    }

    public void setCheckAutomaticSequenceNo( boolean pCheck )
    {
        mCheckAutomaticSequenceNo = pCheck;
    }

    /**
     * Checks the sequence number and assigns it for sequence numbers without interruption.
     *
     * @throws BusinessDomainException - if checking the automaticAssignment is false and
     *             sequenceNum is empty
     */
    protected void checkAutomaticSequenceNo()
        throws BusinessDomainException
    {
        boolean checkEmpty = false;
        if ( mCheckAutomaticSequenceNo )
        {
            // A sequence number is only required for finished transactions, and for purchase
            // register invoices even when unfinished.
            if ((isPurchaseRegisterInvoice() || !mIsUnfinished) && StringMapper.isNullString( mSequenceNumber ) )
            {
                checkEmpty = true;

                SequenceNo sequenceNo = getSequenceNo();

                if ( sequenceNo != null )
                    {
                    if ( sequenceNo.automaticAssignment() )
                    {
                        checkEmpty = false;
                    }

                    // Ranges without interruption assign the number only at finish, so no gaps
                    // arise from unfinished postings. The same number is copied to each costing.
                    if ( sequenceNo.getWithoutinterrupt() )
                    {
                        if ( !mIsUnfinished )
                        {
                            String sequenceNumber = getSequenceNoMappingManager()
                                    .getNextSequenceNumber(sequenceNo, getFinancialYear(), getTransactionDate(), true, false, true);

                            setSequenceNumber( sequenceNumber );

                            NominalLedgerEntry[] entries = getNominalEntries();
                            for ( int i = 0; i < entries.length; i++ )
                            {
                                if ( entries[i].getCosting() != null )
                                {
                                    entries[i].getCosting().setSequenceNumber( sequenceNumber );
                                }
                            }
                        }
                    }
                    else if ( sequenceNo.getAssignmentTimePoint() == SequenceNoAssignmentTimePointType.MANUAL )
                    {
                        throw TransactionExceptionMapper.makeSequenceNumberMissingDomainException();
                    }
                }
            }
        }
        else
        {
            // With the automatic check off, an empty number is still reported when sequence
            // numbers are mandatory, unless the range assigns automatically.
            checkEmpty = true;
            if ( StringMapper.isNullString( getSequenceNumber() ) )
            {
                SequenceNo sequenceNo = getSequenceNo();

                if ( sequenceNo != null )
                {
                    if ( sequenceNo.automaticAssignment() )
                    {
                        checkEmpty = false;
                    }
                }
            }
        }

        if ( checkEmpty )
        {
            if ( getFinanceSetup().getMandatorySequenceNumber() && StringMapper.isNullString( getSequenceNumber() ) )
            {
                if ( isPersonalAccountAdjustmentTransaction() )
                {
                    throw TransactionExceptionMapper.makeSequenceNumberForAdjustmentTransactionMissingDomainException();
                }

                throw TransactionExceptionMapper.makeSequenceNumberMissingDomainException();
            }
        }
    }

    /**
     * Returns the 'input tax' flag of this transaction.<br>
     *
     * @return 'input tax' flag of this transaction.
     */
    public boolean getIsInputTax()
    {
        requireLoaded();
        return mIsInputTax;
    }

    /**
     * Sets the 'input tax' flag of this transaction.<br>
     *
     * @param pInputTax is the 'input tax' flag
     */
    public void setIsInputTax( final boolean pInputTax )
        throws BusinessDomainException
    {
        if (!isNew() && getIsInputTax() != pInputTax)
        {
            checkIfAmendingAllowed();
        }
        protocol("isinputtax", mIsInputTax,  pInputTax);
        mIsInputTax = pInputTax;
    }

    /**
     * accesses whether the subclass of a NominalTransactionBase has the feature of using an account "Umsatzsteuer nicht
     * faellig".<br>
     * The standard TransactionBase Class does not use this feature, so it is never used.
     *
     * @return if id must be used.
     */
    public boolean getUseNotDueTaxAccount()
    {
        return false;
    }



    /**
     * provides a map of the used TaxCodes in this transaction by using their codes, to have a quick access. The map is
     * not filled until the first call.
     *
     * @return the map with the used TaxCodes by using the codes as key
     */
    public Map<String, TaxCode> getUsedTaxCodes()
    {
        if ( mTaxCodeMap == null )
        {
            mTaxCodeMap = new HashMap<String, TaxCode>( );
            // Codes are keyed by code string; two rates of the same code collapse to one entry.
            // The map is built once and never refreshed.
            for ( int i = 0 ; i < getTaxEntries().length ; i++ )
            {
                TaxCode taxCode = getTaxEntries()[i].getTaxRate().getTaxCode();
                mTaxCodeMap.put( taxCode.getCode(), taxCode );
            }
        }
        return mTaxCodeMap;
    }


    /**
     * Returns the date to use for exchange rates of the transaction.
     *
     * @return the date to use for exchange rates
     */
    public Date getExchangeRateDate()
    {
        return DefaultExchangeRateDateResolver.resolve( getTransactionDate(), getDocumentDate(), getValueDate(), getTransactionType() );
    }

    /**
     * Method for calculating base amount for entries
     */
    protected void convertForFinishedTransaction()
        throws BusinessDomainException
    {
        TransactionConversionManager.convertForFinishedTransaction(this);
    }

    /**
     * Checks if this is a parallel currency gain loss transaction.
     *
     * A parallel currency gain loss transaction is detected by its use type.
     *
     * @return if this is a parallel currency gain loss transaction
     */
    public boolean isParallelCurrencyGainLossTransaction()
    {
        return getUseType() != null &&
            (   getUseType().value() == 13
             || getUseType().value() == 14
             || getUseType().value() == 17);
    }

    /**
     * Checks if this is a personal account transfer transaction.
     *
     * A personal account transfer transaction is detected by its use type.
     *
     * @return if this is a personal account transfer transaction
     */
    public boolean isPersonalAccountTransferTransaction()
    {
        return getUseType() != null &&
               getUseType().value() == 2;
    }

    /**
     * Checks if this is a closing transaction.
     * A closing transaction is detected by its use type.
     *
     * @return if this is a closing transaction
     */
    public boolean isClosingTransaction()
    {
        return getUseType() != null && (
            getUseType().value() == 21 ||
            getUseType().value() == 22);
    }

    /**
     * Checks if this is an parallel currency vat return closing transaction. A parallel currency vat return transaction
     * is detected by its use type.
     * @return if this is a parallel currency vat return closing transaction
     */
    public boolean isParalcurrVatReturnClosingTransaction()
    {
        return getUseType() != null && getUseType().value() == 20;
    }

    /**
     * Checks if this is a nominal-ledger account open-item adjustment transaction.
     * @return if this is a nominal-ledger account open-item adjustment transaction
     */
    public boolean isNLAccountOpenItemAdjustment()
    {
        return getUseType() != null
            && (getUseType().value() == 1 || getUseType().value() == 27
                || getUseType().value() == 18 || getUseType().value() == 17);
    }

    /**
     * Method for calculating base amounts for entries and reference amounts for account entries of unfinished transactions
     * @throws BusinessDomainException -- raised if an error occurs, e.g. if the tax account is not defined
     */
    public void convertForUnfinishedTransaction()
        throws BusinessDomainException
    {
        TransactionConversionManager.convertForUnfinishedTransaction( this );
    }

    /**
     * this method sets the conversion rate for all costings of the transaction
     */
    protected void updateRateInCosting()
    {
        NominalLedgerEntry[] allEntries = getAllEnteredEntries();
        for ( int i = 0; i < allEntries.length; i++ )
        {
            allEntries[i].updateRateInCosting();
        }
    }

    public void addToAccountBalance()
        throws BusinessDomainException
    {
        addToAccountBalance( true );
    }

    /**
     * Adds the booking entries of this transaction to their respective accounts.
     *
     * @param pWithCosting
     *            If false, we want to post this Transaction without the costing-value.
     * @throws BusinessDomainException
     */
    public void addToAccountBalance( boolean pWithCosting )
        throws BusinessDomainException
    {
        addToAccountBalance(pWithCosting, true, true);
    }

    public void addToAccountBalance( boolean pWithCosting, boolean pWithCarriedForwardOI, boolean pWithPlafond )
            throws BusinessDomainException
    {
        NominalLedgerEntry[] entries= getAllEnteredEntries();
        for ( int i = 0; i <entries.length; i++ )
        {
            entries[i].addToAccountBalance(pWithCosting, pWithCarriedForwardOI);
        }
        if (getBaseDifferenceEntry() != null)
        {
            getBaseDifferenceEntry().addToAccountBalance(pWithCosting, pWithCarriedForwardOI);
        }
        // The plafond is only adjusted for transactions with tax entries and a personal account
        // valid on the tax date.
        if (pWithPlafond)
        {
            NominalTaxEntry[] taxEntries = getTaxEntries();
            if (taxEntries != null && taxEntries.length > 0)
            {
                PersonalAccountPlafond validPlafond = getValidPlafond();
                if (null != validPlafond)
                {
                    validPlafond.addFromPlafond(taxEntries);
                }
            }
        }
    }

    /**
     * Removes all booking entries of this transaction from their respective accounts.
     * @throws BusinessDomainException
     */
    public void removeFromAccountBalance()
        throws BusinessDomainException
    {
        // mDeletedFromBalance makes removal idempotent: a second call, for example in
        // prepareForUpdate then destroyImpl, does nothing.
        if ( !mDeletedFromBalance )
        {
            //for all Entries<NominalLedgerEntry>
            NominalLedgerEntry[] entries = getAllEnteredEntries();
            for (int i = 0; i < entries.length; i++)
            {
                entries[i].removeFromAccountBalance();
            }
            if (getBaseDifferenceEntry() != null)
            {
                getBaseDifferenceEntry().removeFromAccountBalance();
            }
            NominalTaxEntry[] taxEntries = getTaxEntries();
            if (taxEntries != null && taxEntries.length > 0)
            {
                PersonalAccountPlafond validPlafond = getValidPlafond();
                if (null != validPlafond)
                {
                    validPlafond.removeFromPlafond(taxEntries);
                }
            }
            mDeletedFromBalance = true;
        }
    }

    private PersonalAccountPlafond getValidPlafond()
    {
        PersonalAccount persAcc = null;
        // Only invoices and personal account adjustments carry a personal account whose plafond is
        // tracked.
        switch(getTransactionType())
        {
            case INVOICE_PAYABLE:
            case INVOICE_RECEIVABLE:
                persAcc = ((InvoiceTransaction)this).getPersonalAccountEntry().getPersonalAccount();
                break;
            case PERSONAL_ACCOUNT_ADJUSTMENT:
                persAcc = ((PersonalAccountAdjustmentTransaction)this).getPersonalAccountEntry().getPersonalAccount();
                break;
            default:
                break;
        }
        return null == persAcc ? null : persAcc.getValidPlafond(getTaxDate());
    }
    /**
     * @throws BusinessDomainException if error occurs
     */
    public final void rework()
        throws BusinessDomainException
    {
        rework(false);
    }

    /**
     * @throws BusinessDomainException if error occurs
     * @param pWithoutConversion means without conversion to base currency (only local currency)
     */
    public final void rework( boolean pWithoutConversion )
        throws BusinessDomainException
    {
        // Recurring and bank statement postings are only validated; they are not converted,
        // adjusted or posted to balances.
        setNoNetBalance();

        if ( !getIsRecurring() && !getIsBankStatementPosting())
        {
            checkAutomaticSequenceNo();
            checkDescriptions();
            // A transaction that already has a reversal only needs its reference, contra accounts
            // and EU VAT number refreshed.
            if ( getReverseTransactionBase() != null )
            {
                checkReferenceNumber();

                if ( getTransactionType() == TransactionType.INVOICE_PAYABLE ||
                     getTransactionType() == TransactionType.INVOICE_RECEIVABLE )
                {
                    setContraAccounts();
                    setEuVatNumber();
                }
                // transaction was cancelled, nothing else to do
            }
            else
            {
                if ( !mIsUnfinished )
                {
                    checkCompany();

                    // 1. Check plausibility of the transaction
                    checkFinishedTransaction();

                    // validate the fixed tax codes
                    fixedTaxCodeValidator.validate( this );

                    // convert all foreign-currency-amounts to base amounts, based on their conversionrate
                    if ( !pWithoutConversion )
                    {
                        // Conversion must run before tax rework and open item adjustment, which
                        // read the base amounts.
                        convertForFinishedTransaction();
                    }

                    reworkForTaxEntries();

                    // 2. adjust nominal ledger account open items
                    adjustNLAccountOpenItems();

                    // 3. check accounts from cash transactions
                    checkCashAccountBalance();

                    // 4. Set contra accounts if not already set
                    setContraAccounts();
                    setEuVatNumber();

                    // 5. Account balances
                    if ( addToAccountBalance )
                    {
                        addToAccountBalance();
                    }
                }
                else
                {
                    // 1. Transaction amounts
                    checkUnfinishedTransaction();

                    // convert all foreign-currency-amounts to base amounts, based on their conversionrate
                    convertForUnfinishedTransaction();

                    // 2. adjustments for nominal ledger account open items
                    adjustNLAccountOpenItems();
                }

                // The base total is computed after conversion, so makeBaseTotal can sum converted
                // entry amounts.
                calculateBaseTotal();

                // calculate tax entry totals
                calculateTaxTotals();

                adjustDownPaymentTransactions();

                // 6. Open items
                adjustOpenItems();

                setDownPaymentRequestsToDone();

                adjustTransitoryTransactions();

                // update / delete fixed asset manager
                if ( !mIsUnfinished )
                {
                    updateFixedAsset();
                }
                else
                {
                    deleteFixedAsset();
                }

                // 7. set costing's closingCostUnit
                closingCostUnit();

                // 8. set nlentry tax register
                setNlentryTaxRegister();
            }
        }
        else
        {
            // 1. Check plausibility of the transaction
            checkFinishedTransaction();

            // validate the fixed tax codes
            fixedTaxCodeValidator.validate(this);
        }

        // checkPostCondition tests the uniqueness of sequence numbers only after a rework.
        mReworkExecuted = true;
    }

    /**
     * compares the companies of the financialyear and the companies of the transaction.
     *
     * @throws BusinessDomainException - If one of them is not identical with the other one.
     */
    private void checkCompany()
        throws BusinessDomainException
    {
        if ( getFinancialYear() != null && getCompany() != null )
        {
            // check company
            if ( !getFinancialYear().getCompany().equals(getCompany()) )
            {
                throw TransactionExceptionMapper.makeFinancialYearIsNotInCompanyDomainException();
            }
        }
    }

    /**
     * Marks the down payment request invoices associated with this transaction as done.
     * @throws BusinessDomainException if error occurs
     */
    protected void setDownPaymentRequestsToDone()
        throws BusinessDomainException
    {
    }

    /**
     * Calculates the closing cost unit of the costings of the nominal entries and of the base difference entry.
     *
     * @throws BusinessDomainException From {@link Costing#closingCostUnit()}
     */
    private void closingCostUnit()
        throws BusinessDomainException
    {
        // sets the closing day for the costing unit if exists
        NominalLedgerEntry[] entries = getNominalEntries();
        for ( int i = 0; i < entries.length; i++ )
        {
            if ( entries[i].getCosting() != null )
            {
                entries[i].getCosting().closingCostUnit(getTransactionDate());
            }
        }
        BaseDifferenceEntry rde = getBaseDifferenceEntry();
        if ( (rde != null) && (rde.getCosting() != null) )
        {
            rde.getCosting().closingCostUnit(getTransactionDate());
        }
    }

    /**
     * Hook called at the start of rework.
     */
    protected void setNoNetBalance()
    {
    }

    /**
     * Calculates the totals of tax entries.
     */
    protected void calculateTaxTotals()
    {
    }

    /**
     * 0. Set contra accounts for invoice transactions if not already set
     */
    protected abstract void setContraAccounts();

    /**
     * Adjust the transitory transactions
     * @throws BusinessDomainException if error occurs
     */
    protected void adjustTransitoryTransactions()
        throws BusinessDomainException
    {
    }

    /**
     * Adjust the down payment transactions
     * @throws BusinessDomainException if error occurs
     */
    protected void adjustDownPaymentTransactions()
        throws BusinessDomainException
    {
    }

    /**
     * Creates respectively updates fixed asset.
     *
     * @throws BusinessDomainException if error occurs
     */
    private void updateFixedAsset()
        throws BusinessDomainException
    {
        if ( getFixedAssetManager() == null )
        {
            return;
        }

        // Use types 3, 4 and 38 and consolidation transactions do not update fixed assets.
        if ( (getUseType() != null &&
              (getUseType().value() == 3 ||
               getUseType().value() == 4 ||
               getUseType().value() == 38)) || getIsConsolidationTransaction() )
               {
            return;
        }
        NominalLedgerEntry[] entries = getAllEnteredEntries();
        for ( int i = 0; i < entries.length; i++ )
        {
            entries[i].updateFixedAsset();
        }
        BaseDifferenceEntry rde = getBaseDifferenceEntry();
        if ( rde != null )
        {
            rde.updateFixedAsset();
        }
    }

    private void deleteFixedAsset()
        throws BusinessDomainException
    {
        if ( getFixedAssetManager() == null )
        {
            return;
        }

        NominalLedgerEntry[] entries = getAllEnteredEntries();
        for ( int i = 0; i < entries.length; i++ )
        {
            // Entries never saved have no fixed asset to delete.
            if ( entries[i].getObjectid() != null )
            {
                entries[i].deleteFixedAsset();
            }
        }
        BaseDifferenceEntry rde = getBaseDifferenceEntry();
        if ( rde != null )
        {
            rde.deleteFixedAsset();
        }
    }

    /**
     * 3. check accounts from cash transactions (for OwnAcc in cash transaction types: Cash payment, ...)
     */
    protected void checkCashAccountBalance()
        throws BusinessDomainException
    {
    }

    /**
     * 1. Check plausibility of the transaction <br>
     * Detail:
     * <ul>
     * <li>04.1 Check total based on sum of nominal ledger entries</li>
     * <li>04.2 Check is transaction is balanced</li>
     * <li>04.4 Check tax entries amount</li>
     * </ul>
     */
    protected abstract void checkFinishedTransaction()
        throws BusinessDomainException;

    /**
     * 1. Check plausibility of the transaction
     */
    protected void checkUnfinishedTransaction()
    {
    }

    /**
     * Adjusts the open items of the transaction.
     *
     * @throws BusinessDomainException
     */
    protected void adjustOpenItems()
        throws BusinessDomainException
    {
    }

    /**
     * 2. adjust nominal ledger account open items
     */
    private void adjustNLAccountOpenItems()
        throws BusinessDomainException
    {
        NominalLedgerEntry[] allEntries = getAllEnteredEntries();

        for ( int i = 0; i < allEntries.length; i++ )
        {
            allEntries[i].checkForeignCurrencyOfNLAccount();

            allEntries[i].adjustNLAccountOpenItem();

        }

        BaseDifferenceEntry de = getBaseDifferenceEntry();
        if ( de != null )
        {
            de.checkForeignCurrencyOfNLAccount();

            de.adjustNLAccountOpenItem();
        }
    }

    /**
     * Checks whether a VAT return was created for one of the tax entries.
     *
     * @return true if a VAT return was created
     */
    private boolean getCreatedTaxReturnReport()
    {
        NominalTaxEntry[] taxEntries = getTaxEntries();

        for (int i = 0 ; i < taxEntries.length ; i++)
        {
            if (taxEntries[i].isVatReturnCreated())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks whether the VAT return of one of the tax entries is closed.
     *
     * @return true if a VAT return is closed
     */
    private boolean getIsClosedVATReturn()
    {
        NominalTaxEntry[] taxEntries = getTaxEntries();

        for ( NominalTaxEntry taxEntry : taxEntries )
        {
            if ( taxEntry.isVatReturnClosed() )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks whether a chamber contribution was created for one of the tax entries.
     *
     * @return <code>true</code> if a chamber contribution was created, otherwise <code>false</code>.
     */
    private boolean getCreatedChamberContribution()
    {
        NominalTaxEntry[] taxEntries = getTaxEntries();
        for (int i = 0 ; i < taxEntries.length ; i++)
        {
            if (taxEntries[i].isChamberContributionCreated())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for transaction if it has already been included into an EC sales list.
     *
     * @return TRUE Problem occures<br>
     *         FALSE No problem
     */
    private boolean getCreatedECSalesList()
    {
        NominalTaxEntry[] taxEntries = getTaxEntries();

        for (int i = 0 ; i < taxEntries.length ; i++)
            {
            if (taxEntries[i].isECSalesListCreated())
            {
                return true;
            }
        }

        return false;
    }

    protected boolean getHasReconciledItem()
    {
        return false;
    }

    protected boolean getHasAllocatedItem()
    {
        return false;
    }

    protected boolean getHasItemIncludedInPaymentSession()
    {
        return false;
    }

    protected boolean getHasAllocatedDownPaymentItem()
    {
        return false;
    }

    protected boolean getHasItemIncludedInInstalment()
    {
        return false;
    }

    /**
     * Checks whether an entry of this transaction has an allocated nominal-ledger account open item.
     *
     * @return TRUE Problem occures<br>
     *         FALSE No problem
     */
    public boolean getHasAllocatedNLAccountItem()
    {
        // Open item adjustment transactions are themselves allocations, so their own allocated
        // items do not count.
        if ( !isNLAccountOpenItemAdjustment() )
        {
            NominalLedgerEntry[] entries = getAllEnteredEntries();

            for ( int i = 0; i < entries.length; i++ )
            {
                NLAccountOpenItem oi = entries[i].getNLAccountOpenItem();
                if ( (oi != null) && oi.getIsAllocated() )
                {
                    return true;
                }
            }

            BaseDifferenceEntry de = getBaseDifferenceEntry();
            if ( (de != null) && (de.getNLAccountOpenItem() != null) && de.getNLAccountOpenItem().getIsAllocated() )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a boolean value that indicates whether the transaction was already included in an EC sales list.
     *
     * @return <code>{@link #getCreatedECSalesList()}</code>. Is calculated only one time for each loaded transaction.
     *         Attempts to find out if a problem occurs or not.
     */
    public boolean createdECSalesList()
    {
        // The created... and has... flags are computed once per instance and stay cached after
        // edits. New transactions are always false.
        if ( !createdECSalesListCalculated )
        {
            if ( !isNew() )
            {
                createdECSalesList = getCreatedECSalesList();
            }
            else
            {
                createdECSalesList = false;
            }

            createdECSalesListCalculated = true;
        }
        return createdECSalesList;
    }

    /**
     * Returns a boolean value that indicates whether the transaction was reported in a VAT report.
     *
     * @return <code>{@link #getCreatedTaxReturnReport()}</code>. Is calculated only one time for each loaded transaction.
     *         Attempts to find out if a problem occurs or not.
     */
    public boolean createdTaxReturnReport()
    {
        if ( !createdTaxReturnReportCalculated )
        {
            if ( !isNew() )
            {
                createdTaxReturnReport = getCreatedTaxReturnReport();
            }
            else
            {
                createdTaxReturnReport = false;
            }

            createdTaxReturnReportCalculated = true;
        }
        return createdTaxReturnReport;
    }

    /**
     * Returns a boolean value that indicates whether the transaction was reported in a chamber contribution report.
     *
     * @return <code>{@link #getCreatedChamberContribution()}</code>. Is calculated only one time for each loaded
     *         transaction. Attempts to find out if a problem occurs or not.
     */
    public boolean createdChamberContribution()
    {
        if ( !createdChamberContributionCalculated )
        {
            if ( !isNew() )
            {
                createdChamberContribution = getCreatedChamberContribution();
            }
            else
            {
                createdChamberContribution = false;
            }

            createdChamberContributionCalculated = true;
        }
        return createdChamberContribution;
    }

    /**
     * Returns a boolean value that indicates whether the transaction has a reconciled item
     *
     * @return <code>{@link #getHasReconciledItem()}</code>. Is calculated only one time for each loaded transaction.
     *         Attempts to find out if a problem occurs or not.
     */
    public boolean hasReconciledItem()
    {
        if ( !hasReconciledItemCalculated )
        {
            if ( !isNew() )
            {
                hasReconciledItem = getHasReconciledItem();
            }
            else
            {
                hasReconciledItem = false;
            }

            hasReconciledItemCalculated = true;
        }
        return hasReconciledItem;
    }


    /**
     * Returns a boolean value that indicates whether the transaction has an allocated item
     *
     * @return <code>{@link #getHasAllocatedItem()}</code>. Is calculated only one time for each loaded transaction.
     *         Attempts to find out if a problem occurs or not.
     */
    public boolean hasAllocatedItem()
    {
        if ( !hasAllocatedItemCalculated )
        {
            if ( !isNew() )
            {
                hasAllocatedItem = getHasAllocatedItem();
            }
            else
            {
                hasAllocatedItem = false;
            }

            hasAllocatedItemCalculated = true;
        }
        return hasAllocatedItem;
    }

    /**
     * Returns a boolean value that indicates whether the transaction has an allocated down payment item.
     *
     * @return <code>{@link #getHasAllocatedDownPaymentItem()}</code>. Is calculated only one time for each loaded
     *         transaction. Attempts to find out if a problem occurs or not.
     */
    public boolean hasAllocatedDownPaymentItem()
    {
        if ( !hasAllocatedDownPaymentItemCalculated )
        {
            if ( !isNew() )
            {
                hasAllocatedDownPaymentItem = getHasAllocatedDownPaymentItem();
            }
            else
            {
                hasAllocatedDownPaymentItem = false;
            }

            hasAllocatedDownPaymentItemCalculated = true;
        }
        return hasAllocatedDownPaymentItem;
    }

    /**
     * Returns a boolean value that indicates whether the transaction has an item included in a payment session.
     *
     * @return <code>{@link #getHasItemIncludedInPaymentSession()}</code>. Is calculated only one time for each loaded
     *         transaction. Attempts to find out if a problem occurs or not.
     */
    public boolean hasItemIncludedInPaymentSession()
    {
        if ( !hasItemIncludedInPaymentSessionCalculated )
        {
            if ( !isNew() )
            {
                hasItemIncludedInPaymentSession = getHasItemIncludedInPaymentSession();
            }
            else
            {
                hasItemIncludedInPaymentSession = false;
            }

            hasItemIncludedInPaymentSessionCalculated = true;
        }
        return hasItemIncludedInPaymentSession;
    }

    /**
     * Returns a boolean value that indicates whether the transaction has an item included in a instalment.
     *
     * @return <code>{@link #getHasItemIncludedInInstalment()}</code>. Is calculated only one time for each loaded
     *         transaction. Attempts to find out if a problem occurs or not.
     */
    public boolean hasItemIncludedInInstalment()
    {
        if ( !hasItemIncludedInInstalmentCalculated )
        {
            if ( !isNew() )
            {
                hasItemIncludedInInstalment = getHasItemIncludedInInstalment();
            }
            else
            {
                hasItemIncludedInInstalment = false;
            }

            hasItemIncludedInInstalmentCalculated = true;
        }
        return hasItemIncludedInInstalment;
    }

    /**
     * Returns a boolean value that indicates whether the transaction has an allocated nominal-ledger account item.
     *
     * @return <code>{@link #getHasAllocatedNLAccountItem()}</code>. Is calculated only one time for each loaded
     *         transaction. Attempts to find out if a problem occurs or not.
     */
    public boolean hasAllocatedNLAccountItem()
    {
        if ( !hasAllocatedNLAccountItemCalculated )
        {
            if ( !isNew() )
            {
                hasAllocatedNLAccountItem = getHasAllocatedNLAccountItem();
            }
            else
            {
                hasAllocatedNLAccountItem = false;
            }

            hasAllocatedNLAccountItemCalculated = true;
        }
        return hasAllocatedNLAccountItem;
    }

    /**
     * Returns a boolean value that indicates whether the VAT return of this transaction is closed
     *
     * @return <code>{@link #getIsClosedVATReturn()}</code>. Is calculated only one time for each loaded transaction.
     *         Attempts to find out if a problem occurs or not.
     */
    public boolean isVATReturnClosed()
    {
        if ( !vatReturnClosedCalculated )
        {
            if ( !isNew() )
            {
                vatReturnClosed = getIsClosedVATReturn();
            }
            else
            {
                vatReturnClosed = false;
            }

            vatReturnClosedCalculated = true;
        }
        return vatReturnClosed;
    }

    /**
     * Checks if transaction date  was changed from last converting
     *
     * @return true if date was changed
     */
    private boolean changedTransactionDate()
    {
        if ( !isNew() )
        {
            return !DateHelper.equal(mTransactionDate, mTransactionDate_old);
        }
        return false;
    }

    /**
     * Checks if journalized journalized flag was changed from last converting
     *
     * @return true if journalized flag was changed
     */
    private boolean changedIsJournalized()
    {
        if ( !isNew() )
        {
            return mIsJournalized != mIsJournalized_old;
        }
        return false;
    }

    /**
     * Checks if financial year  was changed from last converting
     *
     * @return true if financial year was changed
     */
    private boolean changedFinancialYear()
    {
        if ( !isNew() )
        {
            // Assumes a loaded financial year; it is not null after setData.
            return !mFinancialYear.equals( mFinancialYear_old );
        }
        return false;
    }

    /**
     * Checks if document type was changed from last converting
     *
     * @return true if document type was changed
     */
    private boolean changedDocumentType()
    {
        if ( !isNew() )
        {
            return PersistentObjectUtils.objectChanged( mDocumentType, mDocumentType_old );
        }
        return false;
    }

    /**
     * Checks if document category  was changed from last converting
     *
     * @return true if document category was changed
     */
    private boolean changedDocumentCategory()
    {
        if ( !isNew() )
        {
            // Reference comparison; document categories are compared by identity.
            return mDocumentCategory != mDocumentCategory_old;
        }
        return false;
    }

    /**
     * Checks if sequence number was changed from last converting
     *
     * @return true if sequence number was changed
     */
    private boolean changedSequenceNumber()
    {
        if ( !isNew() )
        {
            return !StringMapper.equal( mSequenceNumber, mSequenceNumber_old );
        }
        return false;
    }

    /**
     * Checks if ProcessID was changed from last converting
     *
     * @return true if ProcessID was changed
     */
    private boolean changedProcessId()
    {
        if ( !isNew() )
        {
            return !StringMapper.equal( mProcessId, mProcessId_old );
        }

        return false;
    }
    /**
     * Checks if unfinished flag was changed from last converting
     *
     * @return true if unfinished flag was changed
     */
    public boolean changedIsUnfinished()
    {
        if ( !isNew() )
        {
            return mIsUnfinished != mIsUnfinished_old;
        }
        return false;
    }
    /**
     * Checks if reference number was changed from last converting
     *
     * @return true if reference number was changed
     */
    protected boolean changedReferenceNumber()
    {
        if ( !isNew() )
        {
            return !StringMapper.equal( mReferenceNumber, mReferenceNumber_old );
        }
        return false;
    }
    /**
     * Checks if DocumentDate was changed from last converting
     *
     * @return true if DocumentDate was changed
     */
    protected boolean changedDocumentDate()
    {
        if ( !isNew() )
        {
            return !DateHelper.equal(mDocumentDate, mDocumentDate_old );
        }
        return false;
    }
    /**
     * Checks if TaxDate was changed from last converting
     *
     * @return true if TaxDate was changed
     */
    private boolean changedTaxDate()
    {
        if ( !isNew() )
        {
            return !DateHelper.equal(mTaxDate, mTaxDate_old);
        }
        return false;
    }

    /**
     * set mFromRecurring to true
     */
    public void setFromRecurringToTrue()
    {
        mFromRecurring = true;
    }

    /**
     * return mFromRecurring
     */
    public boolean getFromRecurringToTrue()
    {
        return mFromRecurring;
  }

    /**
     * @return java.math.BigDecimal transaction baseTotal
     */
    public BigDecimal getBaseTotal()
    {
        requireLoaded();
        return mBaseTotal;
    }

    /**
     * Sets transaction baseTotal to pBaseTotal.
     *
     * @throws BusinessDomainException if the amount is null or its sign does not fit the total<br>
     *             (there can be exceptions to these rules)
     */
    public void setBaseTotal( BigDecimal pBaseTotal )
        throws BusinessDomainException
    {
        this.setBaseTotal(pBaseTotal, true);
    }

    /**
     * Sets transaction baseTotal to pBaseTotal. With check, the base total is not set for recurring
     * transactions and for transactions whose base total is not entered.
     *
     * @throws BusinessDomainException if the amount is null or its sign does not fit the total<br>
     *             (there can be exceptions to these rules)
     */
    public void setBaseTotal( BigDecimal pBaseTotal, boolean pWithCheck )
        throws BusinessDomainException
    {
        // The checked path silently skips recurring, nominal ledger, cheque deposit and
        // multi-account cash transactions, leaving their base total unchanged and not marking it
        // as entered.
        if ( pWithCheck )
        {
            if ( getIsRecurring() || mFromRecurring )
            {
                return;
            }
            if ( isNominalLedgerTransaction() && !getFromCurrencyRevaluation()
                        && !getIsNLAccountResidueAdjustmentWithBaseTotal()
                        && !getIsNLAccountOpenItemConversionAdjustment()
                 || isChequeDepositTransaction()
                 || isCashTransaction() && ((CashTransaction) this).isSeveralAccounts() )
            {
                return;
            }
            if ( pBaseTotal == null )
            {
                throw TransactionExceptionMapper.makeAmountZeroDomainException();
            }
            else if ( pBaseTotal.signum() == -1 && getTotal() != null && getTotal().signum() != -1 && !getFromCurrencyRevaluation())
            {
                throw TransactionExceptionMapper.makeAmountNegativeDomainException();
            }
            else if ( pBaseTotal.signum() == 1 && getTotal() != null && getTotal().signum() != 1 && !getFromCurrencyRevaluation() && !getIsNLAccountOpenItemConversionAdjustment() )
            {
                throw TransactionExceptionMapper.makeAmountZeroDomainException();
            }
        }

        mBaseTotal = pBaseTotal;
        // If base total has been entered, it must be used in the conversion of entries.
        mBaseTotalHasBeenEntered = true;
    }

    /**
     * Calculates the base total of a transaction unless it has been entered.
     */
    private void calculateBaseTotal()
    {
        if ( !mBaseTotalHasBeenEntered )
        {
            // we have a base amount only if base total has been entered
            // or it will be calculated from entries additions
            if ( getEnteredCurrency().equals( getBaseCurrency() ) )
            {
                mBaseTotal = getTotal();
            }
            else
            {
                mBaseTotal = makeBaseTotal();
            }
        }
    }

    /**
     * Calculates the base total of a transaction from the turnovers given in the transaction's entries. Implemented for the
     * sub classes.
     *
     * @return BigDecimal The base total of the transaction
     */
    public abstract BigDecimal makeBaseTotal();

    /**
     * checks if this is a recurring transaction
     *
     * @return true if it is recurring transaction, other false
     */
    public boolean getIsRecurring()
    {
        return mTransactionPersistencyType == TRANSACTIONPERSISTENCYTYPE_RECURRING;
    }

    /**
     * checks if this is a bank statement transaction
     *
     * @return true if it is bank statement transaction, other false
     */
    public boolean getIsBankStatementPosting()
    {
        return mTransactionPersistencyType == TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING;
    }

    /**
     * Sets this transactions persistency type.
     *
     * @param pType
     *            The transaction persistency type this transaction gets.
     */
    public void setTransactionPersistencyType( final int pType )
    {
        mTransactionPersistencyType = pType;
    }

    /**
     * Gets this transactions persistency type.
     *
     * @return The transaction persistency type this transaction gets.
     */
    public int getTransactionPersistencyType()
    {
        return mTransactionPersistencyType;
    }

    /**
     * getting the company of this transaction.
     */
    @Override
    public AccountingCompany getCompany()
    {
        // Without a batch, the company comes from setCompany. With a batch, the batch's company
        // wins.
        if ( getBatch() == null )
        {
            return mAccountingCompany;
        }
        else
        {
            return getBatch().getCompany();
        }
    }

    /**
     * setCompany
     *
     * @param pCompany the AccountingCompany to be set as company for this transaction
     */
    public void setCompany( AccountingCompany pCompany )
    {
        mAccountingCompany = pCompany;
    }

    /**
     * Converts the entries to a new total amount.
     *
     * @param pCurrency the currency of the new amount
     * @param pBaseTotal the new amount
     * @throws BusinessDomainException
     */
    public void convertEntriesToNewTotalAmount( ICurrency pCurrency, BigDecimal pBaseTotal )
        throws BusinessDomainException
    {
        TransactionConversionManager.convertEntriesToNewTotalAmount( this, pCurrency, pBaseTotal );
    }

    public void saveOldSeqNoMapping()
    {
        mSequenceNo_old = getSequenceNo();
    }

    public void setOldSeqNoMapping(SequenceNo pSequenceNo)
    {
        mSequenceNo_old = pSequenceNo;
    }

    public void setHasAllocatedItemCalculated(boolean pCalculated)
    {
        hasAllocatedItemCalculated = pCalculated;
    }

    /**
     * getting the NominalLedgerEntries with priority
     *
     * @return NominalLedgerEntries with priority
     */
    @Override
    public NominalLedgerEntry[] getSortedNominalEntries()
    {
        NominalLedgerEntry[] entries = getNominalEntries();
        if ( entries != null && entries.length > 1 )
        {
            Arrays.sort( entries, EntryComparator.getComparator() );
        }

        return entries;
    }

    /**
     * This method calls the entries to disable all mutations and load all data and this transaction to disable direct
     * mutations performed on the transaction itself.
     */
    public void makeTransactionReadOnly()
    {
        // Entries are made read-only too. A new transaction's drawn sequence number is returned,
        // since it will never be saved.
        makeReadOnly();
        NominalLedgerEntry[] entries = getAllEnteredEntries();
        for ( int i = 0; i < entries.length; i++ )
        {
            entries[i].makeEntryReadOnly();
        }
        BaseDifferenceEntry de = getBaseDifferenceEntry();
        if ( de != null )
        {
            de.makeEntryReadOnly();
        }
        try
        {
            if ( isNew() )
            {
                if ( !StringMapper.isNullString( getSequenceNumber() ) )
                {
                    SequenceNoMapping.giveBackSequenceNumber(getFinancialYear(), getSequenceNo(), getSequenceNumber(), getTransactionDate());
                }
            }
        }
        catch (BusinessDomainException e)
        {

        }
    }

    /**
     * Set this transaction is created from a import script
     */
    public void setFromUpdateScript( final boolean pFromUpdateScript )
    {
        isFromUpdateScript = pFromUpdateScript;
    }

    /**
     * Get if this transaction is created from a import script
     *
     * @return true if it is created from the update script false otherwise.
     */
    public boolean isFromUpdateScript()
    {
        return isFromUpdateScript;
    }

    /**
     * Set this transaction is created from a import script for balance update
     */
    public void setFromUpdateBalanceScript( final boolean pFromUpdateBalanceScript )
    {
        isFromUpdateBalanceScript = pFromUpdateBalanceScript;
    }

    /**
     * Get if this transaction is created from a import script for balance update
     *
     * @return true if it is created from the update script false otherwise.
     */
    public boolean isFromUpdateBalanceScript()
    {
        return isFromUpdateBalanceScript;
    }

    /**
     * Sets a flag that no conversion to base currency is allowed for a transfer.
     *
     * @param pNoConversionToBaseCurrencyForTransfer
     */
    public void setNoConversionToBaseCurrencyForTransfer( boolean pNoConversionToBaseCurrencyForTransfer )
    {
        mNoConversionToBaseCurrencyForTransfer = pNoConversionToBaseCurrencyForTransfer;
    }

    public boolean getNoConversionToBaseCurrencyForTransfer()
    {
        return mNoConversionToBaseCurrencyForTransfer;
    }

    /**
     * Returns the sequence no mapping manager for this company.
     *
     * @return the SequenceNoMappingManager for this company.
     */
    public SequenceNoMappingManager getSequenceNoMappingManager()
    {
        if ( mSequenceNoMappingManager == null )
        {
            mSequenceNoMappingManager = new SequenceNoMappingManager( getCompany() );
        }
        return mSequenceNoMappingManager;
    }

    public void setSequenceNoMappingManager( SequenceNoMappingManager pManager )
    {
        mSequenceNoMappingManager = pManager;
    }

    protected void checkPostCondition()
            throws BusinessDomainException
    {
        // The uniqueness check is skipped for unfinished transactions, cancellations, and when
        // rework has not run.
        if ((!mReworkExecuted) || getIsUnfinished() || isCancellation())
        {
            return;
        }

        if (    !getSequenceNoMappingManager().isSequenceNumberUnique(getFinancialYear(),
                                                                        getTransactionDate(),
                                                                        getDocumentType(),
                                                                        getDocumentCategory_New(),
                                                                        getSequenceNumber()) )
        {
            throw TransactionExceptionMapper.makeSequenceNumberIsNotUniqueDomainException();
        }
    }

    public void setPostingDirectlyToAssetAccountAllowed( boolean pPostingDirectlyToAssetAccountAllowed )
    {
        mPostingDirectlyToAssetAccountAllowed = pPostingDirectlyToAssetAccountAllowed;
    }

    public boolean getPostingDirectlyToAssetAccountAllowed()
    {
        return mPostingDirectlyToAssetAccountAllowed;
    }

    /**
     * Checks whether the given saved one-off address has already been seen by this transaction, and remembers it otherwise.
     *
     * @param pCustomerAddress
     *            address to be used for checking
     * @return true if we have it in our collection, otherwise false.
     */
    public boolean makeOneOffAccountAddressReadOnly( CustSupAddress pCustomerAddress )
    {
        // Unsaved addresses are never recorded and always report false.
        if ( pCustomerAddress.isNew() )
        {
            return false;
        }
        if ( mOneOffAddressMap == null )
        {
            mOneOffAddressMap = new HashMap<String, CustSupAddress> ();
            mOneOffAddressMap.put( pCustomerAddress.getObjectid(), pCustomerAddress );
            return false;
        }
        else
        {
            CustSupAddress address = mOneOffAddressMap.get( pCustomerAddress.getObjectid() );
            if ( address == null )
            {
                mOneOffAddressMap.put( pCustomerAddress.getObjectid(), pCustomerAddress );
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * Returns the costing company for this Transaction, and creates it, if it does not yet exist.
     */
    public CostingCompany getCostingCompany()
    {
        if ( mCostingCompany == null){
            mCostingCompany = CostingCompanyPersistencyManager.getCostingCompany( getCompany().getObjectid() );
        }
        return mCostingCompany;
    }

    /**
     * Set the secondary currency conversion rate.
     */
    public void setSeccurrConversionRate(Map<ICurrency, ConversionRate> pSeccurrConversionRateMap)
    {
        mSeccurrConversionRateMap = pSeccurrConversionRateMap;
    }

    /**
     * Gets the secondary currency 1 conversion rate of the transaction.
     *
     * @return the the secondary currency 1 conversion rate of the transaction.
     */
    public ConversionRate getSeccurr1ConversionRate()
    {
        requireLoaded();
        return mSeccurr1ConversionRate;
    }

    /**
     * Sets the secondary currency 1 conversion rate of the transaction.
     *
     * @param pSeccurr1ConversionRate the secondary currency 1 conversion rate of the transaction.
     */
    public void setSeccurr1ConversionRate( ConversionRate pSeccurr1ConversionRate )
    {
        mSeccurr1ConversionRate = pSeccurr1ConversionRate;
    }

    /**
     * Gets the secondary currency 2 conversion rate of the transaction.
     *
     * @return the the secondary currency 2 conversion rate of the transaction.
     */
    public ConversionRate getSeccurr2ConversionRate()
    {
        requireLoaded();
        return mSeccurr2ConversionRate;
    }

    /**
     * Sets the secondary currency 2 conversion rate of the transaction.
     *
     * @param pSeccurr2ConversionRate be set to the transaction.
     */
    public void setSeccurr2ConversionRate( final ConversionRate pSeccurr2ConversionRate )
    {
        mSeccurr2ConversionRate = pSeccurr2ConversionRate;
    }

    /**
     * Gets the secondary currency 3 conversion rate of the transaction.
     *
     * @return the the secondary currency 3 conversion rate of the transaction.
     */
    public ConversionRate getSeccurr3ConversionRate()
    {
        requireLoaded();
        return mSeccurr3ConversionRate;
    }

    /**
     * Sets the secondary currency 3 conversion rate of the transaction.
     *
     * @param pSeccurr3ConversionRate be set to the transaction.
     */
    public void setSeccurr3ConversionRate( final ConversionRate pSeccurr3ConversionRate )
    {
        mSeccurr3ConversionRate = pSeccurr3ConversionRate;
    }

    /**
     * Gets the secondary currency 4 conversion rate of the transaction.
     *
     * @return the the secondary currency 4 conversion rate of the transaction.
     */
    public ConversionRate getSeccurr4ConversionRate()
    {
        requireLoaded();
        return mSeccurr4ConversionRate;
    }

    /**
     * Sets the secondary currency 4 conversion rate of the transaction.
     *
     * @param pSeccurr4ConversionRate be set to the transaction.
     */
    public void setSeccurr4ConversionRate( final ConversionRate pSeccurr4ConversionRate )
    {
        mSeccurr4ConversionRate = pSeccurr4ConversionRate;
    }


    /**
     * @return the current TransactionUseTypeEnum
     * @see TransactionUseTypeEnum
     */
    public TransactionUseTypeEnum getUseType()
    {
        requireLoaded();
        return mTransactionUseType;
    }

    /**
     * set the transactionUseType
     *
     * @param pUseType the transactionUseType to use
     */
    public void setUseType( TransactionUseTypeEnum pUseType )
    {
        if ( pUseType == null)
        {
            mTransactionUseType = TransactionUseTypeEnum.TUTE_NONE;
        }
        else
        {
            mTransactionUseType = pUseType;
        }
    }

    public boolean getFromCurrencyRevaluation()
    {
        return false;
    }

    /**
     * @return whether this transaction revalues currency amounts (posted by a currency revaluation).
     */
    public boolean isRevaluationTransaction()
    {
        return getFromCurrencyRevaluation();
    }

    /**
     * @return where this transaction comes from (manual posting, balance import, year opening or closing ...).
     */
    public TransactionOrigin getTransactionOrigin()
    {
        return mTransactionOrigin;
    }

    public void setTransactionOrigin( TransactionOrigin pTransactionOrigin )
    {
        mTransactionOrigin = pTransactionOrigin == null ? TransactionOrigin.MANUAL : pTransactionOrigin;
    }

    public boolean getIsSupplierDiscountAdjustment()
    {
        return mIsSupplierDiscountAdjustment;
    }

    /**
     * Checks that the base data of this stored transaction (accounts, amounts of all kinds) may still be amended.
     */
    public void ensureBaseAmendingAllowed() throws BusinessDomainException
    {
        checkIfAmendingAllowed();
    }

    /**
     * Checks that a single field may still be amended: none of the given usages may hold for this transaction.
     */
    public void ensureFieldSpecificAmendingAllowed( TransactionUsageChecker.TransactionUsageType[] pNotAllowedUsages )
            throws BusinessDomainException
    {
        checkIfAmendingAllowed( TransactionUsageChecker.toStatusTypes( pNotAllowedUsages ) );
    }

    public boolean getIsAutomaticProcessing()
    {
        return mIsAutomaticProcessing;
    }

    public void setIsAutomaticProcessing( boolean pIsAutomaticProcessing )
    {
        mIsAutomaticProcessing = pIsAutomaticProcessing;
    }

    /**
     * Every transaction has a period which is used to check if it is closed. Transactions which are not directly assigned to a
     * specific period return <code>false</code> in this method.
     *
     * @return <code>true</code>: period is closed, otherwise <code>false</code>.
     */
    public abstract boolean isPeriodClosed();

    public boolean isAgedDataTransaction()
    {
        return false;
    }

    /**
     * Returns the user ID for the user who created this Transaction in the accounting system If the creatorId column in the
     * database is NULL, returns NULL
     */
    public String getCreatorID()
    {
        requireLoaded();
        return mCreatorID;
    }

    /**
     * Returns the date when this Transaction was created in the accounting system If the creationDate column in the database
     * is NULL, returns NULL
     */
    public Date getCreationDate()
    {
        requireLoaded();
        return mCreationDate;
    }

    /**
     * Checks if the transaction uses a foreign personal account.
     *
     * @return if the foreign personal account is used
     */
    public boolean getIsForeignPersonalAccount()
            throws BusinessDomainException
    {
        return false;
    }

    /**
     * Method is used to get Journal TransactionGroupEnum for transaction
     *
     * @return TransactionGroupEnum
     */
    public abstract JournalTransactionGroupEnum getJournalTransactionGroup();

    /**
     * Caching column used for collecting deletion protections.
     *
     * @return boolean to show if the transaction is a correction
     */
    public boolean getIsCorrection_old()
    {
        requireLoaded();
        return mIsCorrection_old;
    }
    /**
     * @return Returns the createdByTransfer flag.
     */
    public boolean isCreatedByTransfer()
    {
        requireLoaded();
        return mIsCreatedByTransfer;
    }

    /**
     * @param pIsCreatedByTransfer The createdByTransfer flag to set.
     */
    public void setIsCreatedByTransfer(boolean pIsCreatedByTransfer)
    {
        mIsCreatedByTransfer = pIsCreatedByTransfer;
    }

    /**
     * Sets the nominal entries. The base implementation does nothing.
     *
     * @param pNewEntries the new nominal ledger entries
     * @exception BusinessDomainException
     */
    protected void setNominalEntries(NominalLedgerEntry[] pNewEntries)
        throws BusinessDomainException
    {
    }

    /**
     * Sets the tax entries. The base implementation does nothing.
     *
     * @param pTaxEntries
     * @throws BusinessDomainException
     */
    protected void setTaxEntries( final NominalTaxEntry[] pTaxEntries )
        throws BusinessDomainException
    {
    }

    /**
     * Getter for mIsDownPaymentFinalInvoice flag Return true if invoice is created by deduct of down payment, otherwise
     * false
     */
    public boolean getIsDownPaymentFinalInvoice()
    {
        return false;
    }

    /**
     * This method checks for down payment request invoices by the use type.
     */
    public boolean getIsDownPaymentRequestInvoice()
    {
        return getUseType() != null && (getUseType().value() == 25
            || getUseType().value() == 26);
    }

    /**
     * 1. set nlentry tax register
     *
     * @throws BusinessDomainException
     */
    private void setNlentryTaxRegister()
            throws BusinessDomainException
    {
        if (!getJurisdiction().useTaxRegister())
        {
            return;
        }
        NominalTaxEntry[] taxEntries = getTaxEntries();
        for (NominalTaxEntry nominalTaxEntry : taxEntries)
        {
            nominalTaxEntry.setTaxRegister(getTaxRegister(nominalTaxEntry));
        }
        if (isInvoiceTransaction())
        {
            PrepaidTax[] prepaidTaxes = ((InvoiceTransaction) this).getPrepaidTaxes();
            for (PrepaidTax prepaidTax : prepaidTaxes)
            {
                NominalTaxEntry[] prepaidTaxEntries = prepaidTax.getTaxEntries();
                for (NominalTaxEntry prepaidTaxEntry : prepaidTaxEntries)
                {
                    prepaidTaxEntry.setTaxRegister(getTaxRegister(prepaidTaxEntry));
                }
            }
        }
    }

    private SequenceNo getTaxRegister(NominalTaxEntry nominalTaxEntry)
            throws BusinessDomainException
    {
        TaxCode taxCode = nominalTaxEntry.getTaxRate().getTaxCode();
        // Corresponding entries of reverse-charge codes must use the output tax register.
        // Split-payment ones prefer it and fall back to the transaction's register.
        if (nominalTaxEntry.isCorrespondingEntry() && taxCode.isWithCorrespondingEntry(getReverseChargeMethod()))
        {
            SequenceNo outputTaxRegister = getOutputTaxRegister(nominalTaxEntry.getTaxRate());
            if (outputTaxRegister == null)
            {
                throw TransactionExceptionMapper.makeOutputTaxRegisterMissingDomainException();
            }
            return outputTaxRegister;
        }
        else if (nominalTaxEntry.isCorrespondingEntry() && taxCode.isSplitPayment())
        {
            SequenceNo splitPaymentTaxRegister = getOutputTaxRegister(nominalTaxEntry.getTaxRate());

            if (null == splitPaymentTaxRegister)
            {
                splitPaymentTaxRegister = getTaxRegister();
            }
            return splitPaymentTaxRegister;
        }
        else
        {
            return getTaxRegister();
        }
    }

    private SequenceNo getOutputTaxRegister(TaxRate tax)
    {
        NominalLedgerTaxAccounts taxAccounts = getFinanceSetup().getNominalLedger().getTaxAccounts(tax);
        SequenceNo outputTaxRegister = null;
        if (taxAccounts != null)
        {
            outputTaxRegister = taxAccounts.getOutputTaxRegister(getCompany());
        }
        return outputTaxRegister;
    }

    /**
     * Return reverse charge method from financesetup unless the financial year starts before the reverse charge
     * financial year.
     *
     * @return reverse charge method from financesetup or false
     */
    public boolean getReverseChargeMethod()
    {
        boolean result = getFinanceSetup().getReverseChargeMethod();
        if (result)
        {
            FinancialYear rsYear = getFinanceSetup().getReverseChargeFinancialYear();
            // Reverse charge counts only from the configured financial year on; earlier years
            // report false.
            if ((rsYear != null) && DateHelper.before(getFinancialYear().getValidFrom(), rsYear.getValidFrom()))
            {
                result = false;
            }
        }
        return result;
    }

    /**
     * Checks if this transaction represents a cash payment.
     *
     * @return true if it is a cash transaction
     */
    public boolean isCashTransaction()
    {
        return false;
    }

    @Override
    public boolean isInvoiceTransaction()
    {
        return false;
    }

    /**
     * Checks if this transaction represents a cash transfer.
     *
     * @return true if it is a cash transfer
     */
    public boolean isCashTransfer()
    {
        return false;
    }

    /**
     * Checks if this transaction represents a cheque transaction.
     *
     * @return true if it is a cheque transaction
     */
    public boolean isChequeDepositTransaction()
    {
        return false;
    }

    /**
     * Checks if this transaction represents a nominal-ledger transaction.
     *
     * @return true if it is a nominal-ledger transaction
     */
    public boolean isNominalLedgerTransaction()
    {
        return false;
    }

    /**
     * Checks if this transaction represents a personal account adjustment transaction.
     *
     * @return true if it is a personal account adjustment transaction
     */
    public boolean isPersonalAccountAdjustmentTransaction()
    {
        return false;
    }

    /**
     * @return Presents info if this transaction is invoice receivable transaction based on its real class type.
     */
    public boolean isInvoiceReceivableTransaction()
    {
        return false;
    }

    /**
     * @return Presents info if this transaction is invoice payable transaction based on its real class type.
     */
    public boolean isInvoicePayableTransaction()
    {
        return false;
    }

    /**
     * @return indicator if the transaction is a purchase register invoice.
     */
    public boolean isPurchaseRegisterInvoice()
    {
        return false;
    }

    /**
     * Method return
     *
     * @return ConversionRate currency rate on the tax date
     */
    @Override
    public ConversionRate getTaxOfficeRate()
    {
        requireLoaded();
        return mTaxOfficeRate;
    }

    /**
     * Method return
     *
     * @return ConversionRate currency rate on the tax date or if null: transaction rate
     */
    public ConversionRate getTaxOfficeRateToIdl()
    {
        ConversionRate result = getTaxOfficeRate();
        if (result == null)
        {
            result = getConversionRate();
        }
        return result;
    }

    /**
     * Method set
     *
     * @param pTaxOfficeRate
     * @throws BusinessDomainException
     */
    public void setTaxOfficeRate(ConversionRate pTaxOfficeRate)
            throws BusinessDomainException
    {
        // A zero tax office rate is accepted; only negative rates fail.
        if ((pTaxOfficeRate != null)
         && (pTaxOfficeRate.getRate() != null)
         && (pTaxOfficeRate.getRate().signum() < 0))
        {
            throw TransactionExceptionMapper.makeRateForTaxNegativeDomainException();
        }
        mTaxOfficeRate = pTaxOfficeRate;
    }

    /**
     * Checks if this transaction should be handled as if it would be in a CZ jurisdiction.
     */
    public boolean isCZ()
    {
        return getCompany().getJurisdictionType() == JurisdictionType.CZ;
    }

    /**
     * Checks if this transaction should be handled as if it would be in a PL jurisdiction.
     */
    public boolean isPL()
    {
        return getCompany().getJurisdictionType() == JurisdictionType.PL;
    }
    
    public void setNoCheckVAT(boolean newValue)
    {
    	mNoCheckVAT = newValue;
    }

    public boolean getNoCheckVAT()
    {
    	return mNoCheckVAT;
    }

    /**
     * Checks if transaction contains any adjustments which need to be journalised.
     */
    public boolean getJournaliseAdjustments()
    {
        return mJournaliseAdjustments;
    }

    /**
     * Sets flag that this transation has some adjustments which need to be journalised.
     */
    public void setJournaliseAdjustments( boolean pJournaliseAdjustments )
    {
        mJournaliseAdjustments = pJournaliseAdjustments;
    }

    /**
     * Returns flag that invoice allocation should be cancelled.
     * @return true if invoice allocation should be cancelled, false otherwise
     */
    public boolean shouldCancelInvoiceAllocation()
    {
        return mShouldCancelInvoiceAllocation;
    }

    /**
     * Sets flag that invoice allocation should be cancelled.
     */
    public void setShouldCancelInvoiceAllocation( boolean pShouldCancelInvoiceAllocation )
    {
        mShouldCancelInvoiceAllocation = pShouldCancelInvoiceAllocation;
    }

    /**
     * Sets flag that the transaction comes from generating a down payment.
     */
    public void setFromGenerateDownPayment( boolean pFromGenerateDownPayment )
    {
        mFromGenerateDownPayment = pFromGenerateDownPayment;
    }

    /**
     * Returns flag if the transaction comes from generating a down payment.
     *
     * @return true if it comes from generating a down payment, false otherwise
     */
    public boolean getFromGenerateDownPayment()
    {
        return mFromGenerateDownPayment;
    }

    /**
     * returns true if it is a residue adjustment with base total.
     *
     * @return boolean - if is a residue adjustment with base total
     */
    public boolean getIsNLAccountResidueAdjustmentWithBaseTotal()
    {
        return mIsNLAccountResidueAdjustmentWithBaseTotal;
    }

    /**
     * Sets if it is a residue adjustment with base total.
     */
    public void setIsNLAccountResidueAdjustmentWithBaseTotal( boolean pIsNLAccountResidueAdjustmentWithBaseTotal )
    {
        mIsNLAccountResidueAdjustmentWithBaseTotal = pIsNLAccountResidueAdjustmentWithBaseTotal;
    }

    /**
     * Gets whether the posted invoice flag was changed. Only valid for invoice transactions but the method is
     * declared here to avoid instanceof-calls
     */
    protected boolean changedIsPostedInvoice()
    {
        return false;
    }

    /**
     * Gets whether this transaction is a posted invoice. Only valid for invoice transactions but the method is
     * declared here to avoid instanceof-calls
     */
    public boolean getIsPostedInvoice()
    {
        return false;
    }

    /**
     * Returns array of splits. Non-invoice transaction has only one NLAccountSplit representing all entries.
     */
    public NLAccountSplit[] getNLAccountSplits()
    {
        // One split holds all nominal and tax entries; its header index is 0.
        NLAccountSplit[] result = new NLAccountSplit[1];
        NLAccountSplitHeader nlAccountSplitHeadData = new NLAccountSplitHeader( 0, null, null, getIsInputTax(), getCostingAlreadyPosted(), getProcessId() );
        result[0] = new NLAccountSplit( nlAccountSplitHeadData, getNominalEntries(), getTaxEntries() );
        return result;
    }


    public boolean isCurrencyRevaluationPostingForAllocatedOpenItem()
    {
      return false;
    }

    /**
     * Checks if this is a nominal-ledger account open-item conversion transaction.
     *
     * @return if this is a nominal-ledger account open-item conversion transaction
     */
    public boolean getIsNLAccountOpenItemConversionAdjustment()
    {
        return getUseType() != null &&
               getUseType().value() == 1;
    }

    /** Consolidation then property of transaction returns true. */
    public boolean getIsConsolidationTransaction()
    {
        requireLoaded();
        return mIsConsolidationTransaction;
    }

    /** Set if the transaction is consolidation transaction. */
    public void setIsConsolidationTransaction( boolean pIsConsolidationTransaction  )
    {
        mIsConsolidationTransaction = pIsConsolidationTransaction;
    }

    public void setAddToAccountBalance( boolean pAddToAccountBalance )
    {
        this.addToAccountBalance = pAddToAccountBalance;
    }

    @Override
    public abstract BankAccountEntry[] getBankAccountEntries();

    public boolean isCreatedAutomatically()
    {
        // Any use type other than 0 counts as created automatically.
        return getUseType().value() != 0;
    }

    /**
     * Returns a boolean value that indicates whether the transaction has an open item that was paid by split payment.
     *
     * @return <code>{@link #getHasOpenItemPaidBySplitPayment()}</code>. Is calculated only one time for each loaded
     * transaction. Attempts to find out if a problem occurs or not.
     */
    public boolean hasOpenItemPaidBySplitPayment()
    {
        if ( !hasOpenItemPaidBySplitPaymentCalculated )
        {
            if ( !isNew() )
            {
                hasOpenItemPaidBySplitPayment = getHasOpenItemPaidBySplitPayment();
            }
            else
            {
                hasOpenItemPaidBySplitPayment = false;
            }

            hasOpenItemPaidBySplitPaymentCalculated = true;
        }
        return hasOpenItemPaidBySplitPayment;
    }

    /**
     * This method returns if at least one open-item related to this transaction was paid using split payment.
     */
    protected boolean getHasOpenItemPaidBySplitPayment()
    {
        return false;
    }

    /**
     * Set old nominal ledger entries so when we save entries after group the new entries they will be deleted.
     *
     * @param pEntriesToDelete old nominal ledger entries.
     */
    public abstract void setLoadedEntries( final NominalLedgerEntry[] pEntriesToDelete );

    protected void setEuVatNumber() throws BusinessDomainException
    {
        // no base implementation
    }

    public ProcessingStatus getProcessingStatus()
    {
        if (mProcessingStatus == null)
        {
            mProcessingStatus = new ProcessingStatus(this);
        }
        return mProcessingStatus;
    }

    public void setBaseTotalHasBeenEntered( boolean pBaseTotalHasBeenEntered )
    {
        mBaseTotalHasBeenEntered = pBaseTotalHasBeenEntered;
    }

    protected void checkIfAmendingAllowed( ProcessingStatus.TransactionStatusType... pNotAllowedStatusTypes )
            throws BusinessDomainException
    {
        // The first matching status in the given order is the one reported to the user.
        Optional<ProcessingStatus.TransactionStatusType> filter = getProcessingStatus().findFirst(pNotAllowedStatusTypes);
        if (filter.isPresent())
        {
            throw TransactionExceptionMapper.makeAmendingNotAllowedErrorMessage(this, filter.get());
        }
    }

    protected void checkIfAmendingAllowed() throws BusinessDomainException
    {
        checkIfAmendingAllowed(true);
    }

    protected void checkIfAmendingAllowed(boolean pCheckAllocatedItem) throws BusinessDomainException
    {
        // The allocated-item check sits between the other groups, so callers can waive it alone.
        checkIfAmendingAllowed( TransactionStatusType.JOURNALISED,
                                TransactionStatusType.CANCELLATION,
                                TransactionStatusType.CANCELLED,
                                TransactionStatusType.HAS_RECONCILED_ITEM,
                                TransactionStatusType.CREATED_VAT_RETURN,
                                TransactionStatusType.CREATED_EC_SALES_LIST,
                                TransactionStatusType.HAS_ALLOCATED_DOWN_PAYMENT_ITEM);
        if (pCheckAllocatedItem)
        {
            checkIfAmendingAllowed( TransactionStatusType.HAS_ALLOCATED_ITEM );
        }
        checkIfAmendingAllowed( TransactionStatusType.HAS_ITEM_INCLUDED_IN_PAYMENT_SESSION,
                                TransactionStatusType.HAS_ITEM_INCLUDED_IN_INSTALMENT,
                                TransactionStatusType.CREATED_CHAMBER_CONTRIBUTION,
                                TransactionStatusType.HAS_ALLOCATED_NLACCOUNT_ITEM);
    }

    protected void checkDescriptions() throws BusinessDomainException
    {
        if (isPL())
        {
            // In PL, when configured, entry descriptions may not change once the period is closed.
            if (isPeriodClosed() && configuration.isNotAllowedToChangeDescriptionIfPeriodClosedPL())
            {
                NominalLedgerEntry[] allEnteredEntries = getAllEnteredEntries();
                for (int i = 0, length = allEnteredEntries.length; i < length; i++)
                {
                    INominalLedgerEntry nlentry = (INominalLedgerEntry) allEnteredEntries[i];
                    if (nlentry.changedDescription())
                    {
                        throw TransactionExceptionMapper.makeAmendingDescriptionNotAllowedBacauseOfClosedPeriodErrorMessage();
                    }
                }
            }
        }
    }

    /**
     * Checks if payment effective date is required for payment.
     * Default implementation returns true for invoices and false otherwise.
     *
     * @return true if payment effective date is required for payment
     */
    public boolean requiresPaymentEffectiveDate()
    {
        return isInvoiceTransaction();
    }

}
