package com.dravodor.personnel.domain.employee;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** Effective period and validity period (tps) of one history entry; dates as yyyy-MM-dd. */
public class EETimePeriodStruct {

	/**
	 * Dates stay as yyyy-MM-dd text, so comparing them as strings matches their date order.
	 */
	public String effectiveFrom;
	public String effectiveUntil;
	public TimePeriodStruct tps;

	public EETimePeriodStruct() {
	}

	public EETimePeriodStruct(String effectiveFrom, String effectiveUntil, TimePeriodStruct tps) {
		this.effectiveFrom = effectiveFrom;
		this.effectiveUntil = effectiveUntil;
		this.tps = tps;
	}
}
