package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI1 with an employee: the DEUV run makes the UV annual account (reason 92, block DBUV) of the
 * employee's year 2024, SI3 sends it; later runs send nothing for an unchanged year and cancel and
 * replace the account when the remuneration changed.
 */
class DeuvDbuvTest {

	private static final String DB = "si4dbuv";
	/**
	 * Ordering by createdon and serialnumber lists the original first, then the cancellation and
	 * its replacement.
	 */
	private static final String ACCOUNTS = "SELECT reasonofdelivery, canceled, transmitted, payment FROM DEUVACCOUNT_T "
			+ "WHERE reasonofdelivery = 92 ORDER BY createdon, serialnumber";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void annualUvAccountIsMadeSentAndCorrected(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, DB);
		SiData.deuvRun(runner);
		// October-December 3,000.00 each in class of risk 0100 of the BG 11111111, membership 4711000815
		assertEquals("92|N|F|9000", JobRunner.query(DB, ACCOUNTS));
		assertEquals("1|11111111|4711000815|123456789012345|0100|9000",
				JobRunner.query(DB, "SELECT position, bbnruv, mitgliedsnr, unrs, gtstelle, uventgelt FROM DEUVDBUVPERIOD_T"));
		// a preview of the run changes nothing: the untransmitted account stays
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS.replace("\"SIPC1\", false", "\"SIPC1\", true"));
		assertEquals("92|N|F|9000", JobRunner.query(DB, ACCOUNTS));

		// SI3: the DSME with name and DBUV block goes to the DAV vdek
		runner.run(SiData.SI3, "execute", SiData.SI3_ARGS);
		List<Path> files = SiData.sendQueue(home);
		// orElse("") makes a missing DSME fail the assertion below with an empty message rather
		// than throw.
		String dsme = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1).stream().filter(l -> l.startsWith("DSME")).findFirst().orElse("");
		assertTrue(dsme.contains("12290280M014") && dsme.contains("DBNAMuster"), dsme);
		assertTrue(dsme.contains("DBUV1   11111111       4711000815          12345678901234511111111       0100    009000"), dsme);
		assertEquals("92|N|T|9000", JobRunner.query(DB, ACCOUNTS));

		// the same year again: nothing new
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS);
		assertEquals("1", JobRunner.query(DB, "SELECT COUNT(*) FROM DEUVACCOUNT_T WHERE reasonofdelivery = 92"));

		// January remuneration added afterwards: the sent account is cancelled and a new one made
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS, "/si4/dbuv_january.sql");
		// Three accounts: the sent one, its cancellation and the new one. The new payment 11,000
		// is 2,000 more than the 9,000 before.
		assertEquals("3", JobRunner.query(DB, "SELECT COUNT(*) FROM DEUVACCOUNT_T WHERE reasonofdelivery = 92"));
		assertEquals("11000", JobRunner.query(DB, "SELECT payment FROM DEUVACCOUNT_T WHERE reasonofdelivery = 92 AND transmitted = 'F' AND canceled = 'N'"));
		assertEquals("1", JobRunner.query(DB, "SELECT COUNT(*) FROM DEUVACCOUNT_T WHERE reasonofdelivery = 92 AND transmitted = 'F' AND canceled <> 'N'"));
	}

	@Test
	void remunerationIsCutAtYearlyLimitAndSpecialReasonGetsNoAccount(@TempDir Path home) throws Exception {
		JobRunner limited = new JobRunner(home.resolve("limit"), DB + "limit");
		SiData.deuvRun(limited, "/si4/dbuv_limit.sql");
		// The remuneration is capped at the yearly limit set in the script.
		assertEquals("8000", JobRunner.query(DB + "limit", "SELECT uventgelt FROM DEUVDBUVPERIOD_T"));

		JobRunner special = new JobRunner(home.resolve("b02"), DB + "b02");
		SiData.deuvRun(special, "/si4/dbuv_b02.sql");
		// No reason-92 account at all for the case of the b02 script.
		assertEquals("0", JobRunner.query(DB + "b02", "SELECT COUNT(*) FROM DEUVACCOUNT_T WHERE reasonofdelivery = 92"));
	}
}
