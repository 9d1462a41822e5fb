/*
 * Turns one payment session into one or more ISO 20022 transfer records. Each payment becomes a
 * transaction entry, and transactions with the same subclass-supplied key are collected under one
 * payment-info block. Payment infos with the same group-by key then share one transfer record,
 * which gets its own header. All ids and control sums are filled in before any grouping into
 * transfers, because the headers read those values. Subclasses supply the grouping keys,
 * transaction type, local instrument and all company and counterparty details.
 */
package ch.dravodor.accounting.domain.payment.iso.mapper;

import ch.dravodor.accounting.domain.payment.iso.data.ChargeBearerType;
import ch.dravodor.accounting.domain.payment.iso.data.GroupHeaderData;
import ch.dravodor.accounting.domain.payment.iso.data.PartyAccount;
import ch.dravodor.accounting.domain.payment.iso.data.PartyAgent;
import ch.dravodor.accounting.domain.payment.iso.data.PartyData;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentInfoData;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentTransferData;
import ch.dravodor.accounting.domain.payment.iso.data.PostalAddress;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionInfoData;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType;
import ch.dravodor.accounting.domain.payment.iso.factory.PartyAccountFactory;
import ch.dravodor.accounting.domain.payment.iso.factory.PostalAddressFactory;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChFieldFormatter;
import ch.dravodor.accounting.domain.payment.iso.resolver.RemittanceResolver;
import ch.dravodor.accounting.domain.payment.iso.util.Iso20022ChPaymentUtils;

import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.resolver.PersonalAccountBankAddressResolver;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base class: concrete mappers define the per-format choices through the abstract
 * methods, while this class fixes the build, numbering and grouping order.
 */
public abstract class PaymentTransferDataMapper {

    /**
     * Joins the session name, payment-info number and transaction number into ids; its length is
     * also counted when the session name is shortened.
     */
    private static final String ID_SEPARATOR = "/";
    /**
     * Built once in the constructor from the same formatter and reused for every transaction's
     * counterparty account.
     */
    private final PartyAccountFactory partyAccountFactory;
    /**
     * Shared by every helper this class creates, so all names, ids and addresses follow one set of
     * formatting rules.
     */
    protected Iso20022ChFieldFormatter formatter;

    protected PaymentTransferDataMapper(Iso20022ChFieldFormatter formatter) {
        this.formatter = formatter;
        this.partyAccountFactory = new PartyAccountFactory(formatter);
    }

    /**
     * Payment infos must be complete, with ids, sums and sorted transactions, before grouping,
     * because the headers sum and copy their values.
     */
    public List<PaymentTransferData> map(FinancePaymentSession session) throws BusinessDomainException {
        List<PaymentInfoData> paymentInfos = buildPaymentInfos(session);
        return createPaymentTransferData(session, paymentInfos);
    }

    private List<PaymentTransferData> createPaymentTransferData(FinancePaymentSession session,
                                                                List<PaymentInfoData> paymentInfoDatas) throws BusinessDomainException {
        List<PaymentTransferData> transferDatas = new ArrayList<>();
        // Each group of payment infos becomes exactly one transfer record with its own header.
        for (List<PaymentInfoData> grouped : groupPaymentInfos(paymentInfoDatas)) {
            transferDatas.add(buildPaymentTransferData(session, grouped));
        }

        return transferDatas;
    }

    /**
     * Uses a HashMap, so the order of the returned groups is not fixed. Within a group, the infos
     * keep their input order, which is already sorted by id.
     */
    private List<List<PaymentInfoData>> groupPaymentInfos(List<PaymentInfoData> paymentInfos) {
        Map<String, List<PaymentInfoData>> grouped = new HashMap<>();
        for (PaymentInfoData paymentInfo : paymentInfos) {
            // The key is recomputed on insert; it is the same value, so a group's list is created
            // only once.
            List<PaymentInfoData> paymentInfoList = grouped.get(getPaymentInfoGroupByKey(paymentInfo));
            if (paymentInfoList == null) {
                paymentInfoList = new ArrayList<>();
                grouped.put(getPaymentInfoGroupByKey(paymentInfo), paymentInfoList);
            }
            paymentInfoList.add(paymentInfo);
        }

        return new ArrayList<>(grouped.values());
    }

