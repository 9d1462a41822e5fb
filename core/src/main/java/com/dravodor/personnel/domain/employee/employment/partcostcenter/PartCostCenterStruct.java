/*
 * Transfer form of one costCenter share: the costCenter's object id and its percentage, both as
 * strings.
 */
package com.dravodor.personnel.domain.employee.employment.partcostcenter;

public class PartCostCenterStruct {

	public String oidCostCenter;
	public String percentage;

	public PartCostCenterStruct() {
	}

	public PartCostCenterStruct(String oidCostCenter, String percentage) {
		this.oidCostCenter = oidCostCenter;
		this.percentage = percentage;
	}
}
