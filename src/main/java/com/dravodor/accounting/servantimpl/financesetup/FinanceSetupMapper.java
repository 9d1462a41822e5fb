/*
 * Converts finance setup domain objects to API models and writes edited models back onto domain
 * objects. On the read side, fillShortModel copies the fields shared by short and full models:
 * currencies, rate tables, tolerances, date ranges and flags. toModel then adds ledger accounts,
 * cost centre, sequence numbers, intercompany rows and per-currency rate tables. On the write
 * side, fillBO resolves each referenced entity by object ID through the persistency managers or
 * the sibling mappers, copies plain values, rebuilds the intercompany list, and last syncs the
 * costing setup. The mapper keeps no state of its own; every call works only on the objects passed
 * in.
 */
package com.dravodor.accounting.servantimpl.financesetup;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.company.CompanyShortModel;
import com.branerix.igf.ca.model.currency.ConversionTableModel;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.branerix.igf.core.util.Assert;
import com.branerix.igf.core.util.StringUtil;
import com.branerix.igf.fi.model.financesetup.FinanceSetupIntercompanyModel;
import com.branerix.igf.fi.model.financesetup.FinanceSetupModel;
import com.branerix.igf.fi.model.financesetup.FinanceSetupShortModel;
import com.branerix.igf.fi.model.financesetup.RatesForCurrencyModel;
import com.branerix.igf.fi.model.financesetup.ToleranceModel;
import com.branerix.igf.fi.model.nominalledger.NominalLedgerModel;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyMethodType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.FinanceSetupIntercompany;
import com.dravodor.accounting.domain.financesetup.IFinanceSetup;
import com.dravodor.accounting.domain.financesetup.IFinanceSetupIntercompany;
import com.dravodor.accounting.domain.financesetup.ITolerance;
import com.dravodor.accounting.domain.financesetup.ReconciliationTypeMapper;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerPersistencyManager;
import com.dravodor.accounting.servantimpl.documenttype.DocumentTypeMapper;
import com.dravodor.accounting.servantimpl.financialyear.FinancialYearMapper;
import com.dravodor.accounting.servantimpl.nominalledger.NominalLedgerMapper;
import com.dravodor.accounting.servantimpl.sequenceno.SequenceNoMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.servantimpl.CostCentreBaseMapper;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.framework.domain.currency.ConversionTablePersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.servantimpl.currency.ConversionTableMapper;
import com.dravodor.framework.servantimpl.currency.CurrencyMapper;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class FinanceSetupMapper {

	/**
	 * Holder class for the single instance. The JVM initializes it on the first getInstance call,
	 * and class initialization runs only once, so concurrent first callers all receive the same
	 * object.
	 */
	private static class SingletonHelper {
		private static final FinanceSetupMapper INSTANCE = new FinanceSetupMapper();
	}

	/**
	 * Private so that getInstance is the only way to obtain the mapper.
	 */
	private FinanceSetupMapper() {
		// Singleton
	}

	public static FinanceSetupMapper getInstance() {
		return SingletonHelper.INSTANCE;
	}

	/**
	 * Fills an existing short model, or a FinanceSetupModel subclass (toModel passes one), from
	 * bo. It only reads bo. The two Assert calls reject a null model or bo before anything is
	 * written.
	 */
	public void fillShortModel(FinanceSetupShortModel model, IFinanceSetup bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		model.setIdent(new ObjectIdentifierModel(bo));
		model.setBaseCurrency(CurrencyMapper.getInstance().toModel(bo.getBaseCurrency()));
		model.setCurrencyExchangeTable(ConversionTableMapper.getInstance().toModel(bo.getConversionTable()));
		// A null secondary currency array becomes an empty list rather than null. Otherwise each
		// ICurrency is wrapped in a new CurrencyModel, keeping the array order.
		model.setOtherCurrencies(bo.getSecondaryCurrencies() == null
				? new ArrayList<CurrencyModel>()
				: Arrays.stream(bo.getSecondaryCurrencies()).map(CurrencyModel::new).collect(Collectors.toList()));
		model.setJournalize(bo.getJournalizationFrequency());

		// All three tolerances go through toToleranceModel, so a null tolerance on bo gives a null
		// tolerance model, not an empty one.
		model.setCurrencyTolerance(toToleranceModel(bo.getCurrencyTolerance()));
		model.setTaxTolerance(toToleranceModel(bo.getTaxTolerance()));
		model.setDiscountTolerance(toToleranceModel(bo.getDiscountTolerance()));

		// These five tables are the base-currency rate tables. The rate tables per secondary
		// currency are not mapped here; toModel adds them through toRatesForOtherCurrenciesModel.
		model.setRatesForBankTransactions(ConversionTableMapper.getInstance().toModel(bo.getBankRatesTable()));
		model.setRatesForPurchaseInvoices(
				ConversionTableMapper.getInstance().toModel(bo.getPurchaseInvoiceRatesTable()));
		model.setRatesForSalesInvoices(ConversionTableMapper.getInstance().toModel(bo.getSalesInvoiceRatesTable()));
		model.setRatesForGLTransactions(ConversionTableMapper.getInstance().toModel(bo.getNLTransactionRatesTable()));
		model.setTaxOfficeRatesTable(ConversionTableMapper.getInstance().toModel(bo.getTaxOfficeRatesTable()));

		model.setSpeculativeInterestRate(bo.getFictiveInterestRate());
		model.setRemoveShipmentBlock(bo.getDeliveryStopAutomaticRemove());
		model.setDisplayExchangeRate(bo.getDisplayCurrencyRate());
		model.setIntercompanyRatesTable(ConversionTableMapper.getInstance().toModel(bo.getIntercompanyRatesTable()));
		model.setDocumentTypeMandatoryForPostings(bo.getDocTypeRequiredForTransaction());
		model.setDocumentTypeRequiredForIntercompanyTransaction(bo.getDocTypeRequiredForMulticompany());

		// Both ends of the posting block range and the document date range are converted
		// separately. Either end can therefore be null independently when bo has no date for it.
		model.setTransactionDateFrom(SimpleModelMapper.getInstance().toLocalDateOrNull(bo.getPostBlockDateFrom()));
		model.setTransactionDateTo(SimpleModelMapper.getInstance().toLocalDateOrNull(bo.getPostBlockDateTo()));

		model.setDocumentDateFrom(SimpleModelMapper.getInstance().toLocalDateOrNull(bo.getDocumentDateFrom()));
		model.setDocumentDateTo(SimpleModelMapper.getInstance().toLocalDateOrNull(bo.getDocumentDateTo()));

		model.setReallocationOfReferenceNumberSales(bo.getUniqueReferenceNumberSales());
		model.setActionTypeSales(bo.getActionPostingSalesType());
		model.setReallocationOfReferenceNumberPurchase(bo.getUniqueReferenceNumberPurchase());
		model.setActionTypePurchase(bo.getActionPostingPurchaseType());
		model.setMandatorySequenceNumber(bo.getMandatorySequenceNumber());
		model.setMandatoryTermOfPayment(bo.getMandatoryTermOfPayment());
		model.setCancellationAllocatedDocuments(bo.getCancellationAllocationType());
		model.setBaseDateForConsideration(bo.getBaseTaxReportType());
		model.setSortTaxRegister(bo.getSortTaxRegisterType());
		model.setWithoutCostCentre(bo.getWithoutCostCentre());
		model.setTaxCodeInvoiceCreditnote(bo.getTaxInvoiceCreditnote());

		// The domain stores a reconciliation type, while the model only exposes a boolean. fillBO
		// converts back with ReconciliationTypeMapper.toReconciliationType.
		model.setBankReconciliation(ReconciliationTypeMapper.toBoolean(bo.getReconciliationType()));
		model.setMandatoryReferenceNumber(bo.getMandatoryReferenceNumber());

		model.setCreateGLItemForBACS(bo.getOneNLAccountOpenItemForAllBacs());
		model.setCreateGLItemForBankAndDirectDebit(bo.getOneNLAccountOpenItemForAllCustomers());
		model.setPreDiscountForAssetAccounting(bo.getDiscountForAssetAccounting());
		model.setclosingTransactions(bo.getWithOpeningAndClosingEntries());
		model.setOutputTypeESL(bo.getECSalesSendType());
		model.setPerfidiaPath(bo.getPerfidiaPath());
		model.setReturnPaymentWithOpenItemHistory(bo.getReturnPaymentWithOpenItemHistory());
		model.setFinalInvoiceWithDPR(bo.getFinalInvoiceWithDownPaymentRequest());
		model.setACEntryInGLAccountSplit(bo.getAnalyseCodeOrderInNLSplit());
		model.setCreateSepaMultiCollector(bo.getSepaMultiCollector());
		// Overdue tolerances are stored as a short with a sentinel. They are exposed as Optional
		// so that an unset value is an empty Optional rather than a number.
		model.setDaysToleranceForOverdueCustomer(toOptionalDaysToleranceModel(bo.getToleranceForOverduePaymentsCustomer()));
		model.setDaysToleranceForOverdueSuppliers(toOptionalDaysToleranceModel(bo.getToleranceForOverduePaymentsSupplier()));

		model.setDeMinimisLimit(bo.getPermittedLimit());
		model.setCostingForConstructionWorkCustomers(bo.getCostingForConstructionWorkCustomers());
		model.setCostingForConstructionWorkSuppliers(bo.getCostingForConstructionWorkSuppliers());

		model.setInvoicesPostedWithoutVerificationInPIR(bo.getBlockPurchaseRegisterInvoices());
	}

	// -32768 marks a tolerance that is not set
	private Optional<Integer> toOptionalDaysToleranceModel(short daysTolerance) {
		// Any other short value is kept and widened to int. For example, 14 becomes
		// Optional.of(14), and -32768 becomes Optional.empty(). toDaysToleranceBO writes the
		// sentinel back for an empty Optional, so unset values survive a read and write round
		// trip.
		if (daysTolerance != -32768 && daysTolerance != Integer.MIN_VALUE) {
			return Optional.of((int) daysTolerance);
		}
		return Optional.empty();
	}

	/**
	 * Builds a fresh short model. It relies on fillShortModel's null check on the input.
	 */
	public FinanceSetupShortModel toShortModel(IFinanceSetup in) {
		FinanceSetupShortModel model = new FinanceSetupShortModel();
		fillShortModel(model, in);
		return model;
	}

	/**
	 * The consumer is not used here directly. It is handed on to NominalLedgerModel when the chart
	 * of accounts is built.
	 */
	public FinanceSetupModel toModel(IFinanceSetup bo, Consumer<ICompany[]> preloadComanyShortDependentDataFunction)
			throws BusinessDomainException {
		Assert.notNull(bo);
		FinanceSetupModel model = new FinanceSetupModel();
		// Shared fields come first through fillShortModel. Everything after that call is only on
		// the full model.
		fillShortModel(model, bo);

		model.setChartOfAccounts(new NominalLedgerModel(bo.getNominalLedger(), preloadComanyShortDependentDataFunction));
		// Optional ledger accounts go through toOptShortModel, which is the same pattern used for
		// each account reference in this method.
		model.setRetainedEarningsAccount(
				NominalLedgerMapper.getInstance().toOptShortModel(bo.getRetainedEarningsAccount()));
		model.setClosingBalanceSheetAccount(
				NominalLedgerMapper.getInstance().toOptShortModel(bo.getClosingBalanceSheetAccount()));
		model.setOpeningBalanceSheetAccount(
				NominalLedgerMapper.getInstance().toOptShortModel(bo.getOpeningBalanceSheetAccount()));
		model.setIntermediateAccountForDPR(NominalLedgerMapper.getInstance()
				.toOptShortModel(bo.getIntermediateAccountForDownPaymentRequests()));
		model.setCostCentre(CostCentreBaseMapper.getInstance().toModel(bo.getCostCentre()));
		// Intercompany rows are mapped by toIntercompanyModels, which returns an empty list when
		// bo has none.
		model.setIntercompanies(toIntercompanyModels(bo.getFinanceSetupIntercompanies()));
		model.setDiscountAccountFA(NominalLedgerMapper.getInstance().toOptShortModel(bo.getAVDiscountAccount()));
		model.setSequenceNoForAllocation(SequenceNoMapper.getInstance().toShortModel(bo.getSequenceNoForAllocation()));
		model.setSequenceNoForNlaccountAllocation(
				SequenceNoMapper.getInstance().toShortModel(bo.getSequenceNoForNLAccountAllocation()));
		model.setCurrencyMethod(bo.getCurrencyMethod());
		model.setDocumentTypeForOpeningTransactions(
				DocumentTypeMapper.getInstance().toModel(bo.getDocumentTypeForOpeningEntries()));
		model.setDocumentTypeForClosingTransactions(
				DocumentTypeMapper.getInstance().toModel(bo.getDocumentTypeForClosingEntries()));
		model.setReverseChargeMethod(bo.getReverseChargeMethod());
		model.setReverseChargeFinancialYear(FinancialYearMapper.getInstance().toModel(bo.getReverseChargeFinancialYear()));

		// Computed last, from the secondary currencies on bo. It yields one entry per currency, in
		// the same order as getSecondaryCurrencies.
		model.setRatesForOtherCurrencies(toRatesForOtherCurrenciesModel(bo));

		return model;
	}

	/**
	 * Returns an empty list when bo has no secondary currency array. Otherwise it maps each
	 * currency to its four rate tables, keeping the array order.
	 */
	public List<RatesForCurrencyModel> toRatesForOtherCurrenciesModel(IFinanceSetup bo) {
		ICurrency[] otherCurrencies = bo.getSecondaryCurrencies();

		if (otherCurrencies == null) {
			return Collections.emptyList();
		}

		return Arrays.asList(otherCurrencies).stream().map(otherCurrency -> toRatesForCurrencyModel(bo, otherCurrency))
				.collect(Collectors.toList());
	}

	/**
	 * For each currency, bo.getBaseCurrencyType first finds the slot that the currency occupies on
	 * bo. That slot plus a table type then selects one of the sixteen slot-specific tables on bo,
	 * four types for each slot.
	 */
	private RatesForCurrencyModel toRatesForCurrencyModel(IFinanceSetup bo, ICurrency otherCurrency) {
		Assert.notNull(bo);
		Assert.notNull(otherCurrency);
		RatesForCurrencyModel model = new RatesForCurrencyModel();
		CurrencyType otherCurrencyType = bo.getBaseCurrencyType(otherCurrency);
		// toOptionalModel is used because a slot may have no table for a given transaction type.
		// Each of the four lookups yields its own Optional.
		model.setRatesForBankCashTransactions(ConversionTableMapper.getInstance()
				.toOptionalModel(bo.getConversionTable(otherCurrencyType, ConversionTableType.BANKTRANSACTION)));
		model.setRatesForGLTransactions(ConversionTableMapper.getInstance()
				.toOptionalModel(bo.getConversionTable(otherCurrencyType, ConversionTableType.NLTRANSACTION)));
		model.setRatesForPurchaseInvoices(ConversionTableMapper.getInstance()
				.toOptionalModel(bo.getConversionTable(otherCurrencyType, ConversionTableType.PURCHASEINVOICE)));
		model.setRatesForSalesInvoices(ConversionTableMapper.getInstance()
				.toOptionalModel(bo.getConversionTable(otherCurrencyType, ConversionTableType.SALESINVOICE)));
		return model;
	}

	/**
	 * Maps an array element by element in index order. A null array gives an empty list. Each
	 * element goes through the single-object toModel, whose assert fails on a null element.
	 */
	public List<FinanceSetupModel> toModel(IFinanceSetup[] in,
			Consumer<ICompany[]> preloadComanyShortDependentDataFunction) throws BusinessDomainException {
		if (in == null) {
			return new ArrayList<FinanceSetupModel>();
		}

		List<FinanceSetupModel> setups = new ArrayList<FinanceSetupModel>();

		for (int i = 0; i < in.length; i++) {
			setups.add(toModel(in[i], preloadComanyShortDependentDataFunction));
		}

		return setups;
	}

	/**
	 * Writes the model onto an existing bo. References in the model carry only identifiers, and
	 * each one is resolved to a live entity before it is set. The token is passed only to the
	 * posting block date setters.
	 */
	public void fillBO(IFinanceSetup bo, FinanceSetupModel model, AuthorizationToken token)
			throws BusinessDomainException {
		Assert.notNull(bo);
		Assert.notNull(model);

		// A null chart of accounts clears the ledger. Otherwise the ledger is looked up by object
		// ID within the bo's company. The cast through Object compiles for any company type, but
		// fails at runtime unless the company is an AccountingCompany.
		bo.setNominalLedger(model.getChartOfAccounts() == null
				? null
				: NominalLedgerPersistencyManager.getNominalLedger(model.getChartOfAccounts().getIdent().getObjectID(),
						(AccountingCompany) (Object) bo.getCompany()));

		bo.setRetainedEarningsAccount(
				NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getRetainedEarningsAccount()));
		bo.setClosingBalanceSheetAccount(
				NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getClosingBalanceSheetAccount()));
		bo.setOpeningBalanceSheetAccount(
				NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getOpeningBalanceSheetAccount()));
		bo.setIntermediateAccountForDownPaymentRequests(
				NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getIntermediateAccountForDPR()));

		// The cost centre is looked up by its object ID. A null cost centre in the model clears it
		// on bo.
		bo.setCostCentre(model.getCostCentre() == null
				? null
				: CostCentreBasePersistencyManager
						.getCostCentreBase(model.getCostCentre().getObjectIdentifier().getObjectID()));

		bo.setAVDiscountAccount(
				NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getDiscountAccountFA()));
		bo.setSequenceNoForAllocation(
				SequenceNoMapper.getInstance().toBO(model.getSequenceNoForAllocation()));
		bo.setSequenceNoForNLAccountAllocation(
				SequenceNoMapper.getInstance().toBO(model.getSequenceNoForNlaccountAllocation()));
		bo.setCurrencyMethod(model.getCurrencyMethod());

		// Rate tables for the four secondary currency slots are set table by table.
		// getRatesForOtherCurrency returns null when the model has no table for that slot and
		// transaction type, so a missing entry clears the slot's table on bo.
		bo.setBankRatesTableSeccurrency1(getRatesForOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_1,
				ConversionTableType.BANKTRANSACTION));
		bo.setPurchaseInvoiceRatesTableSeccurrency1(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_1, ConversionTableType.PURCHASEINVOICE));
		bo.setSalesInvoiceRatesTableSeccurrency1(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_1, ConversionTableType.SALESINVOICE));
		bo.setNLTransactionRatesTableSeccurrency1(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_1, ConversionTableType.NLTRANSACTION));

		bo.setBankRatesTableSeccurrency2(getRatesForOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_2,
				ConversionTableType.BANKTRANSACTION));
		bo.setPurchaseInvoiceRatesTableSeccurrency2(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_2, ConversionTableType.PURCHASEINVOICE));
		bo.setSalesInvoiceRatesTableSeccurrency2(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_2, ConversionTableType.SALESINVOICE));
		bo.setNLTransactionRatesTableSeccurrency2(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_2, ConversionTableType.NLTRANSACTION));
		bo.setBankRatesTableSeccurrency3(getRatesForOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_3,
				ConversionTableType.BANKTRANSACTION));
		bo.setPurchaseInvoiceRatesTableSeccurrency3(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_3, ConversionTableType.PURCHASEINVOICE));
		bo.setSalesInvoiceRatesTableSeccurrency3(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_3, ConversionTableType.SALESINVOICE));
		bo.setNLTransactionRatesTableSeccurrency3(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_3, ConversionTableType.NLTRANSACTION));
		bo.setBankRatesTableSeccurrency4(getRatesForOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_4,
				ConversionTableType.BANKTRANSACTION));
		bo.setPurchaseInvoiceRatesTableSeccurrency4(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_4, ConversionTableType.PURCHASEINVOICE));
		bo.setSalesInvoiceRatesTableSeccurrency4(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_4, ConversionTableType.SALESINVOICE));
		bo.setNLTransactionRatesTableSeccurrency4(getRatesForOtherCurrency(model,
				CurrencyType.SECONDARY_CURRENCY_4, ConversionTableType.NLTRANSACTION));

		bo.setDocumentTypeForOpeningEntries(
				DocumentTypeMapper.getInstance().toBO(model.getDocumentTypeForOpeningTransactions()));
		bo.setDocumentTypeForClosingEntries(
				DocumentTypeMapper.getInstance().toBO(model.getDocumentTypeForClosingTransactions()));

		// The reverse charge flag and its financial year are passed in one call, so both are
		// always updated together.
		bo.setReverseChargeMethod(model.isReverseChargeMethod(),
				FinancialYearMapper.getInstance().toBO(model.getReverseChargeFinancialYear()));

		// Base currency and exchange table are resolved through the currency mappers. Each
		// secondary slot is looked up from the model by CurrencyType, and a slot the model lacks
		// is set to null.
		bo.setBaseCurrency(CurrencyMapper.getInstance().toBO(model.getBaseCurrency()));
		bo.setConversionTable(ConversionTableMapper.getInstance().getConversionTable(model.getCurrencyExchangeTable()));
		bo.setSeccurrency1(getOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_1));
		bo.setSeccurrency2(getOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_2));
		bo.setSeccurrency3(getOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_3));
		bo.setSeccurrency4(getOtherCurrency(model, CurrencyType.SECONDARY_CURRENCY_4));

		bo.setJournalizationFrequency(model.getJournalize());

		// Each tolerance is split into amount and percentage. A null tolerance model sets both
		// parts to null.
		bo.setTaxToleranceAmount(getToleranceAmount(model.getTaxTolerance()));
		bo.setTaxTolerancePercentage(getTolerancePercentage(model.getTaxTolerance()));
		bo.setCurrencyToleranceAmount(getToleranceAmount(model.getCurrencyTolerance()));
		bo.setCurrencyTolerancePercentage(getTolerancePercentage(model.getCurrencyTolerance()));
		bo.setDiscountToleranceAmount(getToleranceAmount(model.getDiscountTolerance()));
		bo.setDiscountTolerancePercentage(getTolerancePercentage(model.getDiscountTolerance()));

		// Base-currency rate tables mirror the five tables read in fillShortModel. Each model
		// table is turned back into a ConversionTable by ConversionTableMapper.
		bo.setBankRatesTable(ConversionTableMapper.getInstance().getConversionTable(model.getRatesForBankTransactions()));
		bo.setPurchaseInvoiceRatesTable(
				ConversionTableMapper.getInstance().getConversionTable(model.getRatesForPurchaseInvoices()));
		bo.setSalesInvoiceRatesTable(ConversionTableMapper.getInstance().getConversionTable(model.getRatesForSalesInvoices()));
		bo.setNLTransactionRatesTable(
				ConversionTableMapper.getInstance().getConversionTable(model.getRatesForGLTransactions()));
		bo.setTaxOfficeRatesTable(ConversionTableMapper.getInstance().getConversionTable(model.getTaxOfficeRatesTable()));

		bo.setFictiveInterestRate(model.getSpeculativeInterestRate());
		bo.setDeliveryStopAutomaticRemove(model.getRemoveShipmentBlock());
		bo.setDisplayCurrencyRate(model.getDisplayExchangeRate());
		bo.setIntercompanyRatesTable(ConversionTableMapper.getInstance().getConversionTable(model.getIntercompanyRatesTable()));
		bo.setDocTypeRequiredForTransaction(model.isDocumentTypeMandatoryForPostings());
		bo.setDocTypeRequiredForMulticompany(model.isDocumentTypeRequiredForIntercompanyTransaction());

		// Only the posting block dates take the authorization token. The document date range below
		// is set without it.
		bo.setPostBlockDateFrom(SimpleModelMapper.getInstance().toDateOrNull(model.getTransactionDateFrom()), token);
		bo.setPostBlockDateTo(SimpleModelMapper.getInstance().toDateOrNull(model.getTransactionDateTo()), token);

		bo.setDocumentDateFrom(SimpleModelMapper.getInstance().toDateOrNull(model.getDocumentDateFrom()));
		bo.setDocumentDateTo(SimpleModelMapper.getInstance().toDateOrNull(model.getDocumentDateTo()));

		bo.setUniqueReferenceNumberSales(model.isReallocationOfReferenceNumberSales());
		bo.setActionPostingSalesType(model.getActionTypeSales());
		bo.setUniqueReferenceNumberPurchase(model.isReallocationOfReferenceNumberPurchase());
		bo.setActionPostingPurchaseType(model.getActionTypePurchase());
		bo.setMandatorySequenceNumber(model.isMandatorySequenceNumber());
		bo.setMandatoryTermOfPayment(model.isMandatoryTermOfPayment());
		bo.setCancellationAllocationType(model.getCancellationAllocatedDocuments());
		bo.setBaseTaxReportType(model.getBaseDateForConsideration());
		bo.setSortTaxRegisterType(model.getSortTaxRegister());
		bo.setWithoutCostCentre(model.isWithoutCostCentre());
		bo.setTaxInvoiceCreditnote(model.isTaxCodeInvoiceCreditnote());

		// Reverse of the conversion in fillShortModel: the boolean becomes a reconciliation type
		// again.
		bo.setReconciliationType(ReconciliationTypeMapper.toReconciliationType(model.isBankReconciliation()));
		bo.setMandatoryReferenceNumber(model.isMandatoryReferenceNumber());

		bo.setOneNLAccountOpenItemForAllBacs(model.isCreateGLItemForBACS());
		bo.setOneNLAccountOpenItemForAllCustomers(model.isCreateGLItemForBankAndDirectDebit());
		bo.setDiscountForAssetAccounting(model.isPreDiscountForAssetAccounting());
		bo.setWithOpeningAndClosingEntries(model.isClosingTransactions());
		bo.setECSalesSendType(model.getOutputTypeESL());
		bo.setPerfidiaPath(model.getPerfidiaPath());
		bo.setReturnPaymentWithOpenItemHistory(model.isReturnPaymentWithOpenItemHistory());
		bo.setFinalInvoiceWithDownPaymentRequest(model.isFinalInvoiceWithDPR());
		bo.setAnalyseCodeOrderInNLSplit(model.getACEntryInGLAccountSplit());
		bo.setSepaMultiCollector(model.isCreateSepaMultiCollector());
		// An empty Optional is written back as the -32768 sentinel by toDaysToleranceBO.
		bo.setToleranceForOverduePaymentsCustomer(toDaysToleranceBO(model.getDaysToleranceForOverdueCustomer()));
		bo.setToleranceForOverduePaymentsSupplier(toDaysToleranceBO(model.getDaysToleranceForOverdueSuppliers()));

		bo.setPermittedLimit(model.getDeMinimisLimit());
		bo.setCostingForConstructionWorkCustomers(model.isCostingForConstructionWorkCustomers());
		bo.setCostingForConstructionWorkSuppliers(model.isCostingForConstructionWorkSuppliers());

		bo.setBlockPurchaseRegisterInvoices(model.isInvoicesPostedWithoutVerificationInPIR());

		// The intercompany list is rebuilt completely from the model. The model's list must be
		// non-null because it is streamed directly. Each row is created fresh and owned by this
		// bo, which is cast to FinanceSetup for the constructor.
		bo.setFinanceSetupIntercompanies(model.getIntercompanies().stream().map(intercompanyModel -> {
			FinanceSetupIntercompany intercompanyBo = null;
			// An empty object ID marks a row not yet persisted, so a new intercompany is created.
			// Otherwise the row is rebuilt with the model's ID and version and then filled.
			if (StringUtil.isEmpty(intercompanyModel.getIdent().getObjectID())) {
				intercompanyBo = new FinanceSetupIntercompany((FinanceSetup) bo);
			} else {
				intercompanyBo = new FinanceSetupIntercompany(intercompanyModel.getIdent().getObjectID(),
						intercompanyModel.getIdent().getVersion(), (FinanceSetup) bo);
			}
			fillIntercompanyBO(intercompanyModel, intercompanyBo);
			return intercompanyBo;

		}).collect(Collectors.toList()));

		// Runs last because it reads bo.getSecondaryCurrencies(), which comes from the currency
		// slots set above. It also reads the currency method that was already copied.
		fillCostingSetupBO(bo, model);
	}

	/**
	 * Does nothing when bo has no costing setup. Otherwise it copies bo's secondary currencies
	 * into the costing setup. The parallel flag is true only when the model's currency method is
	 * PARALLEL_CURRENCIES.
	 */
	private void fillCostingSetupBO(IFinanceSetup bo, FinanceSetupModel model) throws BusinessDomainException {
		if (bo.getCostingSetup() == null) {
			return;
		}

		bo.getCostingSetup().setSecondaryCurrencies(bo.getSecondaryCurrencies());
		bo.getCostingSetup()
				.setHasParallelCurrencies(model.getCurrencyMethod() == CurrencyMethodType.PARALLEL_CURRENCIES);

	}

	/**
	 * Null-tolerant accessors used by fillBO, so that a missing tolerance model yields null parts
	 * instead of failing.
	 */
	private BigDecimal getToleranceAmount(ToleranceModel model) {
		return model == null ? null : model.getAmount();
	}

	private BigDecimal getTolerancePercentage(ToleranceModel model) {
		return model == null ? null : model.getPercentage();
	}

	/**
	 * Asks the model for the currency in the given slot. It returns null when the slot is empty;
	 * otherwise the currency entity is fetched by the model's object ID.
	 */
	private ICurrency getOtherCurrency(FinanceSetupModel model, CurrencyType currencyType) {
		CurrencyModel otherCurrency = model.getOtherCurrency(currencyType);
		return otherCurrency == null
				? null
				: CurrencyPersistencyManager.getCurrency(otherCurrency.getIdent().getObjectID());
	}

	/**
	 * Returns the persisted conversion table for one slot and transaction type. It returns null
	 * when the model has no such table, and fillBO passes that null straight to the setter.
	 */
	private ConversionTable getRatesForOtherCurrency(FinanceSetupModel model, CurrencyType otherCurrencyType,
			ConversionTableType conversionTableType) {
		Optional<ConversionTableModel> conversionTable = model.getRatesForOtherCurrency(otherCurrencyType,
				conversionTableType);

		return conversionTable.isPresent()
				? ConversionTablePersistencyManager.getConversionTable(conversionTable.get().getIdent().getObjectID())
				: null;
	}

	/**
	 * Inverse of toOptionalDaysToleranceModel. shortValue keeps only the low 16 bits, so values
	 * outside the short range wrap; for example, 32768 becomes -32768, which then reads back as
	 * unset.
	 */
	private short toDaysToleranceBO(Optional<Integer> days) {
		return days.isPresent() ? days.get().shortValue() : (short) -32768;
	}

	/**
	 * A null list gives an empty list. Otherwise each row is mapped through toIntercompanyModel in
	 * list order.
	 */
	public List<FinanceSetupIntercompanyModel> toIntercompanyModels(List<FinanceSetupIntercompany> in) {
		if (in == null) {
			return new ArrayList<FinanceSetupIntercompanyModel>();
		}

		return in.stream().map(this::toIntercompanyModel).collect(Collectors.toList());

	}

	/**
	 * Copies the identifier, the partner company and the two accounts. A missing company becomes
	 * null, and missing accounts are handled by toOptShortModel.
	 */
	public FinanceSetupIntercompanyModel toIntercompanyModel(IFinanceSetupIntercompany in) {
		Assert.notNull(in);

		FinanceSetupIntercompanyModel model = new FinanceSetupIntercompanyModel();
		model.setIdent(new ObjectIdentifierModel(in));
		model.setCompany(in.getAccountingCompany() == null ? null : new CompanyShortModel(in.getAccountingCompany()));
		model.setAssetAccount(NominalLedgerMapper.getInstance().toOptShortModel(in.getAssetAccount()));
		model.setLiabilityAccount(NominalLedgerMapper.getInstance().toOptShortModel(in.getLiabilityAccount()));

		return model;
	}

	/**
	 * Counterpart of toIntercompanyModel. fillBO calls it on each freshly created intercompany
	 * row.
	 */
	public void fillIntercompanyBO(FinanceSetupIntercompanyModel model, final FinanceSetupIntercompany bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The partner company is looked up by the object ID of the model's company, and is set to
		// null when the model has none.
		bo.setAccountingCompany(model.getCompany() == null
				? null
				: AccountingCompanyPersistencyManager
						.getAccountingCompany(model.getCompany().getIdent().getObjectID()));

		bo.setAssetAccount(NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getAssetAccount()));
		bo.setLiabilityAccount(NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getLiabilityAccount()));

	}

	/**
	 * Returns null for a null input, so callers can pass optional tolerances directly. Otherwise
	 * amount and percentage are copied as they are, and fillBO splits them again through
	 * getToleranceAmount and getTolerancePercentage.
	 */
	public ToleranceModel toToleranceModel(ITolerance in) {
		if (in == null) {
			return null;
		}

		ToleranceModel model = new ToleranceModel();
		model.setAmount(in.getAmount());
		model.setPercentage(in.getPercentage());

		return model;
	}
}
