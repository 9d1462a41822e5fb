/*
 * Carries one state row for the personnel cost report as public fields, with object data and the
 * period held in nested structs.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCStateStruct {
	public ObjectStruct object;
	public String statekey;
	public TimePeriodStruct period;
	public String longdescription;
	public String statetag;

	public RPCStateStruct() {
	}

	/**
	 * Stores each argument in the field of the same name without checks.
	 */
	public RPCStateStruct(ObjectStruct object, String statekey, TimePeriodStruct period, String longdescription, String statetag) {
		this.object = object;
		this.statekey = statekey;
		this.period = period;
		this.longdescription = longdescription;
		this.statetag = statetag;
	}
}
