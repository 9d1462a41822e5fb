package com.dravodor.personnel.domain.workingtime;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class WorkingTimeTP extends PersonnelTimedPersistenceObject {
	private Object mWeeklyWorkingTime;
	private Object mWorkingDaysPerWeek;
	private boolean mPaidPublicHoliday;
	private Object mMondayHours;
	private boolean mTuesdayHours;
	private boolean mWednesdayHours;
	private boolean mThursdayHours;
	private boolean mFridayHours;
	private boolean mSaturdayHours;
	private boolean mSundayHours;
	private Object mDailyTargetHours;
	private Object mMonthlyTargetDays;

	public static Object getMonthlyTargetHours() {
		throw new UnsupportedOperationException("WorkingTimeTP.getMonthlyTargetHours is not implemented");
	}

	public Object getWeeklyWorkingTime() {
		requireLoaded();
		return (Object) mWeeklyWorkingTime;
	}

	public Object getWorkingDaysPerWeek() {
		requireLoaded();
		return (Object) mWorkingDaysPerWeek;
	}

	public Object getPaidPublicHoliday() {
		requireLoaded();
		return (Object) mPaidPublicHoliday;
	}

	public Object getMondayHours() {
		requireLoaded();
		return (Object) mMondayHours;
	}

	public boolean getTuesdayHours() {
		requireLoaded();
		return (boolean) mTuesdayHours;
	}

	public boolean getWednesdayHours() {
		requireLoaded();
		return (boolean) mWednesdayHours;
	}

	public boolean getThursdayHours() {
		requireLoaded();
		return (boolean) mThursdayHours;
	}

	public boolean getFridayHours() {
		requireLoaded();
		return (boolean) mFridayHours;
	}

	public boolean getSaturdayHours() {
		requireLoaded();
		return (boolean) mSaturdayHours;
	}

	public boolean getSundayHours() {
		requireLoaded();
		return (boolean) mSundayHours;
	}

	public Object getDailyTargetHours() {
		requireLoaded();
		return (Object) mDailyTargetHours;
	}

	public Object getMonthlyTargetDays() {
		requireLoaded();
		return (Object) mMonthlyTargetDays;
	}

	public boolean isPaidPublicHoliday() {
		requireLoaded();
		return (boolean) mPaidPublicHoliday;
	}

	public WorkingTimeTP() {
		super(1);
	}

	protected WorkingTimeTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected WorkingTimeTP createNew() {
		WorkingTimeTP copy = new WorkingTimeTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mWeeklyWorkingTime = mWeeklyWorkingTime;
		copy.mWorkingDaysPerWeek = mWorkingDaysPerWeek;
		copy.mPaidPublicHoliday = mPaidPublicHoliday;
		copy.mMondayHours = mMondayHours;
		copy.mTuesdayHours = mTuesdayHours;
		copy.mWednesdayHours = mWednesdayHours;
		copy.mThursdayHours = mThursdayHours;
		copy.mFridayHours = mFridayHours;
		copy.mSaturdayHours = mSaturdayHours;
		copy.mSundayHours = mSundayHours;
		copy.mDailyTargetHours = mDailyTargetHours;
		copy.mMonthlyTargetDays = mMonthlyTargetDays;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Working Time TP";
	}
}
