/*
 * Builds the 2022 yearly wage account PDF for an employee whose January has been calculated, then
 * searches its extracted text. Each test uses its own directory and runner name, and
 * JobRunner.reset runs after all tests.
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

/** PR3: the yearly wage account (Jahreslohnkonto) of a journalized employee, as PDF. */
class WageAccountTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void wageAccountOf2022(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr3wageaccount");
		// January must be calculated first, or the wage account has no month to print.
		ReportData.calculateJanuary(runner);
		runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf", ReportData.args("wageaccount.json"),
				"/payrollreports/reports.sql", "/payrollreports/wageaccount.sql");
		// Reads the PDF text of the output for report key WAR.
		String text = runner.outputPdfText("WAR");
		assertTrue(text.contains("Jahreslohnkonto 2022"), text);
		assertTrue(text.contains("1001MustermannMax"), text);
		// master data of the month: federal state, weekly hours, tax class, health fund, contribution groups
		assertTrue(text.contains("Bundesland BY"), text);
		assertTrue(text.contains("wöchentlich 40,00"), text);
		assertTrue(text.contains("AOK Bayern"), text);
		assertTrue(text.contains("1 1 1 1"), text);
		// the value types marked for the wage account, January and the year's total
		assertTrue(text.contains("\n Gehalt "), text);
		assertTrue(text.contains("\n LSt "), text);
		assertTrue(text.contains("\n Netto "), text);
	}

	@Test
	void entryOfAPreviousEmployerKeepsItsLetterS(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr3letters");
		ReportData.calculateJanuary(runner);
		// Adds a certificate row for employee EE1 in 2022 with only the letter S flag set.
		JobRunner.query("pr3letters", "INSERT INTO CFOFENTRY_T (objectid, version, oidemployee, yearofcertificate, employmentfrom, employmentuntil,"
				+ " letters, letterf) VALUES ('CFE1', 1, 'EE1', 2022, '2022-01-01', '2022-01-15', TRUE, FALSE)");
		// Appends a "get" to the arguments, after the trailing "WAR"], so that the run returns the
		// letters field of the first entry in FIELD_CFOFENTRYDATAS of its fourth argument.
		JsonNode letters = runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf",
				ReportData.args("wageaccount.json").replaceFirst("\"WAR\"\\s*]\\s*}\\s*$", "\"WAR\"], \"get\": \"@args.3.FIELD_CFOFENTRYDATAS.0.buchstaben\"}"),
				"/payrollreports/reports.sql", "/payrollreports/wageaccount.sql").get("result");
		// Only letters is TRUE on the inserted row, so the field reads "S".
		assertEquals("S", letters.asText(), letters.toString());
	}
}
