/*
 * One output XML document: a header, its payment-information blocks and the values that grouped
 * its payments. The payment list is created lazily on first access, while groupByValues has no
 * default.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Выходные данные для утилиты генерации xmlного файла.
 */
public class PaymentTransferData {

  private GroupHeaderData header;

  private List<PaymentInfoData> paymentInfos;

  /**
   * Значения, по которым
   * осуществляется группировка документов.
   */
  private String[] groupByValues;

  public GroupHeaderData getHeader() {
    return header;
  }

  public void setHeader(GroupHeaderData header) {
    this.header = header;
  }

  public List<PaymentInfoData> getPaymentInfos() {
    // This getter never returns null; callers can add blocks to the returned list.
    if (paymentInfos == null) {
      paymentInfos = new ArrayList<>();
    }
    return this.paymentInfos;
  }

  public void setPaymentInfos(List<PaymentInfoData> paymentInfos) {
    this.paymentInfos = paymentInfos;
  }

  /**
   * May return null if never set; the exporter iterates it to build file-name suffixes.
   */
  public String[] getGroupByValues() {
    return groupByValues;
  }

  public void setGroupByValues(String[] groupByValues) {
    this.groupByValues = groupByValues;
  }

}
