package com.dravodor.personnel.domain.workingtime;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.fstateregion.calendar.FStateRegionCalendarTP;
import com.dravodor.personnel.domain.global.fstateregion.calendar.FStateRegionCalendarTPPersistencyManager;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A working-time model: its key and description, and the history of its time-dependent data.
 * Computes the concrete target days and hours of a period from the calendar of the employee's
 * federal-state region.
 */
public class WorkingTime extends PersonnelPersistenceObject<WorkingTimeTP> {

	/**
	 * WorkingTimeTP uses 2 for the time-dependent data of the same model.
	 */
	private static final int PRIORITY = 1;

	private String mWorkingTimeKey;
	private String mDescription;

	public WorkingTime() {
		super(PRIORITY);
	}

	/**
	 * No DAO access here; the key and description are set only when load runs.
	 */
	WorkingTime(String objectid) {
		super(PRIORITY, objectid);
	}

	protected WorkingTime(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public static WorkingTime getWorkingTime(String objectid) {
		return WorkingTimePersistencyManager.getWorkingTime(objectid);
	}

	protected void load() {
		WorkingTimePersistencyManager.load(this);
	}

	protected void saveImpl() {
		WorkingTimePersistencyManager.save(this);
	}

	protected void deleteImpl() {
		WorkingTimePersistencyManager.delete(this);
	}

	void setData(String workingTimeKey, String description) {
		mWorkingTimeKey = workingTimeKey;
		mDescription = description;
	}

	public String getWorkingTimeKey() {
		requireLoaded();
		return mWorkingTimeKey;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	@Override
	public String getDomainKey() {
		return getWorkingTimeKey();
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<WorkingTimeTP> getHistory() {
		// Cached after the first call. A new object gets an empty history without a DAO query, and
		// the cache is not refreshed afterwards.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<WorkingTimeTP>(isNew() ? new WorkingTimeTP[0]
					: WorkingTimePersistencyManager.getWorkingTimeTPs(this));
		}
		return mHistory;
	}

	/** the data in effect at effectiveTimePoint and valid at validTimePoint */
	public WorkingTimeTP getWorkingTimeTP(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	/**
	 * The target days from 'from' to 'until': the days of the calendar of the employee's region that
	 * are working days (by the weekday hours when they are given, else by the calendar), public
	 * holidays only when usePaidPublicHoliday is set and the model pays them.
	 */
	public BigDecimal getConcreteTargetDays(Date from, Date until, Employee employee, Date effectiveTimePoint,
			Date validTimePoint, boolean usePaidPublicHoliday) throws BusinessDomainException {
		// One set of data is taken for the whole range, so a change of the model between from and
		// until is not reflected.
		WorkingTimeTP wttp = getWorkingTimeTP(effectiveTimePoint, validTimePoint);
		BigDecimal result = BigDecimal.ZERO;
		for (FStateRegionCalendarTP day : calendar(employee, effectiveTimePoint, validTimePoint, from, until)) {
			if (isTargetDay(wttp, day, usePaidPublicHoliday)) {
				// Every target day counts as one; an empty calendar gives zero.
				result = result.add(BigDecimal.ONE);
			}
		}
		return result;
	}

	/** the target hours from 'from' to 'until' (days as in getConcreteTargetDays) */
	public BigDecimal getConcreteTargetHours(Date from, Date until, Employee employee, Date effectiveTimePoint,
			Date validTimePoint, boolean usePaidPublicHoliday) throws BusinessDomainException {
		return getConcreteTargetHours(from, until, employee, effectiveTimePoint, validTimePoint, usePaidPublicHoliday,
				null, null);
	}

	/**
	 * The target hours from 'from' to 'until'; on every target day hoursPerDay (when given and not
	 * zero) replaces the model's hours of the day, and workingHoursPerDay (when given) is taken off.
	 */
	public BigDecimal getConcreteTargetHours(Date from, Date until, Employee employee, Date effectiveTimePoint,
			Date validTimePoint, boolean usePaidPublicHoliday, BigDecimal hoursPerDay, BigDecimal workingHoursPerDay)
			throws BusinessDomainException {
		WorkingTimeTP wttp = getWorkingTimeTP(effectiveTimePoint, validTimePoint);
		BigDecimal result = BigDecimal.ZERO;
		for (FStateRegionCalendarTP day : calendar(employee, effectiveTimePoint, validTimePoint, from, until)) {
			if (!isTargetDay(wttp, day, usePaidPublicHoliday)) {
				continue;
			}
			BigDecimal hours;
			// Zero counts as not given, so hoursPerDay = 0 falls back to the model's hours.
			if (!BigDecimalMapper.isZeroOrNull(hoursPerDay)) {
				hours = hoursPerDay;
			} else if (wttp.hasWeekdayHours()) {
				// The day-of-week value must be 0 for Monday through 6 for Sunday, the index
				// getWeekdayHours expects.
				hours = wttp.getWeekdayHours(day.getFStateRegionCalendar().getCalendarDate().getDayOfWeek().value());
			} else {
				// A model without a daily target contributes zero hours per day.
				hours = wttp.getDailyTargetHours() == null ? BigDecimal.ZERO : wttp.getDailyTargetHours();
			}
			if (workingHoursPerDay != null) {
				// Not bounded below zero: with 6 model hours and workingHoursPerDay 8 a day adds
				// -2.
				hours = hours.subtract(workingHoursPerDay);
			}
			result = result.add(hours);
		}
		return result;
	}

	/** the target days of a month (1..12) of a year */
	public BigDecimal getMonthlyConcreteTargetDays(int month, int year, Employee employee, Date effectiveTimePoint,
			Date validTimePoint, boolean usePaidPublicHoliday) throws BusinessDomainException {
		// VDate takes the month minus one, so month 3 is passed as 2.
		Date first = DateHelper.getFirstDayOfMonth(new com.dravodor.serverbase.basictypes.VDate(year, month - 1, 1).getDate());
		return getConcreteTargetDays(first, DateHelper.getLastDayOfMonth(first), employee, effectiveTimePoint,
				validTimePoint, usePaidPublicHoliday);
	}

	/**
	 * A holiday that is not a working day counts only when paid holidays are requested and the
	 * model pays them; with weekday hours its weekday must also have hours. Any other day is
	 * decided by the weekday hours when present, ignoring the calendar's working-day flag, else by
	 * that flag.
	 */
	private static boolean isTargetDay(WorkingTimeTP wttp, FStateRegionCalendarTP day, boolean usePaidPublicHoliday) {
		boolean holiday = day.getPublicHoliday() || day.getHighlyHoliday();
		boolean weekdayHours = wttp.hasWeekdayHours();
		int dayOfWeek = day.getFStateRegionCalendar().getCalendarDate().getDayOfWeek().value();
		if (holiday && !day.getWorkingDay()) {
			if (!(usePaidPublicHoliday && wttp.isPaidPublicHoliday())) {
				return false;
			}
			return !weekdayHours || wttp.getWeekdayHours(dayOfWeek).signum() != 0;
		}
		if (weekdayHours) {
			return wttp.getWeekdayHours(dayOfWeek).signum() != 0;
		}
		return day.getWorkingDay();
	}

	private static FStateRegionCalendarTP[] calendar(Employee employee, Date effectiveTimePoint, Date validTimePoint,
			Date from, Date until) throws BusinessDomainException {
		// The region is the employee's at the given time points, not at each calendar day.
		FStateRegion region = employee.getFStateRegionForCalendar(effectiveTimePoint, validTimePoint);
		// Only calendar entries in effect at effectiveTimePoint, with both from and until
		// inclusive, ordered by date.
		return FStateRegionCalendarTPPersistencyManager.getFStateRegionCalendar(
				new Order[] { Order.asc("calendardate") },
				Restrictions.conjunction(
						Restrictions.eq("oidfstateregion", String.valueOf(region.getObjectid())),
						Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
						Restrictions.ge("calendardate", DateMapper.toString(from)),
						Restrictions.le("calendardate", DateMapper.toString(until))));
	}
}
