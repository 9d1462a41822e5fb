/*
 * Keeps per-run records of which open items and payment allocation amounts have been claimed,
 * keyed by object id, plus a configuration flag read once at construction. Callers mark, query and
 * release entries by id. releaseAlreadyAllocatedItems frees the open items already attached to a
 * statement entry so that entry can claim them again.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Transient state shared between the matching steps, tracking which open items
 * and payments have already been allocated.
 */
public class MatchingContext
{

  /**
   * Read once in the constructor and constant for the life of the context.
   */
  private final boolean excludeAssignedOpenItems;
  /**
   * Keyed by open item object id; marking an item whose id is already present replaces the earlier
   * entry.
   */
  private final Map<String, OpenItem> allocatedOpenItems = new HashMap<>();
  /**
   * Keyed by the allocation amount's object id, so a duplicate id keeps only the latest amount.
   */
  private final Map<String, AllocationAmount> allocatedPayments = new HashMap<>();

  public MatchingContext () {
    this.excludeAssignedOpenItems = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class).doNotShowAssignedOpenItemsInBankStatementSession();
  }

  public boolean excludeAssignedOpenItems () {
    return this.excludeAssignedOpenItems;
  }

  public boolean isPaymentAllocated (String paymentId) {
    return this.allocatedPayments.containsKey(paymentId);
  }

  public void markAllocated (AllocationAmount pAllocAmount) {
    this.allocatedPayments.put(pAllocAmount.getObjectid(), pAllocAmount);
  }

  public boolean isAllocated (String openItemId) {
    return this.allocatedOpenItems.containsKey(openItemId);
  }

  public void markAllocated (OpenItem openItem) {
    this.allocatedOpenItems.put(openItem.getObjectid(), openItem);
  }

  /**
   * A null item is ignored, and removing an id that was never marked changes nothing.
   */
  public void releaseAllocated (OpenItem openItem) {
    if (openItem != null) {
      this.allocatedOpenItems.remove(openItem.getObjectid());
    }
  }

  /**
   * An entry whose open item array is null is left untouched; otherwise each attached open item
   * that is marked as allocated is released.
   */
  public void releaseAlreadyAllocatedItems ( 
      BankStatementEntry aBankStatementEntry ) {
    BankStatementOpenItem[] bankStatementOpenItems = aBankStatementEntry.getBankStatementOpenItems();
    if (bankStatementOpenItems == null) {
      return;
    }
    for (BankStatementOpenItem bankStatementOpenItem : bankStatementOpenItems) {
      OpenItem item = bankStatementOpenItem.getOpenItem();
      if (this.isAllocated(item.getObjectid())) {
        this.releaseAllocated(item);
      }
    }
  }

}
