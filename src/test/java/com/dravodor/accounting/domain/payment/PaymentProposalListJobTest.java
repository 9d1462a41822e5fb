/*
 * Generates the payments of session PSNEW, checks the stored payment row, then runs the
 * proposal-list job twice and reads the text of the resulting PDF. The first call loads the SQL
 * fixtures in DATA. The second proposal-list call adds ibanonly.sql to the same database, so the
 * two calls must stay in this order. Each PDF location is taken from the last callback, after the
 * progress messages.
 */
package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** PAY9: the proposal list PDF of a payment run, through the start. */
class PaymentProposalListJobTest {

	/**
	 * Loaded only with the first call, before createGeneratePayments. Later calls reuse the same
	 * database.
	 */
	private static final String[] DATA = { "/payment/bankaccounts.sql", "/payment/isochsession.sql", "/payment/paymentrun.sql",
			"/payment/language.sql", "/payment/bankaddress.sql" };

	/**
	 * Static, so the directory lives as long as the class-wide reset in tearDown runs.
	 */
	@TempDir
	static Path sHome;

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	@Test
	void pay9ProposalListOfTheRun() throws Exception {
		JobRunner runner = new JobRunner(sHome, "paymentproposallistjob");
		JsonNode errors = runner.run("com.dravodor.accounting.domain.payment.GeneratePaymentManager", "createGeneratePayments",
				"{\"constructor\": [{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"PSNEW\"]}], \"args\": []}", DATA).get("result");
		// The result is the list of generation errors. An empty array means the run produced its
		// payments, and the message prints the errors otherwise.
		assertEquals(0, errors.size(), errors.toString());
		// the payment carries the bank of the supplier's bank address
		assertEquals("Credit Suisse|CRESCHZZ80A|CH5604835012345678009|CTRYCH|0835-123456-1", JobRunner.query("paymentproposallistjob",
				"SELECT bankname, swift, shortaddressowner, oidbankcountry, bankaccountnumber FROM PAYMENT_T WHERE oidsession = 'PSNEW'"));

		// Only printAddress is switched on, which is what puts the supplier address checked below
		// into the PDF.
		String options = "{\"printPersonalAccountNotes\": false, \"printTaxCodes\": false, \"printAddress\": true, \"sortByShortAddress\": false,"
				+ " \"sortOIEnums\": \"\", \"constructionWithholdingTax\": false, \"pagebreakPerBankAccount\": false, \"pagebreakPerPayment\": false,"
				+ " \"printSequenceNumber\": false}";
		JsonNode callbacks = runner.run("com.dravodor.accounting.servantimpl.paymentrun.PaymentProposalListFileCallbackImpl", "execute",
				"{\"constructor\": [{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}, \"@callback\", \"LANGDE\", [\"PSNEW\"], "
				+ options + "], \"args\": []}").get("callbacks");
		// progress messages, then the URL of the PDF
		String url = callbacks.get(callbacks.size() - 1).get("args").get(0).get(0).asText();
		// A file URL is required so Paths.get can turn the URI into a local path for PdfReader.
		assertTrue(url.startsWith("file:") && url.endsWith(".pdf"), url);

		PdfReader reader = new PdfReader(Paths.get(new java.net.URI(url)).toString());
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		reader.close();
		// A single page means the text of page 1 holds the whole list, so the contains checks
		// below see all of it.
		assertEquals(1, reader.getNumberOfPages());
		// the supplier, its address, the paid invoice and the amounts of the payment
		assertTrue(text.contains("70001") && text.contains("Holz Meier GmbH") && text.contains("Seestrasse 12 8800 Thalwil"), text);
		assertTrue(text.contains("RE-3001") && text.contains("04.01.2027") && text.contains("Field_PaymentAmou 980.00"), text);
		assertTrue(text.contains("Bank transfer") && text.contains("UBS Zuerich"), text);
		// the payee's IBAN and SWIFT
		assertTrue(text.contains("CH56 0483 5012 3456 7800 9") && text.contains("CRESCHZZ80A"), text);

		// a payment known by the IBAN only finds its bank address by it, with the deviating account holder
		callbacks = runner.run("com.dravodor.accounting.servantimpl.paymentrun.PaymentProposalListFileCallbackImpl", "execute",
				"{\"constructor\": [{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}, \"@callback\", \"LANGDE\", [\"PSNEW\"], "
				+ options + "], \"args\": []}", "/payment/ibanonly.sql").get("callbacks");
		// Same position as in the first run: the last callback, its first argument's first
		// element.
		url = callbacks.get(callbacks.size() - 1).get("args").get(0).get(0).asText();
		reader = new PdfReader(Paths.get(new java.net.URI(url)).toString());
		text = new PdfTextExtractor(reader).getTextFromPage(1);
		reader.close();
		assertTrue(text.contains("Hans Meier"), text);
	}
}
