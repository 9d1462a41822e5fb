package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR7: the application for the refund of short-time work allowance (Kug) and social insurance of January 2022. */
class RedHHAntragTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void applicationOfJanuary(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr7redhh");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run("com.dravodor.personnel.domain.reports.redhhcompensationreport.RedHHAntragDataSource",
				"get00Gesamtbetrag", ReportData.args("redhh.json"), "/payrollreports/reports.sql", "/payrollreports/redhh.sql")
				.get("result");
		// total = Kug 800.00 + the social insurance of the Kug record refunded in full (240.00)
		assertEquals("1.040,00", result.get(0).asText());
		assertEquals("Agentur für Arbeit München", result.get(1).asText());
		assertEquals("800,00", result.get(2).asText());
		assertEquals("240,00", result.get(3).asText());
		assertEquals("4.000,00", result.get(4).asText());
		assertEquals("2.000,00", result.get(5).asText());
	}

	@Test
	void kugRecordCorrectedWithinTheMonth(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr7redhhcorrected");
		ReportData.calculateJanuary(runner);
		String target = "com.dravodor.personnel.domain.reports.redhhcompensationreport.RedHHAntragDataSource";
		// The first run only loads the report scripts; its result isn't checked.
		runner.run(target, "get00Gesamtbetrag", ReportData.args("redhh.json"), "/payrollreports/reports.sql",
				"/payrollreports/redhh.sql");
		// EE1's Kug record was corrected on 15 January: the version before the correction ends on the 14th
		JobRunner.query("pr7redhhcorrected", "UPDATE INSURANCEDUES_T SET effectivefrom = '2022-01-15' WHERE objectid = 'IDKUG1'");
		// The inserted earlier version carries the same Kug 800 and contributions 50 + 50 + 60 +
		// 60 + 10 + 10 = 240. If both versions counted, the total would be 2.080,00.
		JobRunner.query("pr7redhhcorrected", "INSERT INTO INSURANCEDUES_T (objectid, version, lastuserid, oidemployee, oidpcompany,"
				+ " oidhealthfund, typeoflistenum, typeofpaymentenum, effectivefrom, effectiveuntil, validfrom, validuntil, kugpayment,"
				+ " eehi1000, erhi1000, eepi0100, erpi0100, eeni0001, erni0001, additionaldecimal) VALUES ('IDKUG0', 1, 'ADMIN', 'EE1',"
				+ " 'PC1', 'HF9', 11, 1, '2022-01-01', '2022-01-14', '2022-01-01', '2022-01-31', 800, 50, 50, 60, 60, 10, 10, 0)");
		// Same database, so no scripts.
		JsonNode result = runner.run(target, "get00Gesamtbetrag", ReportData.args("redhh.json")).get("result");
		// only the version in force on the effective date counts
		assertEquals("1.040,00", result.get(0).asText());
		assertEquals("800,00", result.get(2).asText());
	}
}
