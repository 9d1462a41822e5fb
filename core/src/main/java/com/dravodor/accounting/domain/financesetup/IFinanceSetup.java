/*
 * Declares the read and write contract of a finance setup and extends the interface of the same
 * name in the shared interfaces package. Most settings come as a getter and setter pair of the
 * same type, covering ledger accounts, conversion tables, currencies, tolerances, date ranges,
 * document types, sequence numbers, flags and short codes. Several setters take their input in a
 * different shape from what the getter returns. Tolerances are written as separate amount and
 * percentage values but read back as one ITolerance. The rates tables and the secondary currencies
 * are written one numbered slot at a time.
 */
package com.dravodor.accounting.domain.financesetup;

import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.List;

import java.util.Date;

public interface IFinanceSetup extends com.dravodor.interfaces.IFinanceSetup {

	NominalLedgerAccount getAVDiscountAccount();

	/**
	 * Gives the rule for purchase postings that reuse a reference number, one of REJECT,
	 * ADMITAFTERNOTIFICATION or NO_ACTION. getActionPostingSalesType gives the same rule for the
	 * sales side.
	 */
	ReAllocationOfReferenceNumberActionType getActionPostingPurchaseType();

	ReAllocationOfReferenceNumberActionType getActionPostingSalesType();

	short getAnalyseCodeOrderInNLSplit();

	ConversionTable getBankRatesTable();

	ICurrency getBaseCurrency();

	/**
	 * Maps one currency to its CurrencyType, which is the same type the two-key getConversionTable
	 * takes as its first argument.
	 */
	CurrencyType getBaseCurrencyType(ICurrency iCurrency);

	BaseDateForConsiderationType getBaseTaxReportType();

	boolean getBlockPurchaseRegisterInvoices();

	short getCancellationAllocationType();

	NominalLedgerAccount getClosingBalanceSheetAccount();

	ICompany getCompany();

	/**
	 * Selects a table by two keys: the kind of currency and the kind of table. The overload with
	 * no arguments pairs with setConversionTable.
	 */
	ConversionTable getConversionTable(CurrencyType currencyType, ConversionTableType tableType);

	ConversionTable getConversionTable();

	CostCentreBase getCostCentre();

	boolean getCostingForConstructionWorkCustomers();

	boolean getCostingForConstructionWorkSuppliers();

	com.dravodor.costing.base.domain.costingsetup.CostingSetup getCostingSetup();

	CurrencyMethodType getCurrencyMethod();

	/**
	 * Returns amount and percentage together, although they are written through two setters,
	 * setCurrencyToleranceAmount and setCurrencyTolerancePercentage. The discount and tax
	 * tolerances are split the same way.
	 */
	ITolerance getCurrencyTolerance();

	boolean getDeliveryStopAutomaticRemove();

	boolean getDiscountForAssetAccounting();

	ITolerance getDiscountTolerance();

	BigDecimal getDisplayCurrencyRate();

	boolean getDocTypeRequiredForMulticompany();

	boolean getDocTypeRequiredForTransaction();

	/**
	 * Forms a from and to pair with getDocumentDateTo. The post block dates form a second pair,
	 * and their setters also need an AuthorizationToken.
	 */
	Date getDocumentDateFrom();

	Date getDocumentDateTo();

	com.dravodor.accounting.domain.documenttype.DocumentType getDocumentTypeForClosingEntries();

	com.dravodor.accounting.domain.documenttype.DocumentType getDocumentTypeForOpeningEntries();

	short getECSalesSendType();

	BigDecimal getFictiveInterestRate();

	boolean getFinalInvoiceWithDownPaymentRequest();

	/**
	 * Returns the concrete FinanceSetupIntercompany entries rather than the read-only interface,
	 * so callers can also reach their setters. Each entry holds the asset and liability accounts
	 * for one accounting company.
	 */
	List<FinanceSetupIntercompany> getFinanceSetupIntercompanies();

	ConversionTable getIntercompanyRatesTable();

	NominalLedgerAccount getIntermediateAccountForDownPaymentRequests();

	short getJournalizationFrequency();

	boolean getMandatoryReferenceNumber();

	boolean getMandatorySequenceNumber();

	boolean getMandatoryTermOfPayment();

	ConversionTable getNLTransactionRatesTable();

