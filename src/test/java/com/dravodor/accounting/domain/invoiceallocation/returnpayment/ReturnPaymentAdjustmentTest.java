/*
 * Allocates return payment OI5 against allocation OIA1 for 240, with preset TP1 posting the
 * difference, and checks both the refused and the accepted sign of that difference. Each run gets
 * its own database name under the same temp directory. JobRunner is reset after the test.
 */
package com.dravodor.accounting.domain.invoiceallocation.returnpayment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * BNK5: a return payment allocated with a difference posted by an adjustment preset
 * (TransactionPresetPostingHelper); bank/base.sql, bank/allocation.sql, posting2/returnadjustment.sql.
 */
class ReturnPaymentAdjustmentTest {

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/**
	 * Only the seventh argument, the difference, varies. The others stay fixed: OI5, the list
	 * holding OIA1, 2026-03-10, FY26, 240, TP1, then 0 and null.
	 */
	private static String args(int adjustment) {
		return "{\"args\":[{\"@call\":\"com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager\",\"method\":\"getOpenItem\",\"args\":[\"OI5\"]},"
				+ "{\"@call\":\"java.util.Collections\",\"method\":\"singletonList\",\"args\":[{\"@call\":"
				+ "\"com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager\",\"method\":\"getOpenItemAllocation\",\"args\":[\"OIA1\"]}]},"
				+ "\"2026-03-10\",{\"@call\":\"com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager\",\"method\":\"getFinancialYear\","
				+ "\"args\":[\"FY26\"]},240,{\"@call\":\"com.dravodor.accounting.domain.transactionpreset.TransactionPreset\",\"method\":\"getTransactionPreset\","
				+ "\"args\":[\"TP1\"]}," + adjustment + ",0,null]}";
	}

	@Test
	void differenceOfReturnPaymentIsPostedByPresetOnItsSideOnly() throws Exception {
		// This refused run fills a separate database, so the accepted run below starts from
		// freshly loaded scripts.
		JobRunner runner = new JobRunner(mDir, "returnAdjustmentSide");
		// the preset posts on the credit side: a difference to credit the customer with is refused
		assertEquals("Adjustment amount preset incorrect debit", runner.run(1, ReturnPaymentManager.class.getName(), "allocateReturnPayment", args(10),
				"/bank/base.sql", "/bank/allocation.sql", "/posting2/returnadjustment.sql").get("message").asText());

		// A difference of -10 is on the preset's side, so the allocation goes through.
		runner = new JobRunner(mDir, "returnAdjustment");
		runner.run(ReturnPaymentManager.class.getName(), "allocateReturnPayment", args(-10), "/bank/base.sql", "/bank/allocation.sql",
				"/posting2/returnadjustment.sql");
		// 240 of the return payment are settled, the 10 left are debited to the customer against the preset's account
		assertEquals("4|AB1400|PA1|true|10|Bankkosten terugboeking;0|AB4970|null|false|10|Bankkosten", JobRunner.query("returnAdjustment",
				"SELECT e.entrytype, e.oidaccount, e.oidpersonalacc, e.debit, e.enteredamount, e.description FROM NLENTRY_T e JOIN NLTRANSACTION_T t"
						+ " ON t.objectid = e.oidtransaction WHERE t.transactiontype = 6 ORDER BY e.entryno"));
		// The type-6 transaction totals 10, is not unfinished, and an allocation points at it
		// through oidresidueadj.
		assertEquals("RL-0042|10|false|true", JobRunner.query("returnAdjustment", "SELECT t.referencenumber, t.total, t.isunfinished,"
				+ " EXISTS (SELECT 1 FROM OPENITEMALLOC_T a WHERE a.oidresidueadj = t.objectid) FROM NLTRANSACTION_T t WHERE t.transactiontype = 6"));
	}
}
