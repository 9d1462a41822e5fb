/*
 * Holds the full finance setup as one mutable bean: ledger accounts, document types, sequence
 * numbers, tolerances, switches, coded values, the base currency and secondary currencies reached
 * through four slots. Nearly every member is a field with a getter and setter and no checks. The
 * only logic is the secondary-currency lookup: slot turns a CurrencyType into an index from 0 to
 * 3, and getOtherCurrency and getRatesForOtherCurrency apply that index to the parallel lists
 * mOtherCurrencies and mRatesForOtherCurrencies, the latter passing the table kind on to
 * RatesForCurrencyModel.getRates. Many fields redeclare same-named Object fields of
 * FinanceSetupShortModel with concrete types, so the static type of a setter's argument decides
 * which field the call writes.
 */
package com.branerix.igf.fi.model.financesetup;

import com.dravodor.accounting.domain.financesetup.CurrencyMethodType;
import com.dravodor.accounting.domain.financesetup.BaseDateForConsiderationType;
import com.dravodor.accounting.domain.financesetup.ReAllocationOfReferenceNumberActionType;
import java.util.ArrayList;
import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.ConversionTableModel;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import java.util.Date;
import java.util.List;
import java.time.LocalDate;
import com.branerix.igf.fi.model.nominalledger.NominalLedgerModel;
import java.util.Optional;

public class FinanceSetupModel extends FinanceSetupShortModel {

	/**
	 * The Optional fields here have no initializer, so each getter returns null rather than
	 * Optional.empty() until its setter has run; a caller that calls isPresent on a fresh model
	 * gets a NullPointerException.
	 */
	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mRetainedEarningsAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mClosingBalanceSheetAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mOpeningBalanceSheetAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mIntermediateAccountForDPR;

	/**
	 * Unlike the ledger account references around it, the cost centre is not wrapped in Optional,
	 * so an unset cost centre reads as plain null.
	 */
	private com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel mCostCentre;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDiscountAccountFA;

	private Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> mSequenceNoForAllocation;

	private Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> mSequenceNoForNlaccountAllocation;

	private Optional<com.branerix.igf.fi.model.documenttype.DocumentTypeModel> mDocumentTypeForOpeningTransactions;

	private Optional<com.branerix.igf.fi.model.documenttype.DocumentTypeModel> mDocumentTypeForClosingTransactions;

	private Optional<com.branerix.igf.fi.model.financialyear.FinancialYearModel> mReverseChargeFinancialYear;

	/**
	 * Hides the superclass field of the same name. setBaseCurrency here has the same parameter
	 * type as the superclass setter and overrides it, so on a FinanceSetupModel the base currency
	 * lives only in this field.
	 */
	private CurrencyModel mBaseCurrency;


	/**
	 * A coded short that defaults to 0. setJournalize(short) only overloads the superclass
	 * setJournalize(Object): a short value lands here, while a boxed Short binds to the superclass
	 * method, writes its hidden field and leaves getJournalize unchanged.
	 */
	private short mJournalize;

	/**
	 * Each tolerance is a ToleranceModel with a percentage and an amount. The setters override the
	 * superclass ones of the same signature, so the values are held only in these fields and are
	 * null until set.
	 */
	private ToleranceModel mTaxTolerance;

	private ToleranceModel mCurrencyTolerance;

	private ToleranceModel mDiscountTolerance;






	/**
	 * Both rates are BigDecimal in this class and in the superclass, so their setters override and
	 * store only here; each is null until set.
	 */
	private BigDecimal mSpeculativeInterestRate;

	/**
	 * Like most boolean and short settings below, this redeclares an Object field of
	 * FinanceSetupShortModel. Only an argument of the primitive type binds to the setter here; a
	 * boxed one binds to the superclass setter, and the getter here does not change.
	 */
	private boolean mRemoveShipmentBlock;

	private BigDecimal mDisplayExchangeRate;


	private boolean mDocumentTypeMandatoryForPostings;

	private boolean mDocumentTypeRequiredForIntercompanyTransaction;





	/**
	 * Sales and purchase each pair a reallocation flag with an action type; flag and type are
	 * stored independently, and nothing here makes one depend on the other.
	 */
	private boolean mReallocationOfReferenceNumberSales;

	private ReAllocationOfReferenceNumberActionType mActionTypeSales;

	private boolean mReallocationOfReferenceNumberPurchase;

	private ReAllocationOfReferenceNumberActionType mActionTypePurchase;


