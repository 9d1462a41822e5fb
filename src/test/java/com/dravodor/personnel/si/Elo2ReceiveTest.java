package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI9: the ELStAM change list of the tax administration read into the employee's tax data. */
class Elo2ReceiveTest {

	private static final String RECEIVE = "com.dravodor.personnel.domain.elo2.transfer.Elo2Receive";
	private static final String[] DATA = { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si3/elstam.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** reads the file, answers the messages of its record (employer tax id / company key) */
	private static JsonNode read(JobRunner runner, Path file, String... sql) throws Exception {
		// An empty "then" adds no calls after getProtocolHandler.
		return read(runner, file, "", sql);
	}

	/** then: further calls after the protocol, e.g. the file's move to "done" */
	private static JsonNode read(JobRunner runner, Path file, String then, String... sql) throws Exception {
		// The get path "1.contentsMap" reads by position, so getProtocolHandler must stay the
		// first "then" call. Any extra "then" text has to start with ", ".
		String json = "{\"constructor\": [" + SiData.TOKEN + ", " + quote(file.toString()) + ", {}, \"ELSTAM\"], \"args\": [],"
				+ " \"then\": [{\"method\": \"getProtocolHandler\", \"args\": []}" + then + "], \"get\": \"1.contentsMap\"}";
		// The contents map is keyed by employer tax id and company key, and get(0) is the first
		// record of that key.
		return runner.run(RECEIVE, "readFile", json, sql).get("result").get("9143012345678/200").get(0);
	}

	private static String quote(String s) {
		// Backslashes are escaped so that Windows paths stay valid inside the JSON string.
		return "\"" + s.replace("\\", "\\\\") + "\"";
	}

	@Test
	void changeListOpensNewTaxPeriod(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9elstam");
		// executeFileRenaming and writePerfidiaFiles run after the protocol, and they are what
		// move the file.
		JsonNode record = read(runner, SiData.copy("/si3/EELSTAM0.000012", home), ", {\"method\": \"executeFileRenaming\", \"args\": []},"
				+ " {\"method\": \"writePerfidiaFiles\", \"args\": []}", DATA);
		// An empty list of messages means the record was imported.
		assertEquals("[]", record.get("messages").toString(), record.toString());
		// the read file is moved to "done" beside it (PerfidiaResult)
		assertTrue(Files.exists(home.resolve("done/EELSTAM0.000012")));
		// a closed ELStAM account (reason 3, receipt created 3) of answer file 12 with the ELStAM data
		assertEquals("3|3|86095742719|200 / 4711|9143012345678|12|3|1|2025-01-01 00:00:00",
				JobRunner.query("si9elstam", "SELECT a.reasonofdelivery, a.additionalenum1, a.taxnumber, a.ordnungsmerkmal, a.additionalstring2, "
						+ "a.additionalint1, e.steuerklasse, e.anzkindfrei, e.gueltigab FROM ELO2ACCOUNT_T a JOIN ELO2ELSTAM_T e ON e.oidelo2account = a.objectid"));
		// tax class 3 with one child allowance from 2025 on; 2024 keeps class 1
		assertEquals("3|1|2025-01-01|2099-12-31", JobRunner.query("si9elstam", "SELECT taxbracket, childrelief, validfrom, validuntil FROM TAX_T "
				+ "WHERE effectiveuntil = '2099-12-31' AND validuntil = '2099-12-31'"));
		assertEquals("1|2024-12-31", JobRunner.query("si9elstam", "SELECT taxbracket, validuntil FROM TAX_T "
				+ "WHERE effectiveuntil = '2099-12-31' AND validfrom = '2024-01-01'"));
	}

	@Test
	void recordsThatCannotBeImported(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9refused");
		// valid before the employee's tax period: not imported
		JsonNode early = read(runner, SiData.copy("/si3/EELSTAM0.000013", home), DATA);
		assertTrue(early.get("message").asText().startsWith("Es existiert bereits ein juengerer Gueltigkeitszeitraum"), early.toString());
		// A query without rows gives an empty string: no account was created.
		assertEquals("", JobRunner.query("si9refused", "SELECT objectid FROM ELO2ACCOUNT_T"));
		// the same period read a second time: answered before, the tax data stay
		Path file = SiData.copy("/si3/EELSTAM0.000012", home);
		// Without executeFileRenaming the file stays in place, so the same file can be read twice.
		// The scripts from the first read are still loaded.
		read(runner, file);
		JsonNode again = read(runner, file);
		assertEquals("Fuer diesen Zeitraum wurde bereits frueher eine Antwort eingelesen.", again.get("message").asText(), again.toString());
		assertEquals("1", JobRunner.query("si9refused", "SELECT COUNT(*) FROM ELO2ACCOUNT_T"));
		// The second read adds neither an account nor a tax period.
		assertEquals("3", JobRunner.query("si9refused", "SELECT COUNT(*) FROM TAX_T"));
	}

	@Test
	void laterRecordOfSameEmployeeHeldBack(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9twice");
		// file 14: class 3 from 2025-01-01 and from 2025-04-01; the older one changes the tax data and is imported
		String json = "{\"constructor\": [" + SiData.TOKEN + ", " + quote(SiData.copy("/si3/EELSTAM0.000014", home).toString()) + ", {}, \"ELSTAM\"],"
				+ " \"args\": [], \"then\": [{\"method\": \"getProtocolHandler\", \"args\": []}], \"get\": \"1.contentsMap\"}";
		JsonNode records = runner.run(RECEIVE, "readFile", json, DATA).get("result").get("9143012345678/200");
		// Both records are read in one file. The first is imported, the second is refused with
		// this message.
		assertEquals("[[],[\"Kein Import, da ein aelterer Satz bereits importiert wurde.\"]]",
				"[" + records.get(0).get("messages") + "," + records.get(1).get("messages") + "]");
	}
}
