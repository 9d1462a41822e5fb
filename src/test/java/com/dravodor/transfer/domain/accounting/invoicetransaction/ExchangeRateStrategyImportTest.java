package com.dravodor.transfer.domain.accounting.invoicetransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * ACC2/ACC4: the exchange-rate strategy ExchangeRateStrategyFactory chooses for an invoice of the PL company C1, asked for
 * a stored USD invoice (RE-US1 of allocation2/foreign.sql), and what it changes on USD invoices imported by
 * InvoiceTransactionCreator (transfer2/plmarker.sql adds the PL tax code S23).
 */
class ExchangeRateStrategyImportTest {

	private static final String FACTORY = "com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.ExchangeRateStrategyFactory";
	/**
	 * The job argument is the stored transaction TU1.
	 */
	private static final String USD_INVOICE = "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager\","
			+ " \"method\": \"getTransaction\", \"args\": [\"TU1\"]}]}";

	@TempDir
	Path mDir;

	/**
	 * Reset after each test, since each test makes its own runner on the per-test temp folder.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	private static final String CREATOR = InvoiceTransactionCreator.class.getName();

	/** a USD sales invoice at the record's rate 4: 100.00 revenue at S23, 23.00 tax whose base amount is given at the tax office rate 4.05 */
	private static String usdInvoice(String reference, String date, int sign, String extra) {
		// %1$s puts "-" before every amount when sign is negative; extra is spliced in after the
		// rate. The amounts add up: 400 = 100 × 4, 93.15 = 23 × 4.05, 493.15 = 400 + 93.15 and 123
		// = 100 + 23.
		return ("{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_CUSTOMERINVOICE\", \"transactionDate\": \"" + date + "\","
				+ " \"documentDate\": \"2026-03-01\", \"referenceNumber\": \"" + reference + "\", \"currencyID\": \"USD\", \"conversionRate\": 4" + extra + ","
				+ " \"personalAccountEntry\": {\"debit\": true, \"baseAmount\": %1$s493.15, \"foreignAmount\": %1$s123,"
				+ " \"openItem\": {\"personalaccountID\": \"10001\", \"termOfPaymentID\": \"N30\"}},"
				+ " \"nlentries\": [{\"accountID\": \"8400\", \"debit\": false, \"baseAmount\": %1$s400, \"foreignAmount\": %1$s100, \"taxcodeID\": \"S23\"}],"
				+ " \"taxes\": [{\"taxCodeID\": \"S23\", \"isDebit\": false, \"baseAmount\": %1$s93.15, \"foreignAmount\": %1$s23}]}]}")
				.formatted(sign < 0 ? "-" : "");
	}

