/*
 * Keeps a set of date periods in a TreeSet, which add keeps normalized: the new period is merged
 * with every stored period that overlaps it or lies within one day of it. Union, intersection,
 * without and createCopy all build fresh Periods through add, so their results are merged the same
 * way and the receiver stays unchanged. The periods can be walked as stored, month by month, or
 * turned into a query filter that matches records overlapping any of them. cutUntil is the one
 * operation that changes the stored periods in place apart from add.
 */
package com.dravodor.personnel.framework;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

public class Periods implements Iterable<Period>
{
  private final TreeSet<Period> mTreeSet = new TreeSet<>();

  public void add(final Period period)
  {
    // Erweitere die Period um 1 Tag nach rechts und links;
    // alle Periods die intersect haben (dienen dem Erzeugen der Period zusammengesetzten) werden ermittelt
    final Periods periods = getPeriods(period);
    // Der Default-Fall, wenn keine überlappende oder angrenzende Period in der Liste ist
    Period newPeriod = period;
    if (!periods.isEmpty())
    {
      // The merged period spans from the earlier of the first found start and the new start to the
      // later of the last found end and the new end. For example, with 1–5 Jan and 10–12 Jan
      // stored, adding 6–9 Jan touches both, so they are replaced by 1–12 Jan.
      newPeriod = new Period(DateHelper.min(periods.mTreeSet.first().from, period.from),
                             DateHelper.max(periods.mTreeSet.last().until, period.until));
    }
    // alle zusammengefassten Periods werden aus der Liste gelöscht
    for (final Period p : periods)
    {
      // The merged pieces must be removed before the combined period is stored, or overlapping
      // entries would remain.
      mTreeSet.remove(p);
    }

    mTreeSet.add(newPeriod);
  }

  public void addAll(final Periods periods)
  {
    for (final Period period : periods)
    {
      this.add(period);
    }
  }

  /**
   * Periods are re-added one by one, so the copy has its own set, while the Period objects
   * themselves are shared.
   */
  public Periods createCopy()
  {
    final Periods result = new Periods();
    for (final Period period : this)
    {
      result.add(period);
    }
    return result;

  }

  public Periods union(final Periods periods)
  {
    final Periods result = createCopy();
    for (final Period period : periods)
    {
      result.add(period);
    }
    return result;
  }

  public Periods intersection(final Period period)
  {
    final Periods periods = new Periods();
    for (final Period aPeriod : this)
    {
      for (final Period intersection : aPeriod.intersection(period))
      {
        periods.add(intersection);
      }
    }
    return periods;
  }

  public Periods intersection(final Periods other)
  {
    final Periods result = new Periods();
    Iterator<Period> iterator1 = this.iterator();
    Iterator<Period> iterator2 = other.iterator();
    Period period1 = null;
    Period period2 = null;
    // Walks both ordered sets at once. At each step it advances the second set while the current
    // first period ends at or after the current second one, or when the first set is used up.
    // Otherwise it advances the first set. It then intersects the current pair.
    while (iterator1.hasNext() || iterator2.hasNext())
    {
      if (period1 == null)
      {
        // ist eine der beiden Mengen leer, ist auch die Schnittmenge leer
        if (!iterator1.hasNext() || !iterator2.hasNext())
        {
          // If either set is empty, no pair exists and the result stays empty.
          break;
        }
        period1 = iterator1.next();
        period2 = iterator2.next();
      } else if (((DateHelper.compare(period1.until, period2.until) >= 0) || !iterator1.hasNext()) && iterator2.hasNext())
      {
        period2 = iterator2.next();
      } else
      {
        period1 = iterator1.next();
      }
      for (final Period intersection : period1.intersection(period2))
      {
        result.add(intersection);
      }
    }
    return result;
  }

  public Periods without(final Periods periods)
  {
    final Periods result = new Periods();
    for (final Period period : this)
    {
      for (final Period p : period.without(periods))
      {
        result.add(p);
      }
    }
    return result;
  }

  public boolean isEmpty()
  {
    return mTreeSet.isEmpty();
  }

  @Override
  public Iterator<Period> iterator()
  {
    return mTreeSet.iterator();
  }

  /**
   * next relies on hasNext having run first, because only hasNext moves on to the next period's
   * month iterator.
   */
  public Iterator<Period> monthIterator()
  {
    return new Iterator<Period>()
    {
      private final Iterator<Period>  mPeriodIterator = Periods.this.iterator();
      private Iterator<Period>        mMonthIterator = null;

      @Override
      public boolean hasNext()
      {
        // Skips periods that yield no months, and stops only when a month is available or the
        // periods are exhausted.
        while ((mMonthIterator == null) || !mMonthIterator.hasNext())
        {
          if (mPeriodIterator.hasNext())
          {
            mMonthIterator = mPeriodIterator.next().iterator();
          }
          else
          {
            return false;
          }
        }
        return true;
      }

      @Override
      public Period next()
      {
        return mMonthIterator.next();
      }
    };
  }

  public Iterable<Period> getMonths()
  {
    return new Iterable<Period>()
    {
      @Override
      public Iterator<Period> iterator()
      {
        return Periods.this.monthIterator();
      }
    };
  }

  public Criterion toDisjunction(final String fieldNameFrom, final String fieldNameUntil)
  {
    final Disjunction disjunction = new Disjunction(new Criterion[0]);
    for (final Period period : this)
    {
      // A record overlaps the period when its start is on or before the period end and its end is
      // on or after the period start.
      disjunction.add(Restrictions.conjunction(new Criterion[] {Restrictions.le(fieldNameFrom, DateMapper.toString(period.until)),
                                                                Restrictions.ge(fieldNameUntil, DateMapper.toString(period.from))}));
    }
    return disjunction;
  }

  @Override
  public String toString()
  {
    final StringBuilder result = new StringBuilder();
    for (final Period period : this)
    {
      if (result.length() != 0)
      {
        result.append(", ");
      }
      result.append(period);
    }
    return "[" + result + "]";
  }

  /**
   * Ermittelt alle Periods, die sich mit der um 1 Tag nach links und rechts erweiterten Period überschneiden,
   * um angrenzende Periods zusammenzufassen
   */
  private Periods getPeriods(final Period period)
  {
    // Widening by one day makes touching periods count as overlapping, so 1–5 Jan and 6–9 Jan are
    // merged into one.
    final Period periodPlus = new Period(DateHelper.add(period.from, -1), DateHelper.add(period.until, 1));
    final Periods periods = new Periods();
    for (final Period aPeriod : this)
    {
      if (aPeriod.hasIntersection(periodPlus))
      {
        periods.add(aPeriod);
      }
    }
    return periods;
  }

  public boolean contains(final Date date)
  {
    for (final Period period : this)
    {
      if (period.contains(date))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Drops periods that start after the given date and shortens those that run past it. With 15 Mar
   * as the cut date, 1–31 Mar becomes 1–15 Mar, and a period starting on 20 Mar is removed.
   */
  public void cutUntil(final Date until)
  {
    final Collection<Period> toRemove = new ArrayList<>();
    final Collection<Period> toAdd = new ArrayList<>();
    for (final Period period : mTreeSet)
    {
      if (DateHelper.after(period.from, until))
      {
        toRemove.add(period);
      } else if (DateHelper.after(period.until, until))
      {
        toRemove.add(period);
        toAdd.add(new Period(period.from, until));
      }
    }
    // Changes are collected during the loop and applied afterwards, because changing the TreeSet
    // while iterating over it would throw a ConcurrentModificationException.
    mTreeSet.removeAll(toRemove);
    mTreeSet.addAll(toAdd);
  }

}
