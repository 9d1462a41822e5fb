package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/** PY8: changing the employment of an employee (EmploymentManager.handleSetEmployment). */
class EmploymentManagerTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void recordsWithdrawalInThePeriodAndAuditsIt(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8employment");
		runner.run("com.dravodor.personnel.domain.employee.employment.EmploymentManager", "handleSetEmployment",
				PayrollData.args("withdrawal.json"), PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE);
		// the period is changed in place: one row, now with the withdrawal
		assertEquals("1", JobRunner.query("py8employment", "SELECT COUNT(*) FROM EMPLOYMENT_T WHERE oidemployee = 'EE1'"));
		assertEquals("2022-06-30", JobRunner.query("py8employment", "SELECT dateofwithdrawal FROM EMPLOYMENT_T WHERE objectid = 'EM1'"));
		assertEquals("2022-01-01", JobRunner.query("py8employment", "SELECT validfrom FROM EMPLOYMENT_T WHERE objectid = 'EM1'"));
		assertEquals("employment from 2022-01-01; dateOfWithdrawal: null -> 2022-06-30",
				JobRunner.query("py8employment", "SELECT description FROM EEAUDITPROTOCOL_T WHERE action = 'CHANGE'"));
	}
}
