package com.dravodor.accounting.domain.openitem.service;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.dates.PaymentEffectiveDateEntriesUpdater;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This service is responsible for setting the effective date on the
 * {@link PersonalAccountEntry} as soon as there is an allocation on its {@link IOpenItem}. It is
 * also responsible for clearing the effective date, if an allocation on an IOpenItem is removed.
 *
 */
public class PaymentEffectiveDateService {
  private final PaymentEffectiveDateEntriesUpdater updater;

  public PaymentEffectiveDateService(PaymentEffectiveDateEntriesUpdater updater) {
    this.updater = updater;
  }

  /**
   * Updates the {@link PersonalAccountEntry} with its new effective date, if there is an
   * allocation amount reported on an IOpenItem of that entry. In case of partial allocations, the
   * latest effective date is taken into account. If partial allocation exists with one IOpenItem
   * having no effective date, i.e. no allocation date, then no effective date is set on the entry
   * at all, i.e. it's set to null.
   * 
   * @param allocation
   *          the allocation posted on multiple IOpenItems.
   */
  public void updateEffectiveDatesIfAllocated(OpenItemAllocation allocation) {
    Map<PersonalAccountEntry, List<OpenItem>> allocatedEntryMap = extractEntries(allocation);
    for (Map.Entry<PersonalAccountEntry, List<OpenItem>> entry : allocatedEntryMap.entrySet()) {
      PersonalAccountEntry allocatedEntry = entry.getKey();
      List<OpenItem> allocatedOpenItems = entry.getValue();
      // Merges in items not touched by this allocation, so the entry date reflects all of its open
      // items.
      List<OpenItem> allRelevantOpenItems = getUpToDateOpenItems(allocatedEntry, allocatedOpenItems);

      Date effectiveDate = determineEffectiveDate(allRelevantOpenItems);
      updater.updateIfRequired(allocatedEntry, effectiveDate);
    }
  }

  private Date determineEffectiveDate(List<OpenItem> openItems) {
    List<Date> effectiveDates = openItems.stream().map(OpenItem::getPaymentEffectiveDate)
      .collect(Collectors.toList());
    // One open item without a date means the entry as a whole has none, so null wins over any
    // later date.
    if (effectiveDates.contains(null)) {
      return null;
    }
    // The latest date counts, e.g. items dated 3 May and 10 May give 10 May; an empty list gives
    // null.
    return effectiveDates.stream().max(Date::compareTo).orElse(null);
  }

  /**
   * @return the collection of updated IOpenItems of a PAE, if not all IOpenItems are in that
   *         collection, then all IOpenItems found for the same PAE with the DB state.
   */
  private List<OpenItem> getUpToDateOpenItems(PersonalAccountEntry entry,
      List<OpenItem> updatedItems) {
    OpenItem[] allItems = entry.getOpenItems();
    // Equal counts are taken to mean every item was updated, so the database state is not
    // consulted.
    if (updatedItems.size() == allItems.length) {
      return updatedItems;
    }

    List<OpenItem> result = new ArrayList<>();
    // Updated items come first and take precedence over their database copies with the same
    // objectid.
    result.addAll(updatedItems);
    for (OpenItem itemFromDb : allItems) {
      boolean found = false;
      for (OpenItem updateItem : updatedItems) {
        if (matches(itemFromDb, updateItem)) {
          found = true;
          break;
        }
      }
      if (!found) {
        result.add(itemFromDb);
      }
    }
    return result;
  }

  private boolean matches(IOpenItem item1, IOpenItem item2) {
    // Items without an objectid never match, so an unsaved item and its database copy both stay in
    // the list.
    return !StringMapper.isNullString(item1.getObjectid())
        && !StringMapper.isNullString(item2.getObjectid())
        && item1.getObjectid().equals(item2.getObjectid());
  }

  private Map<PersonalAccountEntry, List<OpenItem>> extractEntries(OpenItemAllocation allocation) {
    Map<PersonalAccountEntry, List<OpenItem>> entryMap = new HashMap<>();
    for (AllocationAmount amount : allocation.getAllocationAmounts()) {
      OpenItem openItem = amount.getOpenItem();
      PersonalAccountEntry entry = openItem.getPersonalAccountEntry();
      // Entries that need no effective date are skipped; the map groups the allocated items by
      // entry, which relies on the entry's equals and hashCode.
      if ((entry != null) && entry.requiresPaymentEffectiveDate()) {
        entryMap.computeIfAbsent(entry, (k) -> new ArrayList<>()).add(openItem);
      }
    }
    return entryMap;
  }

  /**
   * Clears the effective date of the PAEs referred by the given OpenItemAllocation.
   */
  public void clearEffectiveDates(OpenItemAllocation allocation) {
    Map<PersonalAccountEntry, List<OpenItem>> deallocatedEntryMap = extractEntries(allocation);
    for (PersonalAccountEntry deallocatedEntry : deallocatedEntryMap.keySet()) {
      // Sets null on every entry, even if other allocations on the same entry remain.
      updater.updateIfRequired(deallocatedEntry, null);
    }
  }

  /**
   * Clears the effective date of the referred PersonalAccountEntry
   */
  public void clearEffectiveDates(AllocationAmount allocationAmount) {
    PersonalAccountEntry entry =
                               allocationAmount.getOpenItem()
                                 .getPersonalAccountEntry();
    // No null or requirement check is needed here because updateIfRequired already skips null
    // entries and entries that need no date.
    updater.updateIfRequired(entry, null);
  }
}
