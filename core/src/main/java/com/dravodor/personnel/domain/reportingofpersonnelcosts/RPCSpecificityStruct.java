/*
 * Carries one specificity row for the personnel cost report as public fields. Object data and the
 * period are held in nested ObjectStruct and TimePeriodStruct values, and the rest are Strings.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCSpecificityStruct {
	public ObjectStruct object;
	public String oidcategory;
	public String smspecificitykey;
	public TimePeriodStruct period;
	public String longdescription;
	public String qualityrating;

	public RPCSpecificityStruct() {
	}

	/**
	 * Stores each argument unchanged. The four String parameters are easy to swap by mistake.
	 */
	public RPCSpecificityStruct(ObjectStruct object, String oidcategory, String smspecificitykey, TimePeriodStruct period, String longdescription, String qualityrating) {
		this.object = object;
		this.oidcategory = oidcategory;
		this.smspecificitykey = smspecificitykey;
		this.period = period;
		this.longdescription = longdescription;
		this.qualityrating = qualityrating;
	}
}
