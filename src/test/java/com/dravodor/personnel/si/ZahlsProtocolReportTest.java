/*
 * Runs the ZAHLS protocol report as a job through JobRunner and checks what the run leaves behind.
 * Each test gets its own in-memory database, seeded first from the sender, company and ZAHLS SQL
 * resources. The first test checks the protocol PDF named in the callback, the single file in the
 * send queue, and the advice state and file numbers stored in the database. The second test adds a
 * resource for an outdated record version. It expects the job to fail without sending a file or
 * advancing a counter.
 */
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
import com.fasterxml.jackson.databind.JsonNode;

/** SI14: ZAHLS messages of a company transmitted with their protocol. */
class ZahlsProtocolReportTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.zahls.ZahlsProtocolReport";
	/**
	 * The constructor array builds the report; the empty args array means execute is called
	 * without arguments.
	 */
	private static final String TRANSFER = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", {\"oidDEUVSender\": \"SND1\", "
			+ "\"dueDate\": {\"dueDate\": \"\"}}, true, [{\"oidPCompany\": \"SIPC1\"}], false, null, [], \"\"], \"args\": []}";

	@AfterAll
	static void reset() {
		// Clears the home and database properties once all tests have run, so later test classes
		// start from their own settings.
		JobRunner.reset();
	}

	@Test
	void transfersUntransmittedMessageToHealthFund(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si14transfer");
		// The strings after TRANSFER are SQL resources, run in order before the job; run itself
		// asserts exit code 0.
		JsonNode done = runner.run(REPORT, "execute", TRANSFER, SiData.SENDER, SiData.COMPANY, "/si/zahls.sql");
		assertTrue(done.at("/callbacks/0/args/0/0").asText().endsWith(".pdf"), done.toString());

		// one file to the DAV vdek with the next number of its DEUV file counter (41 + 1)
		List<Path> files = SiData.sendQueue(home);
		assertEquals(1, files.size(), files.toString());
		// The name carries the new counter value 42, padded to four digits.
		assertEquals("EZMV0042.VDAK", files.get(0).getFileName().toString());
		List<String> lines = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1);
		assertEquals(4, lines.size());
		assertTrue(lines.get(0).startsWith("VOSZAGDAZ12345678       15451439"), lines.get(0));
		String dsvz = lines.get(2);
		assertTrue(dsvz.startsWith("DSVZ") && dsvz.contains("87654321") && dsvz.contains("A123456789") && dsvz.contains("VB-4711"), dsvz);
		assertTrue(dsvz.endsWith("19500504"), dsvz);
		assertTrue(lines.get(3).startsWith("NCSZAGDAZ"), lines.get(3));
		// The account now has advice state 1 and file number 42, the same value the recipient's
		// counter stores below.
		assertEquals("1|42", JobRunner.query("si14transfer", "SELECT advicestate, filenumber FROM ZAHLSACCOUNT_T WHERE objectid = 'ZA1'"));
		assertEquals("ZA1", JobRunner.query("si14transfer", "SELECT datensatzid FROM ZAHLSDSVZ_T WHERE objectid = 'ZD1'"));
		assertEquals("42", JobRunner.query("si14transfer", "SELECT filenumberofdeuv FROM DEUVRECIPIENTTP_T WHERE objectid = 'RCPTP_VDAK'"));
	}

	@Test
	void refusesTransferOfRecordOfOutdatedVersion(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si14oldversion");
		// Exit code 1 is asserted inside run; zahls_oldversion.sql runs after zahls.sql, so it
		// changes the seeded data before the job.
		JsonNode refused = runner.run(1, REPORT, "execute", TRANSFER, SiData.SENDER, SiData.COMPANY, "/si/zahls.sql", "/si/zahls_oldversion.sql");
		assertTrue(SiData.sendQueue(home).isEmpty());
		// The cross join gives one row per account row. The single expected row 0|41 shows the
		// advice state unchanged and the counter not advanced. The job output serves as the
		// failure message.
		assertEquals("0|41", JobRunner.query("si14oldversion",
				"SELECT a.advicestate, t.filenumberofdeuv FROM ZAHLSACCOUNT_T a, DEUVRECIPIENTTP_T t WHERE t.objectid = 'RCPTP_VDAK'"),
				refused.toString());
	}
}
