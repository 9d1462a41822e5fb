package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluation;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.instalment.Instalment;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryPersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.analysiscode.IAnalysisCodeEntry;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

    private String mReferenceNumber;
    private String mSequenceNumber;
    private String mProcessID;
    private Date mDocumentDate;
    private OpenItemType mOpenItemType;
    private ICurrency mEnteredCurrency;
    private ConversionRate mConversionRate;
    private BigDecimal mOriginalAmount;
    private BigDecimal mBaseOriginalAmount;
    private BigDecimal mOpenAmount;
    private BigDecimal mBaseOpenAmount;
    private BigDecimal mSeccurr1OriginalAmount;
    private BigDecimal mSeccurr2OriginalAmount;
    private BigDecimal mSeccurr3OriginalAmount;
    private BigDecimal mSeccurr4OriginalAmount;
    private DocumentType mDocumentType;
    private Instalment mInstalment;
    private BankStatementPostingSession mBankStatementPostingSession;
    private AdvicePostingSession mAdvicePostingSession;
    private BankStatementData mBankStatementData;
    private DeliveryAddress mDeliveryAddress;
    private String mOcrBData;
    private EsrPayment mEsrPayment;
    private GeneratePaymentSession mGeneratePaymentSession;
    private Date mPaymentSessionExecuteDate;
    private DunningLetterSession mDunningLetterSession;
    private DunningGrade mDunningGradeUsedForCopyOpenItem;
    private DunningGrade mDunningGrade;
    private Date mLastDunningDate;
    private ConversionRate mNewConversionRate;
    private Date mFactoringESDate;
    private Date mAbsTransferDate;

    private ReminderStatus mReminderStatus;

    private CurrencyRevaluation mCurrencyRevaluation;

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

        // Falls back to the document date when no due date is set, e.g. due date null and document
        // date 1 March gives 1 March.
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

        // A null stored status is reported as NONE and cached, so callers never get null.
        if (mReminderStatus == null) {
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
        // The protocol entry records the old status before the field is overwritten, so this call
        // must stay ahead of the assignment.
        protocol("dunningstatus", PersistableEnumUtils.toSQLPropertyValue(mReminderStatus),
                PersistableEnumUtils.toSQLPropertyValue(reminderStatus));
        mReminderStatus = reminderStatus;

        // it is possible that the dunning letter session is not set.
        if (getDunningLetterSession() != null && !mDunningLetterSession.isNew()) {
            OpenItemPersistencyManager.updateDunningStatus(this);

            boolean isSetFirstAnalyseCodeToCustomer = ISoftware.getSetFirstAnalyseCodeToCustomer();

            // With this switch on, the first analysis code of the item follows the disputed state:
            // it is set to the text of the first entry of the first customer open item table, and
            // cleared for any other status.
            if (isSetFirstAnalyseCodeToCustomer) {
                //processing of analysis code table
                AnalysisCodeTable[] analysisCodeTables;
                AnalysisCodeCategory analysisCodeCategory = AnalysisCodeCategoryPersistencyManager.getCategory(
                        getDunningLetterSession().getAccountingCompany(), AnalysisCodeCategoryType.CUSTOMER_OPEN_ITEMS);
                analysisCodeTables = analysisCodeCategory.getAnalysisCodeTables();

                // If the category has no tables, or its first table has no entries, the analysis
                // codes are left as they are.
                if (analysisCodeTables != null && analysisCodeTables.length > 0) {
                    IAnalysisCodeEntry[] analysisCodeEntries = analysisCodeTables[0].getCodes();

                    if (analysisCodeEntries != null && analysisCodeEntries.length > 0) {
                        String[] analysisCodesOfCustomer = getAnalysisCodes();

                        //set or reset the first analysis code of the customer
                        if (analysisCodesOfCustomer != null && analysisCodesOfCustomer.length > 0) {
                            // This compares against the status just assigned, not the previous
                            // one.
                            if (mReminderStatus == ReminderStatus.DISPUTED_OPEN_ITEM) {
                                analysisCodesOfCustomer[0] = analysisCodeEntries[0].getText();
                            } else {
                                analysisCodesOfCustomer[0] = "";
                            }
                        }

                        setAnalysisCodes(analysisCodesOfCustomer);
                        // The first code is also written straight to storage, like the dunning
                        // status above, rather than waiting for the normal save.
                        OpenItemPersistencyManager.updateAnalyseCode0(this, analysisCodesOfCustomer[0]);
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

        // Unlike the getter, this setter does not require the item to be loaded.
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

        // Without a dunning letter session, grade and date can be changed freely and each change
        // is protocolled.
        if (getDunningLetterSession() == null) {
            setLastDunningDate(lastDunningDate);
            setDunningGrade(dunningGrade);
        } else {
            // With a session, the call may only repeat the values already stored. Any difference
            // in grade or date throws, and nothing is assigned or protocolled.
            if (PersistentObjectUtils.objectChanged(getDunningGrade(), dunningGrade)) {
                throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseDunningSessionDomainException();
            }
            // A null date matches only a stored null date, and a non-null date matches only an
            // equal stored date.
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

        // The esr payment protocols itself, taking the new value before the old one.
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

        // Equal after trimming counts as unchanged, so a change in surrounding blanks alone skips
        // the processed check.
        if (!isNew()) {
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

        // Unlike the other setters, a changed sequence number is blocked only while the personal
        // account is being reposted, not because the item was processed.
        if (!isNew()) {
            if (!StringMapper.equalWithTrim(getSequenceNumber(), sequenceNumber)) {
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

        // A down payment request needs a process id. A null string is rejected even on a new item,
        // before any of the checks for persisted items.
        if (this.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST && StringMapper.isNullString(processId)) {
            // for down payment requests a process id is needed
            throw OpenItemExceptionMapper.makeProcessidMissingDomainException();
        }

        if (!isNew()) {
            // Values that are equal after trimming count as unchanged, so the allocation checks
            // below are skipped for them.
            if (!StringMapper.equalWithTrim(getProcessID(), processId)) {
                // A final invoice assignment is checked before allocation, so it decides which
                // exception is thrown when both apply.
                if (getAssignedToFinalInvoice()) {
                    // if down payment request has been assigned to a final invoice, you must not change its process id
                    throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
                }
                // The message depends on whether this item is the allocated down payment request
                // itself or only belongs to one.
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

        // For down payment requests the transaction date and financial year follow the document
        // date. The year is looked up in the accounting company of the personal account, and the
        // call throws if the date is null or no year covers it.
        if (setTransactionDate && (this.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST)) {
            if (documentDate == null) {
                throw OpenItemExceptionMapper.makeDocumentDateMissingDomainException();
            }

            FinancialYear fy = this.getPersonalAccount().getAccountingCompany().getFinancialYear(documentDate);
            if (fy == null) {
                throw OpenItemExceptionMapper.makeNoFinancialYearForDocumentDateDomainException();
            }

            // These two are set before the processed check below runs.
            this.setTransactionDate(documentDate);
            this.setFinancialYear(fy);
        }

        // For a persisted item, only a real change of date requires the item to be unprocessed.
        // Setting the same date again is always allowed.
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
            // Compared with equals on the current value, so a change of currency on a persisted
            // item requires it to be unprocessed.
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

        // Null, zero and negative rates are all rejected, so a stored rate is always positive.
        // Unlike the other setters, this one writes no protocol entry.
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
        // The new rate is used only while the item reports that it has one. Otherwise the regular
        // conversion rate is returned, so callers never see a stale new rate.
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

        // The type is set before the debit flag, so a failed type check leaves the debit flag
        // unchanged.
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

        // A null type is treated as a programming error, not as a business error.
        if (openItemType == null) {
            throw ExceptionMapper.makeApplicationException("OpenItem.setOpenItemType: open item type is null");
        }

        // Only a real change of type on a persisted item requires the processed check.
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

        // True only when a personal account entry exists and its transaction is a cheque deposit
        // transaction.
        return (getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isChequeDepositTransaction());
    }

    /**
     * Checks amount
     *
     * @param amount The amount
     * @throws BusinessDomainException
     */
    private void checkAmount(BigDecimal amount) throws BusinessDomainException {

        // Null and zero pass; only amounts below zero are rejected. The reference number is
        // included in the message.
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

        this.checkAmount(originalAmount);

        // A down payment request must have a non-zero original amount. Other item types accept
        // zero or null here.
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

        // Every amount is validated, and the processed check runs, before any field is assigned. A
        // failing call therefore leaves the base and all four secondary amounts as they were.
        this.checkAmount(baseOriginalAmount);

        BigDecimal seccurr1OriginalAmount = null;
        BigDecimal seccurr2OriginalAmount = null;
        BigDecimal seccurr3OriginalAmount = null;
        BigDecimal seccurr4OriginalAmount = null;
        // Passing null for the secondary amounts clears all four stored secondary original
        // amounts.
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
            // A change in any one of the five amounts is enough to require the processed check.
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

        // Null is stored as zero, so the open amount is never null after this setter.
        if (openAmount == null) {
            openAmount = BigDecimal.ZERO;
        }

        // Negative open amounts are rejected only for remainder items. Other items may carry a
        // negative open amount.
        if (this.getIsRemainder()) {
            this.checkAmount(openAmount);
        }

        // A change counts by numeric value, so 10.0 and 10.00 are equal here. The first assignment
        // on a loaded item, when the field is still null, is never blocked.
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

        // Delegates with the flag set to true.
        this.setBaseOpenAmount(baseOpenAmount, seccurrOpenAmounts, true);
    }

}
