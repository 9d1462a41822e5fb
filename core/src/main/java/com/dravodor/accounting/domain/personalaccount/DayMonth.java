/*
 * A mutable pair of a day number and a MonthType, read and replaced only through plain getters and
 * setters.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.basictypes.MonthType;


public class DayMonth {

	private short mDay;

	private MonthType mMonth;

	public DayMonth(short day, MonthType month) {
	}

	public short getDay() {
		return mDay;
	}

	public void setDay(short value) {
		mDay = value;
	}

	public MonthType getMonth() {
		return mMonth;
	}

	public void setMonth(MonthType value) {
		mMonth = value;
	}
}
