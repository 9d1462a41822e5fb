package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI1 with a change of the insurance data of SIEE1 (entered 2024-01-01, left 2024-11-30) on 2024-06-01: the
 * de-registration up to the day before and the registration from the day, with the reason pair by what changed.
 */
class DeuvChangeTest {

	private static final String DB = "deuvchange";
	/**
	 * Reasons 50 and 92 are left out so only the registration, change and withdrawal messages are
	 * compared. Because validuntil sorts descending, the open registration (2099-12-31) comes
	 * before a de-registration that starts on the same day.
	 */
	private static final String MESSAGES = "SELECT reasonofdelivery, CAST(validfrom AS DATE), CAST(validuntil AS DATE), payment, persongroup, duesgroups "
			+ "FROM DEUVACCOUNT_T WHERE reasonofdelivery NOT IN (50, 92) ORDER BY validfrom, validuntil DESC";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** SI1 on the data of /si4/deuv_withdrawal.sql, the insurance row split on 2024-06-01, and the given change. */
	private static void run(Path home, String db, String... change) throws Exception {
		// createDirectories is needed because some tests pass a subfolder of the temp dir that
		// does not exist yet; it also accepts one that already exists.
		SiData.deuvRun(new JobRunner(Files.createDirectories(home), db),
				SiData.join(new String[] { "/si4/deuv_withdrawal.sql", "/deuv_change/split.sql" }, change));
	}

	@Test
	void healthFundChangeGetsDeregistration31AndRegistration11(@TempDir Path home) throws Exception {
		// Each test or variant uses its own database name, so the rows of one run never mix with
		// another's.
		run(home, DB, "/deuv_change/healthfund.sql");
		// 31 up to 2024-05-31 with the May payment, 11 from 2024-06-01; the withdrawal starts from the new registration
		assertEquals("10|2024-01-01|2099-12-31|null|101|1111;31|2024-01-01|2024-05-31|3000|101|1111;11|2024-06-01|2099-12-31|null|101|1111;"
				+ "30|2024-06-01|2024-11-30|6400|101|1111", JobRunner.query(DB, MESSAGES));
		// the de-registration goes to the old health fund (TK), the registration to the new one (BARMER)
		assertEquals("31|15451439;11|42938966", JobRunner.query(DB, "SELECT a.reasonofdelivery, d.bbnrkrankenkasse FROM DEUVACCOUNT_T a "
				+ "JOIN DEUVDSME_T d ON d.oiddeuvaccount = a.objectid WHERE a.reasonofdelivery IN (31, 11) ORDER BY a.validfrom"));
	}

	@Test
	void changeIsReportedByWhatChanged(@TempDir Path home) throws Exception {
		// dues groups 1111 -> 3111: 32/12
		run(home.resolve("dues"), DB + "dues", "/deuv_change/duesgroups.sql");
		assertEquals("10|2024-01-01|2099-12-31|null|101|1111;32|2024-01-01|2024-05-31|3000|101|1111;12|2024-06-01|2099-12-31|null|101|3111;"
				+ "30|2024-06-01|2024-11-30|6400|101|3111", JobRunner.query(DB + "dues", MESSAGES));
		// person group 101 -> 102: 33/13
		run(home.resolve("pg"), DB + "pg", "/deuv_change/persongroup.sql");
		assertEquals("10|2024-01-01|2099-12-31|null|101|1111;33|2024-01-01|2024-05-31|3000|101|1111;13|2024-06-01|2099-12-31|null|102|1111;"
				+ "30|2024-06-01|2024-11-30|6400|102|1111", JobRunner.query(DB + "pg", MESSAGES));
		// a new row with the same reported data: no change message, one de-registration over the whole employment
		run(home.resolve("same"), DB + "same");
		// The single withdrawal carries both parts: 3,000 up to May plus 6,400 from June gives
		// 9,400.
		assertEquals("10|2024-01-01|2099-12-31|null|101|1111;30|2024-01-01|2024-11-30|9400|101|1111", JobRunner.query(DB + "same", MESSAGES));
		// the new health fund is the successor of the old one after a fusion: no change message; the de-registration goes
		// to the number after the fusion
		run(home.resolve("fusion"), DB + "fusion", "/deuv_change/healthfund.sql", "/deuv_change/fusion.sql");
		// Ordering by reason puts the registration 10 before the withdrawal 30.
		assertEquals("10|15451439;30|42938966", JobRunner.query(DB + "fusion", "SELECT a.reasonofdelivery, d.bbnrkrankenkasse FROM DEUVACCOUNT_T a "
				+ "JOIN DEUVDSME_T d ON d.oiddeuvaccount = a.objectid WHERE a.reasonofdelivery NOT IN (50, 92) ORDER BY a.reasonofdelivery"));
	}

	@Test
	void stateAtDeuvStartBeginsWithTheLastReportedChange(@TempDir Path home) throws Exception {
		// DEUV start 2024-07-01 (/si4/deuv_begin.sql), entered 2024-01-01: the state at the DEUV start (13.99, no message)
		// begins with the entry when the row of 2024-06-01 reports the same data, so the de-registration carries January-November
		run(home.resolve("same"), DB + "beginsame", "/si4/deuv_begin.sql");
		// 9,400 = 3,000 + 6,400, the same sum as in the unchanged case of
		// changeIsReportedByWhatChanged.
		assertEquals("30|2024-01-01|2024-11-30|9400|101|1111", JobRunner.query(DB + "beginsame", MESSAGES));
		// with the new health fund of 2024-06-01 (reported by the system before the DEUV start) it begins on 2024-06-01
		run(home.resolve("fund"), DB + "beginfund", "/si4/deuv_begin.sql", "/deuv_change/healthfund.sql");
		assertEquals("30|2024-06-01|2024-11-30|6400|101|1111", JobRunner.query(DB + "beginfund", MESSAGES));
	}
}
