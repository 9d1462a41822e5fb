package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PAY1: a payment run (proposal) made from the due open items, through the start. */
class PaymentRunJobTest {

	/**
	 * The runner and rows use the same database name, so queries see what the runs wrote.
	 */
	private static final String DB = "paymentrunjob";
	private static final String[] DATA = { "/payment/bankaccounts.sql", "/payment/isochsession.sql", "/payment/paymentrun.sql" };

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

	private static String rows(String sql) throws Exception {
		return JobRunner.query(DB, sql);
	}

	@Test
	void pay1ProposalFromDueOpenItems() throws Exception {
		String json = "{\"constructor\": [{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"PSNEW\"]}], \"args\": []}";
		JsonNode result = sRunner.run("com.dravodor.accounting.domain.payment.GeneratePaymentManager", "createGeneratePayments", json, DATA);
		// An empty error list means every due open item of the session was proposed.
		assertEquals(0, result.get("result").size(), result.toString());

		// one BACS payment of the supplier from the session's bank account, settling the invoice in full
		assertEquals("980|PASUP1|1|BAISO|CURCHF|Holz Meier GmbH", rows(
				"SELECT amount, oidpersonalacc, typeofpayment, oidbankaccount, oidcurrency, addressname FROM PAYMENT_T WHERE oidsession = 'PSNEW'"));
		// The remittance pays the whole 980 of the invoice, with no discount.
		assertEquals("OINEW1|980|980|0", rows("SELECT r.oidopenitem, r.amountofpayment, r.settlementamount, r.discountamount"
				+ " FROM GENPAYREMIT_T r JOIN PAYMENT_T p ON p.objectid = r.oidpayment WHERE p.oidsession = 'PSNEW'"));
		// The total of the session bank account equals the one payment of 980.
		assertEquals("980", rows("SELECT totalofpayments FROM PAYSESSBANKACC_T WHERE objectid = 'PSBA1'"));
	}

	@Test
	void selectedAccountsThatCannotBePaidComeBackInTheErrorList() throws Exception {
		// Of the four selected accounts only PASUP1 can be paid. Each of the other three comes
		// back with its own error.
		String json = "{\"args\": [\"PSSEL\", [\"PASUP1\", \"PASUP2\", \"PACUS1\", \"PASUP4\"]]}";
		JsonNode errors = sRunner.run(PaymentRunSelection.class.getName(), "createGeneratePayments", json, DATA).get("result");
		List<String> found = new ArrayList<>();
		for (JsonNode error : errors) {
			found.add(error.get("oidObject").asText() + ":" + error.get("errorMessage").asText());
		}
		// The list is sorted because the order of the error list is not asserted.
		found.sort(null);
		assertEquals(List.of("PACUS1:GPET_THIS_IS_NOT_A_SUPPLIER", "PASUP2:GPET_HAS_NO_OPENITEMS", "PASUP4:GPET_SUPPLIER_BLOCKED"), found);
		// the selected supplier with a due invoice is paid
		assertEquals("PASUP1|980", rows("SELECT oidpersonalacc, amount FROM PAYMENT_T WHERE oidsession = 'PSSEL'"));
	}

	/** the errors of a payment of the run (GeneratePayment.checkForErrors: remittances, bank account, bank details) */
	private static List<String> errors(String oidPayment, String oidSession) throws Exception {
		// The constructor arguments are the payment oid, 1 and the session, as in the other
		// payment tests.
		String json = "{\"constructor\": [\"" + oidPayment + "\", 1, {\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"" + oidSession + "\"]}], \"args\": []}";
		List<String> result = new ArrayList<>();
		for (JsonNode error : sRunner.run("com.dravodor.accounting.domain.payment.GeneratePayment", "checkForErrors", json, DATA).get("result")) {
			result.add(error.asText());
		}
		return result;
	}

	@Test
	void bankDetailsCheckOfThePayments() throws Exception {
		// a BACS payment to an account without bank details
		sRunner.run("com.dravodor.accounting.domain.payment.GeneratePaymentManager", "createGeneratePayments",
				"{\"constructor\": [{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"PSCHK\"]}], \"args\": []}", DATA);
		// PAYBAD is already in the data of PSCHK, so the payment the run generated is the other
		// one.
		String generated = rows("SELECT objectid FROM PAYMENT_T WHERE oidsession = 'PSCHK' AND objectid <> 'PAYBAD'");
		assertEquals(List.of("GPET_BACSTRANSFERDATA_MISSING"), errors(generated, "PSCHK"));
		// an IBAN with a wrong check sum, to a foreign supplier outside SEPA, without remittances
		assertEquals(List.of("GPET_HAS_NO_OPENITEMS", "GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_SUPPLIER", "GPET_IBAN_IS_INCORRECT"),
				errors("PAYBAD", "PSCHK"));
		// a Swiss QR-IBAN (institution id 30000-31999) needs a QR reference
		assertEquals(List.of("GPET_HAS_NO_OPENITEMS", "GPET_A_QR_REFERNCE_IS_REQUIRED_WHEN_USING_A_QR_IBAN"), errors("PAYCH1", "PSISO"));
	}
}
