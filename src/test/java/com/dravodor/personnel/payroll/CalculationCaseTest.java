/*
 * Runs the monthly calculation job for employee EE1 through JobRunner and checks the amounts it
 * returns per value-type number and the rows it leaves in VALUEPOSITION_T. Each test opens its own
 * database under a temporary directory. Scripts are passed only on a runner's first run, and later
 * runs on the same runner work on what that run loaded. So the February test depends on January
 * having been calculated and journalized first.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PY4: the calculation of one employee for one month (CalculationCase.init and start) on a small
 * value-type catalogue: salary 4,000.00, wage tax by the BMF programme flow of 2022 (tax class I),
 * contributions as percentages, net wage and payment.
 */
class CalculationCaseTest {

	private static final String JOB = "com.dravodor.personnel.domain.calculation.PermanentCalculationJob";
	/**
	 * Scripts passed as the trailing arguments of a first run; a test needing extra data lists
	 * them itself and adds its own script at the end.
	 */
	private static final String[] DATA = { PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * Builds the job's arguments: employee EE1 fetched through the persistency manager, then the
	 * given month as both the first and the second date, then null; for "2022-01-01" both dates
	 * read 2022-01-01.
	 */
	private static String month(String month) {
		return "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]}, \""
				+ month + "\", \"" + month + "\", null]}";
	}

	/**
	 * Reads the amount stored under the value-type number as text and fixes it to two decimals,
	 * because BigDecimal.equals compares scale too, so 4000 would not equal 4000.00; setScale
	 * without a rounding mode throws if nonzero decimals beyond the second would be lost.
	 */
	private static BigDecimal amount(JsonNode result, int valueType) {
		return new BigDecimal(result.get(String.valueOf(valueType)).asText()).setScale(2);
	}

	@Test
	void calculatesGrossTaxContributionsAndNetOfJanuary(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py4calc");
		JsonNode result = runner.run(JOB, "calculate", month("2022-01-01"), DATA).get("result");
		assertEquals(new BigDecimal("4000.00"), amount(result, 110000));
		assertEquals(new BigDecimal("652.33"), amount(result, 600100));
		assertEquals(new BigDecimal("372.00"), amount(result, 610200));
		// net = 4000.00 - 652.33 wage tax - 342.00 - 372.00 - 52.00 - 96.00 contributions
		assertEquals(new BigDecimal("2485.67"), amount(result, 700100));
		// 890000 carries the same 2485.67 as the net, and the stored value position must hold it
		// too.
		assertEquals(new BigDecimal("2485.67"), amount(result, 890000));
		assertEquals("2485.67", JobRunner.query("py4calc",
				"SELECT results FROM VALUEPOSITION_T WHERE valuetypenumber = 890000 AND validfrom = '2022-01-01'"));
	}

	@Test
	void refusesMonthWithoutTaxData(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py4refuse");
		JsonNode noTax = runner.run(1, JOB, "calculate", month("2022-01-01"), PayrollData.GLOBAL, PayrollData.COMPANY,
				"/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/payroll/notax.sql");
		assertTrue(noTax.get("message").asText().contains("No Tax Data"), noTax.toString());
		// A refused month writes no value positions at all.
		assertEquals("0", JobRunner.query("py4refuse", "SELECT COUNT(*) FROM VALUEPOSITION_T"));
	}

	@Test
	void nextMonthAfterJournalizingClosesTheEarlierVersion(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py4february");
		runner.run(JOB, "calculate", month("2022-01-01"), DATA);
		// Journalize is given the employee's current version, so it is read from the database just
		// before the call.
		String version = JobRunner.query("py4february", "SELECT version FROM EMPLOYEE_T WHERE objectid = 'EE1'");
		runner.run("com.dravodor.personnel.domain.employee.Journalize", "execute",
				"{\"constructor\": [{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}, \"@callback\", \"PC1\","
						+ " [{\"objectID\":\"EE1\",\"version\":" + version + ",\"journalizedUntil\":\"2021-12-31\",\"nextJournalizing\":\"2022-01-31\"}], {}], \"args\": []}",
				"/payroll/checked.sql");
		// No scripts here: February runs on January's data, the journalizing and checked.sql.
		JsonNode february = runner.run(JOB, "calculate", month("2022-02-01")).get("result");
		assertEquals(new BigDecimal("2485.67"), amount(february, 890000));
		// the salary recorded in January is closed in effect at its end; February's version
		// carries January's validity and its own
		assertEquals("2022-01-31", JobRunner.query("py4february",
				"SELECT CAST(effectiveuntil AS DATE) FROM VALUEPOSITION_T WHERE valuetypenumber = 110000 AND effectivefrom = '2022-01-01'"));
		assertEquals("2", JobRunner.query("py4february",
				"SELECT COUNT(*) FROM VALUEPOSITION_T WHERE valuetypenumber = 110000 AND effectivefrom = '2022-02-01'"));
	}

	@Test
	void variablePaymentsOfOneKeyAreCompressed(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py4compress");
		runner.run(JOB, "calculate", month("2022-01-01"), PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE,
				"/payroll/varpayment_compress.sql");
		// the two bonuses with the same key make one summary position of 200.00
		assertEquals("1|200.00", JobRunner.query("py4compress",
				"SELECT COUNT(*) || '|' || CAST(SUM(results) AS DECIMAL(19,2)) FROM VALUEPOSITION_T WHERE valuetypenumber = 120000"));
	}
}
