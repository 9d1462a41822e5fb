/*
 * Carries one pay-scale assignment of an employee for the personnel cost report: scale and group
 * keys, level, value, validity period, twelve month flags, and the last and next upgrading dates.
 * It is a plain record with public mutable fields, and the full constructor copies twenty-two
 * arguments into the same-named fields.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEScalepaymentStruct {
	public String objectidroot;
	public String oidemployee;
	public String payScaleKey;
	public String payScaleGroupKey;
	/**
	 * This field is primitive, so an empty struct shows level 0.
	 */
	public int payscalelevel;
	public TimePeriodStruct period;
	public String payScaleValue;
	public String objectid;
	/**
	 * These are the month flags for January to December, each false after the empty constructor.
	 */
	public boolean january;
	public boolean february;
	public boolean march;
	public boolean april;
	public boolean may;
	public boolean june;
	public boolean july;
	public boolean august;
	public boolean september;
	public boolean october;
	public boolean november;
	public boolean december;
	public String lastupgrading;
	public String nextupgrading;

	public RPCEEScalepaymentStruct() {
	}

	/**
	 * The month booleans follow objectid, and shifting them by one position moves every flag to
	 * the neighbouring month without a compile error.
	 */
	public RPCEEScalepaymentStruct(String objectidroot, String oidemployee, String payScaleKey, String payScaleGroupKey, int payscalelevel, TimePeriodStruct period, String payScaleValue, String objectid, boolean january, boolean february, boolean march, boolean april, boolean may, boolean june, boolean july, boolean august, boolean september, boolean october, boolean november, boolean december, String lastupgrading, String nextupgrading) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.payScaleKey = payScaleKey;
		this.payScaleGroupKey = payScaleGroupKey;
		this.payscalelevel = payscalelevel;
		this.period = period;
		this.payScaleValue = payScaleValue;
		this.objectid = objectid;
		this.january = january;
		this.february = february;
		this.march = march;
		this.april = april;
		this.may = may;
		this.june = june;
		this.july = july;
		this.august = august;
		this.september = september;
		this.october = october;
		this.november = november;
		this.december = december;
		this.lastupgrading = lastupgrading;
		this.nextupgrading = nextupgrading;
	}
}
