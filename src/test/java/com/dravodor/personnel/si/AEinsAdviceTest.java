package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI10: the A1 application (posting, DXA1) of an employee, suggested and written as record. */
class AEinsAdviceTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.aeins.AEinsAdvice";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** constructor of the advice: company SIPC1, employee SIEE1, reason 1 (posting), posting to France */
	private static String advice(String begin, String end) {
		// Only the period varies between calls; company, employee, reason and state stay fixed.
		return "[{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}, "
				+ "{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]}, 1, "
				+ "{\"beginn\": \"" + begin + "\", \"ende\": \"" + end + "\", \"staat\": \"ST129\"}]";
	}

	@Test
	void postingApplicationRecordOfEmployee(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si10aeins");
		JsonNode suggestion = runner.run(ADVICE, "createSuggestion", "{\"constructor\": " + advice("2025-04-01", "2025-09-30")
				+ ", \"args\": [], \"get\": [\"typeOfRecord.dxa1.empfaengernummer\", \"typeOfRecord.dxa1.staatentsendung\", \"typeOfRecord.dxa1.wirtschaftssektor\"]}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/aeins.sql");
		// to the DAV of the employee's health fund, posting to France (129), building trade (NACE F = 6)
		assertEquals("15451439", suggestion.at("/result/typeOfRecord.dxa1.empfaengernummer").asText(), suggestion.toString());
		assertEquals("129", suggestion.at("/result/typeOfRecord.dxa1.staatentsendung").asText());
		assertEquals("6", suggestion.at("/result/typeOfRecord.dxa1.wirtschaftssektor").asText());

		String record = runner.run("com.dravodor.personnel.domain.aeins.AEinsComponents", "getContentDxa1",
				"{\"args\": [{\"@call\": \"" + ADVICE + "\", \"constructor\": " + advice("2025-04-01", "2025-09-30")
						+ ", \"method\": \"createDxa1\", \"args\": []}]}").get("result").asText();
		// Sender and recipient numbers each fill a 15-character field, 8 digits and 7 spaces.
		assertTrue(record.startsWith("DXA1020000" + "12345678       15451439       "), record);
		assertTrue(record.contains("WErika                         Muster    "), record);
		// State 129 followed by begin and end as yyyyMMdd.
		assertTrue(record.contains("1292025040120250930"), record);
		assertTrue(record.contains("312345678       0JJ06J"), record);
	}

	@Test
	void postingRulesOfApplication(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si10rules");
		// a private employer may post for less than 24 months only
		JsonNode tooLong = runner.run(1, ADVICE, "createSuggestion", "{\"constructor\": " + advice("2025-04-01", "2027-04-01") + ", \"args\": []}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/aeins.sql");
		assertEquals("Die zulässige Dauer der Entsendung ist überschritten.", tooLong.get("message").asText(), tooLong.toString());
		// the end must not lie before the begin
		JsonNode reversed = runner.run(1, ADVICE, "createSuggestion", "{\"constructor\": " + advice("2025-04-01", "2025-03-01") + ", \"args\": []}");
		assertTrue(reversed.has("exception"), reversed.toString());
		// without the economic sector of the company no application is made
		JsonNode noSector = runner.run(1, ADVICE, "createSuggestion", "{\"constructor\": " + advice("2025-04-01", "2025-09-30") + ", \"args\": []}",
				"/si/aeins_nosector.sql");
		assertEquals("Der Wirtschaftszweig fehlt.", noSector.get("message").asText(), noSector.toString());
	}
}
