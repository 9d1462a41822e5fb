package com.dravodor.personnel.domain.eel.eeldbal;

import java.util.Date;

/** The first day of the absence reported in DBAL and whether it was a waiting day. */
public class DateFromBean {
	/**
	 * Both values are set only in the constructor.
	 */
	private final Date mDateFrom;
	private final boolean mWaitingDay;

	public DateFromBean(Date dateFrom, boolean waitingDay) {
		mDateFrom = dateFrom;
		mWaitingDay = waitingDay;
	}

	public boolean getWaitingDay() {
		return mWaitingDay;
	}

	public Date getDateFrom() {
		return mDateFrom;
	}
}
