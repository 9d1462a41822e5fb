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
 * SI1 with an employee who entered after the DEUV start and left: the run makes the registration
 * (reason 10) on the entry day and the de-registration (reason 30) with the payment from the entry
 * up to the withdrawal day; SI3 sends both as DSME. The other tests: the state at the DEUV start of an employee who
 * entered before it, the death (49) and an unpaid leave of more than one month (34, 13).
 */
class DeuvRegistrationTest {

	/**
	 * Every test appends a suffix to this name, so each gets its own database.
	 */
	private static final String DB = "si4registration";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void entryAndWithdrawalGetRegistrationAndDeregistration(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, DB);
		SiData.deuvRun(runner, "/si4/deuv_withdrawal.sql");
		// entered 2024-01-01 (DEUV start 2020-01-01): registration open-ended; withdrawal 2024-11-30: RV remuneration October-November
		assertEquals("10|2024-01-01|2099-12-31|N|F|null;30|2024-01-01|2024-11-30|N|F|6400", JobRunner.query(DB,
				"SELECT reasonofdelivery, CAST(validfrom AS DATE), CAST(validuntil AS DATE), canceled, transmitted, payment FROM DEUVACCOUNT_T "
						+ "WHERE reasonofdelivery IN (10, 30) ORDER BY reasonofdelivery"));

		runner.run(SiData.SI3, "execute", SiData.SI3_ARGS);
		List<String> dsmes = Files.readAllLines(SiData.sendQueue(home).get(0), StandardCharsets.ISO_8859_1).stream()
				.filter(l -> l.startsWith("DSME")).collect(Collectors.toList());
		// person group 101 with reason 10 / 30; the registration carries name and address, the de-registration the period and 6,400
		String registration = dsmes.stream().filter(l -> l.contains("10110000")).findFirst().orElse("");
		// The postal code is padded on the left inside the DBAN block.
		assertTrue(registration.contains("DBMEN 20240101") && registration.contains("DBNAMuster") && registration.contains("DBAN   80331"), registration);
		String deregistration = dsmes.stream().filter(l -> l.contains("10130000")).findFirst().orElse("");
		assertTrue(deregistration.contains("DBMEN02024010120241130") && deregistration.contains("0064001111"), deregistration);
		// SI3 marks both accounts as transmitted once it has written them to the file.
		assertEquals("10|T;30|T", JobRunner.query(DB, "SELECT reasonofdelivery, transmitted FROM DEUVACCOUNT_T WHERE reasonofdelivery IN (10, 30) ORDER BY reasonofdelivery"));
	}

	@Test
	void employeeEnteredBeforeDeuvStartGetsDeregistrationFromStateAtDeuvStart(@TempDir Path home) throws Exception {
		String db = DB + "begin";
		JobRunner runner = new JobRunner(home, db);
		// deuv_begin.sql is loaded after deuv_withdrawal.sql, so its DEUV start overrides the one
		// from the first script.
		SiData.deuvRun(runner, "/si4/deuv_withdrawal.sql", "/si4/deuv_begin.sql");
		// DEUV start 2024-07-01, entered 2024-01-01: no registration; the state at the DEUV start (13.99, not stored) begins
		// 2024-01-01, so the de-registration runs from there up to the withdrawal day
		assertEquals("30|2024-01-01|2024-11-30|6400", JobRunner.query(db,
				"SELECT reasonofdelivery, CAST(validfrom AS DATE), CAST(validuntil AS DATE), payment FROM DEUVACCOUNT_T "
						+ "WHERE reasonofdelivery NOT IN (50, 92) ORDER BY reasonofdelivery"));
	}

	@Test
	void withdrawalByDeathGetsReason49(@TempDir Path home) throws Exception {
		String db = DB + "death";
		JobRunner runner = new JobRunner(home, db);
		SiData.deuvRun(runner, "/si4/deuv_withdrawal.sql", "/si4/deuv_death.sql");
		// the employment ended by death on 2024-11-30: 49.01 instead of 30, same period and payment
		assertEquals("10|10|2099-12-31|null;49|49.01|2024-11-30|6400", JobRunner.query(db,
				"SELECT reasonofdelivery, longreasonofdeliv, CAST(validuntil AS DATE), payment FROM DEUVACCOUNT_T "
						+ "WHERE reasonofdelivery NOT IN (50, 92) ORDER BY reasonofdelivery"));
	}

	@Test
	void unpaidLeaveOfMoreThanOneMonthGetsReason34AndNewRegistration13(@TempDir Path home) throws Exception {
		String db = DB + "absence";
		JobRunner runner = new JobRunner(home, db);
		SiData.deuvRun(runner, "/si4/deuv_withdrawal.sql", "/si4/deuv_absence.sql");
		// leave 2024-08-01..09-30 (key 2.1): 34 up to one month after its start, 13 the day after it, the withdrawal from there
		assertEquals("10|2024-01-01|2099-12-31|null;34|2024-01-01|2024-08-31|0;13|2024-10-01|2099-12-31|null;30|2024-10-01|2024-11-30|6400",
				JobRunner.query(db, "SELECT reasonofdelivery, CAST(validfrom AS DATE), CAST(validuntil AS DATE), payment FROM DEUVACCOUNT_T "
						+ "WHERE reasonofdelivery NOT IN (50, 92) ORDER BY validfrom, validuntil DESC"));
		// the protocols of the run and of the transfer print the payment 0 of the 34 as the other payments
		String protocol = runner.outputPdfText("DEACCPR");
		// A zero BigDecimal with scale 8 prints as "0E-8" through toString. The protocol has to
		// show the plain form "0.00000000".
		assertTrue(protocol.contains("31.08.2024 101 1111 0.00000000 ") && !protocol.contains("0E-"), protocol);
		runner.run(SiData.SI3, "execute", SiData.SI3_ARGS);
		// The transfer prints its own protocol, which gets the same check as the run's protocol.
		protocol = runner.outputPdfText("DEUVRDT");
		assertTrue(protocol.contains("31.08.2024 101 1111 0.00000000 ") && !protocol.contains("0E-"), protocol);
	}
}
