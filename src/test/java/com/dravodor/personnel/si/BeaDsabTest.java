package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/** SI11: the refusals of a BEA certificate of employment (DSAB); the certificate itself is in BeaDsabEarningsTest. */
class BeaDsabTest {

	private static final String HELPER = "com.dravodor.personnel.domain.bea.suggestion.CreateSuggestionDsabHelper";
	/**
	 * These scripts are passed only to the first run; the second run of the same runner passes
	 * none and works on what the first one loaded.
	 */
	private static final String[] DATA = { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/bea.sql", "/si3/elstam.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** the helper for SIEE1 of SIPC1 (journalized until 2024-12-31, valid at the withdrawal 2024-11-20), valid for the month given */
	private static String helper(String validFor) {
		// validFor is spliced into the JSON unescaped, so it must be a plain date string.
		// PreSetDsab takes the third slot of BeaAdvice, where BeaDsneTest puts its PreSetDsne in
		// the fifth.
		return "[{\"@call\": \"com.dravodor.personnel.domain.bea.BeaAdvice\", \"constructor\": ["
				+ "{\"@call\": \"com.dravodor.personnel.domain.bea.BeaCompany\", \"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", "
				+ "\"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], \"method\": \"getPCompany\", \"args\": [], \"get\": \"@this\"}, "
				+ "{\"@call\": \"com.dravodor.personnel.domain.bea.BeaEmployee\", \"constructor\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", "
				+ "\"args\": [\"SIEE1\"]}, \"2099-12-31\", \"2024-11-20\"], \"method\": \"getEmployee\", \"args\": [], \"get\": \"@this\"}, "
				+ "{\"@call\": \"com.dravodor.personnel.domain.bea.preset.PreSetDsab\", \"constructor\": [\"" + validFor + "\", null, null, null, null], "
				+ "\"method\": \"getGueltigFuer\", \"args\": [], \"get\": \"@this\"}, null, null], \"method\": \"getBeaCompany\", \"args\": [], \"get\": \"@this\"}]";
	}

	@Test
	void certificateRefusedWithoutEndOfEmployment(@TempDir Path home) throws Exception {
		// One runner serves both refusals, so both checks share its home and database.
		JobRunner runner = new JobRunner(home, "si11dsabrefused");
		// no withdrawal and no end of sick pay (1.6)
		String message = runner.run(1, HELPER, "createDsab", "{\"constructor\": " + helper("2024-10-01") + ", \"args\": []}", DATA).get("message").asText();
		// The actual message is passed as the failure text, so a different refusal shows what was
		// returned.
		assertTrue(message.contains("kein Austrittsdatum und keine Fehlzeit Aussteuerung"), message);
		// valid for a month after the journalized months
		message = runner.run(1, HELPER, "createDsab", "{\"constructor\": " + helper("2025-02-01") + ", \"args\": []}").get("message").asText();
		// February 2025 lies past the journalized months that end 2024-12-31, so a second reason
		// for refusal is hit.
		assertTrue(message.contains("in einem journalisierten Zeitraum liegen"), message);
	}
}
