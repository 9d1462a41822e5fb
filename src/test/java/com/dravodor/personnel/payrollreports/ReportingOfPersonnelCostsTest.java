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
		// The two schemacheck scripts add the VBLU period and the accident-insurance assignment
		// read below.
		JsonNode employees = runner.run(RPC, "getRPCEmployees", ReportData.args("rpcemployees.json"), "/payrollreports/reports.sql",
				"/schemacheck/vblu.sql", "/schemacheck/accidentins.sql")
				.get("result");
		assertEquals(1, employees.size());
		JsonNode employee = employees.get(0);
		assertEquals("PC1", employee.get("oidPCompany").asText());
		assertEquals(1001, employee.get("personnelnumber").asInt());
		assertEquals("Mustermann", employee.get("masterStruct").get("surname").asText());
		assertEquals("2022-01-01", employee.get("employmentStruct").get("dateOfEntry").asText());
		// the VBLU period stored in EEVBLU_T, read over EEVBLUALL_V
		assertEquals("VBL1", employee.get("optRPCEEVbluExists").get("rpcEEVblu").get("recipientName").asText());
		// the accident-insurance assignment stored in EEACCIDENTINSURANCEFUND_T, read over EEACCIDENTINSALL_V
		assertEquals("BGHM 0100", employee.at("/employmentStruct/accidentInsuranceFundKey").asText() + " "
				+ employee.at("/employmentStruct/classOfRisk").asText());

		JsonNode positions = runner.run(RPC, "getRPCEEValuePositions", ReportData.args("rpcvaluepositions.json")).get("result");
		// Keeps the last VT600100 position; if none exists, the value stays null and the assertion
		// fails.
		String wageTax = null;
		for (JsonNode position : positions) {
			if ("VT600100".equals(position.get("oidvaluetype").asText())) {
				wageTax = position.get("results").asText();
			}
		}
		assertEquals("652.33", wageTax);

		// the designations of all types, here the material expenses and categories (MATERIALEXPENALL_V, CATEGORYALL_V): a changed
		// description ends the period before it, the last period of a key is open-ended
		JsonNode designations = runner.run(RPC, "getRPCDesignations", "{\"constructor\": [], \"args\": [null]}", "/schemacheck/rpcdesignations.sql")
				.get("result");
		// Types, keys, periods and descriptions are joined by ';' in result order, so the expected
		// string also fixes the order of the rows.
		StringBuilder found = new StringBuilder();
		for (JsonNode designation : designations) {
			String type = designation.get("type").asText();
			if (type.equals("DTE_SACHMITTEL") || type.equals("DTE_KATEGORIE")) {
				found.append(type).append(' ').append(designation.get("key").asText()).append(' ').append(designation.at("/period/validFrom").asText())
						.append(' ').append(designation.at("/period/validUntil").asText()).append(' ').append(designation.get("description").asText()).append(';');
			}
		}
		// 2099-12-31 is the open end; LAP's first period ends the day before the changed
		// description starts.
		assertEquals("DTE_SACHMITTEL LAP 2020-01-01 2023-12-31 Laptop;DTE_SACHMITTEL LAP 2024-01-01 2099-12-31 Notebook 14 Zoll;"
				+ "DTE_KATEGORIE IT 2020-01-01 2099-12-31 IT-Kenntnisse;", found.toString());
	}
}
