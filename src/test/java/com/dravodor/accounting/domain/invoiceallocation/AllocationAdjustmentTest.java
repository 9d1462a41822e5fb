/*
 * Exercises invoice import and open-item allocation through JobRunner: each test seeds its own
 * named database from SQL scripts, calls an import, allocation, payment or remainder method
 * described in JSON, and then checks the stored rows with JobRunner.query, whose results join
 * columns with "|" and rows with ";". The customerRecord and allocate helpers build the JSON for
 * the import creator and for OIAllocationHelper.createOpenItemAllocation. Later calls on the same
 * runner list no scripts and work on the data the first call loaded. Refused calls pass a leading
 * 1 and read the message of the result.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC4 and BNK6 through the start: an imported credit note allocated to its invoice, the conversion
 * adjustment of a foreign-currency allocation, the back-transfer of an amount moved to an account of
 * transfer, and the pre-discount of fixed assets on import (data in allocation2/).
 */
class AllocationAdjustmentTest {

	/**
	 * Targets are given to JobRunner as class names, so these strings must match the fully
	 * qualified names exactly.
	 */
	private static final String CREATOR = "com.dravodor.transfer.domain.accounting.invoicetransaction.InvoiceTransactionCreator";
	private static final String HELPER = "com.dravodor.transfer.domain.accounting.invoicetransaction.OIAllocationHelper";
	/**
	 * The same import method handles customer records here and the supplier records of the
	 * pre-discount test.
	 */
	private static final String IMPORT = "createOrCancelInvoiceTransaction";

	@TempDir
	Path mDir;

	/**
	 * JUnit runs this after every test, also after a failed one, so the static JobRunner state
	 * does not carry from one test to the next.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/** a customer invoice (debit) or credit note (credit) of customer 10001 at 19 % */
	private static String customerRecord(String reference, boolean debit, String gross, String net, String tax, String extra) {
		// The nominal entry and the tax take the side opposite the personal account, so an invoice
		// of 119 debits customer 10001 and credits 100 to 8400 and 19 as tax; extra is inserted
		// right after the reference and must be empty or start with a comma.
		return "{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_CUSTOMERINVOICE\", \"transactionDate\": \"2026-03-02\","
				+ " \"documentDate\": \"2026-03-01\", \"referenceNumber\": \"" + reference + "\"" + extra + ","
				+ " \"personalAccountEntry\": {\"debit\": " + debit + ", \"baseAmount\": " + gross + ","
				+ " \"openItem\": {\"personalaccountID\": \"10001\", \"termOfPaymentID\": \"N30\"}},"
				+ " \"nlentries\": [{\"accountID\": \"8400\", \"debit\": " + !debit + ", \"baseAmount\": " + net + ", \"taxcodeID\": \"U19\"}],"
				+ " \"taxes\": [{\"taxCodeID\": \"U19\", \"isDebit\": " + !debit + ", \"baseAmount\": " + tax + "}]}]}";
	}

	/** OIAllocationHelper.createOpenItemAllocation(open item, the open items of customer 10001 with the reference) */
	private static String allocate(String oidOpenItem, String reference) {
		// The first argument loads the open item by object id; the second asks for the typed open
		// items of personal account PA1 under the given reference, with null as the third
		// argument.
		return "{\"constructor\": [], \"args\": [{\"@call\": \"com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager\","
				+ " \"method\": \"getOpenItem\", \"args\": [\"" + oidOpenItem + "\"]},"
				+ " {\"@call\": \"com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager\", \"method\": \"getTypedOpenItemByAccRefDate\","
				+ " \"args\": [{\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager\","
				+ " \"method\": \"getPersonalAccount\", \"args\": [\"PA1\"]}, \"" + reference + "\", null]}]}";
	}