	NominalLedger getNominalLedger();

	boolean getOneNLAccountOpenItemForAllBacs();

	boolean getOneNLAccountOpenItemForAllCustomers();

	NominalLedgerAccount getOpeningBalanceSheetAccount();

	String getPerfidiaPath();

	BigDecimal getPermittedLimit();

	Date getPostBlockDateFrom();

	Date getPostBlockDateTo();

	ConversionTable getPurchaseInvoiceRatesTable();

	short getReconciliationType();

	NominalLedgerAccount getRetainedEarningsAccount();

	boolean getReturnPaymentWithOpenItemHistory();

	com.dravodor.accounting.domain.financialyear.FinancialYear getReverseChargeFinancialYear();

	boolean getReverseChargeMethod();

	ConversionTable getSalesInvoiceRatesTable();

	/**
	 * Returns the secondary currencies as an array, although they are written one slot at a time
	 * through setSeccurrency1 to setSeccurrency4.
	 */
	ICurrency[] getSecondaryCurrencies();

	boolean getSepaMultiCollector();

	SequenceNo getSequenceNoForAllocation();

	com.dravodor.accounting.domain.sequenceno.SequenceNo getSequenceNoForNLAccountAllocation();

	short getSortTaxRegisterType();

	boolean getTaxInvoiceCreditnote();

	ConversionTable getTaxOfficeRatesTable();

	ITolerance getTaxTolerance();

	short getToleranceForOverduePaymentsCustomer();

	short getToleranceForOverduePaymentsSupplier();

	boolean getUniqueReferenceNumberPurchase();

	boolean getUniqueReferenceNumberSales();

	boolean getWithOpeningAndClosingEntries();

	boolean getWithoutCostCentre();

	void setAVDiscountAccount(NominalLedgerAccount value);

	void setActionPostingPurchaseType(ReAllocationOfReferenceNumberActionType object);

	void setActionPostingSalesType(ReAllocationOfReferenceNumberActionType object);

	void setAnalyseCodeOrderInNLSplit(short value);

	void setBankRatesTable(ConversionTable value);

	/**
	 * Each of the four numbered variants takes the bank rates table for the secondary currency in
	 * the slot with the same number. The NL transaction, purchase invoice and sales invoice rates
	 * tables have the same four slots.
	 */
	void setBankRatesTableSeccurrency1(ConversionTable value);

	void setBankRatesTableSeccurrency2(ConversionTable value);

	void setBankRatesTableSeccurrency3(ConversionTable value);

	void setBankRatesTableSeccurrency4(ConversionTable value);

	void setBaseCurrency(ICurrency object);

	void setBaseTaxReportType(BaseDateForConsiderationType object);

	void setBlockPurchaseRegisterInvoices(boolean bValue);

	void setCancellationAllocationType(short value);

	void setClosingBalanceSheetAccount(NominalLedgerAccount value);

	void setConversionTable(ConversionTable value);

	void setCostCentre(CostCentreBase value);

	void setCostingForConstructionWorkCustomers(boolean bValue);

	void setCostingForConstructionWorkSuppliers(boolean bValue);

	void setCurrencyMethod(CurrencyMethodType value);

	/**
	 * Amount and percentage are set in two separate calls but read back together through
	 * getCurrencyTolerance.
	 */
	void setCurrencyToleranceAmount(BigDecimal value);

	void setCurrencyTolerancePercentage(BigDecimal value);

	void setDeliveryStopAutomaticRemove(boolean value);

	void setDiscountForAssetAccounting(boolean bValue);

	void setDiscountToleranceAmount(BigDecimal value);

	void setDiscountTolerancePercentage(BigDecimal value);

	void setDisplayCurrencyRate(BigDecimal bigDecimal);

	void setDocTypeRequiredForMulticompany(boolean bValue);

	void setDocTypeRequiredForTransaction(boolean bValue);

	void setDocumentDateFrom(Date object);

	void setDocumentDateTo(Date object);

	void setDocumentTypeForClosingEntries(com.dravodor.accounting.domain.documenttype.DocumentType documentType);

	void setDocumentTypeForOpeningEntries(com.dravodor.accounting.domain.documenttype.DocumentType documentType);

	void setECSalesSendType(short value);

