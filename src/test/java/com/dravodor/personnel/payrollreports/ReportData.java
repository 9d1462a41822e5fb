package com.dravodor.personnel.payrollreports;


import com.dravodor.serverbase.JobRunner;

/** Test data of the payroll report jobs: the payroll data of /payroll, a month calculated, and /payrollreports. */
final class ReportData {

	/**
	 * Passed only with the January calculation; later runs under the same runner name pass just
	 * the scripts they add.
	 */
	static final String[] PAYROLL = { "/payroll/global.sql", "/payroll/company.sql", "/payroll/valuetypes.sql",
			"/payroll/employee.sql" };

	private ReportData() {
	}

	/** the argument file /payrollreports/name */
	static String args(String name) throws Exception {
		return JobRunner.text("/payrollreports/" + name);
	}

	/** calculates January 2022 of employee EE1 (job PY4), so that its value positions are stored */
	static void calculateJanuary(JobRunner runner) throws Exception {
		// Every test starts with this, so the reports read January's stored value positions.
		runner.run("com.dravodor.personnel.domain.calculation.PermanentCalculationJob", "calculate", args("calc.json"), PAYROLL);
	}

}
