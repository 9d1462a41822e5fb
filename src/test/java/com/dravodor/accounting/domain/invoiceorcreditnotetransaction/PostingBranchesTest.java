package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * Branches of ACC2/ACC3 posting beyond the plain invoice: open items on nominal ledger accounts, a
 * final invoice closing the down payment requests of its process, and a paid down payment request
 * invoice posted back (its payment copied into a down payment). posting/*.sql with posting2/*.sql.
 */
class PostingBranchesTest {

	private static final String RECEIVABLE = InvoiceReceivableTransaction.class.getName();
	private static final String MANAGER = DownPaymentRequestPostingManager.class.getName();
	/**
	 * IT1 is loaded at version 1 and is finished, reworked and journalized in one run.
	 */
	private static final String POST = "{\"constructor\": [\"IT1\", 1, 0], \"args\": [], \"then\": [{\"method\": \"setInvoiceIsUnfinished\", \"args\": [false]},"
			+ " {\"method\": \"rework\", \"args\": []}, {\"method\": \"journalize\", \"args\": []}]}";
	private static final String CANCEL_CONTEXT = "{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder\","
			+ " \"constructor\": [\"FY26\", \"2026-03-20\"], \"method\": \"build\", \"args\": []}";
	/**
	 * This resolves the stored invoice IT1 as an argument; replacing "IT1" points it at another
	 * document.
	 */
	private static final String FINAL_INVOICE = "{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase\","
			+ " \"method\": \"getNominalTransactionBase\", \"args\": [\"IT1\", 0]}";

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void openItemOnNominalAccountWaitsInPlaceholderAndIsSettledByReversal() throws Exception {
		JobRunner runner = new JobRunner(mDir, "nlAccountOpenItems");
		// nlopenitem.sql is loaded after invoice.sql, so it can add to the invoice's rows.
		runner.run(RECEIVABLE, "makeSaveable", POST, "/posting/company.sql", "/posting/invoice.sql", "/posting2/nlopenitem.sql");
		// only the revenue line (credit, account kept by open items) has an open item; a payment placeholder holds it
		assertEquals("IE2|F|100|100|F", JobRunner.query("nlAccountOpenItems",
				"SELECT oidnlentry, isdebit, originalamount, openamount, isallocated FROM NLACCOUNTOPENITEM_T"));
		// The 100 of the revenue entry is held on AC8400 by a placeholder allocation until a
		// counter item arrives.
		assertEquals("AC8400|T|T|100", JobRunner.query("nlAccountOpenItems", "SELECT a.oidnlaccount, a.paymentplaceholder, m.iscredit, m.amount"
				+ " FROM NLACCOUNTOIALLOC_T a JOIN NLACCALLOCAMOUNT_T m ON m.oidallocation = a.objectid"));

		// Version 3 is that of IT1 after the posting run above.
		runner.run(RECEIVABLE, "makeSaveable", "{\"constructor\": [\"IT1\", 3, 0], \"args\": [], \"then\": [{\"method\": \"cancelTransaction\", \"args\": ["
				+ CANCEL_CONTEXT + "]}]}");
		// the reversal's item and the original settle each other in one allocation; the placeholder is gone
		assertEquals("0|T|2026-03-20 00:00:00;0|T|2026-03-20 00:00:00", JobRunner.query("nlAccountOpenItems",
				"SELECT openamount, isallocated, completeallocdate FROM NLACCOUNTOPENITEM_T"));
		// One allocation is left, no longer a placeholder, holding two amounts: the original's and
		// the reversal's.
		assertEquals("F|2026-03-20 00:00:00|2", JobRunner.query("nlAccountOpenItems", "SELECT a.paymentplaceholder, a.allocationdate,"
				+ " (SELECT COUNT(*) FROM NLACCALLOCAMOUNT_T m WHERE m.oidallocation = a.objectid) FROM NLACCOUNTOIALLOC_T a"));
	}

