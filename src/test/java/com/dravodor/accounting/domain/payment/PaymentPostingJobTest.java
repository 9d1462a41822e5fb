/*
 * Runs payment posting and deletion as jobs through one shared JobRunner and database, then checks
 * the stored rows with SQL. Each test first calls generate, which makes the session's proposal
 * with the SQL fixtures in DATA and reads back the new payment's object id. It then calls post or
 * destroy on a GeneratePayment built from that id, version 1 and the session.
 */
package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * PAY2 through the start: a generated payment is posted (cash transaction, allocation of the paid
 * invoice) or destroyed (with its remittances).
 */
class PaymentPostingJobTest {

	/**
	 * The runner and every rows query use this name, so both reach the same database.
	 */
	private static final String DB = "paymentpostingjob";
	private static final String[] DATA = { "/payment/bankaccounts.sql", "/payment/isochsession.sql", "/payment/paymentrun.sql",
			"/payment/posting.sql" };
	private static final String SESSION = "{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
			+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"%s\"]}";

	@TempDir
	static Path sHome;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sHome, DB);
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/**
	 * Results come back as text with columns joined by | and rows by ;, as the expected strings
	 * show.
	 */
	private static String rows(String sql) throws Exception {
		return JobRunner.query(DB, sql);
	}

	/** makes the proposal of the run and returns the object id of its (only) payment */
	private static String generate(String oidSession) throws Exception {
		// DATA goes with this run; the later post and destroy runs pass no fixtures.
		sRunner.run("com.dravodor.accounting.domain.payment.GeneratePaymentManager", "createGeneratePayments",
				"{\"constructor\": [" + String.format(SESSION, oidSession) + "], \"args\": []}", DATA);
		// Expects one payment per session; with more rows the returned text would hold several
		// ids.
		return rows("SELECT objectid FROM PAYMENT_T WHERE oidsession = '" + oidSession + "'");
	}

	/**
	 * For example, payment("P7", "PSNEW") gives ["P7", 1, {the PSNEW session call}].
	 */
	private static String payment(String oid, String oidSession) {
		return "[\"" + oid + "\", 1, " + String.format(SESSION, oidSession) + "]";
	}

	@Test
	void pay2PostPaymentAndAllocateTheInvoice() throws Exception {
		String oid = generate("PSNEW");
		// post gets a batch name, the financial year FY2027 fetched by call, and the date.
		String json = "{\"constructor\": " + payment(oid, "PSNEW") + ", \"args\": [\"BATCH1\","
				+ " {\"@call\": \"com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager\","
				+ " \"method\": \"getFinancialYear\", \"args\": [\"FY2027\"]}, \"2027-01-06\"]}";
		sRunner.run("com.dravodor.accounting.domain.payment.GeneratePayment", "post", json);

		// The posted cash transaction is found through the payment's link to it.
		String transaction = rows("SELECT oidcashtransaction FROM PAYMENT_T WHERE objectid = '" + oid + "'");
		assertEquals("true|BAISO|CURCHF|FY2027",
				rows("SELECT payment, oidbankaccount, oidenteredcurrency, oidfinancialyear FROM NLTRANSACTION_T WHERE objectid = '" + transaction + "'"));
		// the bank account is credited, the supplier debited
		assertEquals("NLSBANK|false|980|980;NLSCRED|true|980|980", rows("SELECT oidaccount, debit, enteredamount, baseamount"
				+ " FROM NLENTRY_T WHERE oidtransaction = '" + transaction + "' ORDER BY oidaccount"));
		// the paid invoice and the payment's own open item are allocated against each other
		assertEquals("0|T", rows("SELECT openamount, isallocated FROM OPENITEM_T WHERE objectid = 'OINEW1'"));
		// One allocation amount per side, debit and credit, each 980.
		assertEquals("F|980|980;T|980|980", rows("SELECT a.isdebit, a.basetotalamount, a.foreigntotalamount"
				+ " FROM ALLOCATIONAMOUNT_T a JOIN OPENITEMALLOC_T o ON o.objectid = a.oidopenitemalloc"
				+ " WHERE o.oidpersonalacc = 'PASUP1' ORDER BY a.isdebit"));
	}

	@Test
	void destroyRemovesThePaymentWithItsRemittances() throws Exception {
		String oid = generate("PSSEL");
		// Proves the remittance exists first, so the 0 after destroy shows it was removed.
		assertEquals("1", rows("SELECT COUNT(*) FROM GENPAYREMIT_T WHERE oidpayment = '" + oid + "'"));
		sRunner.run("com.dravodor.accounting.domain.payment.GeneratePayment", "destroy",
				"{\"constructor\": " + payment(oid, "PSSEL") + ", \"args\": []}");
		assertEquals("0|0", rows("SELECT (SELECT COUNT(*) FROM PAYMENT_T WHERE objectid = '" + oid + "'),"
				+ " (SELECT COUNT(*) FROM GENPAYREMIT_T WHERE oidpayment = '" + oid + "')"));
	}
}
