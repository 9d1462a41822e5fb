/*
 * Holds the common part of a finance setup: typed conversion tables per transaction kind,
 * transaction and document date ranges, an identifier and two mandatory-number flags, all behind
 * plain setters and mostly getters. Most other settings are kept as Object fields that only have
 * setters, and nothing in this class reads them. FinanceSetupModel extends this class and
 * redeclares many of these fields with concrete types. Where its setter has the same parameter
 * type it overrides the one here; where the type differs it only overloads it, so the argument's
 * static type decides which field a call writes.
 */
package com.branerix.igf.fi.model.financesetup;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import java.time.LocalDate;
import com.branerix.igf.ca.model.currency.ConversionTableModel;

public class FinanceSetupShortModel {

	/**
	 * Set only through setOtherCurrencies(Object). On a FinanceSetupModel a List argument binds to
	 * the subclass's List overload, so it reaches this field only when the argument is typed as
	 * Object.
	 */
	private Object mOtherCurrencies;

	/**
	 * The conversion tables and date ranges below have no counterpart in FinanceSetupModel, so on
	 * both classes these are the fields their getters and setters use; each is null until set.
	 */
	private ConversionTableModel mRatesForPurchaseInvoices;

	/**
	 * Each bound is stored as given; nothing here relates a From date to its To date or requires
	 * both to be set.
	 */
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

	/**
	 * FinanceSetupModel declares its own mBaseCurrency and overrides setBaseCurrency, so on such
	 * an instance calls store into the subclass field and this one is not written; this class has
	 * no getter for it.
	 */
	private CurrencyModel mBaseCurrency;

	private Object mInvoicesPostedWithoutVerificationInPIR;

	private Object mCostingForConstructionWorkSuppliers;

	private Object mCostingForConstructionWorkCustomers;

	private Object mDeMinimisLimit;

	/**
	 * The day tolerances are typed the same in FinanceSetupModel, so its setters override these
	 * and leave these fields unwritten on subclass instances.
	 */
	private Optional<Integer> mDaysToleranceForOverdueSuppliers;

	private Optional<Integer> mDaysToleranceForOverdueCustomer;

	private Object mCreateSepaMultiCollector;

	private Object mACEntryInGLAccountSplit;

	private Object mFinalInvoiceWithDPR;

	private Object mReturnPaymentWithOpenItemHistory;

	private Object mPerfidiaPath;

	private Object mOutputTypeESL;

	/**
	 * The field and its setter are spelled with a lower-case c, unlike FinanceSetupModel's
	 * mClosingTransactions and setClosingTransactions, so the two are unrelated members rather
	 * than an overload pair.
	 */
	private Object mclosingTransactions;

	private Object mPreDiscountForAssetAccounting;

	private Object mCreateGLItemForBankAndDirectDebit;

	private Object mCreateGLItemForBACS;

	/**
	 * Typed boolean with a getter here and not redeclared in FinanceSetupModel, so subclass
	 * instances inherit this flag unchanged; the same holds for mMandatorySequenceNumber.
	 */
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

	/**
	 * The identifier is written only through setIdent; this class offers no getter for it.
	 */
	private ObjectIdentifierModel mIdent;

	public void setOtherCurrencies(Object value) {
		mOtherCurrencies = value;
	}

	public void setIdent(ObjectIdentifierModel ident) {
		mIdent = ident;
	}

	/**
	 * FinanceSetupModel.setJournalize(short) overloads this method. A short argument binds there,
	 * while a boxed Short or any value typed Object binds here and is kept in this field, which
	 * getJournalize in the subclass does not read.
	 */
	public void setJournalize(Object journalize) {
		mJournalize = journalize;
	}

	/**
	 * FinanceSetupModel overrides this setter and the two other tolerance setters with identical
	 * signatures, so on its instances the tolerances are held in its own fields.
	 */
	public void setCurrencyTolerance(ToleranceModel currencyTolerance) {
		mCurrencyTolerance = currencyTolerance;
	}

	public void setTaxTolerance(ToleranceModel taxTolerance) {
		mTaxTolerance = taxTolerance;
	}

	public void setDiscountTolerance(ToleranceModel discountTolerance) {
		mDiscountTolerance = discountTolerance;
	}

	public void setSpeculativeInterestRate(BigDecimal speculativeInterestRate) {
		mSpeculativeInterestRate = speculativeInterestRate;
	}

	/**
	 * On a FinanceSetupModel, setRemoveShipmentBlock(true) binds to the subclass's boolean
	 * overload, but setRemoveShipmentBlock(Boolean.TRUE) binds here, because a Boolean reaches
	 * Object by widening before unboxing is tried; getRemoveShipmentBlock then still returns
	 * false. The same resolution holds for the other setters here that take Object where the
	 * subclass takes boolean.
	 */
	public void setRemoveShipmentBlock(Object removeShipmentBlock) {
		mRemoveShipmentBlock = removeShipmentBlock;
	}

	public void setDisplayExchangeRate(BigDecimal displayExchangeRate) {
		mDisplayExchangeRate = displayExchangeRate;
	}

	public void setDocumentTypeMandatoryForPostings(Object documentTypeMandatoryForPostings) {
		mDocumentTypeMandatoryForPostings = documentTypeMandatoryForPostings;
	}

	public void setDocumentTypeRequiredForIntercompanyTransaction(Object documentTypeRequiredForIntercompanyTransaction) {
		mDocumentTypeRequiredForIntercompanyTransaction = documentTypeRequiredForIntercompanyTransaction;
	}

