package com.dravodor.accounting.domain.personalaccount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC8: GDPR anonymisation of a personal account (PersonalAccountAnonymizationDataSource) with its
 * CSV; posting/company.sql, invoice.sql, anonymization.sql.
 */
class PersonalAccountAnonymizationTest {

	/**
	 * The runner takes the data source by class name.
	 */
	private static final String SOURCE = PersonalAccountAnonymizationDataSource.class.getName();

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/**
	 * Builds the data source's constructor call. Only the account's objectid, code, short address
	 * and customer flag vary. The values are pasted into the JSON unescaped, so they must not
	 * contain a quote or a backslash.
	 */
	private static String args(String oid, String code, String shortAddress, boolean customer) {
		return "{\"constructor\": [\"C1\", \"@callback\", {\"personalAccountShort\": {\"oidTs\": {\"objectid\": \"" + oid + "\"}, \"isCustomer\": "
				+ customer + ", \"code\": \"" + code + "\", \"oneOffAccount\": {\"shortAddress\": \"" + shortAddress + "\"}},"
				+ " \"representative\": false, \"association\": true, \"kore\": false, \"anbu\": true}, null, 3], \"args\": []}";
	}

	@Test
	void customerIsAnonymizedWithCsv() throws Exception {
		JobRunner runner = new JobRunner(mDir, "anonymization");
		JsonNode result = runner.run(SOURCE, "getCsvFile", args("PA1", "10001", "MEIER", true), "/posting/company.sql",
				"/posting/invoice.sql", "/posting/anonymization.sql").get("result");
		// Only the file name of the returned path is used, resolved against the runner's output
		// directory.
		Path csv = runner.getOutput().resolve(Path.of(result.asText()).getFileName());
		// The CSV is read as ISO-8859-1: the header line and one row for the account.
		assertEquals(List.of("Code;Short adress;Masterdata;Association;Representative;Costing;Asset accounting",
				"10001;MEIER;yes;yes;nicht verwendet;nicht verwendet;yes"), Files.readAllLines(csv, StandardCharsets.ISO_8859_1));
		// the account and its sub-account point to one new address with the anonymized values; the account is stopped
		assertEquals("PA1|anonymized|true|true|true|Anonymisiert|anonymized|anonymized|anonymized|;"
				+ "PA3|anonymized|true|true|true|Anonymisiert|anonymized|anonymized|anonymized|", JobRunner.query("anonymization",
				"SELECT p.objectid, p.shortaddress, p.anonymized, p.stop, p.withhold, p.commentforstop, a.shortaddress, a.name, a.street, a.email"
						+ " FROM PERSONALACCOUNT_T p JOIN CUSTSUPADDRESS_T a ON a.objectid = p.oidaddress WHERE p.objectid IN ('PA1', 'PA3') ORDER BY 1"));
		// Both accounts now share a single address row.
		assertEquals("1", JobRunner.query("anonymization",
				"SELECT COUNT(DISTINCT oidaddress) FROM PERSONALACCOUNT_T WHERE objectid IN ('PA1', 'PA3')"));
		// the old address stays as it was
		assertEquals("Hans Meier|hans@meier.de", JobRunner.query("anonymization", "SELECT name, email FROM CUSTSUPADDRESS_T WHERE objectid = 'AD1'"));

		// a supplier is stopped and no longer liable for taxation; the anonymized address is reused
		String before = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		// This run loads no SQL and works on the database the first run left, so PA1's anonymized
		// address is there to be reused. The date is taken before and after the run.
		String supplierCsv = Path.of(runner.run(SOURCE, "getCsvFile", args("PA9", "70009", "SCHMIDT", false)).get("result").asText())
				.getFileName().toString();
		assertEquals("anonymized|true|true|false|false", JobRunner.query("anonymization",
				"SELECT p.shortaddress, p.stop, p.withhold, p.liablefortaxation, p.certofexemption FROM PERSONALACCOUNT_T p WHERE p.objectid = 'PA9'"));
		// Adding PA9 still gives one distinct address, so the supplier got the same row.
		assertEquals("1", JobRunner.query("anonymization",
				"SELECT COUNT(DISTINCT oidaddress) FROM PERSONALACCOUNT_T WHERE objectid IN ('PA1', 'PA3', 'PA9')"));
		// the supplier's CSV is named with S, its code and the day of the run (either day, should the run cross midnight)
		assertTrue(supplierCsv.equals("PA_S_70009_" + before + ".csv")
				|| supplierCsv.equals("PA_S_70009_" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + ".csv"), supplierCsv);
		assertEquals(List.of("70009;SCHMIDT;yes;yes;nicht verwendet;nicht verwendet;yes"),
				Files.readAllLines(runner.getOutput().resolve(supplierCsv), StandardCharsets.ISO_8859_1).subList(1, 2));
	}
}
