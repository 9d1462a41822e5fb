package com.dravodor.accounting.domain.personalaccount;


public class DayMonth {

	public DayMonth(short arg0, MonthType arg1) {
	}

	public short getDay() {
		throw new UnsupportedOperationException("DayMonth.getDay");
	}

	public MonthType getMonth() {
		throw new UnsupportedOperationException("DayMonth.getMonth");
	}
}
