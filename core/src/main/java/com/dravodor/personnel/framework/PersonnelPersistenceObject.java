package com.dravodor.personnel.framework;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.lang.reflect.Array;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Base of the payroll root objects whose time-dependent data is kept in a
 * {@link PersonnelHistory} of {@link PersonnelTimedPersistenceObject} items.
 */
public abstract class PersonnelPersistenceObject<T extends PersonnelTimedPersistenceObject> extends PersistentObject
{
  protected PersonnelHistory<T> mHistory;

  protected PersonnelPersistenceObject(int priority)
  {
    super(priority);
  }

  protected PersonnelPersistenceObject(int priority, String objectid)
  {
    super(priority, objectid);
  }

  protected PersonnelPersistenceObject(int priority, String objectid, int version)
  {
    super(priority, objectid, version);
  }

  protected PersonnelPersistenceObject(int priority, boolean readOnly)
  {
    super(priority, readOnly);
  }

  /** the history of the time-dependent data, built on first access */
  public abstract PersonnelHistory<T> getHistory();

  /**
   * Records a new time-dependent item: checks it, adds it to the history and saves every item the
   * history changed.
   */
  public void addHistory(T tp, boolean removeNew) throws BusinessDomainException
  {
    // The check runs before the history is touched, so a failing item leaves it unchanged.
    tp.checkAttributes();
    saveChanged(getHistory().addItem(tp, removeNew));
  }

  /**
   * Saves a changed item: in place when its effective-from stayed, otherwise as a new entry that
   * supersedes the others.
   */
  public void setHistory(T tp, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException
  {
    tp.checkAttributes();
    // A moved effective-from records a new version. removeNew is not used there, and later items
    // are always superseded.
    if (DateHelper.equal(tp.getEffectiveFrom(), oldEffectiveFrom))
    {
      saveChanged(getHistory().setItem(tp, removeNew));
    }
    else
    {
      saveChanged(getHistory().addItem(tp, true));
    }
  }

  private void saveChanged(List<T> changed)
  {
    for (T each : changed)
    {
      // Every created or changed item is saved, including split parts. Destroyed items are not in
      // the list.
      each.makeSaveable();
      each.registerForLastExecute();
    }
  }

  /** the items of the history version that the given item belongs to */
  public T[] getTimePeriods(T ptpo) throws BusinessDomainException
  {
    return getHistory().getPeriods(ptpo);
  }

  /**
   * @throws BusinessDomainException when the object has no time-dependent data in effect at
   *           effectiveTimePoint and valid at validTimePoint
   */
  public void checkTimePeriod(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException
  {
    getHistory().getItem(effectiveTimePoint, validTimePoint);
  }

  /**
   * Passes on an exception that is not the "no history found" exception of
   * {@link PersonnelHistory#getItem(Date, Date)}; the caller then replaces that one by its own.
   */
  protected void checkNoHistoryFoundException(BusinessDomainException e) throws BusinessDomainException
  {
    // Only the history exception is swallowed, so the caller may throw its own.
    if (!FrameWorkExceptionMapper.isHistoryException(e))
    {
      throw e;
    }
  }

  /** the list as an array of the given element type */
  @SuppressWarnings("unchecked")
  protected static <E> E[] listToArray(List<? extends E> list, Class<E> type)
  {
    return list.toArray((E[]) Array.newInstance(type, list.size()));
  }

  /** two references to the same stored object (or both null) */
  public static boolean isEqual(PersistentObject a, PersistentObject b)
  {
    if (a == b)
    {
      return true;
    }
    if (a == null || b == null)
    {
      return false;
    }
    // Two distinct objects without an object id are never equal.
    return a.getObjectid() != null && Objects.equals(a.getObjectid(), b.getObjectid());
  }

  /** two references to the same object: stored objects by object id, others by equals */
  public static boolean isEqual(Object a, Object b)
  {
    if (a instanceof PersistentObject && b instanceof PersistentObject)
    {
      return isEqual((PersistentObject) a, (PersistentObject) b);
    }
    // Currencies are compared by object id even though they are not stored objects here.
    if (a instanceof ICurrency && b instanceof ICurrency)
    {
      return Objects.equals(((ICurrency) a).getObjectid(), ((ICurrency) b).getObjectid());
    }
    return Objects.equals(a, b);
  }
}
