package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PY4 formulas beyond the base catalogue, each run by a calculation from the start (CalculationCase.init
 * and start) on the salary 4,000.00 of EE1 with value types from /payroll5: the annual wage-tax
 * adjustment (ErmittlungLStJA), the running SV gross (ErmittlungSVEntgeltLfd), the employer subsidy to a
 * private health insurance (KVBeitragsermittlungPrivat), the allowance of an active pensioner
 * (ErmittlungAktivrente) and the contributions and subsidies of a voluntarily insured employee
 * (KV/PVBeitragsermittlungFreiwillig2013, with the KV class keys as the formulas number them: 0 none, 1 general,
 * 2 increased, 3 reduced). Wage tax by the BMF programme flow of 2022 (tax class I).
 */
class FormulaTest {

	private static final String JOB = "com.dravodor.personnel.domain.calculation.PermanentCalculationJob";
	/**
	 * Each test's own scripts are appended after these, so they can change the base rows.
	 */
	private static final String[] BASE = { PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * Expects exit code 0 and returns only the result map, keyed by value-type number as text.
	 */
	private static JsonNode calculate(Path dir, String db, String month, String... data) throws Exception {
		return calculate(0, dir, db, month, data).get("result");
	}

	/** The whole answer of the calculation, expecting the exit code (1: the job failed). */
	private static JsonNode calculate(int exitCode, Path dir, String db, String month, String... data) throws Exception {
		// BASE first, then the test's scripts in the given order.
		String[] all = new String[BASE.length + data.length];
		System.arraycopy(BASE, 0, all, 0, BASE.length);
		System.arraycopy(data, 0, all, BASE.length, data.length);
		// The same month is passed as both bounds, so exactly one month is calculated.
		return new JobRunner(dir, db).run(exitCode, JOB, "calculate", "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\","
				+ " \"args\": [\"EE1\"]}, \"" + month + "\", \"" + month + "\", null]}", all);
	}

	/**
	 * A missing value type gives null and fails here. setScale(2) without a rounding mode throws
	 * on more than two decimals, so an unrounded amount fails too.
	 */
	private static BigDecimal amount(JsonNode result, int valueType) {
		return new BigDecimal(result.get(String.valueOf(valueType)).asText()).setScale(2);
	}

	@Test
	void annualWageTaxAdjustmentInDecember(@TempDir Path dir) throws Exception {
		// December calculated from the start (journalized until 2021-12-31): every month of 2022 again
		JsonNode result = calculate(dir, "py4lstja", "2022-12-01", "/payroll5/lstja.sql");
		// yearly taxable gross 12 x 4,000.00; paid 12 x 652.33 = 7,827.96, the yearly tax on 48,000.00
		// is 7,828.00: an underpayment of 0.04, no refund
		assertEquals(new BigDecimal("48000.00"), amount(result, 110700));
		// The underpayment is recorded in 760400, and no refund value 760100 exists at all.
		assertEquals(new BigDecimal("0.04"), amount(result, 760400));
		assertNull(result.get("760100"));
		// The stored value position holds the same 0.04.
		assertEquals("0.04", JobRunner.query("py4lstja", "SELECT results FROM VALUEPOSITION_T WHERE valuetypenumber = 760400"));
	}

	@Test
	void runningSvGrossWritesTheBranchBasesAndDays(@TempDir Path dir) throws Exception {
		JsonNode result = calculate(dir, "py4svlfd", "2022-01-01", "/payroll5/svlfd.sql");
		assertEquals(new BigDecimal("4000.00"), amount(result, 130510));
		// All four branch bases equal the full gross of 4,000.00.
		for (int base : new int[] { 321510, 327510, 333510, 339510 }) {
			assertEquals(new BigDecimal("4000.00"), amount(result, base), String.valueOf(base));
		}
		// the SV days of the month in factor 1, the result keeps the SV gross
		assertEquals("30", JobRunner.query("py4svlfd", "SELECT factor1 FROM VALUEPOSITION_T WHERE valuetypenumber = 130510"));
	}

	@Test
	void employerSubsidyToPrivateHealthInsurance(@TempDir Path dir) throws Exception {
		JsonNode result = calculate(dir, "py4pkv", "2022-01-01", "/payroll5/svlfd.sql", "/payroll5/si2022.sql", "/payroll5/pkv.sql");
		// half of (14.6 + 1.3) % of 4,000.00 = 318.00, capped at half the premium of 600.00
		assertEquals(new BigDecimal("300.00"), amount(result, 770120));
		assertEquals(new BigDecimal("4000.00"), amount(result, 770190));
		assertEquals(new BigDecimal("600.00"), amount(result, 770110));
		// no statutory KV base; the wage tax without the statutory KV share in the allowance for
		// provident expenses, and the net wage after it
		assertNull(result.get("321510"));
		assertEquals(new BigDecimal("719.83"), amount(result, 600100));
		assertEquals(new BigDecimal("2418.17"), amount(result, 700100));
	}

	@Test
	void activePensionerAllowanceRelievesTheTaxableGross(@TempDir Path dir) throws Exception {
		JsonNode result = calculate(dir, "py4aktiv", "2022-01-01", "/payroll5/si2022.sql", "/payroll5/aktivrente.sql");
		// no allowance stored: 2,000.00 for a full month, taken from the running taxable gross
		assertEquals(new BigDecimal("2000.00"), amount(result, 110720));
		assertEquals(new BigDecimal("2000.00"), amount(result, 110510));
		// 50 % is stored: 2,000.00 is half of the 4,000.00 gross.
		assertEquals("50", JobRunner.query("py4aktiv", "SELECT percentage FROM VALUEPOSITION_T WHERE valuetypenumber = 110720"));
	}

	@Test
	void voluntarilyInsuredKvAndPvContributionsAndSubsidies(@TempDir Path dir) throws Exception {
		JsonNode result = calculate(dir, "py4frw", "2022-01-01", "/payroll5/svlfd.sql", "/payroll5/si2022.sql", "/payroll5/freiwillig.sql");
		// KV group 0 (self-payer), subsidy by the ceiling 4,837.50: the employee pays the fund's totals 706.28 (KV 14.6 %)
		// and 164.48 (PV 3.05 % + 0.35 % childless); the subsidies are half the general KV rate (7.30 %) = 353.14 and
		// half the PV rate (1.525 %) = 73.77; the subsidy-eligible amounts 706.28 / 147.54
		assertEquals(new BigDecimal("353.14"), amount(result, 770020));
		assertEquals(new BigDecimal("706.28"), amount(result, 770010));
		assertEquals(new BigDecimal("706.28"), amount(result, 770080));
		// The ceiling 4,837.50 is the base of every amount below: 14.6 % gives 706.275, rounded to
		// 706.28.
		assertEquals(new BigDecimal("4837.50"), amount(result, 770090));
		assertEquals(new BigDecimal("73.77"), amount(result, 771020));
		assertEquals(new BigDecimal("164.48"), amount(result, 771010));
		assertEquals(new BigDecimal("147.54"), amount(result, 771080));
		// a self-payer gets no company-paid contribution 770000, and no statutory KV base
		assertNull(result.get("770000"));
		assertNull(result.get("321510"));
	}

	@Test
	void voluntaryKvClassKeysAsTheFormulasNumberThem(@TempDir Path dir) throws Exception {
		// stored class key 3 (ermaessigt): the subsidy is half the reduced rate (7.00 %) of the ceiling 4,837.50 = 338.63,
		// the employee pays the fund's reduced totals 677.25
		JsonNode result = calculate(dir, "py4frwerm", "2022-01-01", "/payroll5/svlfd.sql", "/payroll5/si2022.sql", "/payroll5/freiwillig.sql",
				"/payroll5/freiwillig_reduced.sql");
		assertEquals(new BigDecimal("338.63"), amount(result, 770020));
		assertEquals(new BigDecimal("677.25"), amount(result, 770010));
		// stored class key 2 (erhoeht) is refused from 2009 on
		JsonNode refused = calculate(1, dir, "py4frwerh", "2022-01-01", "/payroll5/svlfd.sql", "/payroll5/si2022.sql", "/payroll5/freiwillig.sql",
				"/payroll5/freiwillig_increased.sql");
		// Only part of the message is checked.
		assertTrue(refused.get("message").asText().contains("erhöhte Beitragsklasse"), refused.toString());
	}

	@Test
	void multipleEmploymentSharesTheCeilingByPay(@TempDir Path dir) throws Exception {
		// contribution sharing (ErmittlungSVEntgeltMfB): own SV pay 4,000.00 and the other employer's 2,000.00 (DBBG) exceed the
		// ceiling 4,837.50 together, so this employer's share is 4,837.50 * 4,000 / 6,000 = 3,225.00 (KV and PV); the other pay
		// is recorded in 321595 / 339595; KV 14.6 % of the share = 470.85, subsidy 7.3 % = 235.43
		JsonNode result = calculate(dir, "py4mfb", "2022-01-01", "/payroll5/svlfd.sql", "/payroll5/si2022.sql", "/payroll5/freiwillig.sql",
				"/payroll5/mfb.sql");
		assertEquals(new BigDecimal("3225.00"), amount(result, 770090));
		assertEquals(new BigDecimal("3225.00"), amount(result, 771090));
		// The other employer's pay is recorded unshared, at 2,000.00 for both KV and PV.
		assertEquals(new BigDecimal("2000.00"), amount(result, 321595));
		assertEquals(new BigDecimal("2000.00"), amount(result, 339595));
		assertEquals(new BigDecimal("470.85"), amount(result, 770010));
		// 7.3 % of 3,225.00 is 235.425, rounded to 235.43.
		assertEquals(new BigDecimal("235.43"), amount(result, 770020));
	}
}
