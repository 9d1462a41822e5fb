package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.AccountingClerkMapper;
import com.branerix.igf.ca.mapper.AmountMapper;
import com.branerix.igf.ca.mapper.AnalysisCodeMapper;
import com.branerix.igf.ca.mapper.CompanyMapper;
import com.branerix.igf.ca.mapper.CountryMapper;
import com.branerix.igf.ca.mapper.CurrencyMapper;
import com.branerix.igf.ca.mapper.DaysMapper;
import com.branerix.igf.ca.mapper.ExtendedQueryMapper;
import com.branerix.igf.ca.mapper.LanguageMapper;
import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.ca.mapper.TimePeriodMapper;
import com.branerix.igf.ca.model.basictypes.YesNoType;
import com.branerix.igf.ca.model.company.CompanyShortModel;
import com.branerix.igf.co.mapper.CostCentreBaseMapper;
import com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel;
import com.branerix.igf.core.util.Assert;
import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
import com.branerix.igf.fi.model.personalaccount.AgreementModel;
import com.branerix.igf.fi.model.personalaccount.BankAddressModel;
import com.branerix.igf.fi.model.personalaccount.BusinessReferenceModel;
import com.branerix.igf.fi.model.personalaccount.ConstructionWithholdingTaxSuppliersModel;
import com.branerix.igf.fi.model.personalaccount.CreditControlInformationModel;
import com.branerix.igf.fi.model.personalaccount.CreditInformationModel;
import com.branerix.igf.fi.model.personalaccount.CustomerSpecificDataSelectionModel;
import com.branerix.igf.fi.model.personalaccount.CustomerSpecificModel;
import com.branerix.igf.fi.model.personalaccount.DayMonthModel;
import com.branerix.igf.fi.model.personalaccount.PAControlAccountHistoryModel;
import com.branerix.igf.fi.model.personalaccount.PaymentHolidayModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountContactModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountCurrentCreditLimitModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountFilterModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountNoteModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountSelectionModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountShortModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountShortWithBalanceModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountTinyModel;
import com.branerix.igf.fi.model.personalaccount.PostToNewControlAccountModel;
import com.branerix.igf.fi.model.personalaccount.RecipientModel;
import com.branerix.igf.fi.model.personalaccount.ReverseFactoringModel;
import com.branerix.igf.fi.model.personalaccount.SupplierSpecificModel;
import com.branerix.igf.fi.model.personalaccount.TaxExemptionCertificateModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceContractModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceShortModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;
import com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel;
import com.dravodor.accounting.domain.personalaccount.ChargeAtTheExpenseOfType;
import com.dravodor.accounting.domain.personalaccount.ControlAccountType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.DRDSelectionType;
import com.dravodor.accounting.domain.personalaccount.DeclarationType;
import com.dravodor.accounting.domain.personalaccount.OnlyWhenDebCredBalanceType;
import com.dravodor.accounting.domain.personalaccount.PaymentDaysZeroType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountZeroBalanceType;
import com.dravodor.accounting.domain.personalaccount.PriorityType;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.accounting.domain.personalaccount.SourceType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementModeOfPaymentType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementStateType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.DispatchType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.RecipientReasonType;
import com.dravodor.accounting.personalaccount.AgreementPaymentTypeEnum;
import com.dravodor.accounting.personalaccount.AgreementStateEnum;
import com.dravodor.accounting.personalaccount.AgreementStruct;
import com.dravodor.accounting.personalaccount.BankAddressStruct;
import com.dravodor.accounting.personalaccount.BankAddressStructCallback;
import com.dravodor.accounting.personalaccount.ContactStruct;
import com.dravodor.accounting.personalaccount.ControlAccountTypeEnum;
import com.dravodor.accounting.personalaccount.CreditControlInformationStruct;
import com.dravodor.accounting.personalaccount.CreditInsuranceContractStruct;
import com.dravodor.accounting.personalaccount.CreditInsuranceShortStruct;
import com.dravodor.accounting.personalaccount.CreditLimitStatusEnum;
import com.dravodor.accounting.personalaccount.CreditLimitStruct;
import com.dravodor.accounting.personalaccount.CreditLimitTypeEnum;
import com.dravodor.accounting.personalaccount.CustomerSpecificDataStruct;
import com.dravodor.accounting.personalaccount.DayMonthStruct;
import com.dravodor.accounting.personalaccount.DeclarationTypeEnum;
import com.dravodor.accounting.personalaccount.DispatchTypeEnum;
import com.dravodor.accounting.personalaccount.ExpenseArrangementTypeEnum;
import com.dravodor.accounting.personalaccount.NoteStruct;
import com.dravodor.accounting.personalaccount.OverdrawnInformationStruct;
import com.dravodor.accounting.personalaccount.PAControlAccountHistoryStruct;
import com.dravodor.accounting.personalaccount.PeriodFreeFromPaymentStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStructPackage.optHeadAccountUnion;
import com.dravodor.accounting.personalaccount.PersonalAccountCurrentCreditLimitStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountFilterStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountSelectionStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage.optCustomer;
import com.dravodor.accounting.personalaccount.PersonalAccountShortStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountShortStructCallback;
import com.dravodor.accounting.personalaccount.PersonalAccountShortStructPackage.OneOffAccountUnion;
import com.dravodor.accounting.personalaccount.PersonalAccountShortWithBalanceStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountStructCallback;
import com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.PersonalAccountTypeUnion;
import com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.optCostProfitCenter;
import com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.optRelatedCompany;
import com.dravodor.accounting.personalaccount.PersonalAccountTinyStruct;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccount.PlafondStruct;
import com.dravodor.accounting.personalaccount.PriorityTypeEnum;
import com.dravodor.accounting.personalaccount.RecipientEventEnum;
import com.dravodor.accounting.personalaccount.RecipientStruct;
import com.dravodor.accounting.personalaccount.ReferenceStruct;
import com.dravodor.accounting.personalaccount.ReferenceTypeEnum;
import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;
import com.dravodor.accounting.personalaccount.ReverseFactoringStruct;
import com.dravodor.accounting.personalaccount.SupplierSpecificDataStruct;
import com.dravodor.accounting.personalaccount.optBankAddress;
import com.dravodor.accounting.personalaccount.optCreditInsuranceContract;
import com.dravodor.accounting.personalaccount.optCreditInsuranceShort;
import com.dravodor.accounting.personalaccount.optCreditLimit;
import com.dravodor.accounting.personalaccount.optPersonalAccountShort;
import com.dravodor.accounting.personalaccount.optPostToNewControlAccount;
import com.dravodor.accounting.personalaccount.optReverseFactoring;
import com.dravodor.framework.basictypes.MonthEnum;
import com.dravodor.framework.basictypes.MonthType;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.basictypes.SexEnum;
import com.dravodor.framework.basictypes.SexType;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.framework.paymentbase.optPaymentTypeEnum;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Holds no mutable fields: each method builds a new struct, model, array or Optional from its
 * argument and returns it. Sibling mappers are looked up through their getInstance methods at
 * every call rather than kept in fields, so this class has no dependencies to wire up before use.
 */
public class PersonalAccountMapper {

    /**
     * The holder class is loaded on first getInstance call, so the single instance is created
     * lazily and the JVM's class initialization makes that creation thread-safe.
     */
    private static class SingletonHelper {
        private static final PersonalAccountMapper INSTANCE = new PersonalAccountMapper();
    }

    /**
     * Private so that SingletonHelper.INSTANCE is the only instance. Constructing it also runs the
     * initializers of the Function fields declared further down, so those lambdas exist before
     * getInstance hands the object to any caller, even though they appear after the methods that
     * use them.
     */
    private PersonalAccountMapper() {
    }

    /**
     * Every call returns the same object, which is why code inside this class can call
     * PersonalAccountMapper.getInstance() and reach exactly the same methods as through this.
     */
    public static PersonalAccountMapper getInstance() {
        return SingletonHelper.INSTANCE;
    }

    
    /**
     * Converts the full account model into the transport struct. The customer/supplier union is
     * built by toPersonalAccountTypeUnion, which throws if the required specific data is missing.
     * List fields with a null check yield empty arrays. Group accounts and bank addresses must not
     * be null, because their helpers assert this.
     */
    public PersonalAccountStruct toIDL(PersonalAccountModel in) {
        Assert.notNull(in);
        // The struct is filled one field at a time and returned only at the end, so when any
        // helper below asserts or throws, the caller gets the exception and no partly filled
        // struct escapes.
        PersonalAccountStruct struct = new PersonalAccountStruct();
        struct.ignoreCheckPlafondUsedAmount = in.isIgnoreCheckPlafondUsedAmount();
        struct.checkIBAN = in.isCheckIBAN();
        // The model itself is passed as the short-with-balance model. This shows that
        // PersonalAccountModel extends that type, so the short fields come from the same object.
        struct.personalAccountShortWithBalance = toShortWithBalanceIDL(in);
        // Runs after toShortWithBalanceIDL, so an account that is not one-off, has no
        // customer/supplier address and also lacks its customer or supplier data fails with the
        // address exception from toShortIDL, not with the specific-data exception.
        struct.personalAccountType = toPersonalAccountTypeUnion(in);
        // stop carries the posting block and commentForStop its note; toModel reads both back
        // through setPostingBlock and toOptionalString, so the note returns to the model as an
        // Optional.
        struct.stop = in.isPostingBlock();
        struct.commentForStop = SimpleMapper.getInstance().toIDLString(in.getNoteForPostingBlock());
        struct.stopRefusalReason = RefusalReasonMapper.getInstance().toOptIDL(in.getReasonForPostingBlock());
        // The correspondence address is optional and travels as deviatingAddress; toModel restores
        // it with CustSupAddressMapper.toOptionalModel, so an absent address goes out and comes
        // back absent.
        struct.deviatingAddress = CustSupAddressMapper.getInstance().toOptionalIDL(in.getCorrespondenceAddress());
        // The control account goes through a non-optional mapping, while the down-payment,
        // default, discount and adjustment accounts below each go through toOptAccountIDL into a
        // has-prefixed field and come back in toModel through toOptionalShortModel.
        struct.controlAccount = NominalLedgerMapper.getInstance().toShortIDL(in.getControlAccount());
        struct.hasDownPaymentAccount = NominalLedgerMapper.getInstance().toOptAccountIDL(in.getDownPaymentControlAccount());
        struct.hasDefaultAccount = NominalLedgerMapper.getInstance().toOptAccountIDL(in.getDefaultAccount());
        struct.hasDiscountAccount = NominalLedgerMapper.getInstance().toOptAccountIDL(in.getDiscountAccount());
        struct.hasAdjustmentAccount = NominalLedgerMapper.getInstance().toOptAccountIDL(in.getAdjustmentAccount());
        // The default tax code and the terms of payment are optional; toModel restores them with
        // TaxCodeMapper.toOptionalModel and TermsOfPaymentMapper.toOptShortModel.
        struct.hasDefaultTaxCode = TaxCodeMapper.getInstance().toOptionalShortIDL(in.getTaxCode());
        struct.hasTermOfPayment = TermsOfPaymentMapper.getInstance().toOptionalTermsOfPaymentIDL(in.getTermsOfPayment());
        // The accounting clerk travels as the advisor field. On the way in,
        // AccountingClerkMapper.toOptModel reads it and toModel wraps the result with
        // Optional.ofNullable.
        struct.advisor = AccountingClerkMapper.getInstance().toOptIDLFromOptional(in.getAccountingClerk());
        // The overdue tolerance is optional; DaysMapper turns it into the
        // toleranceForOverduePayments field, and toModel reads it back with
        // DaysMapper.toOptionalModel.
        struct.toleranceForOverduePayments = DaysMapper.getInstance().toOptionalIDL(in.getDaysToleranceForOverdue());
        // The account currency goes through the non-optional CurrencyMapper.toIDL, unlike the
        // balance currency in the short-with-balance part, which uses toOptIDL.
        struct.currency = CurrencyMapper.getInstance().toIDL(in.getCurrency());
        // Each association's head office, when present, goes through toShortIDL, so a head account
        // that is neither one-off nor carries a customer/supplier address makes this whole mapping
        // throw.
        struct.associations = toAssociationShortIDL(in.getGroupAccounts());
        // Analysis codes must be a non-null list. Each entry goes through toIDLString, so the
        // array keeps the same order and length.
        struct.analcodes = in.getAnalysisCodes().stream().map(e -> SimpleMapper.getInstance().toIDLString(e)).toArray(String[]::new);
        // The default analysis code is always sent as an empty string; only the list of codes is
        // mapped.
        struct.defaultAnalysisCode = "";
        // The domain remittance type is converted into RemittanceTypeEnum; toModel converts it
        // back into RemittanceType with toJavaEnum.
        struct.remittanceType = SimpleMapper.getInstance().toIDLEnum(RemittanceTypeEnum.class, in.getRemittanceType());
        struct.withhold = in.isWithhold();
        // Example round trip: a model with isSubAccount true is sent as isChildAccount true;
        // toModel then calls setChildAccount(true), while fillShortModel has already set the
        // sub-account flag to false.
        struct.isChildAccount = in.isSubAccount();
        // isInCorpAcc holds the in-group-accounts flag and is read back in toModel through
        // setInGroupAccounts.
        struct.isInCorpAcc = in.isInGroupAccounts();
        struct.commentForWithhold = SimpleMapper.getInstance().toIDLString(in.getNoteForWithhold());
        // Contacts and notes accept a null list and then go out as empty arrays; each element must
        // itself be non-null because the single-element helpers assert it.
        struct.contacts = toContactsIDL(in.getContacts());
        struct.notes = toNotesIDL(in.getNotes());
        struct.bankAddresses = toBankAddressIdl(in.getBankAddresses());
        // An absent cost centre leaves the union unset. Inbound, toModel(optCostProfitCenter)
        // returns null for that case and toModel wraps it into an empty Optional.
        struct.hasCostProfitCenter = toOptionalCostProfitCenter(in.getCostCenter());
        // Bills of exchange have their own terms of payment, mapped with the same optional helper
        // as the ordinary terms and read back into setTermsOfPaymentForBills.
        struct.hasTermOfPaymentForBillOfExchange = TermsOfPaymentMapper.getInstance().toOptionalTermsOfPaymentIDL(in.getTermsOfPaymentForBills());
        // The number at the partner travels as ownNumberAtPartner and returns through
        // toOptionalString into setNumberAtPartner.
        struct.ownNumberAtPartner = SimpleMapper.getInstance().toIDLString(in.getNumberAtPartner());
        // These three flags are copied as plain booleans and toModel copies each of them back
        // unchanged.
        struct.excludeFromCentralizedPayment = in.isExcludeFromCentralizedPayment();
        struct.splitPayment = in.isSplitPayment();
        struct.factoring = in.isFactoring();
        // The factoring cession note goes out as factoringNote and comes back as an Optional
        // through toOptionalString.
        struct.factoringNote = SimpleMapper.getInstance().toIDLString(in.getFactoringCessionNote());
        // The charge-at-the-expense-of value travels as expenseArrangementType; toModel converts
        // it back into ChargeAtTheExpenseOfType, and the declaration type below takes the same
        // enum-to-enum route.
        struct.expenseArrangementType = SimpleMapper.getInstance().toIDLEnum(ExpenseArrangementTypeEnum.class, in.getChargeAtTheExpenseOf());
        struct.declarationType = SimpleMapper.getInstance().toIDLEnum(DeclarationTypeEnum.class, in.getDeclarationType());
        // Country short name, country code and the two payment-detail strings are plain strings
        // here and each returns in toModel through toOptionalString.
        struct.countryShortname = SimpleMapper.getInstance().toIDLString(in.getCountryShortName());
        struct.countryCode = SimpleMapper.getInstance().toIDLString(in.getCountryCode());
        struct.paymentDetails = SimpleMapper.getInstance().toIDLString(in.getDetailsOfPayment());
        struct.paymentDetailsCode = SimpleMapper.getInstance().toIDLString(in.getPaymentDetailsCode());
        // Payment holidays accept a null list. Each entry needs non-null from and to day-month
        // values, because toDayMonthIDL asserts both.
        struct.periodsFreeFromPayment = toPeriodsFreeFromPaymentIDL(in.getPaymentHolidays());
        // The tax register is optional; toModel reads it back with SequenceNoMapper.toOptModel and
        // wraps the result with ofNullable.
        struct.hasTaxRegister = SequenceNoMapper.getInstance().toOptSequenceNoIDL(in.getTaxRegister());
        // Tax exemption certificates travel as plafonds. A null list becomes an empty array, and
        // each certificate carries its used amount outward.
        struct.plafonds = toPlafondsIDL(in.getTaxExemptionCertificates());
        // The affiliated company travels as hasRelatedCompany; toModel reads the union arm only
        // when its discriminator is set.
        struct.hasRelatedCompany = toOptionalCompanyIDL(in.getAffiliatedCompany());
        struct.checkIBAN = in.isCheckIBAN();
        struct.ignoreCheckPlafondUsedAmount = in.isIgnoreCheckPlafondUsedAmount();
        return struct;
    }

