/*
 * Checks statement matching through the job runner: receipts matched to an account and an open
 * item by reference number, identifications that book by text to a nominal or personal account,
 * the reset of an allocation, and returned direct debits matched to the payment they reverse,
 * either from tokens in the reasons for payment or from camt.053 DE fields. Jobs are JSON trees
 * built with Jackson by the helpers call, make and step, and each run loads seed SQL resources
 * before reading back paths of the changed objects.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * BNK3 (matching a statement line to the account and open items) and BNK4 (matching a returned
 * direct debit to the payment it reverses), through the start on entries built from their fields.
 */
class BankStatementMatchingTest {

	private static final String P = "com.dravodor.accounting.";
	private static final String M = P + "domain.bankstatementposting.matching.";
	private static final ObjectMapper JSON = new ObjectMapper();

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, "bankMatchingTest");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/** {"@call": cls, "method": method, "args": args, ...} */
	private static ObjectNode call(String cls, String method, Object... args) {
		// Builds the node that invokes method on cls with args; Jackson turns the Java arguments,
		// nested nodes included, into the args array.
		ObjectNode node = JSON.createObjectNode().put("@call", cls).put("method", method);
		node.set("args", JSON.valueToTree(args));
		return node;
	}

	/** an object made with the constructor arguments, handed over as it is */
	private static ObjectNode make(String cls, String method, Object[] ctor, Object... args) {
		ObjectNode node = call(cls, method, args);
		// Adding constructor arguments and get @this makes the new instance itself the value; the
		// method still runs but its result is dropped, so harmless calls such as hashCode fill
		// that slot.
		node.set("constructor", JSON.valueToTree(ctor));
		return node.put("get", "@this");
	}

	private static ObjectNode step(String method, Object... args) {
		// A then step calls method with args on the object being built, in list order.
		ObjectNode node = JSON.createObjectNode().put("method", method);
		node.set("args", JSON.valueToTree(args));
		return node;
	}

	/**
	 * One posting session BS1, shared by every entry of the receipt, reset and text tests.
	 */
	private static final ObjectNode SESSION = make(P + "domain.bankstatementposting.BankStatementPostingSession", "getObjectid",
			new Object[] { "BS1" });
	private static final ObjectNode EUR = call("com.dravodor.framework.domain.currency.CurrencyPersistencyManager", "getCurrency", "EUR");

	/** a statement line of the session: its amount, direction and reasons for payment */
	private static ObjectNode entry(double amount, boolean payment, String reasons) {
		// The reasons text becomes the value of a reasons-for-payment transfer field;
		// setSortNumber(0) runs on it before it is handed over.
		ObjectNode transferField = make(P + "domain.bankstatementposting.TransferField", "setSortNumber",
				new Object[] { "BSTFTE_REASONSFORPAYMENT", reasons }, 0);
		ObjectNode field = make(P + "domain.bankstatementposting.BankStatementField", "setTransferField", new Object[0], transferField);
		// Map.of with one key-value pair: the enum constant fetched by valueOf, mapped to the
		// field.
		ObjectNode fields = call("java.util.Map", "of",
				call(P + "bankstatementposting.BankStatementTransferFieldTypeEnum", "valueOf", "BSTFTE_REASONSFORPAYMENT"), field);
		ObjectNode entry = call(P + "domain.bankstatementposting.BankStatementEntry", "setBankStatementPostingSession", SESSION);
		ArrayNode then = entry.putArray("then");
		// Amount and base amount get the same value, and the currency is EUR throughout.
		then.add(step("setPaymentAmount", amount));
		then.add(step("setPaymentBaseAmount", amount));
		then.add(step("setPaymentCurrency", EUR));
		then.add(step("setConversionRate", make("com.dravodor.framework.domain.currency.ConversionRate", "getRate", new Object[] { 1, false })));
		then.add(step("setValueDate", "2026-03-05"));
		// payment false makes a receipt, as in match; true is used for the account charge line and
		// the returned debits.
		then.add(step("setPayment", payment));
		then.add(step("setFieldsByType", fields));
		return entry.put("get", "@this");
	}

	/** all customers, open items by the reference number "RE-" + digits in the reasons for payment */
	private static String identifications() {
		// Reads a reference after the prefix RE- up to the first non-digit: in Factuur RE-0816
		// klant 10001 the blank after 0816 ends it, giving RE-0816.
		return "[{\"allCustomers\":true,\"openItemIdentifications\":[{\"prefixes\":[\"RE-\"],\"keywords\":[],\"isNumeric\":true,"
				+ "\"openItemField\":\"OIFE_REFERENCENUMBER\",\"readUntilCharacterType\":\"RUCTE_NONDIGIT\","
				+ "\"transferFieldType\":\"BSTFTE_REASONSFORPAYMENT\",\"concatenateReasonsOfPayment\":\"CRPE_WITHSPACES\",\"joinType\":\"JTE_END\"}]}]";
	}

	private static JsonNode match(double amount) throws Exception {
		ObjectNode job = JSON.createObjectNode();
		// The allocator takes the session, the currency and three empty JSON objects as
		// constructor arguments; hashCode is only the placeholder call.
		ObjectNode allocator = make(M + "PersonalAccountAllocator", "hashCode", new Object[] { SESSION, EUR, JSON.createObjectNode(),
				JSON.createObjectNode(), JSON.createObjectNode() });
		// Processor constructor arguments: the session, an empty object, the allocator, another
		// empty object and the personal account DAO bean looked up by name.
		job.set("constructor", JSON.valueToTree(new Object[] { SESSION, JSON.createObjectNode(), allocator, JSON.createObjectNode(),
				call("com.dravodor.base.UtilitiesManager", "getBean", "personalaccountDao", P + "persistency.personalaccount.IPersonalaccountDao") }));
		job.set("args", JSON.valueToTree(new Object[] { entry(amount, false, "Factuur RE-0816 klant 10001"), JSON.readTree(identifications()),
				make(M + "MatchingContext", "hashCode", new Object[0]) }));
		// Paths read back after the call: @result is the method's return value, and @args.0 is the
		// entry passed as first argument.
		job.set("get", JSON.valueToTree(new String[] { "@result", "@args.0.errorMessage", "@args.0.entryState", "@args.0.personalAccount.code",
				"@args.0.foreignSettlement", "@args.0.bankStatementOpenItems.0.openItem.referenceNumber" }));
		// base.sql seeds the data the expectations rely on, such as account 10001 and its open
		// item RE-0816.
		return sRunner.run(M + "IdentificationAllocationProcessor", "processIdentifications", job.toString(), "/bank/base.sql").get("result");
	}

	@Test
	void matchesReceiptToAccountAndOpenItem() throws Exception {
		JsonNode result = match(250);
		assertTrue(result.get("@result").asBoolean());
		assertEquals("BSME_NO_ERROR_MESSAGE", result.get("@args.0.errorMessage").asText());
		assertEquals("BSESE_ALLOCATED", result.get("@args.0.entryState").asText());
		assertEquals("10001", result.get("@args.0.personalAccount.code").asText());
		assertEquals("RE-0816", result.get("@args.0.bankStatementOpenItems.0.openItem.referenceNumber").asText());
		assertEquals(250, result.get("@args.0.foreignSettlement").asDouble(), 0.001);
	}

	@Test
	void differingAmountsLeaveTheEntryUncleared() throws Exception {
		// The open item is expected to amount to 250: 250 clears it, 200 leaves 50 underpaid and
		// 300 pays 50 too much, yet the overpayment still keeps account 10001.
		JsonNode under = match(200);
		assertEquals("BSME_UNDERPAYMENT", under.get("@args.0.errorMessage").asText());
		assertEquals("BSESE_UNCLEARED", under.get("@args.0.entryState").asText());
		JsonNode over = match(300);
		assertEquals("BSME_OVERPAYMENT", over.get("@args.0.errorMessage").asText());
		assertEquals("10001", over.get("@args.0.personalAccount.code").asText());
	}

	@Test
	void resetKeepsTheAccountOrClearsTheAllocation() throws Exception {
		ObjectNode account = call(P + "domain.personalaccount.PersonalAccountPersistencyManager", "getPersonalAccount", "PA1");
		// Entry already allocated to the customer account PA1, which is expected to have the code
		// 10001.
		ObjectNode withAccount = entry(250, false, "x");
		((ArrayNode) withAccount.get("then")).add(step("setPersonalAccount", account)).add(step("setAllocationType", "BSATE_CUSTOMER"));
		// Starts with a comma and closes the job, so that it can follow the args array in the
		// string concatenation.
		String get = ",\"get\":[\"@args.0.errorMessage\",\"@args.0.allocationType\",\"@args.0.personalAccount.code\",\"@args.0.entryState\"]}";
		// With an account already set, reset keeps the account and the customer allocation type
		// and only reports that no open item was found.
		JsonNode kept = sRunner.run(M + "BankStatementAllocationApplier", "reset", "{\"args\":[" + withAccount + "]" + get, "/bank/base.sql")
				.get("result");
		assertEquals("BSME_NO_OPEN_ITEM_FOUND", kept.get("@args.0.errorMessage").asText());
		assertEquals("BSATE_CUSTOMER", kept.get("@args.0.allocationType").asText());
		assertEquals("10001", kept.get("@args.0.personalAccount.code").asText());
		// This run loads no seed SQL; an entry without an account loses its allocation and becomes
		// uncleared.
		JsonNode cleared = sRunner.run(M + "BankStatementAllocationApplier", "reset", "{\"args\":[" + entry(250, false, "x") + "]" + get)
				.get("result");
		assertEquals("BSME_ACCOUNT_NOT_FOUND", cleared.get("@args.0.errorMessage").asText());
		assertEquals("BSATE_NOT_ALLOCATED", cleared.get("@args.0.allocationType").asText());
		assertEquals("BSESE_UNCLEARED", cleared.get("@args.0.entryState").asText());
	}

	/** a typed array of the one element (an ArrayList's toArray with an empty array of the class) */
	private static ObjectNode array(String cls, ObjectNode element) {
		ObjectNode node = call("java.util.ArrayList", "add", element);
		node.set("constructor", JSON.createArrayNode());
		// get 1 picks the second result, that of toArray, since index 0 is the boolean returned by
		// add.
		node.putArray("then").add(step("toArray", call("java.lang.reflect.Array", "newInstance", cls, 0)));
		return node.put("get", "1");
	}

	/** a line "Kontofuehrung 03/2026" identified by that text, of the allocation type, with nominal account 4970 and account 10001 */
	private static JsonNode matchByText(String allocationType) throws Exception {
		String i = P + "domain.bankstatementidentification.";
		// With OTE_CONTAINS, this text matches any reasons text containing it, such as
		// Kontofuehrung 03/2026.
		ObjectNode text = make(P + "domain.bankstatementposting.TransferField", "getText", new Object[] { "BSTFTE_REASONSFORPAYMENT", "Kontofuehrung" });
		ObjectNode field = make(i + "BankStatementIdentificationField", "setFieldData", new Object[0], text);
		((ArrayNode) field.putArray("then")).add(step("setOperationType", "OTE_CONTAINS")).add(step("setJoinType", "JTE_END"));
		ObjectNode identification = make(i + "BankStatementIdentification", "setAllocationType", new Object[0], allocationType);
		// Sets both the nominal account and the personal account PA1, so the allocation type alone
		// decides which one the entry receives.
		identification.putArray("then").add(step("setNominalAccount", "AC4970"))
				.add(step("setPersonalAccount", call(P + "domain.personalaccount.PersonalAccountPersistencyManager", "getPersonalAccount", "PA1")))
				.add(step("setIdentificationFields", array(i + "BankStatementIdentificationField", field)));
		ObjectNode job = JSON.createObjectNode();
		ObjectNode allocator = make(M + "PersonalAccountAllocator", "hashCode", new Object[] { SESSION, EUR, JSON.createObjectNode(),
				JSON.createObjectNode(), JSON.createObjectNode() });
		job.set("constructor", JSON.valueToTree(new Object[] { SESSION, JSON.createObjectNode(), allocator, JSON.createObjectNode(),
				call("com.dravodor.base.UtilitiesManager", "getBean", "personalaccountDao", P + "persistency.personalaccount.IPersonalaccountDao") }));
		// A 12.50 payment, not a receipt, whose reasons contain the identification text.
		job.set("args", JSON.valueToTree(new Object[] { entry(12.50, true, "Kontofuehrung 03/2026"), array(i + "BankStatementIdentification", identification),
				make(M + "MatchingContext", "hashCode", new Object[0]) }));
		job.set("get", JSON.valueToTree(new String[] { "@args.0.errorMessage", "@args.0.entryState", "@args.0.nominalAccount.nominalLedgerItemCode",
				"@args.0.personalAccount.code" }));
		// nominal.sql adds nominal ledger data on top of the base seed.
		return sRunner.run(M + "IdentificationAllocationProcessor", "processIdentifications", job.toString(), "/bank/base.sql", "/bank/nominal.sql")
				.get("result");
	}

	@Test
	void allocationTypesZeroAndFourBookToTheNominalAccount() throws Exception {
		// types 0 and 4 book to the identification's nominal account 4970, without a personal account
		for (String type : new String[] { "BSATE_NOMINAL_ACCOUNT", "BSATE_TRANSACTION_PRESET" }) {
			JsonNode nominal = matchByText(type);
			// The type passed as the last argument names the failing allocation type in the
			// assertion message.
			assertEquals("BSME_NO_ERROR_MESSAGE", nominal.get("@args.0.errorMessage").asText(), type);
			assertEquals("BSESE_ALLOCATED", nominal.get("@args.0.entryState").asText(), type);
			assertEquals("4970", nominal.get("@args.0.nominalAccount.nominalLedgerItemCode").asText(), type);
			assertTrue(nominal.get("@args.0.personalAccount.code").isNull(), type);
		}
		// any other type books to the identification's personal account (no open item named: uncleared)
		JsonNode personal = matchByText("BSATE_NOT_ALLOCATED");
		assertEquals("10001", personal.get("@args.0.personalAccount.code").asText());
		assertTrue(personal.get("@args.0.nominalAccount.nominalLedgerItemCode").isNull());
		assertEquals("BSME_NO_OPEN_ITEM_FOUND", personal.get("@args.0.errorMessage").asText());
	}

	private static JsonNode returnDebitNote(String reasons) throws Exception {
		ObjectNode job = JSON.createObjectNode();
		// The processor is constructed for one entry, a 253.50 payment carrying the reasons text;
		// findAndAllocatePayment receives an empty HashMap.
		job.set("constructor", JSON.createArrayNode().add(entry(253.50, true, reasons)));
		job.set("args", JSON.createArrayNode().add(make("java.util.HashMap", "size", new Object[0])));
		// @this.entry reads the processor's entry after the call; @args.0.AA0 expects the HashMap
		// to have been filled under the key AA0.
		job.set("get", JSON.valueToTree(new String[] { "@this.entry.errorMessage", "@this.entry.entryState", "@this.entry.charges",
				"@this.entry.personalAccount.code", "@this.entry.foreignSettlement", "@this.entry.isReturnDebitNote",
				"@this.entry.bankStatementOpenItems.0.openItem.referenceNumber", "@args.0.AA0.objectid" }));
		// allocation.sql adds seed data on top of base.sql.
		return sRunner.run(M + "ReturnDebitNoteProcessor", "findAndAllocatePayment", job.toString(), "/bank/base.sql", "/bank/allocation.sql")
				.get("result");
	}

	@Test
	void matchesReturnedDirectDebitToItsPayment() throws Exception {
		// EREF+ gives the end-to-end reference ZE-0042, and OAMT+ gives the original amount 250,00
		// with a decimal comma.
		JsonNode result = returnDebitNote("RUECKLASTSCHRIFT EREF+ZE-0042 OAMT+250,00 SVWZ+Factuur 0815");
		assertEquals("BSME_NO_ERROR_MESSAGE", result.get("@this.entry.errorMessage").asText());
		assertEquals("BSESE_ALLOCATED", result.get("@this.entry.entryState").asText());
		// 253.50 taken back for a payment of 250.00: the bank's charges
		assertEquals(3.50, result.get("@this.entry.charges").asDouble(), 0.001);
		assertEquals("10001", result.get("@this.entry.personalAccount.code").asText());
		// The settlement of -250 reverses the original payment, with the charges kept apart.
		assertEquals(-250, result.get("@this.entry.foreignSettlement").asDouble(), 0.001);
		assertEquals("ZE-0042", result.get("@this.entry.bankStatementOpenItems.0.openItem.referenceNumber").asText());
		assertEquals("AA0", result.get("@args.0.AA0.objectid").asText());
	}

	@Test
	void returnedDirectDebitWithoutOriginalAmountOrPaymentStaysUncleared() throws Exception {
		// Without OAMT+ the original amount, and with it the charges, are unknown; with ZE-9999 no
		// allocated payment is found and no account is set.
		JsonNode noAmount = returnDebitNote("RUECKLASTSCHRIFT EREF+ZE-0042");
		assertEquals("BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED", noAmount.get("@this.entry.errorMessage").asText());
		assertEquals("BSESE_UNCLEARED", noAmount.get("@this.entry.entryState").asText());
		JsonNode noPayment = returnDebitNote("RUECKLASTSCHRIFT EREF+ZE-9999 OAMT+250,00");
		assertEquals("BSME_ALLOCATED_PAYMENTS_NOT_FOUND", noPayment.get("@this.entry.errorMessage").asText());
		assertTrue(noPayment.get("@this.entry.personalAccount.code").isNull());
	}

	/** a returned direct debit of the camt.053 DE session BS2: charges and end-to-end reference as fields of their own */
	private static JsonNode camt053DeReturnDebitNote(String charges, String endToEndId) throws Exception {
		ObjectNode session = make(P + "domain.bankstatementposting.BankStatementPostingSession", "getObjectid", new Object[] { "BS2" });
		ObjectNode fields = call("java.util.Map", "of");
		ArrayNode args = fields.putArray("args");
		// Each row pairs a field type with its value; a null value leaves that field out of the
		// map.
		String[][] values = { { "BSTFTE_ENDTOENDID", endToEndId }, { "BSTFTE_CHARGES", charges } };
		for (String[] value : values) {
			if (value[1] == null) {
				continue;
			}
			// Charges are passed as a BigDecimal built from the string; abs is only the call whose
			// result is dropped, so the value stays as given.
			Object fieldValue = value[0].equals("BSTFTE_CHARGES") ? make("java.math.BigDecimal", "abs", new Object[] { value[1] }) : value[1];
			ObjectNode transferField = make(P + "domain.bankstatementposting.TransferField", "setSortNumber", new Object[] { value[0], fieldValue }, 0);
			// Map.of takes keys and values alternately, so each pair appends the enum constant and
			// then its field.
			args.add(call(P + "bankstatementposting.BankStatementTransferFieldTypeEnum", "valueOf", value[0]));
			args.add(make(P + "domain.bankstatementposting.BankStatementField", "setTransferField", new Object[0], transferField));
		}
		// The entry mirrors entry(), with 253.50, EUR and payment true, but belongs to session BS2
		// and carries the fields built above instead of a reasons text.
		ObjectNode entry = call(P + "domain.bankstatementposting.BankStatementEntry", "setBankStatementPostingSession", session);
		ArrayNode then = entry.putArray("then");
		then.add(step("setPaymentAmount", 253.50));
		then.add(step("setPaymentBaseAmount", 253.50));
		then.add(step("setPaymentCurrency", EUR));
		then.add(step("setConversionRate", make("com.dravodor.framework.domain.currency.ConversionRate", "getRate", new Object[] { 1, false })));
		then.add(step("setValueDate", "2026-03-05"));
		then.add(step("setPayment", true));
		then.add(step("setFieldsByType", fields));
		entry.put("get", "@this");
		ObjectNode job = JSON.createObjectNode();
		job.set("constructor", JSON.createArrayNode().add(entry));
		job.set("args", JSON.createArrayNode().add(make("java.util.HashMap", "size", new Object[0])));
		job.set("get", JSON.valueToTree(new String[] { "@this.entry.errorMessage", "@this.entry.entryState", "@this.entry.charges",
				"@this.entry.personalAccount.code", "@this.entry.bankStatementOpenItems.0.openItem.referenceNumber" }));
		// camt053de.sql adds further seed data on top of the base and allocation seeds.
		return sRunner.run(M + "ReturnDebitNoteProcessor", "findAndAllocatePayment", job.toString(), "/bank/base.sql", "/bank/allocation.sql",
				"/bank/camt053de.sql").get("result");
	}

	@Test
	void camt053DeReturnedDirectDebitTakesChargesAndReferenceFromItsFields() throws Exception {
		// 253.50 taken back with charges 3.50 of the statement: the payment ZE-0042 of 250.00 (no EREF+/OAMT+ tokens needed)
		JsonNode result = camt053DeReturnDebitNote("3.50", " ZE-0042 ");
		assertEquals("BSME_NO_ERROR_MESSAGE", result.get("@this.entry.errorMessage").asText());
		assertEquals("BSESE_ALLOCATED", result.get("@this.entry.entryState").asText());
		assertEquals(3.50, result.get("@this.entry.charges").asDouble(), 0.001);
		assertEquals("10001", result.get("@this.entry.personalAccount.code").asText());
		assertEquals("ZE-0042", result.get("@this.entry.bankStatementOpenItems.0.openItem.referenceNumber").asText());
		// without a charges field the charges are zero (no "could not be determined" error): 253.50 matches no payment
		JsonNode noCharges = camt053DeReturnDebitNote(null, "ZE-0042");
		assertEquals("BSME_ALLOCATED_PAYMENTS_NOT_FOUND", noCharges.get("@this.entry.errorMessage").asText());
		assertEquals(0, noCharges.get("@this.entry.charges").asDouble(), 0.001);
		assertEquals("BSESE_UNCLEARED", noCharges.get("@this.entry.entryState").asText());
	}
}
