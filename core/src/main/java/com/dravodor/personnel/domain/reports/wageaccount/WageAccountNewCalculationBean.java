/*
 * Immutable holder of four strings set once by the constructor and returned unchanged. Values
 * whose names suggest dates are kept as text and never parsed, so format and consistency are up to
 * the caller.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountNewCalculationBean {
	private final String mPForValidDate;
	private final String mLastDayOfMonth;
	private final String mRrDates;
	private final String mYesterday;


		public WageAccountNewCalculationBean(String pForValidDate, String lastDayOfMonth, String rrDates, String yesterday) {
		mPForValidDate = pForValidDate;
		mLastDayOfMonth = lastDayOfMonth;
		mRrDates = rrDates;
		mYesterday = yesterday;
	}

	public String getPForValidDate() {
		return mPForValidDate;
	}

	public String getLastDayOfMonth() {
		return mLastDayOfMonth;
	}

	public String getRrDates() {
		return mRrDates;
	}

	public String getYesterday() {
		return mYesterday;
	}
}