    /**
     * Picks the union arm from isCustomer. The matching specific-data block is mandatory: a
     * customer without customer data, or a supplier without supplier data, raises an application
     * exception instead of sending an empty union.
     */
    private PersonalAccountTypeUnion toPersonalAccountTypeUnion(PersonalAccountModel in) {
        Assert.notNull(in);
        // The union starts empty and exactly one of its two arms is set below, so it is never
        // returned without an arm.
        PersonalAccountTypeUnion personalAccountType = new PersonalAccountTypeUnion();
        // Any account whose isCustomer is false takes the supplier branch; there is no third
        // account kind in this choice.
        if (in.isCustomer()) {
            if (!in.getCustomerSpecificData().isPresent()) {
                throw ExceptionMapper.makeApplicationException("PersonalAccountMapper: Customer with code" + in.getCode() + " has no obligatory CustomerSpecificDataModel.");
            }
            CustomerSpecificModel customerSpecificModel = in.getCustomerSpecificData().get();
            // The customer arm carries dunning, reminder, credit insurance, credit limit,
            // reference, credit control, recipient and agreement data, all built by
            // toCustomerSpecificDataIDL.
            personalAccountType.customerSpecificData(toCustomerSpecificDataIDL(customerSpecificModel));
        } else {
            if (!in.getSupplierSpecificData().isPresent()) {
                throw ExceptionMapper.makeApplicationException("PersonalAccountMapper: Supplier with code" + in.getCode() + " has no obligatory SupplierSpecificDataModel.");
            }
            SupplierSpecificModel supplierSpecificModel = in.getSupplierSpecificData().get();
            // toModel(PersonalAccountStruct) reads this arm back only when the union's
            // discriminator is false.
            personalAccountType.supplierSpecificData(toSupplierSpecificDataIDL(supplierSpecificModel));
        }
        return personalAccountType;
    }

    private SupplierSpecificDataStruct toSupplierSpecificDataIDL(SupplierSpecificModel in) {
        Assert.notNull(in);
        SupplierSpecificDataStruct struct = new SupplierSpecificDataStruct();
        // The priority payment flag travels as forcedPayment and is restored into
        // setPriorityPayment by toOptModel(SupplierSpecificDataStruct).
        struct.forcedPayment = in.isPriorityPayment();
        // The ritenuta tax code is optional and comes back through TaxCodeMapper.toOptionalModel.
        struct.hasRitenutaTaxCode = TaxCodeMapper.getInstance().toOptionalShortIDL(in.getRitenutaTaxCode());
        // When no construction withholding data exists, the struct still needs values. It gets
        // "not liable", "no certificate" and the maximum date as validity, which is the same shape
        // an unbounded certificate would have.
        if (in.getConstructionWithholdingTaxSuppliers().isPresent()) {
            ConstructionWithholdingTaxSuppliersModel constructionWithholdingTaxSuppliersModel = in.getConstructionWithholdingTaxSuppliers().get();
            // The two flags and the validity date are copied one to one; the inbound side reads
            // the same three struct fields in toConstructionWithholdingTaxSuppliersModel.
            struct.liableForTaxation = constructionWithholdingTaxSuppliersModel.isLiableForTax();
            struct.certificateOfExemption = constructionWithholdingTaxSuppliersModel.isExemptionCertificate();
            struct.certificateValidTo = SimpleMapper.getInstance().toIDLDate(constructionWithholdingTaxSuppliersModel.getValidTo());
        } else {
            struct.liableForTaxation = false;
            struct.certificateOfExemption = false;
            struct.certificateValidTo = DateMapper.toString(VDate.getDateMax());
        }
        // The reverse factoring Optional itself must be non-null, because toReverseFactoringIDL
        // calls ifPresent on it directly.
        struct.hasReverseFactoring = toReverseFactoringIDL(in.getReverseFactoring());
        return struct;
    }

    private CustomerSpecificDataStruct toCustomerSpecificDataIDL(CustomerSpecificModel in) {
        Assert.notNull(in);
        // The struct is built through its positional constructor, so the argument order must match
        // that constructor's parameter order exactly; the four reminder booleans in a row would
        // compile even if swapped, so reordering them changes the data without any error.
        return new CustomerSpecificDataStruct(
                DunningGroupMapper.getInstance().toOptionalDunningGroupShortIDL(in.getDelinquencyGroup()),
                in.isReminderByPhone(),
                in.isReminderByLetter(),
                in.isReminderByFax(),
                in.isReminderByEmail(),
                SimpleMapper.getInstance().toIDLString(in.getNoteForShipmentBlock()),
                toOptCreditInsuranceShortIdl(in.getCreditInsurance()),
                toOptCreditInsuranceContractIdl(in.getCreditInsuranceContract()),
                SimpleMapper.getInstance().toIDLString(in.getInsuranceCustomerNumber()),
                toCreditLimitsIDL(in.getCreditLimits()),
                toReferencesIDL(in.getBusinessReferences()),
                toCreditControlInformationIDL(in.getCreditControlInformations()),
                toReceipientsIDL(in.getRecipients()),
                toAgreementsIDL(in.getAgreements()),
                RefusalReasonMapper.getInstance().toOptIDL(in.getReasonForShipmentBlock()),
                DaysMapper.getInstance().toOptionalIDL(in.getBillOfExchangePrologBillRiskBy()),
                SimpleMapper.getInstance().toIDLString(in.getCessionBankOid()),
                RepresentativeMapper.getInstance().toOptIDL(in.getRepresentative()),
                in.isDeclarationCustomerRegister(),
                SimpleMapper.getInstance().toIDLString(in.getCrefoNumber()));
    }

    /**
     * Asserts a non-null list; an empty list gives an empty array.
     */
    private PersonalAccountAssociationShortStruct[] toAssociationShortIDL(List<PersonalAccountAssociationShortModel> in) {
        Assert.notNull(in);
        // The method reference resolves to the single-model overload of the same name, chosen by
        // the stream's element type, and the array keeps the list's order and length.
        return in.stream().map(this::toAssociationShortIDL).toArray(PersonalAccountAssociationShortStruct[]::new);
    }

    public PersonalAccountAssociationShortStruct toAssociationShortIDL(PersonalAccountAssociationShortModel in) {
        Assert.notNull(in);
        PersonalAccountAssociationShortStruct struct = new PersonalAccountAssociationShortStruct();
        // The association's id, code and name are copied directly; only the head office is
        // optional.
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
        struct.name = SimpleMapper.getInstance().toIDLString(in.getName());
        struct.hasHeadAccount = toOptHeadOfficeIDL(in.getHeadOffice());
        return struct;
    }

    /**
     * An empty Optional leaves the union with its discriminator unset. A null Optional is not
     * accepted here.
     */
    private optReverseFactoring toReverseFactoringIDL(Optional<ReverseFactoringModel> in) {
        optReverseFactoring opt = new optReverseFactoring();
        // The lambda calls the single-model overload of the same name, selected by the model's
        // type, and sets the reverseFactoring arm only when a value is present.
        in.ifPresent(model -> opt.reverseFactoring(toReverseFactoringIDL(model)));
        return opt;
    }

    public ReverseFactoringStruct toReverseFactoringIDL(ReverseFactoringModel in) {
        Assert.notNull(in);
        ReverseFactoringStruct struct = new ReverseFactoringStruct();
        struct.oidFactoringSupplier = SimpleMapper.getInstance().toIDLString(in.getFactoringSupplierOid());
        struct.factoringSupplierCode = SimpleMapper.getInstance().toIDLString(in.getFactoringSupplierCode());
        struct.factoringSupplierShortAddress = SimpleMapper.getInstance().toIDLString(in.getFactoringSupplierShortAddress());
        struct.numberAtFactoringCompany = SimpleMapper.getInstance().toIDLString(in.getNumberAtFactoringCompany());
        struct.hasTermOfPayment = TermsOfPaymentMapper.getInstance().toOptionalTermsOfPaymentIDL(in.getTermsOfPayment());
        return struct;
    }

    /**
     * An empty Optional leaves the head-account union unset.
     */
    public optHeadAccountUnion toOptHeadOfficeIDL(Optional<PersonalAccountShortModel> in) {
        optHeadAccountUnion opt = new optHeadAccountUnion();
        // The head account goes through toShortIDL, so it must be a one-off account or carry a
        // customer/supplier address, otherwise an application exception is raised.
        in.ifPresent(model -> opt.headAccount(toShortIDL(model)));
        return opt;
    }

    public optCostProfitCenter toOptionalCostProfitCenter(Optional<CostCentreBaseModel> in) {
        optCostProfitCenter opt = new optCostProfitCenter();
        // The cost centre goes out through CostCentreBaseMapper.toIDL but comes back through a
        // different method, toShortModel, in toModel(optCostProfitCenter).
        in.ifPresent(model -> opt.costcenter(CostCentreBaseMapper.getInstance().toIDL(model)));
        return opt;
    }

    public optRelatedCompany toOptionalCompanyIDL(Optional<CompanyShortModel> in) {
        optRelatedCompany opt = new optRelatedCompany();
        // The affiliated company goes out through CompanyMapper.toShortIDL; toModel reads it back
        // with CompanyMapper.toShortModel only when the union is set.
        in.ifPresent(model -> opt.relatedCompany(CompanyMapper.getInstance().toShortIDL(model)));
        return opt;
    }

