/*
 * Turns a SepaData direct-debit batch into the JAXB tree rooted at
 * CustomerDirectDebitInitiationV02. toSchema first fills the group header, then adds one payment
 * instruction per PaymentInfoData, and each instruction gets one transaction entry per
 * TransactionInfoData, all in input order. The only state is the country profile and a
 * PartyMapper, both fixed at construction. Every party (initiator, creditor, debtors) goes through
 * that PartyMapper, so one postal address strategy formats all addresses. The SEPA_LU profile
 * moves batch booking and charge bearer to the instruction level and leaves per-transaction
 * priority and charge bearer out.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version3.debit.AccountIdentification4Choice;
import iso.sepa.version3.debit.AccountSchemeName1Choice;
import iso.sepa.version3.debit.BranchAndFinancialInstitutionIdentification4;
import iso.sepa.version3.debit.CashAccount16;
import iso.sepa.version3.debit.ChargeBearerType1Code;
import iso.sepa.version3.debit.CustomerDirectDebitInitiationV02;
import iso.sepa.version3.debit.DirectDebitTransaction6;
import iso.sepa.version3.debit.DirectDebitTransactionInformation9;
import iso.sepa.version3.debit.FinancialInstitutionIdentification7;
import iso.sepa.version3.debit.GenericAccountIdentification1;
import iso.sepa.version3.debit.GroupHeader39;
import iso.sepa.version3.debit.LocalInstrument2Choice;
import iso.sepa.version3.debit.MandateRelatedInformation6;
import iso.sepa.version3.debit.PartyIdentification32;
import iso.sepa.version3.debit.PaymentIdentification1;
import iso.sepa.version3.debit.PaymentInstructionInformation4;
import iso.sepa.version3.debit.PaymentMethod2Code;
import iso.sepa.version3.debit.PaymentTypeInformation20;
import iso.sepa.version3.debit.PostalAddress6;
import iso.sepa.version3.debit.Priority2Code;
import iso.sepa.version3.debit.RemittanceInformation5;
import iso.sepa.version3.debit.SequenceType1Code;
import iso.sepa.version3.debit.ServiceLevel8Choice;

public class SepaDebitSchemaMapper implements PaymentSchemaMapper<CustomerDirectDebitInitiationV02> {

    /**
     * Compared by identity against SEPA_LU in two places; every other profile gets the default
     * layout.
     */
    private final CountryPaymentProfile paymentProfile;
    private final PartyMapper partyMapper;

    public SepaDebitSchemaMapper(CountryPaymentProfile paymentProfile,
                                 PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        this.paymentProfile = paymentProfile;
        // Built once here, so all parties in every document this instance maps share the strategy
        // passed in.
        this.partyMapper = new PartyMapper(postalAddressStrategy);
    }

    @Override
    public CustomerDirectDebitInitiationV02 toSchema(final SepaData sepaData) {
        CustomerDirectDebitInitiationV02 noun = new CustomerDirectDebitInitiationV02();

        // Message id, transaction count and control sum are copied from the header data as given;
        // nothing here recomputes them from the payment infos.
        noun.setGrpHdr(mapHeader(sepaData.getHeader()));

        for (PaymentInfoData element : sepaData.getPaymentInfos()) {
            noun.getPmtInf().add(mapPaymentInformation(element));
        }
        return noun;
    }

    private PaymentInstructionInformation4 mapPaymentInformation(final PaymentInfoData paymentInfoData) {
        PaymentInstructionInformation4 result = new PaymentInstructionInformation4();
        result.setPmtInfId(paymentInfoData.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod2Code.DD);
        // A fresh DateAdapter turns the requested execution date into a date-only calendar, unlike
        // the header timestamp, which keeps the time.
        result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
        result.setCtrlSum(paymentInfoData.getControlSum());
        // The schema holds the count as text, so 3 becomes "3"; it is not checked against the size
        // of the transaction list.
        result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));

        // For SEPA_LU only, batch booking and charge bearer SLEV are set here, while mapTxInfo
        // skips its per-transaction charge bearer for this profile, so each profile carries SLEV
        // at exactly one level.
        if (CountryPaymentProfile.SEPA_LU == paymentProfile) {
            result.setBtchBookg(true);
            result.setChrgBr(ChargeBearerType1Code.SLEV);
        }

        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));

        // The creditor's name and address come from the party data, while the scheme id below uses
        // the overload that takes the whole PaymentInfoData; both produce a PartyIdentification32.
        PartyIdentification32 creditor = partyMapper.getPartyIdentification32(paymentInfoData.getPartyData());
        result.setCdtr(creditor);

        result.setCdtrAcct(mapCashAccount16(paymentInfoData.getCompanyIban()));

        // The creditor agent element is left out entirely when StringMapper.isNullString reports
        // the BIC as null.
        if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
            result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
        }

        PartyIdentification32 creditorID = partyMapper.getPartyIdentification32(paymentInfoData);
        result.setCdtrSchmeId(creditorID);

        for (TransactionInfoData tx : paymentInfoData.getTransactions()) {
            result.getDrctDbtTxInf().add(mapTxInfo(tx));
        }

        return result;
    }

    private PaymentTypeInformation20 mapPaymentTypeInformation(final PaymentInfoData paymentInfoData) {
        PaymentTypeInformation20 result = new PaymentTypeInformation20();

        // The service level code is always "SEPA", whatever the profile.
        ServiceLevel8Choice level = new ServiceLevel8Choice();
        level.setCd("SEPA");
        result.setSvcLvl(level);

        LocalInstrument2Choice localInstrument = new LocalInstrument2Choice();
        // B2B, CORE and COR1 map to the code strings of the same spelling.
        switch (paymentInfoData.getLocalInstrument()) {
            case B2B:
                localInstrument.setCd("B2B");
                break;
            case CORE:
                localInstrument.setCd("CORE");
                break;
            case COR1:
                localInstrument.setCd("COR1");
                break;
        }
        result.setLclInstrm(localInstrument);

        SequenceType seqType = paymentInfoData.getSequenceType();
        // FRST, RCUR, OOFF and FNAL map one to one; any other sequence type falls back to FRST.
        switch (seqType) {
            case FRST:
                result.setSeqTp(SequenceType1Code.FRST);
                break;
            case RCUR:
                result.setSeqTp(SequenceType1Code.RCUR);
                break;
            case OOFF:
                result.setSeqTp(SequenceType1Code.OOFF);
                break;
            case FNAL:
                result.setSeqTp(SequenceType1Code.FNAL);
                break;
            default:
                result.setSeqTp(SequenceType1Code.FRST);
        }
        return result;
    }

    /**
     * Maps an sepa TransactionInfoData to a XML TransactionInfo
     */
    private DirectDebitTransactionInformation9 mapTxInfo(final TransactionInfoData paymentData) {
        DirectDebitTransactionInformation9 result = new DirectDebitTransactionInformation9();

        PaymentIdentification1 pi = new PaymentIdentification1();
        // Only the end-to-end id is set; the instruction id stays empty.
        pi.setEndToEndId(paymentData.getPaymentEndToEndID());
        result.setPmtId(pi);

        // Profiles other than SEPA_LU get a per-transaction type block holding only the
        // instruction priority NORM.
        if (paymentProfile != CountryPaymentProfile.SEPA_LU) {
            PaymentTypeInformation20 pti = new PaymentTypeInformation20();
            pti.setInstrPrty(Priority2Code.NORM);
            result.setPmtTpInf(pti);
        }

        // A new AmountMapper combines amount and currency code into the instructed amount element.
        result.setInstdAmt(new AmountMapper().toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));

        if (paymentProfile != CountryPaymentProfile.SEPA_LU) {
            result.setChrgBr(ChargeBearerType1Code.SLEV);
        }

        // Mandate data must be present, since mapDirectDebitTransaction reads it without a null
        // check.
        result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));

        // The debtor agent is written only when a BIC is present.
        if (!StringMapper.isNullString(paymentData.getBic())) {
            result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
        }

        // An IBAN takes precedence; without one the bank account number goes in as a BBAN, so one
        // of the two forms is always set.
        if (!StringMapper.isNullString(paymentData.getIban())) {
            result.setDbtrAcct(mapCashAccount16(paymentData.getIban()));
        } else {
            result.setDbtrAcct(mapCashAccountBBAN(paymentData.getBankAccountNumber()));
        }

        PartyIdentification32 party = partyMapper.getPartyIdentification32(paymentData.getPartyData());
        result.setDbtr(party);


        // When a deviating owner is given, it becomes the ultimate debtor with a name only and no
        // address or id.
        if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
            PartyIdentification32 deviatingOwner = new PartyIdentification32();
            deviatingOwner.setNm(paymentData.getDeviatingOwner());
            result.setUltmtDbtr(deviatingOwner);
        }

        // The remittance element is always added with exactly one unstructured line, holding the
        // value as given.
        RemittanceInformation5 ri = new RemittanceInformation5();
        ri.getUstrd().add(paymentData.getUnstructuredRemittanceInfoID());
        result.setRmtInf(ri);

        return result;
    }

    /**
     * Maps an sepa TransactionInfoData to a XML DirectDebitTransactionInfo
     */
    private DirectDebitTransaction6 mapDirectDebitTransaction(final TransactionInfoData paymentData) {
        DirectDebitTransaction6 result = new DirectDebitTransaction6();

        MandateRelatedInformation6 mri = new MandateRelatedInformation6();
        // Mandate id and signature date are read from the same MandateData; the date is converted
        // to date-only form like the collection date.
        mri.setMndtId(paymentData.getMandateData().getMandateID());
        mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
        // With the amendment indicator fixed to false, no amendment details are produced.
        mri.setAmdmntInd(false);
        result.setMndtRltdInf(mri);

        return result;
    }

    private BranchAndFinancialInstitutionIdentification4 mapFinancialInstitution(final String bic) {
        // The BIC is the only identifier; the institution has no name, address or clearing id.
        BranchAndFinancialInstitutionIdentification4 inst = new BranchAndFinancialInstitutionIdentification4();
        FinancialInstitutionIdentification7 instID = new FinancialInstitutionIdentification7();
        instID.setBIC(bic);
        inst.setFinInstnId(instID);
        return inst;
    }

    private CashAccount16 mapCashAccount16(final String iban) {
        CashAccount16 account = new CashAccount16();
        AccountIdentification4Choice id = new AccountIdentification4Choice();
        id.setIBAN(iban);
        account.setId(id);
        return account;
    }

    private CashAccount16 mapCashAccountBBAN(final String bban) {
        CashAccount16 account = new CashAccount16();
        AccountIdentification4Choice id = new AccountIdentification4Choice();
        GenericAccountIdentification1 genericAccountIdentification = new GenericAccountIdentification1();
        AccountSchemeName1Choice accountSchemeName1Choice = new AccountSchemeName1Choice();

        // The fixed scheme code "BBAN" marks the generic id as a basic bank account number; the
        // number itself is not validated.
        accountSchemeName1Choice.setCd("BBAN");
        genericAccountIdentification.setId(bban);
        genericAccountIdentification.setSchmeNm(accountSchemeName1Choice);

        // The Othr branch of the account choice is used here, so the IBAN branch stays empty.
        id.setOthr(genericAccountIdentification);
        account.setId(id);

        return account;
    }

    /**
     * Maps an sepa HeaderData to a XML GroupHeader
     */
    private GroupHeader39 mapHeader(final SepaHeaderData header) {
        GroupHeader39 result = new GroupHeader39();
        // The creation timestamp keeps hours, minutes and seconds, unlike the date-only fields
        // elsewhere.
        result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));

        PartyIdentification32 company = partyMapper.getPartyIdentification32(header.getInitiatingParty());
        result.setInitgPty(company);

        result.setMsgId(header.getMessageID());
        // Converted to text, so a count of 12 becomes "12".
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());
        return result;
    }
}
