/*
 * Converts SepaData into an ISO 20022 CustomerDirectDebitInitiationV08 document. The constructor
 * resolves every profile-dependent strategy once. toSchema then builds the group header, adds one
 * PaymentInstruction29 per payment info, and adds one DirectDebitTransactionInformation23 per
 * payment inside it. The strategies decide the debtor address layout, whether the initiating party
 * and creditor carry an address, how the creation timestamp is formatted, and the
 * transaction-level payment type and charge bearer. All other values are copied from the data
 * objects or fixed in code.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.XmlPaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;
import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.common.IsoCreDtTmStrategyFactory;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.common.IsoPostalAddressPresenceFactory;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;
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

public class SepaDebitSchemaMapper implements PaymentSchemaMapper<CustomerDirectDebitInitiationV08> {

    /**
     * Used only in mapDebtor, to choose a structured or unstructured PostalAddress24 for each
     * debtor.
     */
    private final PostalAddressStrategy<PostalAddress24> debtorAddressStrategy;
    /**
     * Decides only whether the header's initiating party gets a postal address element at all, not
     * how that address is laid out.
     */
    private final PostalAddressPresenceStrategy initiatingPartyAddressPresenceStrategy;
    /**
     * Decides only whether the creditor in each payment instruction gets a postal address element;
     * the layout always comes from DebitPostalAddressBuilder10 directly.
     */
    private final PostalAddressPresenceStrategy creditorAddressPresenceStrategy;
    private final DebitPaymentTypeInformationStrategy paymentTypeInformationStrategy;
    private final DebitChargeBearerStrategy chargeBearerStrategy;
    private final CreDtTmStrategy creDtTmStrategy;

    /**
     * Every strategy is derived from the same profile, so one mapper instance produces documents
     * for exactly that profile; another profile needs another mapper.
     */
    public SepaDebitSchemaMapper(IsoPaymentProfile paymentProfile) {
        // schema specific strategies
        debtorAddressStrategy = DebitPostalAddressStrategyFactory10.getDebtorAddressStrategy(paymentProfile);
        initiatingPartyAddressPresenceStrategy = IsoPostalAddressPresenceFactory.createForSepaDebitInitiatingParty(paymentProfile);
        creditorAddressPresenceStrategy = IsoPostalAddressPresenceFactory.createForSepaDebitCreditor(paymentProfile);
        // payment strategies to match IsoPaymentProfile
        paymentTypeInformationStrategy = DebitPaymentTypeInformationStrategyFactory.getStrategy(paymentProfile);
        chargeBearerStrategy = DebitChargeBearerStrategyFactory.getStrategy(paymentProfile);
        // DateTime format strategy to match IsoPaymentProfile
        creDtTmStrategy = IsoCreDtTmStrategyFactory.createForSepa(paymentProfile);
    }

    @Override
    public CustomerDirectDebitInitiationV08 toSchema(SepaData sepaData) {
        CustomerDirectDebitInitiationV08 directDebit = new CustomerDirectDebitInitiationV08();
        // The header's transaction count and control sum come from SepaHeaderData as given and are
        // not recomputed from the payment infos added below.
        directDebit.setGrpHdr(mapHeader(sepaData.getHeader()));
        sepaData.getPaymentInfos().stream()
                .map(this::mapPaymentInformation)
                .forEach(directDebit.getPmtInf()::add);
        return directDebit;
    }

    private PaymentInstruction29 mapPaymentInformation(PaymentInfoData paymentInfoData) {
        PaymentInstruction29 result = new PaymentInstruction29();
        result.setPmtInfId(paymentInfoData.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod2Code.DD);
        // The requested collection date is reduced to a date-only calendar through a fresh
        // DateAdapter.
        result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
        // The control sum and transaction count are copied from PaymentInfoData rather than
        // derived from getPayments(), so the caller must keep them consistent with the payments
        // list.
        result.setCtrlSum(paymentInfoData.getControlSum());
        result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));
        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));
        result.setCdtr(mapPartyIdentification(paymentInfoData.getPartyData(), creditorAddressPresenceStrategy));
        result.setCdtrAcct(mapAccount(paymentInfoData.getCompanyIban()));
        // The creditor agent is optional: when StringMapper treats the company BIC as a null
        // string, CdtrAgt is left unset.
        if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
            result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
        }
        // The creditor scheme identification reuses the same party data as the creditor and
        // carries its creditor ID.
        result.setCdtrSchmeId(mapCreditorSchemeId(paymentInfoData.getPartyData()));
        paymentInfoData.getPayments().stream()
                .map(this::mapTxInfo)
                .forEach(result.getDrctDbtTxInf()::add);
        return result;
    }

    private PaymentTypeInformation29 mapPaymentTypeInformation(PaymentInfoData paymentInfoData) {
        PaymentTypeInformation29 result = new PaymentTypeInformation29();
        // The service level is always the code SEPA, independent of the profile.
        result.getSvcLvl().add(mapServiceLevel());
        result.setLclInstrm(mapLocalInstrument(paymentInfoData.getSepaLocalInstrumentType()));
        result.setSeqTp(mapSequenceType(paymentInfoData.getSequenceType()));
        return result;
    }

    private ServiceLevel8Choice mapServiceLevel() {
        ServiceLevel8Choice result = new ServiceLevel8Choice();
        result.setCd("SEPA");
        return result;
    }

    /**
     * This maps each known sequence type to the same-named code, so FNAL becomes FNAL. Any other
     * constant falls back to FRST, and a null argument makes the switch throw
     * NullPointerException.
     */
    private SequenceType3Code mapSequenceType(SepaSequenceTypeEnum seqType) {
        switch (seqType) {
            case FRST:
                return SequenceType3Code.FRST;
            case RCUR:
                return SequenceType3Code.RCUR;
            case OOFF:
                return SequenceType3Code.OOFF;
            case FNAL:
                return SequenceType3Code.FNAL;
            default:
                return SequenceType3Code.FRST;
        }
    }

    private LocalInstrument2Choice mapLocalInstrument(SepaLocalInstrumentTypeEnum localInstrumentType) {
        LocalInstrument2Choice result = new LocalInstrument2Choice();
        result.setCd(mapLocalInstrumentCode(localInstrumentType));
        return result;
    }

    /**
     * B2B, CORE and COR1 map to the same text; any other constant falls back to CORE, and null
     * throws NullPointerException in the switch.
     */
    private String mapLocalInstrumentCode(SepaLocalInstrumentTypeEnum localInstrumentType) {
        switch (localInstrumentType) {
            case B2B:
                return "B2B";
            case CORE:
                return "CORE";
            case COR1:
                return "COR1";
            default:
                return "CORE";
        }
    }

    private DirectDebitTransactionInformation23 mapTxInfo(PaymentData paymentData) {
        DirectDebitTransactionInformation23 result = new DirectDebitTransactionInformation23();
        result.setPmtId(mapPaymentIdentification(paymentData));
        // The profile's strategy fills the payment type information on each transaction. What it
        // sets is decided by DebitPaymentTypeInformationStrategyFactory for the profile passed to
        // the constructor.
        paymentTypeInformationStrategy.applyPaymentTypeInformation(result);
        result.setInstdAmt(toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));
        // The charge bearer is likewise delegated to the profile's strategy rather than fixed
        // here.
        chargeBearerStrategy.applyChargeBearer(result);
        result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));
        // The debtor agent is set only when the payment has a non-null BIC, mirroring how the
        // creditor agent is handled.
        if (!StringMapper.isNullString(paymentData.getBic())) {
            result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
        }
        result.setDbtr(mapDebtor(paymentData.getPartyData()));
        result.setDbtrAcct(mapAccount(paymentData.getIban()));
        // A deviating owner becomes the ultimate debtor with just a name and no postal address.
        if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
            result.setUltmtDbtr(mapUltimateDebtor(paymentData.getDeviatingOwner()));
        }
        // When present, remittance text is emitted as a single unstructured line.
        if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {
            result.setRmtInf(mapRemittanceInformation(paymentData.getUnstructuredRemittanceInfoID()));
        }
        return result;
    }

    private PaymentIdentification6 mapPaymentIdentification(PaymentData paymentData) {
        PaymentIdentification6 pi = new PaymentIdentification6();
        pi.setEndToEndId(paymentData.getPaymentEndToEndID());
        return pi;
    }

    /**
     * The debtor is the only party whose address goes through debtorAddressStrategy, so only
     * debtor addresses switch between structured and unstructured by profile.
     */
    private PartyIdentification135 mapDebtor(PartyData debtor) {
        return new DebitPartyIdentificationBuilder10()
                .setName(debtor.getName())
                .setPostalAddressBuilder(debtorAddressStrategy.getAddress(XmlPaymentDataUtils.getAddress(debtor))) 
                .build();
    }

    private PartyIdentification135 mapUltimateDebtor(String name) {
        return new DebitPartyIdentificationBuilder10()
                .setName(name)
                .build();
    }

    private RemittanceInformation16 mapRemittanceInformation(String remittanceInfo) {
        RemittanceInformation16 result = new RemittanceInformation16();
        result.getUstrd().add(remittanceInfo);
        return result;
    }

    /**
     * Only mandate data is filled in, so getMandateData() must not be null.
     */
    private DirectDebitTransaction10 mapDirectDebitTransaction(PaymentData paymentData) {
        DirectDebitTransaction10 result = new DirectDebitTransaction10();
        MandateRelatedInformation14 mri = new MandateRelatedInformation14();
        mri.setMndtId(paymentData.getMandateData().getMandateID());
        // The signature date is reduced to a date-only calendar, the same way as the requested
        // collection date.
        mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
        // The amendment indicator is always false, so no mandate amendment details are ever
        // produced.
        mri.setAmdmntInd(false);
        result.setMndtRltdInf(mri);
        return result;
    }

    private BranchAndFinancialInstitutionIdentification6 mapFinancialInstitution(String bic) {
        BranchAndFinancialInstitutionIdentification6 result = new BranchAndFinancialInstitutionIdentification6();
        FinancialInstitutionIdentification18 instID = new FinancialInstitutionIdentification18();
        instID.setBICFI(bic);
        result.setFinInstnId(instID);
        return result;
    }

    private CashAccount38 mapAccount(String iban) {
        CashAccount38 account = new CashAccount38();
        AccountIdentification4Choice id = new AccountIdentification4Choice();
        id.setIBAN(iban);
        account.setId(id);
        return account;
    }

    private GroupHeader83 mapHeader(SepaHeaderData header) {
        GroupHeader83 result = new GroupHeader83();
        // The creation timestamp's format comes from the profile's CreDtTm strategy, not from the
        // raw value.
        result.setCreDtTm(creDtTmStrategy.format(header.getCreationDateTime()));
        result.setInitgPty(mapPartyIdentification(header.getInitiatingParty(), initiatingPartyAddressPresenceStrategy)); 
        result.setMsgId(header.getMessageID());
        // The count is turned into text because the schema field is a string.
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());
        return result;
    }

    private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        result.setCcy(currencyCode);
        result.setValue(amount);
        return result;
    }


    /**
     * A null creditor leaves CdtrSchmeId unset.
     */
    private PartyIdentification135 mapCreditorSchemeId(PartyData creditor) {
        if (creditor == null) return null;
        PartyIdentification135 result = new PartyIdentification135();
        Party38Choice id = new Party38Choice();
        // The creditor scheme ID is placed under the private identification choice.
        id.setPrvtId(mapPersonIdentification(creditor));
        result.setId(id);
        return result;
    }

    private PersonIdentification13 mapPersonIdentification(PartyData creditor) {
        PersonIdentification13 result = new PersonIdentification13();
        GenericPersonIdentification1 gpi = new GenericPersonIdentification1();
        // The party's creditor ID goes into Othr/Id, and the proprietary scheme name is fixed as
        // SEPA.
        gpi.setId(creditor.getCreditorID());
        PersonIdentificationSchemeName1Choice piSchme = new PersonIdentificationSchemeName1Choice();
        piSchme.setPrtry("SEPA");
        gpi.setSchmeNm(piSchme);
        result.getOthr().add(gpi);
        return result;
    }

    /**
     * This serves both the header's initiating party and each payment instruction's creditor, and
     * the caller passes the matching presence strategy.
     */
    private PartyIdentification135 mapPartyIdentification(PartyData partyData, PostalAddressPresenceStrategy addressPresenceStrategy) {
        DebitPartyIdentificationBuilder10 builder = new DebitPartyIdentificationBuilder10();
        builder.setName(partyData.getName());
        // An address is added only when the presence strategy requires it. It is always built with
        // DebitPostalAddressBuilder10 directly, ignoring the structured or unstructured choice
        // made for debtors.
        if (addressPresenceStrategy.isPostalAddressRequired()) {
            builder.setPostalAddressBuilder(new DebitPostalAddressBuilder10(XmlPaymentDataUtils.getAddress(partyData)));
        }
        return builder.build();
    }

}
