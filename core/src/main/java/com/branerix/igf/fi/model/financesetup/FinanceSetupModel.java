package com.branerix.igf.fi.model.financesetup;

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

	private Object mReverseChargeMethod;

	private List<RatesForCurrencyModel> mRatesForOtherCurrencies;

	private List<FinanceSetupIntercompanyModel> mIntercompanies;

	private Object mCurrencyMethod;

	private NominalLedgerModel mChartOfAccounts;

	public NominalLedgerModel getChartOfAccounts() {
		return mChartOfAccounts;
	}

	public Object getRetainedEarningsAccount() {
		throw new UnsupportedOperationException("FinanceSetupModel.getRetainedEarningsAccount");
	}

	public Object getClosingBalanceSheetAccount() {
		throw new UnsupportedOperationException("FinanceSetupModel.getClosingBalanceSheetAccount");
	}

	public Object getOpeningBalanceSheetAccount() {
		throw new UnsupportedOperationException("FinanceSetupModel.getOpeningBalanceSheetAccount");
	}

	public Object getIntermediateAccountForDPR() {
		throw new UnsupportedOperationException("FinanceSetupModel.getIntermediateAccountForDPR");
	}

	public Object getCostCentre() {
		throw new UnsupportedOperationException("FinanceSetupModel.getCostCentre");
	}

	public Object getDiscountAccountFA() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDiscountAccountFA");
	}

	public Object getSequenceNoForAllocation() {
		throw new UnsupportedOperationException("FinanceSetupModel.getSequenceNoForAllocation");
	}

	public Object getSequenceNoForNlaccountAllocation() {
		throw new UnsupportedOperationException("FinanceSetupModel.getSequenceNoForNlaccountAllocation");
	}

	public Object getCurrencyMethod() {
		return mCurrencyMethod;
	}

	public Object getDocumentTypeForOpeningTransactions() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDocumentTypeForOpeningTransactions");
	}

	public Object getDocumentTypeForClosingTransactions() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDocumentTypeForClosingTransactions");
	}

	public boolean isReverseChargeMethod() {
		throw new UnsupportedOperationException("FinanceSetupModel.isReverseChargeMethod");
	}

	public Object getReverseChargeFinancialYear() {
		throw new UnsupportedOperationException("FinanceSetupModel.getReverseChargeFinancialYear");
	}

	public CurrencyModel getBaseCurrency() {
		throw new UnsupportedOperationException("FinanceSetupModel.getBaseCurrency");
	}

	public Object getCurrencyExchangeTable() {
		throw new UnsupportedOperationException("FinanceSetupModel.getCurrencyExchangeTable");
	}

	public Object getJournalize() {
		throw new UnsupportedOperationException("FinanceSetupModel.getJournalize");
	}

	public ToleranceModel getTaxTolerance() {
		throw new UnsupportedOperationException("FinanceSetupModel.getTaxTolerance");
	}

	public ToleranceModel getCurrencyTolerance() {
		throw new UnsupportedOperationException("FinanceSetupModel.getCurrencyTolerance");
	}

	public ToleranceModel getDiscountTolerance() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDiscountTolerance");
	}

	public Object getRatesForBankTransactions() {
		throw new UnsupportedOperationException("FinanceSetupModel.getRatesForBankTransactions");
	}

	public Object getRatesForPurchaseInvoices() {
		throw new UnsupportedOperationException("FinanceSetupModel.getRatesForPurchaseInvoices");
	}

	public Object getRatesForSalesInvoices() {
		throw new UnsupportedOperationException("FinanceSetupModel.getRatesForSalesInvoices");
	}

	public Object getRatesForGLTransactions() {
		throw new UnsupportedOperationException("FinanceSetupModel.getRatesForGLTransactions");
	}

	public Object getTaxOfficeRatesTable() {
		throw new UnsupportedOperationException("FinanceSetupModel.getTaxOfficeRatesTable");
	}

	public BigDecimal getSpeculativeInterestRate() {
		throw new UnsupportedOperationException("FinanceSetupModel.getSpeculativeInterestRate");
	}

	public Object getRemoveShipmentBlock() {
		throw new UnsupportedOperationException("FinanceSetupModel.getRemoveShipmentBlock");
	}

	public BigDecimal getDisplayExchangeRate() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDisplayExchangeRate");
	}

	public Object getIntercompanyRatesTable() {
		throw new UnsupportedOperationException("FinanceSetupModel.getIntercompanyRatesTable");
	}

	public boolean isDocumentTypeMandatoryForPostings() {
		throw new UnsupportedOperationException("FinanceSetupModel.isDocumentTypeMandatoryForPostings");
	}

	public boolean isDocumentTypeRequiredForIntercompanyTransaction() {
		throw new UnsupportedOperationException("FinanceSetupModel.isDocumentTypeRequiredForIntercompanyTransaction");
	}

	public Date getTransactionDateFrom() {
		throw new UnsupportedOperationException("FinanceSetupModel.getTransactionDateFrom");
	}

	public Date getTransactionDateTo() {
		throw new UnsupportedOperationException("FinanceSetupModel.getTransactionDateTo");
	}

	public Optional<LocalDate> getDocumentDateFrom() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDocumentDateFrom");
	}

	public Optional<LocalDate> getDocumentDateTo() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDocumentDateTo");
	}

	public boolean isReallocationOfReferenceNumberSales() {
		throw new UnsupportedOperationException("FinanceSetupModel.isReallocationOfReferenceNumberSales");
	}

	public Object getActionTypeSales() {
		throw new UnsupportedOperationException("FinanceSetupModel.getActionTypeSales");
	}

	public boolean isReallocationOfReferenceNumberPurchase() {
		throw new UnsupportedOperationException("FinanceSetupModel.isReallocationOfReferenceNumberPurchase");
	}

	public Object getActionTypePurchase() {
		throw new UnsupportedOperationException("FinanceSetupModel.getActionTypePurchase");
	}

	public boolean isMandatorySequenceNumber() {
		throw new UnsupportedOperationException("FinanceSetupModel.isMandatorySequenceNumber");
	}

	public boolean isMandatoryTermOfPayment() {
		throw new UnsupportedOperationException("FinanceSetupModel.isMandatoryTermOfPayment");
	}

	public Object getCancellationAllocatedDocuments() {
		throw new UnsupportedOperationException("FinanceSetupModel.getCancellationAllocatedDocuments");
	}

	public Object getBaseDateForConsideration() {
		throw new UnsupportedOperationException("FinanceSetupModel.getBaseDateForConsideration");
	}

	public Object getSortTaxRegister() {
		throw new UnsupportedOperationException("FinanceSetupModel.getSortTaxRegister");
	}

	public boolean isWithoutCostCentre() {
		throw new UnsupportedOperationException("FinanceSetupModel.isWithoutCostCentre");
	}

	public boolean isTaxCodeInvoiceCreditnote() {
		throw new UnsupportedOperationException("FinanceSetupModel.isTaxCodeInvoiceCreditnote");
	}

	public boolean isBankReconciliation() {
		throw new UnsupportedOperationException("FinanceSetupModel.isBankReconciliation");
	}

	public boolean isMandatoryReferenceNumber() {
		throw new UnsupportedOperationException("FinanceSetupModel.isMandatoryReferenceNumber");
	}

	public boolean isCreateGLItemForBACS() {
		throw new UnsupportedOperationException("FinanceSetupModel.isCreateGLItemForBACS");
	}

	public boolean isCreateGLItemForBankAndDirectDebit() {
		throw new UnsupportedOperationException("FinanceSetupModel.isCreateGLItemForBankAndDirectDebit");
	}

	public boolean isPreDiscountForAssetAccounting() {
		throw new UnsupportedOperationException("FinanceSetupModel.isPreDiscountForAssetAccounting");
	}

	public boolean isClosingTransactions() {
		throw new UnsupportedOperationException("FinanceSetupModel.isClosingTransactions");
	}

	public Object getOutputTypeESL() {
		throw new UnsupportedOperationException("FinanceSetupModel.getOutputTypeESL");
	}

	public Object getPerfidiaPath() {
		throw new UnsupportedOperationException("FinanceSetupModel.getPerfidiaPath");
	}

	public boolean isReturnPaymentWithOpenItemHistory() {
		throw new UnsupportedOperationException("FinanceSetupModel.isReturnPaymentWithOpenItemHistory");
	}

	public boolean isFinalInvoiceWithDPR() {
		throw new UnsupportedOperationException("FinanceSetupModel.isFinalInvoiceWithDPR");
	}

	public Object getACEntryInGLAccountSplit() {
		throw new UnsupportedOperationException("FinanceSetupModel.getACEntryInGLAccountSplit");
	}

	public boolean isCreateSepaMultiCollector() {
		throw new UnsupportedOperationException("FinanceSetupModel.isCreateSepaMultiCollector");
	}

	public Optional<Integer> getDaysToleranceForOverdueCustomer() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDaysToleranceForOverdueCustomer");
	}

	public Optional<Integer> getDaysToleranceForOverdueSuppliers() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDaysToleranceForOverdueSuppliers");
	}

	public Object getDeMinimisLimit() {
		throw new UnsupportedOperationException("FinanceSetupModel.getDeMinimisLimit");
	}

	public boolean isCostingForConstructionWorkCustomers() {
		throw new UnsupportedOperationException("FinanceSetupModel.isCostingForConstructionWorkCustomers");
	}

	public boolean isCostingForConstructionWorkSuppliers() {
		throw new UnsupportedOperationException("FinanceSetupModel.isCostingForConstructionWorkSuppliers");
	}

	public boolean isInvoicesPostedWithoutVerificationInPIR() {
		throw new UnsupportedOperationException("FinanceSetupModel.isInvoicesPostedWithoutVerificationInPIR");
	}

	public List<FinanceSetupIntercompanyModel> getIntercompanies() {
		return mIntercompanies;
	}

	public void setRatesForOtherCurrencies(List<RatesForCurrencyModel> arg0) {
		mRatesForOtherCurrencies = arg0;
	}

	public CurrencyModel getOtherCurrency(CurrencyType arg0) {
		throw new UnsupportedOperationException("FinanceSetupModel.getOtherCurrency");
	}

	public Optional<ConversionTableModel> getRatesForOtherCurrency(CurrencyType arg0, ConversionTableType arg1) {
		throw new UnsupportedOperationException("FinanceSetupModel.getRatesForOtherCurrency");
	}

	public void setIntercompanies(List<FinanceSetupIntercompanyModel> arg0) {
		mIntercompanies = arg0;
	}

	public void setCurrencyMethod(Object arg0) {
		mCurrencyMethod = arg0;
	}

	public void setReverseChargeMethod(Object arg0) {
		mReverseChargeMethod = arg0;
	}

	public void setChartOfAccounts(NominalLedgerModel arg0) {
		mChartOfAccounts = arg0;
	}
}