	@Test
	void finalInvoiceSetsOpenRequestsOfItsProcessToDone() throws Exception {
		// The setting is written into the runner's directory before the runner is built.
		Files.writeString(mDir.resolve("dravodor.properties"),
				"com.dravodor.server.SetOpenDownPaymentRequestsOfCustomersAutomaticallyToDoneWhenSavingFinalInvoice=true\n");
		JobRunner runner = new JobRunner(mDir, "finalInvoiceDone");
		runner.run(RECEIVABLE, "makeSaveable", POST, "/posting/company.sql", "/posting/invoice.sql", "/posting/downpaymentrequest.sql",
				"/posting2/finalinvoice.sql");
		// the request of the invoice's process P-100 is done (nothing open); the one of P-200 stays open
		assertEquals("DPR1|0|0;DPR2|119|119", JobRunner.query("finalInvoiceDone",
				"SELECT objectid, openamount, openbaseamount FROM OPENITEM_T WHERE openitemtype = 1 ORDER BY objectid"));
		assertEquals("false|true", JobRunner.query("finalInvoiceDone", "SELECT isunfinished, isjournalized FROM NLTRANSACTION_T WHERE objectid = 'IT1'"));
	}

	@Test
	void paidRequestInvoiceIsPostedBackAndItsReceiptCopiedAsDownPayment() throws Exception {
		JobRunner runner = new JobRunner(mDir, "dprPaidBack");
		// The request DPR1 is posted for the final invoice on 2026-03-05 in FY26.
		runner.run(MANAGER, "postDownPaymentRequests", "{\"args\": [" + FINAL_INVOICE + ", \"2026-03-05\", \"FY26\", [\"DPR1\"]]}",
				"/posting/company.sql", "/posting/invoice.sql", "/posting/downpaymentrequest.sql");
		// The reset reverses on 2026-03-25, after the posting date, and takes the request open
		// items of the final invoice. dprpayment.sql is loaded only now, once the request invoice
		// exists.
		runner.run(MANAGER, "resetInvoices", "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.CancelData\", \"method\": \"of\","
				+ " \"args\": [" + CANCEL_CONTEXT.replace("2026-03-20", "2026-03-25") + "]}, {\"@call\": \"" + DownPaymentRequestOpenItemPersistencyManager.class.getName()
				+ "\", \"method\": \"getDownPaymentRequestOpenItems\", \"args\": [" + FINAL_INVOICE + "]}]}", "/posting2/dprpayment.sql");
		// the receipt is copied into its batch as a down payment on the down payment account; the original is reversed
		assertEquals("false|false|238;false|true|238;true|true|-238", JobRunner.query("dprPaidBack",
				"SELECT iscancellation, isjournalized, total FROM NLTRANSACTION_T WHERE referencenumber = 'ZE-9' AND oidbatch = 'B9'"
						+ " ORDER BY iscancellation, isjournalized"));
		// TR9 is left out, so only the copied receipt is checked, not the one from the script.
		assertEquals("2|AC1200|true|238|false;4|AC1710|false|238|true", JobRunner.query("dprPaidBack",
				"SELECT e.entrytype, e.oidaccount, e.debit, e.enteredamount, e.isdownpayment FROM NLENTRY_T e JOIN NLTRANSACTION_T t"
						+ " ON t.objectid = e.oidtransaction WHERE t.referencenumber = 'ZE-9' AND t.objectid <> 'TR9' AND NOT t.iscancellation ORDER BY e.entrytype"));
		// OI9 is left out, so this reads only the open item of the copy.
		assertEquals("5|T|238|238|1", JobRunner.query("dprPaidBack",
				"SELECT openitemtype, isdownpayment, openamount, dpopenamount, paymenttype FROM OPENITEM_T WHERE referencenumber = 'ZE-9' AND objectid <> 'OI9'"));
		// the invoice of the request is reversed
		assertEquals("false|true|238;true|true|-238", JobRunner.query("dprPaidBack",
				"SELECT iscancellation, isjournalized, total FROM NLTRANSACTION_T WHERE referencenumber = 'AZ-100' ORDER BY iscancellation"));
	}