	@Test
	void importedCreditNoteIsAllocatedToItsInvoice() throws Exception {
		// Each test uses its own database name, so its queries see only the rows it created.
		String db = "alloc2Import";
		JobRunner runner = new JobRunner(mDir, db);
		// Invoice RE-5001 is imported first so that the credit note imported next can name it as
		// its allocation target.
		runner.run(CREATOR, IMPORT, customerRecord("RE-5001", true, "119", "100", "19", ""), "/posting/company.sql", "/transfer/terms.sql",
				"/allocation2/company.sql");
		// The credit note carries the invoice's reference and document date as allocation fields,
		// which is what links the two items.
		runner.run(CREATOR, IMPORT, customerRecord("GS-0001", false, "59.50", "50", "9.50",
				", \"allocationReferenceNumber\": \"RE-5001\", \"allocationDocumentDate\": \"2026-03-01\""));
		// the credit note settles half of the invoice under one allocation number; both items take the currency of their transaction
		assertEquals("GS-0001|CUREUR|0|T|A00001;RE-5001|CUREUR|59.5|T|A00001", JobRunner.query(db,
				"SELECT referencenumber, oidenteredcurrency, openamount, isallocated, allocationnumber FROM OPENITEM_T ORDER BY referencenumber"));
		// A single allocation row exists, dated on the credit note's transaction date.
		assertEquals("1|2026-03-02 00:00:00", JobRunner.query(db, "SELECT allocationtype, allocationdate FROM OPENITEMALLOC_T"));
	}

	@Test
	void foreignCurrencyAllocationPostsTheConversionDifference() throws Exception {
		String db = "alloc2Conversion";
		JobRunner runner = new JobRunner(mDir, db);
		// OU2 is allocated against the items found under RE-US1; foreign.sql adds the USD items on
		// top of the two company scripts.
		runner.run(HELPER, "createOpenItemAllocation", allocate("OU2", "RE-US1"), "/posting/company.sql", "/allocation2/company.sql",
				"/allocation2/foreign.sql");
		// USD 100 invoiced at 0.90 (EUR 90) and credited at 0.92 (EUR 92): the EUR 2.00 left on the account goes to 2660
		assertEquals("OU1|0|0|T;OU2|0|0|T", JobRunner.query(db,
				"SELECT objectid, openamount, openbaseamount, isallocated FROM OPENITEM_T ORDER BY objectid"));
		// The filtered transaction carries the credit note's reference, the allocation number also
		// stored on the open items, and the conversion flag.
		assertEquals("GS-US1|A00001|true", JobRunner.query(db,
				"SELECT referencenumber, allocationnumber, isconversionadj FROM NLTRANSACTION_T WHERE transactiontype = 6"));
		// The 2.00 is posted as a balanced pair: a debit on 1400 for personal account PA1 and a
		// credit on 2660 with no personal account.
		assertEquals("AC1400|PA1|true|2;AC2660|null|false|2", JobRunner.query(db,
				"SELECT e.oidaccount, e.oidpersonalacc, e.debit, e.baseamount FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
						+ " WHERE t.transactiontype = 6 ORDER BY e.oidaccount"));
		// the credit note's total (92) is settled with 90 by the invoice and with 2 by its conversion adjustment
		assertEquals("OU2|90|2|92", JobRunner.query(db, "SELECT a.oidopenitem, a.basesettlement, a.baseconversionamount, a.basetotalamount"
				+ " FROM ALLOCATIONAMOUNT_T a JOIN NLTRANSACTION_T t ON t.objectid = a.oidbaseconvadj"));
	}

	@Test
	void conversionDifferenceNeedsAnAdjustmentAccount() throws Exception {
		String db = "alloc2ConversionRefused";
		JobRunner runner = new JobRunner(mDir, db);
		// Same setup as the previous test plus noadjustmentaccount.sql; the leading 1 is used for
		// a call that is expected to be refused.
		JsonNode refused = runner.run(1, HELPER, "createOpenItemAllocation", allocate("OU2", "RE-US1"), "/posting/company.sql",
				"/allocation2/company.sql", "/allocation2/foreign.sql", "/allocation2/noadjustmentaccount.sql");
		// The third argument prints the whole response if the message differs, which helps when
		// the call fails for another reason.
		assertEquals("no adjustment account for personal account 10001", refused.get("message").asText(), refused.toString());
		// nothing is allocated
		assertEquals("0|100|100", JobRunner.query(db, "SELECT (SELECT COUNT(*) FROM OPENITEMALLOC_T), o1.openamount, o2.openamount"
				+ " FROM OPENITEM_T o1, OPENITEM_T o2 WHERE o1.objectid = 'OU1' AND o2.objectid = 'OU2'"));
	}

