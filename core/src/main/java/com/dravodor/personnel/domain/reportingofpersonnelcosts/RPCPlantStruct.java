/*
 * Carries one plant's data for the personnel cost report as public fields, with object data,
 * period and postal address nested in separate structs. RPCPlant, by contrast, keeps the address
 * as flat columns.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddressStruct;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCPlantStruct {
	public ObjectStruct object;
	public String moidPcompany;
	public String key;
	public TimePeriodStruct period;
	public String description;
	public String oidFstateRegion;
	public String oidWorkingTime;
	/**
	 * The address is a single CompanyPlantPostalAddressStruct, in place of RPCPlant's separate
	 * street, postal code, city, district and pigeon-hole columns.
	 */
	public CompanyPlantPostalAddressStruct address;

	public RPCPlantStruct() {
	}

	/**
	 * Stores each argument in the field of the same name, including the nested structs, without
	 * checks.
	 */
	public RPCPlantStruct(ObjectStruct object, String moidPcompany, String key, TimePeriodStruct period, String description, String oidFstateRegion, String oidWorkingTime, CompanyPlantPostalAddressStruct address) {
		this.object = object;
		this.moidPcompany = moidPcompany;
		this.key = key;
		this.period = period;
		this.description = description;
		this.oidFstateRegion = oidFstateRegion;
		this.oidWorkingTime = oidWorkingTime;
		this.address = address;
	}
}