	public void setReallocationOfReferenceNumberSales(Object reallocationOfReferenceNumberSales) {
		mReallocationOfReferenceNumberSales = reallocationOfReferenceNumberSales;
	}

	public void setActionTypeSales(Object actionTypeSales) {
		mActionTypeSales = actionTypeSales;
	}

	public void setReallocationOfReferenceNumberPurchase(Object reallocationOfReferenceNumberPurchase) {
		mReallocationOfReferenceNumberPurchase = reallocationOfReferenceNumberPurchase;
	}

	public void setActionTypePurchase(Object actionTypePurchase) {
		mActionTypePurchase = actionTypePurchase;
	}

	public boolean isMandatorySequenceNumber() {
		return mMandatorySequenceNumber;
	}

	public void setMandatorySequenceNumber(boolean value) {
		mMandatorySequenceNumber = value;
	}

	public void setMandatoryTermOfPayment(Object mandatoryTermOfPayment) {
		mMandatoryTermOfPayment = mandatoryTermOfPayment;
	}

	public void setCancellationAllocatedDocuments(Object cancellationAllocatedDocuments) {
		mCancellationAllocatedDocuments = cancellationAllocatedDocuments;
	}

	public void setBaseDateForConsideration(Object baseDateForConsideration) {
		mBaseDateForConsideration = baseDateForConsideration;
	}

	public void setSortTaxRegister(Object sortTaxRegister) {
		mSortTaxRegister = sortTaxRegister;
	}

	public void setWithoutCostCentre(Object withoutCostCentre) {
		mWithoutCostCentre = withoutCostCentre;
	}

	public void setTaxCodeInvoiceCreditnote(Object taxCodeInvoiceCreditnote) {
		mTaxCodeInvoiceCreditnote = taxCodeInvoiceCreditnote;
	}

	public void setBankReconciliation(Object bankReconciliation) {
		mBankReconciliation = bankReconciliation;
	}

	public boolean isMandatoryReferenceNumber() {
		return mMandatoryReferenceNumber;
	}

	public void setMandatoryReferenceNumber(boolean value) {
		mMandatoryReferenceNumber = value;
	}

	public void setCreateGLItemForBACS(Object createGLItemForBACS) {
		mCreateGLItemForBACS = createGLItemForBACS;
	}

	public void setCreateGLItemForBankAndDirectDebit(Object createGLItemForBankAndDirectDebit) {
		mCreateGLItemForBankAndDirectDebit = createGLItemForBankAndDirectDebit;
	}

	public void setPreDiscountForAssetAccounting(Object preDiscountForAssetAccounting) {
		mPreDiscountForAssetAccounting = preDiscountForAssetAccounting;
	}

	public void setclosingTransactions(Object closingTransactions) {
		mclosingTransactions = closingTransactions;
	}

	public void setOutputTypeESL(Object outputTypeESL) {
		mOutputTypeESL = outputTypeESL;
	}

	/**
	 * A String argument on a FinanceSetupModel binds to its setPerfidiaPath(String); this overload
	 * receives only values typed Object.
	 */
	public void setPerfidiaPath(Object perfidiaPath) {
		mPerfidiaPath = perfidiaPath;
	}

	public void setReturnPaymentWithOpenItemHistory(Object returnPaymentWithOpenItemHistory) {
		mReturnPaymentWithOpenItemHistory = returnPaymentWithOpenItemHistory;
	}

	public void setFinalInvoiceWithDPR(Object finalInvoiceWithDPR) {
		mFinalInvoiceWithDPR = finalInvoiceWithDPR;
	}

	public void setACEntryInGLAccountSplit(Object acEntryInGLAccountSplit) {
		mACEntryInGLAccountSplit = acEntryInGLAccountSplit;
	}

	public void setCreateSepaMultiCollector(Object createSepaMultiCollector) {
		mCreateSepaMultiCollector = createSepaMultiCollector;
	}

	public void setDaysToleranceForOverdueCustomer(Optional<Integer> daysToleranceForOverdueCustomer) {
		mDaysToleranceForOverdueCustomer = daysToleranceForOverdueCustomer;
	}

	public void setDaysToleranceForOverdueSuppliers(Optional<Integer> daysToleranceForOverdueSuppliers) {
		mDaysToleranceForOverdueSuppliers = daysToleranceForOverdueSuppliers;
	}

	public void setDeMinimisLimit(Object deMinimisLimit) {
		mDeMinimisLimit = deMinimisLimit;
	}

	public void setCostingForConstructionWorkCustomers(Object costingForConstructionWorkCustomers) {
		mCostingForConstructionWorkCustomers = costingForConstructionWorkCustomers;
	}

	public void setCostingForConstructionWorkSuppliers(Object costingForConstructionWorkSuppliers) {
		mCostingForConstructionWorkSuppliers = costingForConstructionWorkSuppliers;
	}

	public void setInvoicesPostedWithoutVerificationInPIR(Object invoicesPostedWithoutVerificationInPIR) {
		mInvoicesPostedWithoutVerificationInPIR = invoicesPostedWithoutVerificationInPIR;
	}

	public void setBaseCurrency(CurrencyModel baseCurrency) {
		mBaseCurrency = baseCurrency;
	}

	/**
	 * The table getters return the stored reference itself, not a copy.
	 */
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

	/**
	 * Each date getter returns null until its setter is called; LocalDate is immutable, so the
	 * returned value cannot alter the stored one.
	 */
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
