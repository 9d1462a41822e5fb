package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * Payroll reports over rows that the first-commit queries read from views/columns the schema lacked
 * (the jobs failed with "table/column not found"): the entry reason of an employment (ENTRYRSNALL_V)
 * in the wage account, the transfers of the payslip (PAYDEDUCTIONALL_T.effectiveuntil).
 */
class PayrollReportViewsTest {

	/**
	 * Unlike the other classes, the runner is reset after every test.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void wageAccountWithEntryReason(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h20entryreason");
		ReportData.calculateJanuary(runner);
		runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf", ReportData.args("wageaccount.json"),
				"/payrollreports/reports.sql", "/payrollreports/wageaccount.sql", "/schemacheck/entryreason.sql");
		String text = runner.outputPdfText("WAR");
		assertTrue(text.contains("Jahreslohnkonto 2022"), text);
		// The extracted PDF text runs adjacent fields together: personnel number, surname, first
		// name, entry date.
		assertTrue(text.contains("1001MustermannMax01.01.2022"), text);
	}

	@Test
	void payslipWithTransfers(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h20deduction");
		ReportData.calculateJanuary(runner);
		runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf", ReportData.args("payslip.json"),
				"/payrollreports/reports.sql", "/schemacheck/deduction.sql");
		String text = runner.outputPdfText("SOE");
		assertTrue(text.contains("Verdienstnachweis Januar 2022"), text);
		assertTrue(text.contains("890000 Auszahlung i 2.485,67"), text);
		// The extracted text puts the table heading and the transfer row on separate lines.
		assertTrue(text.contains("Abzüge und Überweisungen\n Bank 4.000,00"), text);
	}
}