	@Test
	void settledItemTakesItsTransferredAmountBackAndItsEffectiveDate() throws Exception {
		String db = "alloc2Transfer";
		JobRunner runner = new JobRunner(mDir, db);
		// The receipt OD2 is allocated against the direct-debited invoice found under RE-DD1.
		runner.run(HELPER, "createOpenItemAllocation", allocate("OD2", "RE-DD1"), "/posting/company.sql", "/allocation2/company.sql",
				"/allocation2/transfer.sql");
		// the direct debit had moved the invoice's 119.00 to 1360; settled by the receipt, it moves back to 1400
		assertEquals("AC1360|false|119;AC1400|true|119", JobRunner.query(db,
				"SELECT e.oidaccount, e.debit, e.baseamount FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
						+ " WHERE t.transactiontype = 5 AND t.referencenumber = 'RE-DD1' ORDER BY e.oidaccount"));
		// the invoice is completely settled (status 9) and paid on the allocation date; a receipt needs no effective date
		assertEquals("OD1|9|0|2026-03-05|2026-03-05;OD2|null|null|2026-03-05|null", JobRunner.query(db,
				"SELECT objectid, currentstatustype, transferredamount, completedallocdate, paymenteffectivedate FROM OPENITEM_T ORDER BY objectid"));
	}

	@Test
	void fixedAssetIsImportedNetOfTheExpectedDiscount() throws Exception {
		String db = "alloc2PreDiscount";
		JobRunner runner = new JobRunner(mDir, db);
		// The two %s placeholders take the reference and the term of payment, so the same invoice
		// of 1190 (1000 net on 0400 and 190 tax) is imported once with SK2 and once with N30.
		String record = "{\"args\": [{\"companyID\": \"100\", \"type\": \"TTTE_SUPPLIERINVOICE\", \"transactionDate\": \"2026-03-05\","
				+ " \"documentDate\": \"2026-03-05\", \"referenceNumber\": \"%s\", \"personalAccountEntry\": {\"debit\": false, \"baseAmount\": 1190,"
				+ " \"openItem\": {\"personalaccountID\": \"70001\", \"termOfPaymentID\": \"%s\"}},"
				+ " \"nlentries\": [{\"accountID\": \"0400\", \"debit\": true, \"baseAmount\": 1000, \"taxcodeID\": \"U19\"}],"
				+ " \"taxes\": [{\"taxCodeID\": \"U19\", \"isDebit\": true, \"baseAmount\": 190}]}]}";
		// The expected entries, in entry order, balance at 1210: debits 1000 + 20 + 190 against
		// credits 1190 + 20, and only the pair of 20 carries the pre-discount flag.
		runner.run(CREATOR, IMPORT, String.format(record, "ER-900", "SK2"), "/posting/company.sql", "/posting/purchaseinvoice.sql",
				"/transfer/terms.sql", "/allocation2/prediscount.sql");
		// 2 % of the machine (20.00) moves from 0400 to the pre-discount account 0490
		assertEquals("AC1600|false|1190|false;AC0400|true|1000|false;AC0400|false|20|true;AC0490|true|20|true;AC1576|true|190|false",
				JobRunner.query(db, "SELECT e.oidaccount, e.debit, e.baseamount, e.isfixassetprediscount FROM NLENTRY_T e"
						+ " JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction WHERE t.referencenumber = 'ER-900' ORDER BY e.entryno"));
		// a term of payment without discount makes no pre-discount
		runner.run(CREATOR, IMPORT, String.format(record, "ER-901", "N30"));
		// Only flagged entries are counted, so zero means the N30 import added no pre-discount
		// pair.
		assertEquals("0", JobRunner.query(db, "SELECT COUNT(*) FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
				+ " WHERE t.referencenumber = 'ER-901' AND e.isfixassetprediscount"));
	}

