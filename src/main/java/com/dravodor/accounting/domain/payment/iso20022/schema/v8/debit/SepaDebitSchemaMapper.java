/*
 * Maps the framework's SepaData into the JAXB object tree of a pain.008 direct-debit initiation.
 * toSchema builds the group header, then one payment instruction per PaymentInfoData, in input
 * order. Each instruction holds the creditor details, the creditor scheme ID and one transaction
 * entry per TransactionInfoData. Postal addresses come from the injected strategy, which turns a
 * party's first LocationData into a PostalAddress6 builder. Fixed codes such as the DD method, the
 * SEPA service level, NORM priority and the SLEV charge bearer are written on every instruction or
 * transaction.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version8.debit.AccountIdentification4Choice;
import iso.sepa.version8.debit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version8.debit.BranchAndFinancialInstitutionIdentification5;
import iso.sepa.version8.debit.CashAccount24;
import iso.sepa.version8.debit.ChargeBearerType1Code;
import iso.sepa.version8.debit.CustomerDirectDebitInitiationV07;
import iso.sepa.version8.debit.DirectDebitTransaction9;
import iso.sepa.version8.debit.DirectDebitTransactionInformation22;
import iso.sepa.version8.debit.FinancialInstitutionIdentification8;
import iso.sepa.version8.debit.GenericPersonIdentification1;
import iso.sepa.version8.debit.GroupHeader55;
import iso.sepa.version8.debit.LocalInstrument2Choice;
import iso.sepa.version8.debit.MandateRelatedInformation11;
import iso.sepa.version8.debit.Party11Choice;
import iso.sepa.version8.debit.PartyIdentification43;
import iso.sepa.version8.debit.PaymentIdentification1;
import iso.sepa.version8.debit.PaymentInstruction21;
import iso.sepa.version8.debit.PaymentMethod2Code;
import iso.sepa.version8.debit.PaymentTypeInformation24;
import iso.sepa.version8.debit.PersonIdentification5;
import iso.sepa.version8.debit.PersonIdentificationSchemeName1Choice;
import iso.sepa.version8.debit.PostalAddress6;
import iso.sepa.version8.debit.Priority2Code;
import iso.sepa.version8.debit.RemittanceInformation11;
import iso.sepa.version8.debit.SequenceType3Code;
import iso.sepa.version8.debit.ServiceLevel8Choice;

import java.math.BigDecimal;
import java.util.List;

public class SepaDebitSchemaMapper {

    /**
     * Decides how a LocationData becomes a debit-schema PostalAddress6; getAddress is asked for
     * one builder per party, and build() is called on it straight away.
     */
    private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

    public SepaDebitSchemaMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        this.postalAddressStrategy = postalAddressStrategy;
    }

    /**
     * An empty getPaymentInfos() list yields a document with a header and no instructions; a null
     * list throws NullPointerException in the for-each.
     */
    public CustomerDirectDebitInitiationV07 toSchema(SepaData sepaData) {

        CustomerDirectDebitInitiationV07 noun = new CustomerDirectDebitInitiationV07();
        noun.setGrpHdr(mapHeader(sepaData.getHeader()));
        for (PaymentInfoData paymentInfoData: sepaData.getPaymentInfos()) {

            noun.getPmtInf().add(mapPaymentInformation(paymentInfoData));
        }

        return noun;
    }

    private PaymentInstruction21 mapPaymentInformation(PaymentInfoData paymentInfoData) {

        PaymentInstruction21 result = new PaymentInstruction21();
        result.setPmtInfId(paymentInfoData.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod2Code.DD);
        result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
        result.setCtrlSum(paymentInfoData.getControlSum());
        // NbOfTxs is a text field in the schema type, so the count goes through String.valueOf;
        // for example, 3 becomes "3".
        result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));
        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));

        // This overload takes PartyData and yields a name plus an address. The PaymentInfoData
        // overload used below yields only the creditor scheme ID, so the two calls fill different
        // creditor fields.
        PartyIdentification43 creditor = getPartyIdentification43(paymentInfoData.getPartyData());
        result.setCdtr(creditor);

        result.setCdtrAcct(mapCashAccount24(paymentInfoData.getCompanyIban()));

        // The creditor agent is optional: it is set only when StringMapper.isNullString does not
        // flag the BIC, otherwise CdtrAgt stays null.
        if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
            result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
        }

        PartyIdentification43 creditorID = getPartyIdentification43(paymentInfoData);
        result.setCdtrSchmeId(creditorID);

        for (TransactionInfoData paymentData : paymentInfoData.getTransactions()) {

            result.getDrctDbtTxInf().add(mapTxInfo(paymentData));
        }

        return result;
    }

    /**
     * The service level is always the literal code SEPA; the local instrument and sequence type
     * come from the instruction data.
     */
    private PaymentTypeInformation24 mapPaymentTypeInformation(PaymentInfoData paymentInfoData) {

        PaymentTypeInformation24 result = new PaymentTypeInformation24();
        ServiceLevel8Choice level = new ServiceLevel8Choice();
        level.setCd("SEPA");
        result.setSvcLvl(level);

        result.setLclInstrm(getLocalInstrument2Choice(paymentInfoData));
        result.setSeqTp(getSequenceType3Code(paymentInfoData.getSequenceType()));

        return result;
    }

    private SequenceType3Code getSequenceType3Code(SequenceType seqType) {

        // Each framework constant maps to the schema constant of the same name. Any other constant
        // falls through to FRST, while a null sequence type throws NullPointerException at the
        // switch.
        switch (seqType) {
            case FRST: return SequenceType3Code.FRST;
            case RCUR: return SequenceType3Code.RCUR;
            case OOFF: return SequenceType3Code.OOFF;
            case FNAL: return SequenceType3Code.FNAL;
        }

        return SequenceType3Code.FRST;
    }

    private LocalInstrument2Choice getLocalInstrument2Choice(PaymentInfoData paymentInfoData) {

        LocalInstrument2Choice localInstrument = new LocalInstrument2Choice();
        // An unmatched instrument value leaves Cd unset on the returned choice, and a null
        // instrument throws NullPointerException.
        switch (paymentInfoData.getLocalInstrument()) {

            case B2B: localInstrument.setCd("B2B");
                break;
            case CORE: localInstrument.setCd("CORE");
                break;
            case COR1: localInstrument.setCd("COR1");
                break;
        }

        return localInstrument;
    }

    private DirectDebitTransactionInformation22 mapTxInfo(TransactionInfoData paymentData) {

        DirectDebitTransactionInformation22 result = new DirectDebitTransactionInformation22();
        PaymentIdentification1 pi = new PaymentIdentification1();
        pi.setEndToEndId(paymentData.getPaymentEndToEndID());
        result.setPmtId(pi);

        // Transaction-level payment type info carries only the NORM instruction priority; service
        // level, local instrument and sequence type are set only at instruction level.
        PaymentTypeInformation24 pti = new PaymentTypeInformation24();
        pti.setInstrPrty(Priority2Code.NORM);
        result.setPmtTpInf(pti);

        result.setInstdAmt(toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));

        result.setChrgBr(ChargeBearerType1Code.SLEV);

        result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));

        // Debtor agent, ultimate debtor and remittance information are each set only when
        // StringMapper.isNullString does not flag their source string.
        if (!StringMapper.isNullString(paymentData.getBic())) {
            result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
        }

        PartyIdentification43 party = getPartyIdentification43(paymentData.getPartyData());
        result.setDbtr(party);

        result.setDbtrAcct(mapCashAccount24(paymentData.getIban()));

        if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {

            // A deviating account owner is sent as the ultimate debtor with just a name, without
            // an address or ID.
            PartyIdentification43 deviatingOwner = new PartyIdentification43();
            deviatingOwner.setNm(paymentData.getDeviatingOwner());

            result.setUltmtDbtr(deviatingOwner);
        }

        if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {

            RemittanceInformation11 ri = new RemittanceInformation11();
            // The whole remittance text goes in as a single unstructured entry.
            ri.getUstrd().add(paymentData.getUnstructuredRemittanceInfoID());
            result.setRmtInf(ri);
        }

        return result;
    }

    /**
     * Mandate data must be present, because its ID and date are read without a null check. The
     * amendment indicator is always false, so no amended-mandate details are ever sent.
     */
    private DirectDebitTransaction9 mapDirectDebitTransaction(TransactionInfoData paymentData) {

        MandateRelatedInformation11 mri = new MandateRelatedInformation11();
        mri.setMndtId(paymentData.getMandateData().getMandateID());
        mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
        mri.setAmdmntInd(false);

        DirectDebitTransaction9 result = new DirectDebitTransaction9();
        result.setMndtRltdInf(mri);

        return result;
    }

    private BranchAndFinancialInstitutionIdentification5 mapFinancialInstitution(String bic) {

        BranchAndFinancialInstitutionIdentification5 inst = new BranchAndFinancialInstitutionIdentification5();

        FinancialInstitutionIdentification8 instID = new FinancialInstitutionIdentification8();
        instID.setBICFI(bic);
        inst.setFinInstnId(instID);

        return inst;
    }

    private CashAccount24 mapCashAccount24(String iban) {

        CashAccount24 account = new CashAccount24();

        AccountIdentification4Choice id = new AccountIdentification4Choice();
        id.setIBAN(iban);
        account.setId(id);

        return account;
    }

    private GroupHeader55 mapHeader(SepaHeaderData header) {

        GroupHeader55 result = new GroupHeader55();

        result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));

        PartyIdentification43 company = getPartyIdentification43(header.getInitiatingParty());
        result.setInitgPty(company);
        result.setMsgId(header.getMessageID());
        // The transaction count and control sum are taken from the header as supplied, not
        // recomputed from the mapped instructions.
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());

        return result;
    }

    private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {

        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        // Currency code and amount are set as given, with no scaling or rounding of the
        // BigDecimal.
        result.setCcy(currencyCode);
        result.setValue(amount);

        return result;
    }

    /**
     * Returns null for a null party, so no element is set. Otherwise it fills the name and, when
     * locations exist, the first location's address.
     */
    private PartyIdentification43 getPartyIdentification43(PartyData dto) {

        if (dto == null) {
            return null;
        }

        PartyIdentification43 pi = new PartyIdentification43();
        pi.setNm(dto.getName());
        pi.setPstlAdr(mapPostalAddress6(dto.getLocations()));

        return pi;
    }

    private PostalAddress6 mapPostalAddress6(List<LocationData> locationDatas) {

        if (locationDatas == null || locationDatas.isEmpty()) {
            return null;
        }

        // Only the first location is used; with two locations, the one at index 1 is ignored.
        LocationData locationData = locationDatas.get(0);
        return postalAddressStrategy.getAddress(locationData).build();
    }

    /**
     * Builds a party that holds only an ID, used here for the creditor scheme identifier. The null
     * check covers the PaymentInfoData but not its PartyData, which getPersonIdentification5
     * dereferences.
     */
    private PartyIdentification43 getPartyIdentification43(PaymentInfoData paymentInfoData) {

        if (paymentInfoData == null) {
            return null;
        }

        PartyIdentification43 result = new PartyIdentification43();
        result.setId(getParty11Choice(paymentInfoData));

        return result;
    }

    private Party11Choice getParty11Choice(PaymentInfoData paymentInfoData) {

        Party11Choice id = new Party11Choice();
        id.setPrvtId(getPersonIdentification5(paymentInfoData));

        return id;
    }

    private PersonIdentification5 getPersonIdentification5(PaymentInfoData paymentInfoData) {

        PersonIdentification5 pi = new PersonIdentification5();
        GenericPersonIdentification1 gpi = new GenericPersonIdentification1();
        // The creditor ID is read from the instruction's party data, so a null party there throws
        // NullPointerException.
        gpi.setId(paymentInfoData.getPartyData().getCreditorID());

        PersonIdentificationSchemeName1Choice piSchme = new PersonIdentificationSchemeName1Choice();
        // The scheme name is set as the proprietary value SEPA, not as a code.
        piSchme.setPrtry("SEPA");
        gpi.setSchmeNm(piSchme);
        pi.getOthr().add(gpi);

        return pi;
    }

}