    private PaymentTransferData buildPaymentTransferData(FinancePaymentSession session,
                                                         List<PaymentInfoData> paymentInfos) throws BusinessDomainException {
        PaymentTransferData paymentData = new PaymentTransferData();
        paymentData.setPaymentInfos(paymentInfos);
        paymentData.setHeader(createHeader(session, paymentInfos));
        // Every list here is non-empty and its infos share one key, so the first element's values
        // stand for the whole group.
        paymentData.setGroupByValues(getPaymentInfoGroupByValues(paymentInfos.get(0)));
        return paymentData;
    }

    private List<PaymentInfoData> buildPaymentInfos(FinancePaymentSession session) throws BusinessDomainException {
        Map<String, PaymentInfoData> paymentInfos = new HashMap<>();
        for (FinancePayment payment : session.getFinancePayments()) {
            // The session's own bank account is passed along so the remittance resolver can use it
            // for each transaction.
            TransactionInfoData transInfo = createTransactionInfo(payment, session.getIBankAccount(), session);
            PaymentInfoData paymentInfo = paymentInfos.get(getTransactionInfoGroupByKey(transInfo));

            if (paymentInfo == null) {
                // The first transaction with a new key sets the block's transaction type, local
                // instrument and currency; later transactions with that key are only appended.
                paymentInfo = createPaymentInfo(session, transInfo);
                paymentInfos.put(getTransactionInfoGroupByKey(transInfo), paymentInfo);
            }

            paymentInfo.getTransactionInfos().add(transInfo);
        }

        // Computed only after all payments are grouped, because the shortening depends on the
        // final counts of infos and transactions.
        String sessionName = getNormalizedSessionName(session, paymentInfos.values());
        int paymentInfoNo = 1;
        for (PaymentInfoData paymentInfo : paymentInfos.values()) {
            // Numbers follow HashMap iteration order, for example "PAY/1" and "PAY/2" for session
            // "PAY".
            paymentInfo.setPaymentInfoID(sessionName + ID_SEPARATOR + paymentInfoNo++);
            // Must run before headers are built, because the header control sum adds these
            // per-info sums.
            setControlSum(paymentInfo);
            setTransactionIds(paymentInfo);
            // Sorting is by string, so with ten or more transactions "PAY/1/10" sorts before
            // "PAY/1/2".
            sortTransactionsByPaymentId(paymentInfo);
        }

        List<PaymentInfoData> result = new ArrayList<>(paymentInfos.values());
        // Also a string sort: with ten or more infos, "PAY/10" comes before "PAY/2".
        sortPaymentInfosById(result);
        return result;
    }

    // Shortens the session name so that the longest derived "<session>/<info>/<tx>" id still fits the id limit
    private String getNormalizedSessionName(FinancePaymentSession session, Collection<PaymentInfoData> paymentInfos) {
        final String sessionName = formatter.normalizeId(Iso20022ChPaymentUtils.getSessionName(session));
        final int maxPaymentInfoNo = paymentInfos.size();
        // Falls back to 1 when there are no payment infos, so the suffix length still has a value.
        final int maxTxNo = paymentInfos.stream().mapToInt(pi -> pi.getTransactionInfos().size()).max().orElse(1);
        // The counts are the largest numbers used, since numbering runs from 1. Example: if the
        // limit is 35, with 3 infos and at most 12 transactions the suffix "/3/12" takes 5
        // characters, leaving 30 for the session name.
        final int maxSessionLength = formatter.getMaxIdLength() - (ID_SEPARATOR + maxPaymentInfoNo + ID_SEPARATOR + maxTxNo).length();
        return StringMapper.maxLength(sessionName, maxSessionLength);
    }

    private PaymentInfoData createPaymentInfo(FinancePaymentSession session,
                                              TransactionInfoData transactionInfo) throws BusinessDomainException {
        PaymentInfoData paymentInfo = new PaymentInfoData();
        paymentInfo.setRequestedExecutionDate(Iso20022ChPaymentUtils.getRequestedExecutionDate(session));
        paymentInfo.setPartyData(getCompanyPartyData(session));
        paymentInfo.setPartyAccount(getCompanyPartyAccount(session));
        // The company agent may differ by transaction type, which is why it is taken from the
        // first transaction.
        paymentInfo.setPartyAgent(getCompanyPartyAgent(session, transactionInfo.getTransactionType()));
        paymentInfo.setTransactionType(transactionInfo.getTransactionType());
        paymentInfo.setLocalInstrument(transactionInfo.getLocalInstrument());
        paymentInfo.setCurrencyCode(transactionInfo.getCurrencyCode());
        return paymentInfo;
    }