	void setFictiveInterestRate(BigDecimal bigDecimal);

	void setFinalInvoiceWithDownPaymentRequest(boolean bValue);

	/**
	 * This is the only setter here declared to throw BusinessDomainException, so replacing the
	 * intercompany list can be refused with a checked error the caller must handle.
	 */
	void setFinanceSetupIntercompanies(List<FinanceSetupIntercompany> intercompanies) throws com.dravodor.base.exception.BusinessDomainException;

	void setIntercompanyRatesTable(ConversionTable value);

	void setIntermediateAccountForDownPaymentRequests(NominalLedgerAccount object);

	void setJournalizationFrequency(short value);

	void setMandatoryReferenceNumber(boolean bValue);

	void setMandatorySequenceNumber(boolean bValue);

	void setMandatoryTermOfPayment(boolean bValue);

	void setNLTransactionRatesTable(ConversionTable value);

	void setNLTransactionRatesTableSeccurrency1(ConversionTable value);

	void setNLTransactionRatesTableSeccurrency2(ConversionTable value);

	void setNLTransactionRatesTableSeccurrency3(ConversionTable value);

	void setNLTransactionRatesTableSeccurrency4(ConversionTable value);

	void setNominalLedger(NominalLedger object);

	void setOneNLAccountOpenItemForAllBacs(boolean bValue);

	void setOneNLAccountOpenItemForAllCustomers(boolean bValue);

	void setOpeningBalanceSheetAccount(NominalLedgerAccount value);

	void setPerfidiaPath(String value);

	void setPermittedLimit(BigDecimal object);

	/**
	 * Unlike the other setters, this one needs an AuthorizationToken passed along with the date,
	 * and setPostBlockDateTo takes one too.
	 */
	void setPostBlockDateFrom(Date date, AuthorizationToken authorizationToken);

	void setPostBlockDateTo(Date date, AuthorizationToken authorizationToken);

	void setPurchaseInvoiceRatesTable(ConversionTable value);

	void setPurchaseInvoiceRatesTableSeccurrency1(ConversionTable value);

	void setPurchaseInvoiceRatesTableSeccurrency2(ConversionTable value);

	void setPurchaseInvoiceRatesTableSeccurrency3(ConversionTable value);

	void setPurchaseInvoiceRatesTableSeccurrency4(ConversionTable value);

	void setReconciliationType(short value);

	void setRetainedEarningsAccount(NominalLedgerAccount value);

	void setReturnPaymentWithOpenItemHistory(boolean bValue);

	/**
	 * Sets the flag and its financial year in one call. The year is read back through
	 * getReverseChargeFinancialYear.
	 */
	void setReverseChargeMethod(boolean reverseChargeMethod, com.dravodor.accounting.domain.financialyear.FinancialYear financialYear);

	void setSalesInvoiceRatesTable(ConversionTable value);

	void setSalesInvoiceRatesTableSeccurrency1(ConversionTable value);

	void setSalesInvoiceRatesTableSeccurrency2(ConversionTable value);

	void setSalesInvoiceRatesTableSeccurrency3(ConversionTable value);

	void setSalesInvoiceRatesTableSeccurrency4(ConversionTable value);

	void setSeccurrency1(ICurrency object);

	void setSeccurrency2(ICurrency object);

	void setSeccurrency3(ICurrency object);

	void setSeccurrency4(ICurrency object);

	void setSepaMultiCollector(boolean bValue);

	void setSequenceNoForAllocation(SequenceNo object);

	void setSequenceNoForNLAccountAllocation(com.dravodor.accounting.domain.sequenceno.SequenceNo sequenceNo);

	void setSortTaxRegisterType(short value);

	void setTaxInvoiceCreditnote(boolean bValue);

	void setTaxOfficeRatesTable(ConversionTable object);

	void setTaxToleranceAmount(BigDecimal value);

	void setTaxTolerancePercentage(BigDecimal value);

	void setToleranceForOverduePaymentsCustomer(short value);

	void setToleranceForOverduePaymentsSupplier(short value);

	void setUniqueReferenceNumberPurchase(boolean bValue);

	void setUniqueReferenceNumberSales(boolean bValue);

	void setWithOpeningAndClosingEntries(boolean bValue);

	void setWithoutCostCentre(boolean bValue);
}
