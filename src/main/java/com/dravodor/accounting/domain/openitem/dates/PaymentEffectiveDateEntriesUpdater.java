/*
 * Writes a new payment effective date for a personal account entry's transaction through
 * NominalLedgerEntryPersistencyManager. It does so only when the entry is non-null, requires such
 * a date, and its current date differs by DateHelper.equal.
 */
package com.dravodor.accounting.domain.openitem.dates;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.base.types.date.DateHelper;

import java.util.Date;

public class PaymentEffectiveDateEntriesUpdater {

  public void updateIfRequired(PersonalAccountEntry entry, Date newDate) {
    if (isUpdateRequired(entry, newDate)) {
      updateOnEntries(entry, newDate);
    }
  }

  /**
   * Returns false for a null entry, so callers may pass one without checking.
   */
  private boolean isUpdateRequired(PersonalAccountEntry entry, Date newDate) {
    if (entry != null && entry.requiresPaymentEffectiveDate()) {
      return !DateHelper.equal(entry.getPaymentEffectiveDate(), newDate);
    }
    return false;
  }

  private void updateOnEntries(PersonalAccountEntry entry, Date newDate) {
    // Passes the entry's down-payment flag along with its transaction and the new date.
    NominalLedgerEntryPersistencyManager.updatePaymentEffectiveDate(entry.getTransaction(), newDate,
      entry.getIsDownPayment());
  }
}
