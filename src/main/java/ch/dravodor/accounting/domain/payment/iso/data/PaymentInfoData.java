/*
 * Mutable holder for one payment-information block. It holds the party, account, agent, execution
 * date, control sum, transaction type, local instrument, currency and the list of transactions.
 * The transaction list is created lazily, and the transaction count is derived from it. The
 * control sum is only stored as set, and nothing here recomputes it from the transactions.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentInfoData {

  private String paymentInfoID;
  private PartyData partyData;
  private PartyAccount partyAccount;
  private PartyAgent partyAgent;
  private Date requestedExecutionDate;
  private BigDecimal controlSum;
  private TransactionType transactionType;
  private List<TransactionInfoData> transactionInfos;
  private TransactionType.LocalInstrument localInstrument;
  private String currencyCode;

  public String getPaymentInfoID() {
    return paymentInfoID;
  }

  public void setPaymentInfoID(String paymentInfoID) {
    this.paymentInfoID = paymentInfoID;
  }

  public PartyData getPartyData() {
    return partyData;
  }

  public void setPartyData(PartyData partyData) {
    this.partyData = partyData;
  }

  public PartyAccount getPartyAccount() {
    return partyAccount;
  }

  public void setPartyAccount(PartyAccount partyAccount) {
    this.partyAccount = partyAccount;
  }

  public PartyAgent getPartyAgent() {
    return partyAgent;
  }

  public void setPartyAgent(PartyAgent partyAgent) {
    this.partyAgent = partyAgent;
  }

  public Date getRequestedExecutionDate() {
    return requestedExecutionDate;
  }

  public void setRequestedExecutionDate(Date requestedExecutionDate) {
    this.requestedExecutionDate = requestedExecutionDate;
  }

  public int getNumberOfTransactions() {
    // Counts the live list, so it changes as transactions are added; it is 0 when the list was
    // never set.
    return getTransactionInfos().size();
  }

  /**
   * Not derived from the transactions; callers must set it to agree with their amounts.
   */
  public BigDecimal getControlSum() {
    return controlSum;
  }

  public void setControlSum(BigDecimal controlSum) {
    this.controlSum = controlSum;
  }

  public TransactionType getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(TransactionType transactionType) {
    this.transactionType = transactionType;
  }

  public List<TransactionInfoData> getTransactionInfos() {
    // Lazy creation means this getter never returns null, even after setTransactionInfos(null).
    if (transactionInfos == null) {
      transactionInfos = new ArrayList<>();
    }
    // Returns the stored list itself, so callers can add transactions directly to it.
    return transactionInfos;
  }

  public void setTransactionInfos(List<TransactionInfoData> transactionInfos) {
    this.transactionInfos = transactionInfos;
  }

  public TransactionType.LocalInstrument getLocalInstrument() {
    return localInstrument;
  }

  public void setLocalInstrument(TransactionType.LocalInstrument localInstrument) {
    this.localInstrument = localInstrument;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }
}
