/*
 * Tests the creation of an employee's relative: the relatives servant creates a child for EE1 on
 * the shared payroll fixture data, and the test checks the stored first name and the recalculation
 * entry it leaves. It then reads the stored period back through the personnel-cost extract. Each
 * check runs on the database named "py3relative", so the later query and extract calls see the
 * rows the first run left.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY3: relatives of an employee through the relatives servant. */
class EERelativeServantTest {

	/**
	 * The servant class is named by its full name because the runner loads the target class by
	 * that string.
	 */
	private static final String SERVANT = "com.dravodor.personnel.servantimpl.employee.relative.EERelativeServantImpl";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void createsChildAndMarksEmployeeForRecalculation(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py3relative");
		JsonNode relative = runner.run(SERVANT, "createEERelative", PayrollData.args("rel.json"),
				PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE).get("result");
		assertEquals("Lena", relative.at("/history/firstName").asText());
		assertEquals("Lena", JobRunner.query("py3relative", "SELECT firstname FROM EERELATIVETP_T"));
		// a child with a date of birth changes the calculation from the month of the period on
		assertEquals("2025-01-01", JobRunner.query("py3relative",
				"SELECT validfrom FROM EMPLOYEECALCULATE_T WHERE triggerofcalculation LIKE '%EERelative'"));
		// the personnel-cost extract reads the stored periods (EERELATIVERPC_V over EERELATIVETP_T)
		JsonNode rpc = runner.run("com.dravodor.personnel.domain.reportingofpersonnelcosts.ReportingOfPersonnelCosts", "getRPCEERelatives",
				"{\"constructor\": [], \"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\", \"args\": [\"oidemployee\", \"EE1\"]}]}")
				.get("result");
		// The four fields are joined with spaces so that one assertion checks name, relationship
		// degree, calculation key and start of the period together, with the order fixed as "Lena
		// DRSE_KIND FCE_COUNTONLY 2025-01-01".
		assertEquals("Lena DRSE_KIND FCE_COUNTONLY 2025-01-01", rpc.get(0).get("firstname").asText() + " " + rpc.get(0).get("degreerelationship").asText()
				+ " " + rpc.get(0).get("cacalculation").asText() + " " + rpc.get(0).at("/period/validFrom").asText());
	}
}
