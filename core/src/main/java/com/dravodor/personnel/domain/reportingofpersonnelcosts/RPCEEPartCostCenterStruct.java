/*
 * Carries one cost-center share of an employee for the personnel cost report. The percentage is a
 * string, so neither its range nor a total of 100 across rows is checked here.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEPartCostCenterStruct {
	public String oidEmployee;
	public String oidPartCostCenter;
	public TimePeriodStruct period;
	public String percentage;

	public RPCEEPartCostCenterStruct() {
	}

	public RPCEEPartCostCenterStruct(String oidEmployee, String oidPartCostCenter, TimePeriodStruct period, String percentage) {
		this.oidEmployee = oidEmployee;
		this.oidPartCostCenter = oidPartCostCenter;
		this.period = period;
		this.percentage = percentage;
	}
}
