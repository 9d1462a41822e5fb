package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PAY10: the settlement advice of a BACS payment run, through the start: the run's remittance lines
 * as BacsPaymentContainers (sorted with the BACS payment run list order), served by
 * SettlementAdviceDataSource and printed into a PDF.
 */
class SettlementAdviceJobTest {

	/**
	 * The home directory is static, so it is shared by the whole class and created once before the
	 * test.
	 */
	@TempDir
	static Path sHome;

	@AfterAll
	static void tearDown() {
		// Clears JobRunner's shared state once all tests of the class have run.
		JobRunner.reset();
	}

	@Test
	void pay10SettlementAdviceOfABacsRun() throws Exception {
		JobRunner runner = new JobRunner(sHome, "settlementadvicejob");
		String json = JobRunner.text("/payment/settlementadvice.json");
		// The job is reached through the report base class by name, with the BACS run data loaded
		// from bacs.sql before the call.
		JsonNode answer = runner.run("com.dravodor.framework.domain.reports.JasperReportDataSourceBase", "printToPdf", json,
				"/payment/bacs.sql");
		String file = answer.get("result").asText();
		assertTrue(file.endsWith(".pdf"), answer.toString());

		String text = JobRunner.pdfText(Path.of(file));
		// the company, the user and the GBP of the parameters
		assertTrue(text.indexOf("Widget Ltd - 1 High Street - M1 1AA") >= 0 && text.indexOf("Jane Clerk") >= 0
				&& text.indexOf("P_Currency GBP") >= 0, text.toString());
		// one row per paid invoice, in the run list order: the payee with the lower account number first,
		// then by reference number; each with the payee's sort code and account and the paid amounts
		assertTrue(text.toString().matches("(?s).*Brown & Sons.*F_BankSortCode ?309634.*F_BankAccount 01234568.*"
				+ "F_PaymentAmount 320\\.50.*B-3301.*F_ReferenceAmount ?320\\.50.*"
				+ "Acme Supplies Ltd.*F_BankSortCode ?200415.*F_BankAccount 41234567.*F_PaymentAmount 1500\\.00.*INV-701.*"
				+ "F_ReferenceAmount ?1000\\.00.*F_SettlementAmount ?1000\\.00.*INV-702.*F_SettlementAmount ?500\\.00.*"), text.toString());
		// Splitting on the session name gives one more piece than it has matches, so three rows
		// (B-3301, INV-701, INV-702) give four pieces. A match at the very end of the text would
		// be lost, since String.split drops trailing empty strings.
		assertEquals(3, text.toString().split("F_SessionName BACS March").length - 1, text.toString());
	}
}
