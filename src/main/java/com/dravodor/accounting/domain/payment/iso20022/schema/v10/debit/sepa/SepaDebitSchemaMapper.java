package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory.IsoCreDtTmStrategyFactory;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory.IsoPostalAddressPresenceFactory;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa.postaladdress.DebitPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.LocalInstrument;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version10.debit.AccountIdentification4Choice;
import iso.sepa.version10.debit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version10.debit.BranchAndFinancialInstitutionIdentification6;
import iso.sepa.version10.debit.CashAccount38;
import iso.sepa.version10.debit.CustomerDirectDebitInitiationV08;
import iso.sepa.version10.debit.DirectDebitTransaction10;
import iso.sepa.version10.debit.DirectDebitTransactionInformation23;
import iso.sepa.version10.debit.FinancialInstitutionIdentification18;
import iso.sepa.version10.debit.GenericPersonIdentification1;
import iso.sepa.version10.debit.GroupHeader83;
import iso.sepa.version10.debit.LocalInstrument2Choice;
import iso.sepa.version10.debit.MandateRelatedInformation14;
import iso.sepa.version10.debit.Party38Choice;
import iso.sepa.version10.debit.PartyIdentification135;
import iso.sepa.version10.debit.PaymentIdentification6;
import iso.sepa.version10.debit.PaymentInstruction29;
import iso.sepa.version10.debit.PaymentMethod2Code;
import iso.sepa.version10.debit.PaymentTypeInformation29;
import iso.sepa.version10.debit.PersonIdentification13;
import iso.sepa.version10.debit.PersonIdentificationSchemeName1Choice;
import iso.sepa.version10.debit.PostalAddress24;
import iso.sepa.version10.debit.RemittanceInformation16;
import iso.sepa.version10.debit.SequenceType3Code;
import iso.sepa.version10.debit.ServiceLevel8Choice;

import java.math.BigDecimal;

/**
 * Maps SEPA debit data structures to the ISO 20022 SDD XML schema format.
 * This mapper is responsible for converting internal payment data represented by {@link SepaData}
 * to the XML structure required by the SEPA SDD standard.
 * <p>
 * The mapper handles various aspects of SEPA SDD processing, including:
 * - Header information (initiating party, creation date, control sums)
 * - Payment information (creditor details, account information)
 * - Transaction details (amounts, mandate information, currencies)
 * - Remittance information
 * <p>
 * Country-specific adaptations are supported through strategy implementations
 * injected based on the applicable {@link CountryPaymentProfile}.
 *
 * @see PaymentSchemaMapper
 * @see CustomerDirectDebitInitiationV08
 * @see SepaData
 */
public class SepaDebitSchemaMapper implements PaymentSchemaMapper<CustomerDirectDebitInitiationV08> {

    private final PostalAddressStrategy<PostalAddress24> postalAddressStrategy;
    private final PostalAddressPresenceStrategy initiatingPartyAddressPresenceStrategy;
    private final PostalAddressPresenceStrategy creditorAddressPresenceStrategy;
    private final DebitPaymentTypeInformationStrategy paymentTypeInformationStrategy;
    private final DebitChargeBearerStrategy chargeBearerStrategy;
    private final CreDtTmStrategy creDtTmStrategy;

    /**
     * Creates a new SEPA debit schema mapper configured for the specified country payment profile.
     * The appropriate strategies for address handling, payment type information, and charge bearer
     * are selected based on the country-specific requirements.
     *
     * @param paymentProfile the country-specific payment profile that determines mapping rules
     */
    public SepaDebitSchemaMapper(CountryPaymentProfile paymentProfile) {
        // All strategies are fixed per profile at construction time, so one mapper instance always
        // produces output for a single country profile.
        this.postalAddressStrategy = DebitPostalAddressStrategyFactory.getStrategy(paymentProfile);
        this.paymentTypeInformationStrategy = DebitPaymentTypeInformationStrategyFactory.getStrategy(paymentProfile);
        this.chargeBearerStrategy = DebitChargeBearerStrategyFactory.getStrategy(paymentProfile);
        // The initiating party and the creditor get separate presence rules, so the same profile
        // can include one address and omit the other.
        this.initiatingPartyAddressPresenceStrategy = IsoPostalAddressPresenceFactory.createForSepaDebitInitiatingParty(paymentProfile);
        this.creditorAddressPresenceStrategy = IsoPostalAddressPresenceFactory.createForSepaDebitCreditor(paymentProfile);
        this.creDtTmStrategy = IsoCreDtTmStrategyFactory.createForSepa(paymentProfile);
    }

