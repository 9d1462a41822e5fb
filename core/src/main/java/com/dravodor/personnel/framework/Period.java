package com.dravodor.personnel.framework;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A closed period of days (both ends inclusive). Iterating a period yields its months, each cut to
 * the period.
 */
public class Period implements Comparable<Period>, Iterable<Period>
{
  public final Date from;
  public final Date until;

  public Period(final Date from, final Date until)
  {
    // Dates are kept as given; from after until is allowed and makes the period empty.
    this.from = from;
    this.until = until;
  }

  /** the valid period of a time-dependent object */
  public Period(final PersonnelTimedPersistenceObject tp)
  {
    this(tp.getValidFrom(), tp.getValidUntil());
  }

  /**
   * from equal to until is a one-day period; only from after until is empty.
   */
  public boolean isEmpty()
  {
    return DateHelper.after(from, until);
  }

  public boolean contains(final Date date)
  {
    return DateHelper.afterOrEqual(date, from) && DateHelper.beforeOrEqual(date, until);
  }

  public boolean hasIntersection(final Period other)
  {
    // Both ends inclusive: a period ending on the day another starts intersects it.
    return DateHelper.beforeOrEqual(from, other.until) && DateHelper.afterOrEqual(until, other.from);
  }

  /** the common part of both periods (none or one period) */
  public Periods intersection(final Period other)
  {
    final Periods result = new Periods();
    if (hasIntersection(other))
    {
      // Example: 01.01–31.03 and 15.03–30.06 give 15.03–31.03.
      result.add(new Period(DateHelper.max(from, other.from), DateHelper.min(until, other.until)));
    }
    return result;
  }

  public Periods intersection(final Periods others)
  {
    final Periods result = new Periods();
    for (final Period other : others)
    {
      result.addAll(intersection(other));
    }
    return result;
  }

  /** the parts of this period not covered by any of the given periods */
  public Periods without(final Periods others)
  {
    // Example: January–December without March and June gives January–February, April–May and
    // July–December.
    final Periods result = new Periods();
    Date start = from;
    for (final Period other : others)
    {
      // the others are sorted and disjoint: walk along and keep the gaps
      if (DateHelper.after(start, until))
      {
        break;
      }
      // Others lying wholly before start are skipped; start moves to the day after each covered
      // one.
      if (!other.hasIntersection(new Period(start, until)))
      {
        continue;
      }
      if (DateHelper.before(start, other.from))
      {
        result.add(new Period(start, DateHelper.yesterday(other.from)));
      }
      start = DateHelper.tomorrow(other.until);
    }
    if (DateHelper.beforeOrEqual(start, until))
    {
      result.add(new Period(start, until));
    }
    return result;
  }

  /** the months of the period, the first and last cut to the period */
  @Override
  public Iterator<Period> iterator()
  {
    // Example: 15.01–10.03 yields 15.01–31.01, all of February, then 01.03–10.03. An empty period
    // yields nothing.
    return new Iterator<Period>()
    {
      private Date mNext = from;

      @Override
      public boolean hasNext()
      {
        return !DateHelper.after(mNext, until);
      }

      @Override
      public Period next()
      {
        if (!hasNext())
        {
          throw new NoSuchElementException();
        }
        final Date monthEnd = DateHelper.min(DateHelper.getLastDayOfMonth(mNext), until);
        final Period month = new Period(mNext, monthEnd);
        mNext = DateHelper.tomorrow(monthEnd);
        return month;
      }
    };
  }

  @Override
  public int compareTo(final Period other)
  {
    // Orders by start, then by end, so it agrees with equals.
    final int c = DateHelper.compare(from, other.from);
    return c != 0 ? c : DateHelper.compare(until, other.until);
  }

  @Override
  public boolean equals(final Object o)
  {
    if (!(o instanceof Period))
    {
      return false;
    }
    final Period p = (Period) o;
    return DateHelper.equal(from, p.from) && DateHelper.equal(until, p.until);
  }

  @Override
  public int hashCode()
  {
    return DateMapper.toString(from).hashCode() * 31 + DateMapper.toString(until).hashCode();
  }

  /** from as dd.MM.yyyy */
  public String getFromAsString()
  {
    return DateMapper.toDDMMYYYYPointSeparationString(from);
  }

  /** until as dd.MM.yyyy */
  public String getUntilAsString()
  {
    return DateMapper.toDDMMYYYYPointSeparationString(until);
  }

  @Override
  public String toString()
  {
    return DateMapper.toDDMMYYYYPointSeparationString(from) + "-" + DateMapper.toDDMMYYYYPointSeparationString(until);
  }
}
