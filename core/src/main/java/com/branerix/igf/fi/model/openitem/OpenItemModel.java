/*
 * Carries the full data of one open item: identity, type, document numbers and dates, amounts in
 * original and base currency, conversion rate, tax data, status, reminder and dunning details,
 * down-payment and correction flags. It is a plain bean of getters and setters; no method computes
 * or validates a value, and fields are set one by one with no required order. Unlike the filter
 * models, none of its Optional fields has an initializer, so each reads null until set. Nested
 * models such as OpenItemTaxModel, OpenItemCurrentStatusModel and GuideTaxSplitModel are held by
 * reference.
 */
package com.branerix.igf.fi.model.openitem;

import com.branerix.igf.fi.model.bankaccount.BankAccountShortModel;
import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import java.util.List;
import java.time.LocalDate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.accounting.domain.openitem.OpenItemProcessingProgramType;
import java.util.Optional;

public class OpenItemModel {

	/**
	 * Identifies the open item itself; null on a new instance.
	 */
	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Holds a DunningGroupShortModel in an Optional; null, not empty, until setDunningLevel runs.
	 */
	private java.util.Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> mDunningLevel;

	/**
	 * A mutable java.util.Date whose getter and setter pass the same instance, so changing the
	 * returned Date changes this model too; every other date here is a LocalDate.
	 */
	private Date mWithholdCollectionOrPaymentUntil;

	/**
	 * Guide taxes are a list of GuideTaxSplitModel splits beside the single mTax below; the two
	 * are not reconciled here, and the list is shared with whoever set it, so edits to it show in
	 * this model.
	 */
	private Optional<List<GuideTaxSplitModel>> mGuideTaxes;

	/**
	 * Amounts in further currencies, one CurrencyAmountModel each; the list is kept by reference,
	 * not copied.
	 */
	private Optional<List<com.branerix.igf.ca.model.currency.CurrencyAmountModel>> mParallelCurrencyAmounts;

	private Optional<OpenItemCurrentStatusModel> mCurrentStatus;

	private Optional<OpenItemTaxModel> mTax;

	/**
	 * Cost unit is stored both as code and as oid; the setters do not keep them in step, so a
	 * change to one leaves the other as it was.
	 */
	private java.util.Optional<String> mCostUnitCode;

	private Optional<String> mCostUnitOid;

	/**
	 * Set independently of mCorrectionDocument; a true flag does not require a reference number
	 * here, nor the reverse.
	 */
	private java.util.Optional<String> mCorrectionReferenceNumber;

	private boolean mCorrectionDocument;

	private java.util.Optional<java.time.LocalDate> mExecutionDate;

	/**
	 * Primitive flags such as this one, mDebit, mCanceled, mInterestOI and the down-payment flags
	 * read false on a new instance.
	 */
	private boolean mInputTax;

	/**
	 * Enum-typed like mStatusPIR, mType and mReminderStatus, so null until its setter runs.
	 */
	private OpenItemProcessingProgramType mProcessingIn;

	private boolean mDownPaymentFinalInvoice;

	private boolean mDownPayment;

	private java.util.Optional<String> mAllocationNumber;

	private java.util.Optional<String> mDocumentTypeCode;

	/**
	 * Held apart from the mDownPayment flag; nothing here requires it to be present only for down
	 * payments.
	 */
	private java.util.Optional<BigDecimal> mDownPaymentDiscountAmount;

	private Optional<BankAccountShortModel> mBankAccount;

	/**
	 * The four amounts pair total and open amount in original currency (OC) and base currency
	 * (BC). None is derived here: with amountOC 100 and conversionRate 2, amountBC stays whatever
	 * setAmountBC stored, and no check keeps the open amount at or below the total.
	 */
	private BigDecimal mOpenAmountBC;

	private BigDecimal mAmountBC;

	private BigDecimal mOpenAmountOC;

	private BigDecimal mAmountOC;

