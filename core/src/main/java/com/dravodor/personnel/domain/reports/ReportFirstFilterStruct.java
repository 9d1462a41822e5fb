/*
 * Carries the first report filter as thirteen public string fields: the company, the
 * organisational assignments, the health fund and a single employee.
 */
package com.dravodor.personnel.domain.reports;

/**
 * IDL struct: the first filter of a payroll report. The company is required, every other object
 * id narrows the employees to that assignment; an empty string means "no restriction".
 */
public class ReportFirstFilterStruct {
	/**
	 * Every field defaults to the empty string rather than null. An instance from the empty
	 * constructor therefore restricts nothing until a field is set.
	 */
	public String oidPCompany = "";
	public String oidPlant = "";
	public String oidEmployeeCircle = "";
	public String oidEmployeeGroup = "";
	public String oidEmployeeFunction = "";
	public String oidCostCenter = "";
	public String oidCostUnit = "";
	public String oidDepartment = "";
	public String oidOrgUnit = "";
	public String oidPersonInCharge1 = "";
	public String oidPersonInCharge2 = "";
	public String oidHealthFund = "";
	public String oidEmployee = "";

	public ReportFirstFilterStruct() {
	}

	/**
	 * Each argument replaces its field's empty-string default exactly as given, null included; no
	 * argument is checked or trimmed.
	 */
	public ReportFirstFilterStruct(String oidPCompany, String oidPlant, String oidEmployeeCircle,
			String oidEmployeeGroup, String oidEmployeeFunction, String oidCostCenter, String oidCostUnit,
			String oidDepartment, String oidOrgUnit, String oidPersonInCharge1, String oidPersonInCharge2,
			String oidHealthFund, String oidEmployee) {
		this.oidPCompany = oidPCompany;
		this.oidPlant = oidPlant;
		this.oidEmployeeCircle = oidEmployeeCircle;
		this.oidEmployeeGroup = oidEmployeeGroup;
		this.oidEmployeeFunction = oidEmployeeFunction;
		this.oidCostCenter = oidCostCenter;
		this.oidCostUnit = oidCostUnit;
		this.oidDepartment = oidDepartment;
		this.oidOrgUnit = oidOrgUnit;
		this.oidPersonInCharge1 = oidPersonInCharge1;
		this.oidPersonInCharge2 = oidPersonInCharge2;
		this.oidHealthFund = oidHealthFund;
		this.oidEmployee = oidEmployee;
	}
}
