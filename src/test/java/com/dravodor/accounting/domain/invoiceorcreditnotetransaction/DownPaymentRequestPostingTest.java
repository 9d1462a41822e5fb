/*
 * Posts down payment requests of final invoice IT1 as invoices of their own through
 * DownPaymentRequestPostingManager. They are then posted back, either reversed by resetInvoices or
 * deleted by postBackDownPaymentRequest, and the entries, open items, the request link and the
 * batches are checked by SQL. Later runs in a test pass no scripts and work on the database the
 * first run filled. One test refuses posting when the intermediate account is cleared or when the
 * item is not a request.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC3: a down payment request taken into the final invoice IT1 is posted as an invoice of its own
 * (DownPaymentRequestPostingManager.postDownPaymentRequests) and posted back (resetInvoices);
 * posting/company.sql, invoice.sql and downpaymentrequest.sql.
 */
class DownPaymentRequestPostingTest {

	private static final String MANAGER = DownPaymentRequestPostingManager.class.getName();
	/**
	 * Reads IT1 with second argument 0. It is embedded as the final invoice in every manager call.
	 */
	private static final String FINAL_INVOICE = "{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase\", \"method\": \"getNominalTransactionBase\", \"args\": [\"IT1\", 0]}";
	/** postBackDownPaymentRequest of the final invoice's request at the position %s, deleting its invoice */
	private static final String POST_BACK = "{\"args\": [{\"@call\": \"" + DownPaymentRequestOpenItemPersistencyManager.class.getName()
			+ "\", \"method\": \"getDownPaymentRequestOpenItems\", \"args\": [" + FINAL_INVOICE + "], \"get\": \"%s\"},"
			+ " {\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.CancelData\", \"method\": \"of\", \"args\": [{\"@call\":"
			+ " \"com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder\", \"constructor\": [\"FY26\", \"2026-03-25\"],"
			+ " \"method\": \"build\", \"args\": []}]}, \"PBDPRR_DELETING\", " + FINAL_INVOICE + "]}";

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void downPaymentRequestIsInvoicedAndPostedBack() throws Exception {
		JobRunner runner = new JobRunner(mDir, "downPaymentRequests");
		// get names result paths to read back, here the first posted invoice's total.
		JsonNode result = runner.run(MANAGER, "postDownPaymentRequests", "{\"args\": [" + FINAL_INVOICE
				+ ", \"2026-03-05\", \"FY26\", [\"DPR1\"]], \"get\": [\"0.invoiceTransaction.total\", \"0.downPaymentRequest.openAmount\"]}",
				"/posting/company.sql", "/posting/invoice.sql", "/posting/downpaymentrequest.sql").get("result");
		// compareTo is used so that 238 matches whatever scale the decimal has.
		assertEquals(0, new BigDecimal("238").compareTo(result.get("0.invoiceTransaction.total").decimalValue()));
		// the invoice: the customer on the debit side, the gross amount on the intermediate account, 19 % of it as output tax
		assertEquals("0|AC1400|true|238|false;1|AC1590|false|238|true;2|AC1776|false|38|false",
				JobRunner.query("downPaymentRequests", "SELECT e.entryno, e.oidaccount, e.debit, e.enteredamount, e.gross FROM NLENTRY_T e"
						+ " JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction WHERE t.referencenumber = 'AZ-100' ORDER BY e.entryno"));
		// The CASE shows the new invoice's open item as INV instead of its generated id. DPR1 is
		// fully taken: 0 open and 238 as down payment amount.
		assertEquals("DPR1|0|238;INV|238|null", JobRunner.query("downPaymentRequests",
				"SELECT CASE WHEN openitemtype = 1 THEN objectid ELSE 'INV' END, openamount, dpamount FROM OPENITEM_T"
						+ " WHERE objectid <> 'OI1' ORDER BY 1"));
		// The link row records the request's invoice amount of 238 against IT1.
		assertEquals("IT1|DPR1|238", JobRunner.query("downPaymentRequests",
				"SELECT oidfinalinvoice, oiddownpaymentreq, invoiceamount FROM DPREQOPENITEM_T"));

		// The cancel data is dated 2026-03-25, and every request open item of IT1 is passed in.
		runner.run(MANAGER, "resetInvoices", "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.CancelData\", \"method\": \"of\","
				+ " \"args\": [{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder\","
				+ " \"constructor\": [\"FY26\", \"2026-03-25\"], \"method\": \"build\", \"args\": []}]},"
				+ " {\"@call\": \"" + DownPaymentRequestOpenItemPersistencyManager.class.getName() + "\", \"method\": \"getDownPaymentRequestOpenItems\", \"args\": [" + FINAL_INVOICE + "]}]}");
		// the request is open again; its invoice is reversed (the batch's invoices are journalized) and settled by the reversal
		assertEquals("238|0", JobRunner.query("downPaymentRequests", "SELECT openamount, dpamount FROM OPENITEM_T WHERE objectid = 'DPR1'"));
		// The original and the reversal of AZ-100 are both journalized, and the reversal totals
		// -238.
		assertEquals("false|true|238;true|true|-238", JobRunner.query("downPaymentRequests",
				"SELECT iscancellation, isjournalized, total FROM NLTRANSACTION_T WHERE referencenumber = 'AZ-100' ORDER BY iscancellation"));
		// Both invoice open items other than OI1 are closed, the reversal having settled the
		// invoice.
		assertEquals("0;0", JobRunner.query("downPaymentRequests",
				"SELECT openamount FROM OPENITEM_T WHERE openitemtype = 3 AND objectid <> 'OI1'"));
	}

