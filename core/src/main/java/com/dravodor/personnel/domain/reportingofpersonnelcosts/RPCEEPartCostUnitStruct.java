/*
 * Carries one cost-unit share of an employee for the personnel cost report, in the same shape as
 * the cost-center share struct. The percentage stays an unchecked string.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEPartCostUnitStruct {
	public String oidEmployee;
	public String oidPartCostUnit;
	public TimePeriodStruct period;
	public String percentage;

	public RPCEEPartCostUnitStruct() {
	}

	public RPCEEPartCostUnitStruct(String oidEmployee, String oidPartCostUnit, TimePeriodStruct period, String percentage) {
		this.oidEmployee = oidEmployee;
		this.oidPartCostUnit = oidPartCostUnit;
		this.period = period;
		this.percentage = percentage;
	}
}
