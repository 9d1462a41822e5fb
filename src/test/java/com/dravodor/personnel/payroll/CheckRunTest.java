package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY7: the check run of an employee's master data (CheckRun.check through its print command). */
class CheckRunTest {

	/**
	 * Checks employee EE1 of company PC1 for user ADMIN, who has every right in every company.
	 */
	private static final String CHECK = "{\"constructor\": [{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}, \"@callback\", \"PC1\","
			+ " [\"EE1\"], \"NUR_FEHLER\"], \"args\": []}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** the messages of the check run: the data of the last callback */
	private static String messages(JsonNode result) {
		JsonNode callbacks = result.get("callbacks");
		// The first argument of the last callback.
		return callbacks.get(callbacks.size() - 1).at("/args/0").toString();
	}

	@Test
	void checksEmployeeAndRecordsTheCheck(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py7check");
		// The date before the run; compared afterwards to notice a run that crosses midnight.
		LocalDate before = LocalDate.now();
		JsonNode result = runner.run("com.dravodor.personnel.framework.checkrun.CheckRunReport", "execute", CHECK,
				PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/payroll/checkrun.sql");
		// the day of the run: the check date below is today, or the day after the start should the run cross midnight
		LocalDate today = messages(result).contains(";" + before + ";") ? before : LocalDate.now();
		// the employee's data is consistent; the company has no standard bank account
		assertEquals("[\";FIRMA_BANKKONTO;GLOBALER_HINWEIS;" + today + ";Für die Firma: 100 existiert kein Standardbankkonto\"]",
				messages(result));
		// Only an error-free check sets masterdatachecked to T; the company notice does not count.
		assertEquals("T", JobRunner.query("py7check", "SELECT masterdatachecked FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
		// The day of the run is stored as the last check.
		assertEquals(today.toString(), JobRunner.query("py7check", "SELECT lastcheck FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
	}

	@Test
	void reportsWageTaxPassedOnUnderIndividualTaxation(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py7error");
		JsonNode result = runner.run("com.dravodor.personnel.framework.checkrun.CheckRunReport", "execute", CHECK,
				PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/payroll/checkrun.sql",
				"/payroll/payetax.sql", "/payroll/untransmitted.sql");
		assertTrue(messages(result).contains("1001;MA_BESTEUERUNG_DATEN;FEHLER;2022-01-01;Die Lohnsteuer kann nur bei pauschalen Besteuerungen"),
				messages(result));
		// a built but untransmitted DEUV account of the company (CheckOfUntransmitted)
		assertTrue(messages(result).contains(";TRANSFER_ACCOUNT;GLOBALER_HINWEIS;"), messages(result));
		// With an error found, the employee stays unchecked.
		assertEquals("F", JobRunner.query("py7error", "SELECT masterdatachecked FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
	}
}
