/*
 * Imports sales and purchase invoices from JSON transfer records by calling
 * InvoiceTransactionCreator as a job. After each run it reads the stored transactions, entries and
 * open items back with JobRunner.query. The SQL resources run only on a database's first job;
 * later runs in the same test reuse that in-memory database, so a cancellation finds the invoice
 * stored before it. Refused records are run with expected exit code 1, and the error message is
 * read from the job output.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC4/ACC5: invoices imported from transfer records (InvoiceTransactionCreator, PAEntryMapper)
 * through the start, on posting/company.sql and transfer/terms.sql.
 */
class InvoiceImportTest {

	private static final String CREATOR = InvoiceTransactionCreator.class.getName();
	private static final String METHOD = "createOrCancelInvoiceTransaction";

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/** a customer invoice of 119.00 (100.00 revenue at U19, 19.00 output tax) for customer 10001 */
	private static String salesInvoice(String reference, String date, String extra) {
		// Whatever is passed as extra is placed after the reference number and before a comma, so
		// it must be empty or start with ", ".
		return "{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_CUSTOMERINVOICE\", \"transactionDate\": \"" + date + "\","
				+ " \"documentDate\": \"2026-03-01\", \"referenceNumber\": \"" + reference + "\"" + extra + ","
				+ " \"personalAccountEntry\": {\"debit\": true, \"baseAmount\": 119, \"description\": \"Rechnung\","
				+ " \"openItem\": {\"personalaccountID\": \"10001\", \"termOfPaymentID\": \"N30\"}},"
				+ " \"nlentries\": [{\"accountID\": \"8400\", \"debit\": false, \"baseAmount\": 100, \"taxcodeID\": \"U19\", \"description\": \"Erloes\"}],"
				+ " \"taxes\": [{\"taxCodeID\": \"U19\", \"isDebit\": false, \"baseAmount\": 19}]}]}";
	}

	@Test
	void salesInvoiceIsImportedAndCancelled() throws Exception {
		String db = "invoiceImport";
		JobRunner runner = new JobRunner(mDir, db);
		// Seeds the company and the terms of payment, including N30; the later runs on db reuse
		// this data.
		runner.run(CREATOR, METHOD, salesInvoice("RE-5001", "2026-03-02", ""), "/posting/company.sql", "/transfer/terms.sql");
		assertEquals("RE-5001|4|false|119|19", JobRunner.query(db,
				"SELECT referencenumber, documentcategory, isunfinished, total, taxtotal FROM NLTRANSACTION_T"));
		// Entries in entry order: customer account 1400 on the debit side without tax rate, then
		// revenue 100 and output tax 19 on the credit side, both at rate TR19.
		assertEquals("AC1400|true|119|null;AC8400|false|100|TR19;AC1776|false|19|TR19", JobRunner.query(db,
				"SELECT oidaccount, debit, enteredamount, oidtaxrate FROM NLENTRY_T ORDER BY entryno"));
		// the term of payment (30 days net from the document date) gives the due date
		assertEquals("RE-5001|3|119|2026-03-31|T", JobRunner.query(db,
				"SELECT referencenumber, openitemtype, openamount, CAST(duedate AS DATE), iscreatedbytransfer FROM OPENITEM_T"));

		// the record cancelling the invoice reverses it (journalizing it first) and settles its open item
		runner.run(CREATOR, METHOD, salesInvoice("RE-5001", "2026-03-20", ", \"cancel\": true"));
		// Ordered by iscancellation: the original, now journalized, keeps 119, and the
		// unjournalized reversal carries -119.
		assertEquals("false|true|119;true|false|-119", JobRunner.query(db,
				"SELECT iscancellation, isjournalized, total FROM NLTRANSACTION_T ORDER BY iscancellation"));
		// The original and its cancelling item are flagged against each other, and both are
		// settled to an open amount of 0.
		assertEquals("F|T|0;T|F|0", JobRunner.query(db, "SELECT iscancel, iscanceled, openamount FROM OPENITEM_T ORDER BY iscancel"));

		// a cancellation of an unknown invoice is refused
		JsonNode unknown = runner.run(1, CREATOR, METHOD, salesInvoice("RE-9999", "2026-03-20", ", \"cancel\": true"));
		assertEquals("Transaction with reference number not found", unknown.get("message").asText(), unknown.toString());
	}