	private boolean mMandatoryTermOfPayment;

	/**
	 * A coded short that defaults to 0, like mSortTaxRegister, mOutputTypeESL and
	 * mACEntryInGLAccountSplit; this class gives the numbers no meaning of its own.
	 */
	private short mCancellationAllocatedDocuments;

	private BaseDateForConsiderationType mBaseDateForConsideration;

	private short mSortTaxRegister;

	private boolean mWithoutCostCentre;

	private boolean mTaxCodeInvoiceCreditnote;

	private boolean mBankReconciliation;


	private boolean mCreateGLItemForBACS;

	private boolean mCreateGLItemForBankAndDirectDebit;

	private boolean mPreDiscountForAssetAccounting;

	/**
	 * The superclass setter for its counterpart field is setclosingTransactions with a lower-case
	 * c, so only setClosingTransactions here changes what isClosingTransactions returns.
	 */
	private boolean mClosingTransactions;

	private short mOutputTypeESL;

	/**
	 * String here but Object in the superclass. A String argument binds to the setter here as the
	 * more specific overload; a value typed Object binds to the superclass setter and is not
	 * returned by getPerfidiaPath.
	 */
	private String mPerfidiaPath;

	private boolean mReturnPaymentWithOpenItemHistory;

	private boolean mFinalInvoiceWithDPR;

	private short mACEntryInGLAccountSplit;

	private boolean mCreateSepaMultiCollector;

	/**
	 * Both day tolerances use the same Optional<Integer> signature as the superclass, so those
	 * setters are overridden and the values live only here; for callers, an empty Optional and a
	 * still-null field are different states.
	 */
	private Optional<Integer> mDaysToleranceForOverdueCustomer;

	private Optional<Integer> mDaysToleranceForOverdueSuppliers;

	/**
	 * BigDecimal here but Object in the superclass. A BigDecimal argument binds to the setter
	 * here; an argument typed Object binds to the superclass setter, and getDeMinimisLimit does
	 * not see it.
	 */
	private BigDecimal mDeMinimisLimit;

	private boolean mCostingForConstructionWorkCustomers;

	private boolean mCostingForConstructionWorkSuppliers;

	private boolean mInvoicesPostedWithoutVerificationInPIR;

	private boolean mReverseChargeMethod;

	/**
	 * Read by position in parallel with mOtherCurrencies: element i holds the rate tables for the
	 * currency at index i, the index that slot derives from a CurrencyType. It has no getter and
	 * stays null until setRatesForOtherCurrencies is called, which getRatesForOtherCurrency treats
	 * as no tables.
	 */
	private List<RatesForCurrencyModel> mRatesForOtherCurrencies;

	/**
	 * The intercompany list is stored and returned as the same reference, so a caller that changes
	 * the returned list changes this model; it is null until set.
	 */
	private List<FinanceSetupIntercompanyModel> mIntercompanies;

	private CurrencyMethodType mCurrencyMethod;

	/**
	 * The chart of accounts is a full NominalLedgerModel, while the special accounts above are
	 * Optional short models.
	 */
	private NominalLedgerModel mChartOfAccounts;

