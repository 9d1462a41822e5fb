/*
 * Runs return-payment allocation and payment-effective-date services through JobRunner against a
 * database filled from SQL scripts, then checks the resulting rows with plain SQL. Each test calls
 * runner() first, which stores the database name in mDb so that rows() queries the same database
 * the run filled. Arguments are JSON strings in which an object with @call names a class and
 * method whose result is passed in, such as the allocation OIA1 or the year FY26.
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
 * BNK5 (return payments, payment effective dates) and BNK6 (open-item allocations; their PDF is the REP7 test),
 * through the start on an invoice paid by direct debit whose payment came back (bank/allocation.sql).
 */
class AllocationTest {

	/**
	 * Reads allocation OIA1; it is the payment allocation for the return payment and the argument
	 * of both effective-date calls.
	 */
	private static final String OIA = "{\"@call\":\"com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager\","
			+ "\"method\":\"getOpenItemAllocation\",\"args\":[\"OIA1\"]}";
	/**
	 * Financial year FY26. It is passed straight to allocateReturnPayment and is also the first
	 * constructor argument of the cancellation context builder.
	 */
	private static final String FY = "{\"@call\":\"com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager\","
			+ "\"method\":\"getFinancialYear\",\"args\":[\"FY26\"]}";
	private static final String RETURN_PAYMENT = "com.dravodor.accounting.domain.invoiceallocation.returnpayment.ReturnPaymentManager";
	private static final String EFFECTIVE_DATES = "com.dravodor.accounting.domain.openitem.service.PaymentEffectiveDateService";

	@TempDir
	Path mDir;
	private String mDb;
	private JobRunner mRunner;

	/**
	 * Must run before rows(), because it records db in mDb for later queries.
	 */
	private JobRunner runner(String db) throws Exception {
		mDb = db;
		mRunner = new JobRunner(mDir, db);
		return mRunner;
	}

	@AfterEach
	void tearDown() {
		// Static reset after every test, so one test's runner does not carry into the next.
		JobRunner.reset();
	}

	/**
	 * The result comes back as one string, columns joined by | and rows by ;, which is the form
	 * the assertions compare.
	 */
	private String rows(String sql) throws Exception {
		return JobRunner.query(mDb, sql);
	}

	/**
	 * Arguments in order: open item OI5, a one-element list holding OIA1, date 2026-03-10, FY26,
	 * 250, null, 0, 0 and the cancellation data. Passing "null" as cancelData gives the run
	 * without history.
	 */
	private static String returnPaymentArgs(String cancelData) {
		return "{\"args\":[{\"@call\":\"com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager\",\"method\":\"getOpenItem\",\"args\":[\"OI5\"]},"
				+ "{\"@call\":\"java.util.Collections\",\"method\":\"singletonList\",\"args\":[" + OIA + "]},\"2026-03-10\"," + FY
				+ ",250,null,0,0," + cancelData + "]}";
	}

	@Test
	void returnPaymentReplacesThePaymentAllocation() throws Exception {
		runner("allocReturnPayment").run(RETURN_PAYMENT, "allocateReturnPayment", returnPaymentArgs("null"), "/bank/base.sql", "/bank/allocation.sql");
		// the invoice is open again; the returned receipt and the return payment settle each other under one number
		assertEquals("OI1|250|F|null;OI3|0|T|A00001;OI5|0|T|A00001",
				rows("SELECT objectid, openamount, isallocated, allocationnumber FROM OPENITEM_T WHERE objectid IN ('OI1','OI3','OI5') ORDER BY objectid"));
		// The one allocation left has type 1 and the return date, and its pay-receipt amount row
		// belongs to OI5.
		assertEquals("1|2026-03-10 00:00:00|OI5", rows("SELECT a.allocationtype, a.allocationdate, o.oidopenitem FROM OPENITEMALLOC_T a"
				+ " JOIN ALLOCATIONAMOUNT_T o ON o.objectid = a.oidpayreceipt"));
		// Both settled items carry the full 250.
		assertEquals("OI3|250;OI5|250", rows("SELECT oidopenitem, foreigntotalamount FROM ALLOCATIONAMOUNT_T ORDER BY oidopenitem"));
	}

