/*
 * Carries one plant location row for the personnel cost report as public fields, with an empty
 * constructor and an all-field constructor. Object data and the period are nested as ObjectStruct
 * and TimePeriodStruct instead of being flat columns.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCPlantPlaceStruct {
	public ObjectStruct object;
	public String oidheadcompany;
	public String oidplant;
	public String stdcompanyno;
	/**
	 * The validity period is held as a TimePeriodStruct rather than as separate from and until
	 * dates.
	 */
	public TimePeriodStruct period;
	public String shortdescription;
	public String oidfederalstate;
	public String postalcode;
	public String domicile;
	/**
	 * closingdate is held as text, not as a Date.
	 */
	public String closingdate;

	public RPCPlantPlaceStruct() {
	}

	/**
	 * Stores each argument in the field of the same name without checks.
	 */
	public RPCPlantPlaceStruct(ObjectStruct object, String oidheadcompany, String oidplant, String stdcompanyno, TimePeriodStruct period, String shortdescription, String oidfederalstate, String postalcode, String domicile, String closingdate) {
		this.object = object;
		this.oidheadcompany = oidheadcompany;
		this.oidplant = oidplant;
		this.stdcompanyno = stdcompanyno;
		this.period = period;
		this.shortdescription = shortdescription;
		this.oidfederalstate = oidfederalstate;
		this.postalcode = postalcode;
		this.domicile = domicile;
		this.closingdate = closingdate;
	}
}