    private GroupHeaderData createHeader(FinancePaymentSession session,
                                         List<PaymentInfoData> paymentInfos) throws BusinessDomainException {
        GroupHeaderData header = new GroupHeaderData();
        header.setCreationDateTime(session.getCreationDate());
        header.setInitiatingParty(getCompanyPartyData(session));
        // Built from the raw session name rather than the shortened one, so its length is left to
        // formatId.
        header.setMessageID(getMessageId(session, paymentInfos));
        // Taken from the group's first payment info only.
        header.setCurrencyCode(getCurrencyCode(paymentInfos));
        header.setNumberOfTransactions(getNumberOfTransactions(paymentInfos));
        header.setControlSum(getControlSum(paymentInfos));
        return header;
    }

    private TransactionInfoData createTransactionInfo(FinancePayment payment,
                                                      IBankAccount bankAccount, FinancePaymentSession session) throws BusinessDomainException {
        TransactionInfoData tx = new TransactionInfoData();
        tx.setEndToEndId(createEndToEndId(payment));
        // Amounts are rounded by their own currency here, so every control sum adds
        // already-rounded values.
        tx.setAmount(payment.getCurrency().round(payment.getAmount()));
        tx.setCurrencyCode(payment.getCurrency().getSwift());
        TransactionType transactionType = getTransactionType(payment);
        tx.setTransactionType(transactionType);
        TransactionType.LocalInstrument localInstrument = getLocalInstrument(transactionType, payment);
        tx.setLocalInstrument(localInstrument);
        tx.setPartyAccount(this.partyAccountFactory.create(transactionType, payment));
        tx.setPartyData(getPartyData(transactionType, payment));
        tx.setPartyAgent(getPartyAgent(transactionType, payment, session));
        // A new resolver is created for each transaction, using the shared formatter.
        tx.setRemittanceInformation(new RemittanceResolver(this.formatter).resolveRemittance(transactionType, payment, bankAccount, localInstrument, session));
        tx.setPurposeCode(payment.getPurposeCode());

        return tx;
    }

    /**
     * Returns null when the resolved bank data, or its postal address, is missing; otherwise it
     * returns a structured address.
     */
    protected PostalAddress getBankPostalAddress(FinancePayment payment, FinancePaymentSession session) {
        IBankData bankData = PersonalAccountBankAddressResolver.resolveBankData(payment, session);
        if (bankData == null) {
            return null;
        } else {
            IPostalAddress address = bankData.getPostalAddress();
            if (address == null) {
                return null;
            } else {
                return new PostalAddressFactory(this.formatter).createStructuredAddress(address);
            }
        }
    }

    protected String getPartyName(FinancePayment payment) {
        // Null when the payment has no postal address; otherwise the address name is passed
        // through the formatter's name rules.
        return payment.getPostalAddress() != null ? this.formatPartyName(payment.getPostalAddress().getName()) : null;
    }

    private String formatPartyName(String partyName) {
        return this.formatter.formatName(partyName);
    }

    /**
     * The payment's reference number, formatted as an id, becomes the end-to-end id.
     */
    private String createEndToEndId(FinancePayment payment) {
        return this.formatter.formatId(Iso20022ChPaymentUtils.getReferenceNumber(payment));
    }


    /**
     * Precondition: the list is non-empty, which holds for every group built by groupPaymentInfos.
     */
    private String getCurrencyCode(List<PaymentInfoData> paymentInfos) {
        return paymentInfos.get(0).getCurrencyCode();
    }

    /**
     * Numbering follows the current list order, which is the order in which payments were appended
     * from the session.
     */
    private void setTransactionIds(PaymentInfoData paymentInfo) {
        int txNo = 1;
        for (TransactionInfoData tx : paymentInfo.getTransactionInfos()) {
            tx.setPaymentId(paymentInfo.getPaymentInfoID() + ID_SEPARATOR + txNo++);
        }
    }

    private void sortTransactionsByPaymentId(PaymentInfoData paymentInfo) {
        List<TransactionInfoData> transInfos = paymentInfo.getTransactionInfos();
        transInfos.sort((tx1, tx2) -> tx1.getPaymentId().compareTo(tx2.getPaymentId()));
        // The list was sorted in place; it is set back on the payment info unchanged as an object.
        paymentInfo.setTransactionInfos(transInfos);
    }

    private void sortPaymentInfosById(List<PaymentInfoData> paymentInfos) {
        paymentInfos.sort((info1, info2) -> info1.getPaymentInfoID().compareTo(info2.getPaymentInfoID()));
    }

