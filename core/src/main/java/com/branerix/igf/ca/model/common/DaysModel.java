package com.branerix.igf.ca.model.common;

/** A number of days as the client edits it (tolerances, days overdue). */
public class DaysModel {

	/**
	 * DaysModelMapper reads Short.MIN_VALUE as "not set".
	 */
	private short mDays;

	public DaysModel() {
	}

	public DaysModel(short days) {
		mDays = days;
	}

	public short getDays() {
		return mDays;
	}

	public void setDays(short value) {
		mDays = value;
	}
}
