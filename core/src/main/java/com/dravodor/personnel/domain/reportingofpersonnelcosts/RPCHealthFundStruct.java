/*
 * Transport form of one health fund version: object metadata in an ObjectStruct, validity as a
 * TimePeriodStruct, and key, description and standard company number as strings; it carries no
 * logic.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCHealthFundStruct {
	public ObjectStruct object;
	public String key;
	public TimePeriodStruct period;
	public String description;
	public String standardCompanyNumber;

	public RPCHealthFundStruct() {
	}

	public RPCHealthFundStruct(ObjectStruct object, String key, TimePeriodStruct period, String description, String standardCompanyNumber) {
		this.object = object;
		this.key = key;
		this.period = period;
		this.description = description;
		this.standardCompanyNumber = standardCompanyNumber;
	}
}
