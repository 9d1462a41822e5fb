package com.dravodor.personnel.domain.reports;

/**
 * IDL struct: restricts a report to active employees (no withdrawal before the period) and/or
 * withdrawn ones.
 */
public class ReportThirdFilterStruct {
	/**
	 * Both flags default to true, so the no-argument constructor lets every employee through.
	 */
	public boolean activeEmployees = true;
	public boolean withdrawnEmployees = true;

	public ReportThirdFilterStruct() {
	}

	public ReportThirdFilterStruct(boolean activeEmployees, boolean withdrawnEmployees) {
		this.activeEmployees = activeEmployees;
		this.withdrawnEmployees = withdrawnEmployees;
	}
}
