package com.dravodor.accounting.domain.openitem;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluation;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSession;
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
import com.dravodor.framework.domain.currency.ConversionRateUtils;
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

	private CurrencyRevaluationSession mCurrencyRevaluationSession;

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

	@Override
	public CurrencyRevaluationSession getCurrencyRevaluationSession() {
		requireLoaded();
		return mCurrencyRevaluationSession;
	}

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
	 * Dunning falls back to the document date when no due date is set, so an item without a due
	 * date is treated as due from its document date.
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
	 * A missing status is reported and kept as NONE, so callers never see null from this getter
	 * once the item is loaded.
	 */
	public ReminderStatus getReminderStatus() {
		requireLoaded();
		if (mReminderStatus == null) {
			mReminderStatus = ReminderStatus.NONE;
		}
		return mReminderStatus;
	}

	public void setReminderStatus(ReminderStatus reminderStatus) throws BusinessDomainException {
		requireLoaded();
		protocol("dunningstatus", PersistableEnumUtils.toSQLPropertyValue(mReminderStatus), PersistableEnumUtils.toSQLPropertyValue(reminderStatus));
		mReminderStatus = reminderStatus;
		// The status change is written straight to the database only when the item belongs to a
		// dunning letter session that is already stored; otherwise only the field changes and is
		// saved with the object.
		if ((getDunningLetterSession() != null) && (!mDunningLetterSession.isNew())) {
			OpenItemPersistencyManager.updateDunningStatus(this);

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
							// The first customer analysis code mirrors the disputed flag: a
							// disputed item gets the text of the first entry of the first table of
							// the customer open items category, any other status clears it to an
							// empty string.
							if (mReminderStatus == ReminderStatus.DISPUTED_OPEN_ITEM) {
								analysisCodesOfCustomer[0] = analysisCodeEntries[0].getText();
							} else {
								analysisCodesOfCustomer[0] = "";
							}
						}
						// This runs even when the item has no analysis codes, so with a null array
						// the following index access throws; an empty array fails the same way.
						setAnalysisCodes(analysisCodesOfCustomer);
						OpenItemPersistencyManager.updateAnalyseCode0(this, analysisCodesOfCustomer[0]);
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
	 * Outside a dunning letter session both values are simply stored. Inside one, the grade and
	 * last dunning date are frozen: passing the same values is accepted as a no-op, any difference
	 * throws.
	 */
	public void setDunningData(DunningGrade dunningGrade, Date lastDunningDate) throws BusinessDomainException {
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
	 * On a stored item only a change that differs after trimming triggers the processed check, so
	 * whitespace-only edits pass even on processed items but are still protocolled and stored.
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

	/**
	 * A down payment request always needs a process ID, new or not. On a stored item a changed ID
	 * is refused once the request is assigned to a final invoice or allocated; the allocation
	 * error differs for the request itself and for an item allocated against one.
	 */
	public void setProcessID(String processId) throws BusinessDomainException {
		if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST && StringMapper.isNullString(processId)) {
			throw OpenItemExceptionMapper.makeProcessidMissingDomainException();
		}
		if (!isNew()) {
			if (!StringMapper.equalWithTrim(getProcessID(), processId)) {
				if (getAssignedToFinalInvoice()) {
					throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
				}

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
		setDocumentDate(documentDate, true);
	}

	/**
	 * With setTransactionDate true, a down payment request also takes its transaction date and
	 * financial year from the document date, so the date must be non-null and fall in a financial
	 * year of the personal account's accounting company. Other types only store the document date.
	 */
	public void setDocumentDate(Date documentDate, boolean setTransactionDate) throws BusinessDomainException {
		if (setTransactionDate) {
			if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
				if (documentDate == null) {
					throw OpenItemExceptionMapper.makeDocumentDateMissingDomainException();
				}
				FinancialYear fy = getPersonalAccount().getAccountingCompany().getFinancialYear(documentDate);
				if (fy == null) {
					throw OpenItemExceptionMapper.makeNoFinancialYearForDocumentDateDomainException();
				}

				setTransactionDate(documentDate);
				setFinancialYear(fy);
			}
		}
		// The processed check comes after the transaction date and financial year were set, so a
		// failing check can leave those two updated while the document date is unchanged.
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

	public void setEnteredCurrency(ICurrency currency) throws BusinessDomainException {
		if (!isNew()) {
			// On a stored item the current entered currency must be non-null here, since equals is
			// called on it.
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
	 * The rate must be present, non-zero and positive. Unlike the other setters this change is not
	 * protocolled.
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
	 * Falls back to the booked conversion rate unless a new rate is set and the item reports
	 * having one, so callers always get a usable rate.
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
	 * Type and debit flag are set together; the private type setter rejects null and guards
	 * changes on processed items.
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

	public boolean isCheque() {
		return getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isChequeDepositTransaction();
	}

	/**
	 * Only negative amounts are rejected; null and zero pass here and are checked separately where
	 * they matter, e.g. for down payment requests.
	 */
	private void checkAmount(BigDecimal amount) throws BusinessDomainException {
		if (amount != null && amount.signum() < 0) {
			throw TransactionExceptionMapper.makeAmountNegativeDomainException(StringMapper.toString(getReferenceNumber()));
		}
	}

	public void setOriginalAmount(BigDecimal originalAmount) throws BusinessDomainException {
		checkAmount(originalAmount);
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
	 * All amounts are validated before any field changes, so a negative secondary amount leaves
	 * the item untouched. Passing null for the secondary amounts clears all four, and clearing
	 * counts as a change for the processed check.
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

		// A down payment request needs a non-zero base amount; the secondary currency amounts may
		// still be zero or null.
		if (getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST && BigDecimalMapper.isZeroOrNull(baseOriginalAmount)) {
			throw TransactionExceptionMapper.makeAmountZeroDomainException();
		}
		if (!isNew() && (changedAmount(getBaseOriginalAmount(), baseOriginalAmount) || changedAmount(getSeccurr1OriginalAmount(), seccurr1OriginalAmount)
				|| changedAmount(getSeccurr2OriginalAmount(), seccurr2OriginalAmount) || changedAmount(getSeccurr3OriginalAmount(), seccurr3OriginalAmount) || changedAmount(
				getSeccurr4OriginalAmount(), seccurr4OriginalAmount))) {
			checkIfProcessedForUpdate();
		}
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
	 * Null is stored as zero. Negative open amounts are rejected only for remainder items, so
	 * other items may carry a negative open amount.
	 */
	public void setOpenAmount(BigDecimal openAmount) throws BusinessDomainException {
		if (openAmount == null) {
			openAmount = BigDecimal.ZERO;
		}

		if (isRemainder()) {
			checkAmount(openAmount);
		}
		if (!isNew()) {
			// A changed open amount is refused while an automatic currency revaluation session
			// owns the item; the error names that session code and the reference number, e.g.
			// "CR01/4711". If no open amount was stored yet, any value is accepted.
			if (mOpenAmount != null && mOpenAmount.compareTo(openAmount) != 0) {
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
		// Delegates with true for the third flag, whose meaning lies in the three-argument
		// overload.
		setBaseOpenAmount(baseOpenAmount, seccurrOpenAmounts, true);
	}

}
