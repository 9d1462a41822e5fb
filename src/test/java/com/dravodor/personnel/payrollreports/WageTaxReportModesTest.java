package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PR5: the modes of the wage-tax return (LStA) — print only, payment, data transfer, a second
 * transfer of the same month (corrected return), and the treatment of a retroactive difference
 * (corrected return of the earlier month, or offset in the current one).
 */
class WageTaxReportModesTest {

	private static final String SOURCE = "com.dravodor.personnel.domain.reports.wagetax.WageTaxReportDataSource";

	private static final String PDF = "com.dravodor.framework.domain.reports.JasperReportManager";

	/**
	 * The company name, month 202201 and PC1 are part of the file name; the file is looked up
	 * under getOutput().
	 */
	private static final String PAYMENT_FILE = "LStA_Zahlung_Muster GmbH_202201_PC1.csv";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String args(String name) throws Exception {
		return JobRunner.text("/payrollreports3/" + name);
	}

	/** the LStA record (second line) of an ELSTER file of the send queue */
	private static String lstaRecord(Path dir, String name) throws Exception {
		Path file = dir.resolve("perfidia/ofd/sendq/" + name);
		assertTrue(Files.exists(file), name);
		return new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).split("\n")[1];
	}

	@Test
	void printPaymentTransferAndCorrectedReturn(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr5modes");
		ReportData.calculateJanuary(runner);

		// print only: the return as PDF, no ELSTER file, no payment
		runner.run(PDF, "runReportToPdf", args("print.json"), "/payrollreports/reports.sql", "/si/sender.sql",
				"/payrollreports/wagetax.sql", "/payrollreports3/account.sql");
		String pdf = runner.outputPdfText("LSTA");
		assertTrue(pdf.contains("Lohnsteuer-Anmeldung Januar 2022"), pdf);
		assertTrue(pdf.contains("Summe der einzubehaltenden Lohnsteuer (42): 652,33"), pdf);
		assertTrue(pdf.contains("Verbleibende Lohnsteuer (48): 652,33"), pdf);
		assertTrue(pdf.contains("Gesamtbetrag (83): 652,33"), pdf);
		assertTrue(pdf.contains("Berichtigt (10): nein"), pdf);
		// Print mode: neither the send-queue file nor the payment file exists.
		assertFalse(Files.exists(dir.resolve("perfidia/ofd/sendq/elsta0_001")));
		assertFalse(Files.exists(runner.getOutput().resolve(PAYMENT_FILE)));

		// payment with refund offset and revoked direct debit: the payment order to the tax office
		runner.run(PDF, "runReportToPdf", args("payment.json"));
		pdf = runner.outputPdfText("LSTA");
		assertTrue(pdf.contains("Erstattungsbetrag verrechnen (29): ja   Lastschrift widerrufen (26): ja"), pdf);
		List<String> payment = Files.readAllLines(runner.getOutput().resolve(PAYMENT_FILE), StandardCharsets.UTF_8);
		assertEquals(2, payment.size(), payment.toString());
		assertEquals("9143;Finanzamt M\u00fcnchen;9143012345678;DE02701500000000123456;Muster GmbH;652,33;652,33;0,00;0,00;"
				+ "StNr 9143012345678 LSt 01/2022 100;10.02.2022", payment.get(1));

		// data transfer with payment: ELSTER file (not corrected, Kz26 and Kz29 set) and the payment again
		Files.delete(runner.getOutput().resolve(PAYMENT_FILE));
		JsonNode result = runner.run(SOURCE, "getParameters", args("transfer.json"));
		assertTrue(result.toString().contains("Es wurden 1 Dateien erzeugt"), result.toString());
		String record = lstaRecord(dir, "elsta0_001");
		// Places 163–169 hold the period as yyyyMM.
		assertEquals("202201", record.substring(163, 169));
		// The first of these three places is Kz10, 0 here; the second transfer sets it to 1.
		assertEquals("011", record.substring(277, 280));
		// Places 532–544 hold the total in cents, zero-padded to 12: 652.33 gives 000000065233.
		assertEquals("000000065233", record.substring(532, 544));
		// Kz48, the remaining wage tax (after Kz42, Kz43 and Kz46)
		assertEquals("000000065233", record.substring(328, 340));
		assertTrue(Files.exists(runner.getOutput().resolve(PAYMENT_FILE)));

		// a second transfer of the month is a corrected return (Kz10 = 1)
		runner.run(SOURCE, "getParameters", args("transfer.json"));
		// File numbers count up per send queue, so the second transfer writes 002.
		assertEquals("111", lstaRecord(dir, "elsta0_002").substring(277, 280));

		// payment needs the effective date to be the valid date
		result = runner.run(1, SOURCE, "getParameters", args("late.json"));
		assertTrue(result.get("message").asText().contains("dasselbe Datum"), result.toString());
	}

	@Test
	void retroactiveDifferenceCorrectedOrOffset(@TempDir Path dir) throws Exception {
		// January sent with 652.33; the February calculation raised January's wage tax to 700.00
		JobRunner runner = new JobRunner(dir.resolve("correction"), "pr5correction");
		ReportData.calculateJanuary(runner);
		runner.run(SOURCE, "getParameters", ReportData.args("wagetax.json"), "/payrollreports/reports.sql",
				"/si/sender.sql", "/payrollreports/wagetax.sql");
		// retro.sql adds the raised January values; the January run above wrote 001, so the new
		// files are 002 and 003.
		JsonNode result = runner.run(SOURCE, "getParameters", args("correction.json"), "/payrollreports3/retro.sql");
		assertTrue(result.toString().contains("Es wurden 2 Dateien erzeugt"), result.toString());
		// correction: February 652.33, and a corrected January return of 652.33 + 47.67
		String february = lstaRecord(runner.getHome(), "elsta0_002");
		assertEquals("202202", february.substring(163, 169));
		assertEquals("000000065233", february.substring(532, 544));
		String january = lstaRecord(runner.getHome(), "elsta0_003");
		assertEquals("202201", january.substring(163, 169));
		// Only Kz10 is read: the January return is marked corrected.
		assertEquals("1", january.substring(277, 278));
		// 652.33 + 47.67 = 700.00, written as 000000070000.
		assertEquals("000000070000", january.substring(532, 544));

		// offset: the difference goes into February's return, no January file
		runner = new JobRunner(dir.resolve("offset"), "pr5offset");
		ReportData.calculateJanuary(runner);
		runner.run(SOURCE, "getParameters", ReportData.args("wagetax.json"), "/payrollreports/reports.sql",
				"/si/sender.sql", "/payrollreports/wagetax.sql");
		result = runner.run(SOURCE, "getParameters", args("offset.json"), "/payrollreports3/retro.sql");
		assertTrue(result.toString().contains("Es wurden 1 Dateien erzeugt"), result.toString());
		String offset = lstaRecord(runner.getHome(), "elsta0_002");
		assertEquals("202202", offset.substring(163, 169));
		// In offset mode, February's total takes the January difference: 652.33 + 47.67 = 700.00.
		assertEquals("000000070000", offset.substring(532, 544));
		assertFalse(Files.exists(runner.getHome().resolve("perfidia/ofd/sendq/elsta0_003")));
	}

	@Test
	void retroactiveChamberContributionIsOffset(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr5chamber");
		ReportData.calculateJanuary(runner);
		runner.run(SOURCE, "getParameters", ReportData.args("wagetax.json"), "/payrollreports/reports.sql",
				"/si/sender.sql", "/payrollreports/wagetax.sql");
		// chamber contribution (Bremen): February 10.00; the February calculation raised January's from 10.00 to 12.00
		String insert = "INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results,"
				+ " factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype,"
				+ " genesisparenttype, rootgenesistype) VALUES (?, 1, 'ADMIN', 'EE1', 'VT250510', 250510, ?, 0, 0, ?, ?, ?, ?, 0, 0, 0, 0, 0)";
		// The placeholders bind objectid, results, effectivefrom, effectiveuntil, validfrom and
		// validuntil in order.
		JobRunner.query("pr5chamber", insert, "VPKB1", 10, "2022-01-01", "2022-01-31", "2022-01-01", "2022-01-31");
		// January validity, effective from February: the value raised by the retroactive
		// calculation.
		JobRunner.query("pr5chamber", insert, "VPKB1B", 12, "2022-02-01", "2099-12-31", "2022-01-01", "2022-01-31");
		JobRunner.query("pr5chamber", insert, "VPKB2", 10, "2022-02-01", "2099-12-31", "2022-02-01", "2022-02-28");
		JsonNode result = runner.run(SOURCE, "getParameters", args("offset.json"), "/payrollreports3/retro.sql");
		assertTrue(result.toString().contains("Es wurden 1 Dateien erzeugt"), result.toString());
		// 652.33 + 47.67 wage tax, 10.00 + 2.00 chamber contribution
		assertEquals("000000071200", lstaRecord(dir, "elsta0_002").substring(532, 544));
	}
}
