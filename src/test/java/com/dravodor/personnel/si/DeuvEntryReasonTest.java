package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI1 entry and withdrawal reasons beyond 10/30: the insolvency reasons of the employment in a company of released
 * employees, the successor of an employee (11/31 by what differs, nothing when nothing differs) and the registration
 * after an absence of key 4.7 that begins on the entry day, with the reason of the entry.
 */
class DeuvEntryReasonTest {

	private static final String DB = "deuventry";
	/**
	 * The longreasonofdeliv column holds the detailed reason, such as 72.01 for the reason 72.
	 */
	private static final String ROWS = "SELECT oidemployee, reasonofdelivery, longreasonofdeliv, CAST(validfrom AS DATE), CAST(validuntil AS DATE), payment "
			+ "FROM DEUVACCOUNT_T WHERE reasonofdelivery NOT IN (50, 92) ORDER BY oidemployee, validfrom, validuntil DESC";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String run(Path home, String db, String... extra) throws Exception {
		// Each case gets its own folder under home and its own database, so runs within one test
		// stay apart.
		SiData.deuvRun(new JobRunner(Files.createDirectories(home.resolve(db)), db), SiData.join(new String[] { "/si4/deuv_withdrawal.sql" }, extra));
		return JobRunner.query(db, ROWS);
	}

	@Test
	void companyOfReleasedEmployeesTakesTheInsolvencyReasonsOfTheEmployment(@TempDir Path home) throws Exception {
		// entry reason E1: registration 13; withdrawal reason A4: 72.01 over the period from the entry with the payment
		assertEquals("SIEE1|13|13|2024-01-01|2099-12-31|null;SIEE1|72|72.01|2024-01-01|2024-11-30|6400",
				run(home, DB + "insolvency", "/deuv_entry/insolvency.sql"));
		// entry as a released employee (E3): no registration, yet the withdrawal (A3: 71.01) finds the state from the entry
		assertEquals("SIEE1|71|71.01|2024-01-01|2024-11-30|6400",
				run(home, DB + "released", "/deuv_entry/insolvency.sql", "/deuv_entry/insolvency_released.sql"));
	}

	@Test
	void successorIsRegisteredByWhatDiffersFromItsPredecessor(@TempDir Path home) throws Exception {
		// health fund differs: the predecessor is de-registered with 31, the successor registered with 11
		assertEquals("SIEE0|10|10|2023-01-01|2099-12-31|null;SIEE0|31|31|2023-01-01|2023-12-31|0;"
				+ "SIEE1|11|11|2024-01-01|2099-12-31|null;SIEE1|30|30|2024-01-01|2024-11-30|6400",
				run(home, DB + "successor", "/deuv_entry/successor.sql"));
		// nothing differs: neither de-registration nor registration; the successor's withdrawal still runs from its entry
		assertEquals("SIEE0|10|10|2023-01-01|2099-12-31|null;SIEE1|30|30|2024-01-01|2024-11-30|6400",
				run(home, DB + "same", "/deuv_entry/successor.sql", "/deuv_entry/successor_same.sql"));
	}

	@Test
	void employeeSickFromTheEntryDayIsRegisteredTheDayAfterTheAbsence(@TempDir Path home) throws Exception {
		// absence 4.7 from the entry 2024-01-01 to 2024-02-15: registration 10 on 2024-02-16, the withdrawal from there
		assertEquals("SIEE1|10|10|2024-02-16|2099-12-31|null;SIEE1|30|30|2024-02-16|2024-11-30|6400",
				run(home, DB + "sick", "/deuv_entry/sick_at_entry.sql"));
		// the successor sick from its entry: registered on the day after the absence with the reason of its entry, 11
		assertEquals("SIEE0|10|10|2023-01-01|2099-12-31|null;SIEE0|31|31|2023-01-01|2023-12-31|0;"
				+ "SIEE1|11|11|2024-02-16|2099-12-31|null;SIEE1|30|30|2024-02-16|2024-11-30|6400",
				run(home, DB + "sicksuccessor", "/deuv_entry/successor.sql", "/deuv_entry/sick_at_entry.sql"));
	}
}
