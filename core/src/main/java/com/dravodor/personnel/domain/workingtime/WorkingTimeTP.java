/*
 * Holds one time slice of a working-time model's data and loads, saves and deletes it through
 * WorkingTimePersistencyManager. The data is filled in bulk by setData, read back through getters
 * that mostly call requireLoaded first, and copied into a fresh, unsaved slice by createNew. The
 * weekday hours are kept as seven separate fields. getWeekdayHours and hasWeekdayHours treat them
 * as an array indexed 0 for Monday to 6 for Sunday, with null read as zero.
 */
package com.dravodor.personnel.domain.workingtime;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

import java.math.BigDecimal;

/**
 * The time-dependent data of a working-time model: weekly hours and days, the hours of each
 * weekday, the daily and monthly targets and whether public holidays are paid.
 */
public class WorkingTimeTP extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 2;

	/**
	 * The owning model. getWorkingTime and getRootDomainKey use it without requireLoaded, and
	 * getRootDomainKey needs it to be non-null.
	 */
	private WorkingTime mWorkingTime;
	private BigDecimal mWeeklyWorkingTime;
	private BigDecimal mWorkingDaysPerWeek;
	private boolean mPaidPublicHoliday;
	private BigDecimal mMondayHours;
	private BigDecimal mTuesdayHours;
	private BigDecimal mWednesdayHours;
	private BigDecimal mThursdayHours;
	private BigDecimal mFridayHours;
	private BigDecimal mSaturdayHours;
	private BigDecimal mSundayHours;
	private BigDecimal mDailyTargetHours;
	private BigDecimal mMonthlyTargetHours;
	private BigDecimal mMonthlyTargetDays;

	public WorkingTimeTP(WorkingTime workingTime) {
		super(PRIORITY);
		mWorkingTime = workingTime;
	}

	/**
	 * Package-private constructor for a slice that already has an objectid and version, unlike the
	 * public constructor, which is for a new slice.
	 */
	WorkingTimeTP(String objectid, int version, WorkingTime workingTime) {
		super(PRIORITY, objectid, version);
		mWorkingTime = workingTime;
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

	/**
	 * weekdayHours must have at least seven entries, index 0 Monday through 6 Sunday. A shorter
	 * array throws ArrayIndexOutOfBoundsException after the first three fields have already been
	 * overwritten.
	 */
	void setData(BigDecimal weeklyWorkingTime, BigDecimal workingDaysPerWeek, boolean paidPublicHoliday,
			BigDecimal[] weekdayHours, BigDecimal dailyTargetHours, BigDecimal monthlyTargetHours,
			BigDecimal monthlyTargetDays) {
		mWeeklyWorkingTime = weeklyWorkingTime;
		mWorkingDaysPerWeek = workingDaysPerWeek;
		mPaidPublicHoliday = paidPublicHoliday;
		mMondayHours = weekdayHours[0];
		mTuesdayHours = weekdayHours[1];
		mWednesdayHours = weekdayHours[2];
		mThursdayHours = weekdayHours[3];
		mFridayHours = weekdayHours[4];
		mSaturdayHours = weekdayHours[5];
		mSundayHours = weekdayHours[6];
		mDailyTargetHours = dailyTargetHours;
		mMonthlyTargetHours = monthlyTargetHours;
		mMonthlyTargetDays = monthlyTargetDays;
	}

	public WorkingTime getWorkingTime() {
		return mWorkingTime;
	}

	void setWorkingTime(WorkingTime workingTime) {
		mWorkingTime = workingTime;
	}

	public BigDecimal getWeeklyWorkingTime() {
		requireLoaded();
		return mWeeklyWorkingTime;
	}

	public BigDecimal getWorkingDaysPerWeek() {
		requireLoaded();
		return mWorkingDaysPerWeek;
	}

	public boolean isPaidPublicHoliday() {
		requireLoaded();
		return mPaidPublicHoliday;
	}

	/**
	 * Bean-style alias of isPaidPublicHoliday, so it also goes through requireLoaded.
	 */
	public boolean getPaidPublicHoliday() {
		return isPaidPublicHoliday();
	}

	public BigDecimal getMondayHours() {
		requireLoaded();
		return mMondayHours;
	}

	public BigDecimal getTuesdayHours() {
		requireLoaded();
		return mTuesdayHours;
	}

	public BigDecimal getWednesdayHours() {
		requireLoaded();
		return mWednesdayHours;
	}

	public BigDecimal getThursdayHours() {
		requireLoaded();
		return mThursdayHours;
	}

	public BigDecimal getFridayHours() {
		requireLoaded();
		return mFridayHours;
	}

	public BigDecimal getSaturdayHours() {
		requireLoaded();
		return mSaturdayHours;
	}

	public BigDecimal getSundayHours() {
		requireLoaded();
		return mSundayHours;
	}

	/** the hours of the weekday (0 Monday .. 6 Sunday), zero when not given */
	public BigDecimal getWeekdayHours(int dayOfWeek) {
		// The array is rebuilt through the getters on each call, so every lookup passes
		// requireLoaded. A dayOfWeek outside 0..6 throws ArrayIndexOutOfBoundsException.
		BigDecimal[] hours = { getMondayHours(), getTuesdayHours(), getWednesdayHours(), getThursdayHours(),
				getFridayHours(), getSaturdayHours(), getSundayHours() };
		return hours[dayOfWeek] == null ? BigDecimal.ZERO : hours[dayOfWeek];
	}

	/** true when at least one weekday has hours */
	public boolean hasWeekdayHours() {
		for (int i = 0; i < 7; i++) {
			// signum counts negative hours as set too. A day stored as null or as 0.00 counts as
			// empty, so seven null days return false.
			if (getWeekdayHours(i).signum() != 0) {
				return true;
			}
		}
		return false;
	}

	public BigDecimal getDailyTargetHours() {
		requireLoaded();
		return mDailyTargetHours;
	}

	public BigDecimal getMonthlyTargetHours() {
		requireLoaded();
		return mMonthlyTargetHours;
	}

	public BigDecimal getMonthlyTargetDays() {
		requireLoaded();
		return mMonthlyTargetDays;
	}

	@Override
	protected WorkingTimeTP createNew() {
		// The one-argument constructor gives the copy no objectid or version, so it is a new
		// slice. Fields are read directly, bypassing requireLoaded, and the BigDecimal values can
		// be shared because they are immutable.
		WorkingTimeTP copy = new WorkingTimeTP(mWorkingTime);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mWeeklyWorkingTime, mWorkingDaysPerWeek, mPaidPublicHoliday,
				new BigDecimal[] { mMondayHours, mTuesdayHours, mWednesdayHours, mThursdayHours, mFridayHours,
						mSaturdayHours, mSundayHours }, mDailyTargetHours, mMonthlyTargetHours, mMonthlyTargetDays);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date checks of the base class run; hour and day values are not range-checked
		// here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mWorkingTime.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Arbeitszeitmodell";
	}
}
