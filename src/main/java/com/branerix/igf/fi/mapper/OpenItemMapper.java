/*
 * Converts open-item data between the application's model objects and the IDL structs used at the
 * remote interface, in both directions, and also turns inbound filter structs into filter models
 * and maps discount and compact ("tiny") records. Callers reach one shared instance through
 * getInstance; the class keeps no instance fields, so its methods can be called in any order and
 * from any thread. Outbound conversion fills a struct field by field. It hands nested parts such
 * as the personal account entry, dunning grade, currencies, bank account and nominal account to
 * other mapper singletons, and wraps Optional parts in IDL union holders. Inbound conversion reads
 * each holder's discriminator back into an Optional and folds the per-session boolean flags into
 * one processing-program value. The list overloads map each element in order and return a
 * zero-length array when the list or Optional is missing.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.AmountMapper;
import com.branerix.igf.ca.mapper.ConversionRateMapper;
import com.branerix.igf.ca.mapper.CurrencyMapper;
import com.branerix.igf.ca.mapper.LocalizedStringMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.ca.mapper.TimePeriodMapper;
import com.branerix.igf.core.util.Assert;
import com.branerix.igf.fi.model.bankaccount.BankAccountShortModel;
import com.branerix.igf.fi.model.openitem.GuideTaxSplitModel;
import com.branerix.igf.fi.model.openitem.OpenItemCurrentStatusModel;
import com.branerix.igf.fi.model.openitem.OpenItemDiscountModel;
import com.branerix.igf.fi.model.openitem.OpenItemFilterModel;
import com.branerix.igf.fi.model.openitem.OpenItemModel;
import com.branerix.igf.fi.model.openitem.OpenItemTaxModel;
import com.branerix.igf.fi.model.openitem.OpenItemTinyModel;
import com.branerix.igf.fi.model.openitem.OpenItemWinFilterModel;
import com.dravodor.accounting.domain.financialyear.ShowOutsourcedData;
import com.dravodor.accounting.domain.openitem.AllocationStatus;
import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import com.dravodor.accounting.domain.openitem.DownPaymentAndDownPaymentRequestType;
import com.dravodor.accounting.domain.openitem.OpenItemProcessingProgramType;
import com.dravodor.accounting.domain.openitem.OpenItemSelectionType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.ReminderStatus;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.openitem.AllocatedEnum;
import com.dravodor.accounting.openitem.CurrentStatusStruct;
import com.dravodor.accounting.openitem.DownPaymentTypeFilterEnum;
import com.dravodor.accounting.openitem.DunningStatusEnum;
import com.dravodor.accounting.openitem.GuideTaxSplitStruct;
import com.dravodor.accounting.openitem.OpenItemDiscountStruct;
import com.dravodor.accounting.openitem.OpenItemFilterStruct;
import com.dravodor.accounting.openitem.OpenItemFilterWinStruct;
import com.dravodor.accounting.openitem.OpenItemStruct;
import com.dravodor.accounting.openitem.OpenItemStructCallback;
import com.dravodor.accounting.openitem.OpenItemStructPackage.optBankAccount;
import com.dravodor.accounting.openitem.OpenItemStructPackage.optCurrentStatus;
import com.dravodor.accounting.openitem.OpenItemStructPackage.optTax;
import com.dravodor.accounting.openitem.OpenItemTaxStruct;
import com.dravodor.accounting.openitem.OpenItemTinyStruct;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.accounting.openitemstatus.OpenItemStatusTypeEnum;
import com.dravodor.accounting.purchaseregister.PurchaseInvoiceStatusEnum;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class OpenItemMapper {
	
	/**
	 * Holds the single mapper. The JVM initialises this nested class only when getInstance first
	 * touches it, so the instance is created lazily and exactly once, even when the first calls
	 * come from several threads at the same time.
	 */
	private static class SingletonHelper {
		private static final OpenItemMapper INSTANCE = new OpenItemMapper();
	}

	/**
	 * Private so that getInstance is the only way to obtain a mapper.
	 */
	private OpenItemMapper() {

	}

	public static OpenItemMapper getInstance() {
		return SingletonHelper.INSTANCE;
	}
	
	/**
	 * Assert.notNull rejects a null model before any getter runs.
	 * InvoiceOrCreditNoteTransactionMapper builds the personal-account-entry part from the same
	 * model, and the open-item fields are then set on the struct. The model's single processingIn
	 * value is spread over several boolean flags. Optional parts such as the bank account, tax and
	 * current status become union holders, and the guide tax list becomes an array. toModel reads
	 * the struct back in the same way.
	 */
	public OpenItemStruct toIDL(OpenItemModel in) {
		Assert.notNull(in);
		OpenItemStruct struct = new OpenItemStruct();
		struct.personalAccountEntryOpenItem = InvoiceOrCreditNoteTransactionMapper.getInstance().toPersonalAccountEntryOpenItemIDL(in);
		struct.dunningGrade = DunningGroupMapper.getInstance().toOptionalDunningGradeShortIDL(in.getDunningLevel());
		struct.oidDunningGroup = SimpleMapper.getInstance().toIDLString(in.getDelinquencyGroupOid());
		struct.lastDunningDate = SimpleMapper.getInstance().toIDLDate(in.getLastReminderFlowOn());
		struct.dunningStatus = SimpleMapper.getInstance().toIDLEnum(DunningStatusEnum.class, in.getReminderStatus());
		struct.isInterestOpenItem = in.isInterestOI();
		struct.isCancelled = in.isCanceled();
		struct.taxDate = SimpleMapper.getInstance().toIDLDate(in.getTaxPoint());
		struct.transactionDate = SimpleMapper.getInstance().toIDLDate(in.getTransactionDate());
		struct.documentDate = SimpleMapper.getInstance().toIDLDate(in.getDocumentDate());
		struct.referenceNumber = SimpleMapper.getInstance().toIDLString(in.getReferenceNumber());
		struct.sequenceNumber = SimpleMapper.getInstance().toIDLString(in.getSequenceNumber());
		struct.processID = SimpleMapper.getInstance().toIDLString(in.getOrderNumber());
		struct.oidFinancialYear = SimpleMapper.getInstance().toIDLString(in.getFinancialYearOid());
		struct.financialYearCode = SimpleMapper.getInstance().toIDLString(in.getFinancialYearCode());
		struct.baseCurrency = CurrencyMapper.getInstance().toIDL(in.getBaseCurrency());
		struct.openItemType = SimpleMapper.getInstance().toIDLEnum(OpenItemTypeEnum.class, in.getType());
		struct.enteredCurrency = CurrencyMapper.getInstance().toIDL(in.getOriginalCurrency());
		// The conversion rate uses the OrEmpty variant here. toModel reads it back with the
		// matching toOptionalModelIfEmpty.
		struct.conversionRate = ConversionRateMapper.getInstance().toIDLOrEmpty(in.getConversionRate());
		struct.purchaseInvoiceStatus = SimpleMapper.getInstance().toIDLEnum(PurchaseInvoiceStatusEnum.class, in.getStatusPIR());
		struct.isDebit = in.isDebit();
		struct.enteredAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getAmountOC());
		struct.enteredOpenAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getOpenAmountOC());
		struct.baseAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getAmountBC());
		struct.baseOpenAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getOpenAmountBC());
		struct.hasBankAccount = toOptBankAccountIDL(in.getBankAccount());
		struct.downPaymentDiscount = SimpleMapper.getInstance().toIDLBigDecimal(in.getDownPaymentDiscountAmount());
		struct.documentTypeCode = SimpleMapper.getInstance().toIDLString(in.getDocumentTypeCode());
		struct.allocationNumber = SimpleMapper.getInstance().toIDLString(in.getAllocationNumber());
		struct.isDownPayment = in.isDownPayment();
		struct.isFinalDownPaymentInvoice = in.isDownPaymentFinalInvoice();
		// Each flag compares processingIn with one constant, so at most one of these flags is
		// true. For example, ADVICE_POSTING_SESSION sets only isInAdvicePostingSession. NONE, or
		// any constant not tested here, leaves every flag false.
		struct.isInGeneratePaymentSession = in.getProcessingIn() == OpenItemProcessingProgramType.GENERATE_PAYMENT_SESSION;
		struct.isInBankStatementPostingSession = in.getProcessingIn() == OpenItemProcessingProgramType.BANK_STATEMENT_POSTING_SESSION;
		struct.isInDunningSession = in.getProcessingIn() == OpenItemProcessingProgramType.DUNNING_SESSION;
		struct.isInInstalmentSession = in.getProcessingIn() == OpenItemProcessingProgramType.INSTALMENT;
		struct.isInCurrencyRevaluationSession = in.getProcessingIn() == OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION;
		struct.isInAdvicePostingSession = in.getProcessingIn() == OpenItemProcessingProgramType.ADVICE_POSTING_SESSION;
		struct.isInAccountCleanupSession = in.getProcessingIn() == OpenItemProcessingProgramType.ACCOUNT_CLEANUP_SESSION;
		// This flag is always written as false, whatever the model holds.
		// toOpenItemProcessingProgramType does not read it back.
		struct.isInFinalInvoice = false;
		struct.isInRepostingPersonalAccount = in.getProcessingIn() == OpenItemProcessingProgramType.REPOSTING_PERSONAL_ACCOUNT;
		struct.isInputTax = in.isInputTax();
		struct.executeDate = SimpleMapper.getInstance().toIDLDate(in.getExecutionDate());
		struct.isCorrectionDocument = in.isCorrectionDocument();
		struct.correctionReferenceNumber = SimpleMapper.getInstance().toIDLString(in.getCorrectionReferenceNumber());
		struct.withholdToDate = SimpleMapper.getInstance().toIDLDate(in.getWithholdCollectionOrPaymentUntil());
		struct.costUnitOid = SimpleMapper.getInstance().toIDLString(in.getCostUnitOid());
		struct.costUnitCode = SimpleMapper.getInstance().toIDLString(in.getCostUnitCode());
		struct.hasTax = toOptTaxIDL(in.getTax());
		struct.hasCurrentStatus = toOptCurrentStatusIDL(in.getCurrentStatus());
		// The parallel-currency amounts are converted by CurrencyMapper. toModel reverses this
		// with toSecondaryCurrencyDatasModel and then wraps the result with toOptionalList.
		struct.secondaryCurrencyDatas  = CurrencyMapper.getInstance().toSecondaryCurrencyDatasIDL(in.getParallelCurrencyAmounts());
		struct.guideTaxSplits = toGuideTaxSplitsIDL(in.getGuideTaxes());
		return struct;
	}

	/**
	 * An absent Optional gives a zero-length array. A present list is mapped element by element in
	 * list order, and a null element fails the Assert in toGuideTaxSplitIDL.
	 */
	private GuideTaxSplitStruct[] toGuideTaxSplitsIDL(Optional<List<GuideTaxSplitModel>> in) {
		Assert.notNull(in);
		if (!in.isPresent()) {
			return new GuideTaxSplitStruct[0];
		}
		return in.get().stream()
				.map(this::toGuideTaxSplitIDL)
				.toArray(GuideTaxSplitStruct[]::new);
	}

	/**
	 * Copies the five guide-tax fields one to one. toGuideTaxModel is the exact reverse.
	 */
	private GuideTaxSplitStruct toGuideTaxSplitIDL(GuideTaxSplitModel in) {
		Assert.notNull(in);
		GuideTaxSplitStruct struct = new GuideTaxSplitStruct();
		struct.taxAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getTaxAmount());
		struct.netAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getNetAmount());
		struct.taxRate = SimpleMapper.getInstance().toIDLBigDecimal(in.getTaxRatePercent());
		struct.taxCode = SimpleMapper.getInstance().toIDLString(in.getTaxCodeCode());
		struct.isDiscountable = in.isDiscountable();
		return struct;
	}

	/**
	 * The union holder is always created. tax(...) is called only when the Optional holds a value,
	 * and toOptionalTaxModel treats a false discriminator as absent.
	 */
	private optTax toOptTaxIDL(Optional<OpenItemTaxModel> in) {
		Assert.notNull(in);
		var opt = new optTax();
		in.ifPresent(model -> opt.tax(toOpenItemTaxIDL(model)));
		return opt;
	}

	/**
	 * Both the base-currency (BC) and the entered-currency (OC) tax amounts are carried, together
	 * with the rate as a percent and the rate's oid.
	 */
	private OpenItemTaxStruct toOpenItemTaxIDL(OpenItemTaxModel in) {
		Assert.notNull(in);
		OpenItemTaxStruct struct = new OpenItemTaxStruct();
		struct.baseTaxAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getTaxAmountBC());
		struct.enteredTaxAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getTaxAmountOC());
		struct.taxRate = SimpleMapper.getInstance().toIDLBigDecimal(in.getTaxRatePercent());
		struct.oidTaxRate = SimpleMapper.getInstance().toIDLString(in.getTaxRateOid());
		struct.taxCode = SimpleMapper.getInstance().toIDLString(in.getTaxCodeCode());
		return struct;
	}

	/**
	 * Same pattern as toOptTaxIDL. The holder is filled only when a current status is present.
	 */
	private optCurrentStatus toOptCurrentStatusIDL(Optional<OpenItemCurrentStatusModel> in) {
		Assert.notNull(in);
		var opt = new optCurrentStatus();
		in.ifPresent(model -> opt.currentStatus(toCurrentStatusIDL(model)));
		return opt;
	}

	/**
	 * The account of transfer and the transferred amount are already optional in the model, so
	 * they go through the Optional-aware mappers of NominalLedgerMapper and AmountMapper.
	 */
	private CurrentStatusStruct toCurrentStatusIDL(OpenItemCurrentStatusModel in) {
		Assert.notNull(in);
		CurrentStatusStruct struct = new CurrentStatusStruct();
		struct.accountOfTransfer = NominalLedgerMapper.getInstance().toOptAccountIDL(in.getAccountOfTransfer());
		struct.setStatusDate = SimpleMapper.getInstance().toIDLDate(in.getLastStatusChange());
		struct.status = SimpleMapper.getInstance().toIDLEnum(OpenItemStatusTypeEnum.class, in.getStatusType());
		struct.transferredAmount = AmountMapper.getInstance().toOptionalIDL(in.getTransferredAmount());
		return struct;
	}

	/**
	 * The bank account is delegated to BankAccountMapper's short form. The holder stays unset when
	 * the Optional is empty.
	 */
	private optBankAccount toOptBankAccountIDL(Optional<BankAccountShortModel> in) {
		Assert.notNull(in);
		var opt = new optBankAccount();
		in.ifPresent(model -> opt.bankAccount(BankAccountMapper.getInstance().toShortIDL(model)));
		return opt;
	}

	/**
	 * Reverse of toIDL. fillOpenItemModel runs first and fills the personal-account-entry fields
	 * on the new model. Because the setters below run afterwards, any field written by both ends
	 * up with the value set here. Nullable struct fields mostly become Optionals through the
	 * toOptional... helpers, while amounts, flags and enums are set directly.
	 */
	public OpenItemModel toModel(OpenItemStruct in) {
		Assert.notNull(in);
		OpenItemModel model = new OpenItemModel();

		InvoiceOrCreditNoteTransactionMapper.getInstance().fillOpenItemModel(model, in.personalAccountEntryOpenItem);
		model.setDunningLevel(DunningGroupMapper.getInstance().toOptionalShortModel(in.dunningGrade));
		model.setDelinquencyGroupOid(SimpleMapper.getInstance().toOptionalString(in.oidDunningGroup));
		model.setLastReminderFlowOn(SimpleMapper.getInstance().toOptionalLocalDate(in.lastDunningDate));
		model.setReminderStatus(SimpleMapper.getInstance().toJavaEnum(ReminderStatus.class, in.dunningStatus));
		model.setInterestOI(in.isInterestOpenItem);
		model.setCanceled(in.isCancelled);
		model.setTaxPoint(SimpleMapper.getInstance().toOptionalLocalDate(in.taxDate));
		model.setTransactionDate(SimpleMapper.getInstance().toOptionalLocalDate(in.transactionDate));
		model.setDocumentDate(SimpleMapper.getInstance().toOptionalLocalDate(in.documentDate));
		model.setReferenceNumber(SimpleMapper.getInstance().toOptionalString(in.referenceNumber));
		model.setSequenceNumber(SimpleMapper.getInstance().toOptionalString(in.sequenceNumber));
		model.setOrderNumber(SimpleMapper.getInstance().toOptionalString(in.processID));
		model.setFinancialYearOid(SimpleMapper.getInstance().toOptionalString(in.oidFinancialYear));
		model.setFinancialYearCode(SimpleMapper.getInstance().toOptionalString(in.financialYearCode));
		model.setBaseCurrency(CurrencyMapper.getInstance().toModel(in.baseCurrency));
		model.setType(SimpleMapper.getInstance().toJavaEnum(OpenItemType.class, in.openItemType));
		model.setOriginalCurrency(CurrencyMapper.getInstance().toModel(in.enteredCurrency));
		// Pairs with toIDLOrEmpty in toIDL, so the rate is read back through the matching "empty"
		// convention.
		model.setConversionRate(ConversionRateMapper.getInstance().toOptionalModelIfEmpty(in.conversionRate));
		model.setStatusPIR(SimpleMapper.getInstance().toJavaEnum(PurchaseInvoiceRegisterStatus.class, in.purchaseInvoiceStatus));
		model.setDebit(in.isDebit);
		model.setAmountOC(SimpleMapper.getInstance().toBigDecimal(in.enteredAmount));
		model.setOpenAmountOC(SimpleMapper.getInstance().toBigDecimal(in.enteredOpenAmount));
		model.setAmountBC(SimpleMapper.getInstance().toBigDecimal(in.baseAmount));
		model.setOpenAmountBC(SimpleMapper.getInstance().toBigDecimal(in.baseOpenAmount));
		model.setBankAccount(toOptionalBankAccountModel(in.hasBankAccount));
		model.setDownPaymentDiscountAmount(SimpleMapper.getInstance().toOptionalBigDecimal(in.downPaymentDiscount));
		model.setDocumentTypeCode(SimpleMapper.getInstance().toOptionalString(in.documentTypeCode));
		model.setAllocationNumber(SimpleMapper.getInstance().toOptionalString(in.allocationNumber));
		model.setDownPayment(in.isDownPayment);
		model.setDownPaymentFinalInvoice(in.isFinalDownPaymentInvoice);
		// The separate session flags are turned back into one enum value; see
		// toOpenItemProcessingProgramType for the order in which they are checked.
		model.setProcessingIn(toOpenItemProcessingProgramType(in));
		model.setInputTax(in.isInputTax);
		model.setExecutionDate(SimpleMapper.getInstance().toOptionalLocalDate(in.executeDate));
		model.setCorrectionDocument(in.isCorrectionDocument);
		model.setCorrectionReferenceNumber(SimpleMapper.getInstance().toOptionalString(in.correctionReferenceNumber));
		// Unlike the other dates, this one is converted in two steps. SimpleMapper first turns the
		// IDL date into a LocalDate, and SimpleModelMapper then turns that into the date type the
		// model setter takes.
		model.setWithholdCollectionOrPaymentUntil(com.branerix.igf.ca.mapper.SimpleModelMapper.getInstance()
				.toDate(SimpleMapper.getInstance().toLocalDate(in.withholdToDate)));
		model.setCostUnitOid(SimpleMapper.getInstance().toOptionalString(in.costUnitOid));
		model.setCostUnitCode(SimpleMapper.getInstance().toOptionalString(in.costUnitCode));
		model.setTax(toOptionalTaxModel(in.hasTax));
		model.setCurrentStatus(toOptionalCurrentStatusModel(in.hasCurrentStatus));
		// The converted list is wrapped by toOptionalList, so the model sees an Optional list
		// rather than an array.
		model.setParallelCurrencyAmounts(SimpleMapper.getInstance().toOptionalList(CurrencyMapper.getInstance().toSecondaryCurrencyDatasModel(in.secondaryCurrencyDatas)));
		model.setGuideTaxes(SimpleMapper.getInstance().toOptionalList(toGuideTaxesModel(in.guideTaxSplits)));
		return model;
	}
	
	/**
	 * The array must be non-null. Elements are mapped in order, and a zero-length array gives an
	 * empty list.
	 */
	private List<GuideTaxSplitModel> toGuideTaxesModel(GuideTaxSplitStruct[] in) {
		Assert.notNull(in);
		return Arrays.stream(in)
				.map(this::toGuideTaxModel)
				.collect(Collectors.toList());
	}

	/**
	 * Unlike the outbound side, the tax code is read with toJavaString rather than
	 * toOptionalString, because the model field is a plain value.
	 */
	private GuideTaxSplitModel toGuideTaxModel(GuideTaxSplitStruct in) {
		Assert.notNull(in);
		GuideTaxSplitModel model = new GuideTaxSplitModel();
		
		model.setDiscountable(in.isDiscountable);
		model.setTaxCodeCode(SimpleMapper.getInstance().toJavaString(in.taxCode));
		model.setTaxRatePercent(SimpleMapper.getInstance().toBigDecimal(in.taxRate));
		model.setNetAmount(SimpleMapper.getInstance().toBigDecimal(in.netAmount));
		model.setTaxAmount(SimpleMapper.getInstance().toBigDecimal(in.taxAmount));
		return model;
	}

	/**
	 * When the discriminator is true, the status is converted; when it is false, ofNullable(null)
	 * gives Optional.empty. There is no null check, so a null holder throws NullPointerException
	 * at discriminator().
	 */
	private Optional<OpenItemCurrentStatusModel> toOptionalCurrentStatusModel(optCurrentStatus in) {
		return Optional.ofNullable(in.discriminator() ? toCurrentStatusModel(in.currentStatus() ) : null);
	}

	/**
	 * setStatusDate is read with toLocalDate, not toOptionalLocalDate, so the last status change
	 * is always set. The amount and the account stay optional.
	 */
	private OpenItemCurrentStatusModel toCurrentStatusModel(CurrentStatusStruct in) {
		OpenItemCurrentStatusModel model = new OpenItemCurrentStatusModel();
		model.setStatusType(SimpleMapper.getInstance().toJavaEnum(OpenItemStatusType.class, in.status));
		model.setLastStatusChange(SimpleMapper.getInstance().toLocalDate(in.setStatusDate));
		model.setTransferredAmount(AmountMapper.getInstance().toOptionalBigDecimal(in.transferredAmount));
		model.setAccountOfTransfer(NominalLedgerMapper.getInstance().toOptionalShortModel(in.accountOfTransfer));
		return model;
	}

	/**
	 * Same discriminator rule as toOptionalCurrentStatusModel: true gives a converted tax, false
	 * gives an empty Optional.
	 */
	private Optional<OpenItemTaxModel> toOptionalTaxModel(optTax in) {
		return Optional.ofNullable(in.discriminator() ? toTaxModel(in.tax()) : null);
	}

	/**
	 * Reverse of toOpenItemTaxIDL. The code and the rate oid are plain strings, and the rate and
	 * both tax amounts become BigDecimal values.
	 */
	private OpenItemTaxModel toTaxModel(OpenItemTaxStruct in) {
		OpenItemTaxModel model = new OpenItemTaxModel();
		model.setTaxCodeCode(SimpleMapper.getInstance().toJavaString(in.taxCode));
		model.setTaxRateOid(SimpleMapper.getInstance().toJavaString(in.oidTaxRate));
		model.setTaxRatePercent(SimpleMapper.getInstance().toBigDecimal(in.taxRate));
		model.setTaxAmountBC(SimpleMapper.getInstance().toBigDecimal(in.baseTaxAmount));
		model.setTaxAmountOC(SimpleMapper.getInstance().toBigDecimal(in.enteredTaxAmount));
		return model;
	}

	/**
	 * Only a holder whose discriminator is true is passed to BankAccountMapper.toShortModel.
	 * Otherwise the result is empty.
	 */
	private Optional<BankAccountShortModel> toOptionalBankAccountModel(optBankAccount in) {
		return Optional.ofNullable(in.discriminator() ? BankAccountMapper.getInstance().toShortModel(in.bankAccount()) : null);
	}

	/**
	 * The flags are tested in a fixed order, and the first true flag wins. For example, if both
	 * isInDunningSession and isInInstalmentSession were true, the result would be DUNNING_SESSION,
	 * because that flag is checked earlier. If no flag is true, the result is NONE. Structs built
	 * by toIDL set at most one flag, so each constant tested here survives a round trip unchanged,
	 * and any other value comes back as NONE.
	 */
	private OpenItemProcessingProgramType toOpenItemProcessingProgramType(OpenItemStruct in) {
		Assert.notNull(in);
		if (in.isInGeneratePaymentSession) {
			return OpenItemProcessingProgramType.GENERATE_PAYMENT_SESSION;
		}
		if (in.isInBankStatementPostingSession) {
			return OpenItemProcessingProgramType.BANK_STATEMENT_POSTING_SESSION;
		}
		if (in.isInDunningSession) {
			return OpenItemProcessingProgramType.DUNNING_SESSION;
		}
		if (in.isInInstalmentSession) {
			return OpenItemProcessingProgramType.INSTALMENT;
		}
		if (in.isInCurrencyRevaluationSession) {
			return OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION;
		}
		if (in.isInAdvicePostingSession) {
			return OpenItemProcessingProgramType.ADVICE_POSTING_SESSION;
		}
		if (in.isInAccountCleanupSession) {
			return OpenItemProcessingProgramType.ACCOUNT_CLEANUP_SESSION;
		}
		if (in.isInRepostingPersonalAccount) {
			return OpenItemProcessingProgramType.REPOSTING_PERSONAL_ACCOUNT;
		}
		return OpenItemProcessingProgramType.NONE;
	}
	
	/**
	 * Builds a compact flat struct. Currency codes and decimal places are copied as separate
	 * fields instead of going through CurrencyMapper, and the dunning level is copied as it is
	 * instead of being mapped to a grade struct.
	 */
	public OpenItemTinyStruct toTinyIDL(OpenItemTinyModel in) {
		Assert.notNull(in);
		OpenItemTinyStruct struct = new OpenItemTinyStruct();
		struct.openItemType = SimpleMapper.getInstance().toIDLEnum(OpenItemTypeEnum.class, in.getType());
		struct.referenceNumber = SimpleMapper.getInstance().toIDLString(in.getReferenceNumber());
		struct.sequenceNumber = SimpleMapper.getInstance().toIDLString(in.getSequenceNumber());
		struct.processID = SimpleMapper.getInstance().toIDLString(in.getOrderNumber());
		struct.transactionDate = SimpleMapper.getInstance().toIDLDate(in.getTransactionDate());
		struct.dueDate = SimpleMapper.getInstance().toIDLDate(in.getDueDate());
		struct.documentDate = SimpleMapper.getInstance().toIDLDate(in.getDocumentDate());
		struct.financialYearCode = SimpleMapper.getInstance().toIDLString(in.getFinancialYearCode());
		struct.baseCurrencyCode = SimpleMapper.getInstance().toIDLString(in.getBaseCurrencyCode());
		struct.baseCurrencyDecimalplaces = in.getBaseCurrencyDecimalPlaces();
		struct.enteredCurrencyCode = SimpleMapper.getInstance().toIDLString(in.getOriginalCurrencyCode());
		struct.enteredCurrencyDecimalplaces = in.getOriginalCurrencyDecimalPlaces();
		struct.enteredAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getAmountOC());
		struct.enteredOpenAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getOpenAmountOC());
		struct.baseAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getAmountBC());
		struct.baseOpenAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getOpenAmountBC());
		struct.dunningGrade = in.getDunningLevel();
		struct.paymentType = SimpleMapper.getInstance().toIDLEnum(PaymentTypeEnum.class, in.getModeOfPayment());
		struct.note = SimpleMapper.getInstance().toIDLString(in.getNotes());
		struct.termOfPaymentCode = SimpleMapper.getInstance().toIDLString(in.getTermsOfPaymentCode());
		// The payment-term descriptions are localized strings and are converted by
		// LocalizedStringMapper rather than SimpleMapper.
		struct.termOfPaymentDescriptions = LocalizedStringMapper.getInstance().toIDL(in.getTermsOfPaymentDescriptions());
		struct.isDownPayment = in.isDownPayment();
		return struct;
	}
	
	/**
	 * Returns the given callback object itself; no wrapper is created around it.
	 */
	public OpenItemStructCallback toWrappedCallback(final OpenItemStructCallback callback) {
		return callback;
	}	

	/**
	 * A null list gives a zero-length array instead of failing. Each element still goes through
	 * toIDL(OpenItemModel), so a null element fails that method's Assert.
	 */
	public OpenItemStruct[] toIDL(List<OpenItemModel> in) {
		if (in == null) {
			return new OpenItemStruct[0];
		}

		return in.stream()
				.map(this::toIDL)
				.toArray(OpenItemStruct[]::new);
	}	

	/**
	 * Same null handling as the list form of toIDL: a null list gives an empty array, and each
	 * element goes through the single-item toTinyIDL.
	 */
	public OpenItemTinyStruct[] toTinyIDL(List<OpenItemTinyModel> in) {
		if (in == null) {
			return new OpenItemTinyStruct[0];
		}

		return in.stream()
				.map(this::toTinyIDL)
				.toArray(OpenItemTinyStruct[]::new);
	}

	/**
	 * Each bound of the date, amount, reference and sequence ranges becomes its own Optional. This
	 * means a filter can give a lower bound, an upper bound, both or neither.
	 */
	public OpenItemWinFilterModel toModel(OpenItemFilterWinStruct in) {
		Assert.notNull(in);
		OpenItemWinFilterModel model = new OpenItemWinFilterModel();
		model.setAllocationStatus(SimpleMapper.getInstance().toJavaEnum(AllocationStatusFilter.class, in.allocationTypeFilter));
		model.setDocumentDateFrom(SimpleMapper.getInstance().toOptionalLocalDate(in.documentDateFrom));
		model.setDocumentDateTo(SimpleMapper.getInstance().toOptionalLocalDate(in.documentDateTo));
		model.setDownPaymentAndDownPaymentRequestType(SimpleMapper.getInstance().toJavaEnum(DownPaymentAndDownPaymentRequestType.class, in.downPaymentAndDownPaymentRequestTypeFilter));
		model.setOpenItemSelectionType(SimpleMapper.getInstance().toJavaEnum(OpenItemSelectionType.class, in.openItemSelection));
		model.setOriginalAmountFrom(SimpleMapper.getInstance().toOptionalBigDecimal(in.originalAmountFrom));
		model.setOriginalAmountTo(SimpleMapper.getInstance().toOptionalBigDecimal(in.originalAmountTo));
		model.setPersonalAccountOid(SimpleMapper.getInstance().toOptionalString(in.oidPersonalAccount));
		model.setReferenceNumberFrom(SimpleMapper.getInstance().toOptionalString(in.referenceNumberFrom));
		model.setReferenceNumberTo(SimpleMapper.getInstance().toOptionalString(in.referenceNumberTo));
		model.setSequenceNumberFrom(SimpleMapper.getInstance().toOptionalString(in.sequenceNumberFrom));
		model.setSequenceNumberTo(SimpleMapper.getInstance().toOptionalString(in.sequenceNumberTo));
		return model;
	}

	/**
	 * The date ranges are converted by TimePeriodMapper into optional periods. The remaining
	 * identifiers and numbers become Optionals, so any field left unset in the struct gives an
	 * empty Optional.
	 */
	public OpenItemFilterModel toModel(OpenItemFilterStruct in) {
		Assert.notNull(in);
		OpenItemFilterModel model = new OpenItemFilterModel();
		model.setAllocationStatus(SimpleMapper.getInstance().toJavaEnum(AllocationStatusFilter.class, in.allocationTypeFilter));
		model.setDocumentDatePeriod(TimePeriodMapper.getInstance().toOptionalModel(in.documentDatePeriod));
		model.setTransactionDatePeriod(TimePeriodMapper.getInstance().toOptionalModel(in.transactionDatePeriod));
		model.setTaxPointPeriod(TimePeriodMapper.getInstance().toOptionalModel(in.taxDatePeriod));
		model.setOrderNumber(SimpleMapper.getInstance().toOptionalString(in.processId));
		model.setReferenceNumber(SimpleMapper.getInstance().toOptionalString(in.referenceNumber));
		model.setReferenceNumberFrom(SimpleMapper.getInstance().toOptionalString(in.referenceNumberFrom));
		model.setReferenceNumberTo(SimpleMapper.getInstance().toOptionalString(in.referenceNumberTo));
		model.setSequenceNumber(SimpleMapper.getInstance().toOptionalString(in.sequenceNumber));
		model.setSequenceNumberFrom(SimpleMapper.getInstance().toOptionalString(in.sequenceNumberFrom));
		model.setSequenceNumberTo(SimpleMapper.getInstance().toOptionalString(in.sequenceNumberTo));
		model.setFinancialYearOid(SimpleMapper.getInstance().toOptionalString(in.oidFinancialYear));
		model.setOriginalCurrencyOid(SimpleMapper.getInstance().toOptionalString(in.oidEnteredCurrency));
		// The group accounts oid is taken from the personal account association only when the
		// association union's discriminator is true. Otherwise null is passed, which
		// toOptionalString turns into the model's "no value" form.
		model.setGroupAccountsOid(SimpleMapper.getInstance().toOptionalString(in.association.discriminator()
				? in.association.personalAccountAssociation().oidTs.objectid : null));
		model.setPersonalAccountOid(SimpleMapper.getInstance().toOptionalString(in.oidPersonalAccount));
		model.setShowOutsourcedData(SimpleMapper.getInstance().toJavaEnum(ShowOutsourcedData.class, in.showOutsourcedData));
		model.setShowDownPaymentRequests(in.withDownPaymentRequests);
		model.setWithDownPayments(toDownPaymentFilter(in.downPaymentTypeFilter));
		return model;
	}

	/**
	 * DPTFE_ALL gives an empty Optional, meaning no restriction. DPTFE_DOWNPAYMENT gives
	 * Optional.of(true), and any other constant gives Optional.of(false). A null value is rejected
	 * by the Assert.
	 */
	private Optional<Boolean> toDownPaymentFilter(DownPaymentTypeFilterEnum in) {
		Assert.notNull(in);
		return in == DownPaymentTypeFilterEnum.DPTFE_ALL ? Optional.empty() : Optional.of(in == DownPaymentTypeFilterEnum.DPTFE_DOWNPAYMENT);
	}

	/**
	 * An empty Optional gives a zero-length array. A present list is mapped in order through
	 * toOpenItemDiscountIDL.
	 */
	public OpenItemDiscountStruct[] toOpenItemDiscountsIDL(Optional<List<OpenItemDiscountModel>> in) {
		Assert.notNull(in);
		if (in.isEmpty()) {
			return new OpenItemDiscountStruct[0];
		}
		return in.get().stream()
				.map(this::toOpenItemDiscountIDL)
				.toArray(OpenItemDiscountStruct[]::new);
	}

	public OpenItemDiscountStruct toOpenItemDiscountIDL(OpenItemDiscountModel in) {
		Assert.notNull(in);
		OpenItemDiscountStruct struct = new OpenItemDiscountStruct();
		struct.discountAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getAmount());
		struct.discountDate = SimpleMapper.getInstance().toIDLDate(in.getDueDate());
		struct.discountPercent = SimpleMapper.getInstance().toIDLBigDecimal(in.getPercent());
		// The cast keeps only the low 16 bits of the due days. For example, 40000 would arrive as
		// -25536.
		struct.dueDays = (short) in.getDueDays();
		return struct;
	}

	/**
	 * No null check is made here: a null array makes Arrays.asList throw NullPointerException. A
	 * zero-length array gives an empty list.
	 */
	public List<OpenItemDiscountModel> toOpenItemDiscountsModel(OpenItemDiscountStruct[] in) {
		return Arrays.asList(in).stream()
				.map(this::toOpenItemDiscountModel)
				.collect(Collectors.toList());
	}

	/**
	 * Reverse of toOpenItemDiscountIDL. The discount date is read with toLocalDate, so the due
	 * date is always set.
	 */
	public OpenItemDiscountModel toOpenItemDiscountModel(OpenItemDiscountStruct in) {
		Assert.notNull(in);
		OpenItemDiscountModel model = new OpenItemDiscountModel();
		model.setDueDate(SimpleMapper.getInstance().toLocalDate(in.discountDate));
		model.setAmount(SimpleMapper.getInstance().toBigDecimal(in.discountAmount));
		model.setDueDays(in.dueDays);
		model.setPercent(SimpleMapper.getInstance().toBigDecimal(in.discountPercent));
		return model;
	}
	
	/**
	 * Converts the allocation status with SimpleMapper's generic enum mapping. There is no Assert
	 * here, so null handling is left to toIDLEnum.
	 */
	public AllocatedEnum toIDL(AllocationStatus in) {
		return SimpleMapper.getInstance().toIDLEnum(AllocatedEnum.class, in);
	}

}