	/** an instalment term by amount splits the entry into the imported instalments; without instalments the record is refused */
	@Test
	void instalmentsByAmountBecomeOpenItems() throws Exception {
		String db = "invoiceImportInstalments";
		JobRunner runner = new JobRunner(mDir, db);
		// %s sits inside personalAccountEntry after openItem, so the instalment list belongs to
		// the personal account entry; formatting with "" leaves it out.
		String record = "{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_CUSTOMERINVOICE\", \"transactionDate\": \"2026-04-02\","
				+ " \"referenceNumber\": \"RE-5002\", \"personalAccountEntry\": {\"debit\": true, \"baseAmount\": 238,"
				+ " \"openItem\": {\"personalaccountID\": \"10001\", \"termOfPaymentID\": \"RATEN\"}%s},"
				+ " \"nlentries\": [{\"accountID\": \"8400\", \"debit\": false, \"baseAmount\": 200, \"taxcodeID\": \"U19\"}],"
				+ " \"taxes\": [{\"taxCodeID\": \"U19\", \"isDebit\": false, \"baseAmount\": 38}]}]}";
		// The two instalments, 100 + 138, add up to the entry's 238.
		runner.run(CREATOR, METHOD, String.format(record, ", \"instalmentOIs\": [{\"baseAmount\": 100, \"dueDate\": \"2026-05-01\", \"note\": \"Rate 1\"},"
				+ " {\"baseAmount\": 138, \"dueDate\": \"2026-06-01\", \"note\": \"Rate 2\"}]"), "/posting/company.sql", "/transfer/terms.sql");
		// Instalments are numbered from 0 and carry no term of payment of their own.
		assertEquals("0|100|100|2026-05-01|Rate 1|null;1|138|138|2026-06-01|Rate 2|null", JobRunner.query(db,
				"SELECT instalmentnumber, originalamount, openbaseamount, CAST(duedate AS DATE), note, oidtermofpayment FROM OPENITEM_T ORDER BY instalmentnumber"));

		// The record without instalments gets a new reference, RE-5003, so it is a separate
		// invoice from RE-5002.
		JsonNode refused = runner.run(1, CREATOR, METHOD, String.format(record, "").replace("RE-5002", "RE-5003"));
		assertEquals("Enter instalment amounts manually", refused.get("message").asText(), refused.toString());
		// Only RE-5002 is stored; the refused record left no transaction behind.
		assertEquals("1", JobRunner.query(db, "SELECT COUNT(*) FROM NLTRANSACTION_T"));
	}

	/** a supplier invoice posts its input tax on the debit side; an unknown tax code is refused */
	@Test
	void purchaseInvoiceTakesInputTax() throws Exception {
		String db = "invoiceImportPurchase";
		JobRunner runner = new JobRunner(mDir, db);
		// %1$s fills both the entry's and the tax line's tax code. The open item gives its due
		// date directly instead of a term of payment.
		String record = "{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_SUPPLIERINVOICE\", \"transactionDate\": \"2026-03-05\","
				+ " \"referenceNumber\": \"ER-77\", \"personalAccountEntry\": {\"debit\": false, \"baseAmount\": 238,"
				+ " \"openItem\": {\"personalaccountID\": \"70001\", \"dueDate\": \"2026-04-05\"}},"
				+ " \"nlentries\": [{\"accountID\": \"3400\", \"debit\": true, \"baseAmount\": 200, \"taxcodeID\": \"%1$s\"}],"
				+ " \"taxes\": [{\"taxCodeID\": \"%1$s\", \"isDebit\": true, \"baseAmount\": 38}]}]}";
		// Unlike the sales tests, this seeds posting/purchaseinvoice.sql instead of
		// transfer/terms.sql.
		runner.run(CREATOR, METHOD, String.format(record, "U19"), "/posting/company.sql", "/posting/purchaseinvoice.sql");
		// The supplier account 1600 is credited 238, while the expense 200 and the input tax 38
		// are debits.
		assertEquals("AC1600|false|238;AC3400|true|200;AC1576|true|38", JobRunner.query(db,
				"SELECT e.oidaccount, e.debit, e.enteredamount FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
						+ " WHERE t.referencenumber = 'ER-77' ORDER BY e.entryno"));
		// Document category 2 here, against 4 for the sales invoice above.
		assertEquals("true|2", JobRunner.query(db, "SELECT isinputtax, documentcategory FROM NLTRANSACTION_T WHERE referencenumber = 'ER-77'"));

		// X99 replaces the tax code in both the entry and the tax line.
		JsonNode refused = runner.run(1, CREATOR, METHOD, String.format(record, "X99"));
		assertEquals("Tax code not found: 'X99'", refused.get("message").asText(), refused.toString());
	}
}
