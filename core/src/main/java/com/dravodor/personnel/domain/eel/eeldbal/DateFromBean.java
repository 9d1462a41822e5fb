package com.dravodor.personnel.domain.eel.eeldbal;

public class DateFromBean {
	public boolean getWaitingDay() {
		return false;
	}

	public Object getDateFrom() {
		return null;
	}
}
