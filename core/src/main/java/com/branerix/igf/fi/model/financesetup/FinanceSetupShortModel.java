package com.branerix.igf.fi.model.financesetup;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import java.time.LocalDate;
import com.branerix.igf.ca.model.currency.ConversionTableModel;

public class FinanceSetupShortModel {

	private Object mOtherCurrencies;

	private ConversionTableModel mRatesForPurchaseInvoices;

	private LocalDate mDocumentDateTo;

	private LocalDate mDocumentDateFrom;

	private LocalDate mTransactionDateTo;

	private LocalDate mTransactionDateFrom;

	private ConversionTableModel mIntercompanyRatesTable;

	private ConversionTableModel mTaxOfficeRatesTable;

	private ConversionTableModel mRatesForGLTransactions;

	private ConversionTableModel mRatesForSalesInvoices;

	private ConversionTableModel mRatesForBankTransactions;

	private ConversionTableModel mCurrencyExchangeTable;

	private CurrencyModel mBaseCurrency;

	private Object mInvoicesPostedWithoutVerificationInPIR;

	private Object mCostingForConstructionWorkSuppliers;

	private Object mCostingForConstructionWorkCustomers;

	private Object mDeMinimisLimit;

	private Optional<Integer> mDaysToleranceForOverdueSuppliers;

	private Optional<Integer> mDaysToleranceForOverdueCustomer;

	private Object mCreateSepaMultiCollector;

	private Object mACEntryInGLAccountSplit;

	private Object mFinalInvoiceWithDPR;

	private Object mReturnPaymentWithOpenItemHistory;

	private Object mPerfidiaPath;

	private Object mOutputTypeESL;

	private Object mclosingTransactions;

	private Object mPreDiscountForAssetAccounting;

	private Object mCreateGLItemForBankAndDirectDebit;

	private Object mCreateGLItemForBACS;

	private boolean mMandatoryReferenceNumber;

	private Object mBankReconciliation;

	private Object mTaxCodeInvoiceCreditnote;

	private Object mWithoutCostCentre;

	private Object mSortTaxRegister;

	private Object mBaseDateForConsideration;

	private Object mCancellationAllocatedDocuments;

	private Object mMandatoryTermOfPayment;

	private boolean mMandatorySequenceNumber;

	private Object mActionTypePurchase;

	private Object mReallocationOfReferenceNumberPurchase;

	private Object mActionTypeSales;

	private Object mReallocationOfReferenceNumberSales;

	private Object mDocumentTypeRequiredForIntercompanyTransaction;

	private Object mDocumentTypeMandatoryForPostings;

	private BigDecimal mDisplayExchangeRate;

	private Object mRemoveShipmentBlock;

	private BigDecimal mSpeculativeInterestRate;

	private ToleranceModel mDiscountTolerance;

	private ToleranceModel mTaxTolerance;

	private ToleranceModel mCurrencyTolerance;

	private Object mJournalize;

	private ObjectIdentifierModel mIdent;

	public void setOtherCurrencies(Object value) {
		mOtherCurrencies = value;
	}

	public void setIdent(ObjectIdentifierModel arg0) {
		mIdent = arg0;
	}

	public void setJournalize(Object arg0) {
		mJournalize = arg0;
	}

	public void setCurrencyTolerance(ToleranceModel arg0) {
		mCurrencyTolerance = arg0;
	}

	public void setTaxTolerance(ToleranceModel arg0) {
		mTaxTolerance = arg0;
	}

	public void setDiscountTolerance(ToleranceModel arg0) {
		mDiscountTolerance = arg0;
	}

	public void setSpeculativeInterestRate(BigDecimal arg0) {
		mSpeculativeInterestRate = arg0;
	}

	public void setRemoveShipmentBlock(Object arg0) {
		mRemoveShipmentBlock = arg0;
	}

	public void setDisplayExchangeRate(BigDecimal arg0) {
		mDisplayExchangeRate = arg0;
	}

	public void setDocumentTypeMandatoryForPostings(Object arg0) {
		mDocumentTypeMandatoryForPostings = arg0;
	}

	public void setDocumentTypeRequiredForIntercompanyTransaction(Object arg0) {
		mDocumentTypeRequiredForIntercompanyTransaction = arg0;
	}

	public void setReallocationOfReferenceNumberSales(Object arg0) {
		mReallocationOfReferenceNumberSales = arg0;
	}

	public void setActionTypeSales(Object arg0) {
		mActionTypeSales = arg0;
	}

	public void setReallocationOfReferenceNumberPurchase(Object arg0) {
		mReallocationOfReferenceNumberPurchase = arg0;
	}

	public void setActionTypePurchase(Object arg0) {
		mActionTypePurchase = arg0;
	}

	public boolean isMandatorySequenceNumber() {
		return mMandatorySequenceNumber;
	}

	public void setMandatorySequenceNumber(boolean value) {
		mMandatorySequenceNumber = value;
	}

	public void setMandatoryTermOfPayment(Object arg0) {
		mMandatoryTermOfPayment = arg0;
	}

	public void setCancellationAllocatedDocuments(Object arg0) {
		mCancellationAllocatedDocuments = arg0;
	}

	public void setBaseDateForConsideration(Object arg0) {
		mBaseDateForConsideration = arg0;
	}

