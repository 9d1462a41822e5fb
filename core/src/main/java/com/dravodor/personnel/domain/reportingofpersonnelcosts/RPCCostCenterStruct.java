/*
 * Carries one cost-center row of the personnel cost report: object data, two keys, validity period
 * and description. The public fields are set either one by one or all at once by the full
 * constructor.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCCostCenterStruct {
	public ObjectStruct object;
	public String key;
	public String key2;
	public TimePeriodStruct period;
	public String description;

	public RPCCostCenterStruct() {
	}

	public RPCCostCenterStruct(ObjectStruct object, String key, String key2, TimePeriodStruct period, String description) {
		this.object = object;
		this.key = key;
		this.key2 = key2;
		this.period = period;
		this.description = description;
	}
}
