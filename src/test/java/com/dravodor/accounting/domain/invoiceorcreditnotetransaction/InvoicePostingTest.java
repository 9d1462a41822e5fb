package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC2: an entered invoice is posted (finished, reworked) and journalized through the start, then
 * reversed (cancelTransaction); posting/company.sql with posting/invoice.sql or purchaseinvoice.sql.
 */
class InvoicePostingTest {

	private static final String RECEIVABLE = InvoiceReceivableTransaction.class.getName();
	private static final String PAYABLE = InvoicePayableTransaction.class.getName();
	private static final String POST = "[{\"method\": \"setInvoiceIsUnfinished\", \"args\": [false]}, {\"method\": \"rework\", \"args\": []}, {\"method\": \"journalize\", \"args\": []}]";
	private static final String CANCEL = "[{\"method\": \"cancelTransaction\", \"args\": [{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder\", \"constructor\": [\"FY26\", \"2026-03-20\"], \"method\": \"build\", \"args\": []}]}]";

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	private static String onInvoice(String oid, int version, String then) {
		return "{\"constructor\": [\"" + oid + "\", " + version + ", 0], \"args\": [], \"then\": " + then + "}";
	}

	@Test
	void salesInvoiceIsPostedJournalizedAndReversed() throws Exception {
		JobRunner runner = new JobRunner(mDir, "invoicePosting");
		runner.run(RECEIVABLE, "makeSaveable", onInvoice("IT1", 1, POST), "/posting/company.sql", "/posting/invoice.sql",
				"/posting/oneoff.sql");
		assertEquals("false|true|119", JobRunner.query("invoicePosting",
				"SELECT isunfinished, isjournalized, total FROM NLTRANSACTION_T WHERE objectid = 'IT1'"));
		// the tax entry carries the net amount of the revenue line taxed at its rate; contra accounts are set
		assertEquals("1|AC8400|null;2|AC1400|null;3|AC1400|100", JobRunner.query("invoicePosting",
				"SELECT entryno, oidcontranlaccount, enteredbasenetamount FROM NLENTRY_T WHERE oidtransaction = 'IT1' ORDER BY entryno"));
		assertEquals("F|119", JobRunner.query("invoicePosting", "SELECT isunfinished, openamount FROM OPENITEM_T"));
		// the customer line saved again keeps its stored one-off address and down payment tax code
		assertEquals("AD1|TC19", JobRunner.query("invoicePosting", "SELECT oidoneoffadr, oiddownpaymtaxcode FROM NLENTRY_T WHERE objectid = 'IE1'"));

		runner.run(RECEIVABLE, "makeSaveable", onInvoice("IT1", 3, CANCEL));
		// the reversal negates every amount on the same side, names the invoice it reverses and settles its open item
		assertEquals("true|IT1|-119|2026-03-20 00:00:00", JobRunner.query("invoicePosting",
				"SELECT iscancellation, oidtansactcancel, total, transactiondate FROM NLTRANSACTION_T WHERE objectid <> 'IT1'"));
		assertEquals("0|true|-119;1|false|-100;2|false|-19", JobRunner.query("invoicePosting",
				"SELECT e.entryno, e.debit, e.baseamount FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
						+ " WHERE t.iscancellation ORDER BY e.entryno"));
		assertEquals("true;true;true", JobRunner.query("invoicePosting",
				"SELECT iscanceled FROM NLENTRY_T WHERE oidtransaction = 'IT1'"));
		assertEquals("F|T|0;T|F|0", JobRunner.query("invoicePosting",
				"SELECT iscancel, iscanceled, openamount FROM OPENITEM_T ORDER BY iscancel"));

		// a reversed invoice cannot be reversed again
		JsonNode again = runner.run(1, RECEIVABLE, "makeSaveable", onInvoice("IT1", 3, CANCEL));
		assertEquals("Transaction has been cancelled", again.get("message").asText());
	}

	@Test
	void purchaseInvoiceIsPostedAndAnUnjournalizedInvoiceIsNotReversed() throws Exception {
		JobRunner runner = new JobRunner(mDir, "invoicePostingRules");
		// a supplier invoice posts the input tax base on the debit side
		runner.run(PAYABLE, "makeSaveable", onInvoice("PT1", 1, POST), "/posting/company.sql", "/posting/purchaseinvoice.sql");
		assertEquals("3|200", JobRunner.query("invoicePostingRules",
				"SELECT entryno, enteredbasenetamount FROM NLENTRY_T WHERE oidtransaction = 'PT1' AND entrytype = 1"));
		// an invoice that is not journalized cannot be reversed
		runner.run(RECEIVABLE, "makeSaveable",
				onInvoice("IT1", 1, "[{\"method\": \"setInvoiceIsUnfinished\", \"args\": [false]}, {\"method\": \"rework\", \"args\": []}]"),
				"/posting/invoice.sql");
		assertEquals("Not journalized", runner.run(1, RECEIVABLE, "makeSaveable", onInvoice("IT1", 2, CANCEL)).get("message").asText());
	}

	@Test
	void blockedTaxCodeAndWrongTotalAreRefused() throws Exception {
		JobRunner runner = new JobRunner(mDir, "invoicePostingChecks");
		String finish = onInvoice("IT1", 1, "[{\"method\": \"setInvoiceIsUnfinished\", \"args\": [false]}, {\"method\": \"rework\", \"args\": []}]");
		runner.run("com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager", "getTaxCode", "{\"args\": [\"TC19\"]}",
				"/posting/company.sql", "/posting/invoice.sql");
		// the total of the header must be the amount of the personal account entry
		JobRunner.query("invoicePostingChecks", "UPDATE NLTRANSACTION_T SET total = 120 WHERE objectid = 'IT1'");
		assertEquals("Wrong invoice total", runner.run(1, RECEIVABLE, "makeSaveable", finish).get("message").asText());
		JobRunner.query("invoicePostingChecks", "UPDATE NLTRANSACTION_T SET total = 119 WHERE objectid = 'IT1'");
		// a blocked tax code may not be posted
		JobRunner.query("invoicePostingChecks", "UPDATE TAXCODE_T SET stop = 'T' WHERE objectid = 'TC19'");
		assertEquals("Tax code blocked", runner.run(1, RECEIVABLE, "makeSaveable", finish).get("message").asText());
		assertEquals("true", JobRunner.query("invoicePostingChecks", "SELECT isunfinished FROM NLTRANSACTION_T WHERE objectid = 'IT1'"));
	}
}
