package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCDesignationStruct {
	public ObjectStruct object;
	public TypeOfRPCDesignationEnum dTE_KATEGORIE;
	public String key;
	public TimePeriodStruct period;
	public String description;

	public RPCDesignationStruct() {
	}

	public RPCDesignationStruct(ObjectStruct object, TypeOfRPCDesignationEnum dTE_KATEGORIE, String key, TimePeriodStruct period, String description) {
		this.object = object;
		this.dTE_KATEGORIE = dTE_KATEGORIE;
		this.key = key;
		this.period = period;
		this.description = description;
	}
}