    private void setControlSum(PaymentInfoData paymentInfo) {
        // Calls the per-info overload, which adds that info's transaction amounts.
        paymentInfo.setControlSum(this.getControlSum(paymentInfo));
    }

    protected String getCompanyName(FinancePaymentSession session) throws BusinessDomainException {
        return this.formatter.formatName(Iso20022ChPaymentUtils.getCompanyName(session));
    }

    protected PostalAddress createCompanyPostalAddress(FinancePaymentSession session) throws BusinessDomainException {
        // The company address is built as a hybrid address, while bank addresses use the
        // structured form.
        return new PostalAddressFactory(this.formatter)
                .createHybridAddress(Iso20022ChPaymentUtils.getCompanyPostalAddress(session));
    }

    /**
     * Example: session "PAY", group values {"CHF","X"} and account code "K1" give "PAY/CHF/X K1"
     * before formatting, so each group gets a distinct message id.
     */
    protected String getMessageId(FinancePaymentSession session, List<PaymentInfoData> paymentInfos) {
        return this.formatter.formatId(Iso20022ChPaymentUtils.getSessionName(session)
                + getPaymentInfoGroupByKey(paymentInfos.get(0)) + " " + Iso20022ChPaymentUtils.getBankAccountCode(session));
    }

    protected String getBankName(FinancePayment payment) {
        return this.formatter.formatName(payment.getBankName());
    }

    /**
     * Relies on setControlSum having filled each info's sum during buildPaymentInfos.
     */
    private BigDecimal getControlSum(List<PaymentInfoData> paymentInfos) {
        BigDecimal sum = BigDecimalMapper.ZERO;
        for (PaymentInfoData paymentInfo : paymentInfos) {
            sum = BigDecimalMapper.add(sum, paymentInfo.getControlSum());
        }

        return sum;
    }

    private BigDecimal getControlSum(PaymentInfoData paymentInfo) {
        BigDecimal sum = BigDecimalMapper.ZERO;
        for (TransactionInfoData tx : paymentInfo.getTransactionInfos()) {
            sum = BigDecimalMapper.add(sum, tx.getAmount());
        }

        return sum;
    }

    /**
     * Adds the per-info transaction counts reported by each payment info.
     */
    private int getNumberOfTransactions(List<PaymentInfoData> paymentInfos) {
        int numberOfTransactions = 0;
        for (PaymentInfoData paymentInfo : paymentInfos) {
            numberOfTransactions += paymentInfo.getNumberOfTransactions();
        }

        return numberOfTransactions;
    }

    private String getPaymentInfoGroupByKey(PaymentInfoData paymentInfo) {
        // Example: values {"CHF","X"} give the key "/CHF/X". This key groups infos into transfers
        // and is also part of the message id.
        return buildGroupByKey(this.getPaymentInfoGroupByValues(paymentInfo), '/');
    }

    /**
     * Each value is prefixed with the delimiter, so the key starts with it; an empty array gives
     * an empty key.
     */
    private String buildGroupByKey(String[] values, char delimiter) {
        StringBuilder key = new StringBuilder();
        for (String value : values) {
            key.append(delimiter).append(value);
        }

        return key.toString();
    }

    protected abstract PartyAccount getCompanyPartyAccount(FinancePaymentSession session);

    protected abstract PartyAgent getCompanyPartyAgent(FinancePaymentSession session, TransactionType transactionType);

    protected abstract PartyAgent getPartyAgent(TransactionType transactionType, FinancePayment payment, FinancePaymentSession session);

    protected abstract PartyData getCompanyPartyData(FinancePaymentSession session) throws BusinessDomainException;

    protected abstract TransactionType.LocalInstrument getLocalInstrument(TransactionType transactionType, FinancePayment payment);

    protected abstract PartyData getPartyData(TransactionType transactionType, FinancePayment payment);

    /**
     * These values decide which payment infos share a transfer, and they are stored on it as its
     * group-by values.
     */
    protected abstract String[] getPaymentInfoGroupByValues(PaymentInfoData paymentInfo);

    /**
     * Transactions with equal keys share one payment-info block, which takes its type, instrument
     * and currency from the first of them.
     */
    protected abstract String getTransactionInfoGroupByKey(TransactionInfoData transactionInfo);

    protected abstract TransactionType getTransactionType(FinancePayment payment);

    protected abstract ChargeBearerType getChargeBearer(FinancePayment payment);
}