    /**
     * A null list is accepted and gives an empty array, so the struct field is never null.
     */
    private PlafondStruct[] toPlafondsIDL(List<TaxExemptionCertificateModel> in) {
        if (in == null) {
            // Each call returns a new zero-length array, so callers never share one array object.
            return new PlafondStruct[]{};
        }
        return in.stream().map(this::toPlafondsIDL).toArray(PlafondStruct[]::new);
    }

    public PlafondStruct toPlafondsIDL(TaxExemptionCertificateModel in) {
        Assert.notNull(in);
        PlafondStruct struct = new PlafondStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The validity period is passed to the non-optional TimePeriodMapper.toIDL, whereas credit
        // limits and recipients use toOptionalIDL for theirs.
        struct.valid = TimePeriodMapper.getInstance().toIDL(in.getValidPeriod());
        struct.amount = SimpleMapper.getInstance().toIDLBigDecimal(in.getAmount());
        // The certificate number travels as documentNumber and is copied back raw in
        // toTaxExemptionCertificateModel.
        struct.documentNumber = SimpleMapper.getInstance().toIDLString(in.getTaxExcemptionCertificateNumber());
        struct.hasTaxCode = TaxCodeMapper.getInstance().toOptionalShortIDL(in.getTaxCode());
        struct.usedAmount = AmountMapper.getInstance().toOptionalIDL(in.getUsedAmount());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    private PeriodFreeFromPaymentStruct[] toPeriodsFreeFromPaymentIDL(List<PaymentHolidayModel> in) {
        if (in == null) {
            return new PeriodFreeFromPaymentStruct[]{};
        }
        return in.stream().map(this::toPeriodsFreeFromPaymentIDL).toArray(PeriodFreeFromPaymentStruct[]::new);
    }

    public PeriodFreeFromPaymentStruct toPeriodsFreeFromPaymentIDL(PaymentHolidayModel in) {
        Assert.notNull(in);
        PeriodFreeFromPaymentStruct struct = new PeriodFreeFromPaymentStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // Both ends of the holiday must be set, because toDayMonthIDL asserts a non-null model for
        // each.
        struct.dayMonthFrom = toDayMonthIDL(in.getFromDayMonth());
        struct.dayMonthTo = toDayMonthIDL(in.getToDayMonth());
        // The holiday's own terms of payment are optional and come back through
        // TermsOfPaymentMapper.toOptShortModel in toPaymentHolidayModel.
        struct.hasTermOfPaymentForFreeForPayment = TermsOfPaymentMapper.getInstance().toOptionalTermsOfPaymentIDL(in.getTermsOfPayment());
        return struct;
    }

    public DayMonthStruct toDayMonthIDL(DayMonthModel in) {
        Assert.notNull(in);
        DayMonthStruct struct = new DayMonthStruct();
        // The day is narrowed to short. Values outside the short range would wrap, so callers must
        // keep it to a calendar day.
        struct.day = in.getDay();
        // The month enum is converted into MonthEnum; the private toModel(DayMonthStruct) converts
        // it back into MonthType.
        struct.month = SimpleMapper.getInstance().toIDLEnum(MonthEnum.class, in.getMonth());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    private NoteStruct[] toNotesIDL(List<PersonalAccountNoteModel> in) {
        if (in == null) {
            return new NoteStruct[]{};
        }
        return in.stream().map(this::toNoteIDL).toArray(NoteStruct[]::new);
    }

    public NoteStruct toNoteIDL(PersonalAccountNoteModel in) {
        Assert.notNull(in);
        NoteStruct struct = new NoteStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The note date is read back with the non-optional toLocalDate, while the next-contact
        // date below returns through toOptionalLocalDate.
        struct.date = SimpleMapper.getInstance().toIDLDate(in.getDate());
        // The creator is sent from the note's user, but toPersonalAccountNoteModel does not read
        // creator, so a note built from a struct has no user set by this class.
        struct.creator = SimpleMapper.getInstance().toIDLString(in.getUser());
        struct.name = SimpleMapper.getInstance().toIDLString(in.getName());
        struct.subject = SimpleMapper.getInstance().toIDLString(in.getSubject());
        struct.note = SimpleMapper.getInstance().toIDLString(in.getNotes());
        // Both severities use PriorityTypeEnum outbound and PriorityType inbound, so they share
        // one value set.
        struct.priority = SimpleMapper.getInstance().toIDLEnum(PriorityTypeEnum.class, in.getSeverity());
        struct.nextPriority = SimpleMapper.getInstance().toIDLEnum(PriorityTypeEnum.class, in.getNextDegreeOfSeverity());
        struct.dateOfNextContact = SimpleMapper.getInstance().toIDLDate(in.getDateNextContact());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    private ContactStruct[] toContactsIDL(List<PersonalAccountContactModel> in) {
        if (in == null) {
            return new ContactStruct[]{};
        }
        return in.stream().map(this::toContactIDL).toArray(ContactStruct[]::new);
    }

    public ContactStruct toContactIDL(PersonalAccountContactModel in) {
        Assert.notNull(in);
        ContactStruct struct = new ContactStruct();
        // Each contact keeps its object identifier so the inbound lambda can rebuild it with
        // ObjectIdentifierMapper.toModel.
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The contact title is mapped from the model's address field, and the profession from its
        // position. The reverse lambda maps them back the same way.
        struct.title = SimpleMapper.getInstance().toIDLString(in.getAddress());
        struct.contactPerson = SimpleMapper.getInstance().toIDLString(in.getName());
        struct.town = SimpleMapper.getInstance().toIDLString(in.getCity());
        struct.phone = SimpleMapper.getInstance().toIDLString(in.getPhone());
        struct.mobileNumber = SimpleMapper.getInstance().toIDLString(in.getMobilePhoneNumber());
        struct.email = SimpleMapper.getInstance().toIDLString(in.getEmail());
        struct.profession = SimpleMapper.getInstance().toIDLString(in.getPosition());
        // The correspondence language uses toIDLOrEmpty here; inbound, LanguageMapper.toModel is
        // wrapped with Optional.ofNullable.
        struct.correspondenceLanguage = LanguageMapper.getInstance().toIDLOrEmpty(in.getCorrespondenceLanguage());
        struct.comment = SimpleMapper.getInstance().toIDLString(in.getComment());
        struct.fax = SimpleMapper.getInstance().toIDLString(in.getFax());
        struct.reminderDefault = in.isReminderDefault();
        // The sex value travels as SexEnum and returns as SexType through toJavaEnum.
        struct.sex = SimpleMapper.getInstance().toIDLEnum(SexEnum.class, in.getSex());
        struct.dateOfLastContact = SimpleMapper.getInstance().toIDLDate(in.getDateOfLastContact());
        // The three send types share RemittanceTypeEnum: statement of account goes out as
        // balanceStatementSendType and remittance advice as remittanceSendType, and the contact
        // lambda reverses both names.
        struct.balanceStatementSendType = SimpleMapper.getInstance().toIDLEnum(RemittanceTypeEnum.class, in.getStatementOfAccount());
        struct.claimPaymentSendType = SimpleMapper.getInstance().toIDLEnum(RemittanceTypeEnum.class, in.getClaimPaymentSendType());
        struct.remittanceSendType = SimpleMapper.getInstance().toIDLEnum(RemittanceTypeEnum.class, in.getRemittanceAdvice());
        return struct;
    }

    /**
     * A one-off account sends only its short address. Any other account must have a
     * customer/supplier address, or an application exception is raised that names the account
     * code.
     */
    public PersonalAccountShortStruct toShortIDL(PersonalAccountShortModel in) {
        Assert.notNull(in);
        PersonalAccountShortStruct struct = new PersonalAccountShortStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.isCustomer = in.isCustomer();
        struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
        // A fresh union is created for every call, and exactly one of its two arms is set in the
        // branch below.
        struct.oneOffAccount = new OneOffAccountUnion();
        if (in.isOneOff()) {
            // For a one-off account only the short address is sent; fillShortModel later sets the
            // customer/supplier address to empty when it sees this arm.
            struct.oneOffAccount.shortAddress(SimpleMapper.getInstance().toIDLString(in.getShortAddress()));
        } else {
            if (!in.getCustSupAddress().isPresent()) {
                throw ExceptionMapper.makeApplicationException("PersonalAccountMapper: Not oneoffaccount with code" + in.getCode() + " has no obligatory custSupAddress.");
            }
            // get() is reached only after the presence check above, so it cannot throw for a
            // missing value here.
            struct.oneOffAccount.address(CustSupAddressMapper.getInstance().toIDL(in.getCustSupAddress().get()));
        }
        // Analysis code presets for open items are converted by AnalysisCodeMapper and restored in
        // fillShortModel through AnalysisCodeMapper.toModel.
        struct.analysisPresets = AnalysisCodeMapper.getInstance().toAnalysisCodePresetIDL(in.getAnalysisCodesForOpenItems());
        struct.negotiatedExchangeRate = in.isNegotiatedExchangeRate();
        struct.oidControlAccount = SimpleMapper.getInstance().toIDLString(in.getControlAccountOid());
        struct.controlAccountCode = SimpleMapper.getInstance().toIDLString(in.getControlAccountCode());
        struct.controlAccountShortName = SimpleMapper.getInstance().toIDLString(in.getControlAccountShortName());
        // The mode of payment travels as paymentType and is read back into ModeOfPayment with
        // toJavaEnum in fillShortModel.
        struct.paymentType = SimpleMapper.getInstance().toIDLEnum(PaymentTypeEnum.class, in.getModeOfPayment());
        // Transitory customer and shipment block travel as isTransitCustomer and deliveryStop;
        // fillShortModel copies both back.
        struct.isTransitCustomer = in.isTransitoryCustomer();
        struct.deliveryStop = in.isShipmentBlock();
        return struct;
    }

    public PersonalAccountTinyStruct toTinyIDL(PersonalAccountTinyModel in) {
        Assert.notNull(in);
        PersonalAccountTinyStruct struct = new PersonalAccountTinyStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // Only CUSTOMER counts as customer; any other account type is sent as non-customer.
        struct.isCustomer = in.getAccountType() == PersonalAccountType.CUSTOMER;
        // The tiny struct carries only id, type, sub-account flag, code, short address, shipment
        // block with its reason and the terms-of-payment id, and this class has no reverse mapping
        // for it.
        struct.isChildAccount = in.isSubAccount();
        struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
        struct.shortAddress = SimpleMapper.getInstance().toIDLString(in.getShortAddress());
        struct.deliveryStop = in.isShipmentBlock();
        // The shipment block reason goes out as deliveryStopNote as a plain string.
        struct.deliveryStopNote = SimpleMapper.getInstance().toIDLString(in.getShipmentBlockReason());
        struct.oidTermOfPayment = SimpleMapper.getInstance().toIDLString(in.getTermsOfPaymentOid());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public PersonalAccountTinyStruct[] toTinyIDL(List<PersonalAccountTinyModel> in) {
        if (in == null) {
            // A zero-length array written as new T[0] is the same as new T[]{} used by the other
            // list helpers.
            return new PersonalAccountTinyStruct[0];
        }
        return in.stream().map(this::toTinyIDL).toArray(PersonalAccountTinyStruct[]::new);
    }

    public PersonalAccountShortWithBalanceStruct toShortWithBalanceIDL(PersonalAccountShortWithBalanceModel in) {
        Assert.notNull(in);
        PersonalAccountShortWithBalanceStruct struct = new PersonalAccountShortWithBalanceStruct();
        // The model is passed to toShortIDL(PersonalAccountShortModel); the List overload of the
        // same name is not a match, because the argument is not a List.
        struct.personalAccountShort = toShortIDL(in);
        // The balance goes through toIDLBigDecimal and returns through SimpleMapper.toBigDecimal
        // in fillShortWithBalanceModel.
        struct.balance = SimpleMapper.getInstance().toIDLBigDecimal(in.getBalance());
        // The balance currency is optional here, unlike the account currency in the full struct.
        struct.currencyOfBalance = CurrencyMapper.getInstance().toOptIDL(in.getCurrencyOfBalance());
        // isChildAccount is written here as well as in the full struct, but
        // fillShortWithBalanceModel does not read this copy.
        struct.isChildAccount = in.isSubAccount();
        struct.memberNumbers = SimpleMapper.getInstance().toIDLString(in.getMemberNumbers());
        return struct;
    }

    /**
     * A null list gives an empty array. Each element goes through toShortWithBalanceIDL, not the
     * plain short mapping.
     */
    public PersonalAccountShortWithBalanceStruct[] toShortIDL(List<PersonalAccountShortWithBalanceModel> in) {
        if (in == null) {
            return new PersonalAccountShortWithBalanceStruct[]{};
        }
        // Each element must be non-null, because toShortWithBalanceIDL asserts it.
        return in.stream().map(this::toShortWithBalanceIDL).toArray(PersonalAccountShortWithBalanceStruct[]::new);
    }

    public CreditInsuranceShortStruct toIDL(CreditInsuranceShortModel in) {
        // Builds the same two fields as toCreditInsuranceShortIDL; the list overload below uses
        // this method, while the customer data path uses the other one.
        Assert.notNull(in);
        CreditInsuranceShortStruct struct = new CreditInsuranceShortStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public CreditInsuranceShortStruct[] toCreditInsuranceIDL(List<CreditInsuranceShortModel> in) {
        if (in == null) {
            return new CreditInsuranceShortStruct[0];
        }
        // this::toIDL resolves to the CreditInsuranceShortModel overload by the stream's element
        // type, out of the several toIDL overloads in this class.
        return in.stream().map(this::toIDL).toArray(CreditInsuranceShortStruct[]::new);
    }

    public CreditInsuranceContractStruct toIDL(CreditInsuranceContractModel in) {
        Assert.notNull(in);
        CreditInsuranceContractStruct struct = new CreditInsuranceContractStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.contractNumber = SimpleMapper.getInstance().toIDLString(in.getContractNumber());
        // The retention percentage goes out through toIDLBigDecimal and comes back through
        // toOptionalBigDecimal in toOptModel(optCreditInsuranceContract).
        struct.retention = SimpleMapper.getInstance().toIDLBigDecimal(in.getRetentionInPercent());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public CreditInsuranceContractStruct[] toCreditInsuranceContractIDL(List<CreditInsuranceContractModel> in) {
        if (in == null) {
            return new CreditInsuranceContractStruct[0];
        }
        // Here this::toIDL picks the CreditInsuranceContractModel overload, for the same reason as
        // in the short insurance list.
        return in.stream().map(this::toIDL).toArray(CreditInsuranceContractStruct[]::new);
    }

    public PAControlAccountHistoryStruct toPAControlAccountHistoryIDL(PAControlAccountHistoryModel in) {
        Assert.notNull(in);
        PAControlAccountHistoryStruct struct = new PAControlAccountHistoryStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The control account type is converted into ControlAccountTypeEnum;
        // toModel(ControlAccountTypeEnum) maps it back with a two-way choice.
        struct.controlAccountType = SimpleMapper.getInstance().toIDLEnum(ControlAccountTypeEnum.class, in.getControlAccountType());
        // The history entry's valid-to date travels as validUntil, and its old account as
        // controlAccountCode.
        struct.validUntil = SimpleMapper.getInstance().toIDLDate(in.getValidTo());
        struct.controlAccountCode = SimpleMapper.getInstance().toIDLString(in.getOldAccount());
        struct.financialYearCode = SimpleMapper.getInstance().toIDLString(in.getFinancialYearCode());
        struct.note = SimpleMapper.getInstance().toIDLString(in.getNotes());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public PAControlAccountHistoryStruct[] toPAControlAccountHistoryIDL(List<PAControlAccountHistoryModel> in) {
        if (in == null) {
            return new PAControlAccountHistoryStruct[0];
        }
        return in.stream().map(this::toPAControlAccountHistoryIDL).toArray(PAControlAccountHistoryStruct[]::new);
    }

    /**
     * Callbacks are passed through unchanged. These overloads only keep a uniform call shape for
     * the callback types.
     */
    public PersonalAccountShortStructCallback toWrappedCallback(PersonalAccountShortStructCallback callback) {
        return callback;
    }

    public PersonalAccountStructCallback toWrappedCallback(PersonalAccountStructCallback callback) {
        return callback;
    }

    public BankAddressStructCallback toWrappedCallback(BankAddressStructCallback callback) {
        return callback;
    }

    public ReportFileStructCallback toWrappedCallback(ReportFileStructCallback callback) {
        return callback;
    }

    /**
     * Flattens the credit information for one account. Credit limits use the same null-to-empty
     * rule as the customer data.
     */
    public OverdrawnInformationStruct toOverdrawnInformationIDL(CreditInformationModel in) {
        Assert.notNull(in);
        OverdrawnInformationStruct struct = new OverdrawnInformationStruct();
        // The struct's id is the personal account's identifier, not an identifier of the credit
        // information itself.
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getPersonalAccountObjectIdentifier());
        // The disputed open items flag travels as hasClaimOpenItems, and the shipment block as
        // deliveryStop with its optional refusal reason.
        struct.hasClaimOpenItems = in.isDisputedOpenItems();
        struct.deliveryStop = in.isShipmentBlock();
        struct.deliveryRefusalReason = RefusalReasonMapper.getInstance().toOptIDL(in.getReasonForShipmentBlock());
        struct.balanceAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getBalanceAmount());
        struct.creditLimits = toCreditLimitsIDL(in.getCreditLimits());
        return struct;
    }

    /**
     * A null Optional is tolerated here and gives an empty union, as does an empty Optional.
     */
    private optCreditInsuranceShort toOptCreditInsuranceShortIdl(Optional<CreditInsuranceShortModel> in) {
        optCreditInsuranceShort opt = new optCreditInsuranceShort();
        if (in != null) {
            // The short insurance goes through toCreditInsuranceShortIDL, which builds the same id
            // and code as the toIDL overload for that model.
            in.ifPresent(model -> opt.creditInsuranceShort(toCreditInsuranceShortIDL(model)));
        }
        return opt;
    }

    /**
     * A null Optional is tolerated and gives an empty union. The qualified this selects the toIDL
     * overload for contract models.
     */
    private optCreditInsuranceContract toOptCreditInsuranceContractIdl(Optional<CreditInsuranceContractModel> in) {
        optCreditInsuranceContract opt = new optCreditInsuranceContract();
        if (in != null) {
            in.ifPresent(model -> opt.creditInsuranceContract(PersonalAccountMapper.this.toIDL(model)));
        }
        return opt;
    }

    public CreditLimitStruct toCreditLimitIDL(PersonalAccountCreditLimitModel in) {
        Assert.notNull(in);
        CreditLimitStruct struct = new CreditLimitStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The validity period is optional for credit limits, unlike certificates, which use the
        // non-optional period mapping.
        struct.valid = TimePeriodMapper.getInstance().toOptionalIDL(in.getValidPeriod());
        struct.limitCurrency = CurrencyMapper.getInstance().toIDL(in.getCurrency());
        // The limit amount goes out through AmountMapper.toOptionalIDL; toCreditLimitModel reads
        // it back only when its discriminator is set.
        struct.limitAmount = AmountMapper.getInstance().toOptionalIDL(in.getLimitAmount());
        struct.maximumDaysOverdue = DaysMapper.getInstance().toOptionalIDL(in.getMaximumDaysOverdue());
        // The creator is sent from the limit's user, but toCreditLimitModel does not read creator
        // back.
        struct.creator = SimpleMapper.getInstance().toIDLString(in.getUser());
        struct.note = SimpleMapper.getInstance().toIDLString(in.getNotes());
        // Type and status travel as CreditLimitTypeEnum and CreditLimitStatusEnum and return as
        // CreditLimitType and CreditLimitStatusType.
        struct.creditLimitType = SimpleMapper.getInstance().toIDLEnum(CreditLimitTypeEnum.class, in.getType());
        struct.creditLimitStatus = SimpleMapper.getInstance().toIDLEnum(CreditLimitStatusEnum.class, in.getStatus());
        struct.oidRefusalReason = SimpleMapper.getInstance().toIDLString(in.getReasonForCreditRefusalOid());
        return struct;
    }

    public optCreditLimit toOptCreditLimitIDL(Optional<PersonalAccountCreditLimitModel> in) {
        optCreditLimit opt = new optCreditLimit();
        // A null Optional is not tolerated here: ifPresent on a null reference throws a
        // NullPointerException, unlike the credit insurance helpers that check for null first.
        in.ifPresent(model -> opt.creditLimit(toCreditLimitIDL(model)));
        return opt;
    }

    /**
     * A null list gives an empty array. This is used for both customer data and overdraw
     * information.
     */
    public CreditLimitStruct[] toCreditLimitsIDL(List<PersonalAccountCreditLimitModel> in) {
        if (in == null) {
            return new CreditLimitStruct[]{};
        }
        return in.stream().map(this::toCreditLimitIDL).toArray(CreditLimitStruct[]::new);
    }

    /**
     * The account goes through the plain short mapping, so it must be a one-off account or carry a
     * customer/supplier address.
     */
    public PersonalAccountCurrentCreditLimitStruct toCurrentCreditLimitIDL(PersonalAccountCurrentCreditLimitModel in) {
        Assert.notNull(in);
        PersonalAccountCurrentCreditLimitStruct struct = new PersonalAccountCurrentCreditLimitStruct();
        // getInstance() returns this same singleton, so the call is equivalent to toShortIDL on
        // this.
        struct.account = PersonalAccountMapper.getInstance().toShortIDL(in.getAccount());
        // The current credit limit is optional and goes through toOptCreditLimitIDL, so its
        // Optional must be non-null.
        struct.hasCreditLimit = toOptCreditLimitIDL(in.getCreditLimit());
        return struct;
    }

    public CreditInsuranceShortStruct toCreditInsuranceShortIDL(CreditInsuranceShortModel in) {
        Assert.notNull(in);
        CreditInsuranceShortStruct struct = new CreditInsuranceShortStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
        return struct;
    }

    /**
     * PATE_ALL means "no restriction" and maps to null. PATE_CUSTOMER maps to CUSTOMER, and every
     * other value falls through to SUPPLIER.
     */
    public PersonalAccountType toPersonalAccountType(PersonalAccountTypeEnum in) {
        Assert.notNull(in);
        if (in == PersonalAccountTypeEnum.PATE_ALL) {
            return null;
        }
        return in == PersonalAccountTypeEnum.PATE_CUSTOMER ? PersonalAccountType.CUSTOMER : PersonalAccountType.SUPPLIER;
    }

    /**
     * Wraps the nullable result so that PATE_ALL becomes Optional.empty(), which the filter treats
     * as "any account type".
     */
    public Optional<PersonalAccountType> toOptPersonalAccountType(PersonalAccountTypeEnum in) {
        Assert.notNull(in);
        // Example: PATE_CUSTOMER gives Optional.of(CUSTOMER), PATE_ALL gives Optional.empty(), and
        // any other value gives Optional.of(SUPPLIER).
        PersonalAccountType personalAccountType = toPersonalAccountType(in);
        return Optional.ofNullable(personalAccountType);
    }

    /**
     * An unset union gives empty; a set union converts the payment type enum by name through
     * SimpleMapper.
     */
    public Optional<ModeOfPayment> toOptPaymentType(optPaymentTypeEnum in) {
        Assert.notNull(in);
        // A set union with a payment type converts it by toJavaEnum into ModeOfPayment; the union
        // must be non-null because of the assertion.
        return in.discriminator() ? Optional.of(SimpleMapper.getInstance().toJavaEnum(ModeOfPayment.class, in.paymentType())) : Optional.empty();
    }

    /**
     * A null Optional is tolerated and gives an empty union.
     */
    public optPersonalAccountShort toOptShortIDL(Optional<PersonalAccountShortModel> in) {
        optPersonalAccountShort opt = new optPersonalAccountShort();
        // With a present Optional the account goes through toShortIDL, so the one-off or address
        // rule applies here as well.
        if (in != null) {
            in.ifPresent(model -> opt.personalAccount(toShortIDL(model)));
        }
        return opt;
    }

    /**
     * Builds the search filter. Optional string fields become Optional values through
     * toOptionalString. Unions whose discriminator is false become empty Optionals instead of
     * being read, because reading an unset union arm is not valid.
     */
    public PersonalAccountFilterModel toModel(PersonalAccountFilterStruct in) {
        Assert.notNull(in);
        // The company id is passed to the filter's constructor as received, with no Optional
        // conversion.
        PersonalAccountFilterModel model = new PersonalAccountFilterModel(in.oidCompany);
        model.setAccountType(PersonalAccountMapper.getInstance().toOptPersonalAccountType(in.personalAccountType));
        // Each free-text criterion passes through toOptionalString, so whatever SimpleMapper
        // treats as absent leaves that criterion empty in the model.
        model.setCode(SimpleMapper.getInstance().toOptionalString(in.code));
        // Only the clerk's object id is kept. The nested advisor is read only when the union is
        // set.
        model.setAccountingClerkOid(SimpleMapper.getInstance().toOptionalString(in.advisor.discriminator() ? in.advisor.advisor().oidTs.objectid : null));
        model.setIban(SimpleMapper.getInstance().toOptionalString(in.iban));
        // The fill and show flags are plain booleans and are copied without conversion.
        model.setShowIBAN(in.fillIBAN);
        model.setAddress(SimpleMapper.getInstance().toOptionalString(in.street));
        model.setMemberNumber(SimpleMapper.getInstance().toOptionalString(in.memberNumber));
        model.setShowMemberNumber(in.fillMemberNumber);
        model.setShowBalances(in.fillBalances);
        model.setCity(SimpleMapper.getInstance().toOptionalString(in.town));
        // lookInCorrespondenceAddress sets whether the address search also looks at the
        // correspondence address.
        model.setCorrespondenceAddress(in.lookInCorrespondenceAddress);
        // The country union holds the object id directly, unlike the advisor, control account and
        // association unions, whose id is read from a nested oidTs.
        model.setCountryOid(SimpleMapper.getInstance().toOptionalString(in.oidCountry.discriminator() ? in.oidCountry.objectId() : null));
        model.setName(SimpleMapper.getInstance().toOptionalString(in.name));
        // Only the control account's object id is kept in the filter.
        model.setControlAccountOid(SimpleMapper.getInstance().toOptionalString(in.controlAccount.discriminator() ? in.controlAccount.account().oidTs.objectid : null));
        // The DRD selection and payment-days-zero values are always present, so they are wrapped
        // with Optional.of and never left empty.
        model.setDrdSelection(Optional.of(SimpleMapper.getInstance().toJavaEnum(DRDSelectionType.class, in.drdSelection)));
        // Only the association's object id is kept in the filter, as the group accounts id.
        model.setGroupAccountsOid(SimpleMapper.getInstance().toOptionalString(in.association.discriminator() ? in.association.personalAccountAssociation().oidTs.objectid : null));
        // The phonetic encoder code is stored as the search method.
        model.setSearchMethod(SimpleMapper.getInstance().toOptionalString(in.phoneticEncoderCode));
        // toOptPaymentType gives empty when the payment type union is unset.
        model.setModeOfPayment(toOptPaymentType(in.hasPaymentType));
        // onlyWithBalances is stored as the no-zero-balance flag.
        model.setNoZeroBalanceAccounts(in.onlyWithBalances);
        model.setReferenceNumber(SimpleMapper.getInstance().toOptionalString(in.referenceNumber));
        model.setSequenceNumber(SimpleMapper.getInstance().toOptionalString(in.sequenceNumber));
        model.setZipCode(SimpleMapper.getInstance().toOptionalString(in.postalCode));
        model.setState(SimpleMapper.getInstance().toOptionalString(in.region));
        model.setWithoutCreditControlOnly(in.withoutCreditControlOnly);
        // withoutPostingStop is stored as the without-posting-block flag, next to the credit
        // control flag above.
        model.setWithoutPostingBlock(in.withoutPostingStop);
        // Optional.of throws a NullPointerException if AnalysisCodeMapper.toOptModel returns null,
        // so that mapper must return a value for every input.
        model.setAnalysisCodes(Optional.of(AnalysisCodeMapper.getInstance().toOptModel(in.accountCategories)));
        // The one-off flag is three-state: empty means "either", otherwise true or false.
        model.setOneOff(in.hasOneOffAccount.discriminator() ? Optional.of(in.hasOneOffAccount.oneOffAccount()) : Optional.empty());
        model.setShortAddress(SimpleMapper.getInstance().toOptionalString(in.shortAddress));
        model.setPaymentDaysZero(Optional.of(SimpleMapper.getInstance().toJavaEnum(PaymentDaysZeroType.class, in.paymentDaysZero)));
        return model;
    }

    /**
     * Copies the short fields first through fillShortModel, then the balance fields. The member
     * numbers string is taken as is, without Optional conversion.
     */
    public void fillShortWithBalanceModel(PersonalAccountShortWithBalanceModel model, PersonalAccountShortWithBalanceStruct in) {
        Assert.notNull(model);
        Assert.notNull(in);
        fillShortModel(model, in.personalAccountShort);
        // The balance is read back through SimpleMapper.toBigDecimal, the reverse of
        // toIDLBigDecimal on the way out.
        model.setBalance(SimpleMapper.getInstance().toBigDecimal(in.balance));
        // The balance currency is optional and comes back through CurrencyMapper.toOptModel.
        model.setCurrencyOfBalance(CurrencyMapper.getInstance().toOptModel(in.currencyOfBalance));
        model.setMemberNumbers(in.memberNumbers);

    }

    private void fillShortModel(PersonalAccountShortModel model, PersonalAccountShortStruct in) {
        Assert.notNull(model);
        Assert.notNull(in);
        model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
        // The code is copied as received, without toOptionalString, as are the three control
        // account fields below.
        model.setCode(in.code);
        // A one-off account carries only a short address and no customer/supplier address. A
        // regular account carries a full address and a null short address. setOneOff below mirrors
        // the same discriminator, so both stay consistent.
        if (in.oneOffAccount.discriminator()) {
            model.setShortAddress(in.oneOffAccount.shortAddress());
            model.setCustSupAddress(Optional.empty());
        } else {
            model.setShortAddress(null);
            // A present address arm goes through CustSupAddressMapper.toModel; a null result gives
            // an empty Optional.
            model.setCustSupAddress(Optional.ofNullable(CustSupAddressMapper.getInstance().toModel(in.oneOffAccount.address())));
        }
        // isCustomer has already been rewritten by toModel(PersonalAccountStruct) when called from
        // there, so the copied value matches the union's arm.
        model.setCustomer(in.isCustomer);
        // The analysis code presets are restored through AnalysisCodeMapper.toModel, the reverse
        // of toAnalysisCodePresetIDL.
        model.setAnalysisCodesForOpenItems(AnalysisCodeMapper.getInstance().toModel(in.analysisPresets));
        model.setNegotiatedExchangeRate(in.negotiatedExchangeRate);
        model.setControlAccountOid(in.oidControlAccount);
        model.setControlAccountCode(in.controlAccountCode);
        model.setControlAccountShortName(in.controlAccountShortName);
        // The payment type enum is converted back into ModeOfPayment with toJavaEnum.
        model.setModeOfPayment(SimpleMapper.getInstance().toJavaEnum(ModeOfPayment.class, in.paymentType));
        model.setOneOff(in.oneOffAccount.discriminator());
        // The sub-account flag is always reset to false here, whatever the incoming struct holds.
        // toModel(PersonalAccountStruct) then sets the child-account state separately through
        // setChildAccount.
        model.setSubAccount(false);
        model.setTransitoryCustomer(in.isTransitCustomer);
        model.setShipmentBlock(in.deliveryStop);
    }

    public PersonalAccountModel toModel(PersonalAccountStruct in) {
        Assert.notNull(in);
        PersonalAccountModel model = new PersonalAccountModel();
        // A true discriminator means the union holds customer data; false means supplier data.
        // Only the branch that matches is read, because reading the other union arm is not valid.
        if (in.personalAccountType.discriminator()) {
            // toOptModel(CustomerSpecificDataStruct) always returns a present Optional, so a
            // customer account always gets its customer data set.
            model.setCustomerSpecificData(toOptModel(in.personalAccountType.customerSpecificData()));
            // The struct's own isCustomer flag is overwritten here from the union discriminator
            // before fillShortWithBalanceModel reads it, so the union decides the account type.
            // Note that this writes into the caller's struct.
            in.personalAccountShortWithBalance.personalAccountShort.isCustomer = true;
        } else {
            // The supplier data Optional is likewise always present; its construction withholding
            // part is filled even if the outbound side used the default values.
            model.setSupplierSpecificData(toOptModel(in.personalAccountType.supplierSpecificData()));
            in.personalAccountShortWithBalance.personalAccountShort.isCustomer = false;
        }
        // This must run after the isCustomer assignment above, because fillShortModel copies
        // isCustomer into the model.
        fillShortWithBalanceModel(model, in.personalAccountShortWithBalance);

        // The deviating address comes back as the correspondence address through
        // CustSupAddressMapper.toOptionalModel.
        model.setCorrespondenceAddress(CustSupAddressMapper.getInstance().toOptionalModel(in.deviatingAddress));
        model.setPostingBlock(in.stop);
        model.setNoteForPostingBlock(SimpleMapper.getInstance().toOptionalString(in.commentForStop));
        model.setReasonForPostingBlock(RefusalReasonMapper.getInstance().toOptionalModel(in.stopRefusalReason));
        // The control account is read with the non-optional NominalLedgerMapper.toModel; the four
        // optional accounts below use toOptionalShortModel.
        model.setControlAccount(NominalLedgerMapper.getInstance().toModel(in.controlAccount));
        model.setDownPaymentControlAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(in.hasDownPaymentAccount));
        model.setDefaultAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(in.hasDefaultAccount));
        model.setDiscountAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(in.hasDiscountAccount));
        model.setAdjustmentAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(in.hasAdjustmentAccount));
        // The overdue tolerance returns through DaysMapper.toOptionalModel, the reverse of
        // toOptionalIDL.
        model.setDaysToleranceForOverdue(DaysMapper.getInstance().toOptionalModel(in.toleranceForOverduePayments));
        // The clerk mapper may return null for an unset union, and ofNullable turns that into
        // empty.
        model.setAccountingClerk(Optional.ofNullable(AccountingClerkMapper.getInstance().toOptModel(in.advisor)));
        // The account currency is mapped with the non-optional CurrencyMapper.toModel.
        model.setCurrency(CurrencyMapper.getInstance().toModel(in.currency));
        model.setTaxRegister(Optional.ofNullable(SequenceNoMapper.getInstance().toOptModel(in.hasTaxRegister)));
        // Group accounts are rebuilt by PersonalAccountAssociationMapper, not by this class.
        model.setGroupAccounts(PersonalAccountAssociationMapper.getInstance().toShortModel(in.associations));
        // Arrays.asList gives a fixed-size list backed by the struct's array; adding to or
        // removing from it throws.
        model.setAnalysisCodes(Arrays.asList(in.analcodes));
        // The expense arrangement and declaration enums return as ChargeAtTheExpenseOfType and
        // DeclarationType.
        model.setChargeAtTheExpenseOf(SimpleMapper.getInstance().toJavaEnum(ChargeAtTheExpenseOfType.class, in.expenseArrangementType));
        model.setDeclarationType(SimpleMapper.getInstance().toJavaEnum(DeclarationType.class, in.declarationType));
        model.setCountryShortName(SimpleMapper.getInstance().toOptionalString(in.countryShortname));
        model.setCountryCode(SimpleMapper.getInstance().toOptionalString(in.countryCode));
        model.setPaymentDetailsCode(SimpleMapper.getInstance().toOptionalString(in.paymentDetailsCode));
        model.setDetailsOfPayment(SimpleMapper.getInstance().toOptionalString(in.paymentDetails));
        // The remittance enum returns as RemittanceType.
        model.setRemittanceType(SimpleMapper.getInstance().toJavaEnum(RemittanceType.class, in.remittanceType));
        model.setWithhold(in.withhold);
        model.setNoteForWithhold(SimpleMapper.getInstance().toOptionalString(in.commentForWithhold));
        // toModels applies the contact and note Function fields to each array element; these
        // fields are already initialized because they were set when the singleton was constructed.
        model.setContacts(SimpleMapper.getInstance().toModels(in.contacts, toPersonalAccountContactModel));
        model.setNotes(SimpleMapper.getInstance().toModels(in.notes, toPersonalAccountNoteModel));
        // toModel(optCostProfitCenter) returns null when the union is unset, which becomes an
        // empty Optional here.
        model.setCostCenter(Optional.ofNullable(toModel(in.hasCostProfitCenter)));
        model.setNumberAtPartner(SimpleMapper.getInstance().toOptionalString(in.ownNumberAtPartner));
        model.setFactoring(in.factoring);
        model.setFactoringCessionNote(SimpleMapper.getInstance().toOptionalString(in.factoringNote));
        // createNewChildAccount is only read inbound; toIDL never writes it.
        model.setCreateNewChildAccount(in.createNewChildAccount);
        // The child-account state is set here from isChildAccount; the sub-account flag stays
        // false as set by fillShortModel.
        model.setChildAccount(in.isChildAccount);
        model.setInGroupAccounts(in.isInCorpAcc);
        model.setExcludeFromCentralizedPayment(in.excludeFromCentralizedPayment);
        // The related company is read only when its union is set, and a null short model gives an
        // empty Optional.
        model.setAffiliatedCompany(in.hasRelatedCompany.discriminator() ? Optional.ofNullable(CompanyMapper.getInstance().toShortModel(in.hasRelatedCompany.relatedCompany())) : Optional.empty());
        model.setIgnoreCheckPlafondUsedAmount(in.ignoreCheckPlafondUsedAmount);
        model.setCheckIBAN(in.checkIBAN);
        model.setSplitPayment(in.splitPayment);
        // Bank addresses, payment holidays and certificates below are rebuilt element by element
        // through their Function fields.
        model.setBankAddresses(SimpleMapper.getInstance().toModels(in.bankAddresses, toBankAddressModel));
        model.setPaymentHolidays(SimpleMapper.getInstance().toModels(in.periodsFreeFromPayment, toPaymentHolidayModel));

        model.setTaxExemptionCertificates(SimpleMapper.getInstance().toModels(in.plafonds, toTaxExemptionCertificateModel));

        // The default tax code and the two sets of terms of payment return as Optionals through
        // their mappers.
        model.setTaxCode(TaxCodeMapper.getInstance().toOptionalModel(in.hasDefaultTaxCode));
        model.setTermsOfPayment(TermsOfPaymentMapper.getInstance().toOptShortModel(in.hasTermOfPayment));
        model.setTermsOfPaymentForBills(TermsOfPaymentMapper.getInstance().toOptShortModel(in.hasTermOfPaymentForBillOfExchange));
        return model;
    }
    
    /**
     * Inbound certificates never take over the used amount; it is always left empty, so it is only
     * ever filled on the outbound side.
     */
    private final Function<PlafondStruct, TaxExemptionCertificateModel> toTaxExemptionCertificateModel = (PlafondStruct in) -> {
            Assert.notNull(in);
            TaxExemptionCertificateModel model = new TaxExemptionCertificateModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            model.setValidPeriod(TimePeriodMapper.getInstance().toModel(in.valid));
            // The amount comes back through the static BigDecimalMapper.toBigDecimal, the reverse
            // of toIDLBigDecimal on the way out.
            model.setAmount(BigDecimalMapper.toBigDecimal(in.amount));
            model.setTaxExcemptionCertificateNumber(in.documentNumber);
            // The certificate's tax code is optional and returns through
            // TaxCodeMapper.toOptionalModel.
            model.setTaxCode(TaxCodeMapper.getInstance().toOptionalModel(in.hasTaxCode));
            // The used amount is left empty because it is not accepted from the client.
            model.setUsedAmount(Optional.empty());
            return model;
    };
    /**
     * Rebuilds a payment holiday with its id, both day-month ends and its optional terms of
     * payment.
     */
    private final Function<PeriodFreeFromPaymentStruct, PaymentHolidayModel> toPaymentHolidayModel = (PeriodFreeFromPaymentStruct in) ->
    {
        Assert.notNull(in);
            PaymentHolidayModel model = new PaymentHolidayModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            // getInstance() is this same singleton; the call reaches the private
            // toModel(DayMonthStruct), selected by the argument type.
            model.setFromDayMonth(PersonalAccountMapper.getInstance().toModel(in.dayMonthFrom));
            model.setToDayMonth(PersonalAccountMapper.getInstance().toModel(in.dayMonthTo));
            model.setTermsOfPayment(TermsOfPaymentMapper.getInstance().toOptShortModel(in.hasTermOfPaymentForFreeForPayment));
            return model;
    };

    private DayMonthModel toModel(DayMonthStruct in) {
        Assert.notNull(in);
        DayMonthModel model = new DayMonthModel();
        // The day is copied as it arrives; the struct's short value fits into the model's setter
        // without change.
        model.setDay(in.day);
        // The month returns as MonthType, the reverse of the MonthEnum conversion in
        // toDayMonthIDL.
        model.setMonth(SimpleMapper.getInstance().toJavaEnum(MonthType.class, in.month));
        return model;
    }

    /**
     * Returns null, not an empty Optional, when no cost centre is set. Callers wrap the result
     * themselves.
     */
    public CostCentreBaseModel toModel(optCostProfitCenter in) {
        Assert.notNull(in);
        // The unset case gives null, which toModel(PersonalAccountStruct) then wraps with
        // ofNullable.
        return in.discriminator() ? CostCentreBaseMapper.getInstance().toShortModel(in.costcenter()) : null;
    }

    /**
     * Rebuilds a note with its id, dates, texts and two severities; the creator field is not read.
     */
    private final Function<NoteStruct, PersonalAccountNoteModel> toPersonalAccountNoteModel = (NoteStruct in) -> {
            Assert.notNull(in);
            PersonalAccountNoteModel model = new PersonalAccountNoteModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            // The note date uses the non-optional toLocalDate, so a note always gets a date from
            // its struct.
            model.setDate(SimpleMapper.getInstance().toLocalDate(in.date));
            model.setName(SimpleMapper.getInstance().toOptionalString(in.name));
            model.setSubject(SimpleMapper.getInstance().toOptionalString(in.subject));
            model.setNotes(SimpleMapper.getInstance().toOptionalString(in.note));
            model.setSeverity(SimpleMapper.getInstance().toJavaEnum(PriorityType.class, in.priority));
            model.setNextDegreeOfSeverity(SimpleMapper.getInstance().toJavaEnum(PriorityType.class, in.nextPriority));
            model.setDateNextContact(SimpleMapper.getInstance().toOptionalLocalDate(in.dateOfNextContact));
            return model;
    };
    
    private final Function<ContactStruct, PersonalAccountContactModel> toPersonalAccountContactModel = (ContactStruct in) -> {
        Assert.notNull(in);
            PersonalAccountContactModel model = new PersonalAccountContactModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            // The contact's title returns into the address field, mirroring toContactIDL, which
            // sends the address as title.
            model.setAddress(SimpleMapper.getInstance().toOptionalString(in.title));
            model.setName(SimpleMapper.getInstance().toOptionalString(in.contactPerson));
            model.setCity(SimpleMapper.getInstance().toOptionalString(in.town));
            model.setPhone(SimpleMapper.getInstance().toOptionalString(in.phone));
            model.setMobilePhoneNumber(SimpleMapper.getInstance().toOptionalString(in.mobileNumber));
            model.setEmail(SimpleMapper.getInstance().toOptionalString(in.email));
            model.setPosition(SimpleMapper.getInstance().toOptionalString(in.profession));
            // LanguageMapper.toModel may give null, which becomes an empty Optional.
            model.setCorrespondenceLanguage(Optional.ofNullable(LanguageMapper.getInstance().toModel(in.correspondenceLanguage)));
            model.setComment(SimpleMapper.getInstance().toOptionalString(in.comment));
            model.setFax(SimpleMapper.getInstance().toOptionalString(in.fax));
            model.setReminderDefault(in.reminderDefault);
            // The sex value returns as SexType through toJavaEnum.
            model.setSex(SimpleMapper.getInstance().toJavaEnum(SexType.class, in.sex));
            model.setDateOfLastContact(SimpleMapper.getInstance().toOptionalLocalDate(in.dateOfLastContact));
            model.setStatementOfAccount(SimpleMapper.getInstance().toJavaEnum(RemittanceType.class, in.balanceStatementSendType));
            model.setClaimPaymentSendType(SimpleMapper.getInstance().toJavaEnum(RemittanceType.class, in.claimPaymentSendType));
            model.setRemittanceAdvice(SimpleMapper.getInstance().toJavaEnum(RemittanceType.class, in.remittanceSendType));
            return model;
    };

    /**
     * Always returns a present Optional; the customer data union arm was already chosen by the
     * caller.
     */
    private Optional<CustomerSpecificModel> toOptModel(CustomerSpecificDataStruct in) {
        Assert.notNull(in);
        CustomerSpecificModel model = new CustomerSpecificModel();
        // The dunning group returns as the delinquency group through
        // DunningGroupMapper.toOptionalShortModel.
        model.setDelinquencyGroup(DunningGroupMapper.getInstance().toOptionalShortModel(in.dunningGroup));
        model.setReminderByPhone(in.reminderByPhone);
        model.setReminderByLetter(in.reminderByLetter);
        model.setReminderByFax(in.reminderByFax);
        model.setReminderByEmail(in.reminderByEmail);
        // The delivery refusal reason and delivery stop comment become the shipment block reason
        // and note.
        model.setReasonForShipmentBlock(RefusalReasonMapper.getInstance().toOptionalModel(in.deliveryRefusalReason));
        model.setNoteForShipmentBlock(SimpleMapper.getInstance().toOptionalString(in.deliveryStopComment));
        // The two toOptModel calls resolve to the overloads for optCreditInsuranceShort and
        // optCreditInsuranceContract by the union type.
        model.setCreditInsurance(toOptModel(in.creditInsuranceShort));
        model.setCreditInsuranceContract(toOptModel(in.creditInsuranceContract));
        // The insurance customer number is wrapped with ofNullable, not toOptionalString, so an
        // empty string stays present.
        model.setInsuranceCustomerNumber(Optional.ofNullable(in.insCustNumber));
                // Credit limits and references are rebuilt through toCreditLimitModel and
                // toBusinessReferenceModel; neither reads the struct's creator.
                model.setCreditLimits(SimpleMapper.getInstance().toModels(in.creditLimits, toCreditLimitModel));
                model.setBusinessReferences(SimpleMapper.getInstance().toModels(in.references, toBusinessReferenceModel));
        model.setCreditControlInformations(SimpleMapper.getInstance().toModels(in.creditControlInformations, toCreditControlInformationModel));
        model.setRecipients(SimpleMapper.getInstance().toModels(in.recipients, toRecipientModel));
       model.setAgreements(SimpleMapper.getInstance().toModels(in.agreements, toAgreementModel));
        // The tolerance for bill of exchange risk returns through DaysMapper.toOptionalModel.
        model.setBillOfExchangePrologBillRiskBy(DaysMapper.getInstance().toOptionalModel(in.toleranceForBillOfExchangeRisk));
        model.setCessionBankOid(SimpleMapper.getInstance().toOptionalString(in.oidCessionBank));
        model.setRepresentative(RepresentativeMapper.getInstance().toOptionalModel(in.representative));
        model.setDeclarationCustomerRegister(in.notificationCustomerReg);
        // The cREFONumber field returns through toOptionalString as the Crefo number.
        model.setCrefoNumber(SimpleMapper.getInstance().toOptionalString(in.cREFONumber));
        return Optional.of(model);
    }
    
    /**
     * Rebuilds a credit limit; the user is not set from the struct's creator.
     */
    private final Function<CreditLimitStruct, PersonalAccountCreditLimitModel>  toCreditLimitModel = (CreditLimitStruct in) -> {
        Assert.notNull(in);
            PersonalAccountCreditLimitModel model = new PersonalAccountCreditLimitModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            // The validity period is optional here, matching toOptionalIDL on the outbound side.
            model.setValidPeriod(TimePeriodMapper.getInstance().toOptionalModel(in.valid));
            model.setCurrency(CurrencyMapper.getInstance().toModel(in.limitCurrency));
            // The limit amount is read from the union only when its discriminator is set, so an
            // unset limit becomes an empty Optional.
            model.setLimitAmount(SimpleMapper.getInstance().toOptionalBigDecimal(in.limitAmount.discriminator() ? in.limitAmount.amount() : null));
            model.setMaximumDaysOverdue(DaysMapper.getInstance().toOptionalModel(in.maximumDaysOverdue));
            model.setNotes(SimpleMapper.getInstance().toOptionalString(in.note));
            model.setType(SimpleMapper.getInstance().toJavaEnum(CreditLimitType.class, in.creditLimitType));
            model.setStatus(SimpleMapper.getInstance().toJavaEnum(CreditLimitStatusType.class, in.creditLimitStatus));
            model.setReasonForCreditRefusalOid(SimpleMapper.getInstance().toOptionalString(in.oidRefusalReason));
            return model;
    };

    /**
     * Returns empty when the union is unset; otherwise maps the nested contract.
     */
    private Optional<CreditInsuranceContractModel> toOptModel(optCreditInsuranceContract in) {
        Assert.notNull(in);
        CreditInsuranceContractModel model = null;
        // The model is created only for a set union; otherwise model stays null and the result is
        // empty.
        if (in.discriminator()) {
            model = new CreditInsuranceContractModel();
           model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.creditInsuranceContract().oidTs));
            // The contract number is copied as received, without Optional conversion.
            model.setContractNumber(in.creditInsuranceContract().contractNumber);
            model.setRetentionInPercent(SimpleMapper.getInstance().toOptionalBigDecimal(in.creditInsuranceContract().retention));
        }
        return Optional.ofNullable(model);
    }

    /**
     * The code is passed through toIDLString even though this is the inbound direction, so it is
     * normalized the same way as outbound strings.
     */
    private Optional<CreditInsuranceShortModel> toOptModel(optCreditInsuranceShort in) {
        Assert.notNull(in);
        CreditInsuranceShortModel model = null;
        if (in.discriminator()) {
            model = new CreditInsuranceShortModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.creditInsuranceShort().oidTs));
            model.setCode(SimpleMapper.getInstance().toIDLString(in.creditInsuranceShort().code));
        }
        return Optional.ofNullable(model);
    }

    /**
     * Always returns a present Optional with construction data filled in, as described at
     * toConstructionWithholdingTaxSuppliersModel.
     */
    private Optional<SupplierSpecificModel> toOptModel(SupplierSpecificDataStruct in) {
        Assert.notNull(in);
        SupplierSpecificModel model = new SupplierSpecificModel();
        model.setPriorityPayment(in.forcedPayment);
        model.setRitenutaTaxCode(TaxCodeMapper.getInstance().toOptionalModel(in.hasRitenutaTaxCode));
        model.setConstructionWithholdingTaxSuppliers(Optional.ofNullable(toConstructionWithholdingTaxSuppliersModel(in)));
        model.setReverseFactoring(toOptModel(in.hasReverseFactoring));
        return Optional.ofNullable(model);
    }

    /**
     * The reverse direction always builds this model, even when the struct came from the default
     * branch above. A model mapped out without the data therefore comes back with false, false and
     * the maximum date instead of empty.
     */
    private ConstructionWithholdingTaxSuppliersModel toConstructionWithholdingTaxSuppliersModel(SupplierSpecificDataStruct in) {
        Assert.notNull(in);
        ConstructionWithholdingTaxSuppliersModel model = new ConstructionWithholdingTaxSuppliersModel();
        model.setExemptionCertificate(in.certificateOfExemption);
        model.setLiableForTax(in.liableForTaxation);
        // The maximum date sent by the default branch comes back here as a present valid-to date,
        // not as an empty Optional.
        model.setValidTo(SimpleMapper.getInstance().toOptionalLocalDate(in.certificateValidTo));
        return model;
    }

    /**
     * Returns empty when the union is unset. The factoring supplier strings are wrapped with
     * ofNullable, so empty strings stay present.
     */
    private Optional<ReverseFactoringModel> toOptModel(optReverseFactoring in) {
        Assert.notNull(in);
        ReverseFactoringModel model = null;
        if (in.discriminator()) {
            model = new ReverseFactoringModel();

            // Each of the four supplier strings is wrapped with ofNullable rather than
            // toOptionalString.
            model.setFactoringSupplierOid(Optional.ofNullable(in.reverseFactoring().oidFactoringSupplier));
            model.setFactoringSupplierCode(Optional.ofNullable(in.reverseFactoring().factoringSupplierCode));
            model.setFactoringSupplierShortAddress(Optional.ofNullable(in.reverseFactoring().factoringSupplierShortAddress));
            model.setNumberAtFactoringCompany(Optional.ofNullable(in.reverseFactoring().numberAtFactoringCompany));
            // The reverse factoring's own terms of payment return through
            // TermsOfPaymentMapper.toOptShortModel.
            model.setTermsOfPayment(TermsOfPaymentMapper.getInstance().toOptShortModel(in.reverseFactoring().hasTermOfPayment));
        }
        
        return Optional.ofNullable(model);
    }

    /**
     * Uses the reduced short mapping, which fills only the id, code and control account fields.
     */
    public Optional<PersonalAccountShortModel> toOptShortModel(optPersonalAccountShort in) {
        Assert.notNull(in);
        // The arm is read only when the discriminator is set, so an unset union gives an empty
        // Optional.
        return Optional.ofNullable(in.discriminator() ? toPersonalAccountShortModel.apply(in.personalAccount()) : null);
    }
    
    
    /**
     * Fills only the id, code and control account id and code. Addresses, flags and the payment
     * mode stay at model defaults, unlike fillShortModel.
     */
    public final Function<PersonalAccountShortStruct, PersonalAccountShortModel> toPersonalAccountShortModel = (PersonalAccountShortStruct in) -> {
            Assert.notNull(in);
            // Public and final, so other code can pass it to SimpleMapper.toModels, as the
            // selection mapping here does.
            PersonalAccountShortModel model = new PersonalAccountShortModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            model.setCode(in.code);
            model.setControlAccountCode(in.controlAccountCode);
            model.setControlAccountOid(in.oidControlAccount);
            return model;
    };

    /**
     * Builds the selection criteria. Each From/To pair is mapped independently, and unset unions
     * become empty Optionals.
     */
    public PersonalAccountSelectionModel toModel(PersonalAccountSelectionStruct in) {
        Assert.notNull(in);
        PersonalAccountSelectionModel model = new PersonalAccountSelectionModel();
        // The corporate account flag is stored as the group-accounts selection.
        model.setIsGroupAccounts(in.corporateAccount);
        // Personal accounts in a selection keep only id, code and control account data, because
        // they go through the reduced lambda.
        model.setPersonalAccounts(SimpleMapper.getInstance().toModels(in.personalAccounts, toPersonalAccountShortModel));
        model.setGroupAccounts(PersonalAccountAssociationMapper.getInstance().toShortModel(in.personalAccountAssociations));
        // The customer selection block is read without a discriminator check, so the struct's
        // union must hold customer data.
        model.setCustomerSpecificData(toOptModel(in.isCustomer));
        // Representatives, clerks and countries are converted by their own mappers into short
        // models.
        model.setSalesRepresentatives(RepresentativeMapper.getInstance().toShortModel(in.representatives));
        model.setAccountingClerks(AccountingClerkMapper.getInstance().toShortModel(in.advisors));
        model.setCountries(CountryMapper.getInstance().toShortModel(in.countries));
        // Each From/To string passes through toOptionalString, so a missing bound leaves that side
        // of the range open.
        model.setAccountFrom(SimpleMapper.getInstance().toOptionalString(in.personalAccountFrom));
        model.setAccountTo(SimpleMapper.getInstance().toOptionalString(in.personalAccountTo));
        model.setShortAddressFrom(SimpleMapper.getInstance().toOptionalString(in.shortAddressFrom));
        model.setShortAddressTo(SimpleMapper.getInstance().toOptionalString(in.shortAddressTo));
        model.setZipCoderFrom(SimpleMapper.getInstance().toOptionalString(in.postCodeFrom));
        model.setZipCodeTo(SimpleMapper.getInstance().toOptionalString(in.postCodeTo));
        model.setStateFrom(SimpleMapper.getInstance().toOptionalString(in.regionFrom));
        model.setStateTo(SimpleMapper.getInstance().toOptionalString(in.regionTo));
        // NominalLedgerMapper.toOptModel may give null, which ofNullable turns into an empty
        // bound.
        model.setControlAccountFrom(Optional.ofNullable(NominalLedgerMapper.getInstance().toOptModel(in.controlAccountFrom)));
        model.setControlAccountTo(Optional.ofNullable(NominalLedgerMapper.getInstance().toOptModel(in.controlAccountTo)));
        model.setTermsOfPaymentFrom(TermsOfPaymentMapper.getInstance().toOptShortModel(in.termOfPaymentFrom));
        model.setTermsOfPaymentTo(TermsOfPaymentMapper.getInstance().toOptShortModel(in.termOfPaymentTo));
        // The payment type is converted only when its union is set; otherwise the mode of payment
        // criterion stays empty.
        model.setModeOfPayment(Optional.ofNullable(in.hasPaymentType.discriminator() ? SimpleMapper.getInstance().toJavaEnum(ModeOfPayment.class, in.hasPaymentType.paymentType()) : null));
        model.setAnalysisCodesPA(ExtendedQueryMapper.getInstance().toModel(in.analysisCodesPA));
        model.setNumberAtPartners(SimpleMapper.getInstance().toOptionalString(in.ownAccount));
        // The zero balance and debit/credit balance choices are plain enums converted with
        // toJavaEnum, not Optionals.
        model.setZeroBalanceAccounts(SimpleMapper.getInstance().toJavaEnum(PersonalAccountZeroBalanceType.class, in.zeroBalanceAccounts));
        model.setOnlyWhenDebCredBalance(SimpleMapper.getInstance().toJavaEnum(OnlyWhenDebCredBalanceType.class, in.onlyWhenDebCredBalance));
        // The payment stop is converted from the union only when its discriminator is set;
        // otherwise it stays empty.
        model.setPaymentStop(Optional.ofNullable(in.hasPaymentStop.discriminator() ? SimpleMapper.getInstance().toJavaEnum(YesNoType.class, in.hasPaymentStop) : null));
        return model;
    }

    /**
     * Reads customerSpecificData() without checking the discriminator, so the caller's union must
     * hold customer data.
     */
    private Optional<CustomerSpecificDataSelectionModel> toOptModel(optCustomer in) {
        Assert.notNull(in);
        CustomerSpecificDataSelectionModel model = new CustomerSpecificDataSelectionModel();
        // Both dunning group bounds are optional and come back through
        // DunningGroupMapper.toOptionalShortModel.
        model.setDelinquencyGroupFrom(DunningGroupMapper.getInstance().toOptionalShortModel(in.customerSpecificData().dunningGroupFrom));
        model.setDelinquencyGroupTo(DunningGroupMapper.getInstance().toOptionalShortModel(in.customerSpecificData().dunningGroupTo));
        // The delivery stop and cession criteria each become a YesNoType only when their inner
        // union is set.
        model.setShipmentBlock(Optional.ofNullable(in.customerSpecificData().hasDeliveryStop.discriminator() ? SimpleMapper.getInstance().toJavaEnum(YesNoType.class, in.customerSpecificData().hasDeliveryStop.deliveryStop()) : null));
        model.setFactoringCession(Optional.ofNullable(in.customerSpecificData().hasCession.discriminator() ? SimpleMapper.getInstance().toJavaEnum(YesNoType.class, in.customerSpecificData().hasCession.withCession()) : null));
        model.setNumberAtPartners(SimpleMapper.getInstance().toOptionalString(in.customerSpecificData().oidCessionBank));
        return Optional.ofNullable(model);
    }

    /**
     * Returns null, not an empty Optional, when the union is unset.
     */
    public PostToNewControlAccountModel toModel(optPostToNewControlAccount in) {
        Assert.notNull(in);
        PostToNewControlAccountModel model = null;
        if (in.discriminator()) {
            model = new PostToNewControlAccountModel();
            // The financial year id is copied as received; the transaction date comes from
            // validUntil through the non-optional toLocalDate.
            model.setFinancialYearOID(in.postToNewControlAccount().oidFinancialYear);
            model.setNotes(SimpleMapper.getInstance().toOptionalString(in.postToNewControlAccount().note));
            model.setSequenceNumber(SimpleMapper.getInstance().toOptionalString(in.postToNewControlAccount().sequenceNumber));
            model.setTransactionDate(SimpleMapper.getInstance().toLocalDate(in.postToNewControlAccount().validUntil));
        }
        return model;
    }

    /**
     * CAE_CONTROLACCOUNT maps to CONTROLACCOUNT; every other value maps to DOWNPAYMENT.
     */
    public ControlAccountType toModel(ControlAccountTypeEnum in) {
        Assert.notNull(in);
        // Example: CAE_CONTROLACCOUNT gives CONTROLACCOUNT; any other value, such as a
        // down-payment value, gives DOWNPAYMENT.
        return in == ControlAccountTypeEnum.CAE_CONTROLACCOUNT ? ControlAccountType.CONTROLACCOUNT : ControlAccountType.DOWNPAYMENT;
    }

    /**
     * Unlike the other list helpers, a null list is rejected by the assertion here instead of
     * becoming an empty array.
     */
    private BankAddressStruct[] toBankAddressIdl(List<BankAddressModel> in) {
        Assert.notNull(in);
        // this::toBankAddressIDL maps each element in order; each element must be non-null because
        // that method asserts it.
        return in.stream().map(this::toBankAddressIDL).toArray(BankAddressStruct[]::new);
    }

    public BankAddressStruct toBankAddressIDL(BankAddressModel in) {
        Assert.notNull(in);
        BankAddressStruct struct = new BankAddressStruct();
        // The bank address keeps its object identifier so toBankAddressModel can rebuild it.
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The default-address flag travels as isDefault.
        struct.isDefault = in.isDefaultAddress();
        struct.accountNumber = SimpleMapper.getInstance().toIDLString(in.getAccountNumber());
        // The account holder name travels as deviatingOwner.
        struct.deviatingOwner = SimpleMapper.getInstance().toIDLString(in.getAccountHolderName());
        // Bank data goes through BankMapper.toIDL and comes back through BankMapper.toModel.
        struct.bank = BankMapper.getInstance().toIDL(in.getBankData());
        // The post cheque account number is filled from the model's zip code field, and
        // toBankAddressModel maps it back the same way, so the two directions stay symmetric.
        struct.postChequeAccountNumber = SimpleMapper.getInstance().toIDLString(in.getZipCode());
        // BIC, ESR number and member number are always sent empty; the model has no source for
        // them.
        struct.bic = "";
        struct.esrNumber = "";
        struct.memberNumber = "";
        // The currency is optional and returns through CurrencyMapper.toOptionalModel.
        struct.hasCurrency = CurrencyMapper.getInstance().toOptIDL(in.getCurrency());
        // The mandate reference and creation date travel as sepaMandate and sepaMandateDate.
        struct.sepaMandate = SimpleMapper.getInstance().toIDLString(in.getMandateReference());
        struct.sepaMandateDate = SimpleMapper.getInstance().toIDLDate(in.getMandateCreatedOn());
        // The core direct debit flag travels as basicDirectDebit; the one-off direct debit flag
        // keeps its name.
        struct.basicDirectDebit = in.isCoreDirectDebit();
        struct.oneOffDirectDebit = in.isOneOffDirectDebit();
        struct.sepaLastUsage = SimpleMapper.getInstance().toIDLDate(in.getMandateLastUse());
        struct.sepaMandateValidUntil = SimpleMapper.getInstance().toIDLDate(in.getMandateValidUntil());
        struct.creditorIdentifier = SimpleMapper.getInstance().toIDLString(in.getCreditorIdentifier());
        // All five dates go through toIDLDate here and come back through toOptionalLocalDate.
        struct.validUntil = SimpleMapper.getInstance().toIDLDate(in.getValidUntil());
        return struct;
    }

    /**
     * An empty Optional gives an unset union; a null Optional is rejected by the assertion.
     */
    public optBankAddress toOptionalBankAddressIDL(Optional<BankAddressModel> in) {
        Assert.notNull(in);
        optBankAddress opt = new optBankAddress();
        // The arm is set only for a present Optional.
        in.ifPresent(model -> opt.bankAddress(toBankAddressIDL(model)));
        return opt;
    }

    /**
     * Returns empty when the union is unset; otherwise uses the same lambda as the list mapping.
     */
    public Optional<BankAddressModel> toOptionalBankAddressModel(optBankAddress in) {
        Assert.notNull(in);
        // An unset union gives an empty Optional.
        return Optional.ofNullable(in.discriminator() ? toBankAddressModel.apply(in.bankAddress()) : null);
    }
    
    private final Function<BankAddressStruct, BankAddressModel> toBankAddressModel = (BankAddressStruct in) -> {
        Assert.notNull(in);
            BankAddressModel model = new BankAddressModel();
            // Field order here does not matter; each setter takes a separate struct field.
            model.setAccountNumber(SimpleMapper.getInstance().toOptionalString(in.accountNumber));
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            model.setDefaultAddress(in.isDefault);
            model.setAccountHolderName(SimpleMapper.getInstance().toOptionalString(in.deviatingOwner));
            model.setBankData(BankMapper.getInstance().toModel(in.bank));
            // The post cheque account number returns into the zip code field.
            model.setZipCode(SimpleMapper.getInstance().toOptionalString(in.postChequeAccountNumber));
            model.setCurrency(CurrencyMapper.getInstance().toOptionalModel(in.hasCurrency));
            model.setMandateReference(SimpleMapper.getInstance().toOptionalString(in.sepaMandate));
            model.setMandateCreatedOn(SimpleMapper.getInstance().toOptionalLocalDate(in.sepaMandateDate));
            model.setCoreDirectDebit(in.basicDirectDebit);
            model.setOneOffDirectDebit(in.oneOffDirectDebit);
            model.setMandateLastUse(SimpleMapper.getInstance().toOptionalLocalDate(in.sepaLastUsage));
            model.setMandateValidUntil(SimpleMapper.getInstance().toOptionalLocalDate(in.sepaMandateValidUntil));
            model.setCreditorIdentifier(SimpleMapper.getInstance().toOptionalString(in.creditorIdentifier));
            model.setValidUntil(SimpleMapper.getInstance().toOptionalLocalDate(in.validUntil));
            return model;
    };

    /**
     * Builds an agreement struct with id, dates, creator, contact, payment type, installments,
     * amounts, state and note.
     */
    public AgreementStruct toIDL(AgreementModel in) {
        Assert.notNull(in);
        AgreementStruct struct = new AgreementStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.date = SimpleMapper.getInstance().toIDLDate(in.getDate());
        // The creator is sent from the user, but toAgreementModel does not read creator back.
        struct.creator = SimpleMapper.getInstance().toIDLString(in.getUser());
        struct.contact = SimpleMapper.getInstance().toIDLString(in.getContact());
        // The payment type travels as AgreementPaymentTypeEnum and returns as
        // AgreementModeOfPaymentType.
        struct.paymentType = SimpleMapper.getInstance().toIDLEnum(AgreementPaymentTypeEnum.class, in.getPaymentType());
        // The installment count and rate number are narrowed to short. Values above 32767 would
        // wrap, for example 40000 becomes -25536.
        struct.noOfRates = in.getNumberOfInstallments();
        struct.rateNo = in.getRateNumber();
        struct.currency = CurrencyMapper.getInstance().toIDL(in.getCurrency());
        struct.openAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getOpenAmount());
        struct.promisedDate = SimpleMapper.getInstance().toIDLDate(in.getPromisedDate());
        struct.promisedAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getPromisedAmount());
        struct.taskReminder = in.isTaskReminder();
        // The status travels as state, as AgreementStateEnum, and returns as AgreementStateType.
        struct.state = SimpleMapper.getInstance().toIDLEnum(AgreementStateEnum.class, in.getStatus());
        struct.note = SimpleMapper.getInstance().toIDLString(in.getNotes());
        // The folder-closed flag is copied as a plain boolean both ways.
        struct.folderIsClosed = in.isFolderIsClosed();
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public AgreementStruct[] toAgreementsIDL(List<AgreementModel> in) {
        if (in == null) {
            return new AgreementStruct[]{};
        }
        // this::toIDL resolves to the AgreementModel overload by the element type.
        return in.stream().map(this::toIDL).toArray(AgreementStruct[]::new);
    }
    
    /**
     * Rebuilds an agreement; the date, promised date and amounts become Optionals, while the
     * counts are copied directly.
     */
    private final Function<AgreementStruct, AgreementModel> toAgreementModel = (AgreementStruct in) -> {
            Assert.notNull(in);
            AgreementModel model = new AgreementModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            model.setDate(SimpleMapper.getInstance().toOptionalLocalDate(in.date));
            model.setContact(SimpleMapper.getInstance().toOptionalString(in.contact));
            model.setPaymentType(SimpleMapper.getInstance().toJavaEnum(AgreementModeOfPaymentType.class, in.paymentType));
            // The rate number and installment count are copied as received into the model.
            model.setRateNumber(in.rateNo);
            model.setNumberOfInstallments(in.noOfRates);
            model.setCurrency(CurrencyMapper.getInstance().toModel(in.currency));
            model.setOpenAmount(SimpleMapper.getInstance().toOptionalBigDecimal(in.openAmount));
            model.setPromisedDate(SimpleMapper.getInstance().toOptionalLocalDate(in.promisedDate));
            model.setPromisedAmount(SimpleMapper.getInstance().toOptionalBigDecimal(in.promisedAmount));
            model.setTaskReminder(in.taskReminder);
            // The state returns as AgreementStateType.
            model.setStatus(SimpleMapper.getInstance().toJavaEnum(AgreementStateType.class, in.state));
            model.setNotes(SimpleMapper.getInstance().toOptionalString(in.note));
            model.setFolderIsClosed(in.folderIsClosed);
            return model;
    };

    /**
     * Builds a business reference with id, date, informant, short address, phone, creator, type
     * and details.
     */
    public ReferenceStruct toIDL(BusinessReferenceModel in) {
        Assert.notNull(in);
        ReferenceStruct struct = new ReferenceStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        struct.date = SimpleMapper.getInstance().toIDLDate(in.getDate());
        // The person travels as informant.
        struct.informant = SimpleMapper.getInstance().toIDLString(in.getPerson());
        struct.shortaddress = SimpleMapper.getInstance().toIDLString(in.getShortAddress());
        struct.phone = SimpleMapper.getInstance().toIDLString(in.getPhone());
        // The creator is sent from the user, but toBusinessReferenceModel does not read creator
        // back.
        struct.creator = SimpleMapper.getInstance().toIDLString(in.getUser());
        // The source travels as referenceType and returns as SourceType through toJavaEnum.
        struct.referenceType = SimpleMapper.getInstance().toIDLEnum(ReferenceTypeEnum.class, in.getSource());
        struct.details = SimpleMapper.getInstance().toIDLString(in.getDetails());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public ReferenceStruct[] toReferencesIDL(List<BusinessReferenceModel> in) {
        if (in == null) {
            return new ReferenceStruct[]{};
        }
        return in.stream().map(this::toIDL).toArray(ReferenceStruct[]::new);
    }
    
    /**
     * Rebuilds a business reference; texts and the date become Optionals.
     */
    private final Function<ReferenceStruct, BusinessReferenceModel> toBusinessReferenceModel = (ReferenceStruct in) -> {
            Assert.notNull(in);
            BusinessReferenceModel model = new BusinessReferenceModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            model.setDate(SimpleMapper.getInstance().toOptionalLocalDate(in.date));
            model.setPerson(SimpleMapper.getInstance().toOptionalString(in.informant));
            model.setShortAddress(SimpleMapper.getInstance().toOptionalString(in.shortaddress));
            model.setPhone(SimpleMapper.getInstance().toOptionalString(in.phone));
            model.setDetails(SimpleMapper.getInstance().toOptionalString(in.details));
            // The reference type returns as SourceType.
            model.setSource(SimpleMapper.getInstance().toJavaEnum(SourceType.class, in.referenceType));
            return model;
    };

    /**
     * Builds credit control information with amounts, overdue days, blocks, critical flag, subject
     * and dunning session data.
     */
    public CreditControlInformationStruct toIDL(CreditControlInformationModel in) {
        Assert.notNull(in);
        CreditControlInformationStruct struct = new CreditControlInformationStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The reminder date travels as dateOfCreditControl; the inbound lambda reads it with the
        // non-optional toLocalDate.
        struct.dateOfCreditControl = SimpleMapper.getInstance().toIDLDate(in.getDateOfReminder());
        struct.currency = CurrencyMapper.getInstance().toIDL(in.getCurrency());
        struct.openAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getOpenAmount());
        // The credit limit goes out through AmountMapper.toOptionalIDL and returns through
        // AmountMapper.toOptionalBigDecimal.
        struct.limitAmount = AmountMapper.getInstance().toOptionalIDL(in.getCreditLimit());
        struct.balanceAmount = SimpleMapper.getInstance().toIDLBigDecimal(in.getBalance());
        // Days overdue and the process number are narrowed to short. Values above 32767 wrap to
        // negative numbers.
        struct.daysOverdue = in.getDaysOverdue();
        struct.maximumDaysOverdue = DaysMapper.getInstance().toOptionalIDL(in.getMaximumDaysOverdue());
        struct.deliveryStop = in.isShipmentBlock();
        struct.postingStop = in.isPostingBlock();
        // Blocks and the critical flag are copied as plain booleans both ways.
        struct.isCritical = in.isCritical();
        struct.subject = SimpleMapper.getInstance().toIDLString(in.getSubject());
        struct.fromDunningLetter = in.isFromDunningSession();
        struct.processNumber = in.getProcessNumber();
        // The dunning letter session id returns through toOptionalString.
        struct.oidDunningLetterSession = SimpleMapper.getInstance().toIDLString(in.getOidDunningLetterSession());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public CreditControlInformationStruct[] toCreditControlInformationIDL(List<CreditControlInformationModel> in) {
        if (in == null) {
            return new CreditControlInformationStruct[]{};
        }
        return in.stream().map(this::toIDL).toArray(CreditControlInformationStruct[]::new);
    }
    
    /**
     * Rebuilds credit control information; every struct field written by the outbound toIDL is
     * read back here.
     */
    private final Function<CreditControlInformationStruct, CreditControlInformationModel> toCreditControlInformationModel = (CreditControlInformationStruct in) -> {
            Assert.notNull(in);
            CreditControlInformationModel model = new CreditControlInformationModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            // The reminder date uses the non-optional toLocalDate.
            model.setDateOfReminder(SimpleMapper.getInstance().toLocalDate(in.dateOfCreditControl));
            model.setCurrency(CurrencyMapper.getInstance().toModel(in.currency));
            model.setOpenAmount(SimpleMapper.getInstance().toOptionalBigDecimal(in.openAmount));
            // The limit amount is rebuilt through AmountMapper.toOptionalBigDecimal.
            model.setCreditLimit(AmountMapper.getInstance().toOptionalBigDecimal(in.limitAmount));
            model.setBalance(SimpleMapper.getInstance().toOptionalBigDecimal(in.balanceAmount));
            model.setDaysOverdue(in.daysOverdue);
            model.setMaximumDaysOverdue(DaysMapper.getInstance().toOptionalModel(in.maximumDaysOverdue));
            model.setShipmentBlock(in.deliveryStop);
            model.setPostingBlock(in.postingStop);
// The critical flag is copied as received.
model.setCritical(in.isCritical);
            model.setSubject(SimpleMapper.getInstance().toOptionalString(in.subject));
            model.setFromDunningSession(in.fromDunningLetter);
            model.setProcessNumber(in.processNumber);
            model.setOidDunningLetterSession(SimpleMapper.getInstance().toOptionalString(in.oidDunningLetterSession));
            return model;
    };

    /**
     * Builds a recipient with id, validity, event, dispatch type, letter text id, name, note and
     * dispatch address.
     */
    public RecipientStruct toIDL(RecipientModel in) {
        Assert.notNull(in);
        RecipientStruct struct = new RecipientStruct();
        struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
        // The validity period is optional and returns through TimePeriodMapper.toOptionalModel.
        struct.valid = TimePeriodMapper.getInstance().toOptionalIDL(in.getValidPeriod());
        // The reason type travels as recipientEvent; it returns as RecipientReasonType, and the
        // dispatch type as DispatchType.
        struct.recipientEvent = SimpleMapper.getInstance().toIDLEnum(RecipientEventEnum.class, in.getReasonType());
        struct.typeOfDispatch = SimpleMapper.getInstance().toIDLEnum(DispatchTypeEnum.class, in.getDispatchType());
        // The text id goes through toIdl, a different method from the toIDL used for oidTs, and
        // comes back through toModel.
        struct.oidLetterText = ObjectIdentifierMapper.getInstance().toIdl(in.getTextOid());
        struct.name = SimpleMapper.getInstance().toIDLString(in.getName());
        struct.note = SimpleMapper.getInstance().toIDLString(in.getNotes());
        // The dispatch address is mapped from and to the user e-mail field.
        struct.dispatchAddress = SimpleMapper.getInstance().toIDLString(in.getUserEmail());
        return struct;
    }

    /**
     * A null list gives an empty array.
     */
    public RecipientStruct[] toReceipientsIDL(List<RecipientModel> in) {
        if (in == null) {
            return new RecipientStruct[]{};
        }
        // this::toIDL resolves to the RecipientModel overload by the element type.
        return in.stream().map(this::toIDL).toArray(RecipientStruct[]::new);
    }
    
    /**
     * Rebuilds a recipient; every struct field written by the outbound toIDL is read back here.
     */
    private final Function<RecipientStruct, RecipientModel> toRecipientModel = (RecipientStruct in) -> {
            Assert.notNull(in);
            RecipientModel model = new RecipientModel();
            model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
            model.setValidPeriod(TimePeriodMapper.getInstance().toOptionalModel(in.valid));
            model.setReasonType(SimpleMapper.getInstance().toJavaEnum(RecipientReasonType.class, in.recipientEvent));
            model.setDispatchType(SimpleMapper.getInstance().toJavaEnum(DispatchType.class, in.typeOfDispatch));
            model.setName(SimpleMapper.getInstance().toOptionalString(in.name));
            model.setNotes(SimpleMapper.getInstance().toOptionalString(in.note));
            model.setUserEmail(SimpleMapper.getInstance().toOptionalString(in.dispatchAddress));
            // The letter text id returns through ObjectIdentifierMapper.toModel.
            model.setTextOid(ObjectIdentifierMapper.getInstance().toModel(in.oidLetterText));
            return model;
    };

}
