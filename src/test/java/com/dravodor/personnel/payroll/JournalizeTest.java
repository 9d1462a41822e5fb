/*
 * Tests the journalizing of January 2022 for EE1: first a calculation, then the Journalize job
 * with an entry that names the employee, its version and its journalizing dates. The success path
 * needs both the calculation and the check run from "/payroll/checked.sql". The refusal test
 * removes one of these at a time and checks that journalizeduntil stays at 2021-12-31.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY6: journalizing the calculated month of an employee. */
class JournalizeTest {

	private static final String CALC = "com.dravodor.personnel.domain.calculation.PermanentCalculationJob";
	private static final String JOURNALIZE = "com.dravodor.personnel.domain.employee.Journalize";
	/**
	 * This calculates EE1 from January 2022 to January 2022, with null as the fourth argument, in
	 * the same form PermanentCalculationJob.calculate takes elsewhere.
	 */
	private static final String CALC_JANUARY = "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]},"
			+ " \"2022-01-01\", \"2022-01-01\", null]}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * The entry covers only EE1. The version is passed in because callers read it from EMPLOYEE_T
	 * after a calculation, and not from a fixed value, so it matches the stored row.
	 */
	private static String journalize(int version) {
		return "{\"constructor\": [{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}, \"@callback\", \"PC1\","
				+ " [{\"objectID\":\"EE1\",\"version\":" + version + ",\"journalizedUntil\":\"2021-12-31\",\"nextJournalizing\":\"2022-01-31\"}], {}],"
				+ " \"args\": []}";
	}

	@Test
	void journalizesCalculatedAndCheckedMonth(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py6journalize");
		// The first run loads all base data. Later runs on this runner only add scripts on top of
		// it.
		runner.run(CALC, "calculate", CALC_JANUARY, PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE);
		String version = JobRunner.query("py6journalize", "SELECT version FROM EMPLOYEE_T WHERE objectid = 'EE1'");
		// The check run is loaded only now, after the calculation, together with the journalize
		// call.
		runner.run(JOURNALIZE, "execute", journalize(Integer.parseInt(version)), "/payroll/checked.sql");
		assertEquals("2022-01-31", JobRunner.query("py6journalize", "SELECT journalizeduntil FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
		// A successful journalizing sets the licence counter of the employee to 1.
		assertEquals("1", JobRunner.query("py6journalize", "SELECT licencecounter FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
	}

	@Test
	void leavesMonthOpenWithoutCheckRunOrCalculation(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py6refuse");
		// not calculated: the valuation of January is still open
		JsonNode notCalculated = runner.run(JOURNALIZE, "execute", journalize(1), PayrollData.GLOBAL, PayrollData.COMPANY,
				"/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/payroll/checked.sql");
		// Without a calculation, the journalized-until date stays at the end of December.
		assertEquals("2021-12-31", JobRunner.query("py6refuse", "SELECT journalizeduntil FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
		// the protocol of the failed employees is a PDF named in the last callback
		JsonNode last = notCalculated.get("callbacks").get(notCalculated.get("callbacks").size() - 1);
		// The last callback carries the file name of the protocol, so its first argument must end
		// in ".pdf".
		assertTrue(last.at("/args/0/0").asText().endsWith(".pdf"), notCalculated.toString());
		// calculated, but no check run for January
		runner.run(CALC, "calculate", CALC_JANUARY, "/payroll/notchecked.sql");
		String version = JobRunner.query("py6refuse", "SELECT version FROM EMPLOYEE_T WHERE objectid = 'EE1'");
		runner.run(JOURNALIZE, "execute", journalize(Integer.parseInt(version)));
		// Even with the current version, the date does not move, because the check run is missing.
		assertEquals("2021-12-31", JobRunner.query("py6refuse", "SELECT journalizeduntil FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
	}
}