	@Test
	void italianEuPurchaseIsRegisteredOnTransitoryCustomerAndReversedWithIt() throws Exception {
		String payable = InvoicePayableTransaction.class.getName();
		// The same posting steps, applied to the purchase invoice PT2.
		String post = POST.replace("IT1", "PT2");
		// PT2 is at version 2 after its posting. The reversal falls in FY27 on 2026-04-20.
		String reverse = "{\"constructor\": [\"PT2\", 2, 0], \"args\": [], \"then\": [{\"method\": \"reverse\", \"args\": [{\"@call\":"
				+ " \"com.dravodor.accounting.domain.nominaltransactionbase.CancelData\", \"method\": \"of\", \"args\": ["
				+ CANCEL_CONTEXT.replace("FY26", "FY27").replace("2026-03-20", "2026-04-20") + "]}]}]}";
		// This selects the entries of the transitory invoices (transaction type 4) of company C2,
		// in entry order.
		String transitory = "SELECT e.entrytype, e.oidaccount, e.debit, e.enteredamount, e.oidtaxrate, e.enteredbasenetamount FROM NLENTRY_T e"
				+ " WHERE e.transactiontype = 4 AND e.oidcompany = 'C2' ORDER BY e.entryno";
		JobRunner runner = new JobRunner(mDir, "italianEuPurchase");
		runner.run(payable, "makeSaveable", post, "/posting/company.sql", "/posting2/italy.sql");
		// the input tax of the EU purchase is registered as output tax (base 100) by an invoice on the transitory customer, in a batch of its own
		assertEquals("4|AI1400|true|22|null|null;0|AI2990|false|100|TREU|null;0|AI2990|true|100|null|null;1|AI2600|false|22|TREU|100",
				JobRunner.query("italianEuPurchase", transitory));
		assertEquals("PA21|ER-IT1|22|false|1", JobRunner.query("italianEuPurchase", "SELECT t.oidpersonalacc, t.referencenumber, t.total,"
				+ " t.oidbatch = 'B2', (SELECT COUNT(*) FROM TRANSITORYTRANS_T l WHERE l.oidpayable = 'PT2' AND l.oidreceivable = t.objectid)"
				+ " FROM NLTRANSACTION_T t WHERE t.transactiontype = 4"));
		// reversing the purchase invoice deletes its transitory invoice not journalized yet, with its batch and link
		runner.run(payable, "makeSaveable", reverse);
		// Two batches remain after the transitory invoice's own batch is deleted.
		assertEquals("0|0|2", JobRunner.query("italianEuPurchase", "SELECT (SELECT COUNT(*) FROM NLTRANSACTION_T WHERE transactiontype = 4),"
				+ " (SELECT COUNT(*) FROM TRANSITORYTRANS_T), (SELECT COUNT(*) FROM BATCH_T)"));

		// a journalized transitory invoice is reversed instead, the reversal linked to the reversing purchase invoice
		runner = new JobRunner(mDir, "italianEuPurchaseJournalized");
		runner.run(payable, "makeSaveable", post, "/posting/company.sql", "/posting2/italy.sql");
		// The flag is set by SQL to get a journalized transitory invoice without posting it.
		JobRunner.query("italianEuPurchaseJournalized", "UPDATE NLTRANSACTION_T SET isjournalized = TRUE WHERE transactiontype = 4");
		runner.run(payable, "makeSaveable", reverse);
		// Only the reversal is linked to a reversed purchase invoice; the original keeps its link
		// to PT2.
		assertEquals("false|22|false;true|-22|true", JobRunner.query("italianEuPurchaseJournalized",
				"SELECT t.iscancellation, t.total, EXISTS (SELECT 1 FROM TRANSITORYTRANS_T l JOIN NLTRANSACTION_T p ON p.objectid = l.oidpayable"
						+ " WHERE l.oidreceivable = t.objectid AND p.iscancellation) FROM NLTRANSACTION_T t WHERE t.transactiontype = 4 ORDER BY t.iscancellation"));
	}

	@Test
	void correctionKeepsTheDocumentItCorrects() throws Exception {
		JobRunner runner = new JobRunner(mDir, "correctionLink");
		// %s is filled by String.format with the id of the corrected document.
		String correct = "{\"constructor\": [\"IT1\", 1, 0], \"args\": [], \"then\": [{\"method\": \"setIsCorrection\", \"args\": [true]},"
				+ " {\"method\": \"setCorrectionToDocument\", \"args\": [" + FINAL_INVOICE.replace("IT1", "%s") + "]}]}";
		// a correction may not correct itself
		assertEquals("Correction posting must not refer to itself", runner.run(1, RECEIVABLE, "makeSaveable", String.format(correct, "IT1"),
				"/posting/company.sql", "/posting/invoice.sql", "/posting2/correction.sql").get("message").asText());
		runner.run(RECEIVABLE, "makeSaveable", String.format(correct, "IT0"));
		// read again, the correction names the invoice it corrects
		assertEquals("RE-4700", runner.run("com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase", "getNominalTransactionBase",
				"{\"args\": [\"IT1\", 0], \"get\": \"correctionToDocument.referenceNumber\"}").get("result").asText());
	}
}
