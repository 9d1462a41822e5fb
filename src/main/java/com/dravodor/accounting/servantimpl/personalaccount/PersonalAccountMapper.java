/*
 * Converts personal accounts, customers and suppliers alike, between domain objects and transport
 * models in both directions. On the way out, toModel first fills the short fields through
 * fillShortModel, then the optional balance, then the customer or supplier section and the
 * remaining settings; collections go through final Function fields handed to SimpleModelMapper. On
 * the way in, fillBO resolves each referenced object by object id and branches into fillCustomer
 * or fillSupplier. It also rebuilds the child collections: an empty id means a new item, and an
 * existing item is rebuilt from id and version and marked read-only when its unchanged check
 * passes. One instance, holding only final converter fields, is reached through getInstance.
 */
package com.dravodor.accounting.servantimpl.personalaccount;

import com.branerix.igf.ca.mapper.DaysModelMapper;
import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.mapper.TimePeriodModelMapper;
import com.branerix.igf.ca.model.analysiscode.AnalysisCodePresetModel;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.branerix.igf.ca.model.currency.CurrencyAmountModel;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.branerix.igf.ca.model.language.LanguageModel;
import com.branerix.igf.core.util.Assert;
import com.branerix.igf.core.util.StringUtil;
import com.branerix.igf.fi.model.bankaccount.BankDataModel;
import com.branerix.igf.fi.model.personalaccount.BankAddressModel;
import com.branerix.igf.fi.model.personalaccount.ConstructionWithholdingTaxSuppliersModel;
import com.branerix.igf.fi.model.personalaccount.CreditInformationModel;
import com.branerix.igf.fi.model.personalaccount.CustomerSpecificModel;
import com.branerix.igf.fi.model.personalaccount.DayMonthModel;
import com.branerix.igf.fi.model.personalaccount.PAControlAccountHistoryModel;
import com.branerix.igf.fi.model.personalaccount.PaymentHolidayModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountContactModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountCurrentCreditLimitModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountNoteModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountShortModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountShortWithBalanceModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountTinyModel;
import com.branerix.igf.fi.model.personalaccount.PostToNewControlAccountModel;
import com.branerix.igf.fi.model.personalaccount.ReverseFactoringModel;
import com.branerix.igf.fi.model.personalaccount.SupplierSpecificModel;
import com.branerix.igf.fi.model.personalaccount.TaxExemptionCertificateModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceContractModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceShortModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;
import com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel;
import com.dravodor.accounting.domain.bankaccount.BankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.membernumber.MemberNumber;
import com.dravodor.accounting.domain.membernumber.MemberNumberPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.BankAddressType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.DayMonth;
import com.dravodor.accounting.domain.personalaccount.ICustomer;
import com.dravodor.accounting.domain.personalaccount.IOverdrawnInformation;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.ISupplier;
import com.dravodor.accounting.domain.personalaccount.PAControlAccountHistory;
import com.dravodor.accounting.domain.personalaccount.PeriodFreeFromPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPlafond;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;
import com.dravodor.accounting.domain.personalaccount.ReverseFactoring;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsuranceContract;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.ICreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.ICreditInsuranceContract;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.representative.RepresentativePersistencyManager;
import com.dravodor.accounting.domain.sequenceno.SequenceNoPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.servantimpl.bankaccount.BankAccountMapper;
import com.dravodor.accounting.servantimpl.custsupaddress.CustSupAddressMapper;
import com.dravodor.accounting.servantimpl.dunninggroup.DunningGroupMapper;
import com.dravodor.accounting.servantimpl.nominalledger.NominalLedgerMapper;
import com.dravodor.accounting.servantimpl.refusalreason.RefusalReasonMapper;
import com.dravodor.accounting.servantimpl.representative.RepresentativeMapper;
import com.dravodor.accounting.servantimpl.sequenceno.SequenceNoMapper;
import com.dravodor.accounting.servantimpl.taxcode.TaxCodeMapper;
import com.dravodor.accounting.servantimpl.termsofpayment.TermsOfPaymentMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.servantimpl.CostCentreBaseMapper;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.basictypes.addresses.ElectronicAddressMapper;
import com.dravodor.framework.basictypes.addresses.PostalAddressMapper;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.advisor.AdvisorPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.servantimpl.advisor.AccountingClerkMapper;
import com.dravodor.framework.servantimpl.analysiscode.AnalysisCodePresetMapper;
import com.dravodor.framework.servantimpl.company.CompanyMapper;
import com.dravodor.framework.servantimpl.currency.CurrencyMapper;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The only instance fields are final converter lambdas, so the single shared instance carries no
 * mutable state between calls. The public Function fields can be handed to SimpleModelMapper by
 * code outside this class.
 */
public class PersonalAccountMapper {

	/**
	 * Lazy loaded Singleton, using the holder pattern.
	 */
	private static class SingletonHelper {

		/**
		 * Built when SingletonHelper is first initialised, which happens on the first getInstance
		 * call. Java class initialisation runs that construction exactly once, even when several
		 * threads make the first call together.
		 */
		private static final PersonalAccountMapper INSTANCE = new PersonalAccountMapper();
	}

	/**
	 * Private, so the instance held by SingletonHelper is the only one.
	 */
	private PersonalAccountMapper() {
	}

	/**
	 * Returns the same object on every call. fillModel also goes through it to reach this class's
	 * own bank-address and note converters.
	 */
	public static PersonalAccountMapper getInstance() {
		return SingletonHelper.INSTANCE;
	}

	/**
	 * Returns the given IPersonalAccount as a PersonalAccountModel.
	 */
	public PersonalAccountModel toModel(IPersonalAccount bo, boolean showBalances) throws BusinessDomainException {
		PersonalAccountModel model = new PersonalAccountModel();
		fillModel(model, bo, showBalances);
		return model;
	}

	/**
	 * Builds the full model in layers. First come the short-with-balance fields shared with list
	 * views, then the customer or supplier section, then every remaining account setting.
	 * PersonalAccountModel can be passed to fillShortWithBalanceModel here only because it is
	 * accepted as a PersonalAccountShortWithBalanceModel.
	 */
	private void fillModel(PersonalAccountModel model, IPersonalAccount bo, boolean fillBalances) throws BusinessDomainException {
		Assert.notNull(bo);

		// The last argument is false, so a full model never carries member numbers. The balance
		// and its currency are read only when fillBalances is true.
		fillShortWithBalanceModel(model, bo, fillBalances, false);

		// Any account that is not an ICustomer is cast to ISupplier.
		if (bo instanceof ICustomer) {
			// Only one of the two specific sections is set, and the other keeps the model's own
			// default. The optional wrapper returns empty only for null, which cannot reach it
			// here because the account has just passed the instanceof test.
			model.setCustomerSpecificData(toOptionalCustomerSpecificModel((ICustomer) bo));
		} else {
			model.setSupplierSpecificData(toOptionalSupplierSpecificModel((ISupplier) bo));
		}
		// The account's deviating address is sent as the correspondence address. fillBO later
		// reads this field back, runs its unchanged check against the stored deviating address,
		// and rebuilds it through CustSupAddressMapper.toBO.
		model.setCorrespondenceAddress(CustSupAddressMapper.getInstance().toOptionalModel(bo.getDeviatingAddress()));

		// postingsperre and more
		model.setPostingBlock(bo.getStop());
		model.setNoteForPostingBlock(Optional.ofNullable(bo.getCommentForStop()));
		model.setReasonForPostingBlock(RefusalReasonMapper.getInstance().toOptModel(bo.getStopRefusalReason()));

		// control accounts
		model.setControlAccount(NominalLedgerMapper.getInstance().toShortModel(bo.getCurrentNominalAccount().getNominalLedgerAccount(), true));
		// The main control account set above is dereferenced through getCurrentNominalAccount
		// without a null check, so every account reaching this method must have one. The
		// down-payment control account, by contrast, may be absent and then maps to an empty
		// Optional.
		model.setDownPaymentControlAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(bo.getCurrentDownPaymentAccount()));

