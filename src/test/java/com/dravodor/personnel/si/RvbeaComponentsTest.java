/*
 * Builds the fixed-length RV-BEA records through RvbeaComponents, for a registration and an
 * earnings certificate loaded from seed SQL. It compares each record character by character with a
 * string assembled from padded fields.
 */
package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/** SI11: the fixed-length RV-BEA records (registration DXRR, earnings certificate DXEB) of stored messages. */
class RvbeaComponentsTest {

	private static final String COMPONENTS = "com.dravodor.personnel.domain.rvbea.transfer.RvbeaComponents";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String load(String type, String oid) {
		// The nested @call constructs the given type by its oid and 1, calls getDomainKey, and,
		// through get "@this", passes the instance itself rather than the key.
		return "{\"args\": [{\"@call\": \"com.dravodor.personnel.domain.rvbea." + type + "\", \"constructor\": [\"" + oid
				+ "\", 1], \"method\": \"getDomainKey\", \"args\": [], \"get\": \"@this\"}]}";
	}

	@Test
	void registrationAndCertificateRecords(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11rvbea");
		String dxrr = runner.run(COMPONENTS, "getContentDxrr", load("dxrr.RvbeaDxrr", "RR1"), SiData.SENDER, SiData.COMPANY,
				"/si/employee.sql", "/si6/rvbea.sql").get("result").asText();
		// The length is 105 characters of fields plus 200 trailing blanks, where 10 + 32 + 15 + 15
		// + 2 + 15 + 15 + 1 = 105.
		assertEquals(305, dxrr.length());
		assertEquals("DXRR000001" + pad("DSID-RR-0001", 32) + pad("66667777", 15) + pad("12345678", 15) + "01" + pad("RVBEA", 15)
				+ pad("EBA", 15) + "J", dxrr.substring(0, 105));
		assertEquals(" ".repeat(200), dxrr.substring(105));

		// No SQL files are passed; the runner still holds the data the first call loaded.
		String dxeb = runner.run(COMPONENTS, "getContentDxeb", load("dxeb.RvbeaDxeb", "EB1")).get("result").asText();
		String head = "DXEB000001" + pad("DSID-EB-0001", 32) + pad("12345678", 15) + pad("66667777", 15) + pad("DSID-AR-0001", 32)
				+ "12290280M014" + pad("AZ-4711", 20) + pad("EGR", 15) + "000001" + "00" + "02";
		// November: two amounts in cents; December: not certifiable (reason 03), no amounts; each month closes with 500 blanks
		String november = "2024" + "11" + "00" + "002" + pad("BRUTTO", 15) + pad("300000", 15) + pad("NETTO", 15) + pad("272150", 15) + " ".repeat(500);
		String december = "2024" + "12" + "03" + "000" + " ".repeat(500);
		// The record is the head, then one block per month, then 100 trailing blanks. A month with
		// count 000 has only its 500 blanks after the 11 characters of year, month, reason and
		// count.
		assertEquals(head + november + december + " ".repeat(100), dxeb);
	}

	private static String pad(String value, int length) {
		// Left-aligns the value in a field of the given width, filling with blanks. A longer value
		// is not cut, so it would shift every later field.
		return String.format("%-" + length + "s", value);
	}
}
