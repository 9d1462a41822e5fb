/*
 * Maps SepaData into a version 7 CustomerCreditTransferInitiationV07 tree: one group header, then
 * one payment instruction per payment info, each holding one credit transfer per transaction. The
 * payment info's party becomes the debtor and each transaction's party becomes a creditor. Both go
 * through the shared PartyMapper, so every postal address follows the strategy passed to the
 * constructor. Optional agents, the ultimate creditor and remittance text are added only when
 * their strings pass StringMapper.isNullString.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version7.credit.AccountIdentification4Choice;
import iso.sepa.version7.credit.BranchAndFinancialInstitutionIdentification5;
import iso.sepa.version7.credit.CashAccount24;
import iso.sepa.version7.credit.ChargeBearerType1Code;
import iso.sepa.version7.credit.CreditTransferTransaction26;
import iso.sepa.version7.credit.CustomerCreditTransferInitiationV07;
import iso.sepa.version7.credit.FinancialInstitutionIdentification8;
import iso.sepa.version7.credit.GroupHeader48;
import iso.sepa.version7.credit.PartyIdentification43;
import iso.sepa.version7.credit.PaymentIdentification1;
import iso.sepa.version7.credit.PaymentInstruction20;
import iso.sepa.version7.credit.PaymentMethod3Code;
import iso.sepa.version7.credit.PaymentTypeInformation19;
import iso.sepa.version7.credit.PostalAddress6;
import iso.sepa.version7.credit.RemittanceInformation11;
import iso.sepa.version7.credit.ServiceLevel8Choice;

import java.util.Iterator;

public class SepaCreditSchemaMapper {

    private final PartyMapper partyMapper;

    /**
     * The strategy is held only inside the PartyMapper, which is reused for the initiating party,
     * the debtor and the creditor.
     */
    public SepaCreditSchemaMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        partyMapper = new PartyMapper(postalAddressStrategy);
    }

    public CustomerCreditTransferInitiationV07 toSchema(final SepaData sepaData) {
        final CustomerCreditTransferInitiationV07 noun;
        Iterator<PaymentInfoData> iter;
        PaymentInfoData element;

        noun = new CustomerCreditTransferInitiationV07();
        // Header totals are copied from SepaHeaderData, not recomputed from the payment infos
        // below.
        noun.setGrpHdr(mapHeader(sepaData.getHeader()));

        iter = sepaData.getPaymentInfos().iterator();
        while (iter.hasNext()) {
            element = iter.next();
            // Instructions are appended in the iteration order of getPaymentInfos.
            noun.getPmtInf().add(mapPaymentInformation(element));
        }

        return noun;
    }

    private PaymentInstruction20 mapPaymentInformation(final PaymentInfoData line) {
        final PaymentInstruction20 info;
        final PartyIdentification43 debtor;
        Iterator<TransactionInfoData> iter;
        TransactionInfoData tx;

        info = new PaymentInstruction20();
        info.setPmtInfId(line.getPaymentInfoID());
        // Payment method TRF and batch booking are fixed for every instruction.
        info.setPmtMtd(PaymentMethod3Code.TRF);
        // DateAdapter turns the requested execution date into a year-month-day calendar value.
        info.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(line.getRequestedExecutionDate()));
        info.setCtrlSum(line.getControlSum());
        // The count comes from the input, not from the size of the transactions list, and is
        // written as a decimal string: 3 becomes "3".
        info.setNbOfTxs(String.valueOf(line.getNumberOfTransactions()));
        info.setBtchBookg(true);
        info.setPmtTpInf(mapPaymentTypeInformation());

        // Null party data gives a null debtor.
        debtor = partyMapper.getPartyIdentification43(line.getPartyData());
        info.setDbtr(debtor);

        info.setDbtrAcct(getCashAccount24(line.getCompanyIban()));

        // The debtor agent is set only when a BIC is present. Otherwise the element is left out.
        if (!StringMapper.isNullString(line.getCompanyBic())) {
            info.setDbtrAgt(getFinancialInstitution(line.getCompanyBic()));
        }

        iter = line.getTransactions().iterator();
        while (iter.hasNext()) {
            tx = iter.next();
            info.getCdtTrfTxInf().add(getTxInfo(tx));
        }

        return info;
    }

    /**
     * The service level code is always SEPA, and no other type information is set.
     */
    private PaymentTypeInformation19 mapPaymentTypeInformation() {
        final PaymentTypeInformation19 result;

        result = new PaymentTypeInformation19();

        final ServiceLevel8Choice level = new ServiceLevel8Choice();
        level.setCd("SEPA");

        result.setSvcLvl(level);

        return result;
    }

    private CreditTransferTransaction26 getTxInfo(final TransactionInfoData txFrom) {
        final CreditTransferTransaction26 tx;
        final PaymentIdentification1 pi;
        final PartyIdentification43 creditor;
        final PartyIdentification43 deviatingOwner;
        final RemittanceInformation11 ri;

        tx = new CreditTransferTransaction26();

        pi = new PaymentIdentification1();
        pi.setEndToEndId(txFrom.getPaymentEndToEndID());
        pi.setInstrId(txFrom.getPaymentInstrID());
        tx.setPmtId(pi);

        // A new AmountMapper is made for each transaction. It holds no state, so this costs only
        // an allocation.
        tx.setAmt(new AmountMapper().toAmountType4Choice(txFrom.getAmount(), txFrom.getCurrencyCode()));
        // The charge bearer SLEV is fixed for every transaction.
        tx.setChrgBr(ChargeBearerType1Code.SLEV);

        // The creditor agent is optional and is added only when a BIC is present.
        if (!StringMapper.isNullString(txFrom.getBic())) {
            tx.setCdtrAgt(getFinancialInstitution(txFrom.getBic()));
        }

        creditor = partyMapper.getPartyIdentification43(txFrom.getPartyData());
        tx.setCdtr(creditor);

        tx.setCdtrAcct(getCashAccount24(txFrom.getIban()));

        // A deviating owner is sent as the ultimate creditor with a name only and no address.
        if (!StringMapper.isNullString(txFrom.getDeviatingOwner())) {
            deviatingOwner = new PartyIdentification43();
            deviatingOwner.setNm(txFrom.getDeviatingOwner());

            tx.setUltmtCdtr(deviatingOwner);
        }

        // The remittance text goes in as a single unstructured line.
        if (!StringMapper.isNullString(txFrom.getUnstructuredRemittanceInfoID())) {
            ri = new RemittanceInformation11();
            ri.getUstrd().add(txFrom.getUnstructuredRemittanceInfoID());

            tx.setRmtInf(ri);
        }

        return tx;
    }

    /**
     * Wraps a BIC in the nested institution identification. It is used for both debtor and
     * creditor agents.
     */
    private BranchAndFinancialInstitutionIdentification5 getFinancialInstitution(final String bic) {
        final BranchAndFinancialInstitutionIdentification5 inst;
        final FinancialInstitutionIdentification8 instID;

        inst = new BranchAndFinancialInstitutionIdentification5();

        instID = new FinancialInstitutionIdentification8();
        instID.setBICFI(bic);

        inst.setFinInstnId(instID);

        return inst;
    }

    /**
     * Builds an account identified only by IBAN, used for both debtor and creditor accounts. The
     * IBAN is not checked.
     */
    private CashAccount24 getCashAccount24(final String iban) {
        final CashAccount24 account;
        final AccountIdentification4Choice id;

        account = new CashAccount24();
        id = new AccountIdentification4Choice();
        id.setIBAN(iban);
        account.setId(id);

        return account;
    }

    private GroupHeader48 mapHeader(final SepaHeaderData header) {
        final GroupHeader48 result;
        final PartyIdentification43 company;

        result = new GroupHeader48();
        // The creation time goes through DateAdapter's date-and-time conversion, unlike the
        // date-only execution date.
        result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));

        // The initiating party is mapped the same way as debtor and creditor, postal address
        // included.
        company = partyMapper.getPartyIdentification43(header.getInitiatingParty());

        result.setInitgPty(company);
        result.setMsgId(header.getMessageID());
        // The count is rendered as at instruction level, an int written as a decimal string.
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());

        return result;
    }

}
