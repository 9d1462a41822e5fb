package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.instalment.Instalment;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

    private AccountingCompany mCompany; // Company
    private PersonalAccountEntry mPersonalAccountEntry; // NL buch.
    private PersonalAccount mPersonalAccount; // Personalkonto
    private String mReferenceNumber; // Referenznummer
    private String mSequenceNumber; // Sequenznummer
    private String mProcessID; // Processid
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
    private CustSupAddress mOneOffAccountAddress;
    private CurrencyRevaluationSession mCurrencyRevaluationSession;
    private String mImportApplication;
    // flag indicates if this OpenItem has been sold via factoring
    private boolean mFactoring;
    private String mFactoringNote;
    private int mInstalmentNumber; // Raten-Nr.
    private String[] mAnalysisCodes;
    private boolean mIsDownPayment;
    // discount amount of the down payment [in foreign currency]
    private BigDecimal mDownPaymentDiscountAmount;
    // discount amount of the down payment [in local currency]
    private BigDecimal mDownPaymentBaseDiscountAmount;
    private String mDownPaymentTaxCodeOID;
    private BigDecimal mDownPaymentTaxAmount;
    private BigDecimal mDownPaymentBaseTaxAmount;
    private String mRemainderTaxCodeOID;
    private FinancialYear mFinancialYear;
    private Date mTransactionDate; // Transaktionsdatum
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
    private boolean mIsInputTax; // Inputsteuer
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
    private String mTaxRateOID; // Steuersatz
    private BigDecimal mTaxAmount; // Mwst-Betrag
    private BigDecimal mBaseTaxAmount; // Mwst-Betrag Basis
    private BigDecimal mNetAmount; // Nettobetrag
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
    private DunningGrade mDunningGrade;
    private Date mLastDunningDate;
    private BigDecimal mDownPaymentAmount;
    private BigDecimal mDownPaymentBaseAmount;
    private CustSupAddress mDunningAddress;
    private Representative mRepresentative;
    private Date mFactoringESDate;
    private Date mAbsTransferDate;
    private ReminderStatus mReminderStatus;
    private boolean mInProcessing;
    private AccountCleanupSession mAccountCleanupSession;
    private boolean mIsReturnPayment;
    private OpenItem mOriginalOpenItem;

    /**
     * This copies every field from the data object with plain assignment. It uses no setters, so
     * none of the null, allocation or processed checks run, and nothing is protocolled.
     * mIsAllocated_old is taken from the same isAllocated() value as mIsAllocated, so right after
     * this call both hold the same state.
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
     * This getter always forces the object to be loaded before returning the company.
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
        // The load is triggered only when no entry is linked yet. An entry set through
        // setPersonalAccountEntry before loading is returned as is, without loading the rest of
        // the object.
        if (mPersonalAccountEntry == null) {
            requireLoaded();
        }
        return mPersonalAccountEntry;
    }

    /**
     * Verknüpfe das OpenItem mit einem PersonalAccountEntry Objekt
     */
    public void setPersonalAccountEntry(PersonalAccountEntry aPersonalAccountEntry) {
        // This assignment is not protocolled. Setting the entry also stops getPersonalAccountEntry
        // from triggering a load.
        mPersonalAccountEntry = aPersonalAccountEntry;
    }

    public void setExcludeFromCentralizedPayment(boolean aFlag) {
        mExcludeFromCentralizedPayment = aFlag;
    }

    /**
     * It forces a load before reading. The matching setter does not protocol its change.
     */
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
        // The null and processed checks below apply only to down payment requests. For every other
        // open item type, any value, including null, is accepted and protocolled without checks.
        if ( getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST ) {
            if ( aFinancialYear == null ) {
                throw TransactionExceptionMapper.makeFinancialYearMissingDomainException();
            }

            // A new item skips the processed check entirely. A persisted one runs it only when the
            // year really changes, using objectChanged, so re-setting the same year is always
            // allowed.
            if (!isNew()) {
                if (PersistentObjectUtils.objectChanged(getFinancialYear_2(), aFinancialYear)) {
                    checkIfProcessedForUpdate();
                }
            }
        }
        // Every setter protocols the old and new value before assigning. If the order were
        // swapped, the old value passed to protocol would already be overwritten.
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

        // The same rule applies as for the financial year: only down payment requests require a
        // date and check processing on change. Other types accept null.
        if ( getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST ) {
            if ( aTransactionDate == null ) {
                throw TransactionExceptionMapper.makeTransactionDateMissingDomainException();
            }

            if (!isNew()) {
                // DateHelper.equal is used instead of comparing references, so that an equal date
                // passed as a different Date instance does not count as a change and does not
                // trigger the processed check.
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
        setTaxDate(aTaxDate, false);
    }

    public void setTaxDate(Date aTaxDate, boolean aDocCheck) throws BusinessDomainException {
        // All checks are skipped when aDocCheck is false, so any value, including null, is
        // accepted on a new or allocated item alike. The one-argument overload always takes this
        // path.
        if (aDocCheck) {
            if (!isNew()) {
                // Clearing a tax date that was already set is rejected before anything else is
                // checked. Setting a date where none existed, or replacing one date with another,
                // falls through to the allocation checks.
                if (getTaxDate() != null && aTaxDate == null) {
                    throw TransactionExceptionMapper.makeTaxDateMissingDomainException();

                } else {
                    // the allocation checks apply only if the date has actually been changed
                    if (!DateHelper.equal(aTaxDate, getTaxDate())) {
                        if (isAllocated()) {
                            // Only in this branch, and only when the item is allocated, can a tax
                            // date change go through: it is rejected only if the item has personal
                            // account adjustments. Every other allocated item rejects any tax date
                            // change.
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
        // The single-argument form always enforces the allocation check. Callers that must change
        // the flag on an allocated item need the two-argument overload with false.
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
        // The allocation check runs only on persisted items whose flag actually flips. Setting the
        // current value again is always accepted, even on an allocated item.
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
        // This lazily copies the account from the entry into the field. The first read therefore
        // caches the entry's account, and later reads return the cached value even if the entry is
        // relinked. An explicit setPersonalAccount overrides it.
        if (mPersonalAccount == null && getPersonalAccountEntry() != null) {
            mPersonalAccount = getPersonalAccountEntry().getPersonalAccount();
        }
        return mPersonalAccount;
    }

    public void setPersonalAccount(PersonalAccount aPersonalAccount) throws BusinessDomainException {
        // A null account is rejected before any other check, so this field can never be cleared
        // through the setter, even on a new item.
        if ( aPersonalAccount == null ) {
            throw TransactionExceptionMapper.makePersonalAccountNotSet();
        }

        // On a persisted item, the processed check runs only when the account actually changes.
        // Setting the same account again goes straight to protocol and assignment.
        if (!isNew()) {
            // mPersonalAccount is read directly here rather than through getPersonalAccount(), so
            // it is not loaded or filled in from the PersonalAccountEntry first. For a persisted
            // item, the comparison runs on whatever the field holds at this moment.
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
        // Unlike most setters here, this one does not protocol, so changes to the contra account
        // leave no protocol entry.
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
}
