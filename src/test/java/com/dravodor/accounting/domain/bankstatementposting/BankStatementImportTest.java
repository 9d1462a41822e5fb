/*
 * Runs the ASCII statement importer and the camt.053 NL header and payment mapper through a job
 * runner that takes a class, a method and a JSON job and answers with a JSON tree, then checks the
 * values reported. One runner in a temporary directory serves all tests of the class and is reset
 * once after them; the ASCII tests describe the file format in JSON and pass the statement file as
 * Base64.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** BNK1 (ASCII bank statement import) and BNK2 (camt.053 NL 001.02 mapping), run through the start. */
class BankStatementImportTest {

	private static final String ASCII = "com.dravodor.accounting.domain.bankstatementposting.ascii.AsciiTransferImporterImpl";
	private static final String CAMT = "com.dravodor.accounting.domain.bankstatementposting.camt.camt053.nl.version00102.Camt053Nl00102DataMapper";

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, "bankImportTest");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/** The format of statement.csv: 8 columns, the last one not imported; header line skipped. */
	private static String format(int columns) {
		// Field types in file column order; format(n) takes the first n of them, so any n above 8
		// throws ArrayIndexOutOfBoundsException.
		String[] types = { "BSTFTE_BOOKINGDATE", "BSTFTE_VALUEDATE", "BSTFTE_AMOUNT", "BSTFTE_CURRENCY",
				"BSTFTE_ORDERINGPARTYNAME1", "BSTFTE_ORDERINGPARTYIBAN", "BSTFTE_REASONFORPAYMENT1", "BSTFTE_NOTIMPORTED1" };
		StringBuilder fields = new StringBuilder();
		for (int i = 0; i < columns; i++) {
			// Entries are joined by commas: format(2) gives the objects for BSTFTE_BOOKINGDATE and
			// BSTFTE_VALUEDATE with one comma between them.
			fields.append(i == 0 ? "" : ",").append("{\"fieldType\":\"").append(types[i]).append("\"}");
		}
		// startingRow 2 skips the header line; amounts use a comma as decimal and a dot as
		// thousands separator, and dates are day.month.year.
		return "{\"startingRow\":2,\"fieldSeparator\":\";\",\"decimalSeparator\":\",\",\"thousandSeparator\":\".\","
				+ "\"dateSeparatorAsString\":\".\",\"dateFormat\":\"DFE_DDMMYYYY\",\"fields\":[" + fields + "]}";
	}

	private static String data() throws Exception {
		// Base64 lets the raw file bytes travel as a JSON string argument, whatever characters the
		// CSV holds.
		return Base64.getEncoder().encodeToString(Files.readAllBytes(JobRunner.resource("/bank/statement.csv")));
	}

	@Test
	void importsAsciiStatementLineByLine() throws Exception {
		// The then list is left open so each test can append further steps before closing it with
		// ]}.
		String json = "{\"constructor\":[" + format(8) + "],\"args\":[\"" + data() + "\",1],\"then\":["
				+ "{\"method\":\"hasNext\",\"args\":[]},{\"method\":\"getNext\",\"args\":[]},{\"method\":\"getNext\",\"args\":[]}";
		JsonNode result = sRunner.run(ASCII, "startImport", json + "]}").get("result");
		// Index 0 holds the result of startImport itself, and indices 1 to 3 hold the then steps
		// in order: hasNext, then the two getNext calls.
		assertTrue(result.get(1).asBoolean());
		JsonNode first = result.get(2).get("fields");
		// the not-imported column is left out; quoted text keeps its separator
		assertEquals(7, first.size());
		// Only the first ten characters, the year-month-day part, are compared, so the time and
		// zone of the serialized date do not matter.
		assertEquals("2026-03-01", first.get(0).get("date").asText().substring(0, 10));
		assertEquals(1250.00, first.get(2).get("amount").asDouble(), 0.001);
		assertEquals("Muster; GmbH", first.get(4).get("text").asText());
		JsonNode second = result.get(3).get("fields");
		// trailing minus sign, doubled qualifier
		assertEquals(-99.90, second.get(2).get("amount").asDouble(), 0.001);
		assertEquals("Gutschrift \"Bonus\"", second.get(6).get("text").asText());
		// the blank line is skipped; 31.02. is no date: the line is refused with its number and value
		JsonNode error = sRunner.run(1, ASCII, "startImport", json + ",{\"method\":\"getNext\",\"args\":[]}]}");
		assertEquals("Invalid value in a date field: 5 <31.02.2026>", error.get("message").asText());
	}

	@Test
	void lineWithOtherNumberOfFieldsIsRefused() throws Exception {
		// Seven field types against the file's eight columns: the importer is expected to refuse
		// the line with a BusinessDomainException.
		String json = "{\"constructor\":[" + format(7) + "],\"args\":[\"" + data() + "\",1],\"then\":[{\"method\":\"getNext\",\"args\":[]}]}";
		JsonNode error = sRunner.run(1, ASCII, "startImport", json);
		assertEquals("com.dravodor.base.exception.BusinessDomainException", error.get("exception").asText());
	}

	private static String camt(String get) throws Exception {
		// Nested call that reads the XML resource into the camt Document and hands over the object
		// at the get path; numeric segments index lists, so stmt.0.ntry.1 is the second entry of
		// the first statement.
		return "{\"@call\":\"com.dravodor.serverbase.Server\",\"method\":\"readXml\",\"args\":[\""
				+ JobRunner.resource("/bank/camt053nl.xml") + "\",\"nl.sepa.camt053.version00102.Document\"],\"get\":\"" + get + "\"}";
	}

	@Test
	void mapsCamt053NlHeaderAndPayments() throws Exception {
		// mapHeader gets the group header, the first statement and the number 2.
		JsonNode header = sRunner.run(CAMT, "mapHeader",
				"{\"args\":[" + camt("bkToCstmrStmt.grpHdr") + "," + camt("bkToCstmrStmt.stmt.0") + ",2]}").get("result");
		assertEquals("ABN-20260305-0001", header.get("additionalInfo1").asText());
		assertEquals("USR4711", header.get("userNumber").asText());
		assertEquals("42", header.get("statementNumber").asText());
		assertEquals("NL91ABNA0417164300", header.get("ibanHouseBank").asText());
		assertEquals("ABNANL2A", header.get("swiftHouseBank").asText());
		assertEquals(1000.00, header.get("openingBalance").asDouble(), 0.001);
		// a debit closing balance is negative
		assertEquals(-150.00, header.get("closingBalance").asDouble(), 0.001);
		assertEquals(2, header.get("numberOfTransactions").asInt());

		// credit: the debtor is the counterparty
		JsonNode credit = sRunner.run(CAMT, "mapPayment", "{\"args\":[" + camt("bkToCstmrStmt.stmt.0.ntry.0") + "]}").get("result");
		assertEquals(250.00, credit.get("currencyAndAmount").get("amount").asDouble(), 0.001);
		assertEquals("INV-2026-0815", credit.get("referenceNumber").asText());
		assertEquals("Jansen Handel BV", credit.get("orderingParty").get("orderingPartyName1").asText());
		assertEquals("NL02RABO0123456789", credit.get("orderingParty").get("orderingPartyIban").asText());
		assertEquals("RABONL2U", credit.get("orderingParty").get("orderingPartySwift").asText());
		assertEquals("Factuur 0815", credit.get("remittances").get(0).asText());
		assertEquals("RCDT", credit.get("transactionCode").get("codeOfTransactionType").asText());

		// debit (returned direct debit): amounts negated, creditor side, mandate and return reason
		JsonNode debit = sRunner.run(CAMT, "mapPayment", "{\"args\":[" + camt("bkToCstmrStmt.stmt.0.ntry.1") + "]}").get("result");
		// For a debit, both the amount and the charges are expected to come back negative.
		assertEquals(-1400.00, debit.get("currencyAndAmount").get("amount").asDouble(), 0.001);
		assertEquals(-2.50, debit.get("chargesCurrencyAndAmount").get("amount").asDouble(), 0.001);
		assertEquals("Energie NV", debit.get("orderingParty").get("orderingPartyName1").asText());
		assertEquals("NL98ZZZ999999990000", debit.get("orderingParty").get("creditorId").asText());
		assertEquals("MANDATE-9", debit.get("orderingParty").get("mandateReference").asText());
		assertEquals("NL44INGB0001234567", debit.get("orderingParty").get("orderingPartyIban").asText());
		// The return reason code and the additional information are expected to be joined by a
		// slash.
		assertEquals("AC04/rekening opgeheven", debit.get("returnInfo").asText());
	}
}