	/**
	 * Under the fixed tax basis date strategy the imported USD invoice takes its one tax rate as fixed tax rate, and the
	 * tax office rate of its tax line; its reversal (negative amounts, as PL allows) carries both. Without the marker
	 * (default strategy) neither is set. A gross line is converted at the record's rate; a record without rate or with an
 * unknown currency is refused.
	 */
	@Test
	void usdImportTakesFixedTaxRateUnderFixedTaxBasisDate() throws Exception {
		String db = "exchangeRateImport";
		JobRunner runner = new JobRunner(mDir, db);
		// The SQL files, the marker among them, are loaded once; later runs reuse the database.
		runner.run(CREATOR, "createOrCancelInvoiceTransaction", usdInvoice("RE-US5", "2026-03-02", 1, ""), "/posting/company.sql",
				"/allocation2/company.sql", "/allocation2/foreign.sql", "/transfer/terms.sql", "/transfer2/plmarker.sql");
		// The same reference with a later date, negative amounts and cancel true gives the
		// reversal.
		runner.run(CREATOR, "createOrCancelInvoiceTransaction", usdInvoice("RE-US5", "2026-03-20", -1, ", \"cancel\": true"));
		// ORDER BY iscancellation puts false first: the invoice, then its reversal.
		assertEquals("false|CURUSD|4|4.05|TRPL23|TCPL23;true|CURUSD|4|4.05|TRPL23|TCPL23", JobRunner.query(db,
				"SELECT iscancellation, oidenteredcurrency, conversionrate, taxofficerate, oidfixtaxrate, oidfixtaxcodes FROM NLTRANSACTION_T"
						+ " WHERE referencenumber = 'RE-US5' ORDER BY iscancellation"));

		// the base amounts are kept as imported (no line is gross), also on the journalized invoice and its reversal
		assertEquals("false|AC1400|123|493.15;false|AC8400|100|400;false|AC1776|23|93.15;true|AC1400|-123|-493.15;true|AC8400|-100|-400;true|AC1776|-23|-93.15",
				JobRunner.query(db, "SELECT t.iscancellation, e.oidaccount, e.enteredamount, e.baseamount FROM NLENTRY_T e JOIN NLTRANSACTION_T t"
						+ " ON t.objectid = e.oidtransaction WHERE t.referencenumber = 'RE-US5' ORDER BY t.iscancellation, e.entryno"));

		// plnomarker.sql takes the marker away, so RE-US6 is imported under the default strategy.
		runner.run(CREATOR, "createOrCancelInvoiceTransaction", usdInvoice("RE-US6", "2026-03-02", 1, ""), "/transfer2/plnomarker.sql");
		assertEquals("4|null|null", JobRunner.query(db,
				"SELECT conversionrate, taxofficerate, oidfixtaxrate FROM NLTRANSACTION_T WHERE referencenumber = 'RE-US6'"));

		// No base amounts are given: they follow from rate 4; the tax 92 is 23.00 × 4.
		runner.run(CREATOR, "createOrCancelInvoiceTransaction", ("{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_CUSTOMERINVOICE\","
				+ " \"transactionDate\": \"2026-03-02\", \"referenceNumber\": \"RE-US7\", \"currencyID\": \"USD\", \"conversionRate\": 4,"
				+ " \"personalAccountEntry\": {\"debit\": true, \"foreignAmount\": 123, \"openItem\": {\"personalaccountID\": \"10001\", \"termOfPaymentID\": \"N30\"}},"
				+ " \"nlentries\": [{\"accountID\": \"8400\", \"debit\": false, \"foreignAmount\": 123, \"taxcodeID\": \"S23\", \"gross\": true}],"
				+ " \"taxes\": [{\"taxCodeID\": \"S23\", \"isDebit\": false}]}]}"));
		// the gross line's tax (23.00 of 123.00) counts once: the customer owes 123.00 × 4 = 492.00
		assertEquals("AC1400|492;AC8400|492;AC1776|92", JobRunner.query(db,
				"SELECT e.oidaccount, e.baseamount FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
						+ " WHERE t.referencenumber = 'RE-US7' ORDER BY e.entryno"));

		// a USD record without its rate is refused by the invoice's rate check; an unknown currency code is refused
		String record = usdInvoice("RE-US9", "2026-03-02", 1, "");
		// Removing the rate leaves the USD record without one.
		assertEquals("Rate negative or zero", runner.run(1, CREATOR, "createOrCancelInvoiceTransaction",
				record.replace(", \"conversionRate\": 4", "")).get("message").asText());
		assertEquals("Unknown currency XYZ", runner.run(1, CREATOR, "createOrCancelInvoiceTransaction",
				record.replace("\"USD\"", "\"XYZ\"")).get("message").asText());
	}

	@Test
	void companyNoteMarkerSelectsFixedTaxBasisDate() throws Exception {
		// A database of its own, separate from the import test's.
		JobRunner runner = new JobRunner(mDir, "exchangeRateStrategy");
		// a foreign-currency invoice of a PL company with the marker in its note
		assertEquals("FIXED_TAX_BASIS_DATE", runner.run(FACTORY, "determineStrategyType", USD_INVOICE,
				"/posting/company.sql", "/allocation2/company.sql", "/allocation2/foreign.sql", "/transfer2/plmarker.sql").get("result").asText());
		// the same invoice once the note no longer carries the marker
		assertEquals("DEFAULT", runner.run(FACTORY, "determineStrategyType", USD_INVOICE, "/transfer2/plnomarker.sql").get("result").asText());
	}
}
