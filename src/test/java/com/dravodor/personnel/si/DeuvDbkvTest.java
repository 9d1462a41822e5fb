package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI1 with an employee whose health fund asked for GKV monthly accounts (DBMM from November 2024): the DEUV run makes one
 * reason-58 account with block DBKV per journalized month, SI3 sends them; a corrected month is cancelled and sent again.
 */
class DeuvDbkvTest {

	private static final String DB = "si4dbkv";
	/**
	 * Ordering by createdon keeps the original, cancelled accounts ahead of those made by later
	 * runs. Within a month, canceled orders the rows by flag.
	 */
	private static final String DBKV = "SELECT a.validfrom, a.transmitted, a.canceled, k.kennzst, k.svtg, k.ezeg, k.bygr, k.lfdkv, k.lfdrv, k.lfdav "
			+ "FROM DEUVACCOUNT_T a JOIN DEUVDSME_T d ON d.oiddeuvaccount = a.objectid JOIN DEUVDBKV_T k ON k.oiddeuvdsme = d.objectid "
			+ "WHERE a.reasonofdelivery = 58 ORDER BY a.createdon, a.validfrom, a.canceled";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void monthlyAccountsAreMadeSentAndCorrected(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, DB);
		SiData.deuvRun(runner, "/si4/dbkv.sql");
		// October is before the request; November with the one-time payment, December without
		assertEquals("2024-11-01 00:00:00|F|N|N|30|500|1111|3000|3200|3200;2024-12-01 00:00:00|F|N|N|30|0|1111|3000|3200|3200",
				JobRunner.query(DB, DBKV));

		// The queue folder is made before SI3 runs.
		Files.createDirectories(home.resolve("perfidia/pem/sendq"));
		runner.run(SiData.SI3, "execute", SiData.SI3_ARGS);
		List<Path> files = SiData.sendQueue(home);
		// Each line is cut from "DBKV" on and to at most 150 characters. Math.min keeps substring
		// from failing on shorter lines.
		String dbkv = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1).stream().filter(l -> l.contains("DBKV"))
				.map(l -> l.substring(l.indexOf("DBKV"))).map(l -> l.substring(0, Math.min(l.length(), 150)).trim()).collect(Collectors.joining("\n"));
		assertEquals("DBKVN003020241101202411300000000000050000                           1111 003000000032000000320000\n"
				+ "DBKVN003020241201202412310000000000000000                           1111 003000000032000000320000", dbkv);

		// unchanged months: nothing new
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS);
		// Still 2: a run over unchanged months adds no reason-58 account.
		assertEquals("2", JobRunner.query(DB, "SELECT COUNT(*) FROM DEUVACCOUNT_T WHERE reasonofdelivery = 58"));

		// December corrected: the sent account is cancelled (DBKV flag J) and a new one made
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS, "/si4/dbkv_december.sql");
		String accounts = JobRunner.query(DB, DBKV);
		// December now has three rows: the sent one marked X, a cancellation with DBKV flag J, and
		// a new account with lfdkv 3100.
		assertTrue(accounts.contains("2024-12-01 00:00:00|T|X|N|30|0|1111|3000|"), accounts);
		assertTrue(accounts.contains("2024-12-01 00:00:00|F|J|J|30|0|1111|3000|"), accounts);
		assertTrue(accounts.contains("2024-12-01 00:00:00|F|N|N|30|0|1111|3100|"), accounts);
	}
}
