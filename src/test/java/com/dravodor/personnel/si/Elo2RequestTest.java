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
 * SI9: the ELStAM requests of a company's employees (Elo2Advice, one Elo2Employee per employee): registration
 * DUEAN, change DUEUM, deregistration DUEAB.
 */
class Elo2RequestTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.elo2.account.Elo2Advice";
	/**
	 * the scripts of the first run of each test; later runs on the same runner name pass only
	 * extra scripts or none, and their queries still see these rows
	 */
	private static final String[] DATA = { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si3/elstam.sql", "/si9/elo2calcstart.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** the advice of SIPC1 for the reason (with or without a change because of the system change) */
	private static String advice(String reason, boolean systemChange) {
		// the reason is spliced in between quotes unescaped, so it must hold no double quote; the
		// flag goes in as a JSON literal
		return "{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}, null, \""
				+ reason + "\", " + systemChange;
	}

	/** the requests of all employees of SIPC1 on the day; result: number of accounts, first protocol message */
	private static JsonNode createAccounts(JobRunner runner, String reason, boolean systemChange, String day, String... sql) throws Exception {
		// "get" reads index 0 (the list createAccounts returns) and index 1 (the protocol contents
		// of the "then" call), so a run that builds nothing still yields a size of 0
		String json = "{\"constructor\": [" + advice(reason, systemChange) + "], \"args\": [\"" + day + "\", false],"
				+ " \"then\": [{\"method\": \"getProtocolContents\", \"args\": []}], \"get\": [\"0.size\", \"1.0.message\"]}";
		// only the "result" node goes back, so callers read the keys "0.size" and "1.0.message"
		return runner.run(ADVICE, "createAccounts", json, sql).get("result");
	}

	@Test
	void registrationThenDeregistration(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9elo2an");
		assertEquals(1, createAccounts(runner, "ANMELDUNG", false, "2025-06-02", DATA).get("0.size").asInt());
		// a built registration (reason 0, state 0) under the employer tax id 9143 0 12345678; main employer, reference date
		// the ELStAM start of the company (its calculation start 2025-01-01), not the entry 2024-01-01
		assertEquals("0|0|F|86095742719|9143012345678|2024-01-01 00:00:00|T|F|2025-01-01 00:00:00|200 / 4711",
				JobRunner.query("si9elo2an", "SELECT a.reasonofdelivery, a.additionalenum1, a.ismanual, n.anidnr, n.arbgstid, n.beschbeginn, "
						+ "n.hauptag, n.storno, n.refdatumag, n.ordnungsmerkmal FROM ELO2ACCOUNT_T a JOIN ELO2DUEAN_T n ON n.oidelo2account = a.objectid"));
		// sent; the employee leaves: the deregistration ends the employment, with the registration's reference date
		assertEquals(1, createAccounts(runner, "ABMELDUNG", false, "2025-07-01", "/si9/elo2sent_withdrawn.sql").get("0.size").asInt());
		assertEquals("1|0|2024-01-01 00:00:00|2025-06-30 00:00:00|2025-01-01 00:00:00", JobRunner.query("si9elo2an", "SELECT a.reasonofdelivery, "
				+ "a.additionalenum1, b.beschbeginn, b.beschende, b.refdatumag FROM ELO2ACCOUNT_T a JOIN ELO2DUEAB_T b ON b.oidelo2account = a.objectid"));
	}

	@Test
	void systemChangeNeedsChangeRequest(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9elo2um");
		// taken over before the ELStAM start: no registration, a change request is needed
		JsonNode an = createAccounts(runner, "ANMELDUNG", true, "2025-06-02", DATA);
		// count and message are joined so that a failure shows both
		assertEquals("0|Für diesen Mitarbeiter muss eine Ummeldung aufgebaut werden", an.get("0.size").asInt() + "|" + an.get("1.0.message").asText());
		assertEquals("0", JobRunner.query("si9elo2um", "SELECT COUNT(*) FROM ELO2ACCOUNT_T"));
		// no scripts: this run works on the rows of the first run
		createAccounts(runner, "UMMELDUNG", true, "2025-06-02");
		assertEquals("2|86095742719|9143012345678|2025-06-02 00:00:00", JobRunner.query("si9elo2um", "SELECT a.reasonofdelivery, u.anidnr, u.argbstid, "
				+ "u.refdate FROM ELO2ACCOUNT_T a JOIN ELO2DUEUM_T u ON u.oidelo2account = a.objectid"));
		// a second run refills the unsent change instead of building another one
		createAccounts(runner, "UMMELDUNG", true, "2025-06-02");
		// still one row, now at version 2: the refill updated the first change
		assertEquals("1|2", JobRunner.query("si9elo2um", "SELECT COUNT(*), MAX(version) FROM ELO2ACCOUNT_T"));
	}

	@Test
	void manualRequestIsKeptByTheAutomaticRun(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9elo2man");
		String employee = "{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]}";
		// the third argument true builds a manual request, as the ismanual T below shows
		runner.run(ADVICE, "createAccount", "{\"constructor\": [" + advice("UMMELDUNG", true) + "], \"args\": [" + employee + ", \"2025-06-02\", true, false]}", DATA);
		assertEquals("T|1", JobRunner.query("si9elo2man", "SELECT ismanual, version FROM ELO2ACCOUNT_T"));
		// the automatic run leaves the unsent manual change as it is
		createAccounts(runner, "UMMELDUNG", true, "2025-06-02");
		assertEquals("1|T|1", JobRunner.query("si9elo2man", "SELECT COUNT(*), MAX(ismanual), MAX(version) FROM ELO2ACCOUNT_T"));
		// a manual registration is refused while it is unsent
		JsonNode refused = runner.run(1, ADVICE, "createAccount", "{\"constructor\": [" + advice("ANMELDUNG", false) + "], \"args\": [" + employee
				+ ", \"2025-06-02\", true, false]}");
		assertTrue(refused.get("message").asText().contains("Es existiert eine noch nicht versendete manuelle Ummeldung"), refused.toString());
	}
}
