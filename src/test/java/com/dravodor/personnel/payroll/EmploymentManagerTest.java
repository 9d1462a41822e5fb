/*
 * Tests EmploymentManager.handleSetEmployment on the shared payroll data. It checks that a
 * withdrawal date is written into the existing employment period, not into a new one, and that the
 * change is recorded in the audit protocol. A second test stores the part cost centres and cost
 * units of employment EM1 with an extra cost-centre script. It reads them back both through the
 * mapper and through the personnel-cost extract.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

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
		// The withdrawal date is set while the start of the period stays unchanged. This is what
		// "changed in place" means for row EM1.
		assertEquals("2022-06-30", JobRunner.query("py8employment", "SELECT dateofwithdrawal FROM EMPLOYMENT_T WHERE objectid = 'EM1'"));
		assertEquals("2022-01-01", JobRunner.query("py8employment", "SELECT validfrom FROM EMPLOYMENT_T WHERE objectid = 'EM1'"));
		// The audit text names the period by its start date, then lists the field as old value ->
		// new value; here a missing date shows as null.
		assertEquals("employment from 2022-01-01; dateOfWithdrawal: null -> 2022-06-30",
				JobRunner.query("py8employment", "SELECT description FROM EEAUDITPROTOCOL_T WHERE action = 'CHANGE'"));
	}

	@Test
	void storesThePartCostCentersAndUnitsOfTheEmploymentAndReadsThemBack(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "partcostcenters");
		// "/personnel2/costcenter.sql" is loaded after the base data because parts.json refers to
		// the cost centres that script defines.
		runner.run("com.dravodor.personnel.domain.employee.employment.EmploymentManager", "handleSetEmployment",
				PayrollData.args("parts.json"), PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, "/personnel2/costcenter.sql");
		// Percentages come back with six decimal places, as the database stores them, so the
		// expected text is "30.000000".
		assertEquals("CC2 30.000000", JobRunner.query("partcostcenters",
				"SELECT oidcostcenter || ' ' || percentage FROM PARTCOSTCENTER_T WHERE oidemployment = 'EM1'"));
		assertEquals("CU1 100.000000", JobRunner.query("partcostcenters",
				"SELECT oidcostunit || ' ' || percentage FROM PARTCOSTUNIT_T WHERE oidemployment = 'EM1'"));
		// The mapper is called by its bean name. Its argument loads EM1 and passes its
		// partCostCenters property, so this reads back through the domain objects rather than by
		// SQL.
		JsonNode read = runner.run("partCostCenterIdlMapper", "map",
				"{\"args\": [{\"@call\": \"employmentPersistencyManager\", \"method\": \"getEmployment\", \"args\": [\"EM1\"], \"get\": \"partCostCenters\"}]}");
		// The whole answer is passed as the failure message, so the full JSON is shown if the
		// check fails.
		assertEquals("CC2", read.at("/result/0/oidCostCenter").asText(), read.toString());
		assertEquals(1, read.get("result").size(), read.toString());
		// PR8 extract of the shares: over the employment's period
		JsonNode rpc = runner.run("com.dravodor.personnel.domain.reportingofpersonnelcosts.ReportingOfPersonnelCosts", "getRPCPartCostCenters",
				"{\"constructor\": [], \"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\", \"args\": [\"oidemployee\", \"EE1\"]}]}");
		// The extract filters by oidemployee = EE1 and still finds the share of EM1, because the
		// share is reached through the employment of that employee.
		assertEquals("CC2 30.000000", rpc.at("/result/0/oidPartCostCenter").asText() + " " + rpc.at("/result/0/percentage").asText(), rpc.toString());
	}
}
