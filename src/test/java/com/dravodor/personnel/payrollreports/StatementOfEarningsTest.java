package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR2: the payslip of a calculated month, filled into its template as PDF. */
class StatementOfEarningsTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void payslipOfJanuary(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr2payslip");
		ReportData.calculateJanuary(runner);
		runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf", ReportData.args("payslip.json"),
				"/payrollreports/reports.sql");
		String text = runner.outputPdfText("SOE");
		assertTrue(text.contains("Verdienstnachweis Januar 2022"), text);
		assertTrue(text.contains("Geburtsdatum 17.05.1985"), text);
		assertTrue(text.contains("StKl I"), text);
		assertTrue(text.contains("KiSt BY / 8"), text);
		assertTrue(text.contains("110000 Gehalt + 4.000,00"), text);
		assertTrue(text.contains("600100 LSt - 652,33"), text);
		assertTrue(text.contains("610200 RV-AN - 372,00"), text);
		assertTrue(text.contains("890000 Auszahlung i 2.485,67"), text);
		// print settings: the solidarity surcharge of 0.00 is not printed (no print at a zero
		// result); the blank line before the net wage prints no amount
		assertFalse(text.contains("600200"), text);
		assertFalse(text.contains("\n 0,00\n"), text);
	}

	@Test
	void pensionSchemeTransferNamesTheRecipientsReasonAndTheMonth(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr2pension");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run("com.dravodor.personnel.domain.reports.statementofearnings.StatementOfEarningsReportDataSource",
				"execute", ReportData.args("pensiontransfer.json"), "/payrollreports/reports.sql", "/payrollreports/pension.sql");
		assertEquals("Direktversicherung V-4711 01.2022", result.at("/result/2/0/verwendungszweck").asText(), result.toString());
		// the payslip prints the transfer: recipient, IBAN, amount, below them mode of payment and reason
		runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf", ReportData.args("payslip.json"));
		String text = runner.outputPdfText("SOE");
		assertTrue(text.contains("Abzüge und Überweisungen\n Muster Lebensversicherung AG"), text);
		assertTrue(text.contains("DE02120300000000202051"), text);
		assertTrue(text.contains("100,00\n Überweisung Direktversicherung V-4711 01.2022"), text);
	}

	@Test
	void costCentreSharesOfTheEmploymentAreListed(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr2costcentres");
		ReportData.calculateJanuary(runner);
		// the data source of the payslip, its list field of the cost-centre shares (company setting auxiliarycostunitsonsoe)
		JsonNode result = runner.run("com.dravodor.personnel.domain.reports.statementofearnings.StatementOfEarningsReportDataSource", "execute",
				ReportData.args("pensiontransfer.json").replace("paydeductiondatas", "costcentersplitdatas"),
				"/payrollreports/reports.sql", "/personnel2/costcenter.sql", "/payrollreports/partcost.sql");
		assertEquals("4712 Vert 30,000", result.at("/result/2/0/costCenter").asText() + " " + result.at("/result/2/0/percentage").asText(),
				result.toString());
	}

	@Test
	void runningCreditBalanceNamesTheCreditModelAndItsDescription(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr2credit");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run("com.dravodor.personnel.domain.reports.statementofearnings.StatementOfEarningsReportDataSource", "execute",
				ReportData.args("pensiontransfer.json").replace("paydeductiondatas", "creditinfodatas"),
				"/payrollreports/reports.sql", "/personnel2/datacredit.sql", "/payrollreports/credit.sql");
		// the amount and the hours of January, each named by the credit model's key and the description of its period
		assertEquals("WK / Wertkonto 150,00", result.at("/result/2/0/bezeichnung").asText() + " " + result.at("/result/2/0/neuerSaldo").asText(),
				result.toString());
	}

	@Test
	void pensionSchemeEndingWithinTheMonthIsStillTransferred(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr2pensionended");
		ReportData.calculateJanuary(runner);
		String target = "com.dravodor.personnel.domain.reports.statementofearnings.StatementOfEarningsReportDataSource";
		runner.run(target, "execute", ReportData.args("pensiontransfer.json"), "/payrollreports/reports.sql", "/payrollreports/pension.sql");
		// the direct insurance ends on 15 January; January's 100.00 is still paid to the insurer
		JobRunner.query("pr2pensionended", "UPDATE EEPENSSCHEMEALL_T SET validuntil = '2022-01-15' WHERE objectid = 'PSTP1'");
		JsonNode result = runner.run(target, "execute", ReportData.args("pensiontransfer.json"));
		assertEquals("Direktversicherung V-4711 01.2022", result.at("/result/2/0/verwendungszweck").asText(), result.toString());
	}
}