	/**
	 * Primitive, so a new item reads false, i.e. not debit, until setDebit(true).
	 */
	private boolean mDebit;

	private com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus mStatusPIR;

	/**
	 * Stored alongside mOriginalCurrency and mBaseCurrency but never applied to the amounts inside
	 * this class.
	 */
	private BigDecimal mConversionRate;

	private CurrencyModel mOriginalCurrency;

	private com.dravodor.accounting.domain.openitem.OpenItemType mType;

	private CurrencyModel mBaseCurrency;

	/**
	 * The financial year is kept as both code and oid, set by separate setters with no
	 * cross-check.
	 */
	private java.util.Optional<String> mFinancialYearCode;

	private Optional<String> mFinancialYearOid;

	/**
	 * Order, sequence and reference numbers are separate Optional strings; an item may have any
	 * mix of them.
	 */
	private java.util.Optional<String> mOrderNumber;

	private java.util.Optional<String> mSequenceNumber;

	private java.util.Optional<String> mReferenceNumber;

	/**
	 * Document date, transaction date and tax point are separate Optionals, so each can be absent
	 * on its own; no order between them is enforced.
	 */
	private Optional<LocalDate> mDocumentDate;

	private java.util.Optional<java.time.LocalDate> mTransactionDate;

	private java.util.Optional<java.time.LocalDate> mTaxPoint;

	private boolean mCanceled;

	private boolean mInterestOI;

	/**
	 * Reminder status, last reminder flow date and delinquency group oid are stored independently
	 * of the dunning level.
	 */
	private com.dravodor.accounting.domain.openitem.ReminderStatus mReminderStatus;

	private java.util.Optional<java.time.LocalDate> mLastReminderFlowOn;

	private Optional<String> mDelinquencyGroupOid;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public java.util.Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> getDunningLevel() {
		return mDunningLevel;
	}

	public void setDunningLevel(java.util.Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> value) {
		mDunningLevel = value;
	}

	public Optional<String> getDelinquencyGroupOid() {
		return mDelinquencyGroupOid;
	}

	public java.util.Optional<java.time.LocalDate> getLastReminderFlowOn() {
		return mLastReminderFlowOn;
	}

	public com.dravodor.accounting.domain.openitem.ReminderStatus getReminderStatus() {
		return mReminderStatus;
	}

