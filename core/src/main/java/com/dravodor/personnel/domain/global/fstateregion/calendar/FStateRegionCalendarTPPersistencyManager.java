/*
 * Reads calendar days through a single DAO bean that is looked up once, when the class is
 * initialised. getFStateRegionCalendar hands the sort order and filter to the DAO and turns each
 * row into a read-only FStateRegionCalendarTP. fillFStateRegionCalendarTP fills each one with its
 * period dates, its day and weekday, and three flags. An exception at any step, including during
 * filling, is rethrown as an application exception.
 */
package com.dravodor.personnel.domain.global.fstateregion.calendar;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.persistency.global.fstateregcal.FstateregcalContainer;
import com.dravodor.personnel.persistency.global.fstateregcal.IFstateregcalDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Static gateway between the calendar days of the federal-state regions and the fstateregcal DAO;
 * the days are read-only master data.
 */
public class FStateRegionCalendarTPPersistencyManager {

	private static IFstateregcalDao dao = null;

	static {
		// If this lookup throws, the class fails to initialise, and every later use of it fails as
		// well.
		dao = (IFstateregcalDao) UtilitiesManager.getApplicationContext().getBean("fstateregcalDao");
	}

	/**
	 * The calendar days that match the filter (columns oidfstateregion, effectivefrom,
	 * effectiveuntil, validfrom, validuntil, calendardate, yyyy, mm), read-only.
	 */
	public static FStateRegionCalendarTP[] getFStateRegionCalendar(final Order[] sortierung, final Criterion filters) {
		try {
			final FstateregcalContainer[] containers = dao.getRows(sortierung, filters);
			final FStateRegionCalendarTP[] result = new FStateRegionCalendarTP[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				// The third argument true makes every returned day read-only.
				result[i] = new FStateRegionCalendarTP(containers[i].getObjectid(), containers[i].getVersion(), true);
				fillFStateRegionCalendarTP(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillFStateRegionCalendarTP(final FStateRegionCalendarTP tp, final FstateregcalContainer container) {
		tp.setLastuser(container.getLastUserid());
		tp.setTimestamp(container.getObjectTS());
		tp.setEffectiveFrom(DateMapper.toDate(container.effectivefrom));
		tp.setEffectiveUntil(DateMapper.toDate(container.effectiveuntil));
		tp.setValidFrom(DateMapper.toDate(container.validfrom));
		tp.setValidUntil(DateMapper.toDate(container.validuntil));
		// The stored weekday number is used as the enum index, with 0 for Monday, so a value
		// outside 0 to 6 throws. Each flag is true only for exactly "T"; any other value, null
		// included, gives false.
		tp.setData(new FStateRegionCalendar(container.oidfstateregion,
				new CalendarDate(DateMapper.toDate(container.calendardate), DayOfWeekEnum.from_int(container.dayofweek))),
				"T".equals(container.workingday), "T".equals(container.publicholiday), "T".equals(container.highlyholiday));
	}
}
