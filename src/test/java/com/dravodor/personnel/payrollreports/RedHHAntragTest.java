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
}