	@Test
	void paymentLessDiscountPostsTheDiscountAdjustment() throws Exception {
		String db = "alloc2Discount";
		JobRunner runner = new JobRunner(mDir, db);
		// The session is fetched by id PSNEW inside both the manager's and the payment's
		// constructor.
		String session = "{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\", \"method\": \"getGeneratePaymentSession\","
				+ " \"args\": [\"PSNEW\"]}";
		// Creates the payments of session PSNEW; the scripts seed bank accounts, the session, the
		// payment run, the posting setup and the discounted invoice.
		runner.run("com.dravodor.accounting.domain.payment.GeneratePaymentManager", "createGeneratePayments",
				"{\"constructor\": [" + session + "], \"args\": []}", "/payment/bankaccounts.sql", "/payment/isochsession.sql",
				"/payment/paymentrun.sql", "/payment/posting.sql", "/allocation2/paymentdiscount.sql");
		// The payment's object id is created by the previous call, so it is read back from
		// PAYMENT_T before the payment can be constructed.
		String payment = JobRunner.query(db, "SELECT objectid FROM PAYMENT_T WHERE oidsession = 'PSNEW'");
		// The post call gets a batch name, the financial year FY2027 loaded by id, and a posting
		// date.
		runner.run("com.dravodor.accounting.domain.payment.GeneratePayment", "post", "{\"constructor\": [\"" + payment + "\", 1, " + session
				+ "], \"args\": [\"BATCH1\", {\"@call\": \"com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager\","
				+ " \"method\": \"getFinancialYear\", \"args\": [\"FY2027\"]}, \"2027-01-06\"]}");
		// CHF 960.40 paid for the invoice of 980.00: the 19.60 discount leaves the supplier's account for the discount account 4900
		assertEquals("OINEW1|0|T", JobRunner.query(db, "SELECT objectid, openamount, isallocated FROM OPENITEM_T WHERE objectid = 'OINEW1'"));
		// The 19.60 is 2 % of 980.00; it is debited to NLSCRED and credited to NLSDISC, and both
		// entries belong to a transaction flagged as a supplier discount adjustment.
		assertEquals("NLSCRED|true|19.6|true;NLSDISC|false|19.6|true", JobRunner.query(db,
				"SELECT e.oidaccount, e.debit, e.baseamount, t.issuppdiscountadj FROM NLENTRY_T e JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction"
						+ " WHERE t.transactiontype = 6 ORDER BY e.oidaccount"));
		// The allocation amount adds up: 960.40 settled plus 19.60 discount gives the total of
		// 980.00.
		assertEquals("960.4|19.6|980", JobRunner.query(db, "SELECT a.foreignsettlement, a.basediscount, a.basetotalamount FROM ALLOCATIONAMOUNT_T a"
				+ " JOIN NLTRANSACTION_T t ON t.objectid = a.oiddiscountadj WHERE a.oidopenitem = 'OINEW1'"));
	}

	@Test
	void remainderOfAForeignCurrencyItemKeepsItsCurrency() throws Exception {
		String db = "alloc2Remainder";
		JobRunner runner = new JobRunner(mDir, db);
		// The servant is called with a user holding every right in every company, open item OI1 at
		// version 1 with the remainder's reference, a date and a financial year.
		runner.run("com.dravodor.accounting.servantimpl.openitem.OpenItemServantImpl", "createRemainderOpenItem",
				"{\"args\": [{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}, {\"objectIdentifier\": {\"objectID\": \"OI1\","
						+ " \"version\": 1}, \"referenceNumber\": \"RE-1001-R\"}, \"2024-06-30\", \"FY24\"]}",
				"/openitem/base.sql", "/allocation2/remainderusd.sql");
		// The original keeps its currency with nothing open, while the remainder holds USD 1190
		// worth EUR 1071, a rate of 0.90.
		assertEquals("RE-1001|USD|0|0;RE-1001-R|USD|1190|1071", JobRunner.query(db,
				"SELECT referencenumber, oidenteredcurrency, openamount, openbaseamount FROM OPENITEM_T WHERE oidpersonalacc = 'PA1'"
						+ " AND referencenumber LIKE 'RE-1001%' ORDER BY referencenumber"));
		// foreign currency adjustments: the settled USD 1190.00 leaves the currency, the remainder's enters it again (EUR 1071.00 each)
		assertEquals("RE-1001|false|1190|1071;RE-1001|true|0|1071;RE-1001-R|false|0|1071;RE-1001-R|true|1190|1071",
				JobRunner.query(db, "SELECT t.referencenumber, e.debit, e.enteredamount, e.baseamount FROM NLENTRY_T e"
						+ " JOIN NLTRANSACTION_T t ON t.objectid = e.oidtransaction WHERE t.transactiontype = 6 ORDER BY t.referencenumber, e.debit"));
	}
}
