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

	private ObjectIdentifierModel mObjectIdentifier;

	private java.util.Optional<com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel> mDunningLevel;

	private Date mWithholdCollectionOrPaymentUntil;

	private Optional<List<GuideTaxSplitModel>> mGuideTaxes;

	private Optional<List<com.branerix.igf.ca.model.currency.CurrencyAmountModel>> mParallelCurrencyAmounts;

	private Optional<OpenItemCurrentStatusModel> mCurrentStatus;

	private Optional<OpenItemTaxModel> mTax;

	private java.util.Optional<String> mCostUnitCode;

	private Optional<String> mCostUnitOid;

	private java.util.Optional<String> mCorrectionReferenceNumber;

	private boolean mCorrectionDocument;

	private java.util.Optional<java.time.LocalDate> mExecutionDate;

	private boolean mInputTax;

	private OpenItemProcessingProgramType mProcessingIn;

	private boolean mDownPaymentFinalInvoice;

	private boolean mDownPayment;

	private java.util.Optional<String> mAllocationNumber;

	private java.util.Optional<String> mDocumentTypeCode;

	private java.util.Optional<BigDecimal> mDownPaymentDiscountAmount;

	private Optional<BankAccountShortModel> mBankAccount;

	private BigDecimal mOpenAmountBC;

	private BigDecimal mAmountBC;

	private BigDecimal mOpenAmountOC;

	private BigDecimal mAmountOC;

	private boolean mDebit;

	private com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus mStatusPIR;

	private BigDecimal mConversionRate;

	private CurrencyModel mOriginalCurrency;

	private com.dravodor.accounting.domain.openitem.OpenItemType mType;

	private CurrencyModel mBaseCurrency;

	private java.util.Optional<String> mFinancialYearCode;

	private Optional<String> mFinancialYearOid;

	private java.util.Optional<String> mOrderNumber;

	private java.util.Optional<String> mSequenceNumber;

	private java.util.Optional<String> mReferenceNumber;

	private Optional<LocalDate> mDocumentDate;

	private java.util.Optional<java.time.LocalDate> mTransactionDate;

	private java.util.Optional<java.time.LocalDate> mTaxPoint;

	private boolean mCanceled;

	private boolean mInterestOI;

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

	public void setProcessingIn(OpenItemProcessingProgramType arg0) {
		mProcessingIn = arg0;
	}

	public void setInterestOI(boolean arg0) {
		mInterestOI = arg0;
	}

	public void setCanceled(boolean arg0) {
		mCanceled = arg0;
	}

	public void setDebit(boolean arg0) {
		mDebit = arg0;
	}

	public void setDownPayment(boolean arg0) {
		mDownPayment = arg0;
	}

	public void setDownPaymentFinalInvoice(boolean arg0) {
		mDownPaymentFinalInvoice = arg0;
	}

	public void setInputTax(boolean arg0) {
		mInputTax = arg0;
	}

	public void setCorrectionDocument(boolean arg0) {
		mCorrectionDocument = arg0;
	}

	public void setBankAccount(Optional<BankAccountShortModel> arg0) {
		mBankAccount = arg0;
	}

	public void setTax(Optional<OpenItemTaxModel> arg0) {
		mTax = arg0;
	}

	public void setCurrentStatus(Optional<OpenItemCurrentStatusModel> arg0) {
		mCurrentStatus = arg0;
	}

	public void setDelinquencyGroupOid(Optional<String> arg0) {
		mDelinquencyGroupOid = arg0;
	}

	public void setLastReminderFlowOn(java.util.Optional<java.time.LocalDate> arg0) {
		mLastReminderFlowOn = arg0;
	}

	public void setReminderStatus(com.dravodor.accounting.domain.openitem.ReminderStatus arg0) {
		mReminderStatus = arg0;
	}

	public void setTaxPoint(java.util.Optional<java.time.LocalDate> arg0) {
		mTaxPoint = arg0;
	}

	public void setTransactionDate(java.util.Optional<java.time.LocalDate> arg0) {
		mTransactionDate = arg0;
	}

	public void setDocumentDate(Optional<LocalDate> arg0) {
		mDocumentDate = arg0;
	}

	public void setReferenceNumber(java.util.Optional<String> arg0) {
		mReferenceNumber = arg0;
	}

	public void setSequenceNumber(java.util.Optional<String> arg0) {
		mSequenceNumber = arg0;
	}

	public void setOrderNumber(java.util.Optional<String> arg0) {
		mOrderNumber = arg0;
	}

	public void setFinancialYearOid(Optional<String> arg0) {
		mFinancialYearOid = arg0;
	}

	public void setFinancialYearCode(java.util.Optional<String> arg0) {
		mFinancialYearCode = arg0;
	}

	public void setBaseCurrency(CurrencyModel arg0) {
		mBaseCurrency = arg0;
	}

	public void setType(com.dravodor.accounting.domain.openitem.OpenItemType arg0) {
		mType = arg0;
	}

	public void setOriginalCurrency(CurrencyModel arg0) {
		mOriginalCurrency = arg0;
	}

	public void setConversionRate(BigDecimal arg0) {
		mConversionRate = arg0;
	}

	public void setStatusPIR(com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus arg0) {
		mStatusPIR = arg0;
	}

	public void setAmountOC(BigDecimal arg0) {
		mAmountOC = arg0;
	}

	public void setOpenAmountOC(BigDecimal arg0) {
		mOpenAmountOC = arg0;
	}

	public void setAmountBC(BigDecimal arg0) {
		mAmountBC = arg0;
	}

	public void setOpenAmountBC(BigDecimal arg0) {
		mOpenAmountBC = arg0;
	}

	public void setDownPaymentDiscountAmount(java.util.Optional<BigDecimal> arg0) {
		mDownPaymentDiscountAmount = arg0;
	}

	public void setDocumentTypeCode(java.util.Optional<String> arg0) {
		mDocumentTypeCode = arg0;
	}

	public void setAllocationNumber(java.util.Optional<String> arg0) {
		mAllocationNumber = arg0;
	}

	public void setExecutionDate(java.util.Optional<java.time.LocalDate> arg0) {
		mExecutionDate = arg0;
	}

	public void setCorrectionReferenceNumber(java.util.Optional<String> arg0) {
		mCorrectionReferenceNumber = arg0;
	}

	public void setCostUnitOid(Optional<String> arg0) {
		mCostUnitOid = arg0;
	}

	public void setCostUnitCode(java.util.Optional<String> arg0) {
		mCostUnitCode = arg0;
	}

	public void setGuideTaxes(Optional<List<GuideTaxSplitModel>> arg0) {
		mGuideTaxes = arg0;
	}

	public void setParallelCurrencyAmounts(Optional<List<com.branerix.igf.ca.model.currency.CurrencyAmountModel>> arg0) {
		mParallelCurrencyAmounts = arg0;
	}
}
