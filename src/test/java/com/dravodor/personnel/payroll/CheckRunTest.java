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

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void reportsInconsistentTaxAndInsuranceDataAndRecordsTheCheck(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py7check");
		JsonNode result = runner.run("com.dravodor.personnel.framework.checkrun.CheckRunReport", "execute",
				"{\"constructor\": [{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}, \"@callback\", \"PC1\", [\"EE1\"], \"NUR_FEHLER\"], \"args\": []}",
				PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/payroll/checkrun.sql");
		JsonNode callbacks = result.get("callbacks");
		String messages = callbacks.get(callbacks.size() - 1).at("/args/0").toString();
		// the test employee is taxed by tax class I without a tax table entry, under the flat-rate
		// kind of taxation (0) that only person group 109 may have
		assertTrue(messages.contains("1001;MA_BESTEUERUNG_DATEN;FEHLER;2022-01-01;Ist eine gültige Steuerklasse angegeben"), messages);
		assertTrue(messages.contains("1001;MA_SV_DATEN;FEHLER;2022-01-01;Die einheitliche Pauschsteuer"), messages);
		assertTrue(messages.contains("kein Standardbankkonto"), messages);
		assertEquals("F", PayrollData.query("py7check", "SELECT masterdatachecked FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
		assertEquals(LocalDate.now().toString(), PayrollData.query("py7check", "SELECT lastcheck FROM EMPLOYEE_T WHERE objectid = 'EE1'"));
	}
}