	public void setSortTaxRegister(Object arg0) {
		mSortTaxRegister = arg0;
	}

	public void setWithoutCostCentre(Object arg0) {
		mWithoutCostCentre = arg0;
	}

	public void setTaxCodeInvoiceCreditnote(Object arg0) {
		mTaxCodeInvoiceCreditnote = arg0;
	}

	public void setBankReconciliation(Object arg0) {
		mBankReconciliation = arg0;
	}

	public boolean isMandatoryReferenceNumber() {
		return mMandatoryReferenceNumber;
	}

	public void setMandatoryReferenceNumber(boolean value) {
		mMandatoryReferenceNumber = value;
	}

	public void setCreateGLItemForBACS(Object arg0) {
		mCreateGLItemForBACS = arg0;
	}

	public void setCreateGLItemForBankAndDirectDebit(Object arg0) {
		mCreateGLItemForBankAndDirectDebit = arg0;
	}

	public void setPreDiscountForAssetAccounting(Object arg0) {
		mPreDiscountForAssetAccounting = arg0;
	}

	public void setclosingTransactions(Object arg0) {
		mclosingTransactions = arg0;
	}

	public void setOutputTypeESL(Object arg0) {
		mOutputTypeESL = arg0;
	}

	public void setPerfidiaPath(Object arg0) {
		mPerfidiaPath = arg0;
	}

	public void setReturnPaymentWithOpenItemHistory(Object arg0) {
		mReturnPaymentWithOpenItemHistory = arg0;
	}

	public void setFinalInvoiceWithDPR(Object arg0) {
		mFinalInvoiceWithDPR = arg0;
	}

	public void setACEntryInGLAccountSplit(Object arg0) {
		mACEntryInGLAccountSplit = arg0;
	}

	public void setCreateSepaMultiCollector(Object arg0) {
		mCreateSepaMultiCollector = arg0;
	}

	public void setDaysToleranceForOverdueCustomer(Optional<Integer> arg0) {
		mDaysToleranceForOverdueCustomer = arg0;
	}

	public void setDaysToleranceForOverdueSuppliers(Optional<Integer> arg0) {
		mDaysToleranceForOverdueSuppliers = arg0;
	}

	public void setDeMinimisLimit(Object arg0) {
		mDeMinimisLimit = arg0;
	}

	public void setCostingForConstructionWorkCustomers(Object arg0) {
		mCostingForConstructionWorkCustomers = arg0;
	}

	public void setCostingForConstructionWorkSuppliers(Object arg0) {
		mCostingForConstructionWorkSuppliers = arg0;
	}

	public void setInvoicesPostedWithoutVerificationInPIR(Object arg0) {
		mInvoicesPostedWithoutVerificationInPIR = arg0;
	}

	public void setBaseCurrency(CurrencyModel arg0) {
		mBaseCurrency = arg0;
	}

	public ConversionTableModel getCurrencyExchangeTable() {
		return mCurrencyExchangeTable;
	}

	public void setCurrencyExchangeTable(ConversionTableModel value) {
		mCurrencyExchangeTable = value;
	}

	public ConversionTableModel getRatesForBankTransactions() {
		return mRatesForBankTransactions;
	}

	public void setRatesForBankTransactions(ConversionTableModel value) {
		mRatesForBankTransactions = value;
	}

	public ConversionTableModel getRatesForPurchaseInvoices() {
		return mRatesForPurchaseInvoices;
	}

	public void setRatesForPurchaseInvoices(ConversionTableModel value) {
		mRatesForPurchaseInvoices = value;
	}

	public ConversionTableModel getRatesForSalesInvoices() {
		return mRatesForSalesInvoices;
	}

	public void setRatesForSalesInvoices(ConversionTableModel value) {
		mRatesForSalesInvoices = value;
	}

	public ConversionTableModel getRatesForGLTransactions() {
		return mRatesForGLTransactions;
	}

	public void setRatesForGLTransactions(ConversionTableModel value) {
		mRatesForGLTransactions = value;
	}

	public ConversionTableModel getTaxOfficeRatesTable() {
		return mTaxOfficeRatesTable;
	}

	public void setTaxOfficeRatesTable(ConversionTableModel value) {
		mTaxOfficeRatesTable = value;
	}

	public ConversionTableModel getIntercompanyRatesTable() {
		return mIntercompanyRatesTable;
	}

	public void setIntercompanyRatesTable(ConversionTableModel value) {
		mIntercompanyRatesTable = value;
	}

	public LocalDate getTransactionDateFrom() {
		return mTransactionDateFrom;
	}

	public void setTransactionDateFrom(LocalDate value) {
		mTransactionDateFrom = value;
	}

	public LocalDate getTransactionDateTo() {
		return mTransactionDateTo;
	}

	public void setTransactionDateTo(LocalDate value) {
		mTransactionDateTo = value;
	}

	public LocalDate getDocumentDateFrom() {
		return mDocumentDateFrom;
	}

	public void setDocumentDateFrom(LocalDate value) {
		mDocumentDateFrom = value;
	}

	public LocalDate getDocumentDateTo() {
		return mDocumentDateTo;
	}

	public void setDocumentDateTo(LocalDate value) {
		mDocumentDateTo = value;
	}
}
