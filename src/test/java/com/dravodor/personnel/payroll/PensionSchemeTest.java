/*
 * Runs the permanent calculation job for employee EE1 in January 2022 twice, each time in its own
 * JobRunner under its own name. With the pension-scheme data, the employer contribution must
 * appear under value type 795010 in the job's result and in VALUEPOSITION_T. With netagreement.sql
 * added, the job must fail with the net-wage-agreement message and store no value position.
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
 * PY4 with a pension scheme (bAV): ValuePosition.create(EEPensionSchemeTP, CalculationCase) turns the
 * employer's contribution into a value position, after checking that no value type of the scheme is
 * a net-wage agreement (error 100310).
 */
class PensionSchemeTest {

	private static final String JOB = "com.dravodor.personnel.domain.calculation.PermanentCalculationJob";
	/**
	 * The calculate arguments fetch the employee inside the job by calling getEmployee("EE1") on
	 * employeePersistencyManager, then pass two dates of 1 January 2022 and a null.
	 */
	private static final String JANUARY = "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\","
			+ " \"args\": [\"EE1\"]}, \"2022-01-01\", \"2022-01-01\", null]}";
	private static final String[] DATA = { PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE,
			"/pensionscheme/pensionscheme.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void employerContributionBecomesValuePositionButNetWageAgreementIsRefused(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py4pensionscheme");
		JsonNode result = runner.run(JOB, "calculate", JANUARY, DATA).get("result");
		// setScale(2) turns the result text "100" into 100.00, because BigDecimal equality
		// compares the scale as well as the value.
		assertEquals(new BigDecimal("100.00"), new BigDecimal(result.get("795010").asText()).setScale(2));
		assertEquals("100", JobRunner.query("py4pensionscheme",
				"SELECT results FROM VALUEPOSITION_T WHERE valuetypenumber = 795010 AND validfrom = '2022-01-01'"));

		// A separate runner name keeps the row count below to what the refused run wrote.
		JobRunner refused = new JobRunner(dir, "py4pensionschemenet");
		JsonNode failure = refused.run(1, JOB, "calculate", JANUARY, PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql",
				PayrollData.EMPLOYEE, "/pensionscheme/pensionscheme.sql", "/pensionscheme/netagreement.sql");
		assertTrue(failure.get("message").asText().contains("Nettolohnvereinbarung als Bestandteil einer betrieblichen Altersversorgung"
				+ " ist nicht zulässig. Ausgelöst durch die Kategorie der Wertart 795010 (CE_Nettosachbezug_MKJ_AG)"), failure.toString());
		assertEquals("0", JobRunner.query("py4pensionschemenet", "SELECT COUNT(*) FROM VALUEPOSITION_T"));
	}
}
