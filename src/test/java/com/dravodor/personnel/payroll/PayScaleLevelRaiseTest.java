/*
 * Tests the automatic pay scale level raise through the report's execute command, on payroll data
 * with a pay scale in level 1. A final run changes the stored periods: it closes level 1, opens
 * level 2 from March, and marks the employee for recalculation. A provisional run or an employee
 * excluded from raises leaves the single period as it was. The report lines are read from the data
 * of the last callback.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY9: the pay scale level raise (PayScaleLevelRaiseExecute.execute through its print command). */
class PayScaleLevelRaiseTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.payscalelevelraise.PayScaleLevelRaiseReport";
	/**
	 * "/payroll/payscale.sql" comes last because it builds on the employee data loaded before it.
	 */
	private static final String[] DATA = { PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE,
			"/payroll/payscale.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String raise(boolean temporary) {
		// The temporary flag picks a provisional run (true) or a final run (false). The filters
		// select company PC1 with both active and withdrawn employees.
		return "{\"constructor\": [{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}, \"@callback\","
				+ " {\"objectid\":\"PR1\",\"version\":1,\"temporary\":" + temporary + ",\"firstFilter\":{\"oidPCompany\":\"PC1\"},"
				+ " \"secondFilters\":[],\"thirdFilter\":{\"activeEmployees\":true,\"withdrawnEmployees\":true},\"sorts\":null}], \"args\": []}";
	}

	/** the lines of the execution report: the data of the last callback */
	private static JsonNode report(JsonNode result) {
		JsonNode callbacks = result.get("callbacks");
		// The callbacks list is read from its end. An empty list would make index -1 and so give
		// no report node.
		return callbacks.get(callbacks.size() - 1).at("/args/0");
	}

	@Test
	void raisesLevelWhenTimeInLevelIsOver(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py9raise");
		JsonNode result = runner.run(REPORT, "execute", raise(false), DATA);
		// A report line is separated by semicolons: personnel number, name, group, old level and
		// amount, date of the raise, new level and amount.
		assertEquals("1001;Mustermann, Max;E5;Stufe 1;3000.000000;2022-03-01;Stufe 2;3200.000000", report(result).get(0).asText());
		// level 2 from March on, next raise after its 24 months; level 1 ends in February
		assertEquals("2", JobRunner.query("py9raise", "SELECT payscalelevel FROM SCALEPAYMENTTP_T WHERE validfrom = '2022-03-01'"));
		// The next raise is 24 months after March 2022, so it falls on 2024-03-01.
		assertEquals("2024-03-01", JobRunner.query("py9raise", "SELECT nextupgrading FROM SCALEPAYMENTTP_T WHERE validfrom = '2022-03-01'"));
		// The old period SPT1 is closed on the day before the raise, which is 2022-02-28.
		assertEquals("2022-02-28", JobRunner.query("py9raise", "SELECT validuntil FROM SCALEPAYMENTTP_T WHERE objectid = 'SPT1'"));
		// The recalculation entry starts on the date of the raise.
		assertEquals("2022-03-01", JobRunner.query("py9raise", "SELECT validfrom FROM EMPLOYEECALCULATE_T WHERE oidemployee = 'EE1'"));
		// the personnel-cost extract reads the stored periods (SCALEPAYMENTALL_V): level 2 with its upgrading dates from March on
		JsonNode rpc = runner.run("com.dravodor.personnel.domain.reportingofpersonnelcosts.ReportingOfPersonnelCosts", "getRPCEEScalePayments",
				"{\"constructor\": [], \"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\","
						+ " \"args\": [\"oidemployee\", \"EE1\"]}, \"2022-03-01\", \"2022-03-01\"]}").get("result");
		// Both periods in the stored data are returned, the old level 1 first and the raised level
		// 2 second.
		assertEquals(2, rpc.size());
		JsonNode raised = rpc.get(1);
		// Seven fields are joined with spaces so that one assertion checks the whole new period:
		// key, group, level, value, start, last raise and next raise.
		assertEquals("TV-M E5 2 3200.000000 2022-03-01 2022-03-01 2024-03-01", raised.get("payScaleKey").asText() + " "
				+ raised.get("payScaleGroupKey").asText() + " " + raised.get("payscalelevel").asText() + " " + raised.get("payScaleValue").asText()
				+ " " + raised.at("/period/validFrom").asText() + " " + raised.get("lastupgrading").asText() + " " + raised.get("nextupgrading").asText());
	}

	@Test
	void provisionalRunAndExcludedPaymentChangeNothing(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py9keep");
		JsonNode provisional = runner.run(REPORT, "execute", raise(true), DATA);
		// The provisional run prints the same line as a final run would, but still only one period
		// is stored afterwards.
		assertEquals("1001;Mustermann, Max;E5;Stufe 1;3000.000000;2022-03-01;Stufe 2;3200.000000", report(provisional).get(0).asText());
		assertEquals("1", JobRunner.query("py9keep", "SELECT COUNT(*) FROM SCALEPAYMENTTP_T"));
		// "/payroll/noincrease.sql" is added to the existing database to exclude the employee. The
		// report then gives the reason instead of the new level, and the count stays 1.
		JsonNode excluded = runner.run(REPORT, "execute", raise(false), "/payroll/noincrease.sql");
		assertEquals("1001;Mustermann, Max;keine automatische Tarifstufenerhöhung", report(excluded).get(0).asText());
		assertEquals("1", JobRunner.query("py9keep", "SELECT COUNT(*) FROM SCALEPAYMENTTP_T"));
	}
}
