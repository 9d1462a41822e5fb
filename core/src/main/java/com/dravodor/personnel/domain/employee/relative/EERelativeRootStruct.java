package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.personnel.domain.employee.EERootStruct;
import com.dravodor.serverbase.query.ObjectStruct;

/** The relative itself (identity) and the employee it belongs to. */
public class EERelativeRootStruct {

	public ObjectStruct oidTs;
	public EERootStruct ee;

	/**
	 * Leaves both fields null, to be filled field by field.
	 */
	public EERelativeRootStruct() {
	}

	public EERelativeRootStruct(ObjectStruct oidTs, EERootStruct ee) {
		this.oidTs = oidTs;
		this.ee = ee;
	}
}