	public boolean isInterestOI() {
		return mInterestOI;
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	public java.util.Optional<java.time.LocalDate> getTaxPoint() {
		return mTaxPoint;
	}

	public java.util.Optional<java.time.LocalDate> getTransactionDate() {
		return mTransactionDate;
	}

	public Optional<LocalDate> getDocumentDate() {
		return mDocumentDate;
	}

	public java.util.Optional<String> getReferenceNumber() {
		return mReferenceNumber;
	}

	public java.util.Optional<String> getSequenceNumber() {
		return mSequenceNumber;
	}

	public java.util.Optional<String> getOrderNumber() {
		return mOrderNumber;
	}

	public Optional<String> getFinancialYearOid() {
		return mFinancialYearOid;
	}

	public java.util.Optional<String> getFinancialYearCode() {
		return mFinancialYearCode;
	}

	public CurrencyModel getBaseCurrency() {
		return mBaseCurrency;
	}

	public com.dravodor.accounting.domain.openitem.OpenItemType getType() {
		return mType;
	}

	public CurrencyModel getOriginalCurrency() {
		return mOriginalCurrency;
	}

	public BigDecimal getConversionRate() {
		return mConversionRate;
	}

	public com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus getStatusPIR() {
		return mStatusPIR;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public BigDecimal getAmountOC() {
		return mAmountOC;
	}

	public BigDecimal getOpenAmountOC() {
		return mOpenAmountOC;
	}

	public BigDecimal getAmountBC() {
		return mAmountBC;
	}

	public BigDecimal getOpenAmountBC() {
		return mOpenAmountBC;
	}

	public Optional<BankAccountShortModel> getBankAccount() {
		return mBankAccount;
	}

	public java.util.Optional<BigDecimal> getDownPaymentDiscountAmount() {
		return mDownPaymentDiscountAmount;
	}

	public java.util.Optional<String> getDocumentTypeCode() {
		return mDocumentTypeCode;
	}

	public java.util.Optional<String> getAllocationNumber() {
		return mAllocationNumber;
	}

	public boolean isDownPayment() {
		return mDownPayment;
	}

	public boolean isDownPaymentFinalInvoice() {
		return mDownPaymentFinalInvoice;
	}

	public OpenItemProcessingProgramType getProcessingIn() {
		return mProcessingIn;
	}

	public boolean isInputTax() {
		return mInputTax;
	}

	public java.util.Optional<java.time.LocalDate> getExecutionDate() {
		return mExecutionDate;
	}

	public boolean isCorrectionDocument() {
		return mCorrectionDocument;
	}

	public java.util.Optional<String> getCorrectionReferenceNumber() {
		return mCorrectionReferenceNumber;
	}

	public Date getWithholdCollectionOrPaymentUntil() {
		return mWithholdCollectionOrPaymentUntil;
	}

	public void setWithholdCollectionOrPaymentUntil(Date value) {
		mWithholdCollectionOrPaymentUntil = value;
	}

	public Optional<String> getCostUnitOid() {
		return mCostUnitOid;
	}

	public java.util.Optional<String> getCostUnitCode() {
		return mCostUnitCode;
	}

	/**
	 * Returns the same OpenItemTaxModel the caller set, so changes through either reference show
	 * in both.
	 */
	public Optional<OpenItemTaxModel> getTax() {
		return mTax;
	}

	public Optional<OpenItemCurrentStatusModel> getCurrentStatus() {
		return mCurrentStatus;
	}

	public Optional<List<com.branerix.igf.ca.model.currency.CurrencyAmountModel>> getParallelCurrencyAmounts() {
		return mParallelCurrencyAmounts;
	}

	public Optional<List<GuideTaxSplitModel>> getGuideTaxes() {
		return mGuideTaxes;
	}

	public void setProcessingIn(OpenItemProcessingProgramType processingIn) {
		mProcessingIn = processingIn;
	}

	public void setInterestOI(boolean interestOI) {
		mInterestOI = interestOI;
	}

	public void setCanceled(boolean canceled) {
		mCanceled = canceled;
	}

	public void setDebit(boolean debit) {
		mDebit = debit;
	}

	public void setDownPayment(boolean downPayment) {
		mDownPayment = downPayment;
	}

	public void setDownPaymentFinalInvoice(boolean downPaymentFinalInvoice) {
		mDownPaymentFinalInvoice = downPaymentFinalInvoice;
	}

	public void setInputTax(boolean inputTax) {
		mInputTax = inputTax;
	}

	public void setCorrectionDocument(boolean correctionDocument) {
		mCorrectionDocument = correctionDocument;
	}

	/**
	 * Stores the Optional as given; passing null keeps the getter returning null, while
	 * Optional.empty() makes getBankAccount().isPresent() false without a null check.
	 */
	public void setBankAccount(Optional<BankAccountShortModel> bankAccount) {
		mBankAccount = bankAccount;
	}

	public void setTax(Optional<OpenItemTaxModel> tax) {
		mTax = tax;
	}

	public void setCurrentStatus(Optional<OpenItemCurrentStatusModel> currentStatus) {
		mCurrentStatus = currentStatus;
	}

	public void setDelinquencyGroupOid(Optional<String> delinquencyGroupOid) {
		mDelinquencyGroupOid = delinquencyGroupOid;
	}

	public void setLastReminderFlowOn(java.util.Optional<java.time.LocalDate> lastReminderFlowOn) {
		mLastReminderFlowOn = lastReminderFlowOn;
	}

	public void setReminderStatus(com.dravodor.accounting.domain.openitem.ReminderStatus reminderStatus) {
		mReminderStatus = reminderStatus;
	}

	public void setTaxPoint(java.util.Optional<java.time.LocalDate> taxPoint) {
		mTaxPoint = taxPoint;
	}

	public void setTransactionDate(java.util.Optional<java.time.LocalDate> transactionDate) {
		mTransactionDate = transactionDate;
	}

	public void setDocumentDate(Optional<LocalDate> documentDate) {
		mDocumentDate = documentDate;
	}

	public void setReferenceNumber(java.util.Optional<String> referenceNumber) {
		mReferenceNumber = referenceNumber;
	}

	public void setSequenceNumber(java.util.Optional<String> sequenceNumber) {
		mSequenceNumber = sequenceNumber;
	}

	public void setOrderNumber(java.util.Optional<String> orderNumber) {
		mOrderNumber = orderNumber;
	}

	public void setFinancialYearOid(Optional<String> financialYearOid) {
		mFinancialYearOid = financialYearOid;
	}

	public void setFinancialYearCode(java.util.Optional<String> financialYearCode) {
		mFinancialYearCode = financialYearCode;
	}

	public void setBaseCurrency(CurrencyModel baseCurrency) {
		mBaseCurrency = baseCurrency;
	}

	/**
	 * Any OpenItemType value is accepted, null included.
	 */
	public void setType(com.dravodor.accounting.domain.openitem.OpenItemType type) {
		mType = type;
	}

	public void setOriginalCurrency(CurrencyModel originalCurrency) {
		mOriginalCurrency = originalCurrency;
	}

	public void setConversionRate(BigDecimal conversionRate) {
		mConversionRate = conversionRate;
	}

	public void setStatusPIR(com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus statusPIR) {
		mStatusPIR = statusPIR;
	}

	/**
	 * Setting amountOC touches no other field; openAmountOC and the BC amounts keep their values.
	 */
	public void setAmountOC(BigDecimal amountOC) {
		mAmountOC = amountOC;
	}

	public void setOpenAmountOC(BigDecimal openAmountOC) {
		mOpenAmountOC = openAmountOC;
	}

	public void setAmountBC(BigDecimal amountBC) {
		mAmountBC = amountBC;
	}

	public void setOpenAmountBC(BigDecimal openAmountBC) {
		mOpenAmountBC = openAmountBC;
	}

	public void setDownPaymentDiscountAmount(java.util.Optional<BigDecimal> downPaymentDiscountAmount) {
		mDownPaymentDiscountAmount = downPaymentDiscountAmount;
	}

	public void setDocumentTypeCode(java.util.Optional<String> documentTypeCode) {
		mDocumentTypeCode = documentTypeCode;
	}

	public void setAllocationNumber(java.util.Optional<String> allocationNumber) {
		mAllocationNumber = allocationNumber;
	}

	public void setExecutionDate(java.util.Optional<java.time.LocalDate> executionDate) {
		mExecutionDate = executionDate;
	}

	public void setCorrectionReferenceNumber(java.util.Optional<String> correctionReferenceNumber) {
		mCorrectionReferenceNumber = correctionReferenceNumber;
	}

	public void setCostUnitOid(Optional<String> costUnitOid) {
		mCostUnitOid = costUnitOid;
	}

	public void setCostUnitCode(java.util.Optional<String> costUnitCode) {
		mCostUnitCode = costUnitCode;
	}

	/**
	 * Keeps the list reference itself, so later changes to the caller's list appear through
	 * getGuideTaxes.
	 */
	public void setGuideTaxes(Optional<List<GuideTaxSplitModel>> guideTaxes) {
		mGuideTaxes = guideTaxes;
	}

	/**
	 * Like setGuideTaxes, stores the list reference, not a copy.
	 */
	public void setParallelCurrencyAmounts(Optional<List<com.branerix.igf.ca.model.currency.CurrencyAmountModel>> parallelCurrencyAmounts) {
		mParallelCurrencyAmounts = parallelCurrencyAmounts;
	}
}
