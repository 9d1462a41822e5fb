/*
 * Maps the framework's SepaData into a version 3 CustomerCreditTransferInitiationV03. toSchema
 * builds the group header, then one PaymentInstructionInformation3 per payment info, and each of
 * those holds one CreditTransferTransactionInformation10 per transaction. Elements the schema
 * treats as optional come back as Optional and are set only when present. Subclasses supply the
 * party mapping, creditor agent, charges type, batch booking flag and intermediary switch through
 * abstract methods. They can also override protected defaults such as control sums, ultimate
 * debtor, regulatory reporting and local instrument.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoChargesType;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version3.credit.AccountIdentification4Choice;
import iso.sepa.version3.credit.AccountSchemeName1Choice;
import iso.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4;
import iso.sepa.version3.credit.CashAccount16;
import iso.sepa.version3.credit.ChargeBearerType1Code;
import iso.sepa.version3.credit.CreditTransferTransactionInformation10;
import iso.sepa.version3.credit.CustomerCreditTransferInitiationV03;
import iso.sepa.version3.credit.FinancialInstitutionIdentification7;
import iso.sepa.version3.credit.GenericAccountIdentification1;
import iso.sepa.version3.credit.GroupHeader32;
import iso.sepa.version3.credit.LocalInstrument2Choice;
import iso.sepa.version3.credit.PartyIdentification32;
import iso.sepa.version3.credit.PaymentIdentification1;
import iso.sepa.version3.credit.PaymentInstructionInformation3;
import iso.sepa.version3.credit.PaymentMethod3Code;
import iso.sepa.version3.credit.PaymentTypeInformation19;
import iso.sepa.version3.credit.PostalAddress6;
import iso.sepa.version3.credit.RegulatoryReporting3;
import iso.sepa.version3.credit.RemittanceInformation5;
import iso.sepa.version3.credit.ServiceLevel8Choice;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Optional;

public abstract class CreditSchemaMapper implements PaymentSchemaMapper<CustomerCreditTransferInitiationV03> {

    /**
     * Final and protected; it is set once by the constructor for subclasses to use.
     */
    protected final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

    protected CreditSchemaMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        this.postalAddressStrategy = postalAddressStrategy;
    }

    @Override
    public CustomerCreditTransferInitiationV03 toSchema(SepaData sepaData) {
        CustomerCreditTransferInitiationV03 noun = new CustomerCreditTransferInitiationV03();
        noun.setGrpHdr(mapHeader(sepaData.getHeader()));
        // Payment infos are added in the iterator's order, so the PmtInf list follows the input
        // sequence.
        Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator();
        while (iter.hasNext()) {
            noun.getPmtInf().add(mapPaymentInformation(iter.next()));
        }
        return noun;
    }

    private GroupHeader32 mapHeader(SepaHeaderData header) {
        GroupHeader32 result = new GroupHeader32();
        // Creation time uses DateAdapter's year-to-second calendar form; the payment level uses
        // the date-only form.
        result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));
        result.setInitgPty(mapInitiatingParty(header.getInitiatingParty()));
        result.setMsgId(header.getMessageID());
        // The count is written as a decimal string, so 12 becomes "12".
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        // An empty result leaves CtrlSum unset. With the default Optional.of implementation, a
        // null control sum throws NullPointerException instead.
        getControlSum(header)
                .ifPresent(result::setCtrlSum);
        return result;
    }

    private PaymentInstructionInformation3 mapPaymentInformation(PaymentInfoData paymentInfo) {
        PaymentInstructionInformation3 result = new PaymentInstructionInformation3();
        result.setPmtInfId(paymentInfo.getPaymentInfoID());
        // The payment method is fixed to TRF for every payment info this mapper writes.
        result.setPmtMtd(PaymentMethod3Code.TRF);
        result.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfo.getRequestedExecutionDate()));
        getControlSum(paymentInfo)
                .ifPresent(result::setCtrlSum);
        // These follow the same Optional pattern as the control sum: an override that returns
        // empty drops the element from the output.
        getNumberOfTransactions(paymentInfo)
                .ifPresent(result::setNbOfTxs);
        getBtchBookgValue()
                .ifPresent(result::setBtchBookg);
        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfo));
        result.setDbtr(mapDebtor(paymentInfo));
        // This is null when the company IBAN is a null string, because getCashAccountIBAN returns
        // null in that case.
        result.setDbtrAcct(getDebtorAccount(paymentInfo));
        getDebtorAgent(paymentInfo)
                .ifPresent(result::setDbtrAgt);
        getUltimateDebtor(paymentInfo)
                .ifPresent(result::setUltmtDbtr);
        // SLEV at payment level comes only from the PaymentDataUtils format check; the
        // per-transaction charge bearer is decided separately in getTxInfo.
        getDebtorChargeBearer(paymentInfo)
                .ifPresent(result::setChrgBr);
        getChargesAccount(paymentInfo)
                .ifPresent(result::setChrgsAcct);
        // Each transaction is mapped together with its parent payment info, because the charges
        // type lookup takes both.
        Iterator<TransactionInfoData> iter = paymentInfo.getTransactions().iterator();
        while (iter.hasNext()) {
            TransactionInfoData tx = iter.next();
            result.getCdtTrfTxInf().add(getTxInfo(tx, paymentInfo));
        }
        return result;
    }

    protected Optional<BigDecimal> getControlSum(SepaHeaderData header) {
        return Optional.of(header.getControlSum());
    }

    /**
     * The default wraps the payment info's control sum with Optional.of, which rejects null;
     * subclasses can return empty to omit CtrlSum.
     */
    protected Optional<BigDecimal> getControlSum(PaymentInfoData paymentInfo) {
        return Optional.of(paymentInfo.getControlSum());
    }

    protected Optional<String> getNumberOfTransactions(PaymentInfoData paymentInfo) {
        // String.valueOf turns a count of 3 into "3".
        return Optional.of(String.valueOf(paymentInfo.getNumberOfTransactions()));
    }

    private Optional<ChargeBearerType1Code> getDebtorChargeBearer(PaymentInfoData paymentInfo) {
        if (PaymentDataUtils.isUnicreditMulticashBGPaymentFormat(paymentInfo)) {
            return Optional.of(ChargeBearerType1Code.SLEV);
        }
        return Optional.empty();
    }

    private Optional<CashAccount16> getChargesAccount(PaymentInfoData paymentInfo) {
        // The default isSepaChargesIBANSet returns false, so ChrgsAcct is written only when a
        // subclass overrides that check.
        if (isSepaChargesIBANSet(paymentInfo)) {
            return Optional.of(getCashAccountIBAN(PaymentDataUtils.getChargesIBAN(paymentInfo)));
        }
        return Optional.empty();
    }

    protected boolean isSepaChargesIBANSet(PaymentInfoData paymentInfo) {
        return false;
    }

    private CreditTransferTransactionInformation10 getTxInfo(TransactionInfoData payment, PaymentInfoData paymentInfo) {
        CreditTransferTransactionInformation10 result = new CreditTransferTransactionInformation10();
        result.setPmtId(getPaymentIdentification(payment));
        // A new AmountMapper per transaction puts the amount and currency into the InstdAmt
        // choice.
        result.setAmt(new AmountMapper().toAmountType3Choice(payment.getAmount(), payment.getCurrencyCode()));
        getChargeBearerType(payment, paymentInfo)
                .ifPresent(result::setChrgBr);
        getCreditorAgent(payment)
                .ifPresent(result::setCdtrAgt);
        result.setCdtrAcct(getCreditorAccount(payment));
        result.setCdtr(mapCreditor(payment.getPartyData()));
        getUltimateCreditor(payment)
                .ifPresent(result::setUltmtCdtr);
        result.setRmtInf(getRemittanceInfo(payment));

        // At most one regulatory reporting entry is added per transaction, and none with the
        // default empty result.
        mapRegulatoryReporting(payment)
                .ifPresent(result.getRgltryRptg()::add);

        // When enabled, up to three intermediary agent pairs are copied. Each agent is set only
        // for a BIC that is not a null string. Each account setter still runs and receives null
        // when its IBAN is a null string, independent of whether its BIC was present.
        if (useIntermediaryAccount()) {
            getFinancialInstitutionByBic(payment.getIntermediaryAgentBic1()).ifPresent(result::setIntrmyAgt1);
            result.setIntrmyAgt1Acct(getCashAccountIBAN(payment.getIntermediaryAgentAccount1()));
            getFinancialInstitutionByBic(payment.getIntermediaryAgentBic2()).ifPresent(result::setIntrmyAgt2);
            result.setIntrmyAgt2Acct(getCashAccountIBAN(payment.getIntermediaryAgentAccount2()));
            getFinancialInstitutionByBic(payment.getIntermediaryAgentBic3()).ifPresent(result::setIntrmyAgt3);
            result.setIntrmyAgt3Acct(getCashAccountIBAN(payment.getIntermediaryAgentAccount3()));
        }

        return result;
    }

    /**
     * An empty result leaves CdtrAgt unset for that transaction.
     */
    protected abstract Optional<BranchAndFinancialInstitutionIdentification4> getCreditorAgent(TransactionInfoData payment);

    /**
     * Builds a name-only ultimate creditor from the deviating owner. Owners that are null, or a
     * null string as judged by StringMapper.isNullString, give empty, so UltmtCdtr is left out.
     */
    protected Optional<PartyIdentification32> getUltimateCreditor(TransactionInfoData payment) {
        return Optional.ofNullable(payment.getDeviatingOwner())
                .filter(owner -> !StringMapper.isNullString(owner))
                .map(owner ->
                        new CreditPartyIdentificationBuilder()
                                .setName(owner).build()
                );
    }

    /**
     * The default is empty, so UltmtDbtr is omitted unless a subclass overrides this.
     */
    protected Optional<PartyIdentification32> getUltimateDebtor(PaymentInfoData paymentInfo) {
        return Optional.empty();

    }

    protected Optional<RegulatoryReporting3> mapRegulatoryReporting(TransactionInfoData payment) {
        return Optional.empty();
    }

    private PaymentTypeInformation19 mapPaymentTypeInformation(PaymentInfoData paymentInfo) {
        PaymentTypeInformation19 result = new PaymentTypeInformation19();
        result.setSvcLvl(getServiceLevel(paymentInfo));
        // The default getLocalInstrument is empty, so LclInstrm appears only when a subclass
        // supplies one.
        getLocalInstrument()
                .ifPresent(value -> result.setLclInstrm(value));
        return result;
    }

    protected Optional<LocalInstrument2Choice> getLocalInstrument() {
        return Optional.empty();
    }

    private ServiceLevel8Choice getServiceLevel(PaymentInfoData paymentInfo) {
        ServiceLevel8Choice level = new ServiceLevel8Choice();
        // The service level code comes from the payment info's service level type, so every
        // transaction in one payment info shares it.
        level.setCd(paymentInfo.getServiceLevelType().getCode());
        return level;
    }

    protected CashAccount16 getCreditorAccount(TransactionInfoData payment) {
        // The IBAN takes precedence; only a null-string IBAN falls back to the bank account
        // number. Example: IBAN null and account number "12345" give Othr with Id "12345" and
        // scheme code "BBAN".
        if (!StringMapper.isNullString(payment.getIban())) {
            return getCashAccountIBAN(payment.getIban());
        }
        return getCashAccountBBAN(payment.getBankAccountNumber());
    }

    protected CashAccount16 getDebtorAccount(PaymentInfoData paymentInfo) {
        return getCashAccountIBAN(paymentInfo.getCompanyIban());
    }

    /**
     * The debtor agent is the company BIC; a null-string BIC leaves DbtrAgt unset.
     */
    protected Optional<BranchAndFinancialInstitutionIdentification4> getDebtorAgent(PaymentInfoData paymentInfo) {
        return getFinancialInstitutionByBic(paymentInfo.getCompanyBic());
    }

    /**
     * Null and null-string BICs give empty; any other BIC is wrapped as FinInstnId in a new
     * BranchAndFinancialInstitutionIdentification4.
     */
    protected Optional<BranchAndFinancialInstitutionIdentification4> getFinancialInstitutionByBic(String bic) {
        return Optional.ofNullable(bic)
                .filter(b -> !StringMapper.isNullString(b))
                .map(validBic -> {
                    FinancialInstitutionIdentification7 instID = new FinancialInstitutionIdentification7();
                    instID.setBIC(validBic);
                    BranchAndFinancialInstitutionIdentification4 result =
                            new BranchAndFinancialInstitutionIdentification4();
                    result.setFinInstnId(instID);
                    return result;
                });
    }

    /**
     * Returns null rather than an empty account for a null-string IBAN, so callers that pass the
     * result straight to a setter leave the element unset.
     */
    protected CashAccount16 getCashAccountIBAN(String iban) {
        if (StringMapper.isNullString(iban)) {
            return null;
        }
        CashAccount16 account = new CashAccount16();
        AccountIdentification4Choice id = new AccountIdentification4Choice();
        id.setIBAN(iban);
        account.setId(id);
        return account;
    }

    /**
     * Builds the non-IBAN form: the number goes into Othr.Id and the scheme name code is fixed to
     * "BBAN".
     */
    private CashAccount16 getCashAccountBBAN(String bban) {
        CashAccount16 account = new CashAccount16();

        AccountIdentification4Choice id = new AccountIdentification4Choice();
        GenericAccountIdentification1 genericAccountIdentification = new GenericAccountIdentification1();
        AccountSchemeName1Choice accountSchemeName1Choice = new AccountSchemeName1Choice();
        accountSchemeName1Choice.setCd("BBAN");
        genericAccountIdentification.setId(bban);
        genericAccountIdentification.setSchmeNm(accountSchemeName1Choice);
        id.setOthr(genericAccountIdentification);

        account.setId(id);
        return account;
    }

    /**
     * Supplies the per-transaction charges type, which mapToChargeBearerType turns into ChrgBr.
     */
    protected abstract Optional<IsoChargesType> getChargesType(TransactionInfoData payment, PaymentInfoData paymentInfo);

    /**
     * An empty charges type leaves the transaction's ChrgBr unset.
     */
    private Optional<ChargeBearerType1Code> getChargeBearerType(TransactionInfoData payment, PaymentInfoData paymentInfo) {
        return getChargesType(payment, paymentInfo).map(this::mapToChargeBearerType);
    }

    private ChargeBearerType1Code mapToChargeBearerType(IsoChargesType chargesType) {
        // Maps one-to-one by constant name. Optional.map only calls this with a non-null value,
        // and any IsoChargesType constant outside the four listed throws IllegalArgumentException.
        switch (chargesType) {
            case SHAR:
                return ChargeBearerType1Code.SHAR;
            case DEBT:
                return ChargeBearerType1Code.DEBT;
            case CRED:
                return ChargeBearerType1Code.CRED;
            case SLEV:
                return ChargeBearerType1Code.SLEV;
            default:
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(chargesType));
        }
    }

    /**
     * An empty result omits BtchBookg from every payment info.
     */
    protected abstract Optional<Boolean> getBtchBookgValue();

    /**
     * Used for the group header's InitgPty.
     */
    protected abstract PartyIdentification32 mapInitiatingParty(PartyData party);

    /**
     * Called with each transaction's PartyData to fill Cdtr.
     */
    protected abstract PartyIdentification32 mapCreditor(PartyData party);

    /**
     * Receives the whole payment info to fill Dbtr; getDebtor returns its PartyData when only that
     * is needed.
     */
    protected abstract PartyIdentification32 mapDebtor(PaymentInfoData paymentInfo);

    private RemittanceInformation5 getRemittanceInfo(TransactionInfoData payment) {
        RemittanceInformation5 ri = new RemittanceInformation5();
        // Exactly one unstructured line is added per transaction, holding the remittance ID.
        ri.getUstrd().add(payment.getUnstructuredRemittanceInfoID());
        return ri;
    }

    private PaymentIdentification1 getPaymentIdentification(TransactionInfoData payment) {
        PaymentIdentification1 result = new PaymentIdentification1();

        // EndToEndId is set unconditionally; InstrId is set only when getPaymentInstrId returns a
        // value.
        result.setEndToEndId(payment.getPaymentEndToEndID());
        getPaymentInstrId(payment)
                .ifPresent(instrId -> result.setInstrId(instrId));
        return result;
    }

    protected Optional<String> getPaymentInstrId(TransactionInfoData payment) {
        // Null-string instruction IDs give empty, so InstrId is omitted.
        return !StringMapper.isNullString(payment.getPaymentInstrID())
                ? Optional.of(payment.getPaymentInstrID())
                : Optional.empty();
    }

    protected PartyData getDebtor(PaymentInfoData paymentInfo) {
        return paymentInfo.getPartyData();
    }

    /**
     * When this returns false, getTxInfo writes no intermediary agents or accounts.
     */
    protected abstract boolean useIntermediaryAccount();

    /**
     * Builds a name-only party with CreditPartyIdentificationBuilder, the same builder
     * getUltimateCreditor uses.
     */
    protected PartyIdentification32 mapPartyByName(String name) {
        return new CreditPartyIdentificationBuilder()
                .setName(name)
                .build();
    }

}
