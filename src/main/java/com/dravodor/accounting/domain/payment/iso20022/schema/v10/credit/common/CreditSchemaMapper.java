/*
 * Converts a SepaData model into a CustomerCreditTransferInitiationV09 message. toSchema builds
 * the group header, then one PaymentInstruction30 per payment info, and each of those gets one
 * CreditTransferTransaction34 per transaction. Profile-dependent choices are read from the shared
 * CreditSchemaMappingContext: creation timestamp format, batch booking, charges, postal address,
 * BBAN scheme name, intermediary agents and debtor account currency. Subclasses supply the debtor,
 * the initiating party and the creditor agent. Several optional elements (agents, accounts,
 * BtchBookg, ChrgBr, UltmtCdtr) are left null or unset when their source value or strategy gives
 * nothing.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoChargesType;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoPaymentUtil;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version10.credit.AccountIdentification4Choice;
import iso.sepa.version10.credit.AccountSchemeName1Choice;
import iso.sepa.version10.credit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version10.credit.AmountType4Choice;
import iso.sepa.version10.credit.BranchAndFinancialInstitutionIdentification6;
import iso.sepa.version10.credit.CashAccount38;
import iso.sepa.version10.credit.ChargeBearerType1Code;
import iso.sepa.version10.credit.CreditTransferTransaction34;
import iso.sepa.version10.credit.CustomerCreditTransferInitiationV09;
import iso.sepa.version10.credit.DateAndDateTime2Choice;
import iso.sepa.version10.credit.FinancialInstitutionIdentification18;
import iso.sepa.version10.credit.GenericAccountIdentification1;
import iso.sepa.version10.credit.GroupHeader85;
import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PaymentIdentification6;
import iso.sepa.version10.credit.PaymentInstruction30;
import iso.sepa.version10.credit.PaymentMethod3Code;
import iso.sepa.version10.credit.PaymentTypeInformation26;
import iso.sepa.version10.credit.RemittanceInformation16;
import iso.sepa.version10.credit.ServiceLevel8Choice;

import java.math.BigDecimal;
import java.util.Optional;

/**
 * Implements mapping the from {@link SepaData} to credit-transfer schema DTO.
 */
