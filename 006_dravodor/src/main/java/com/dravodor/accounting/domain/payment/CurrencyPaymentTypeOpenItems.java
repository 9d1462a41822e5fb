/*
 * Holds a list of open items with a foreign currency, mode of payment, bank address, due date,
 * payment session bank account and ESR payment, all fixed at construction. It sums the items' open
 * amounts on demand. Items are only appended through add, which drops the cached total so that the
 * next getOpenAmount call rebuilds it.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class CurrencyPaymentTypeOpenItems {
  private final ICurrency foreignCurrency;
  private final ModeOfPayment paymentType;
  private final IPersonalAccountBankAddress bankAddress;
  private final Date dueDate;
  /**
   * Unlike a keyed map, this list keeps insertion order and accepts the same item twice, in which
   * case its amount is counted twice in the total.
   */
  private final List<OpenItem> openItemList;
  /**
   * Null means the total must be recomputed; add resets it to null.
   */
  private BigDecimal openAmount;
  private final PaymentSessionBankAccount paymentSessionBankAccount;
  private final EsrPayment esrPayment;

  CurrencyPaymentTypeOpenItems(ICurrency fc, ModeOfPayment pt, IPersonalAccountBankAddress ba, Date dd, PaymentSessionBankAccount knt, EsrPayment esrPayment) {
    this.foreignCurrency = fc;
    this.paymentType = pt;
    this.bankAddress = ba;
    this.dueDate = dd;
    this.openItemList = new ArrayList<OpenItem>();
    this.openAmount = null;
    this.paymentSessionBankAccount = knt;
    this.esrPayment = esrPayment;
  }

  EsrPayment getEsrPayment() {
    return esrPayment;
  }
  
  ICurrency getForeignCurrency() {
    return foreignCurrency;
  }

  Date getDueDate() {
    return dueDate;
  }

  ModeOfPayment getPaymentType() {
    return paymentType;
  }

  IPersonalAccountBankAddress getBankAddress() {
    return bankAddress;
  }
  
  PaymentSessionBankAccount getPaymentSessionBankAccount() {
    return paymentSessionBankAccount;
  }
  

  void add(OpenItem oi) {
    openItemList.add( oi );
    openAmount = null;
  }

  OpenItem[] getOpenItems() {
    // Fills a new array in insertion order, so resizing or reordering the array leaves the list
    // unchanged.
    OpenItem[] result = new OpenItem[openItemList.size()];
    openItemList.toArray( result );
    return result;
  }

  /**
   * Adds each item's open amount to BigDecimalMapper.ZERO; for example, items of 100.00 and 25.50
   * give 125.50, which is kept until the next add.
   */
  public BigDecimal getOpenAmount() {
    if (openAmount == null) {
      openAmount = BigDecimalMapper.ZERO;
      for (OpenItem o : openItemList) {
        openAmount = openAmount.add( o.getOpenAmount() );
      }
    }
    return openAmount;
  }
};
