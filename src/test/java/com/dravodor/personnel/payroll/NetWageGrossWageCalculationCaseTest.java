package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PY5: grossing up an agreed net wage (NetWageGrossWageCalculationCase init and start) and the
 * shadow calculation of a month for certificates (CertificateCalculationCase).
 */
class NetWageGrossWageCalculationCaseTest {

	private static final String CASE = "com.dravodor.personnel.domain.calculation.NetWageGrossWageCalculationCase";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * The net amount is the fifth argument. The takeover key decides who bears the contributions.
	 * The chained start calculates January for EE1.
	 */
	private static String grossUp(String net, String takeover) {
		return "{\"args\": [0, 0, 0, 0, " + net + ", \"TON_LFD\", \"" + takeover + "\", 0, 0],"
				+ " \"then\": [{\"method\": \"start\", \"args\": [\"2022-01-01\", \"2022-01-01\","
				+ " {\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]}]}]}";
	}

	@Test
	void grossesUpNetWageUntilDeductionsAreCovered(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py5netgross");
		// the net of the salary 4,000.00 (see CalculationCaseTest) leads back to that gross
		JsonNode result = runner.run(CASE, "initNetWageGrossWageCalculationCase", grossUp("2485.67", "AOSI_AG"), PayrollData.GLOBAL,
				PayrollData.COMPANY, "/payroll/valuetypes.sql", "/payroll/netgross.sql", PayrollData.EMPLOYEE).get("result");
		// The result is an array: [0] is init's return, [1] is start's; within start's return, [0]
		// is the given net and [1] the grossed-up wage.
		assertEquals(new BigDecimal("2485.67"), result.get(1).get(0).decimalValue());
		// BigDecimal.equals compares scale too, so 4000 would not equal 4000.00. setScale(2)
		// without a rounding mode throws if more than two decimals are set.
		assertEquals(new BigDecimal("4000.00"), result.get(1).get(1).decimalValue().setScale(2));
		// with the employee taking over the contributions, deductions from value type 300000 on do not count
		JsonNode employeeTakesOver = runner.run(CASE, "initNetWageGrossWageCalculationCase", grossUp("2485.67", "AOSI_AN")).get("result");
		assertEquals(new BigDecimal("2485.67"), employeeTakesOver.get(1).get(1).decimalValue().setScale(2));
	}

	@Test
	void certificateCalculationGivesGrossAndNetOfTheMonth(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py5certificate");
		// Results by position: 0 init, 1 start, 2 getGrossWage, 3 getNetWage, 4
		// removeValuesOfCalculation. removeValuesOfCalculation must stay last so the values exist
		// when gross and net are read.
		String json = "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]},"
				+ " \"2022-01-01\", \"2022-01-01\", 0], \"then\": [{\"method\": \"start\", \"args\": []},"
				+ " {\"method\": \"getGrossWage\", \"args\": []}, {\"method\": \"getNetWage\", \"args\": []},"
				+ " {\"method\": \"removeValuesOfCalculation\", \"args\": []}]}";
		JsonNode result = runner.run("com.dravodor.personnel.domain.calculation.CertificateCalculationCase", "init", json, PayrollData.GLOBAL,
				PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE).get("result");
		assertEquals(new BigDecimal("4000.00"), result.get(2).decimalValue().setScale(2));
		assertEquals(new BigDecimal("2485.67"), result.get(3).decimalValue().setScale(2));
		// the values of the shadow calculation are dropped after use: nothing is stored
		assertEquals("0", JobRunner.query("py5certificate", "SELECT COUNT(*) FROM VALUEPOSITION_T"));
	}
}
