package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI1 with a sickness benefit (key 10.9) of the registered employee of DeuvRegistrationTest: over a
 * full calendar month it interrupts the employment (51 up to the day before it, the next period
 * from the day after it); shorter it interrupts nothing; a withdrawal during it is free of payment;
 * over the year end the annual message takes the reason 51; in partial retirement the difference
 * amount of the sickness follows with 56.
 */
class DeuvInterruptionTest {

	private static final String DB = "deuvinterruption";
	/**
	 * Registrations (10), UV annual accounts (92) and rows before 2024 are left out, so only the
	 * interruption and the messages after it remain.
	 */
	private static final String ACCOUNTS = "SELECT reasonofdelivery, longreasonofdeliv, CAST(validfrom AS DATE), CAST(validuntil AS DATE), payment "
			+ "FROM DEUVACCOUNT_T WHERE reasonofdelivery NOT IN (10, 92) AND validfrom >= '2024-01-01' ORDER BY validfrom";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String run(Path home, String db, String... variant) throws Exception {
		// Every variant adds its script after the base withdrawal and sickness scripts, so later
		// scripts can override them.
		SiData.deuvRun(new JobRunner(home, db), SiData.join(new String[] { "/si4/deuv_withdrawal.sql", "/deuv_interruption/sickness.sql" }, variant));
		return JobRunner.query(db, ACCOUNTS);
	}

	@Test
	void sicknessBenefitOverAFullCalendarMonthGetsInterruption51(@TempDir Path home) throws Exception {
		// sick 2024-03-11..05-20 (April in full): 51 from the entry up to 03-10 (January-March), withdrawal 2024-11-30
		// from the day after the sickness (May, October, November)
		assertEquals("51|51.01|2024-01-01|2024-03-10|7000;30|30|2024-05-21|2024-11-30|7900", run(home, DB));
		// The DSME with reason 51 carries a DBME block with the same period and payment.
		assertEquals("51|2024-01-01|2024-03-10|7000", JobRunner.query(DB, "SELECT s.abgabegrund, CAST(m.beginn AS DATE), CAST(m.ende AS DATE), m.entgelt "
				+ "FROM DEUVDSME_T s JOIN DEUVDBME_T m ON m.oiddeuvdsme = s.objectid WHERE s.abgabegrund = 51"));
	}

	@Test
	void interruptionNeedsAFullCalendarMonthFreesTheWithdrawalTakesTheAnnualMessageAndTheAtzDifference(@TempDir Path home) throws Exception {
		// sick 2024-03-11..04-20: no calendar month in full, no interruption, the withdrawal covers the whole year
		assertEquals("30|30|2024-01-01|2024-11-30|14900", run(home, DB + "short", "/deuv_interruption/short.sql"));
		// sick 2024-09-11..12-31 over the withdrawal: the interruption is sent, the withdrawal from the sickness on is free of payment
		assertEquals("51|51.01|2024-01-01|2024-09-10|8500;30|30|2024-09-11|2024-11-30|0",
				run(home, DB + "withdrawal", "/deuv_interruption/untilwithdrawal.sql"));
		// sick 2024-12-01..2025-02-15, no withdrawal: the annual message for 2024 carries the reason of the interruption
		assertEquals("51|51.01|2024-01-01|2024-12-31|14900", run(home, DB + "annual", "/deuv_interruption/annual.sql"));
		// partial retirement (person group 103): the difference amount of the sickness is reported with 56 for its period
		assertEquals("51|51.01|2024-01-01|2024-03-10|7000;56|56.01|2024-03-11|2024-05-20|500;30|30|2024-05-21|2024-11-30|7900",
				run(home, DB + "atz", "/deuv_interruption/atz.sql"));
	}
}
