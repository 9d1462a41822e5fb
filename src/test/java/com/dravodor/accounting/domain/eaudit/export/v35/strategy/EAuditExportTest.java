/*
 * Checks the e-audit content strategy end to end: a JobRunner first posts invoice IT1 into a
 * database seeded by SQL scripts, then calls generateContent on the strategy with a JSON request
 * holding a session, a date range, a file number and two account balances. The first test reads
 * the produced fixed-length file back and checks the header, one account record, the transaction
 * record and the trailer by prefix, substring and suffix. The second checks that a missing sender
 * number or an empty account description ends the call with a message. Both tests build their
 * request with the shared export helper.
 */
package com.dravodor.accounting.domain.eaudit.export.v35.strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC11: the e-audit export (fixed-length records) of company C1 after the invoice IT1 is posted
 * (posting/company.sql, invoice.sql): header, account records, one transaction record, trailer.
 */
class EAuditExportTest {

	/**
	 * The strategy is handed to JobRunner by class name, like every other target in these tests.
	 */
	private static final String STRATEGY = EAuditContentGenerationStrategy.class.getName();

	@TempDir
	Path mDir;

	/**
	 * JUnit runs this after every test, also after a failed one, so the static JobRunner state is
	 * reset between the two tests.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/**
	 * Both parameters are spliced into the JSON unquoted, so callers pass a quoted string such as
	 * "\"123456789\"" or the bare literal null, and "\"\"" yields an empty description. The 7
	 * after the criteria is the file number that the first test expects back in the file name, in
	 * the result and in the header.
	 */
	private static String export(String senderNumber, String description) {
		return "{\"args\": [{\"session\": {\"senderNumber\": " + senderNumber + ", \"receiverNumber\": \"BMF\", \"auditedCompanyNumber\": \"FN12345a\","
				+ " \"accountingCompany\": \"C1\", \"balanceSheetType\": \"COMMERCIAL_LAW\", \"senderName\": \"Muster GmbH\"},"
				+ " \"criteria\": {\"dateFrom\": \"2026-01-01\", \"dateTo\": \"2026-12-31\"}}, 7,"
				+ " [{\"accountInfo\": {\"accountCode\": \"1400\", \"description\": \"Forderungen\"}, \"startBalance\": {\"totalDebit\": 0, \"totalCredit\": 0},"
				+ " \"yearBalance\": {\"totalDebit\": 119.00, \"totalCredit\": 0}},"
				+ " {\"accountInfo\": {\"accountCode\": \"8400\", \"description\": " + description + "}, \"startBalance\": {\"totalDebit\": 0, \"totalCredit\": 0},"
				+ " \"yearBalance\": {\"totalDebit\": 0, \"totalCredit\": -100.00}}]]}";
	}

	@Test
	void postedInvoiceIsExported() throws Exception {
		JobRunner runner = new JobRunner(mDir, "eAudit");
		// Posting IT1 first is what gives the export its single transaction record; the two
		// scripts seed company C1 and the invoice before this call.
		runner.run("com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableTransaction", "makeSaveable",
				"{\"constructor\": [\"IT1\", 1, 0], \"args\": [], \"then\": [{\"method\": \"setInvoiceIsUnfinished\", \"args\": [false]},"
						+ " {\"method\": \"rework\", \"args\": []}]}",
				"/posting/company.sql", "/posting/invoice.sql");
		// This call lists no scripts and runs on the database the previous call prepared.
		JsonNode files = runner.run(STRATEGY, "generateContent", export("\"123456789\"", "\"Erlöse 19 %\"")).get("result");
		assertEquals(1, files.size());
		assertEquals("export_7.txt", files.get(0).get("fileName").asText());
		assertEquals(7, files.get(0).get("fileNumber").asInt());
		assertEquals(1, files.get(0).get("transactionRecordCount").asInt());

		// Reading as ISO-8859-1 maps each byte to one character, so the umlaut in the descriptions
		// is compared as a single character.
		List<String> records = Files.readAllLines(runner.getOutput().resolve("export_7.txt"), StandardCharsets.ISO_8859_1);
		// Five records: header, the accounts 1400 and 8400, one transaction record and the
		// trailer; index 1, the account 1400, is not checked.
		assertEquals(5, records.size());
		assertTrue(records.get(0).startsWith("VOSZAGBPF123456789      BMF            "), records.get(0));
		// The 000007 is file number 7 in six digits, as passed in the request.
		assertTrue(records.get(0).endsWith("000007Muster GmbH                                       01"), records.get(0));
		String account = records.get(2);
		assertTrue(account.startsWith("DSKTEUBP 123456789      BMF            01"), account);
		assertTrue(account.contains("8400                               2026010120261231Erlöse 19 %"), account);
		// The year credit of -100.00 from the request appears with its sign in front of a
		// zero-padded amount.
		assertTrue(account.endsWith("-0000000000000000000100.00E"), account);
		// The transaction record is checked piece by piece; below, runs of blanks are collapsed to
		// one space so the entry checks do not depend on the widths of the padded fields.
		String transaction = records.get(3);
		assertTrue(transaction.startsWith("DSBUEUBP "), transaction);
		assertTrue(transaction.contains("RE-4711                             2026030120260302"), transaction);
		// three entries: receivable debit, revenue credit at 19 %, output tax credit at 19 %
		assertTrue(transaction.replaceAll(" +", " ").contains("00000300000101400 0000000000000000000119.00 0000000000000000000000000Rechnung 4711 00000"),
				transaction);
		assertTrue(transaction.replaceAll(" +", " ").contains("00000208400 0000000000000000000000000 0000000000000000000100.00Erlös 19.00USt 19 %"),
				transaction);
		// Like the account record, the transaction record ends with E.
		assertTrue(transaction.endsWith("E"), transaction);
		// trailer: the records of the file (transactions counted once, the two accounts, header and trailer)
		assertTrue(records.get(4).startsWith("NCSZAGBPF123456789      BMF            000007000000000000005"), records.get(4));
	}

	@Test
	void missingMandatoryValuesStopTheExport() throws Exception {
		JobRunner runner = new JobRunner(mDir, "eAuditChecks");
		// The leading 1 is passed only in these refused calls, and each result is read for its
		// message instead of a result node.
		assertEquals("The sender number is missing.", runner.run(1, STRATEGY, "generateContent", export("null", "\"Erlöse\""),
				"/posting/company.sql").get("message").asText());
		// Only account 8400 gets the empty description while 1400 keeps its own, so the message
		// names 8400.
		assertEquals("The account 8400 has no description.",
				runner.run(1, STRATEGY, "generateContent", export("\"123456789\"", "\"\"")).get("message").asText());
	}
}
