package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR8: the personnel-cost extract of an employee: master and employment data, and the value positions of the month. */
class ReportingOfPersonnelCostsTest {

	private static final String RPC = "com.dravodor.personnel.domain.reportingofpersonnelcosts.ReportingOfPersonnelCosts";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void employeeAndValuePositions(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr8rpc");
		ReportData.calculateJanuary(runner);
		JsonNode employees = runner.run(RPC, "getRPCEmployees", ReportData.args("rpcemployees.json"), "/payrollreports/reports.sql")
				.get("result");
		assertEquals(1, employees.size());
		JsonNode employee = employees.get(0);
		assertEquals("PC1", employee.get("oidPCompany").asText());
		assertEquals(1001, employee.get("personnelnumber").asInt());
		assertEquals("Mustermann", employee.get("masterStruct").get("surname").asText());
		assertEquals("2022-01-01", employee.get("employmentStruct").get("dateOfEntry").asText());

		JsonNode positions = runner.run(RPC, "getRPCEEValuePositions", ReportData.args("rpcvaluepositions.json")).get("result");
		String wageTax = null;
		for (JsonNode position : positions) {
			if ("VT600100".equals(position.get("oidvaluetype").asText())) {
				wageTax = position.get("results").asText();
			}
		}
		assertEquals("652.33", wageTax);
	}
}
