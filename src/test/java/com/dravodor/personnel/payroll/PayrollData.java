package com.dravodor.personnel.payroll;


import com.dravodor.serverbase.JobRunner;

/** Test data of the payroll jobs: the SQL files and argument files under /payroll. */
final class PayrollData {

	/**
	 * Tests pass these in the order global, company, value types, employee; later scripts refer to
	 * rows of earlier ones.
	 */
	static final String GLOBAL = "/payroll/global.sql";
	static final String COMPANY = "/payroll/company.sql";
	static final String EMPLOYEE = "/payroll/employee.sql";

	private PayrollData() {
	}

	/** the argument file /payroll/name */
	static String args(String name) throws Exception {
		// Example: "plant.json" reads /payroll/plant.json.
		return JobRunner.text("/payroll/" + name);
	}
}
