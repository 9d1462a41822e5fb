/*
 * Pairs a day number with a month and no year; setDay stores any short unchecked, e.g. 31 with any
 * month.
 */
package com.branerix.igf.fi.model.personalaccount;

import com.dravodor.framework.basictypes.MonthType;

public class DayMonthModel {

	private short mDay;

	private MonthType mMonth;

	public MonthType getMonth() {
		return mMonth;
	}

	public short getDay() {
		return mDay;
	}

	public void setMonth(MonthType month) {
		mMonth = month;
	}

	public void setDay(short day) {
		mDay = day;
	}
}
