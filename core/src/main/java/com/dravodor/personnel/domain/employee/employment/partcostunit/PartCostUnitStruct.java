/*
 * Transfer form of one costUnit share: the costUnit's object id and its percentage, both as
 * strings.
 */
package com.dravodor.personnel.domain.employee.employment.partcostunit;

public class PartCostUnitStruct {

	public String oidCostUnit;
	public String percentage;

	public PartCostUnitStruct() {
	}

	public PartCostUnitStruct(String oidCostUnit, String percentage) {
		this.oidCostUnit = oidCostUnit;
		this.percentage = percentage;
	}
}
