package com.dravodor.personnel.framework;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The bitemporal history of one object: every item has an effective period (from when on the data
 * was known) and a valid period (for which days the data holds). The items in effect on one
 * effective day form one version of the history; their valid periods do not overlap.
 * <p>
 * {@link #addItem} records a change from the item's effective-from on: the items of the version in
 * effect then that overlap the new item are closed on the day before (or, when they were recorded
 * on that same day, changed in place), and the parts of their valid periods outside the new item
 * go on as new items.
 */
public class PersonnelHistory<T extends PersonnelTimedPersistenceObject>
{
  /**
   * Valid-from first, then effective-from. getItems keeps this order, so a version comes out
   * ordered by valid-from. Items of different versions with the same valid-from list the earlier
   * recorded one first.
   */
  private static final Comparator<PersonnelTimedPersistenceObject> ORDER = (a, b) -> {
    int c = DateHelper.compare(a.getValidFrom(), b.getValidFrom());
    return c != 0 ? c : DateHelper.compare(a.getEffectiveFrom(), b.getEffectiveFrom());
  };

  private final List<T> mItems = new ArrayList<>();

  /**
   * A null array gives an empty history. Items already linked to another history keep that link.
   */
  public PersonnelHistory(T[] items)
  {
    if (items != null)
    {
      for (T item : items)
      {
        add(item);
      }
    }
    sort();
  }

  /**
   * A null list gives an empty history, as with the array constructor.
   */
  public PersonnelHistory(List<T> items)
  {
    if (items != null)
    {
      for (T item : items)
      {
        add(item);
      }
    }
    sort();
  }

  /** all items of all versions, ordered by valid-from, then effective-from */
  public List<T> getAll()
  {
    return new ArrayList<>(mItems);
  }

  public int getSize()
  {
    return mItems.size();
  }

  /**
   * @throws BusinessDomainException (a history exception) when there is no item at the index, e.g.
   *           no item after the last one
   */
  public T getItem(int index) throws BusinessDomainException
  {
    if (index < 0 || index >= mItems.size())
    {
      // An index out of range has no object id or dates to report, so all three are null.
      throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(null, null, null);
    }
    return mItems.get(index);
  }

  /**
   * @throws BusinessDomainException (a history exception) when the item is not in the history
   */
  public int getIndex(T item) throws BusinessDomainException
  {
    for (int i = 0; i < mItems.size(); i++)
    {
      // This compares by identity, so a stored copy with the same object id is not found as this
      // item.
      if (mItems.get(i) == item)
      {
        return i;
      }
    }
    throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(item.getObjectid(), item.getEffectiveFrom(), item.getValidFrom());
  }

  /**
   * index of the item in effect at effectiveTimePoint and valid at validTimePoint
   *
   * @throws BusinessDomainException (a history exception) when no item is in effect and valid at
   *           the given days
   */
  public int getIndex(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException
  {
    int index = indexOf(effectiveTimePoint, validTimePoint);
    if (index < 0)
    {
      throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(null, effectiveTimePoint, validTimePoint);
    }
    return index;
  }

  private int indexOf(Date effectiveTimePoint, Date validTimePoint)
  {
    for (int i = 0; i < mItems.size(); i++)
    {
      T item = mItems.get(i);
      // In a consistent history, at most one item of the version in effect covers the valid day.
      // The first match in sort order is returned.
      if (item.inEffectiveness(effectiveTimePoint) && item.inValidness(validTimePoint))
      {
        return i;
      }
    }
    return -1;
  }

  public void sort()
  {
    mItems.sort(ORDER);
  }

  /** the version of the history in effect at the given day, ordered by valid-from */
  public List<T> getItems(Date effectiveTimePoint)
  {
    List<T> result = new ArrayList<>();
    for (T item : mItems)
    {
      if (item.inEffectiveness(effectiveTimePoint))
      {
        result.add(item);
      }
    }
    return result;
  }

  public T getItemOrNull(Date effectiveTimePoint, Date validTimePoint)
  {
    int index = indexOf(effectiveTimePoint, validTimePoint);
    return index < 0 ? null : mItems.get(index);
  }

  /** the item valid at validTimePoint in the current version */
  public T getItemOrNull(Date validTimePoint)
  {
    // The maximal date as effective day picks the items whose effective period reaches that date,
    // which is the current version.
    return getItemOrNull(VDate.getDateMax(), validTimePoint);
  }

  /**
   * @throws BusinessDomainException when no item is in effect and valid at the given days
   */
  public T getItem(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException
  {
    T item = getItemOrNull(effectiveTimePoint, validTimePoint);
    if (item == null)
    {
      throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(null, effectiveTimePoint, validTimePoint);
    }
    return item;
  }

  /** the item valid at validTimePoint in the current version */
  public T getItem(Date validTimePoint) throws BusinessDomainException
  {
    return getItem(VDate.getDateMax(), validTimePoint);
  }

  /** the items in effect at effectiveTimePoint whose valid period overlaps validFrom..validUntil */
  public List<T> getPeriods(Date effectiveTimePoint, Date validFrom, Date validUntil)
  {
    List<T> result = new ArrayList<>();
    for (T item : getItems(effectiveTimePoint))
    {
      if (DateHelper.beforeOrEqual(item.getValidFrom(), validUntil)
          && DateHelper.afterOrEqual(item.getValidUntil(), validFrom))
      {
        result.add(item);
      }
    }
    return result;
  }

  /** the version of the history that the given item belongs to (in effect at its effective-from) */
  @SuppressWarnings("unchecked")
  public T[] getPeriods(T item)
  {
    List<T> items = getItems(item.getEffectiveFrom());
    // The array has the runtime class of the given item, so every item of the version must be of
    // that class, or toArray throws ArrayStoreException.
    return items.toArray((T[]) Array.newInstance(item.getClass(), items.size()));
  }

  /** the earliest valid-from of all items, null for an empty history */
  public Date getMinValidFromOfHistory()
  {
    Date result = null;
    for (T item : mItems)
    {
      // The first item seeds the result, so an empty history stays null.
      result = result == null ? item.getValidFrom() : DateHelper.min(result, item.getValidFrom());
    }
    return result;
  }

  public void removeItem(T item)
  {
    remove(item);
  }

  /** takes the item out of the history (by identity) */
  void remove(PersonnelTimedPersistenceObject item)
  {
    for (int i = 0; i < mItems.size(); i++)
    {
      if (mItems.get(i) == item)
      {
        mItems.remove(i);
        // An item that add() left linked to another history keeps that link.
        if (item.getPersonnelHistory() == this)
        {
          item.setPersonnelHistory(null);
        }
        return;
      }
    }
  }

  /**
   * Adds the item and links it to this history (unless it belongs to one already), so that
   * {@link PersonnelTimedPersistenceObject#remove()} finds it.
   */
  private void add(T item)
  {
    mItems.add(item);
    if (item.getPersonnelHistory() == null)
    {
      item.setPersonnelHistory(this);
    }
  }

  /**
   * Records a new item from its effective-from on.
   *
   * @param removeNew true: the items of the version that start later than the new item are
   *          superseded, the new item keeps its valid-until; false: they are kept and the new item
   *          ends on the day before the next one starts
   * @return the items created or changed (the new item among them); items destroyed are not listed
   */
  public List<T> addItem(T item, boolean removeNew) throws BusinessDomainException
  {
    // Taking the item out first keeps it from being fitted against itself when it is already in
    // the history.
    remove(item);
    // a stored item loaded apart from the history (e.g. the active tax of a query) and changed is
    // recorded as a new item; its stored copy in the history is fitted around it like any other
    if (!item.isNew())
    {
      for (T other : mItems)
      {
        if (item.getObjectid().equals(other.getObjectid()))
        {
          item.setObjectid(null);
          item.setVersion(0);
          break;
        }
      }
    }
    item.makeComplete();
    // Without an effective-from, the change counts from its valid-from on.
    if (item.getEffectiveFrom() == null)
    {
      item.setEffectiveFrom(item.getValidFrom());
    }
    List<T> changed = new ArrayList<>();
    Date effectiveFrom = item.getEffectiveFrom();
    // This is a copy of the version before the change. Heads, tails and rests that supersede adds
    // to mItems are not visited again.
    List<T> version = getItems(effectiveFrom);

    if (!removeNew)
    {
      // the new item ends before the next item of the version
      for (T other : version)
      {
        // The version is in valid-from order, so the first match is the nearest later item.
        // Example: new item 1.3.–31.12., next item from 1.7., so the new item ends on 30.6.
        if (DateHelper.after(other.getValidFrom(), item.getValidFrom())
            && DateHelper.beforeOrEqual(other.getValidFrom(), item.getValidUntil()))
        {
          item.setValidUntil(DateHelper.yesterday(other.getValidFrom()));
          break;
        }
      }
    }
    else
    {
      // the new item reaches to the end of the history: items starting later are superseded
      Date end = item.getValidUntil();
      for (T other : version)
      {
        if (DateHelper.after(other.getValidFrom(), item.getValidFrom()))
        {
          // Example: new item 1.3.–31.5., a later item 1.7.–31.12. The new item then reaches
          // 31.12., and the loop below supersedes every later item.
          end = DateHelper.max(end, other.getValidUntil());
        }
      }
      item.setValidUntil(end);
    }

    for (T other : version)
    {
      // Items wholly before or after the new valid period stay unchanged.
      if (DateHelper.after(other.getValidFrom(), item.getValidUntil())
          || DateHelper.before(other.getValidUntil(), item.getValidFrom()))
      {
        continue;
      }
      supersede(other, item, changed);
    }
    add(item);
    changed.add(item);
    // add() only appends, so the order must be restored.
    sort();
    return changed;
  }

  /**
   * Changes an item of the history in place (its effective-from stays); the other items of its
   * version are fitted around its (possibly changed) valid period.
   */
  public List<T> setItem(T item, boolean removeNew) throws BusinessDomainException
  {
    remove(item);
    // the stored copy of the changed item (same object id, loaded with the history) is replaced
    // by it: it leaves the history and is not saved
    if (!item.isNew() && item.getObjectid() != null)
    {
      // This iterates over a copy because remove() shortens mItems.
      for (T other : new ArrayList<>(mItems))
      {
        if (item.getObjectid().equals(other.getObjectid()))
        {
          remove(other);
          other.makeReadOnly();
        }
      }
    }
    item.makeComplete();
    List<T> changed = new ArrayList<>();
    for (T other : getItems(item.getEffectiveFrom()))
    {
      // item.getValidUntil() can shrink during this loop, because later items then fall outside
      // and are skipped.
      if (DateHelper.after(other.getValidFrom(), item.getValidUntil())
          || DateHelper.before(other.getValidUntil(), item.getValidFrom()))
      {
        continue;
      }
      if (!removeNew && DateHelper.after(other.getValidFrom(), item.getValidFrom()))
      {
        // a later item stays: the changed item ends before it
        item.setValidUntil(DateHelper.yesterday(other.getValidFrom()));
        continue;
      }
      supersede(other, item, changed);
    }
    add(item);
    changed.add(item);
    sort();
    return changed;
  }

  /**
   * The item 'other' overlaps the new item: it is closed (or, if recorded on the same day, cut or
   * destroyed) and its parts outside the new item's valid period go on.
   */
  @SuppressWarnings("unchecked")
  private void supersede(T other, T item, List<T> changed) throws BusinessDomainException
  {
    Date effectiveFrom = item.getEffectiveFrom();
    // before is true when other starts before the new item. after is true when other ends after
    // it.
    boolean before = DateHelper.before(other.getValidFrom(), item.getValidFrom());
    boolean after = DateHelper.after(other.getValidUntil(), item.getValidUntil());
    Date otherUntil = other.getValidUntil();

    // other is in effect at effectiveFrom, so this holds only when both have the same
    // effective-from.
    if (DateHelper.afterOrEqual(other.getEffectiveFrom(), effectiveFrom))
    {
      // recorded on the same day: change in place
      if (!before && !after)
      {
        // The new period wholly covers other, so it is destroyed and is not listed in changed.
        remove(other);
        other.makeSaveable();
        other.destroy();
        return;
      }
      if (before)
      {
        other.setValidUntil(DateHelper.yesterday(item.getValidFrom()));
        addChanged(changed, other);
      }
      else
      {
        // Example: new item 1.3.–31.5., other 1.4.–31.8., so other becomes 1.6.–31.8.
        other.setValidFrom(DateHelper.tomorrow(item.getValidUntil()));
        addChanged(changed, other);
        return;
      }
      // Example: new item 1.3.–31.5., other 1.1.–31.12., so other becomes 1.1.–28.2. and the rest
      // 1.6.–31.12.
      if (after)
      {
        T rest = (T) other.createNew();
        rest.setEffectiveFrom(effectiveFrom);
        rest.setEffectiveUntil(other.getEffectiveUntil());
        rest.setValidFrom(DateHelper.tomorrow(item.getValidUntil()));
        rest.setValidUntil(otherUntil);
        add(rest);
        addChanged(changed, rest);
      }
      return;
    }

    // recorded earlier: close it and continue its outside parts from the new effective-from on
    Date effectiveUntil = other.getEffectiveUntil();
    // Example: effective-from 1.4., so the old item stays in effect until 31.3. with its valid
    // period unchanged.
    other.setEffectiveUntil(DateHelper.yesterday(effectiveFrom));
    addChanged(changed, other);
    if (before)
    {
      // The head covers other's valid days before the new item, in the new version.
      T head = (T) other.createNew();
      head.setEffectiveFrom(effectiveFrom);
      head.setEffectiveUntil(effectiveUntil);
      head.setValidFrom(other.getValidFrom());
      head.setValidUntil(DateHelper.yesterday(item.getValidFrom()));
      add(head);
      addChanged(changed, head);
    }
    if (after)
    {
      T tail = (T) other.createNew();
      tail.setEffectiveFrom(effectiveFrom);
      tail.setEffectiveUntil(effectiveUntil);
      tail.setValidFrom(DateHelper.tomorrow(item.getValidUntil()));
      tail.setValidUntil(otherUntil);
      add(tail);
      addChanged(changed, tail);
    }
  }

  /**
   * The check is by identity, so an item is listed once.
   */
  private static <T> void addChanged(List<T> changed, T item)
  {
    for (T each : changed)
    {
      if (each == item)
      {
        return;
      }
    }
    changed.add(item);
  }
}
