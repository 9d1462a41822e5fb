/*
 * Plain data holder for one value position of an employee as it crosses the IDL interface; numeric
 * values travel as strings and the period as a TimePeriodStruct, and the class has no logic of its
 * own.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEValuePositionStruct {
	public String oidemployee;
	public String oidvaluetype;
	public TimePeriodStruct period;
	public String factor1;
	public String factor2;
	public String results;
	public String oidcostcenter;
	public String oidcostunit;
	public String percentage;
	public String performfactor;

	/**
	 * Leaves every field null so a caller can fill the public fields one by one.
	 */
	public RPCEEValuePositionStruct() {
	}

	public RPCEEValuePositionStruct(String oidemployee, String oidvaluetype, TimePeriodStruct period, String factor1, String factor2, String results, String oidcostcenter, String oidcostunit, String percentage, String performfactor) {
		this.oidemployee = oidemployee;
		this.oidvaluetype = oidvaluetype;
		this.period = period;
		this.factor1 = factor1;
		this.factor2 = factor2;
		this.results = results;
		this.oidcostcenter = oidcostcenter;
		this.oidcostunit = oidcostunit;
		this.percentage = percentage;
		this.performfactor = performfactor;
	}
}
