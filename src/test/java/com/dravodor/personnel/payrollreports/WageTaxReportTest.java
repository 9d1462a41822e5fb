/*
 * Runs the wage-tax return job on a calculated January payroll and checks either the send-queue
 * file it writes or the conditions that suppress or stop it. Each test opens a JobRunner on its
 * JUnit temporary directory with its own database name, loads data through
 * ReportData.calculateJanuary and the SQL scripts passed to run, and then checks the job's JSON
 * result and the files on disk. A later run in the same test passes only the extra script it needs
 * and builds on the data the earlier calls loaded, so the order of calls matters.
 */
package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR5: the wage-tax return (LStA) of January 2022 handed to Perfidia as ELSTER file. */
class WageTaxReportTest {

	@AfterAll
	static void reset() {
		// Runs once after both tests have finished and clears the state that JobRunner keeps in
		// static members.
		JobRunner.reset();
	}

	@Test
	void wageTaxReturnWritesElsterFile(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr5wagetax");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run("com.dravodor.personnel.domain.reports.wagetax.WageTaxReportDataSource", "getParameters",
				ReportData.args("wagetax.json"), "/payrollreports/reports.sql", "/si/sender.sql", "/payrollreports/wagetax.sql");
		// The German message reports one created file, so the job wrote exactly one file.
		assertTrue(result.toString().contains("Es wurden 1 Dateien erzeugt"), result.toString());
		Path file = dir.resolve("perfidia/ofd/sendq/elsta0_001");
		assertTrue(Files.exists(file), result.toString());
		String text = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
		// Splitting on an optional carriage return lets the line checks pass whether the file ends
		// its lines with CRLF or with LF.
		String[] lines = text.split("\r?\n");
		assertTrue(lines[0].startsWith("VOSZ"), lines[0]);
		// the return of tax office 9143 for January 2022 with the wage tax 652.33 in cents
		assertTrue(lines[1].startsWith("LSTASZ019143202201"), lines[1]);
		// The amount 652.33 is written in cents as 65233. Only its presence in the line is
		// checked, not its position or padding.
		assertTrue(lines[1].contains("65233"), lines[1]);
		assertTrue(lines[2].startsWith("NCSZ"), lines[2]);
	}

	@Test
	void registrationPeriodAndEmployeesInCalculation(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr5wagetaxrules");
		ReportData.calculateJanuary(runner);
		// 3,000.00 wage tax in the previous year: quarterly returns, January is not due, no file
		JsonNode result = runner.run("com.dravodor.personnel.domain.reports.wagetax.WageTaxReportDataSource", "getParameters",
				ReportData.args("wagetax.json"), "/payrollreports/reports.sql", "/si/sender.sql", "/payrollreports/wagetax.sql",
				"/payrollreports/quarterly.sql");
		// A missing "Dateien erzeugt" message means no file was counted; the next assertion also
		// checks that no file reached the send queue.
		assertFalse(result.toString().contains("Dateien erzeugt"), result.toString());
		assertFalse(Files.exists(dir.resolve("perfidia/ofd/sendq/elsta0_001")));
		// an employee still in calculation stops the return
		result = runner.run(1, "com.dravodor.personnel.domain.reports.wagetax.WageTaxReportDataSource", "getParameters",
				ReportData.args("wagetax.json"), "/payrollreports/invaluation.sql");
		assertTrue(result.get("message").asText().contains("1001 Mustermann, Max"), result.toString());
	}
}
