package com.dravodor.personnel.domain.pcompany;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * PY11: PCompany takes over costing's cost centres through the internal messaging (bean "ims",
 * costing's receiver of ManagementAccounting).
 */
class CostCentreComparisonTest {

	/**
	 * Both runs of the test share this database, so the second comparison sees the cost centres
	 * the first one stored.
	 */
	private static final String DB = "costCentreComparisonTest";

	@TempDir
	static Path sDir;

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	@Test
	void takesOverTheMissingCostCentresOfCostingOnce() throws Exception {
		JobRunner runner = new JobRunner(sDir, DB);
		String json = JobRunner.text("/ims/comparecostcentres.json");
		// Ordering by designation key gives the joined rows a fixed order, so they can be compared
		// as one string.
		String sql = "SELECT c.designationkey, t.validfrom, t.shortdescription, t.payrollhandling FROM COSTCENTER_T c"
				+ " JOIN COSTCENTERTP_T t ON t.oiddesignation = c.objectid ORDER BY c.designationkey";
		runner.run("com.dravodor.personnel.domain.pcompany.PCompany", "comparisonCostCenterWithCosting", json,
				"/payroll/global.sql", "/payroll/company.sql", "/ims/costing.sql");
		// compared on 2022-02-15: K100 from the first of the month, K150 from its own start in costing;
		// K200 ended in 2021 and K300 belongs to another company
		String expected = "K100|2022-02-01|Verwaltung|F;K150|2022-03-01|Vertrieb|F";
		assertEquals(expected, JobRunner.query(DB, sql));
		// a second comparison leaves the cost centres payroll already has
		runner.run("com.dravodor.personnel.domain.pcompany.PCompany", "comparisonCostCenterWithCosting", json);
		assertEquals(expected, JobRunner.query(DB, sql));
	}
}
