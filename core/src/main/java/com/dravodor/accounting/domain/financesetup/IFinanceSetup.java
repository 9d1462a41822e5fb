package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountReference;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.List;

public interface IFinanceSetup extends IPersonalAccountReference {

	Object getAVDiscountAccount();

	Object getActionPostingPurchaseType();

	Object getActionPostingSalesType();

	Object getAnalyseCodeOrderInNLSplit();

	Object getBankRatesTable();

	Object getBaseCurrency();

	CurrencyType getBaseCurrencyType(ICurrency iCurrency);

	Object getBaseTaxReportType();

	boolean getBlockPurchaseRegisterInvoices();

	Object getCancellationAllocationType();

	Object getClosingBalanceSheetAccount();

	ICompany getCompany();

	ConversionTable getConversionTable(CurrencyType currencyType, Object object);

	ConversionTable getConversionTable();

	Object getCostCentre();

	Object getCostingForConstructionWorkCustomers();

	Object getCostingForConstructionWorkSuppliers();

	Object getCostingSetup();

	Object getCurrencyMethod();

	ITolerance getCurrencyTolerance();

	Object getDeliveryStopAutomaticRemove();

	boolean getDiscountForAssetAccounting();

	ITolerance getDiscountTolerance();

	BigDecimal getDisplayCurrencyRate();

	Object getDocTypeRequiredForMulticompany();

	Object getDocTypeRequiredForTransaction();

	Object getDocumentDateFrom();

	Object getDocumentDateTo();

	Object getDocumentTypeForClosingEntries();

	Object getDocumentTypeForOpeningEntries();

	Object getECSalesSendType();

	BigDecimal getFictiveInterestRate();

	boolean getFinalInvoiceWithDownPaymentRequest();

	List<FinanceSetupIntercompany> getFinanceSetupIntercompanies();

	Object getIntercompanyRatesTable();

	Object getIntermediateAccountForDownPaymentRequests();

	Object getJournalizationFrequency();

	String getMandatoryReferenceNumber();

	String getMandatorySequenceNumber();

	Object getMandatoryTermOfPayment();

	Object getNLTransactionRatesTable();

	NominalLedger getNominalLedger();

	Object getOneNLAccountOpenItemForAllBacs();

	Object getOneNLAccountOpenItemForAllCustomers();

	Object getOpeningBalanceSheetAccount();

	Object getPerfidiaPath();

	Object getPermittedLimit();

	Object getPostBlockDateFrom();

	Object getPostBlockDateTo();

	Object getPurchaseInvoiceRatesTable();

	Object getReconciliationType();

	Object getRetainedEarningsAccount();

	boolean getReturnPaymentWithOpenItemHistory();

	Object getReverseChargeFinancialYear();

	boolean getReverseChargeMethod();

	Object getSalesInvoiceRatesTable();

	ICurrency[] getSecondaryCurrencies();

	boolean getSepaMultiCollector();

	Object getSequenceNoForAllocation();

	Object getSequenceNoForNLAccountAllocation();

	Object getSortTaxRegisterType();

	Object getTaxInvoiceCreditnote();

	Object getTaxOfficeRatesTable();

	ITolerance getTaxTolerance();

	short getToleranceForOverduePaymentsCustomer();

	short getToleranceForOverduePaymentsSupplier();

	Object getUniqueReferenceNumberPurchase();

	Object getUniqueReferenceNumberSales();

	Object getWithOpeningAndClosingEntries();

	Object getWithoutCostCentre();

	void setAVDiscountAccount(Object object);

	void setActionPostingPurchaseType(Object object);

	void setActionPostingSalesType(Object object);

	void setAnalyseCodeOrderInNLSplit(Object object);

	void setBankRatesTable(Object object);

	void setBankRatesTableSeccurrency1(Object object);

	void setBankRatesTableSeccurrency2(Object object);

	void setBankRatesTableSeccurrency3(Object object);

	void setBankRatesTableSeccurrency4(Object object);

	void setBaseCurrency(Object object);

	void setBaseTaxReportType(Object object);

	void setBlockPurchaseRegisterInvoices(boolean bValue);

	void setCancellationAllocationType(Object object);

	void setClosingBalanceSheetAccount(Object object);

	void setConversionTable(Object object);

	void setCostCentre(Object object);