public abstract class CreditSchemaMapper
        implements PaymentSchemaMapper<CustomerCreditTransferInitiationV09> {

    /**
     * Strategy bundle fixed at construction and consulted while mapping the header, every
     * instruction and every transaction.
     */
    protected final CreditSchemaMappingContext context;

    protected CreditSchemaMapper(CreditSchemaMappingContext context) {
        this.context = context;
    }

    /**
     * The header is mapped first, then the instructions in the order getPaymentInfos returns them,
     * so the PmtInf list keeps the source order.
     */
    @Override
    public CustomerCreditTransferInitiationV09 toSchema(SepaData sepaData) {
        CustomerCreditTransferInitiationV09 creditTransfer = new CustomerCreditTransferInitiationV09();

        creditTransfer.setGrpHdr(mapHeader(sepaData.getHeader()));
        sepaData.getPaymentInfos().stream()
                .map(this::mapPaymentInformation)
                .forEach(creditTransfer.getPmtInf()::add);
        return creditTransfer;
    }

    /**
     * Counts and control sum are copied from the header as given, not recomputed from the payment
     * infos; NbOfTxs becomes its decimal string, e.g. 12 gives "12". The CreDtTm text format is
     * decided by the context's CreDtTmStrategy.
     */
    private GroupHeader85 mapHeader(SepaHeaderData header) {
        GroupHeader85 result = new GroupHeader85();
        result.setCreDtTm(context.getCreDtTmStrategy().format(header.getCreationDateTime()));
        result.setInitgPty(mapInitiatingParty(header.getInitiatingParty()));
        result.setMsgId(header.getMessageID());
        result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
        result.setCtrlSum(header.getControlSum());
        return result;
    }

    /**
     * PmtMtd is fixed to TRF for every instruction. BtchBookg is set only when the batch booking
     * strategy yields a value. DbtrAgt is null when the company BIC is a null string.
     */
    private PaymentInstruction30 mapPaymentInformation(PaymentInfoData paymentInfo) {
        PaymentInstruction30 result = new PaymentInstruction30();

        result.setPmtInfId(paymentInfo.getPaymentInfoID());
        result.setPmtMtd(PaymentMethod3Code.TRF);
        result.setReqdExctnDt(mapReqdExctnDt(paymentInfo));
        result.setCtrlSum(paymentInfo.getControlSum());
        result.setNbOfTxs(String.valueOf(paymentInfo.getNumberOfTransactions()));
        context.getBatchBookingStrategy().getBtchBookgValue().ifPresent(result::setBtchBookg);
        result.setPmtTpInf(mapPaymentTypeInformation(paymentInfo));
        result.setDbtr(mapDebtor(paymentInfo.getPartyData()));
        result.setDbtrAcct(createDebtorAccount(paymentInfo));
        result.setDbtrAgt(mapFinancialInstitution(paymentInfo.getCompanyBic()));

        // Each transaction is mapped together with its parent payment info, so the charges
        // strategy can decide per transaction using instruction-level data as well.
        paymentInfo.getTransactions().stream()
                .map(tx -> mapTxInfo(tx, paymentInfo))
                .forEach(result.getCdtTrfTxInf()::add);
        return result;
    }

    private CreditTransferTransaction34 mapTxInfo(
            TransactionInfoData payment,
            PaymentInfoData paymentInfo) {

        CreditTransferTransaction34 result = new CreditTransferTransaction34();
        result.setPmtId(mapPaymentIdentification(payment));
        result.setAmt(mapAmount(payment.getAmount(), payment.getCurrencyCode()));
        // ChrgBr stays unset when the charges strategy returns an empty Optional.
        getChargeBearerType(payment, paymentInfo).ifPresent(result::setChrgBr);
        result.setCdtrAgt(mapCreditorAgent(payment));
        result.setCdtrAcct(mapCreditorAccount(payment));
        result.setCdtr(mapCreditor(payment.getPartyData()));
        // An ultimate creditor carrying only a name is added just when a deviating owner is
        // present; otherwise UltmtCdtr stays unset.
        if (!StringMapper.isNullString(payment.getDeviatingOwner())) {
            result.setUltmtCdtr(new CreditPartyIdentificationBuilder().setName(payment.getDeviatingOwner()).build());
        }
        setIntermediaryAccount(result, payment);
        result.setRmtInf(mapRemittanceInfo(payment));
        return result;
    }

    /**
     * The creditor address comes from PaymentDataUtils.getAddress and is then shaped by the
     * context's postal address strategy, which decides what address builder the party gets.
     */
    private PartyIdentification135 mapCreditor(PartyData creditor) {
        return new CreditPartyIdentificationBuilder()
                .setName(creditor.getName())
                .setPostalAddressBuilder(context.getPostalAddressStrategy().getAddress(PaymentDataUtils.getAddress(creditor)))
                .build();
    }

    /**
     * Applies only when the strategy allows intermediaries. Each of the three agent and account
     * slots is filled independently and is null when its BIC or account is a null string; e.g.
     * only BIC 1 and account 1 given yields IntrmyAgt1 and IntrmyAgt1Acct, with the other four
     * null.
     */
    private void setIntermediaryAccount(CreditTransferTransaction34 tx, TransactionInfoData payment) {
        if (context.getIntermediaryAccountStrategy().isIntermediaryAccountApplicable()) {
            tx.setIntrmyAgt1(mapFinancialInstitution(payment.getIntermediaryAgentBic1()));
            tx.setIntrmyAgt2(mapFinancialInstitution(payment.getIntermediaryAgentBic2()));
            tx.setIntrmyAgt3(mapFinancialInstitution(payment.getIntermediaryAgentBic3()));

            tx.setIntrmyAgt1Acct(createCashAccountWithIBAN(payment.getIntermediaryAgentAccount1()));
            tx.setIntrmyAgt2Acct(createCashAccountWithIBAN(payment.getIntermediaryAgentAccount2()));
            tx.setIntrmyAgt3Acct(createCashAccountWithIBAN(payment.getIntermediaryAgentAccount3()));
        }
    }

    /**
     * Profile-specific; called once per payment instruction.
     */
    protected abstract PartyIdentification135 mapDebtor(PartyData debtor);

    /**
     * Profile-specific; called once per message from mapHeader.
     */
    protected abstract PartyIdentification135 mapInitiatingParty(PartyData initiatingParty);

    /**
     * Adds exactly one Ustrd entry holding the transaction's unstructured remittance value, with
     * no presence check on that value.
     */
    private RemittanceInformation16 mapRemittanceInfo(TransactionInfoData payment) {
        var result = new RemittanceInformation16();
        result.getUstrd().add(payment.getUnstructuredRemittanceInfoID());
        return result;
    }

    /**
     * The IBAN is preferred; the BBAN path is taken whenever the IBAN is a null string, whatever
     * the bank account number holds.
     */
    private CashAccount38 mapCreditorAccount(TransactionInfoData payment) {
        if (!StringMapper.isNullString(payment.getIban())) {
            return createCashAccountWithIBAN(payment.getIban());
        } else {
            return createCashAccountBBAN(payment.getBankAccountNumber());
        }
    }

    /**
     * The BBAN goes under Othr/Id rather than IBAN; the scheme name code "BBAN" is attached only
     * when the cash account strategy asks for it.
     */
    private CashAccount38 createCashAccountBBAN(String bban) {
        CashAccount38 result = new CashAccount38();

        GenericAccountIdentification1 genericId = new GenericAccountIdentification1();
        genericId.setId(bban);
        if (context.getCashAccountStrategy().includeSchemeName()) {
            AccountSchemeName1Choice schemeName = new AccountSchemeName1Choice();
            schemeName.setCd("BBAN");
            genericId.setSchmeNm(schemeName);
        }
        AccountIdentification4Choice idChoice = new AccountIdentification4Choice();
        idChoice.setOthr(genericId);
        result.setId(idChoice);

        return result;
    }

    /**
     * Profile-specific way of identifying the creditor's bank for each transaction.
     */
    protected abstract BranchAndFinancialInstitutionIdentification6 mapCreditorAgent(TransactionInfoData payment);

    /**
     * Empty when the charges strategy gives no type for this transaction and instruction;
     * otherwise the type is converted to the schema code.
     */
    private Optional<ChargeBearerType1Code> getChargeBearerType(
            TransactionInfoData payment,
            PaymentInfoData paymentInfo) {

        return context.getChargesStrategy()
                .getChargesType(payment, paymentInfo)
                .map(this::mapToChargeBearerType);
    }

    /**
     * Maps the four supported IsoChargesType values one-to-one by name. Any other constant throws
     * IllegalArgumentException, which aborts the whole toSchema call.
     */
    private ChargeBearerType1Code mapToChargeBearerType(IsoChargesType chargesType) {
        return switch (chargesType) {
            case SHAR -> ChargeBearerType1Code.SHAR;
            case DEBT -> ChargeBearerType1Code.DEBT;
            case CRED -> ChargeBearerType1Code.CRED;
            case SLEV -> ChargeBearerType1Code.SLEV;
            default -> throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(chargesType));
        };

    }

    /**
     * EndToEndId and InstrId are copied unchanged from the transaction.
     */
    private PaymentIdentification6 mapPaymentIdentification(TransactionInfoData payment) {
        PaymentIdentification6 result = new PaymentIdentification6();
        result.setEndToEndId(payment.getPaymentEndToEndID());
        result.setInstrId(payment.getPaymentInstrID());
        return result;
    }

    /**
     * Always exactly one service level entry, taken from the payment info's service level type
     * code.
     */
    private PaymentTypeInformation26 mapPaymentTypeInformation(PaymentInfoData paymentInfo) {
        PaymentTypeInformation26 result = new PaymentTypeInformation26();

        ServiceLevel8Choice level = new ServiceLevel8Choice();
        level.setCd(paymentInfo.getServiceLevelType().getCode());
        result.getSvcLvl().add(level);

        return result;
    }

    /**
     * Uses the date-only branch of the choice, converted from the requested execution date by
     * DateAdapter.
     */
    private DateAndDateTime2Choice mapReqdExctnDt(PaymentInfoData paymentInfo) {
        DateAndDateTime2Choice result = new DateAndDateTime2Choice();
        result.setDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfo.getRequestedExecutionDate()));
        return result;
    }

    private AmountType4Choice mapAmount(BigDecimal amount, String currencyCode) {
        AmountType4Choice result = new AmountType4Choice();
        result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));
        return result;
    }

    /**
     * Currency code and BigDecimal amount are set as received, with no rounding or scale change
     * here.
     */
    private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(BigDecimal amount, String currencyCode) {
        ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
        result.setCcy(currencyCode);
        result.setValue(amount);
        return result;
    }

    /**
     * Returns null for a null-string BIC, so callers can assign the result directly and the
     * element is simply absent. Otherwise only FinInstnId/BICFI is filled. Protected, so
     * subclasses can call it as well.
     */
    protected BranchAndFinancialInstitutionIdentification6 mapFinancialInstitution(String bic) {
        if (StringMapper.isNullString(bic)) {
            return null;
        } else {
            BranchAndFinancialInstitutionIdentification6 result = new BranchAndFinancialInstitutionIdentification6();

            FinancialInstitutionIdentification18 instID = new FinancialInstitutionIdentification18();
            instID.setBICFI(bic);
            result.setFinInstnId(instID);

            return result;
        }
    }

    /**
     * Null for a null-string IBAN, letting callers assign the result directly; otherwise an
     * account whose Id holds only the IBAN.
     */
    private CashAccount38 createCashAccountWithIBAN(String iban) {
        if (StringMapper.isNullString(iban)) {
            return null;
        } else {
            CashAccount38 account = new CashAccount38();
            AccountIdentification4Choice id = new AccountIdentification4Choice();
            id.setIBAN(iban);
            account.setId(id);
            return account;
        }
    }

    /**
     * Built from the company IBAN and null when there is none, in which case no currency lookup
     * happens. Ccy is set only when the strategy requires it and IsoPaymentUtil finds a bank
     * account currency code.
     */
    private CashAccount38 createDebtorAccount(PaymentInfoData paymentInfo) {
        CashAccount38 account = createCashAccountWithIBAN(paymentInfo.getCompanyIban());
        if (account != null) {
            if(context.getDebtorAccountCurrencyPresenceStrategy().isCurrencyRequired()) {
                IsoPaymentUtil.getBankAccountCurrencyCode(paymentInfo).ifPresent(account::setCcy);
            }
        }
        return account;
    }

}
