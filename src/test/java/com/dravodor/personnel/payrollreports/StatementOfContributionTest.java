/*
 * Calculates January 2022 through ReportData, then runs execute of the statement-of-contribution
 * report with soc.json and reads the produced PDF back as text. The three cases differ only in
 * their data: the dues of January, a February run with retro.sql added, and no dues file at all.
 * Without dues, the run must end with the message that no employee was selected.
 */
package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR1: the statement of contribution (Beitragsabrechnung) of a company for a month, as PDF. */
class StatementOfContributionTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionReport";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void statementOfContributionOfJanuary(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr1soc");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run(REPORT, "execute", ReportData.args("soc.json"), "/payrollreports/reports.sql",
				"/payrollreports/dues.sql");
		JsonNode callbacks = result.get("callbacks");
		// The last callback of the run carries the address of the produced file as the first
		// element of its first argument.
		String url = callbacks.get(callbacks.size() - 1).get("args").get(0).get(0).asText();
		assertTrue(url.contains("SOCR_"), url);
		String text = runner.outputPdfText("SOCR");
		// the health fund the company pays to, the rates of the year and the employee's row
		assertTrue(text.contains("AOK Bayern"), text);
		assertTrue(text.contains("108310400"), text);
		assertTrue(text.contains("18,60"), text);
		assertTrue(text.contains("1001 Mustermann, MaxJanuar / 2022"), text);
		// The extracted text joins table cells without separators, so the salary and the
		// contribution pairs run together: 4.000,00, then 342,00 twice, 372,00 twice, and so on.
		assertTrue(text.contains("4.000,00342,00342,00372,00372,0052,0052,0096,0061,00"), text);
	}

	@Test
	void retroactiveCorrectionCancelsTheOldMonthWithNegativeAmounts(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr1socretro");
		ReportData.calculateJanuary(runner);
		// Moving the end date in soc.json from 2022-01-31 to 2022-02-28 asks for February's list,
		// with retro.sql as the extra data.
		runner.run(REPORT, "execute", ReportData.args("soc.json").replace("2022-01-31", "2022-02-28"),
				"/payrollreports/reports.sql", "/payrollreports/dues.sql", "/payrollreports/retro.sql");
		String text = runner.outputPdfText("SOCR");
		// February's list: January cancelled (Storno) with its old amounts negative, then January anew with 4,200.00
		assertTrue(text.contains("Januar / 2022101-4.000,00-342,00-342,00-372,00"), text);
	}

	@Test
	void withoutContributionRecordsNoEmployeeIsSelected(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr1socnone");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run(1, REPORT, "execute", ReportData.args("soc.json"), "/payrollreports/reports.sql");
		assertEquals("Es gibt keine Mitarbeiter zu dieser Auswahl", result.get("message").asText());
	}
}