	@Test
	void requestWithoutIntermediateAccountIsNotInvoiced() throws Exception {
		JobRunner runner = new JobRunner(mDir, "downPaymentRequestsCheck");
		// This getTaxCode call only loads the three scripts, so FINANCESETUP_T can be edited
		// before posting.
		runner.run("com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager", "getTaxCode", "{\"args\": [\"TC19\"]}",
				"/posting/company.sql", "/posting/invoice.sql", "/posting/downpaymentrequest.sql");
		// Clearing the request intermediate account makes the next posting fail.
		JobRunner.query("downPaymentRequestsCheck", "UPDATE FINANCESETUP_T SET oidintermaccdpr = NULL");
		// The leading 1 makes run return the error node, whose message is compared.
		JsonNode failure = runner.run(1, MANAGER, "postDownPaymentRequests", "{\"args\": [" + FINAL_INVOICE + ", \"2026-03-05\", \"FY26\", [\"DPR1\"]]}");
		assertEquals("Intermediate account for down payment requests missing", failure.get("message").asText());
		// an open item that is no down payment request is refused
		failure = runner.run(1, MANAGER, "postDownPaymentRequests", "{\"args\": [" + FINAL_INVOICE + ", \"2026-03-05\", \"FY26\", [\"OI1\"]]}");
		// OI1 is an ordinary open item, so it is refused as a request.
		assertEquals("Down payment request required", failure.get("message").asText());
		// Neither refused run touched DPR1, which still has 238 open.
		assertEquals("238", JobRunner.query("downPaymentRequestsCheck", "SELECT openamount FROM OPENITEM_T WHERE objectid = 'DPR1'"));
	}

	@Test
	void unjournalizedInvoiceOfARequestIsDeletedWhenPostedBack() throws Exception {
		JobRunner runner = new JobRunner(mDir, "downPaymentRequestBack");
		runner.run(MANAGER, "postDownPaymentRequests", "{\"args\": [" + FINAL_INVOICE + ", \"2026-03-05\", \"FY26\", [\"DPR1\"]], \"get\": \"0.sortNo\"}",
				"/posting/company.sql", "/posting/invoice.sql", "/posting/downpaymentrequest.sql");
		// Index 0 picks the only request, and its unjournalized invoice is deleted instead of
		// reversed.
		runner.run(MANAGER, "postBackDownPaymentRequest", String.format(POST_BACK, "0"));
		// the invoice, its entries, its open item and its batch are gone; the request is open again
		assertEquals("IT1", JobRunner.query("downPaymentRequestBack", "SELECT objectid FROM NLTRANSACTION_T"));
		// After the deletion, 3 entries and 1 batch remain.
		assertEquals("3|1", JobRunner.query("downPaymentRequestBack",
				"SELECT (SELECT COUNT(*) FROM NLENTRY_T), (SELECT COUNT(*) FROM BATCH_T)"));
		// DPR1 is open again for 238 with no down payment amount, and OI1 is unchanged.
		assertEquals("DPR1|238|0;OI1|119|null", JobRunner.query("downPaymentRequestBack",
				"SELECT objectid, openamount, dpamount FROM OPENITEM_T ORDER BY 1"));
	}

	@Test
	void batchOfTwoRequestsStaysUntilTheLastInvoiceIsPostedBack() throws Exception {
		JobRunner runner = new JobRunner(mDir, "twoDownPaymentRequestsBack");
		// Both requests are posted in one call, with posting2/finalinvoice.sql loaded as well.
		runner.run(MANAGER, "postDownPaymentRequests", "{\"args\": [" + FINAL_INVOICE + ", \"2026-03-05\", \"FY26\", [\"DPR1\", \"DPR2\"]]}",
				"/posting/company.sql", "/posting/invoice.sql", "/posting/downpaymentrequest.sql", "/posting2/finalinvoice.sql");
		String invoicesInBatches = "SELECT COUNT(*) FROM NLTRANSACTION_T t JOIN BATCH_T b ON b.objectid = t.oidbatch WHERE t.referencenumber LIKE 'AZ-%'";
		// Counts the request invoices (references AZ-%) that still point at a batch.
		assertEquals("2", JobRunner.query("twoDownPaymentRequestsBack", invoicesInBatches));
		runner.run(MANAGER, "postBackDownPaymentRequest", String.format(POST_BACK, "0"));
		// the other request's invoice still points at the batch they share
		assertEquals("1", JobRunner.query("twoDownPaymentRequestsBack", invoicesInBatches));
		// The shared batch still exists next to the loaded one.
		assertEquals("2", JobRunner.query("twoDownPaymentRequestsBack", "SELECT COUNT(*) FROM BATCH_T"));
		// Index 1 picks the second request, whose invoice is the last one in the shared batch.
		runner.run(MANAGER, "postBackDownPaymentRequest", String.format(POST_BACK, "1"));
		// with the last invoice posted back the batch is gone
		assertEquals("IT1", JobRunner.query("twoDownPaymentRequestsBack", "SELECT objectid FROM NLTRANSACTION_T"));
		// Only the loaded batch B1 is left.
		assertEquals("B1", JobRunner.query("twoDownPaymentRequestsBack", "SELECT objectid FROM BATCH_T"));
	}
}