		// The default, discount and adjustment accounts are each optional. fillBO resolves each
		// one back by loading the ledger item and narrowing it to the setting of the account's own
		// accounting company.
		model.setDefaultAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(bo.getDefaultAccount()));
		model.setDiscountAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(bo.getDiscountAccount()));
		model.setAdjustmentAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(bo.getAdjustmentAccount()));

		// The tax code and both terms of payment are sent as optional models. fillBO stores null
		// for each one the caller leaves empty, so sending a model back without them clears them.
		model.setTaxCode(TaxCodeMapper.getInstance().toOptionalShortModel(bo.getTaxCode()));
		model.setTermsOfPayment(TermsOfPaymentMapper.getInstance().toOptModel(bo.getTermOfPayment()));
		model.setDaysToleranceForOverdue(DaysModelMapper.getInstance().toOptionalDaysModel(bo.getToleranceForOverduePayments()));
		model.setAccountingClerk(AccountingClerkMapper.getInstance().toOptionalModel(bo.getAdvisor()));
		// The currency is wrapped directly, not as an Optional, and fillBO reads it back with
		// getIdent without a presence check. Every account that round-trips through this mapper
		// therefore needs a currency.
		model.setCurrency(new CurrencyModel(bo.getCurrency()));
		model.setTaxRegister(SequenceNoMapper.getInstance().toOptionalShortModel(bo.getTaxRegister()));
		// Each group account uses the public association converter. That converter maps the head
		// account in turn with toOptionalShortModel, so an association without a head account
		// gives an empty head office.
		model.setGroupAccounts(SimpleModelMapper.getInstance().toModels(bo.getPersonalAccountAssociations(), toPersonalAccountAssociationShortModel));
		// Arrays.asList gives a fixed-size list backed by the array returned from
		// getAnalysisCodes. Adding to or removing from the model's list is therefore not possible.
		// fillBO turns the list back into a new array in the same order.
		model.setAnalysisCodes(Arrays.asList(bo.getAnalysisCodes()));
		model.setChargeAtTheExpenseOf(bo.getExpenseArrangementType());
		model.setDeclarationType(bo.getDeclarationType());
		model.setCountryShortName(Optional.ofNullable(bo.getCountryShortname()));
		model.setCountryCode(Optional.ofNullable(bo.getCountryCode()));
		model.setPaymentDetailsCode(Optional.ofNullable(bo.getPaymentDetailsCode()));
		model.setDetailsOfPayment(Optional.ofNullable(bo.getPaymentDetails()));

		// toBankAddressModel returns a new empty list for a null array, so the model always
		// receives a list. fillBO clears all bank addresses when it receives that list back empty.
		model.setBankAddresses(getInstance().toBankAddressModel(bo.getAllBankAddresses()));

		// Payment holidays and tax exemption certificates are converted element by element with
		// the private lambdas declared below this method.
		model.setPaymentHolidays(SimpleModelMapper.getInstance().toModels(bo.getPeriodsFreeFromPayment(), toPaymentHolidayModel));
		model.setTaxExemptionCertificates(SimpleModelMapper.getInstance().toModels(bo.getPlafonds(), toTaxExemptionCertificateModel));
		model.setRemittanceType(bo.getRemittanceType());
		model.setWithhold(bo.getWithhold());
		model.setNoteForWithhold(Optional.ofNullable(bo.getCommentForWithhold()));


		// Contacts use the private contact converter, while notes go through the public
		// toNotesModel, which also tolerates a null array.
		model.setContacts(SimpleModelMapper.getInstance().toModels(bo.getContacts(), toPersonalAccountContactModel));
		model.setNotes(getInstance().toNotesModel(bo.getNotes()));
		// The profit cost centre is sent as the model's cost center. fillBO resolves it back by
		// object id through CostCentreBasePersistencyManager and clears it when the model leaves
		// it empty.
		model.setCostCenter(CostCentreBaseMapper.getInstance().toOptionalModel(bo.getProfitCostCenter()));
		model.setNumberAtPartner(Optional.ofNullable(bo.getOwnNumberAtPartner()));

		// The factoring flag, the bill-of-exchange terms and the cession note are all read back by
		// fillBO. The terms are resolved by object id, and the note is converted from its Optional
		// string.
		model.setFactoring(bo.getFactoring());
		// wechselziel
		model.setTermsOfPaymentForBills(TermsOfPaymentMapper.getInstance().toOptModel(bo.getTermOfPaymentForBillOfExchange()));
		model.setFactoringCessionNote(Optional.ofNullable(bo.getFactoringNote()));

		model.setSubAccount(bo.getIsChildAccount());
		model.setInGroupAccounts(bo.getIsInCorpAccount());
		model.setExcludeFromCentralizedPayment(bo.getExcludeFromCentralizedPayment());
		// The related company is sent as the affiliated company. On the way back, fillBO accepts
		// that field being null as well as empty.
		model.setAffiliatedCompany(CompanyMapper.getInstance().toOptionalModel(bo.getRelatedCompany()));
		// These two flags are always sent as fixed values, false and true, whatever the business
		// object holds.
		model.setIgnoreCheckPlafondUsedAmount(false);
		model.setCheckIBAN(true);
		// Split payment is copied as a plain flag. fillBO reads it back with isSplitPayment
		// without any lookup.
		model.setSplitPayment(bo.isSplitPayment());
	}


	/**
	 * Converts one payment holiday into its identifier, the from and to day-month pairs, and an
	 * optional term of payment. It is the counterpart of fillPeriodFreeFromPayment, which reads
	 * the same three values back.
	 */
	private final Function<PeriodFreeFromPayment, PaymentHolidayModel> toPaymentHolidayModel = (PeriodFreeFromPayment in) -> {
		Assert.notNull(in);

		PaymentHolidayModel model = new PaymentHolidayModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		// toDayMonthModel calls Assert.notNull on each bound, so a stored holiday has to carry
		// both its from and its to day-month.
		model.setFromDayMonth(toDayMonthModel(in.getFrom()));
		model.setToDayMonth(toDayMonthModel(in.getTo()));
		// A holiday without its own term of payment gives an empty Optional.
		if (in.getTermOfPaymentForFreeForPayment() != null) {
			// The result of toModel is wrapped with ofNullable, so even a null result for a
			// present term gives an empty Optional rather than null.
			model.setTermsOfPayment(Optional.ofNullable(TermsOfPaymentMapper.getInstance().toModel(in.getTermOfPaymentForFreeForPayment())));
		} else {
			model.setTermsOfPayment(Optional.empty());
		}
		return model;
	};

	/**
	 * Converts one tax exemption certificate. The validity dates go through toLocalDate, the
	 * non-optional variant, straight into a TimePeriodModel. The amount and the document number
	 * are copied as they are.
	 */
	private final Function<PersonalAccountPlafond, TaxExemptionCertificateModel> toTaxExemptionCertificateModel = (PersonalAccountPlafond in) -> {
		Assert.notNull(in);

		TaxExemptionCertificateModel model = new TaxExemptionCertificateModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		// fillPersonalAccountPlafond reads the valid period back without a presence check, so
		// every certificate model needs one. A certificate produced here always has one.
		model.setValidPeriod(new TimePeriodModel(SimpleModelMapper.getInstance().toLocalDate(in.getValidFrom()), SimpleModelMapper.getInstance().toLocalDate(in.getValidTo())));
		model.setAmount(in.getAmount());
		model.setTaxExcemptionCertificateNumber(in.getDocumentNumber());
		model.setTaxCode(TaxCodeMapper.getInstance().toOptionalShortModel(in.getTaxCode()));
		// The used amount is optional and flows only outward, because fillPersonalAccountPlafond
		// never writes it back onto the certificate.
		model.setUsedAmount(Optional.ofNullable(in.getUsedAmount()));
		return model;
	};

	/**
	 * Declared public, unlike the holiday and certificate converters. It is also handed to
	 * SimpleModelMapper from fillModel for the group accounts.
	 */
	public final Function<IPersonalAccountAssociation, PersonalAccountAssociationShortModel> toPersonalAccountAssociationShortModel = (IPersonalAccountAssociation in) -> {
		Assert.notNull(in);

		PersonalAccountAssociationShortModel model = new PersonalAccountAssociationShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setCode(in.getCode());
		model.setName(in.getName());
		// An instance method is called from inside a field initialiser. This works because the
		// lambda body runs only when the function is applied, which is after construction has
		// finished.
		model.setHeadOffice(toOptionalShortModel(in.getHeadAccount()));
		return model;
	};

	/**
	 * Converts the given PersonalAccount to a PersonalAccountShortModel.
	 */
	public PersonalAccountShortModel toShortModel(IPersonalAccount in) {
		// The short model is filled in place by fillShortModel, the same routine the
		// short-with-balance and full models start from.
		PersonalAccountShortModel model = new PersonalAccountShortModel();
		fillShortModel(model, in);
		return model;
	}

	/**
	 * A null account gives an empty Optional, and any other account is converted with
	 * toShortModel. toOptShortModel further down returns the same result for the same input.
	 */
	public Optional<PersonalAccountShortModel> toOptionalShortModel(IPersonalAccount in) {
		return Optional.ofNullable(in != null ? toShortModel(in) : null);
	}

	/**
	 * Fills the given PersonalAccountShortModel with the data from the given PersonalAccount.
	 */
	private void fillShortModel(PersonalAccountShortModel model, IPersonalAccount in) {
		// This is the shared base for the short, short-with-balance and full models. Every field
		// written here is therefore present in all three outputs, and a change here alters all of
		// them.
		Assert.notNull(model);
		Assert.notNull(in);

		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setCompanyOid(in.getAccountingCompanyOid());
		model.setCode(in.getCode());
		model.setShortAddress(in.getShortAddress());
		model.setCustomer(in.isCustomer());
		// Each analysis-code preset becomes a model through the AnalysisCodePresetModel
		// constructor, in array order. fillBO converts the list back with
		// AnalysisCodePresetMapper.toBO.
		model.setAnalysisCodesForOpenItems(Arrays.stream(in.getAnalPresets())
				  .map(AnalysisCodePresetModel::new)
				  .collect(Collectors.toList()));
		model.setNegotiatedExchangeRate(in.getNegotiatedExchangeRate());
		// The control account's object id comes from the current nominal account object. Its code
		// and short name come from separate getters on the account itself, so these three values
		// are read from two places.
		model.setControlAccountOid(in.getCurrentNominalAccount().getObjectid());
		model.setControlAccountCode(in.getNominalAccountCode());
		model.setControlAccountShortName(in.getNominalAccountShortname());
		model.setModeOfPayment(in.getPaymentType());
		model.setOneOff(in.getOneOffAccount());
		// fillBO stores a null address for one-off accounts. For accounts written that way, this
		// call receives null.
		model.setCustSupAddress(CustSupAddressMapper.getInstance().toOptionalModel(in.getAddress()));
		model.setSubAccount(in.getIsChildAccount());

		// Accounts that are not customers always report false for the transitory flag and the
		// shipment block.
		if (in instanceof ICustomer) {
			model.setTransitoryCustomer(((ICustomer) in).getIsTransitoryCustomer());
			model.setShipmentBlock(((ICustomer) in).getDeliveryStop());
		} else {
			model.setTransitoryCustomer(false);
			model.setShipmentBlock(false);
		}
	}

	/**
	 * Converts the given Customer to a CustomerSpecificModel.
	 */
	private CustomerSpecificModel toCustomerSpecificModel(ICustomer in) {
		// Collects customer-only data: the dunning group, reminder channels, shipment-block reason
		// and note, credit insurance, credit limits and four credit-control collections. It is
		// reached only through toOptionalCustomerSpecificModel, which filters out null first.
		Assert.notNull(in);

		CustomerSpecificModel model = new CustomerSpecificModel();
		model.setDelinquencyGroup(DunningGroupMapper.getInstance().toOptionalShortModel(in.getDunningGroup()));
		model.setReminderByPhone(in.getReminderByPhone());
		model.setReminderByLetter(in.getReminderByLetter());
		model.setReminderByFax(in.getReminderByFax());
		model.setReminderByEmail(in.getReminderByEmail());
		model.setReasonForShipmentBlock(RefusalReasonMapper.getInstance().toOptModel(in.getDeliveryRefusalReason()));
		model.setNoteForShipmentBlock(Optional.ofNullable(in.getDeliveryStopComment()));

		// The insurance and the contract use the public lambda fields. fillCustomer finds the
		// insurance again by its code and the contract by its trimmed number, not by the
		// identifiers sent here.
		model.setCreditInsurance(SimpleModelMapper.getInstance().toOptionalModel(in.getCreditInsurance(), toCreditInsuranceShortModel));
		model.setCreditInsuranceContract(SimpleModelMapper.getInstance().toOptionalModel(in.getCreditInsuranceContract(), toCreditInsuranceContractModel));
		model.setInsuranceCustomerNumber(Optional.ofNullable(in.getInsCustNumber()));

		// Every limit from getAllLimits is sent, whatever its type or status.
		// toPersonalAccountCurrentCreditLimitModel instead picks a single approved limit for
		// today.
		model.setCreditLimits(SimpleModelMapper.getInstance().toModels(in.getAllLimits(), toPersonalAccountCreditLimitModel));
		// These four collections are delegated to their own singleton mappers. fillCustomer writes
		// references, recipients and agreements back through the same mappers, but it writes
		// nothing back for the credit-control informations.
		model.setBusinessReferences(PersonalAccountReferenceMapper.getInstance().toReferenceModel(in.getReferences()));
		model.setCreditControlInformations(PersonalAccountCreditControlInformationMapper.getInstance().toCreditControlInformationModel(in.getCreditControlInformations()));
		model.setRecipients(PersonalAccountRecipientMapper.getInstance().toRecipientModel(in.getRecipients()));
		model.setAgreements(PersonalAccountAgreementMapper.getInstance().toAgreementModel(in.getAgreements()));

		// The bill-of-exchange tolerance is converted by the days mapper. fillCustomer stores
		// -32768 when the model leaves it absent.
		model.setBillOfExchangePrologBillRiskBy(DaysModelMapper.getInstance().toOptionalDaysModel(in.getToleranceForBillOfExchangeRisk()));
		model.setCessionBankOid(Optional.ofNullable(in.getOidCession()));
		model.setRepresentative(RepresentativeMapper.getInstance().toOptionalModel(in.getRepresentative()));
		model.setDeclarationCustomerRegister(in.getNotificationCustomerRegister());
		model.setCrefoNumber(Optional.ofNullable(in.getCREFONumber()));
		return model;
	}

	/**
	 * A null-tolerant wrapper. fillModel calls it only with an account that has passed the
	 * instanceof ICustomer test.
	 */
	public Optional<CustomerSpecificModel> toOptionalCustomerSpecificModel(ICustomer in) {
		return Optional.ofNullable(in == null ? null : toCustomerSpecificModel(in));
	}

	/**
	 * Builds the supplier section. The construction-withholding part goes through its Optional
	 * wrapper with the same non-null supplier, so for any supplier that part is present.
	 */
	private SupplierSpecificModel toSupplierSpecificModel(ISupplier in) {
		Assert.notNull(in);

		SupplierSpecificModel model = new SupplierSpecificModel();
		model.setConstructionWithholdingTaxSuppliers(toOptionalConstructionWithholdingTaxSuppliersModel(in));
		model.setPriorityPayment(in.getForcedPayment());
		// Reverse factoring is optional. A supplier without it gives an empty Optional, and
		// fillSupplier then stores null.
		model.setReverseFactoring(toOptionalReverseFactoringModel(in.getReverseFactoring()));
		model.setRitenutaTaxCode(TaxCodeMapper.getInstance().toOptionalShortModel(in.getRitenutaTaxCode()));

		return model;
	}

	public Optional<SupplierSpecificModel> toOptionalSupplierSpecificModel(ISupplier in) {
		return Optional.ofNullable(in == null ? null : toSupplierSpecificModel(in));
	}

	public Optional<ReverseFactoringModel> toOptionalReverseFactoringModel(ReverseFactoring in) {
		return Optional.ofNullable(in == null ? null : toReverseFactoringModel(in));
	}

	/**
	 * The three factoring-supplier fields each test the supplier separately. A missing supplier
	 * therefore gives three empty Optionals, while the number at the factoring company and the
	 * terms are still filled.
	 */
	private ReverseFactoringModel toReverseFactoringModel(ReverseFactoring in) {
		Assert.notNull(in);

		ReverseFactoringModel model = new ReverseFactoringModel();
		model.setFactoringSupplierOid(Optional.ofNullable(in.getFactoringSupplier() != null ? in.getFactoringSupplier().getObjectid() : null));
		model.setFactoringSupplierCode(Optional.ofNullable(in.getFactoringSupplier() != null ? in.getFactoringSupplier().getCode() : null));
		model.setFactoringSupplierShortAddress(Optional.ofNullable(in.getFactoringSupplier() != null ? in.getFactoringSupplier().getShortAddress() : null));
		model.setNumberAtFactoringCompany(Optional.ofNullable(in.getNumberAtFactoringCompany()));
		model.setTermsOfPayment(TermsOfPaymentMapper.getInstance().toOptModel(in.getTermOfPayment()));
		return model;
	}

	/**
	 * Takes the whole supplier because the three construction-withholding values are read directly
	 * from ISupplier rather than from a separate object.
	 */
	public Optional<ConstructionWithholdingTaxSuppliersModel> toOptionalConstructionWithholdingTaxSuppliersModel(ISupplier in) {
		return Optional.ofNullable(in == null ? null : toConstructionWithholdingTaxSuppliersModel(in));
	}

	private ConstructionWithholdingTaxSuppliersModel toConstructionWithholdingTaxSuppliersModel(ISupplier in) {
		Assert.notNull(in);

		ConstructionWithholdingTaxSuppliersModel model = new ConstructionWithholdingTaxSuppliersModel();
		// The exemption certificate and the tax liability are plain flags. fillSupplier resets
		// both to false when the whole section is absent.
		model.setExemptionCertificate(in.getCertificateOfExemption());
		model.setLiableForTax(in.getLiableForTaxation());
		// The certificate date may be absent and then becomes an empty Optional. fillSupplier
		// converts it back with toDate.
		model.setValidTo(SimpleModelMapper.getInstance().toOptionalLocalDate(in.getCertificateValidTo()));
		return model;
	}


	/**
	 * Builds a lightweight list entry. The balance lookup runs only when showBalances is set, and
	 * the walk into the postal address only when showAddressDetails is set, so with both false
	 * neither is done.
	 */
	public PersonalAccountTinyModel toTinyModel(IPersonalAccount in, boolean showBalances, boolean showAddressDetails) {

		PersonalAccountTinyModel model = new PersonalAccountTinyModel();
		fillTinyModel(model, in, showBalances, showAddressDetails);
		return model;
	}

	/**
	 * fills the Model with data from the businessobject
	 */
	private void fillTinyModel(PersonalAccountTinyModel model, IPersonalAccount in, boolean showBalances, boolean showAddressDetails) {
		Assert.notNull(in);
		Assert.notNull(model);

		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		// The type is derived from isCustomer, the same test that picks the shipment-block branch
		// below.
		model.setAccountType(in.isCustomer() ? PersonalAccountType.CUSTOMER : PersonalAccountType.SUPPLIER);
		model.setCode(in.getCode());
		model.setCodeControlAccount(in.getNominalAccountCode());
		model.setShortNameControlAccount(in.getNominalAccountShortname());
		model.setFactoring(in.getFactoring());
		model.setGroupAccounts(in.getIsInCorpAccount());
		model.setOneOff(in.getOneOffAccount());
		model.setPostingBlock(in.getStop());

		// The cast to ICustomer relies on isCustomer agreeing with the concrete type, the same
		// pairing fillShortModel makes with instanceof.
		if (in.isCustomer()) {
			model.setShipmentBlock(((ICustomer) in).getDeliveryStop());
			// The shipment block reason is read in the company's default language. Without an
			// accounting company it stays null.
			model.setShipmentBlockReason(in.getAccountingCompany() == null ? null : ((ICustomer) in).getDeliveryStopComment(in.getAccountingCompany().getDefaultLanguage()));
		} else {
			model.setShipmentBlock(false);
			model.setShipmentBlockReason(null);
		}

		model.setShortAddress(in.getShortAddress());
		model.setSubAccount(in.getIsChildAccount());

		// Only the object id of the term of payment is sent. fillModel sends a full terms model
		// instead.
		model.setTermsOfPaymentOid(PersistentObjectUtils.getObjectidForContainer(in.getTermOfPayment()));
		// Address details are filled only for accounts that are not one-off. They are skipped when
		// the postal address is null.
		if (showAddressDetails && !in.getOneOffAccount()) {

			// The address is read without a null check, so an account that is not one-off must
			// have an address whenever address details are requested.
			ICustSupAddress custSupAddress = in.getAddress();
			if (custSupAddress.getPostalAddress() != null) {
				// The country code, town, name and EU tax number are each optional. The country
				// object itself is dereferenced for its code, so a postal address read here must
				// carry a country.
				model.setCountry(Optional.ofNullable(custSupAddress.getPostalAddress().getCountry().getCode()));
				model.setCity(Optional.ofNullable(custSupAddress.getPostalAddress().getTown()));
				model.setName(Optional.ofNullable(custSupAddress.getPostalAddress().getName()));
				model.setEuTaxRegistrationNo(Optional.ofNullable(custSupAddress.getEcTaxNumber()));
			}
		}

		if (showBalances) {
			// getBalance returns null when no financial year is found, which gives an empty
			// balance.
			model.setBalance(Optional.ofNullable(getBalance(in, showBalances)));
		}
		// Each analysis code becomes its own Optional through StringMapper.toStringOrNull, so the
		// list keeps one entry per code position even where a code is missing.
		model.setAnalysisCodes(Arrays.stream(in.getAnalysisCodes())
				  .map((String analysisCode) -> {
					  return Optional.ofNullable(StringMapper.toStringOrNull(analysisCode));
				  })
				  .collect(Collectors.toList()));
	}

	/**
	 * An overload for plain arrays that never reads balances or address details. A null array
	 * gives a new, mutable empty list.
	 */
	public List<PersonalAccountTinyModel> toTinyModel(PersonalAccount[] personalAccounts) {
		if (personalAccounts == null) {
			return new ArrayList<>();
		}
		return Arrays.stream(personalAccounts).map(item -> toTinyModel(item, false, false)).collect(Collectors.toList());
	}

	/**
	 * Every account is mapped first and filtered afterwards, so balances are read even for
	 * accounts that are then dropped. Example: with showZeroBalanceAccounts and showBalances both
	 * true, three accounts with balances 0, 15.00 and no financial year keep only the 15.00
	 * account.
	 */
	public List<PersonalAccountTinyModel> toTinyModel(IPersonalAccount[] personalAccounts, boolean showZeroBalanceAccounts, boolean showBalances, boolean showAddressDetails) {
		if (personalAccounts == null) {
			return new ArrayList<>();
		}
		return Arrays.stream(personalAccounts)
				  .map(item -> toTinyModel(item, showBalances, showAddressDetails))
				  .filter(tinyModel -> {
					  // With showZeroBalanceAccounts set, an account is kept only when a balance
					  // is present and is neither zero nor null. Because the balance is filled
					  // only when showBalances is true, calling this with showZeroBalanceAccounts
					  // true and showBalances false returns an empty list.
					  if (!showZeroBalanceAccounts || (tinyModel.getBalance().isPresent() && !BigDecimalMapper.isZeroOrNull(tinyModel.getBalance().get().getAmount()))) {
						  return true;
					  } else {
						  return false;
					  }
				  })
				  .collect(Collectors.toList());

	}

	/**
	 * Only the identifier and the code are sent. fillCustomer looks the insurance up again by this
	 * code, not by the identifier.
	 */
	public final Function<ICreditInsurance, CreditInsuranceShortModel> toCreditInsuranceShortModel = (ICreditInsurance in) -> {
		Assert.notNull(in);

		CreditInsuranceShortModel model = new CreditInsuranceShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setCode(in.getCode());
		return model;
	};

	/**
	 * The retention is optional. fillCustomer compares it with the stored retention to decide
	 * whether an existing contract is rewritten.
	 */
	public final Function<ICreditInsuranceContract, CreditInsuranceContractModel> toCreditInsuranceContractModel = (ICreditInsuranceContract in) -> {
		Assert.notNull(in);

		CreditInsuranceContractModel model = new CreditInsuranceContractModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setContractNumber(in.getContractNumber());
		model.setRetentionInPercent(Optional.ofNullable(in.getRetention()));
		return model;
	};


	/**
	 * Unlike the tiny-model list, the zero filter here is tied to showBalances itself, so turning
	 * balances on also drops zero and null balances. Example: accounts with balances 0 and 7.50
	 * give one entry with showBalances true and two with it false. A null array gives an immutable
	 * empty list.
	 */
	public List<PersonalAccountShortWithBalanceModel> toShortWithBalanceModel(PersonalAccount[] personalAccounts, boolean showBalances, boolean showMemberNumber) throws BusinessDomainException {

		if (personalAccounts == null) {
			return Collections.emptyList();
		} else {
			List<PersonalAccountShortWithBalanceModel> resultList = new ArrayList<>();
			for (int i = 0; i < personalAccounts.length; i++) {
				PersonalAccountShortWithBalanceModel resultTemp = toShortWithBalanceModel(personalAccounts[i], showBalances, showMemberNumber);
				// With showBalances set, accounts whose balance is zero or null are dropped.
				// Without it, every account is kept whatever its balance.
				if (!showBalances || !BigDecimalMapper.isZeroOrNull(resultTemp.getBalance())) {
					resultList.add(resultTemp);
				}
			}
			return resultList;
		}
	}

	/**
	 * Takes a concrete PersonalAccount, although fillShortWithBalanceModel accepts any
	 * IPersonalAccount.
	 */
	public PersonalAccountShortWithBalanceModel toShortWithBalanceModel(PersonalAccount personalAccount, boolean showBalances, boolean showMemberNumber) throws BusinessDomainException {
		PersonalAccountShortWithBalanceModel model = new PersonalAccountShortWithBalanceModel();
		fillShortWithBalanceModel(model, personalAccount, showBalances, showMemberNumber);
		return model;
	}

	/**
	 * Public, and it returns the model it filled, so a subclass such as PersonalAccountModel can
	 * be filled in place. fillModel uses it exactly that way.
	 */
	public PersonalAccountShortWithBalanceModel fillShortWithBalanceModel(PersonalAccountShortWithBalanceModel model, IPersonalAccount personalAccount, boolean showBalances, boolean showMemberNumber) throws BusinessDomainException {
		Assert.notNull(model);
		Assert.notNull(personalAccount);

		fillShortModel(model, personalAccount);

		if (showBalances) {
			// The balance is read for today's financial year, or for the last one when none covers
			// today. When none exists at all, the balance is zero and no currency is set.
			FinancialYear financialYear = personalAccount.getAccountingCompany().getFinancialYearForDateOrLastFY(DateHelper.today());
			// The accounting company is dereferenced here without a check. fillTinyModel, by
			// contrast, tests it for null before reading the default language.
			if (financialYear != null) {
				// The balance is requested in the base currency of the company's finance setup,
				// using the base-currency balance type and the financial year found above.
				model.setBalance(personalAccount.getCurrentBalance(personalAccount.getAccountingCompany().getFinanceSetup().getBaseCurrency(),
							  BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY, financialYear).getBalance());

				// The reported currency comes from getCurrentFinanceSetup on the account. This is
				// a separate call from the company finance setup used for the balance above.
				model.setCurrencyOfBalance(CurrencyMapper.getInstance().toModel(personalAccount.getCurrentFinanceSetup().getBaseCurrency()));
			} else {
				model.setBalance(BigDecimal.ZERO);
				model.setCurrencyOfBalance(null);
			}
		}

		if (showMemberNumber) {
			// The member numbers are joined with "; ". For example, 12 and 34 give "12; 34", and
			// no member numbers give "".
			String memberNumbers = "";
			// The member numbers are loaded through the persistency manager once per account, so
			// asking for them over a list makes one lookup for each entry.
			MemberNumber[] paMemberNumbers = MemberNumberPersistencyManager.getPAMemberNumbers(personalAccount);
			// The separator is appended only while i is below length - 1, so the joined text never
			// ends with a separator.
			for (int i = 0; i < paMemberNumbers.length; i++) {
				memberNumbers += StringMapper.toString(paMemberNumbers[i].getMemberNo());
				if (i < paMemberNumbers.length - 1) {
					memberNumbers += "; ";
				}
			}
			model.setMemberNumbers(memberNumbers);
		}

		return model;
	}

	/**
	 * Builds the overdraft view of one account. When getLimits returns null, the credit limits are
	 * not set at all, and the model keeps its own default for them.
	 */
	public CreditInformationModel toCreditInformationModel(IOverdrawnInformation in) {
		Assert.notNull(in);

		CreditInformationModel model = new CreditInformationModel();
		// Only the identifier of the personal account is sent, not a short model of it.
		model.setPersonalAccountObjectIdentifier(new ObjectIdentifierModel(in.getPersonalAccount()));

		model.setDisputedOpenItems(in.getHasClaimOpenItem());
		model.setShipmentBlock(in.getDeliveryStop());
		model.setShipmentBlockNote(Optional.ofNullable(in.getDeliveryStopNote()));
		model.setReasonForShipmentBlock(RefusalReasonMapper.getInstance().toOptModel(in.getRefusalReason()));

		model.setBalanceAmount(in.getBalance());
		if (in.getLimits() != null) {
			model.setCreditLimits(SimpleModelMapper.getInstance().toModels(
						  in.getLimits(),
						  toPersonalAccountCreditLimitModel));
		}

		return model;
	}


	/**
	 * Shared by toCustomerSpecificModel, toCreditInformationModel and
	 * toPersonalAccountCurrentCreditLimitModel, so a change here alters all three outputs.
	 */
	public final Function<IPersonalAccountCreditLimit, PersonalAccountCreditLimitModel> toPersonalAccountCreditLimitModel = (IPersonalAccountCreditLimit in) -> {
		Assert.notNull(in);

		PersonalAccountCreditLimitModel model = new PersonalAccountCreditLimitModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		// Both ends of the validity go to toOptionalTimePeriod. creditLimitBoHasNotChanged
		// compares the period back through TimePeriodModelMapper.boHasNotChanged.
		model.setValidPeriod(TimePeriodModelMapper.getInstance().toOptionalTimePeriod(in.getValidFrom(), in.getValidUntil()));

		model.setType(in.getCreditLimitType());
		model.setCurrency(new CurrencyModel(in.getCurrency()));
		model.setLimitAmount(Optional.ofNullable(in.getLimitAmount()));
		// fillPersonalAccountCreditLimitBO writes -32768 when this is absent, and
		// creditLimitBoHasNotChanged compares against the same value.
		model.setMaximumDaysOverdue(DaysModelMapper.getInstance().toOptionalDaysModel(in.getMaximumDaysOverdue()));
		model.setStatus(in.getCreditLimitStatus());

		// The refusal reason is sent as its object id only, not as a full model.
		model.setReasonForCreditRefusalOid(in.getRefusalReason() != null ? Optional.of(in.getRefusalReason().getObjectid()) : Optional.empty());

		// The creator is sent as the user. fillPersonalAccountCreditLimitBO never reads it back
		// from the model and sets it from the session only for new limits.
		model.setUser(in.getCreator());

		model.setNotes(Optional.ofNullable(in.getNote()));

		return model;
	};


	/**
	 * Maps a control-account history row. The old account is sent only as its code and the
	 * financial year only as its code.
	 */
	public final Function<PAControlAccountHistory, PAControlAccountHistoryModel> toPAControlAccountHistoryModel = (PAControlAccountHistory in) -> {
		Assert.notNull(in);

		PAControlAccountHistoryModel model = new PAControlAccountHistoryModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setControlAccountType(in.getControlAccountType());
		model.setValidTo(SimpleModelMapper.getInstance().toLocalDate(in.getValidUntil()));
		// The code is reached through two calls without null checks, so every history row must
		// hold a nominal account with a ledger account, and also a financial year.
		model.setOldAccount(in.getNominalAccount().getNominalLedgerAccount().getCode());
		model.setFinancialYearCode(in.getFinancialYear().getCode());
		model.setNotes(Optional.ofNullable(in.getNote()));

		return model;
	};

	/**
	 * Returns null, not zero, in both early exits, and fillTinyModel turns that null into an empty
	 * Optional. fillShortWithBalanceModel stores zero for the no-year case instead, and it reads
	 * the balance through getCurrentBalance(...).getBalance() rather than
	 * getBalanceOfCurrentBalance.
	 */
	private CurrencyAmountModel getBalance(IPersonalAccount in, boolean showBalances) {
		if (!showBalances) {
			return null;
		}
		Assert.notNull(in);

		// The same financial-year fallback is used as in fillShortWithBalanceModel. The balance is
		// given in the company's base currency.
		FinancialYear financialYear = in.getAccountingCompany().getFinancialYearForDateOrLastFY(DateHelper.today());
		if (financialYear == null) {
			return null;
		}

		// The currency is fetched once and used both for the lookup and for the returned amount,
		// so the amount and its currency always match.
		ICurrency currency = in.getAccountingCompany().getFinanceSetup().getBaseCurrency();

		BigDecimal balance = in.getBalanceOfCurrentBalance(currency, BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY, financialYear);

		return new CurrencyAmountModel(balance, currency);

	}


	/**
	 * Maps one contact. The model's address field carries the title and its position carries the
	 * profession. fillPersonalAccountContact and contactBOHasNotChanged use the same pairing.
	 */
	private final Function<PersonalAccountContact, PersonalAccountContactModel> toPersonalAccountContactModel = (PersonalAccountContact in) -> {
		Assert.notNull(in);

		PersonalAccountContactModel model = new PersonalAccountContactModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setAddress(Optional.ofNullable(in.getTitle()));
		model.setName(Optional.ofNullable(in.getContactPerson()));
		model.setCity(Optional.ofNullable(in.getTown()));
		model.setPhone(Optional.ofNullable(in.getPhone()));
		model.setMobilePhoneNumber(Optional.ofNullable(in.getMobileNumber()));
		model.setEmail(Optional.ofNullable(in.getEmail()));
		model.setPosition(Optional.ofNullable(in.getProfession()));
		// The correspondence language is wrapped in a LanguageModel only when present.
		// fillPersonalAccountContact resolves it back by object id through LanguageManager.
		model.setCorrespondenceLanguage(in.getCorrespondenceLanguage() != null ? Optional.of(new LanguageModel(in.getCorrespondenceLanguage())) : Optional.empty());
		model.setComment(Optional.ofNullable(in.getNote()));
		model.setFax(Optional.ofNullable(in.getFax()));
		model.setReminderDefault(in.getReminderDefault());
		model.setSex(in.getSex());
		// A missing last-contact date passes through toLocalDateOrNull as null, and ofNullable
		// then gives an empty Optional.
		model.setDateOfLastContact(Optional.ofNullable(SimpleModelMapper.getInstance().toLocalDateOrNull(in.getDateOfLastContact())));
		model.setStatementOfAccount(in.getBalanceStatementSendType());
		model.setClaimPaymentSendType(in.getClaimPaymentSendType());
		model.setRemittanceAdvice(in.getRemittanceSendType());
		return model;
	};


	/**
	 * A null array gives a new empty list. Each note is converted with the single-note overload
	 * below, which asserts it is non-null.
	 */
	public List<PersonalAccountNoteModel> toNotesModel(PersonalAccountNote[] notes) {
		if (notes == null) {
			return new ArrayList<>();
		}
		return Arrays.stream(notes).map(item -> toNotesModel(item)).collect(Collectors.toList());
	}

	public PersonalAccountNoteModel toNotesModel(PersonalAccountNote in) {
		Assert.notNull(in);

		PersonalAccountNoteModel model = new PersonalAccountNoteModel();
		fillNotesModel(model, in);
		return model;
	}

	/**
	 * Writes the model fields that fillPersonalAccountNote reads back, except the user. The user
	 * is taken from the session for new notes and never from the model.
	 */
	private void fillNotesModel(PersonalAccountNoteModel model, PersonalAccountNote in) {
		Assert.notNull(in);

		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		// The note date is stored directly, not as an Optional, unlike the next-contact date
		// below. noteBoHasNotChanged and fillPersonalAccountNote treat the two dates the same way.
		model.setDate(SimpleModelMapper.getInstance().toLocalDateOrNull(in.getDate()));
		model.setUser(in.getCreator());
		model.setName(Optional.ofNullable(in.getName()));
		model.setSubject(Optional.ofNullable(in.getSubject()));
		model.setNotes(Optional.ofNullable(in.getNote()));
		model.setSeverity(in.getPriorityType());
		model.setNextDegreeOfSeverity(in.getNextPriorityType());
		model.setDateNextContact(Optional.ofNullable(SimpleModelMapper.getInstance().toLocalDateOrNull(in.getDateOfNextContact())));
	}

	/**
	 * Pairs the account's short model with at most one credit limit. A customer may still get an
	 * empty Optional when no approved CREDIT_LIMIT covers today.
	 */
	public PersonalAccountCurrentCreditLimitModel toPersonalAccountCurrentCreditLimitModel(PersonalAccount in) {
		Assert.notNull(in);

		PersonalAccountCurrentCreditLimitModel model = new PersonalAccountCurrentCreditLimitModel();
		model.setAccount(toShortModel(in));
		PersonalAccountCreditLimit limit = null;
		// Any account reporting isCustomer must be a Customer instance, because it is cast to that
		// class just below.
		if (in.isCustomer()) {
			// Only customers have a credit limit here, namely the approved CREDIT_LIMIT valid
			// today. For suppliers the optional credit limit is empty.
			limit = ((Customer) in).getApprovedLimitForDate(DateHelper.today(), CreditLimitType.CREDIT_LIMIT);
		}
		// toOptionalModel receives null for suppliers and for customers with no approved limit
		// today.
		model.setCreditLimit(SimpleModelMapper.getInstance().toOptionalModel(limit, toPersonalAccountCreditLimitModel));

		return model;
	}

	public Optional<PersonalAccountShortModel> toOptShortModel(IPersonalAccount in) {

		return Optional.ofNullable(in == null ? null : toShortModel(in));
	}


	// ToBO

	public PersonalAccount toPersonalAccountBO(Optional<PersonalAccountShortModel> in) {
		// An empty Optional gives null. A present model is loaded by its object id.
		return in.map(bo -> PersonalAccountPersistencyManager.getPersonalAccount(bo.getObjectIdentifier().getObjectID())).orElse(null);
	}

	/**
	 * Converts one bank address. Every field except the default flag, coreDirectDebit,
	 * oneOffDirectDebit and the bank data is sent as an Optional.
	 */
	public BankAddressModel toModel(IPersonalAccountBankAddress bo) {
		Assert.notNull(bo);

		BankAddressModel model = new BankAddressModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(bo));
		model.setDefaultAddress(bo.getIsDefault());
		model.setAccountNumber(Optional.ofNullable(bo.getAccountNumber()));
		model.setAccountHolderName(Optional.ofNullable(bo.getDeviatingOwner()));
		// The bank data is converted with toModel, not an optional variant.
		// bankAddressBoHasNotChanged later reads model.getBankData() without a presence check.
		model.setBankData(BankAccountMapper.getInstance().toModel(bo.getBankData()));
		// The post cheque account travels in the model's zip code field. fillBO and
		// bankAddressBoHasNotChanged use the same pairing.
		model.setZipCode(Optional.ofNullable(bo.getPostChequeAccount()));
		model.setCurrency(CurrencyMapper.getInstance().toOptionalModel(bo.getCurrency()));
		model.setMandateReference(Optional.ofNullable(bo.getSepaMandate()));
		model.setMandateCreatedOn(SimpleModelMapper.getInstance().toOptionalLocalDate(bo.getSepaMandateDate()));
		model.setCoreDirectDebit(bo.getBasicDirectDebit());
		model.setOneOffDirectDebit(bo.getOneOffDirectDebit());
		model.setMandateLastUse(SimpleModelMapper.getInstance().toOptionalLocalDate(bo.getSepaLastUsage()));
		model.setMandateValidUntil(SimpleModelMapper.getInstance().toOptionalLocalDate(bo.getSepaMandateValidUntil()));
		model.setCreditorIdentifier(Optional.ofNullable(bo.getCreditorIdentifier()));
		model.setValidUntil(SimpleModelMapper.getInstance().toOptionalLocalDate(bo.getValidUntil()));
		return model;
	}

	/**
	 * A null-tolerant wrapper around the single-address toModel.
	 */
	public Optional<BankAddressModel> toOptionalModel(IPersonalAccountBankAddress bo) {
		return Optional.ofNullable(bo == null ? null : toModel(bo));
	}

	public List<BankAddressModel> toBankAddressModel(IPersonalAccountBankAddress[] addresses) {
		if (addresses == null) {
			return new ArrayList<>();
		}
		return Arrays.stream(addresses).map(item -> toModel(item)).collect(Collectors.toList());
	}

	/**
	 * Both the Optional and the account must be non-null. A present model is handed to the
	 * overload below together with the same account.
	 */
	public PersonalAccountBankAddress toBankAddressBO(Optional<BankAddressModel> in, PersonalAccount personalAccount) throws BusinessDomainException {
		Assert.notNull(in);
		Assert.notNull(personalAccount);

		// An empty Optional gives null rather than a new address.
		return in.isPresent() ? toBankAddressBO(in.get(), personalAccount) : null;
	}

	public PersonalAccountBankAddress toBankAddressBO(BankAddressModel model, PersonalAccount personalAccount) throws BusinessDomainException {
		Assert.notNull(model);
		Assert.notNull(personalAccount);

		PersonalAccountBankAddress bo;
		// An empty object id means the bank address is new. It is made the default when it is the
		// first one on an account that is not a one-off account.
		if (StringUtil.isEmpty(model.getObjectIdentifier().getObjectID())) {
			// the first bank address of a regular account becomes the default
			if (!personalAccount.getOneOffAccount()
					  && (personalAccount.getAllBankAddresses() == null || personalAccount.getAllBankAddresses().length == 0)) {
				// The default flag is set on the caller's model before fillBO runs, so fillBO
				// copies it onto the new address.
				model.setDefaultAddress(true);
			}
			// The account's one-off flag is passed to the constructor together with the owning
			// account. fillPersonalAccountWithBankAddresses passes false instead.
			bo = new PersonalAccountBankAddress(personalAccount, personalAccount.getOneOffAccount());
			fillBO(model, bo);
		} else {
			// The existing address is loaded by id alone; the model's version is not used on this
			// path. fillPersonalAccountWithBankAddresses, by contrast, rebuilds addresses from
			// both id and version.
			bo = PersonalAccountBankAddressPersistencyManager.getPersonalAccountBankAddress(model.getObjectIdentifier().getObjectID());
			// An existing bank address is written from the model only when it is a one-off
			// address. Any other existing address is returned as it was loaded.
			if (bo.getIsOneOffAddress()) {
				bo.makeSaveable();
				fillBO(model, bo);
			}
		}

		return bo;
	}

	/**
	 * Writes every listed field on each call, so the model has to carry the full address, not only
	 * the values that changed.
	 */
	private void fillBO(BankAddressModel model, PersonalAccountBankAddress bo) throws BusinessDomainException {
		Assert.notNull(model);
		Assert.notNull(bo);

		bo.setIsDefault(model.isDefaultAddress());
		bo.setAccountNumber(SimpleModelMapper.getInstance().toString(model.getAccountNumber()));
		bo.setDeviatingOwner(SimpleModelMapper.getInstance().toString(model.getAccountHolderName()));
		// The bank data model is turned back into a BankData through BankAccountMapper, the
		// counterpart of the toModel call used on the way out.
		bo.setBankData(BankAccountMapper.getInstance().toBO(model.getBankData()));
		// The type is forced to BANK_ADDRESS on every write, whatever the address held before.
		// bankAddressBoHasNotChanged does not compare it.
		bo.setBankAddressType(BankAddressType.BANK_ADDRESS);
		bo.setPostChequeAccount(SimpleModelMapper.getInstance().toString(model.getZipCode()));
		bo.setCurrency(CurrencyMapper.getInstance().toBO(model.getCurrency()));
		bo.setSepaMandate(SimpleModelMapper.getInstance().toString(model.getMandateReference()));
		bo.setSepaMandateDate(SimpleModelMapper.getInstance().toDate(model.getMandateCreatedOn()));
		bo.setSepaMandateValidUntil(SimpleModelMapper.getInstance().toDate(model.getMandateValidUntil()));
		bo.setBasicDirectDebit(model.isCoreDirectDebit());
		bo.setOneOffDirectDebit(model.isOneOffDirectDebit());
		bo.setSepaLastUsage(SimpleModelMapper.getInstance().toDate(model.getMandateLastUse()));
		bo.setCreditorIdentifier(SimpleModelMapper.getInstance().toString(model.getCreditorIdentifier()));
		bo.setValidUntil(SimpleModelMapper.getInstance().toDate(model.getValidUntil()));
	}

	/**
	 * Writes a full model onto a new or existing account, in a fixed order. The order is:
	 * posting-block fields, the correspondence address with its unchanged check, the customer or
	 * supplier section, one-off and address data, then the control account before the import
	 * application, and finally the remaining references, the collections and the related company.
	 * Each optional reference is resolved by object id, and an absent Optional stores null.
	 */
	public void fillBO(PersonalAccountModel model, PersonalAccount bo, Optional<PostToNewControlAccountModel> postToNewControlAccount) throws BusinessDomainException {
		Assert.notNull(model);
		Assert.notNull(bo);

		// These four values are passed to both setNominalAccount and setDownPaymentAccount, so
		// both control-account changes share one date, financial year, note and sequence number.
		Date validUntil = null;
		FinancialYear financialYear = null;
		String note = null;
		String sequenceNumber = null;

		// The posting fields stay null unless a post-to-new-control-account request is present.
		// The financial year is loaded only when its OID is non-empty.
		if (postToNewControlAccount.isPresent()) {
			// The transaction date of the request becomes the validUntil handed to the two
			// control-account setters.
			validUntil = SimpleModelMapper.getInstance().toDateOrNull(postToNewControlAccount.get().getTransactionDate());
			if (!StringMapper.isNullString(postToNewControlAccount.get().getFinancialYearOID())) {
				financialYear = FinancialYearPersistencyManager.getFinancialYear(postToNewControlAccount.get().getFinancialYearOID());
			}
			note = SimpleModelMapper.getInstance().toString(postToNewControlAccount.get().getNotes());
			sequenceNumber = SimpleModelMapper.getInstance().toString(postToNewControlAccount.get().getSequenceNumber());
		}

		// fillModel always sends false and true for these two flags, so an unaltered round trip
		// writes exactly those values back.
		bo.setIgnoreCheckPlafondUsedAmount(model.isIgnoreCheckPlafondUsedAmount());
		bo.setCheckIBAN(model.isCheckIBAN());

		// The analysis codes are copied into a new array in the same order.
		bo.setAnalysisCodes(model.getAnalysisCodes().toArray(new String[]{}));

		// postsperre and more
		bo.setCommentForStop(model.getNoteForPostingBlock().isPresent() ? model.getNoteForPostingBlock().get() : null);
		// A missing reason leaves this null, and the setter below then clears any reason stored
		// earlier.
		RefusalReason refusalReason = null;
		if (model.getReasonForPostingBlock().isPresent()) {
			refusalReason = RefusalReasonPersistencyManager.getRefusalReason(model.getReasonForPostingBlock().get().getObjectIdentifier().getObjectID());
		}
		bo.setStopRefusalReason(refusalReason);

		boolean deviatingAddressReadOnly = false;
		// Whether the correspondence address is unchanged has to be checked before
		// setDeviatingAddress replaces it. If the check ran afterwards, it would compare the model
		// against the newly built object.
		if (CustSupAddressMapper.getInstance().boHasNotChanged(model.getCorrespondenceAddress(), bo.getDeviatingAddress(), bo.getAccountingCompany().getObjectid())) {
			deviatingAddressReadOnly = true;
		}
		// A missing correspondence address passes null to toBO, along with the company's object
		// id.
		bo.setDeviatingAddress(CustSupAddressMapper.getInstance().toBO(model.getCorrespondenceAddress().isPresent() ? model.getCorrespondenceAddress().get() : null, bo.getAccountingCompany().getObjectid()));
		// An unchanged correspondence address is rebuilt anyway but marked read-only, so it is not
		// written back. A null address is skipped.
		if (deviatingAddressReadOnly && bo.getDeviatingAddress() != null) {
			bo.getDeviatingAddress().makeReadOnly();
		}

		// The branch follows the model's isCustomer flag, and the cast then requires the account
		// to be of the matching concrete class.
		if (model.isCustomer()) {
			fillCustomer(model, (Customer) bo);
		} else {
			fillSupplier(model, (Supplier) bo);
		}

		// The accounting clerk is identified through getIdent, while most other references here
		// use getObjectIdentifier. Both yield the object id passed to the persistency manager.
		Advisor advisor = null;
		if (model.getAccountingClerk().isPresent()) {
			advisor = AdvisorPersistencyManager.getAdvisor(model.getAccountingClerk().get().getIdent().getObjectID());
		}
		bo.setAdvisor(advisor);

		// The code of an existing account is left as stored, even when the model carries a
		// different one.
		if (bo.isNew()) {
			bo.setCode(model.getCode());
		}

		// Code is taken from the model only for new accounts. One-off flag and address are written
		// only for new accounts or accounts that are not child accounts. In the regular case the
		// model must carry a CustSupAddress, because get() is called on it.
		if (bo.isNew() || !bo.getIsChildAccount()) {
			// The model's short address is used directly only for one-off accounts, which are
			// stored without an address object.
			if (model.isOneOff()) {
				bo.setOneOffAccount(true);
				bo.setAddress(null);
				bo.setShortAddress(model.getShortAddress());
			} else {
				bo.setOneOffAccount(false);
				CustSupAddress address;
				if (StringMapper.isNullString(model.getCustSupAddress().get().getObjectIdentifier().getObjectID())) {
					address = new CustSupAddress(bo.getAccountingCompany().getObjectid());
				} else {
					// An address identifier that starts with "-" is handled like a missing one: a
					// fresh CustSupAddress is built, so the model's identifier and version are not
					// carried over to the business object.
					if ((model.getCustSupAddress().get().getObjectIdentifier().getObjectID().substring(0, 1)).equals("-")) {
						address = new CustSupAddress(bo.getAccountingCompany().getObjectid());
					} else {
						address = new CustSupAddress(
								  bo.getAccountingCompany().getObjectid(),
								  model.getCustSupAddress().get().getObjectIdentifier().getObjectID(),
								  model.getCustSupAddress().get().getObjectIdentifier().getVersion()
						);
					}
				}
				// The address is filled from the model before it is attached, so setAddress
				// receives a complete object and the short address below is read from it.
				CustSupAddressMapper.getInstance().fillBO(model.getCustSupAddress().get(), address);
				bo.setAddress(address);
				// The short address is taken from the filled address, not from the model's short
				// address.
				bo.setShortAddress(address.getShortAddress());
			}
		}

		// The control account is resolved for this account's accounting company. The call to
		// setNominalAccount must come before the import-application step, which compares child
		// accounts against the resolved setting.
		NLAccountCompanySetting nominalLedgerAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(model.getControlAccount().getItemIdent().getObjectID()).getNLAccountCompanySetting(bo.getAccountingCompany());
		// isCreateNewChildAccount is passed through together with the four posting values gathered
		// at the top of this method.
		bo.setNominalAccount(nominalLedgerAccount, model.isCreateNewChildAccount(), financialYear, validUntil, note, sequenceNumber);

		// The import application is set on a new account itself. When a child account is being
		// created instead, it is set on every child whose current control account equals the new
		// one.
		if (model.isCreateNewChildAccount() || bo.isNew()) {
			// One import-application value is read for the whole system. When
			// StringMapper.isNullString holds for it, neither the new account nor any child
			// account is changed.
			String importApplicationForNewPersonalAccounts = ISoftware.getImportApplicationForNewPersonalAccounts();
			if (!StringMapper.isNullString(importApplicationForNewPersonalAccounts)) {
				if (bo.isNew()) {
					bo.setImportApplication(importApplicationForNewPersonalAccounts);
				} else {
					// getChildAccounts is read only when an existing account gets a new child
					// account.
					List<PersonalAccount> childAccounts = bo.getChildAccounts();
					for (PersonalAccount childAccount : childAccounts) {
						// Only children whose current control account equals the setting just
						// passed to setNominalAccount receive the import application.
						if (childAccount.getCurrentControlAccount(false).equals(nominalLedgerAccount)) {
							childAccount.setImportApplication(importApplicationForNewPersonalAccounts);
						}
					}
				}
			}
		}

		// The default, discount, adjustment and down-payment accounts follow one pattern. The
		// ledger item is loaded by object id and narrowed with getNLAccountCompanySetting to this
		// account's company, and an absent Optional stores null.
		NLAccountCompanySetting defaultAccount = null;
		if (model.getDefaultAccount().isPresent()) {
			defaultAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(model.getDefaultAccount().get().getItemIdent().getObjectID()).getNLAccountCompanySetting(bo.getAccountingCompany());
		}
		bo.setDefaultAccount(defaultAccount);

		NLAccountCompanySetting discountAccount = null;
		if (model.getDiscountAccount().isPresent()) {
			discountAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(model.getDiscountAccount().get().getItemIdent().getObjectID()).getNLAccountCompanySetting(bo.getAccountingCompany());
		}
		bo.setDiscountAccount(discountAccount);

		NLAccountCompanySetting adjustmentAccount = null;
		if (model.getAdjustmentAccount().isPresent()) {
			adjustmentAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(model.getAdjustmentAccount().get().getItemIdent().getObjectID()).getNLAccountCompanySetting(bo.getAccountingCompany());
		}
		bo.setAdjustmentAccount(adjustmentAccount);

		NLAccountCompanySetting downPaymentAccount = null;
		if (model.getDownPaymentControlAccount().isPresent()) {
			downPaymentAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(model.getDownPaymentControlAccount().get().getItemIdent().getObjectID()).getNLAccountCompanySetting(bo.getAccountingCompany());
		}
		// Unlike the three accounts above, the down-payment account receives the same posting
		// values as the control account.
		bo.setDownPaymentAccount(downPaymentAccount, financialYear, validUntil, note, sequenceNumber);

		TaxCode taxCode = null;
		if (model.getTaxCode().isPresent()) {
			taxCode = TaxCodePersistencyManager.getTaxCode(model.getTaxCode().get().getObjectIdentifier().getObjectID());
		}
		bo.setTaxCode(taxCode);

		ITermOfPayment termOfPayment = null;
		if (model.getTermsOfPayment().isPresent()) {
			termOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(model.getTermsOfPayment().get().getObjectIdentifier().getObjectID());
		}
		bo.setTermOfPayment(termOfPayment);

		// The tax register is identified through getIdent, like the accounting clerk, rather than
		// getObjectIdentifier.
		if (model.getTaxRegister().isPresent()) {
			bo.setTaxRegister(SequenceNoPersistencyManager.getSequenceNo(model.getTaxRegister().get().getIdent().getObjectID()));
		} else {
			bo.setTaxRegister(null);
		}

		if (model.getDaysToleranceForOverdue().isPresent()) {
			bo.setToleranceForOverduePayments(model.getDaysToleranceForOverdue().get().getDays());
		} else {
			// When no overdue tolerance is sent, the short value -32768 is stored.
			// toOptionalDaysModel reads the stored value back on the way out, and
			// creditLimitBoHasNotChanged compares against the same value, so all three places must
			// keep using it together.
			bo.setToleranceForOverduePayments((short) -32768);
		}

		// The currency is looked up without a presence check, so the model must always carry one.
		bo.setCurrency(CurrencyPersistencyManager.getCurrency(model.getCurrency().getIdent().getObjectID()));
		bo.setNegotiatedExchangeRate(model.isNegotiatedExchangeRate());
		// The presets are converted back through AnalysisCodePresetMapper, the counterpart of the
		// constructor used in fillShortModel.
		bo.setAnalPresets(AnalysisCodePresetMapper.getInstance().toBO(model.getAnalysisCodesForOpenItems()));
		// The plain values from here on are copied without lookups, and each Optional string goes
		// through SimpleModelMapper.toString.
		bo.setPaymentType(model.getModeOfPayment());
		bo.setRemittanceType(model.getRemittanceType());
		bo.setWithhold(model.isWithhold());
		bo.setCommentForWithhold(SimpleModelMapper.getInstance().toString(model.getNoteForWithhold()));
		bo.setFactoring(model.isFactoring());
		bo.setFactoringNote(SimpleModelMapper.getInstance().toString(model.getFactoringCessionNote()));
		bo.setExpenseArrangementType(model.getChargeAtTheExpenseOf());
		bo.setDeclarationType(model.getDeclarationType());
		bo.setCountryShortname(SimpleModelMapper.getInstance().toString(model.getCountryShortName()));
		bo.setCountryCode(SimpleModelMapper.getInstance().toString(model.getCountryCode()));
		bo.setPaymentDetails(SimpleModelMapper.getInstance().toString(model.getDetailsOfPayment()));
		bo.setPaymentDetailsCode(SimpleModelMapper.getInstance().toString(model.getPaymentDetailsCode()));

		ITermOfPayment termOfPaymentForBill = null;
		if (model.getTermsOfPaymentForBills().isPresent()) {
			termOfPaymentForBill = TermOfPaymentPersistencyManager.getTermOfPayment(model.getTermsOfPaymentForBills().get().getObjectIdentifier().getObjectID());
		}
		bo.setTermOfPaymentForBillOfExchange(termOfPaymentForBill);

		// The contact array is rebuilt from the model list in order. Any stored contact missing
		// from the list is absent from the array passed to setContacts.
		bo.setContacts(model.getContacts().stream().map(contactModel -> {
			PersonalAccountContact contactBo = null;
			// StringUtil.isEmpty decides between new and existing here. The tax exemption
			// certificates and bank addresses use StringMapper.isNullString for the same decision.
			if (StringUtil.isEmpty(contactModel.getObjectIdentifier().getObjectID())) {
				contactBo = new PersonalAccountContact(bo);
			} else {
				contactBo = new PersonalAccountContact(
						  contactModel.getObjectIdentifier().getObjectID(),
						  contactModel.getObjectIdentifier().getVersion(),
						  bo
				);
				// An existing contact is rebuilt from its identifier and version. It is marked
				// read-only when every compared field matches the model, and it is still filled
				// from the model afterwards.
				if (contactBOHasNotChanged(contactModel, contactBo)) {
					contactBo.makeReadOnly();
				}
			}
			// Filling happens after the read-only check, so the check compares the model against
			// the rebuilt contact before any model value has been written into it.
			fillPersonalAccountContact(contactModel, contactBo);
			return contactBo;
		}).toArray(PersonalAccountContact[]::new));

		// Notes not present in the model list are absent from the array handed to setNotes, in the
		// same way as contacts.
		bo.setNotes(model.getNotes().stream().map(noteModel -> {
			PersonalAccountNote noteBo = null;
			if (StringUtil.isEmpty(noteModel.getObjectIdentifier().getObjectID())) {
				noteBo = new PersonalAccountNote(bo);
			} else {
				noteBo = new PersonalAccountNote(
						  noteModel.getObjectIdentifier().getObjectID(),
						  noteModel.getObjectIdentifier().getVersion(),
						  bo
				);
				// Existing notes follow the same rule as contacts: rebuilt from identifier and
				// version, marked read-only when unchanged, then filled from the model.
				if (noteBoHasNotChanged(noteModel, noteBo)) {
					noteBo.makeReadOnly();
				}
			}

			fillPersonalAccountNote(noteModel, noteBo);
			return noteBo;
		}).toArray(PersonalAccountNote[]::new));

		// Each group account is only looked up by its object id. No other value from the
		// association model is written.
		bo.setPersonalAccountAssociations(model.getGroupAccounts().stream().map(associationModel -> {
			return PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociation(associationModel.getObjectIdentifier().getObjectID());
		}).toArray(PersonalAccountAssociation[]::new));


		// An empty list of bank addresses clears all of the account's bank addresses. A non-empty
		// list replaces them with the given ones.
		if (model.getBankAddresses().isEmpty()) {
			bo.setBankAddresses(new PersonalAccountBankAddress[0]);
		} else {
			// fillBankdata only if addresses are send
			fillPersonalAccountWithBankAddresses(model.getBankAddresses(), bo);
		}


		// The cost centre is resolved by object id and cleared when absent, matching the cost
		// center that fillModel sends out.
		CostCentreBase costCenter = null;
		if (model.getCostCenter().isPresent()) {
			costCenter = CostCentreBasePersistencyManager.getCostCentreBase(model.getCostCenter().get().getObjectIdentifier().getObjectID());
		}
		bo.setProfitCostCenter(costCenter);

		// The number at the partner is the Optional that fillModel filled from
		// getOwnNumberAtPartner.
		bo.setOwnNumberAtPartner(SimpleModelMapper.getInstance().toString(model.getNumberAtPartner()));
		bo.setExcludeFromCentralizedPayment(model.isExcludeFromCentralizedPayment());
		bo.setSplitPayment(model.isSplitPayment());

		// Payment holidays use StringUtil.isEmpty for the new-or-existing test and
		// periodFreeFromPaymentBoHasNotChanged for the read-only mark.
		bo.setPeriodsFreeFromPayment(model.getPaymentHolidays().stream().map(paymentHolidayModel -> {
			PeriodFreeFromPayment periodFreeFromPaymentBo = null;
			if (StringUtil.isEmpty(paymentHolidayModel.getObjectIdentifier().getObjectID())) {
				periodFreeFromPaymentBo = new PeriodFreeFromPayment(bo);
			} else {
				periodFreeFromPaymentBo = new PeriodFreeFromPayment(
						  paymentHolidayModel.getObjectIdentifier().getObjectID(),
						  paymentHolidayModel.getObjectIdentifier().getVersion(),
						  bo
				);
				// Existing payment holidays follow the same rule: they are marked read-only when
				// their from/to day-month and their term of payment match the model.
				if (periodFreeFromPaymentBoHasNotChanged(paymentHolidayModel, periodFreeFromPaymentBo)) {
					periodFreeFromPaymentBo.makeReadOnly();
				}
			}
			// fillPeriodFreeFromPayment converts both day-month bounds and resolves the optional
			// term of payment by object id.
			fillPeriodFreeFromPayment(paymentHolidayModel, periodFreeFromPaymentBo);
			return periodFreeFromPaymentBo;
		}).toArray(PeriodFreeFromPayment[]::new));


		// The array is sized from the model list, and index i of the array always holds the
		// certificate built from index i of the list.
		PersonalAccountPlafond[] plafonds = new PersonalAccountPlafond[model.getTaxExemptionCertificates().size()];
		for (int i = 0; i < plafonds.length; i++) {
			// StringMapper.isNullString decides between new and existing here, as in
			// fillPersonalAccountWithBankAddresses.
			if (StringMapper.isNullString(model.getTaxExemptionCertificates().get(i).getObjectIdentifier().getObjectID())) {
				plafonds[i] = new PersonalAccountPlafond(bo);
			} else {
				// Unlike contacts, notes and bank addresses, existing tax exemption certificates
				// are never marked read-only. They are always filled from the model.
				plafonds[i] = new PersonalAccountPlafond(
						  model.getTaxExemptionCertificates().get(i).getObjectIdentifier().getObjectID(),
						  model.getTaxExemptionCertificates().get(i).getObjectIdentifier().getVersion(),
						  bo
				);
			}
			fillPersonalAccountPlafond(model.getTaxExemptionCertificates().get(i), plafonds[i]);
		}
		// The certificate array replaces the account's certificates as a whole, so any certificate
		// not in the model list is dropped from it.
		bo.setPlafonds(plafonds);

		AccountingCompany relatedCompany = null;
		// The affiliated company may be null as well as empty, and both give no related company.
		if (model.getAffiliatedCompany() != null && model.getAffiliatedCompany().isPresent()) {
			relatedCompany = AccountingCompanyPersistencyManager.getAccountingCompany(model.getAffiliatedCompany().get().getIdent().getObjectID());
		}
		bo.setRelatedCompany(relatedCompany);
	}


	/**
	 * getValidPeriod is dereferenced without a presence check, so every certificate model needs a
	 * valid period. The tax code is cleared when absent.
	 */
	private void fillPersonalAccountPlafond(TaxExemptionCertificateModel model, PersonalAccountPlafond bo) throws BusinessDomainException {
		Assert.notNull(model);
		Assert.notNull(bo);

		// Both ends of the period go through toDate, the same converter used for the other plain
		// dates in this mapper.
		bo.setValidFrom(SimpleModelMapper.getInstance().toDate(model.getValidPeriod().getValidFrom()));
		bo.setValidTo(SimpleModelMapper.getInstance().toDate(model.getValidPeriod().getValidTo()));
		bo.setAmount(model.getAmount());
		bo.setDocumentNumber(model.getTaxExcemptionCertificateNumber());
		TaxCode taxCode = null;
		if (model.getTaxCode().isPresent()) {
			taxCode = TaxCodePersistencyManager.getTaxCode(model.getTaxCode().get().getObjectIdentifier().getObjectID());
		}
		bo.setTaxCode(taxCode);
	}

	/**
	 * Mutates the caller's list: with exactly one entry, that entry's default flag is set before
	 * it is copied. Example: a list with one non-default address stores one default address, while
	 * a list of two keeps both flags as sent.
	 */
	private void fillPersonalAccountWithBankAddresses(List<BankAddressModel> model, PersonalAccount bo) throws BusinessDomainException {
		Assert.notNull(model);
		Assert.notNull(bo);

		// A single bank address in the list is always made the default, whatever the model says.
		if (model.size() == 1) {
			model.get(0).setDefaultAddress(true);
		}

		PersonalAccountBankAddress[] addresses = new PersonalAccountBankAddress[model.size()];

		for (int i = 0; i < addresses.length; i++) {
			// New addresses are built with false as the second argument, unlike toBankAddressBO,
			// which passes the account's one-off flag.
			if (StringMapper.isNullString(model.get(i).getObjectIdentifier().getObjectID())) {
				addresses[i] = new PersonalAccountBankAddress(bo, false);
			} else {
				addresses[i] = new PersonalAccountBankAddress(
						  model.get(i).getObjectIdentifier().getObjectID(),
						  model.get(i).getObjectIdentifier().getVersion(),
						  bo
				);
				// Existing bank addresses are marked read-only when unchanged, and are then filled
				// from the model all the same.
				if (bankAddressBoHasNotChanged(model.get(i), addresses[i])) {
					// With a single address, the default forced above is already on the model when
					// this check runs. A stored non-default single address therefore counts as
					// changed and is not marked read-only.
					addresses[i].makeReadOnly();
				}
			}
			// fillBO writes every field even on an address marked read-only, in the same order
			// used for contacts and notes.
			fillBO(model.get(i), addresses[i]);

		}
		// The whole array replaces the account's bank addresses, so any stored address missing
		// from the model list is dropped.
		bo.setBankAddresses(addresses);
	}


	/**
	 * Both bounds go through toDayMonthBO, which reads day and month straight from the model, so
	 * neither bound may be null.
	 */
	private void fillPeriodFreeFromPayment(PaymentHolidayModel model, PeriodFreeFromPayment bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		bo.setFrom(toDayMonthBO(model.getFromDayMonth()));
		bo.setTo(toDayMonthBO(model.getToDayMonth()));
		ITermOfPayment termOfPaymentForFreeForPayment = null;
		if (model.getTermsOfPayment().isPresent()) {
			termOfPaymentForFreeForPayment = TermOfPaymentPersistencyManager.getTermOfPayment(model.getTermsOfPayment().get().getObjectIdentifier().getObjectID());
		}
		bo.setTermOfPaymentForFreeForPayment(termOfPaymentForFreeForPayment);

	}

	/**
	 * Writes every field that contactBOHasNotChanged compares. The model's address goes to the
	 * title and its position to the profession.
	 */
	private void fillPersonalAccountContact(PersonalAccountContactModel model, PersonalAccountContact bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		bo.setTitle(SimpleModelMapper.getInstance().toString(model.getAddress()));
		bo.setContactPerson(SimpleModelMapper.getInstance().toString(model.getName()));
		bo.setTown(SimpleModelMapper.getInstance().toString(model.getCity()));
		bo.setPhone(SimpleModelMapper.getInstance().toString(model.getPhone()));
		bo.setMobileNumber(SimpleModelMapper.getInstance().toString(model.getMobilePhoneNumber()));
		bo.setEmail(SimpleModelMapper.getInstance().toString(model.getEmail()));
		bo.setProfession(SimpleModelMapper.getInstance().toString(model.getPosition()));

		// The language is loaded through LanguageManager by object id. An absent language clears
		// the stored one.
		if (model.getCorrespondenceLanguage().isPresent()) {
			bo.setCorrespondenceLanguage(LanguageManager.getInstance().getLanguage(model.getCorrespondenceLanguage().get().getIdent().getObjectID()));

		} else {
			bo.setCorrespondenceLanguage(null);
		}
		bo.setNote(SimpleModelMapper.getInstance().toString(model.getComment()));
		bo.setFax(SimpleModelMapper.getInstance().toString(model.getFax()));
		bo.setReminderDefault(model.isReminderDefault());
		bo.setSex(model.getSex());
		// The last-contact date goes through toDate, the same converter contactBOHasNotChanged
		// uses for its comparison.
		bo.setDateOfLastContact(SimpleModelMapper.getInstance().toDate(model.getDateOfLastContact()));
		bo.setBalanceStatementSendType(model.getStatementOfAccount());
		bo.setClaimPaymentSendType(model.getClaimPaymentSendType());
		bo.setRemittanceSendType(model.getRemittanceAdvice());
	}


	private void fillPersonalAccountNote(PersonalAccountNoteModel model, PersonalAccountNote bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The note date is converted without an Optional, so every note model must carry a date.
		bo.setDate(SimpleModelMapper.getInstance().toDate(model.getDate()));
		if (bo.isNew()) {
			// The creator is stamped from the session user only on new notes, so existing notes
			// keep their original creator.
			bo.setCreator(SessionContext.getInstance().getSession().getUserCode());
		}
		bo.setName(SimpleModelMapper.getInstance().toString(model.getName()));
		bo.setSubject(SimpleModelMapper.getInstance().toString(model.getSubject()));
		bo.setNote(SimpleModelMapper.getInstance().toString(model.getNotes()));
		bo.setPriorityType(model.getSeverity());
		bo.setNextPriorityType(model.getNextDegreeOfSeverity());
		bo.setDateOfNextContact(SimpleModelMapper.getInstance().toDate(model.getDateNextContact()));
	}

	/**
	 * Writes customer-only data. The collections are rebuilt in the same new-or-existing pattern
	 * as in fillBO, with the reference and recipient mappers supplying their own unchanged checks
	 * and fill methods. The posting block is also written here, through
	 * setDeliveryAndPostingStopForAssociation, which is why fillBO itself never calls setStop.
	 */
	private void fillCustomer(PersonalAccountModel model, Customer bo) throws BusinessDomainException {

		Assert.notNull(model);
		Assert.notNull(bo);
		// The customer-specific data must be present for customer models, because get() is called
		// without a check.
		CustomerSpecificModel cs = model.getCustomerSpecificData().get();

		//kundenspezifisch
		Representative representative = null;
		// The representative is resolved by object id and cleared when absent.
		if (cs.getRepresentative().isPresent()) {
			representative = RepresentativePersistencyManager.getRepresentative(cs.getRepresentative().get().getObjectIdentifier().getObjectID());
		}
		bo.setRepresentative(representative);

		if (cs.getBillOfExchangePrologBillRiskBy().isPresent()) {
			bo.setToleranceForBillOfExchangeRisk(cs.getBillOfExchangePrologBillRiskBy().get().getDays());
		} else {
			// When no bill-of-exchange tolerance is sent, the same -32768 marker is stored as for
			// the overdue tolerance.
			bo.setToleranceForBillOfExchangeRisk((short) -32768);
		}

		// Credit control is always switched on for a customer saved through this mapper.
		bo.setCreditControl(true);

		// A missing delinquency group clears the dunning group.
		if (cs.getDelinquencyGroup().isPresent()) {
			bo.setDunningGroup(DunningGroupPersistencyManager.getDunningGroup(cs.getDelinquencyGroup().get().getObjectIdentifier().getObjectID()));
		} else {
			bo.setDunningGroup(null);
		}
		// The four reminder channels are plain flags copied without lookups.
		bo.setReminderByPhone(cs.isReminderByPhone());
		bo.setReminderByLetter(cs.isReminderByLetter());
		bo.setReminderByFax(cs.isReminderByFax());
		bo.setReminderByEmail(cs.isReminderByEmail());
		// The shipment-block note and the insurance customer number are each stored as null when
		// absent.
		bo.setDeliveryStopComment(cs.getNoteForShipmentBlock().isPresent() ? cs.getNoteForShipmentBlock().get() : null);
		bo.setInsCustNumber(cs.getInsuranceCustomerNumber().isPresent() ? cs.getInsuranceCustomerNumber().get() : null);

		RefusalReason refusalReason = null;
		if (cs.getReasonForShipmentBlock().isPresent()) {
			refusalReason = RefusalReasonPersistencyManager.getRefusalReason(cs.getReasonForShipmentBlock().get().getObjectIdentifier().getObjectID());
		}
		bo.setDeliveryRefusalReason(refusalReason);

		// Both stay null unless the model names an insurance, and they are then assigned to the
		// customer together below.
		CreditInsurance creditInsurance = null;
		CreditInsuranceContract creditInsuranceContract = null;
		if (cs.getCreditInsurance().isPresent()) {

			// A credit insurance is looked up by code. When none is found, a new one is built from
			// the model.
			creditInsurance = CreditInsurance.getCreditInsuranceByCode(cs.getCreditInsurance().get().getCode());

			// A new insurance receives only the code from the model, and then serves as the owner
			// of any new contract built below.
			if (creditInsurance == null) {
				creditInsurance = new CreditInsurance();
				fillCreditInsuranceBO(cs.getCreditInsurance().get(), creditInsurance);
			}

			// A contract is considered only when an insurance is present. A contract sent without
			// an insurance is ignored.
			if (cs.getCreditInsuranceContract().isPresent()) {

				// The contract number is trimmed in place on the model before the lookup, so the
				// lookup and any new contract both use the trimmed number.
				if (!StringMapper.isNullString(cs.getCreditInsuranceContract().get().getContractNumber())) {
					cs.getCreditInsuranceContract().get().setContractNumber(cs.getCreditInsuranceContract().get().getContractNumber().trim());
				}

				// The contract is looked up under the insurance chosen above, using the number
				// after trimming.
				creditInsuranceContract = CreditInsuranceContract.getCreditInsuranceContractByCode(creditInsurance, cs.getCreditInsuranceContract().get().getContractNumber());

				// A contract not found under that insurance is created with the insurance as its
				// owner and filled from the model.
				if (creditInsuranceContract == null) {
					creditInsuranceContract = new CreditInsuranceContract(creditInsurance);
					fillCreditInsuranceContractBO(cs.getCreditInsuranceContract().get(), creditInsuranceContract);
				} else if (BigDecimalMapper.toBigDecimal(creditInsuranceContract.getRetention())
							  .compareTo(cs.getCreditInsuranceContract().get().getRetentionInPercent().get()) != 0) {
					// Reached only when the stored and sent retention differ by compareTo, which
					// ignores scale. A stored 5.0 against a sent 5.00 skips this rewrite, while
					// 5.0 against 6 triggers it. The sent retention is read with get(), so an
					// existing contract's model must carry one.
					creditInsuranceContract.makeSaveable();
					fillCreditInsuranceContractBO(cs.getCreditInsuranceContract().get(), creditInsuranceContract);
				}
			}
		}
		// Without an insurance in the model, both the insurance and the contract are cleared, even
		// when a contract was sent.
		bo.setCreditInsurance(creditInsurance);
		bo.setCreditInsuranceContract(creditInsuranceContract);

		// Each limit follows the new-or-existing pattern, and creditLimitBoHasNotChanged decides
		// whether it is marked read-only.
		bo.setLimits(cs.getCreditLimits().stream().map(limitModel -> {
			PersonalAccountCreditLimit limitBo = null;
			if (StringUtil.isEmpty(limitModel.getObjectIdentifier().getObjectID())) {
				limitBo = new PersonalAccountCreditLimit(bo);
			} else {
				limitBo = new PersonalAccountCreditLimit(
						  limitModel.getObjectIdentifier().getObjectID(),
						  limitModel.getObjectIdentifier().getVersion(),
						  bo
				);
				if (creditLimitBoHasNotChanged(limitModel, limitBo)) {
					limitBo.makeReadOnly();
				}
			}
			// The limit is filled after the read-only check, so the check compares the model
			// against the rebuilt limit before any model value is written into it.
			fillPersonalAccountCreditLimitBO(limitModel, limitBo);
			return limitBo;
		}).toArray(PersonalAccountCreditLimit[]::new));

		// References and recipients take both their unchanged check and their fill step from their
		// own mappers.
		bo.setReferences(cs.getBusinessReferences().stream().map(referenceModel -> {
			PersonalAccountReference referenceBo = null;
			if (StringUtil.isEmpty(referenceModel.getObjectIdentifier().getObjectID())) {
				referenceBo = new PersonalAccountReference(bo);
			} else {
				referenceBo = new PersonalAccountReference(
						  referenceModel.getObjectIdentifier().getObjectID(),
						  referenceModel.getObjectIdentifier().getVersion(),
						  bo
				);
				if (PersonalAccountReferenceMapper.getInstance().referenceBoHasNotChanged(referenceModel, referenceBo)) {
					referenceBo.makeReadOnly();
				}
			}
			// Every reference is filled from the model, including those just marked read-only.
			PersonalAccountReferenceMapper.getInstance().fillBo(referenceModel, referenceBo);
			return referenceBo;
		}).toArray(PersonalAccountReference[]::new));

		// Recipients not in the model list are absent from the array passed to setRecipients.
		bo.setRecipients(cs.getRecipients().stream().map(recipientModel -> {
			PersonalAccountRecipient recipientBo = null;
			if (StringUtil.isEmpty(recipientModel.getObjectIdentifier().getObjectID())) {
				recipientBo = new PersonalAccountRecipient(bo);
			} else {
				recipientBo = new PersonalAccountRecipient(
						  recipientModel.getObjectIdentifier().getObjectID(),
						  recipientModel.getObjectIdentifier().getVersion(),
						  bo
				);
				if (PersonalAccountRecipientMapper.getInstance().recipientBoHasNotChanged(recipientModel, recipientBo)) {
					recipientBo.makeReadOnly();
				}
			}
			PersonalAccountRecipientMapper.getInstance().fillBo(recipientModel, recipientBo);
			return recipientBo;
		}).toArray(PersonalAccountRecipient[]::new));


		PersonalAccountAgreement[] agreements = cs.getAgreements().stream().map(agreementModel -> {
			PersonalAccountAgreement agreementBo = null;
			if (StringUtil.isEmpty(agreementModel.getObjectIdentifier().getObjectID())) {
				agreementBo = new PersonalAccountAgreement(bo);
			} else {
				// Existing agreements are rebuilt without an unchanged check. setParents runs on
				// the whole array before the array is assigned to the customer.
				agreementBo = new PersonalAccountAgreement(
						  agreementModel.getObjectIdentifier().getObjectID(),
						  agreementModel.getObjectIdentifier().getVersion(),
						  bo
				);

			}
			// Agreements get no read-only mark, and every agreement, new or existing, is filled by
			// PersonalAccountAgreementMapper.
			PersonalAccountAgreementMapper.getInstance().fillBo(agreementModel, agreementBo);
			return agreementBo;
		}).toArray(PersonalAccountAgreement[]::new);
		// setParents receives every agreement at once, after all of them have been built and
		// filled.
		PersonalAccountAgreementMapper.getInstance().setParents(agreements);
		bo.setAgreements(agreements);

		// The delivery stop and posting stop are passed together as a pair. Suppliers set the
		// posting stop directly with setStop instead.
		bo.setDeliveryAndPostingStopForAssociation(model.isShipmentBlock(), model.isPostingBlock());
		// The cession bank object id and the CREFO number are each stored as null when absent.
		bo.setOidCessionBank(cs.getCessionBankOid().isPresent() ? cs.getCessionBankOid().get() : null);
		bo.setNotificationCustomerRegister(cs.isDeclarationCustomerRegister());
		bo.setCREFONumber(cs.getCrefoNumber().isPresent() ? cs.getCrefoNumber().get() : null);
	}

	/**
	 * Writes supplier-only data: priority payment, the posting block, the ritenuta tax code, the
	 * construction-withholding fields and reverse factoring. An absent construction-withholding
	 * section resets both flags to false and the date to null.
	 */
	private void fillSupplier(PersonalAccountModel personalAccountModel, Supplier bo) throws BusinessDomainException {
		Assert.notNull(personalAccountModel);
		Assert.notNull(bo);
		SupplierSpecificModel model = personalAccountModel.getSupplierSpecificData().get();

		// The supplier-specific data must be present, because get() is called without a check.
		bo.setForcedPayment(personalAccountModel.getSupplierSpecificData().get().isPriorityPayment());
		// For suppliers, only the posting block is taken from the model. Shipment-block data is
		// never written for them.
		bo.setStop(personalAccountModel.isPostingBlock());

		// The ritenuta tax code is resolved by object id and cleared when absent.
		TaxCode ritenutaTaxCode = null;
		if (model.getRitenutaTaxCode().isPresent()) {
			ritenutaTaxCode = TaxCodePersistencyManager.getTaxCode(model.getRitenutaTaxCode().get().getObjectIdentifier().getObjectID());
		}
		bo.setRitenutaTaxCode(ritenutaTaxCode);

		// ConstructionWithholdingTaxSuppliersModel
		if (model.getConstructionWithholdingTaxSuppliers().isPresent()) {
			bo.setLiableForTaxation(model.getConstructionWithholdingTaxSuppliers().get().isLiableForTax());
			bo.setCertificateOfExemption(model.getConstructionWithholdingTaxSuppliers().get().isExemptionCertificate());
			bo.setCertificateValidTo(SimpleModelMapper.getInstance().toDate(model.getConstructionWithholdingTaxSuppliers().get().getValidTo()));
		} else {
			bo.setLiableForTaxation(false);
			bo.setCertificateOfExemption(false);
			bo.setCertificateValidTo(null);
		}

		// An absent reverse-factoring section stores null. A present one is always built as a new
		// object by toReverseFactoringBO.
		bo.setReverseFactoring(model.getReverseFactoring().isPresent() ? toReverseFactoringBO(model.getReverseFactoring().get()) : null);
	}

	private ReverseFactoring toReverseFactoringBO(ReverseFactoringModel model) {
		Assert.notNull(model);
		// A fresh ReverseFactoring is created on every call. No stored instance is loaded here.
		ReverseFactoring bo = new ReverseFactoring();
		bo.setNumberAtFactoringCompany(SimpleModelMapper.getInstance().toString(model.getNumberAtFactoringCompany()));
		ITermOfPayment termsOfPayment = null;
		if (model.getTermsOfPayment().isPresent()) {
			termsOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(model.getTermsOfPayment().get().getObjectIdentifier().getObjectID());
		}
		bo.setTermOfPayment(termsOfPayment);

		Supplier factoringSupplier = null;
		// An empty factoring supplier OID is treated the same as an absent one.
		if (model.getFactoringSupplierOid().isPresent() && !StringMapper.isNullString(model.getFactoringSupplierOid().get())) {
			// The factoring supplier is resolved through getSupplier, with the object id that
			// toReverseFactoringModel sent out.
			factoringSupplier = PersonalAccountPersistencyManager.getSupplier(model.getFactoringSupplierOid().get());
		}
		bo.setFactoringSupplier(factoringSupplier);
		return bo;
	}

	/**
	 * Only the code is copied, so a new insurance built in fillCustomer carries nothing else from
	 * the model.
	 */
	private void fillCreditInsuranceBO(CreditInsuranceShortModel model, CreditInsurance bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		bo.setCode(model.getCode());
	}

	/**
	 * Used both for new contracts and for existing contracts whose retention differs from the
	 * model's.
	 */
	private void fillCreditInsuranceContractBO(CreditInsuranceContractModel model, CreditInsuranceContract bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		bo.setContractNumber(model.getContractNumber());
		// An absent retention stores null.
		bo.setRetention(model.getRetentionInPercent().isPresent() ? model.getRetentionInPercent().get() : null);
	}


	/**
	 * An absent valid period clears both dates. Otherwise each end goes through toDateOrNull.
	 */
	private void fillPersonalAccountCreditLimitBO(PersonalAccountCreditLimitModel model, PersonalAccountCreditLimit bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		bo.setValidFrom(model.getValidPeriod().map(period -> SimpleModelMapper.getInstance().toDateOrNull(period.getValidFrom())).orElse(null));
		bo.setValidUntil(model.getValidPeriod().map(period -> SimpleModelMapper.getInstance().toDateOrNull(period.getValidTo())).orElse(null));

		// The type and status are copied as they are, and creditLimitBoHasNotChanged compares them
		// by identity.
		bo.setCreditLimitType(model.getType());
		bo.setCreditLimitStatus(model.getStatus());
		// The limit amount and the notes are checked for null Optionals as well as for empty ones.
		bo.setLimitAmount(
				  (model.getLimitAmount() != null && model.getLimitAmount().isPresent()) ? model.getLimitAmount().get() : null
		);
		// A missing maximum of days overdue is stored as -32768. creditLimitBoHasNotChanged
		// compares against the same value, so these two places must stay in step.
		bo.setMaximumDaysOverdue(
				  (model.getMaximumDaysOverdue() != null && model.getMaximumDaysOverdue().isPresent()) ? model.getMaximumDaysOverdue().get().getDays() : (short) -32768
		);


		if (bo.isNew()) {
			// The creator is stamped only on new credit limits.
			bo.setCreator(SessionContext.getInstance().getSession().getUserCode());
		}
		// A null or empty notes Optional stores null.
		bo.setNote((model.getNotes() != null && model.getNotes().isPresent()) ? model.getNotes().get() : null);

		// The refusal reason arrives only as an object id, which matches how
		// toPersonalAccountCreditLimitModel sends it.
		if (model.getReasonForCreditRefusalOid().isPresent()) {
			bo.setRefusalReason(RefusalReasonPersistencyManager.getRefusalReason(model.getReasonForCreditRefusalOid().get()));
		} else {
			bo.setRefusalReason(null);
		}

	}

	/**
	 * Day and month are copied as they are, with no range check.
	 */
	private DayMonth toDayMonthBO(DayMonthModel model) {
		return new DayMonth(model.getDay(), model.getMonth());
	}

	/**
	 * Called for both bounds of every payment holiday that is converted to a model.
	 */
	private DayMonthModel toDayMonthModel(DayMonth in) {
		Assert.notNull(in);

		DayMonthModel model = new DayMonthModel();
		model.setDay(in.getDay());
		model.setMonth(in.getMonth());
		return model;
	}

	/**
	 * Compares every field that fillPersonalAccountContact writes, so a model that differs in any
	 * of them leaves the contact writable.
	 */
	private boolean contactBOHasNotChanged(PersonalAccountContactModel model, PersonalAccountContact bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The model's absent optional strings are compared as "". This relies on
		// StringMapper.equal treating that value as equal to whatever the business object holds
		// for an empty field. Enum and boolean fields are compared by identity.
		return StringMapper.equal(bo.getContactPerson(), model.getName().isPresent() ? model.getName().get() : "")
				  && StringMapper.equal(bo.getTown(), model.getCity().isPresent() ? model.getCity().get() : "")
				  && StringMapper.equal(bo.getPhone(), model.getPhone().isPresent() ? model.getPhone().get() : "")
				  && StringMapper.equal(bo.getFax(), model.getFax().isPresent() ? model.getFax().get() : "")
				  && StringMapper.equal(bo.getEmail(), model.getEmail().isPresent() ? model.getEmail().get() : "")
				  && StringMapper.equal(bo.getMobileNumber(), model.getMobilePhoneNumber().isPresent() ? model.getMobilePhoneNumber().get() : "")
				  && StringMapper.equal(bo.getProfession(), model.getPosition().isPresent() ? model.getPosition().get() : "")
				  && (bo.getSex() == model.getSex())
				  && StringMapper.equal(
				  PersistentObjectUtils.getObjectidForContainer(bo.getCorrespondenceLanguage()),
				  model.getCorrespondenceLanguage().isPresent() ? model.getCorrespondenceLanguage().get().getIdent().getObjectID() : null
		)
				  && DateHelper.equal(
				  bo.getDateOfLastContact(),
				  model.getDateOfLastContact().isPresent() ? SimpleModelMapper.getInstance().toDate(model.getDateOfLastContact().get()) : null
		)
				  && StringMapper.equal(bo.getNote(), model.getComment().isPresent() ? model.getComment().get() : "")
				  && (bo.getReminderDefault() == model.isReminderDefault())
				  && StringMapper.equal(bo.getTitle(), model.getAddress().isPresent() ? model.getAddress().get() : "")
				  && (bo.getRemittanceSendType() == model.getRemittanceAdvice())
				  && (bo.getBalanceStatementSendType() == model.getStatementOfAccount())
				  && (bo.getClaimPaymentSendType() == model.getClaimPaymentSendType());
	}

	/**
	 * Compares every field fillPersonalAccountNote writes except the creator. The creator is set
	 * only on new notes, so it is never set on the existing notes checked here.
	 */
	private boolean noteBoHasNotChanged(PersonalAccountNoteModel model, PersonalAccountNote bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The note date is compared directly, without an Optional check, because the model's date
		// is not optional.
		return DateHelper.equal(bo.getDate(), SimpleModelMapper.getInstance().toDate(model.getDate()))
				  && StringMapper.equal(bo.getName(), model.getName().isPresent() ? model.getName().get() : "")
				  && StringMapper.equal(bo.getSubject(), model.getSubject().isPresent() ? model.getSubject().get() : "")
				  && StringMapper.equal(bo.getNote(), model.getNotes().isPresent() ? model.getNotes().get() : "")
				  && (bo.getPriorityType() == model.getSeverity())
				  && (bo.getNextPriorityType() == model.getNextDegreeOfSeverity())
				  && DateHelper.equal(bo.getDateOfNextContact(), model.getDateNextContact().isPresent() ? SimpleModelMapper.getInstance().toDate(model.getDateNextContact().get()) : null);
	}

	/**
	 * Compares every field that fillBO writes except the bank address type, which fillBO always
	 * forces to BANK_ADDRESS.
	 */
	private boolean bankAddressBoHasNotChanged(BankAddressModel model, PersonalAccountBankAddress bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The SWIFT/BIC value from the model is passed separately so that it can be compared with
		// both getSwift and getBIC on the bank data.
		return (bo.getIsDefault() == model.isDefaultAddress())
				  && StringMapper.equal(bo.getAccountNumber(), model.getAccountNumber().isPresent() ? model.getAccountNumber().get() : "")
				  && StringMapper.equal(bo.getDeviatingOwner(), model.getAccountHolderName().isPresent() ? model.getAccountHolderName().get() : "")
				  && StringMapper.equal(bo.getPostChequeAccount(), model.getZipCode().isPresent() ? model.getZipCode().get() : "")
				  && PersistentObjectUtils.haveEqualObjectidsWithModelOIDString(bo.getCurrency(), model.getCurrency().isPresent() ? model.getCurrency().get().getIdent().getObjectID() : null)
				  && StringMapper.equal(bo.getSepaMandate(), model.getMandateReference().isPresent() ? model.getMandateReference().get() : "")
				  && DateHelper.equal(bo.getSepaMandateDate(), model.getMandateCreatedOn().isPresent() ? SimpleModelMapper.getInstance().toDate(model.getMandateCreatedOn().get()) : null)
				  && bo.getBasicDirectDebit() == model.isCoreDirectDebit()
				  && bo.getOneOffDirectDebit() == model.isOneOffDirectDebit()
				  && DateHelper.equal(bo.getSepaLastUsage(), model.getMandateLastUse().isPresent() ? SimpleModelMapper.getInstance().toDate(model.getMandateLastUse().get()) : null)
				  && DateHelper.equal(bo.getSepaMandateValidUntil(), model.getMandateValidUntil().isPresent() ? SimpleModelMapper.getInstance().toDate(model.getMandateValidUntil().get()) : null)

				  // deviatingBankData
				  && boBankDataHasNotChanged(model.getBankData(), bo.getBankData(), model.getBankData().getSwiftBIC())
				  && StringMapper.equal(bo.getCreditorIdentifier(), model.getCreditorIdentifier().isPresent() ? model.getCreditorIdentifier().get() : "")
				  && DateHelper.equal(bo.getValidUntil(), model.getValidUntil().isPresent() ? SimpleModelMapper.getInstance().toDate(model.getValidUntil().get()) : null)
		;
	}

	/**
	 * The bank country is dereferenced without a presence check, so bank data must always carry a
	 * country. The model's IBAN is compared with getOtherReference, and its zip code with
	 * getPcCode.
	 */
	private boolean boBankDataHasNotChanged(BankDataModel model, BankData bo, Optional<String> swiftBIC) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The language counts as unchanged only when both sides are empty, or when both sides
		// carry the same object id.
		boolean languageHasNotChanged = true;
		// A present model language matches only the same object id on the bank data.
		if (model.getLanguage().isPresent()) {
			languageHasNotChanged = StringMapper.equal(
					  PersistentObjectUtils.getObjectidForContainer(bo.getCorrespondenceLanguage()),
					  model.getLanguage().get().getIdent().getObjectID()
			);
		} else {
			languageHasNotChanged = bo.getCorrespondenceLanguage() == null;
		}

		// The postal and electronic addresses are compared last, through their own mappers.
		return StringMapper.equal(
				  PersistentObjectUtils.getObjectidForContainer(bo.getCountry()),
				  model.getBankCountry().getIdent().getObjectID()
		) && StringMapper.equal(bo.getBankSortingCode(), model.getSortCode().isPresent() ? model.getSortCode().get() : "")
				  && StringMapper.equal(bo.getOtherReference(), model.getIban().isPresent() ? model.getIban().get() : "")
				  && StringMapper.equal(bo.getBankName(), model.getBankName().isPresent() ? model.getBankName().get() : "")
				  && StringMapper.equal(bo.getBankbranch(), model.getBranch().isPresent() ? model.getBranch().get() : "")
				  && StringMapper.equal(bo.getSwift(), model.getSwiftBIC().isPresent() ? model.getSwiftBIC().get() : "")
				  && languageHasNotChanged
				  && StringMapper.equal(bo.getPcCode(), model.getZipCode().isPresent() ? model.getZipCode().get() : "")
				  && StringMapper.equal(bo.getAbaNumber(), model.getAbaNumber().isPresent() ? model.getAbaNumber().get() : "")
				  && StringMapper.equal(bo.getBIC(), swiftBIC.isPresent() ? swiftBIC.get() : "")
				  && PostalAddressMapper.boHasNotChanged(model.getPostalAddress(), bo.getPostalAddress())
				  && ElectronicAddressMapper.boHasNotChanged(model.getElectronicAddress(), bo.getElectronicAddress())
				  ;

	}

	private boolean periodFreeFromPaymentBoHasNotChanged(PaymentHolidayModel model, PeriodFreeFromPayment bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// As with the bank-data language, the term of payment counts as unchanged only when both
		// sides are empty or both name the same object id.
		boolean termOfPaymentHasNotChanged = true;
		if (model.getTermsOfPayment().isPresent()) {
			termOfPaymentHasNotChanged = StringMapper.equal(
					  PersistentObjectUtils.getObjectidForContainer(bo.getTermOfPaymentForFreeForPayment()),
					  model.getTermsOfPayment().get().getObjectIdentifier().getObjectID()
			);
		} else {
			termOfPaymentHasNotChanged = bo.getTermOfPaymentForFreeForPayment() == null;
		}
		// Both day-month bounds are compared field by field, so the model's from and to values
		// must be non-null.
		return (bo.getFrom().getDay() == model.getFromDayMonth().getDay())
				  && (bo.getFrom().getMonth() == model.getFromDayMonth().getMonth())
				  && (bo.getTo().getDay() == model.getToDayMonth().getDay())
				  && (bo.getTo().getMonth() == model.getToDayMonth().getMonth())
				  && termOfPaymentHasNotChanged;
	}

	/**
	 * Example of the days check: a model without a maximum of days overdue matches a stored
	 * -32768, the value fillPersonalAccountCreditLimitBO writes for that case.
	 */
	private boolean creditLimitBoHasNotChanged(PersonalAccountCreditLimitModel model, PersonalAccountCreditLimit bo) {
		Assert.notNull(model);
		Assert.notNull(bo);

		// The business object's limit amount is converted to BigDecimal and compared with equals.
		// Because equals also checks scale, the same value written with a different number of
		// decimal places counts as a change. An absent model amount is compared against null.
		return TimePeriodModelMapper.getInstance().boHasNotChanged(model.getValidPeriod(), bo.getValidFrom(), bo.getValidUntil())
				  && (bo.getCreditLimitType() == model.getType())
				  && (bo.getCreditLimitStatus() == model.getStatus())
				  && BigDecimalMapper.toBigDecimal(bo.getLimitAmount()).equals(model.getLimitAmount().isPresent() ? model.getLimitAmount().get() : null)
				  && (bo.getMaximumDaysOverdue() == (model.getMaximumDaysOverdue().isPresent() ? model.getMaximumDaysOverdue().get().getDays() : (short) -32768))
				  && StringMapper.equal(bo.getNote(), model.getNotes().isPresent() ? model.getNotes().get() : "")
				  && StringMapper.equal(
				  PersistentObjectUtils.getObjectidForContainer(bo.getRefusalReason()),
				  model.getReasonForCreditRefusalOid().isPresent() ? model.getReasonForCreditRefusalOid().get() : null
		);

	}

}
