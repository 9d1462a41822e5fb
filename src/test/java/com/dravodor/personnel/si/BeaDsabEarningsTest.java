package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * SI11: the BEA certificate of employment (DSAB) of an employee who left, with its tax, working-time and
 * earnings blocks from journalized payroll results, and the fictive gross of a short-time work month.
 */
class BeaDsabEarningsTest {

	private static final String HELPER = "com.dravodor.personnel.domain.bea.suggestion.CreateSuggestionDsabHelper";
	private static final String[] DATA = { "/payroll/global.sql", SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/bea.sql",
			"/si/bea_withdrawal.sql", "/si7/dsab.sql" };
	/** the helper for SIEE1 of SIPC1 (left on 2024-11-20), valid for October 2024 */
	private static final String CONSTRUCTOR = constructor("2024-10-01");

	/**
	 * Only the month the certificate is valid for varies; SIEE1's withdrawal stays 2024-11-20.
	 */
	private static String constructor(String validFor) {
		return "[{\"@call\": \"com.dravodor.personnel.domain.bea.BeaAdvice\", \"constructor\": ["
			+ "{\"@call\": \"com.dravodor.personnel.domain.bea.BeaCompany\", \"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", "
			+ "\"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], \"method\": \"getPCompany\", \"args\": [], \"get\": \"@this\"}, "
			+ "{\"@call\": \"com.dravodor.personnel.domain.bea.BeaEmployee\", \"constructor\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", "
			+ "\"args\": [\"SIEE1\"]}, \"2099-12-31\", \"2024-11-20\"], \"method\": \"getEmployee\", \"args\": [], \"get\": \"@this\"}, "
			+ "{\"@call\": \"com.dravodor.personnel.domain.bea.preset.PreSetDsab\", \"constructor\": [\"" + validFor + "\", null, null, null, null], "
			+ "\"method\": \"getGueltigFuer\", \"args\": [], \"get\": \"@this\"}, null, null], \"method\": \"getBeaCompany\", \"args\": [], \"get\": \"@this\"}]";
	}

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void certificateWithTaxWorkingTimeAndEarningsBlocks(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11dsabearn");
		String record = runner.run("com.dravodor.personnel.domain.bea.BeaComponents", "getContentDsab",
				"{\"args\": [{\"@call\": \"" + HELPER + "\", \"constructor\": " + CONSTRUCTOR + ", \"method\": \"createDsab\", \"args\": []}]}", DATA)
				.get("result").asText();
		// "DSAB04ALG" is padded to 11 characters, then the sender's 15-character field follows.
		assertTrue(record.startsWith("DSAB04ALG  12345678       "), record);
		assertTrue(record.contains("12290280M014") && record.contains("DBNAMuster") && record.contains("DBAGMuster GmbH"), record);
		// block counts: 2 DBSE, DBSA, no DBSB, 1 DBAZ, 2 DBEN, no DBFZ, DBKE
		assertTrue(record.contains("20240101JJJN02  J00010200NJDBNA"), record);
		// tax class I, from 2024-07-01 III with child relief 1.0
		assertTrue(record.contains("DBSE1000000000000000DBSE3000001020240701DBSA1111"), record);
		assertTrue(record.contains("DBAZ4000"), record);
		// October: SV gross 3,000.00 of the salary; November up to the withdrawal: 2,000.00 and the KUG target gross 3,000.00 as fictive gross
		assertTrue(record.contains("DBEN2024100120241031         W                    0000300000000000000000000000"), record);
		// 2,000.00 up to 2024-11-20, followed by the fictive gross of 300000 cents at the end of
		// the block.
		assertTrue(record.contains("DBEN2024110120241120         W                    000020000000000000000000300000"), record);
		// The block begins and ends on the withdrawal day.
		assertTrue(record.contains("DBKE2024112020241120"), record);

		// the reason of the fictive gross: short-time work only in November
		JsonNode dsab = runner.run(HELPER, "createDsab", "{\"constructor\": " + CONSTRUCTOR + ", \"args\": [], \"get\": [\"dben.0.fibgr\", \"dben.1.fibgr\"]}");
		assertEquals("KEIN", dsab.at("/result/dben.0.fibgr").asText(), dsab.toString());
		assertEquals("KUG", dsab.at("/result/dben.1.fibgr").asText(), dsab.toString());
	}

	@Test
	void periodOfEarningsAndItsLimits(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11dsabperiod");
		// Copying leaves the shared DATA array unchanged.
		String[] data = java.util.Arrays.copyOf(DATA, DATA.length + 1);
		data[DATA.length] = "/si7/dsab_june.sql";
		// no earnings in October and November: the months are searched back over two years and June is certified
		String record = runner.run("com.dravodor.personnel.domain.bea.BeaComponents", "getContentDsab",
				"{\"args\": [{\"@call\": \"" + HELPER + "\", \"constructor\": " + CONSTRUCTOR + ", \"method\": \"createDsab\", \"args\": []}]}", data)
				.get("result").asText();
		// Differs from the first test's counts only in 0200 becoming 0100: one earnings block
		// instead of two.
		assertTrue(record.contains("JJJN02  J00010100NJ"), record);
		assertTrue(record.contains("DBEN2024060120240630         W                    0000300000"), record);
		// valid for a month more than 24 months before the withdrawal
		String message = runner.run(1, HELPER, "createDsab", "{\"constructor\": " + constructor("2022-10-01") + ", \"args\": []}").get("message").asText();
		assertTrue(message.contains("mehr als 24 Monate"), message);
	}
}
