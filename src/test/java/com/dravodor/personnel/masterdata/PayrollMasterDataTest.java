package com.dravodor.personnel.masterdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PY4 on the personnel master data: an employee whose employment names a cost center, cost unit,
 * employee circle and person in charge and whose salary is booked to another cost center; an
 * employee with a value account of a credit model; a child paid through the global child-allowance
 * settings.
 */
class PayrollMasterDataTest {

	private static final String JOB = "com.dravodor.personnel.domain.calculation.PermanentCalculationJob";
	/**
	 * Calculates EE1 for January 2022, with from and until both the first of the month.
	 */
	private static final String CALC = "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]},"
			+ " \"2022-01-01\", \"2022-01-01\", null]}";
	private static final String[] BASE = { "/personnel2/global.sql", "/personnel2/company.sql", "/personnel2/valuetypes.sql",
			"/personnel2/employee.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * The base scripts come first, then the extra ones in the order given.
	 */
	private static String[] data(String... more) {
		String[] all = new String[BASE.length + more.length];
		System.arraycopy(BASE, 0, all, 0, BASE.length);
		System.arraycopy(more, 0, all, BASE.length, more.length);
		return all;
	}

	@Test
	void calculatesEmployeeWithCostCenters(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h14costcenter");
		JsonNode result = runner.run(JOB, "calculate", CALC, data("/personnel2/costcenter.sql")).get("result");
		// compareTo rather than equals, so a difference of scale alone (2485.67 against 2485.670)
		// does not fail.
		assertEquals(0, result.get("700100").decimalValue().compareTo(new java.math.BigDecimal("2485.67")), result.toString());
		// the salary and its consequences carry the cost center of the fixed payment, not the employment's
		assertEquals("CC2", JobRunner.query("h14costcenter", "SELECT oidcostcenter FROM VALUEPOSITION_T WHERE valuetypenumber = 110000"));
		assertEquals("CC2", JobRunner.query("h14costcenter", "SELECT oidcostcenter FROM VALUEPOSITION_T WHERE valuetypenumber = 600100"));
		// The employment itself keeps CC1; only the value positions take CC2.
		assertEquals("CC1", JobRunner.query("h14costcenter", "SELECT oidcostcenter FROM EMPLOYMENT_T WHERE objectid = 'EM1'"));
	}

	@Test
	void createsThePositionsOfTheAccountsCreditModel(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h14credit");
		JsonNode result = runner.run(JOB, "calculate", CALC, data("/personnel2/datacredit.sql")).get("result");
		// credit model type 1 (value increase liable to tax and SI): the account positions 802140/802180
		assertTrue(result.has("802140") && result.has("802180"), result.toString());
		// Exactly one position of each of the two account value types.
		assertEquals("2", JobRunner.query("h14credit", "SELECT COUNT(*) FROM VALUEPOSITION_T WHERE valuetypenumber IN (802140, 802180)"));
		// The net stays at the 2485.67 of the plain calculation.
		assertEquals(0, result.get("700100").decimalValue().compareTo(new java.math.BigDecimal("2485.67")), result.toString());
	}

	@Test
	void paysChildAllowanceUnderTheValueTypeOfTheGlobalSettings(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h14child");
		JsonNode result = runner.run(JOB, "calculate", CALC, data("/personnel2/childallowance.sql")).get("result");
		assertTrue(result.has("890100"), result.toString());
		// Value type 890100 is booked once, for January.
		assertEquals("1", JobRunner.query("h14child", "SELECT COUNT(*) FROM VALUEPOSITION_T WHERE valuetypenumber = 890100 AND validfrom = '2022-01-01'"));

		// settings that start after the month: the calculation is refused as missing global input
		JobRunner later = new JobRunner(dir.resolve("later"), "h14childlater");
		JsonNode refused = later.run(1, JOB, "calculate", CALC, data("/personnel2/childallowance.sql", "/personnel2/childallowancelater.sql"));
		assertTrue(refused.get("message").asText().contains("Kindergeldberechnung"), refused.toString());
		// The refused calculation leaves no value positions at all.
		assertEquals("0", JobRunner.query("h14childlater", "SELECT COUNT(*) FROM VALUEPOSITION_T"));
	}

	@Test
	void keepsTheParentOfThePartsOfASupersededBankDetailsPeriod(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h14bankdetails");
		String bd = "com.dravodor.personnel.domain.employee.bankdetails.EEBankDetails";
		// A new period of EBD1: valid for June 2022, in effect from 2023-01-01, handed to
		// addHistory with false.
		String tp = "{\"@call\": \"" + bd + "TP\", \"constructor\": [{\"@call\": \"" + bd + "\", \"constructor\": [\"EBD1\"],"
				+ " \"method\": \"getEmployee\", \"get\": \"@this\"}], \"method\": \"setValidFrom\", \"args\": [\"2022-06-01\"],"
				+ " \"then\": [{\"method\": \"setValidUntil\", \"args\": [\"2022-06-30\"]}, {\"method\": \"setEffectiveFrom\", \"args\": [\"2023-01-01\"]}],"
				+ " \"get\": \"@this\"}";
		runner.run(bd, "addHistory", "{\"constructor\": [\"EBD1\"], \"args\": [" + tp + ", false]}", data("/personnel2/bankdetails.sql"));
		// the old period is closed and goes on before and after June as two new periods of the same bank details
		assertEquals("4", JobRunner.query("h14bankdetails", "SELECT COUNT(*) FROM EEBANKDETAILSTP_T WHERE oideebankdetails = 'EBD1'"));
		// None of the parts lost its link to EBD1.
		assertEquals("0", JobRunner.query("h14bankdetails", "SELECT COUNT(*) FROM EEBANKDETAILSTP_T WHERE oideebankdetails IS NULL"));
	}
}