	@Test
	void returnPaymentWithHistoryKeepsAndReversesThePaymentAllocation() throws Exception {
		String cancel = "{\"@call\":\"com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder\",\"method\":\"build\","
				+ "\"constructor\":[" + FY + ",\"2026-03-10\"],\"args\":[]}";
		// The cancellation context is built from FY26 and the return date, and the third script is
		// loaded only in this test.
		runner("allocReturnHistory").run(RETURN_PAYMENT, "allocateReturnPayment", returnPaymentArgs(cancel), "/bank/base.sql", "/bank/allocation.sql",
				"/bank/history.sql");
		// the payment allocation is kept as posted back (1), a reversal (type 8) and the return payment allocation (status 2) are added
		assertEquals("1|1;1|2;8|0", rows("SELECT allocationtype, retpaymstatus FROM OPENITEMALLOC_T ORDER BY allocationtype, retpaymstatus"));
		// The link row ties the original OIA1 to both the return allocation and the reversal
		// allocation.
		assertEquals("OIA1", rows("SELECT oidpaymentalloc FROM RETPAYALLOCREL_T WHERE oidreturnalloc IS NOT NULL AND oidreversalalloc IS NOT NULL"));
		assertEquals("OI1|250;OI3|0;OI5|0", rows("SELECT objectid, openamount FROM OPENITEM_T WHERE objectid IN ('OI1','OI3','OI5') ORDER BY objectid"));
	}

	@Test
	void returnPaymentNeedsThePaymentAllocations() throws Exception {
		// The one-element list is swapped for an empty one, so no payment allocation is given, and
		// the run is read for its error.
		JsonNode error = runner("allocReturnMissing").run(1, RETURN_PAYMENT, "allocateReturnPayment",
				returnPaymentArgs("null").replace("{\"@call\":\"java.util.Collections\",\"method\":\"singletonList\",\"args\":[" + OIA + "]}",
						"{\"@call\":\"java.util.Collections\",\"method\":\"emptyList\",\"args\":[]}"),
				"/bank/base.sql", "/bank/allocation.sql");
		assertEquals("com.dravodor.base.exception.BusinessDomainException", error.get("exception").asText());
		// Nothing was written: OIA1 is still the only allocation.
		assertEquals("OIA1", rows("SELECT objectid FROM OPENITEMALLOC_T"));
	}

	@Test
	void effectiveDateOfTheInvoiceEntryFollowsItsOpenItems() throws Exception {
		JobRunner runner = runner("allocEffectiveDates");
		// The service is constructed with an empty object and given OIA1.
		runner.run(EFFECTIVE_DATES, "updateEffectiveDatesIfAllocated", "{\"constructor\":[{}],\"args\":[" + OIA + "]}", "/bank/base.sql",
				"/bank/allocation.sql");
		// only the invoice's entry needs the date: the date its open item was paid
		assertEquals("NE1|2026-03-06 00:00:00;NE3|null;NE5|null",
				rows("SELECT objectid, paymenteffectivedate FROM NLENTRY_T ORDER BY objectid"));
		// No scripts are passed, so the call runs on the database filled above and removes NE1's
		// date again.
		runner.run(EFFECTIVE_DATES, "clearEffectiveDates", "{\"constructor\":[{}],\"args\":[" + OIA + "]}");
		assertEquals("NE1|null", rows("SELECT objectid, paymenteffectivedate FROM NLENTRY_T WHERE objectid = 'NE1'"));
	}

	@Test
	void noEffectiveDateWhileAnOpenItemOfTheEntryIsUnpaid() throws Exception {
		JobRunner runner = runner("allocEffectiveNull");
		// instalment.sql adds the unpaid second open item to NE1's entry.
		runner.run(EFFECTIVE_DATES, "updateEffectiveDatesIfAllocated", "{\"constructor\":[{}],\"args\":[" + OIA + "]}", "/bank/base.sql",
				"/bank/allocation.sql", "/bank/instalment.sql");
		// the paid open item has a date, the second instalment none: the entry's date is cleared
		assertEquals("null", rows("SELECT paymenteffectivedate FROM NLENTRY_T WHERE objectid = 'NE1'"));
	}
}