    /**
     * Converts a SEPA data structure to an XML schema object for direct debit processing.
     * This is the main entry point for the mapping process.
     *
     * @param sepaData the internal SEPA data structure
     * @return the XML representation of the SEPA data as a customer direct debit initiation message
     */
    @Override
    public CustomerDirectDebitInitiationV08 toSchema(SepaData sepaData) {
        CustomerDirectDebitInitiationV08 directDebit = new CustomerDirectDebitInitiationV08();
        directDebit.setGrpHdr(mapHeader(sepaData.getHeader()));
        // Payment instructions are appended in the same order as the input list. An empty list
        // yields a message with a header and no PmtInf.
        sepaData.getPaymentInfos().stream().map(this::mapPaymentInformation).forEach(directDebit.getPmtInf()::add);

        return directDebit;
    }

    /**
     * Maps payment information from internal data structure to XML schema.
     * This sets up the payment batch level information including creditor details,
     * payment method, and control information.
     *
     * @param paymentInfoData the internal payment information data
     * @return the mapped payment instruction object
     */
    private PaymentInstruction29 mapPaymentInformation(PaymentInfoData paymentInfoData) {
        PaymentInstruction29 result = new PaymentInstruction29();
        result.setPmtInfId(paymentInfoData.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod2Code.DD);
        // The requested collection date is reduced to a calendar date by the shared date adapter.
        result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
        // Control sum and transaction count are copied from the input, not recomputed from the
        // transactions, so they must already match them.
        result.setCtrlSum(paymentInfoData.getControlSum());
        // NbOfTxs is a text field in the schema, so the count is written as its decimal string,
        // for example 3 becomes "3".
        result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));
        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));
        result.setCdtr(mapPartyIdentification(paymentInfoData.getPartyData(), creditorAddressPresenceStrategy));
        result.setCdtrAcct(mapAccount(paymentInfoData.getCompanyIban()));
        // The creditor agent is emitted only when a BIC is present. Otherwise the element is left
        // out.
        if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
            result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
        }
        // A null party yields no creditor scheme ID, because mapCreditorSchemeId returns null.
        result.setCdtrSchmeId(mapCreditorSchemeId(paymentInfoData.getPartyData()));
        // Transactions are mapped in input order.
        paymentInfoData.getTransactions().stream().map(this::mapTxInfo).forEach(result.getDrctDbtTxInf()::add);

        return result;
    }

    /**
     * Maps payment type information to the XML schema format.
     * This includes service level, local instrument code, and sequence type.
     *
     * @param paymentInfoData the payment information data
     * @return the mapped payment type information
     */
    private PaymentTypeInformation29 mapPaymentTypeInformation(PaymentInfoData paymentInfoData) {
        PaymentTypeInformation29 result = new PaymentTypeInformation29();
        // SvcLvl is a list. Exactly one SEPA entry is added per instruction.
        result.getSvcLvl().add(mapServiceLevel());
        result.setLclInstrm(mapLocalInstrument(paymentInfoData.getLocalInstrument()));
        result.setSeqTp(mapSequenceType(paymentInfoData.getSequenceType()));
        return result;
    }

    /**
     * Maps service level information for SEPA payments.
     * Sets the standard SEPA service level code.
     *
     * @return the service level information
     */
    private ServiceLevel8Choice mapServiceLevel() {
        ServiceLevel8Choice result = new ServiceLevel8Choice();
        result.setCd("SEPA");
        return result;
    }

    /**
     * Maps sequence type from internal representation to XML schema format.
     * Determines whether this is a first, recurring, one-off, or final transaction.
     *
     * @param seqType the sequence type from internal data
     * @return the corresponding sequence type code for XML
     */
    private SequenceType3Code mapSequenceType(SequenceType seqType) {
        // A null sequence type throws NullPointerException in the switch. Any value outside the
        // four listed cases is written as FRST.
        return switch (seqType) {
            case FRST -> SequenceType3Code.FRST;
            case RCUR -> SequenceType3Code.RCUR;
            case OOFF -> SequenceType3Code.OOFF;
            case FNAL -> SequenceType3Code.FNAL;
            default -> SequenceType3Code.FRST;
        };
    }

    /**
     * Maps local instrument code from internal representation to XML schema format.
     * Handles the mapping of SEPA Direct Debit local instrument types.
     *
     * @param localInstrumentType the local instrument type from internal data
     * @return the corresponding local instrument choice for XML
     */
    private LocalInstrument2Choice mapLocalInstrument(LocalInstrument localInstrumentType) {
        LocalInstrument2Choice result = new LocalInstrument2Choice();
        result.setCd(mapLocalInstrumentCode(localInstrumentType));
        return result;
    }

    /**
     * A null instrument throws NullPointerException in the switch. Unlisted values are written as
     * CORE.
     */
    private String mapLocalInstrumentCode(LocalInstrument localInstrument) {
        return switch (localInstrument) {
            case B2B -> "B2B";
            case CORE -> "CORE";
            case COR1 -> "COR1";
            default -> "CORE";
        };
    }

    /**
     * Maps transaction information from internal data structure to XML schema.
     * This includes payment identification, amount, debtor details, and remittance information.
     *
     * @param paymentData the transaction information data
     * @return the mapped direct debit transaction information
     */
    private DirectDebitTransactionInformation23 mapTxInfo(TransactionInfoData paymentData) {
        DirectDebitTransactionInformation23 result = new DirectDebitTransactionInformation23();
        result.setPmtId(mapPaymentIdentification(paymentData));
        // The strategies run against the element in place. For SEPA_AT they leave PmtTpInf and
        // ChrgBr unset on each transaction.
        paymentTypeInformationStrategy.applyPaymentTypeInformation(result);
        result.setInstdAmt(toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));
        chargeBearerStrategy.applyChargeBearer(result);
        result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));
        // Debtor agent, ultimate debtor and remittance information are each emitted only when
        // their source string is not a null string as judged by StringMapper.
        if (!StringMapper.isNullString(paymentData.getBic())) {
            result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
        }
        result.setDbtr(mapDebtor(paymentData.getPartyData()));
        result.setDbtrAcct(mapAccount(paymentData.getIban()));
        if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
            result.setUltmtDbtr(mapUltimateDebtor(paymentData.getDeviatingOwner()));
        }
        if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {
            result.setRmtInf(mapRemittanceInformation(paymentData.getUnstructuredRemittanceInfoID()));
        }
        return result;
    }

    /**
     * Maps payment identification information.
     * Sets the end-to-end identification for tracking the transaction.
     *
     * @param paymentData the transaction information data
     * @return the mapped payment identification
     */
    private PaymentIdentification6 mapPaymentIdentification(TransactionInfoData paymentData) {
        PaymentIdentification6 pi = new PaymentIdentification6();
        pi.setEndToEndId(paymentData.getPaymentEndToEndID());
        return pi;
    }

    /**
     * Maps debtor party information to XML schema format.
     * Creates the debtor information including name and postal address.
     *
     * @param debtor the debtor party data
     * @return the mapped party identification for the debtor
     */
    private PartyIdentification135 mapDebtor(PartyData debtor) {
        // Debtor addresses always go through the profile's format strategy, with no presence
        // check, unlike the initiating party and the creditor.
        return new DebitPartyIdentificationBuilder10()
                .setName(debtor.getName())
                .setPostalAddressBuilder(postalAddressStrategy.getAddress(PaymentDataUtils.getAddress(debtor)))
                .build();
    }

    /**
     * Maps ultimate debtor information to XML schema format.
     * Creates the ultimate debtor information when it differs from the direct debtor.
     *
     * @param name the name of the ultimate debtor
     * @return the mapped party identification for the ultimate debtor
     */
    private PartyIdentification135 mapUltimateDebtor(String name) {
        // Only the name is set. The ultimate debtor never carries an address.
        return new DebitPartyIdentificationBuilder10()
                .setName(name)
                .build();
    }

    /**
     * Maps remittance information to XML schema format.
     * Sets the unstructured remittance information text.
     *
     * @param remittanceInfo the remittance information text
     * @return the mapped remittance information
     */
    private RemittanceInformation16 mapRemittanceInformation(String remittanceInfo) {
        RemittanceInformation16 result = new RemittanceInformation16();
        // Exactly one unstructured remittance line is added, holding the full text as given.
        result.getUstrd().add(remittanceInfo);
        return result;
    }

    /**
     * Maps direct debit transaction information to XML schema format.
     * Sets the mandate related information including mandate ID and signature date.
     *
     * @param paymentData the transaction information data
     * @return the mapped direct debit transaction
     */
    private DirectDebitTransaction10 mapDirectDebitTransaction(TransactionInfoData paymentData) {
        DirectDebitTransaction10 result = new DirectDebitTransaction10();
        MandateRelatedInformation14 mri = new MandateRelatedInformation14();
        // Mandate data must be non-null, otherwise mapping the transaction fails.
        mri.setMndtId(paymentData.getMandateData().getMandateID());
        mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
        // The mandate is always reported as not amended, so no amendment details are ever written.
        mri.setAmdmntInd(false);
        result.setMndtRltdInf(mri);
        return result;
    }

    /**
     * Maps financial institution information to XML schema format.
     * Sets the BIC of the financial institution.
     *
     * @param bic the BIC of the financial institution
     * @return the mapped branch and financial institution identification
     */
    private BranchAndFinancialInstitutionIdentification6 mapFinancialInstitution(String bic) {
        BranchAndFinancialInstitutionIdentification6 result = new BranchAndFinancialInstitutionIdentification6();
        FinancialInstitutionIdentification18 instID = new FinancialInstitutionIdentification18();
        instID.setBICFI(bic);
        result.setFinInstnId(instID);
        return result;
    }

    /**
     * Maps account information to XML schema format.
     * Sets the IBAN of the account.
     *
     * @param iban the IBAN of the account
     * @return the mapped cash account
     */
    private CashAccount38 mapAccount(String iban) {
        CashAccount38 account = new CashAccount38();
        AccountIdentification4Choice id = new AccountIdentification4Choice();
        id.setIBAN(iban);
        account.setId(id);
        return account;
    }

    /**
     * Maps header information to XML schema format.
     * Includes creation date/time, message ID, initiating party, and control information.
     *
     * @param header the SEPA header data
     * @return the mapped group header
     */
    private GroupHeader83 mapHeader(SepaHeaderData header) {
        GroupHeader83 result = new GroupHeader83();
        // How the creation timestamp is formatted depends on the profile's CreDtTm strategy.
        result.setCreDtTm(creDtTmStrategy.format(header.getCreationDateTime()));
        result.setInitgPty(mapPartyIdentification(header.getInitiatingParty(), initiatingPartyAddressPresenceStrategy));
        result.setMsgId(header.getMessageID());
        // The header count and control sum come from the header data as is, so they must agree
        // with the totals of all payment instructions.
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());
        return result;
    }

    /**
     * Converts a BigDecimal amount and currency code to an ActiveOrHistoricCurrencyAndAmount type.
     * This is used for mapping payment amounts to the XML schema format.
     *
     * @param amount       the amount value
     * @param currencyCode the ISO currency code
     * @return the mapped currency and amount
     */
    private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        result.setCcy(currencyCode);
        // The amount is written unchanged, with no rounding or scale adjustment here, so the
        // caller must supply the currency's precision.
        result.setValue(amount);
        return result;
    }

    /**
     * Maps creditor scheme ID information to XML schema format.
     * Creates the SEPA creditor identifier structure.
     *
     * @param creditor the creditor party data containing the creditor ID
     * @return the mapped party identification for the creditor scheme ID
     */
    private PartyIdentification135 mapCreditorSchemeId(PartyData creditor) {
        // A null creditor omits CdtrSchmeId entirely instead of writing an empty identification.
        if (creditor == null) {
            return null;
        }

        PartyIdentification135 result = new PartyIdentification135();
        Party38Choice id = new Party38Choice();
        id.setPrvtId(mapPersonIdentification(creditor));
        result.setId(id);
        return result;
    }

    /**
     * Maps person identification information to XML schema format.
     * Sets the generic person identification with the creditor ID and SEPA scheme name.
     *
     * @param creditor the creditor party data containing the creditor ID
     * @return the mapped person identification
     */
    private PersonIdentification13 mapPersonIdentification(PartyData creditor) {
        PersonIdentification13 result = new PersonIdentification13();
        GenericPersonIdentification1 gpi = new GenericPersonIdentification1();
        // The creditor identifier is placed under private identification with the proprietary
        // scheme name "SEPA".
        gpi.setId(creditor.getCreditorID());
        PersonIdentificationSchemeName1Choice piSchme = new PersonIdentificationSchemeName1Choice();
        piSchme.setPrtry("SEPA");
        gpi.setSchmeNm(piSchme);
        result.getOthr().add(gpi);
        return result;
    }

    /**
     * Maps party identification information to XML schema format.
     * This method is used for both initiating party and creditor information.
     * The address is only included if the provided strategy determines it is required.
     *
     * @param partyData                the party data
     * @param addressPresenceStrategy  the strategy determining if address is required
     * @return the mapped party identification
     */
    private PartyIdentification135 mapPartyIdentification(PartyData partyData, PostalAddressPresenceStrategy addressPresenceStrategy) {
        DebitPartyIdentificationBuilder10 builder = new DebitPartyIdentificationBuilder10();
        builder.setName(partyData.getName());

        // The address is added only when the given presence strategy requires it. Otherwise the
        // party carries just its name.
        if (addressPresenceStrategy.isPostalAddressRequired()) {
            builder.setPostalAddressBuilder(postalAddressStrategy.getAddress(PaymentDataUtils.getAddress(partyData)));
        }

        return builder.build();
    }
}
