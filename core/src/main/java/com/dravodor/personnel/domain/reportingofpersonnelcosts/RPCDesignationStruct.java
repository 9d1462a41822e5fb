/*
 * Carries one designation row of the personnel cost report. The type field tells designation kinds
 * apart, so rows of several kinds share this one struct. Fields are public, and the full
 * constructor copies its arguments unchecked.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCDesignationStruct {
	public ObjectStruct object;
	/** the designation type of the row */
	public TypeOfRPCDesignationEnum type;
	public String key;
	public TimePeriodStruct period;
	public String description;

	public RPCDesignationStruct() {
	}

	public RPCDesignationStruct(ObjectStruct object, TypeOfRPCDesignationEnum type, String key, TimePeriodStruct period, String description) {
		this.object = object;
		this.type = type;
		this.key = key;
		this.period = period;
		this.description = description;
	}
}
