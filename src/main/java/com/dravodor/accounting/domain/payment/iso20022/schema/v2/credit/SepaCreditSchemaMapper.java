/*
 * Maps SepaData into a pain.001.001.02 Pain00100102 object for the version 2 credit schema.
 * toSchema builds the group header, then one payment instruction per PaymentInfoData, each holding
 * one credit transfer per TransactionInfoData, in the order the iterators give them. Debtor,
 * creditor and initiating party all go through the shared PartyMapper, whose postal address
 * strategy is fixed at construction. The country profile switches the service level. For
 * NON_SEPA_LV it also adds the creditor country of residence and possibly regulatory reporting.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version2.credit.AccountIdentification3Choice;
import iso.sepa.version2.credit.BranchAndFinancialInstitutionIdentification3;
import iso.sepa.version2.credit.CashAccount7;
import iso.sepa.version2.credit.ChargeBearerType1Code;
import iso.sepa.version2.credit.CreditTransferTransactionInformation1;
import iso.sepa.version2.credit.FinancialInstitutionIdentification5Choice;
import iso.sepa.version2.credit.GroupHeader1;
import iso.sepa.version2.credit.Grouping1Code;
import iso.sepa.version2.credit.Pain00100102;
import iso.sepa.version2.credit.PartyIdentification8;
import iso.sepa.version2.credit.PaymentIdentification1;
import iso.sepa.version2.credit.PaymentInstructionInformation1;
import iso.sepa.version2.credit.PaymentMethod3Code;
import iso.sepa.version2.credit.PaymentTypeInformation1;
import iso.sepa.version2.credit.PostalAddress1;
import iso.sepa.version2.credit.RegulatoryAuthority;
import iso.sepa.version2.credit.RegulatoryReporting2;
import iso.sepa.version2.credit.RemittanceInformation1;
import iso.sepa.version2.credit.ServiceLevel1Code;
import iso.sepa.version2.credit.ServiceLevel2Choice;
import iso.sepa.version2.credit.StructuredRegulatoryReporting2;

import java.util.Iterator;

public class SepaCreditSchemaMapper {

    private final CountryPaymentProfile paymentProfile;
    private final PartyMapper partyMapper;

    public SepaCreditSchemaMapper(
        CountryPaymentProfile paymentProfile,
        PostalAddressStrategy<PostalAddress1> postalAddressStrategy
    ) {
        this.paymentProfile = paymentProfile;
        this.partyMapper = new PartyMapper(postalAddressStrategy);
    }

    /**
     * Expects sepaData with a header and a payment info list; instructions are appended through
     * getPmtInf in iteration order.
     */
    public Pain00100102 toSchema(SepaData sepaData) {
        Pain00100102 paymentInitiation = new Pain00100102();
        paymentInitiation.setGrpHdr(mapHeader(sepaData.getHeader()));

        Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator();
        while (iter.hasNext()) {
            PaymentInfoData element = iter.next();
            paymentInitiation.getPmtInf().add(mapPaymentInformation(element));
        }

        return paymentInitiation;
    }

    private PaymentInstructionInformation1 mapPaymentInformation(PaymentInfoData line) {
        PaymentInstructionInformation1 info = new PaymentInstructionInformation1();

        // Payment method is TRF for every instruction, and every instruction gets the same service
        // level from getPaymentTypeInformation.
        info.setPmtInfId(line.getPaymentInfoID());
        info.setPmtMtd(PaymentMethod3Code.TRF);
        info.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(line.getRequestedExecutionDate()));
        info.setPmtTpInf(getPaymentTypeInformation());

        PartyIdentification8 debtor = partyMapper.getPartyIdentification8(line.getPartyData());

        info.setDbtr(debtor);

        info.setDbtrAcct(getCashAccount7(line.getCompanyIban()));

        // DbtrAgt is set only when StringMapper.isNullString is false for the company BIC;
        // otherwise the debtor agent element is left out.
        if (!StringMapper.isNullString(line.getCompanyBic()))
            info.setDbtrAgt(getFinancialInstitution(line.getCompanyBic()));

        Iterator<TransactionInfoData> iter = line.getTransactions().iterator();
        while (iter.hasNext()) {
            TransactionInfoData tx = iter.next();
            info.getCdtTrfTxInf().add(getTxInfo(tx));
        }

        return info;
    }

    private PaymentTypeInformation1 getPaymentTypeInformation() {
        PaymentTypeInformation1 result = new PaymentTypeInformation1();
        ServiceLevel2Choice level = new ServiceLevel2Choice();

        // NON_SEPA_LV gets the proprietary service level value "N", and every other profile gets
        // the SEPA code. Exactly one of Prtry or Cd is set on the choice.
        if (CountryPaymentProfile.NON_SEPA_LV == paymentProfile) {
            level.setPrtry("N");
        } else {
            level.setCd(ServiceLevel1Code.SEPA);
        }

        result.setSvcLvl(level);

        return result;
    }

    private CreditTransferTransactionInformation1 getTxInfo(TransactionInfoData txFrom) {
        CreditTransferTransactionInformation1 tx = new CreditTransferTransactionInformation1();

        PaymentIdentification1 pi = new PaymentIdentification1();
        pi.setEndToEndId(txFrom.getPaymentEndToEndID());
        pi.setInstrId(txFrom.getPaymentInstrID());
        tx.setPmtId(pi);

        tx.setAmt(new AmountMapper().toAmountType2Choice(txFrom.getAmount(), txFrom.getCurrencyCode()));
        // Charge bearer is SLEV for every transaction, whatever the profile.
        tx.setChrgBr(ChargeBearerType1Code.SLEV);

        // Creditor agent follows the same rule as the debtor agent: it is omitted when
        // isNullString holds for the transaction BIC.
        if (!StringMapper.isNullString(txFrom.getBic()))
            tx.setCdtrAgt(getFinancialInstitution(txFrom.getBic()));

        PartyIdentification8 creditor = partyMapper.getPartyIdentification8(txFrom.getPartyData());

        // For NON_SEPA_LV the creditor also gets its beneficiary country as CtryOfRes. This needs
        // getPartyIdentification8 to have returned a non-null creditor, that is, PartyData
        // present.
        if (CountryPaymentProfile.NON_SEPA_LV == paymentProfile) {
            creditor.setCtryOfRes(txFrom.getPartyData().getBeneficiaryCountry());

            // Foreign EUR payments above 10000 get regulatory reporting
            if (ISoftware.isKronospan() && txFrom.getIsForeignPayment() && txFrom.getCurrencyCode().equals("EUR") &&
                BigDecimalMapper.compareTo(txFrom.getAmount().abs(), BigDecimalMapper.toBigDecimal("10000")) > 0) {

                // All four conditions must hold: the ISoftware check, a foreign payment, currency
                // exactly "EUR" and an absolute amount strictly above 10000. Example: -15000 EUR
                // gives abs 15000, which compares above 10000, so one entry is added; exactly
                // 10000 compares as 0 and adds nothing.
                tx.getRgltryRptg().add(mapRegulatoryReporting(txFrom));
            }
        }

        tx.setCdtr(creditor);

        tx.setCdtrAcct(getCashAccount7(txFrom.getIban()));

        // UltmtCdtr carries only a name, and only when a deviating owner is given.
        if (!StringMapper.isNullString(txFrom.getDeviatingOwner())) {
            PartyIdentification8 deviatingOwner = new PartyIdentification8();
            deviatingOwner.setNm(txFrom.getDeviatingOwner());
            tx.setUltmtCdtr(deviatingOwner);
        }

        // Each transaction gets exactly one unstructured remittance line, taken as is from the
        // transaction data.
        RemittanceInformation1 ri = new RemittanceInformation1();
        ri.getUstrd().add(txFrom.getUnstructuredRemittanceInfoID());

        tx.setRmtInf(ri);

        return tx;
    }

    /**
     * Authority country is the beneficiary country. The structured details code is added only when
     * the party's payment details code passes the isNullString check; otherwise RgltryDtls stays
     * unset.
     */
    private RegulatoryReporting2 mapRegulatoryReporting(TransactionInfoData txFrom) {
        RegulatoryReporting2 result = new RegulatoryReporting2();

        RegulatoryAuthority regulatoryAuthority = new RegulatoryAuthority();
        regulatoryAuthority.setAuthrtyCtry(txFrom.getPartyData().getBeneficiaryCountry());
        result.setAuthrty(regulatoryAuthority);

        if (!StringMapper.isNullString(txFrom.getPartyData().getPaymentDetailsCode())) {
            StructuredRegulatoryReporting2 srr = new StructuredRegulatoryReporting2();
            srr.setCd(txFrom.getPartyData().getPaymentDetailsCode());
            result.setRgltryDtls(srr);
        }

        return result;
    }

    /**
     * Builds an agent element holding only a BIC, used for both debtor and creditor agents.
     */
    private BranchAndFinancialInstitutionIdentification3 getFinancialInstitution(
        String bic) {
        BranchAndFinancialInstitutionIdentification3 inst = new BranchAndFinancialInstitutionIdentification3();
        FinancialInstitutionIdentification5Choice instID = new FinancialInstitutionIdentification5Choice();
        instID.setBIC(bic);
        inst.setFinInstnId(instID);

        return inst;
    }

    /**
     * Account identification by IBAN only, used for both debtor and creditor accounts.
     */
    private CashAccount7 getCashAccount7(String iban) {
        CashAccount7 account = new CashAccount7();
        AccountIdentification3Choice id = new AccountIdentification3Choice();
        id.setIBAN(iban);
        account.setId(id);

        return account;
    }

    private GroupHeader1 mapHeader(SepaHeaderData header) {
        GroupHeader1 result = new GroupHeader1();
        result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));

        PartyIdentification8 company = partyMapper.getPartyIdentification8(header.getInitiatingParty());
        result.setInitgPty(company);
        result.setMsgId(header.getMessageID());
        // NbOfTxs and CtrlSum are copied from the header as given, not recounted from the mapped
        // transactions, so they must already match the payment infos. Grouping is MIXD for every
        // message.
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());
        result.setGrpg(Grouping1Code.MIXD);

        return result;
    }
}
