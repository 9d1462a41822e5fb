/*
 * Builds the object tree of a direct debit initiation from SepaData, with no XML involved.
 * toSchema sets the group header and then adds one PmtInf per PaymentInfoData. Each PmtInf gets
 * one DrctDbtTxInf per TransactionInfoData, all in list order. Counts, sums and amounts are copied
 * from the input rather than recomputed, so they must already agree with the lists. Fixed codes
 * such as DD, SLEV and SEPA are set here, and the single DateAdapter field serves the payment and
 * mandate date conversions.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.debit;

import ch.sepa.sps2025.debit.AccountIdentification4Choice;
import ch.sepa.sps2025.debit.ActiveOrHistoricCurrencyAndAmount;
import ch.sepa.sps2025.debit.BranchAndFinancialInstitutionIdentification4;
import ch.sepa.sps2025.debit.CashAccount16;
import ch.sepa.sps2025.debit.ChargeBearerType1Code;
import ch.sepa.sps2025.debit.CustomerDirectDebitInitiationV02;
import ch.sepa.sps2025.debit.DirectDebitTransaction6;
import ch.sepa.sps2025.debit.DirectDebitTransactionInformation9;
import ch.sepa.sps2025.debit.FinancialInstitutionIdentification7;
import ch.sepa.sps2025.debit.GenericFinancialIdentification1;
import ch.sepa.sps2025.debit.GenericOrganisationIdentification1;
import ch.sepa.sps2025.debit.GenericPersonIdentification1;
import ch.sepa.sps2025.debit.GroupHeader39;
import ch.sepa.sps2025.debit.LocalInstrument2Choice;
import ch.sepa.sps2025.debit.MandateRelatedInformation6;
import ch.sepa.sps2025.debit.OrganisationIdentification4;
import ch.sepa.sps2025.debit.Party6Choice;
import ch.sepa.sps2025.debit.PartyIdentification32;
import ch.sepa.sps2025.debit.PaymentIdentification1;
import ch.sepa.sps2025.debit.PaymentInstructionInformation4;
import ch.sepa.sps2025.debit.PaymentMethod2Code;
import ch.sepa.sps2025.debit.PaymentTypeInformation20;
import ch.sepa.sps2025.debit.PersonIdentification5;
import ch.sepa.sps2025.debit.PersonIdentificationSchemeName1Choice;
import ch.sepa.sps2025.debit.PostalAddress6;
import ch.sepa.sps2025.debit.RemittanceInformation5;
import ch.sepa.sps2025.debit.SequenceType1Code;
import ch.sepa.sps2025.debit.ServiceLevel8Choice;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.LocalInstrument;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.MandateData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.List;

public class SepaDebitSchemaMapper {

    private static final String CREDITOR_SCHEME_NAME = "SEPA";

    private static final String SERVICE_LEVEL_CODE = "SEPA";

    /**
     * Used by mapPaymentInstruction and mapDirectDebitTransaction for date-only values;
     * mapGroupHeader makes its own instance for the date-time stamp.
     */
    private final DateAdapter dateAdapter = new DateAdapter();

    /**
     * The header's NbOfTxs and CtrlSum come straight from SepaHeaderData, so with two payment
     * infos of 3 and 2 transactions the header data must already say 5.
     */
    public CustomerDirectDebitInitiationV02 toSchema(SepaData sepaData) {
        CustomerDirectDebitInitiationV02 directDebit = new CustomerDirectDebitInitiationV02();

        directDebit.setGrpHdr(mapGroupHeader(sepaData.getHeader()));

        for (PaymentInfoData paymentInfo : sepaData.getPaymentInfos()) {
            directDebit.getPmtInf().add(mapPaymentInstruction(paymentInfo));
        }

        return directDebit;
    }

    /**
     * Fills one PmtInf with method DD, the collection date, the sender's party, IBAN, BIC and
     * scheme ID, then each transaction. The same PartyData feeds both Cdtr and CdtrSchmeId, so a
     * null party leaves both unset rather than failing.
     */
    private PaymentInstructionInformation4 mapPaymentInstruction(PaymentInfoData paymentInfo) {
        PaymentInstructionInformation4 result = new PaymentInstructionInformation4();
        result.setPmtInfId(paymentInfo.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod2Code.DD);
        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfo));
        // Only the date part is sent here, through getCalendarInYYYYMMDD; the group header uses
        // the date-time variant.
        result.setReqdColltnDt(dateAdapter.getCalendarInYYYYMMDD(paymentInfo.getRequestedExecutionDate()));
        result.setCtrlSum(paymentInfo.getControlSum());
        // NbOfTxs is a string in the schema, so a count of 3 becomes "3".
        result.setNbOfTxs(String.valueOf(paymentInfo.getNumberOfTransactions()));
        result.setCdtr(mapPartyWithAddress(paymentInfo.getPartyData()));
        result.setCdtrAcct(createCashAccountByIban(paymentInfo.getCompanyIban()));
        result.setCdtrAgt(mapFinancialInstitution(paymentInfo.getCompanyBic()));
        result.setCdtrSchmeId(mapCreditorSchemeId(paymentInfo.getPartyData()));

        // Transactions are appended in list order; an empty list yields a PmtInf with no
        // DrctDbtTxInf entries, whatever count was copied above.
        for (TransactionInfoData tx : paymentInfo.getTransactions()) {
            result.getDrctDbtTxInf().add(mapTransaction(tx));
        }

        return result;
    }

    private PaymentTypeInformation20 mapPaymentTypeInformation(PaymentInfoData paymentInfo) {
        PaymentTypeInformation20 result = new PaymentTypeInformation20();
        result.setSvcLvl(mapServiceLevel());
        result.setLclInstrm(mapLocalInstrument(paymentInfo.getLocalInstrument()));
        result.setSeqTp(mapSequencyType(paymentInfo.getSequenceType()));

        return result;
    }

    /**
     * A null sequenceType throws NullPointerException at the switch; any constant other than the
     * four listed maps to FRST.
     */
    private SequenceType1Code mapSequencyType(SequenceType sequenceType) {
        switch (sequenceType) {
            case FRST :
                return SequenceType1Code.FRST;
            case RCUR :
                return SequenceType1Code.RCUR;
            case OOFF :
                return SequenceType1Code.OOFF;
            case FNAL :
                return SequenceType1Code.FNAL;
            default :
                return SequenceType1Code.FRST;
        }
    }

    private ServiceLevel8Choice mapServiceLevel() {
        ServiceLevel8Choice level = new ServiceLevel8Choice();
        level.setCd(SERVICE_LEVEL_CODE);
        return level;
    }

    /**
     * Only B2B and CORE set a code. Any other constant returns an empty LocalInstrument2Choice
     * with Cd unset, and a null value throws NullPointerException at the switch.
     */
    private LocalInstrument2Choice mapLocalInstrument(LocalInstrument localInstrument) {
        LocalInstrument2Choice result = new LocalInstrument2Choice();

        switch (localInstrument) {
            case B2B :
                result.setCd("B2B");
                break;
            case CORE :
                result.setCd("CORE");
                break;
            default :
                break;
        }

        return result;
    }

    /**
     * Builds one DrctDbtTxInf with ChrgBr fixed to SLEV. The debtor agent and account come from
     * the transaction's own BIC and IBAN. UltmtDbtr and RmtInf are added only when their source
     * strings are present.
     */
    private DirectDebitTransactionInformation9 mapTransaction(TransactionInfoData transactionInfo) {
        DirectDebitTransactionInformation9 result = new DirectDebitTransactionInformation9();
        result.setPmtId(mapPaymentIdentification(transactionInfo));
        result.setInstdAmt(mapAmount(transactionInfo));
        result.setChrgBr(ChargeBearerType1Code.SLEV);
        result.setDrctDbtTx(mapDirectDebitTransaction(transactionInfo.getMandateData()));
        result.setDbtr(mapPartyWithAddress(transactionInfo.getPartyData()));
        result.setDbtrAgt(mapFinancialInstitution(transactionInfo.getBic()));
        result.setDbtrAcct(createCashAccountByIban(transactionInfo.getIban()));
        mapUltimateDebtor(result, transactionInfo);
        mapRemittance(result, transactionInfo);

        return result;
    }

    /**
     * RmtInf stays unset when StringMapper.isNullString accepts the value, so a blank remittance
     * ID produces no empty element.
     */
    private void mapRemittance(DirectDebitTransactionInformation9 result, TransactionInfoData transactionInfo) {
        if (!StringMapper.isNullString(transactionInfo.getUnstructuredRemittanceInfoID())) {
            RemittanceInformation5 ri = new RemittanceInformation5();
            ri.setUstrd(transactionInfo.getUnstructuredRemittanceInfoID());
            result.setRmtInf(ri);
        }
    }

    /**
     * Only a name is sent for the ultimate debtor; no address or ID is attached.
     */
    private void mapUltimateDebtor(DirectDebitTransactionInformation9 result, TransactionInfoData transactionInfo) {
        if (!StringMapper.isNullString(transactionInfo.getDeviatingOwner())) {
            result.setUltmtDbtr(mapPartyByName(transactionInfo.getDeviatingOwner()));
        }
    }

    private PartyIdentification32 mapPartyByName(String name) {
        PartyIdentification32 result = new PartyIdentification32();
        result.setNm(name);
        return result;
    }

    /**
     * Currency and value are copied as given; no rounding or currency check happens here.
     */
    private ActiveOrHistoricCurrencyAndAmount mapAmount(TransactionInfoData transactionInfo) {
        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        result.setCcy(transactionInfo.getCurrencyCode());
        result.setValue(transactionInfo.getAmount());
        return result;
    }

    private PaymentIdentification1 mapPaymentIdentification(TransactionInfoData transactionInfo) {
        PaymentIdentification1 pi = new PaymentIdentification1();
        pi.setInstrId(transactionInfo.getPaymentInstrID());
        pi.setEndToEndId(transactionInfo.getPaymentEndToEndID());
        return pi;
    }

    /**
     * AmdmntInd is always false, so no amendment details are ever sent. A null mandateData throws
     * NullPointerException on getMandateID.
     */
    private DirectDebitTransaction6 mapDirectDebitTransaction(MandateData mandateData) {
        DirectDebitTransaction6 result = new DirectDebitTransaction6();

        MandateRelatedInformation6 mri = new MandateRelatedInformation6();

        mri.setMndtId(mandateData.getMandateID());
        mri.setDtOfSgntr(dateAdapter.getCalendarInYYYYMMDD(mandateData.getMandateDate()));
        mri.setAmdmntInd(false);

        result.setMndtRltdInf(mri);

        return result;
    }

    /**
     * Returns null for a null party. Otherwise it wraps the creditor ID as a private
     * identification under the proprietary scheme name SEPA.
     */
    private PartyIdentification32 mapCreditorSchemeId(PartyData party) {
        if (party == null) {
            return null;
        }

        PartyIdentification32 result = new PartyIdentification32();
        result.setId(createPrivatePartyId(party.getCreditorID()));
        return result;
    }

    /**
     * Nests the ID as PrvtId, then Othr, with SchmeNm.Prtry set. The same creditor ID also goes
     * into the group header as an OrgId through createOrganisationPartyId.
     */
    private Party6Choice createPrivatePartyId(String creditorID) {
        Party6Choice id = new Party6Choice();

        PersonIdentification5 pi = new PersonIdentification5();

        GenericPersonIdentification1 gpi = new GenericPersonIdentification1();
        gpi.setId(creditorID);

        PersonIdentificationSchemeName1Choice piSchme = new PersonIdentificationSchemeName1Choice();
        piSchme.setPrtry(CREDITOR_SCHEME_NAME);

        gpi.setSchmeNm(piSchme);

        pi.setOthr(gpi);

        id.setPrvtId(pi);

        return id;
    }

    /**
     * A null party gives null, so Cdtr or Dbtr is simply left unset. Otherwise the result holds
     * the name plus an address built from the first location, if there is one.
     */
    private PartyIdentification32 mapPartyWithAddress(PartyData party) {
        if (party == null) {
            return null;
        }

        PartyIdentification32 result = new PartyIdentification32();
        result.setNm(party.getName());
        result.setPstlAdr(mapPostalAddress6(party.getLocations()));
        return result;
    }

    private PostalAddress6 mapPostalAddress6(List<LocationData> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }

        // Only the first location is used; its two address fields become AdrLine entries in
        // that order, each only when not null or empty.
        LocationData location = locations.get(0);

        PostalAddress6 address = new PostalAddress6();
        // Ctry is set even when both address lines are skipped, so an address holding only a
        // country can result.
        address.setCtry(location.getCountryCode());
        if (!StringMapper.isNullString(location.getAddress())) {
            address.getAdrLine().add(location.getAddress());
        }
        if (!StringMapper.isNullString(location.getAddress1())) {
            address.getAdrLine().add(location.getAddress1());
        }

        return address;
    }

    /**
     * Never returns null. A BIC that StringMapper.isNullString accepts, such as null or empty, is
     * replaced by an Othr entry with Id NOTPROVIDED, so the agent element is always present.
     */
    private BranchAndFinancialInstitutionIdentification4 mapFinancialInstitution(String bic) {
        BranchAndFinancialInstitutionIdentification4 result = new BranchAndFinancialInstitutionIdentification4();
        FinancialInstitutionIdentification7 inst = new FinancialInstitutionIdentification7();

        if (!StringMapper.isNullString(bic)) {
            inst.setBIC(bic);
        } else {
            GenericFinancialIdentification1 other = new GenericFinancialIdentification1();
            other.setId("NOTPROVIDED");
            inst.setOthr(other);
        }

        result.setFinInstnId(inst);

        return result;
    }

    /**
     * The IBAN is set as given with no validation; a null IBAN yields an account ID without an
     * IBAN.
     */
    private CashAccount16 createCashAccountByIban(String iban) {
        CashAccount16 result = new CashAccount16();

        AccountIdentification4Choice id = new AccountIdentification4Choice();

        id.setIBAN(iban);

        result.setId(id);

        return result;
    }

    private GroupHeader39 mapGroupHeader(SepaHeaderData header) {
        GroupHeader39 result = new GroupHeader39();

        // Creation time goes through the date-time conversion, unlike the date-only payment and
        // mandate dates.
        result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));
        result.setInitgPty(mapInitiatingParty(header.getInitiatingParty()));
        result.setMsgId(header.getMessageID());
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());

        return result;
    }

    /**
     * Unlike mapPartyWithAddress, this expects a non-null party; a null one throws
     * NullPointerException on getName. The creditor ID doubles as the organisation ID here.
     */
    private PartyIdentification32 mapInitiatingParty(PartyData party) {
        PartyIdentification32 result = new PartyIdentification32();
        result.setNm(party.getName());
        result.setId(createOrganisationPartyId(party.getCreditorID()));
        return result;
    }

    /**
     * Adds exactly one Othr entry, with no scheme name, to the OrgId list.
     */
    private Party6Choice createOrganisationPartyId(String creditorID) {
        Party6Choice id = new Party6Choice();

        OrganisationIdentification4 orgId = new OrganisationIdentification4();

        GenericOrganisationIdentification1 othr = new GenericOrganisationIdentification1();
        othr.setId(creditorID);

        orgId.getOthr().add(othr);
        id.setOrgId(orgId);

        return id;
    }

}
