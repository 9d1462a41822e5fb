/*
 * Carries one criterion row of the personnel cost report in public fields. They are filled
 * directly or by the full constructor, which copies each argument into the field of the same name
 * without checks.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCCriterienStruct {
	public ObjectStruct object;
	public String oidcategory;
	public String smcriterionkey;
	public TimePeriodStruct period;
	public String longdescription;

	public RPCCriterienStruct() {
	}

	public RPCCriterienStruct(ObjectStruct object, String oidcategory, String smcriterionkey, TimePeriodStruct period, String longdescription) {
		this.object = object;
		this.oidcategory = oidcategory;
		this.smcriterionkey = smcriterionkey;
		this.period = period;
		this.longdescription = longdescription;
	}
}
