package com.branerix.igf.ca.model.common;

import java.time.LocalDate;

/** A period of days; an open start or end is null. */
public class TimePeriodModel {

	private LocalDate mValidFrom;

	private LocalDate mValidTo;

	public TimePeriodModel() {
	}

	public TimePeriodModel(LocalDate validFrom, LocalDate validTo) {
		mValidFrom = validFrom;
		mValidTo = validTo;
	}

	/** true if the day lies in the period (both ends included). */
	public boolean contains(LocalDate day) {
		// The day must not be null once an end is set. Both ends are included, so a period from
		// day 1 to day 31 contains day 1 and day 31.
		return (mValidFrom == null || !day.isBefore(mValidFrom)) && (mValidTo == null || !day.isAfter(mValidTo));
	}

	public LocalDate getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(LocalDate value) {
		mValidFrom = value;
	}

	public LocalDate getValidTo() {
		return mValidTo;
	}

	public void setValidTo(LocalDate value) {
		mValidTo = value;
	}
}
