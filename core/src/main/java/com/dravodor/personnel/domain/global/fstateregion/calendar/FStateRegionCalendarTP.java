/*
 * Holds the working-day and holiday flags of one calendar day of a federal-state region for one
 * period, with priority 1. The persistency manager builds it with an id, a version and a read-only
 * flag, then fills it through setData. createNew copies the four period dates and the data into an
 * instance that has no id.
 */
package com.dravodor.personnel.domain.global.fstateregion.calendar;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/**
 * The time-dependent part of a calendar day of a federal-state region: whether it is a working
 * day, a public holiday or a high holiday.
 */
public class FStateRegionCalendarTP extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 1;

	private FStateRegionCalendar mFStateRegionCalendar;
	private boolean mWorkingDay;
	private boolean mPublicHoliday;
	private boolean mHighlyHoliday;

	public FStateRegionCalendarTP(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version);
		// Read-only instances are made so through makeReadOnly right after the superclass is set
		// up.
		if (readOnly) {
			makeReadOnly();
		}
	}

	/**
	 * Used only by createNew; the copy gets no id or version.
	 */
	private FStateRegionCalendarTP() {
		super(PRIORITY);
	}

	void setData(FStateRegionCalendar calendar, boolean workingDay, boolean publicHoliday, boolean highlyHoliday) {
		mFStateRegionCalendar = calendar;
		mWorkingDay = workingDay;
		mPublicHoliday = publicHoliday;
		mHighlyHoliday = highlyHoliday;
	}

	public FStateRegionCalendar getFStateRegionCalendar() {
		return mFStateRegionCalendar;
	}

	public boolean getWorkingDay() {
		return mWorkingDay;
	}

	public boolean getPublicHoliday() {
		return mPublicHoliday;
	}

	public boolean getHighlyHoliday() {
		return mHighlyHoliday;
	}

	@Override
	protected FStateRegionCalendarTP createNew() {
		FStateRegionCalendarTP copy = new FStateRegionCalendarTP();
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mFStateRegionCalendar, mWorkingDay, mPublicHoliday, mHighlyHoliday);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// The flags are not validated; only the period dates are checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The date is turned into text with String.valueOf, so a day whose date is null gives the
		// text "null".
		return mFStateRegionCalendar == null ? "" : String.valueOf(mFStateRegionCalendar.getCalendarDate().getCalendarDate());
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Kalendertag Bundesland/Region";
	}
}