	public NominalLedgerModel getChartOfAccounts() {
		return mChartOfAccounts;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getRetainedEarningsAccount() {
		return mRetainedEarningsAccount;
	}

	public void setRetainedEarningsAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mRetainedEarningsAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getClosingBalanceSheetAccount() {
		return mClosingBalanceSheetAccount;
	}

	public void setClosingBalanceSheetAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mClosingBalanceSheetAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getOpeningBalanceSheetAccount() {
		return mOpeningBalanceSheetAccount;
	}

	public void setOpeningBalanceSheetAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mOpeningBalanceSheetAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getIntermediateAccountForDPR() {
		return mIntermediateAccountForDPR;
	}

	public void setIntermediateAccountForDPR(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mIntermediateAccountForDPR = value;
	}

	public com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel getCostCentre() {
		return mCostCentre;
	}

	public void setCostCentre(com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel value) {
		mCostCentre = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getDiscountAccountFA() {
		return mDiscountAccountFA;
	}

	public void setDiscountAccountFA(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mDiscountAccountFA = value;
	}

	public Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> getSequenceNoForAllocation() {
		return mSequenceNoForAllocation;
	}

	public void setSequenceNoForAllocation(Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> value) {
		mSequenceNoForAllocation = value;
	}

	public Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> getSequenceNoForNlaccountAllocation() {
		return mSequenceNoForNlaccountAllocation;
	}

	public void setSequenceNoForNlaccountAllocation(Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> value) {
		mSequenceNoForNlaccountAllocation = value;
	}

	public CurrencyMethodType getCurrencyMethod() {
		return mCurrencyMethod;
	}

	public Optional<com.branerix.igf.fi.model.documenttype.DocumentTypeModel> getDocumentTypeForOpeningTransactions() {
		return mDocumentTypeForOpeningTransactions;
	}

	public void setDocumentTypeForOpeningTransactions(Optional<com.branerix.igf.fi.model.documenttype.DocumentTypeModel> value) {
		mDocumentTypeForOpeningTransactions = value;
	}

	public Optional<com.branerix.igf.fi.model.documenttype.DocumentTypeModel> getDocumentTypeForClosingTransactions() {
		return mDocumentTypeForClosingTransactions;
	}

	public void setDocumentTypeForClosingTransactions(Optional<com.branerix.igf.fi.model.documenttype.DocumentTypeModel> value) {
		mDocumentTypeForClosingTransactions = value;
	}

	public boolean isReverseChargeMethod() {
		return mReverseChargeMethod;
	}

	public Optional<com.branerix.igf.fi.model.financialyear.FinancialYearModel> getReverseChargeFinancialYear() {
		return mReverseChargeFinancialYear;
	}

	public void setReverseChargeFinancialYear(Optional<com.branerix.igf.fi.model.financialyear.FinancialYearModel> value) {
		mReverseChargeFinancialYear = value;
	}

	public CurrencyModel getBaseCurrency() {
		return mBaseCurrency;
	}

	public void setBaseCurrency(CurrencyModel value) {
		mBaseCurrency = value;
	}



	public short getJournalize() {
		return mJournalize;
	}

	public void setJournalize(short value) {
		mJournalize = value;
	}

	public ToleranceModel getTaxTolerance() {
		return mTaxTolerance;
	}

	public void setTaxTolerance(ToleranceModel value) {
		mTaxTolerance = value;
	}

	public ToleranceModel getCurrencyTolerance() {
		return mCurrencyTolerance;
	}

	public void setCurrencyTolerance(ToleranceModel value) {
		mCurrencyTolerance = value;
	}

	public ToleranceModel getDiscountTolerance() {
		return mDiscountTolerance;
	}

	public void setDiscountTolerance(ToleranceModel value) {
		mDiscountTolerance = value;
	}











	public BigDecimal getSpeculativeInterestRate() {
		return mSpeculativeInterestRate;
	}

	public void setSpeculativeInterestRate(BigDecimal value) {
		mSpeculativeInterestRate = value;
	}

	public boolean getRemoveShipmentBlock() {
		return mRemoveShipmentBlock;
	}

	public void setRemoveShipmentBlock(boolean value) {
		mRemoveShipmentBlock = value;
	}

	public BigDecimal getDisplayExchangeRate() {
		return mDisplayExchangeRate;
	}

	public void setDisplayExchangeRate(BigDecimal value) {
		mDisplayExchangeRate = value;
	}



	public boolean isDocumentTypeMandatoryForPostings() {
		return mDocumentTypeMandatoryForPostings;
	}

	public void setDocumentTypeMandatoryForPostings(boolean value) {
		mDocumentTypeMandatoryForPostings = value;
	}

	public boolean isDocumentTypeRequiredForIntercompanyTransaction() {
		return mDocumentTypeRequiredForIntercompanyTransaction;
	}

	public void setDocumentTypeRequiredForIntercompanyTransaction(boolean value) {
		mDocumentTypeRequiredForIntercompanyTransaction = value;
	}









	public boolean isReallocationOfReferenceNumberSales() {
		return mReallocationOfReferenceNumberSales;
	}

	public void setReallocationOfReferenceNumberSales(boolean value) {
		mReallocationOfReferenceNumberSales = value;
	}

	public ReAllocationOfReferenceNumberActionType getActionTypeSales() {
		return mActionTypeSales;
	}

	public void setActionTypeSales(ReAllocationOfReferenceNumberActionType value) {
		mActionTypeSales = value;
	}

	public boolean isReallocationOfReferenceNumberPurchase() {
		return mReallocationOfReferenceNumberPurchase;
	}

	public void setReallocationOfReferenceNumberPurchase(boolean value) {
		mReallocationOfReferenceNumberPurchase = value;
	}

	public ReAllocationOfReferenceNumberActionType getActionTypePurchase() {
		return mActionTypePurchase;
	}

	public void setActionTypePurchase(ReAllocationOfReferenceNumberActionType value) {
		mActionTypePurchase = value;
	}



	public boolean isMandatoryTermOfPayment() {
		return mMandatoryTermOfPayment;
	}

	public void setMandatoryTermOfPayment(boolean value) {
		mMandatoryTermOfPayment = value;
	}

	public short getCancellationAllocatedDocuments() {
		return mCancellationAllocatedDocuments;
	}

	public void setCancellationAllocatedDocuments(short value) {
		mCancellationAllocatedDocuments = value;
	}

	public BaseDateForConsiderationType getBaseDateForConsideration() {
		return mBaseDateForConsideration;
	}

	public void setBaseDateForConsideration(BaseDateForConsiderationType value) {
		mBaseDateForConsideration = value;
	}

	public short getSortTaxRegister() {
		return mSortTaxRegister;
	}

	public void setSortTaxRegister(short value) {
		mSortTaxRegister = value;
	}

	public boolean isWithoutCostCentre() {
		return mWithoutCostCentre;
	}

	public void setWithoutCostCentre(boolean value) {
		mWithoutCostCentre = value;
	}

	public boolean isTaxCodeInvoiceCreditnote() {
		return mTaxCodeInvoiceCreditnote;
	}

	public void setTaxCodeInvoiceCreditnote(boolean value) {
		mTaxCodeInvoiceCreditnote = value;
	}

	public boolean isBankReconciliation() {
		return mBankReconciliation;
	}

	public void setBankReconciliation(boolean value) {
		mBankReconciliation = value;
	}



	public boolean isCreateGLItemForBACS() {
		return mCreateGLItemForBACS;
	}

	public void setCreateGLItemForBACS(boolean value) {
		mCreateGLItemForBACS = value;
	}

	public boolean isCreateGLItemForBankAndDirectDebit() {
		return mCreateGLItemForBankAndDirectDebit;
	}

	public void setCreateGLItemForBankAndDirectDebit(boolean value) {
		mCreateGLItemForBankAndDirectDebit = value;
	}

	public boolean isPreDiscountForAssetAccounting() {
		return mPreDiscountForAssetAccounting;
	}

	public void setPreDiscountForAssetAccounting(boolean value) {
		mPreDiscountForAssetAccounting = value;
	}

	public boolean isClosingTransactions() {
		return mClosingTransactions;
	}

	public void setClosingTransactions(boolean value) {
		mClosingTransactions = value;
	}

	public short getOutputTypeESL() {
		return mOutputTypeESL;
	}

	public void setOutputTypeESL(short value) {
		mOutputTypeESL = value;
	}

	public String getPerfidiaPath() {
		return mPerfidiaPath;
	}

	public void setPerfidiaPath(String value) {
		mPerfidiaPath = value;
	}

	public boolean isReturnPaymentWithOpenItemHistory() {
		return mReturnPaymentWithOpenItemHistory;
	}

	public void setReturnPaymentWithOpenItemHistory(boolean value) {
		mReturnPaymentWithOpenItemHistory = value;
	}

	public boolean isFinalInvoiceWithDPR() {
		return mFinalInvoiceWithDPR;
	}

	public void setFinalInvoiceWithDPR(boolean value) {
		mFinalInvoiceWithDPR = value;
	}

	public short getACEntryInGLAccountSplit() {
		return mACEntryInGLAccountSplit;
	}

	public void setACEntryInGLAccountSplit(short value) {
		mACEntryInGLAccountSplit = value;
	}

	public boolean isCreateSepaMultiCollector() {
		return mCreateSepaMultiCollector;
	}

	public void setCreateSepaMultiCollector(boolean value) {
		mCreateSepaMultiCollector = value;
	}

	public Optional<Integer> getDaysToleranceForOverdueCustomer() {
		return mDaysToleranceForOverdueCustomer;
	}

	public void setDaysToleranceForOverdueCustomer(Optional<Integer> value) {
		mDaysToleranceForOverdueCustomer = value;
	}

	public Optional<Integer> getDaysToleranceForOverdueSuppliers() {
		return mDaysToleranceForOverdueSuppliers;
	}

	public void setDaysToleranceForOverdueSuppliers(Optional<Integer> value) {
		mDaysToleranceForOverdueSuppliers = value;
	}

	public BigDecimal getDeMinimisLimit() {
		return mDeMinimisLimit;
	}

	public void setDeMinimisLimit(BigDecimal value) {
		mDeMinimisLimit = value;
	}

	public boolean isCostingForConstructionWorkCustomers() {
		return mCostingForConstructionWorkCustomers;
	}

	public void setCostingForConstructionWorkCustomers(boolean value) {
		mCostingForConstructionWorkCustomers = value;
	}

	public boolean isCostingForConstructionWorkSuppliers() {
		return mCostingForConstructionWorkSuppliers;
	}

	public void setCostingForConstructionWorkSuppliers(boolean value) {
		mCostingForConstructionWorkSuppliers = value;
	}

	public boolean isInvoicesPostedWithoutVerificationInPIR() {
		return mInvoicesPostedWithoutVerificationInPIR;
	}

	public void setInvoicesPostedWithoutVerificationInPIR(boolean value) {
		mInvoicesPostedWithoutVerificationInPIR = value;
	}

	public List<FinanceSetupIntercompanyModel> getIntercompanies() {
		return mIntercompanies;
	}

	public void setRatesForOtherCurrencies(List<RatesForCurrencyModel> ratesForOtherCurrencies) {
		mRatesForOtherCurrencies = ratesForOtherCurrencies;
	}

	/**
	 * Starts as an empty ArrayList, so on a fresh model getOtherCurrency returns null for every
	 * slot instead of failing. setOtherCurrencies stores the given list itself, null included, and
	 * the lookup guards against null too. Index i is the secondary currency of slot i.
	 */
	private List<CurrencyModel> mOtherCurrencies = new ArrayList<>();

	public List<CurrencyModel> getOtherCurrencies() {
		return mOtherCurrencies;
	}

	/**
	 * Overloads the superclass setOtherCurrencies(Object); any argument typed as a List, and a
	 * bare null literal, binds here as the more specific method.
	 */
	public void setOtherCurrencies(List<CurrencyModel> value) {
		mOtherCurrencies = value;
	}

	/** the position of a secondary currency slot in the lists, -1 for the other currency types */
	private static int slot(CurrencyType type) {
		// Counts positions from SECONDARY_CURRENCY_1 in the declaration order of CurrencyType:
		// that constant gives 0 and the constant declared three after it gives 3. Constants
		// declared before it give a negative number and those four or more after it give 4 or
		// more; both become -1 below. Moving constants within the enum changes this mapping, and a
		// null type throws NullPointerException here.
		int slot = type.ordinal() - CurrencyType.SECONDARY_CURRENCY_1.ordinal();
		return slot >= 0 && slot < 4 ? slot : -1;
	}

	/** the secondary currency of the slot, null if the setup has none there */
	public CurrencyModel getOtherCurrency(CurrencyType type) {
		int slot = slot(type);
		// The guards run left to right, so a negative slot or a null list returns null before size
		// is read. For example, with two currencies stored, slots 0 and 1 return them, and slots 2
		// and 3 return null instead of throwing IndexOutOfBoundsException.
		return slot < 0 || mOtherCurrencies == null || slot >= mOtherCurrencies.size() ? null : mOtherCurrencies.get(slot);
	}

	/** the rate table of the kind for the secondary currency of the slot */
	public Optional<ConversionTableModel> getRatesForOtherCurrency(CurrencyType type, ConversionTableType tableType) {
		int slot = slot(type);
		// Same guards as getOtherCurrency, but a miss yields Optional.empty(). The bound is this
		// list's own size, so the rates list may be shorter or longer than mOtherCurrencies
		// without an exception.
		if (slot < 0 || mRatesForOtherCurrencies == null || slot >= mRatesForOtherCurrencies.size()) {
			return Optional.empty();
		}
		// The kind is resolved by RatesForCurrencyModel.getRates, which returns empty for any kind
		// it does not map.
		return mRatesForOtherCurrencies.get(slot).getRates(tableType);
	}

	public void setIntercompanies(List<FinanceSetupIntercompanyModel> intercompanies) {
		mIntercompanies = intercompanies;
	}

	public void setCurrencyMethod(CurrencyMethodType currencyMethod) {
		mCurrencyMethod = currencyMethod;
	}

	public void setReverseChargeMethod(boolean reverseChargeMethod) {
		mReverseChargeMethod = reverseChargeMethod;
	}

	public void setChartOfAccounts(NominalLedgerModel chartOfAccounts) {
		mChartOfAccounts = chartOfAccounts;
	}
}
