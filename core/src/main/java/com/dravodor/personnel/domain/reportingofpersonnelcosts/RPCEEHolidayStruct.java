/*
 * Carries one holiday entitlement of an employee for one year in the personnel cost report: demand
 * and remaining values for the current and previous year, the validity period and an expiry. The
 * amounts and the expiry are strings, so the struct does no arithmetic on them.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEHolidayStruct {
	public String oidemployee;
	/**
	 * This field is primitive, so it is 0 after the empty constructor.
	 */
	public int foryear;
	public TimePeriodStruct period;
	public String expiryat;
	public String objectid;
	public String demandCurrentYear;
	public String demandPreviousYear;
	public String remainingCurrentYear;
	public String remainingPreviousYear;

	public RPCEEHolidayStruct() {
	}

	public RPCEEHolidayStruct(String oidemployee, int foryear, TimePeriodStruct period, String expiryat, String objectid, String demandCurrentYear, String demandPreviousYear, String remainingCurrentYear, String remainingPreviousYear) {
		this.oidemployee = oidemployee;
		this.foryear = foryear;
		this.period = period;
		this.expiryat = expiryat;
		this.objectid = objectid;
		this.demandCurrentYear = demandCurrentYear;
		this.demandPreviousYear = demandPreviousYear;
		this.remainingCurrentYear = remainingCurrentYear;
		this.remainingPreviousYear = remainingPreviousYear;
	}
}