	void setCostingForConstructionWorkCustomers(boolean bValue);

	void setCostingForConstructionWorkSuppliers(boolean bValue);

	void setCurrencyMethod(Object object);

	void setCurrencyToleranceAmount(Object object);

	void setCurrencyTolerancePercentage(Object object);

	void setDeliveryStopAutomaticRemove(Object object);

	void setDiscountForAssetAccounting(boolean bValue);

	void setDiscountToleranceAmount(Object object);

	void setDiscountTolerancePercentage(Object object);

	void setDisplayCurrencyRate(BigDecimal bigDecimal);

	void setDocTypeRequiredForMulticompany(boolean bValue);

	void setDocTypeRequiredForTransaction(boolean bValue);

	void setDocumentDateFrom(Object object);

	void setDocumentDateTo(Object object);

	void setDocumentTypeForClosingEntries(Object object);

	void setDocumentTypeForOpeningEntries(Object object);

	void setECSalesSendType(Object object);

	void setFictiveInterestRate(BigDecimal bigDecimal);

	void setFinalInvoiceWithDownPaymentRequest(boolean bValue);

	void setFinanceSetupIntercompanies(Object object);

	void setIntercompanyRatesTable(Object object);

	void setIntermediateAccountForDownPaymentRequests(Object object);

	void setJournalizationFrequency(Object object);

	void setMandatoryReferenceNumber(boolean bValue);

	void setMandatorySequenceNumber(boolean bValue);

	void setMandatoryTermOfPayment(boolean bValue);

	void setNLTransactionRatesTable(Object object);

	void setNLTransactionRatesTableSeccurrency1(Object object);

	void setNLTransactionRatesTableSeccurrency2(Object object);

	void setNLTransactionRatesTableSeccurrency3(Object object);

	void setNLTransactionRatesTableSeccurrency4(Object object);

	void setNominalLedger(Object object);

	void setOneNLAccountOpenItemForAllBacs(boolean bValue);

	void setOneNLAccountOpenItemForAllCustomers(boolean bValue);

	void setOpeningBalanceSheetAccount(Object object);

	void setPerfidiaPath(Object object);

	void setPermittedLimit(Object object);

	void setPostBlockDateFrom(Object object, AuthorizationToken authorizationToken);

	void setPostBlockDateTo(Object object, AuthorizationToken authorizationToken);

	void setPurchaseInvoiceRatesTable(Object object);

	void setPurchaseInvoiceRatesTableSeccurrency1(Object object);

	void setPurchaseInvoiceRatesTableSeccurrency2(Object object);

	void setPurchaseInvoiceRatesTableSeccurrency3(Object object);

	void setPurchaseInvoiceRatesTableSeccurrency4(Object object);

	void setReconciliationType(Object object);

	void setRetainedEarningsAccount(Object object);

	void setReturnPaymentWithOpenItemHistory(boolean bValue);

	void setReverseChargeMethod(boolean bValue, Object object);

	void setSalesInvoiceRatesTable(Object object);

	void setSalesInvoiceRatesTableSeccurrency1(Object object);

	void setSalesInvoiceRatesTableSeccurrency2(Object object);

	void setSalesInvoiceRatesTableSeccurrency3(Object object);

	void setSalesInvoiceRatesTableSeccurrency4(Object object);

	void setSeccurrency1(Object object);

	void setSeccurrency2(Object object);

	void setSeccurrency3(Object object);

	void setSeccurrency4(Object object);

	void setSepaMultiCollector(boolean bValue);

	void setSequenceNoForAllocation(Object object);

	void setSequenceNoForNLAccountAllocation(Object object);

	void setSortTaxRegisterType(Object object);

	void setTaxInvoiceCreditnote(boolean bValue);

	void setTaxOfficeRatesTable(Object object);

	void setTaxToleranceAmount(Object object);

	void setTaxTolerancePercentage(Object object);

	void setToleranceForOverduePaymentsCustomer(Object object);

	void setToleranceForOverduePaymentsSupplier(Object object);

	void setUniqueReferenceNumberPurchase(boolean bValue);

	void setUniqueReferenceNumberSales(boolean bValue);

	void setWithOpeningAndClosingEntries(boolean bValue);

	void setWithoutCostCentre(boolean bValue);
}
