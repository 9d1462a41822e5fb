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

/**
 * SI1-SI3: the DEUV run of a company (accounts and employer messages DSBD with their protocol), the
 * enquiry of the DSBDs and their transfer to the data receiving office.
 */
class DeuvMessagesTest {

	/**
	 * The placeholder is the reason of delivery. JobRunner.query joins the selected columns with
	 * "|", so the expected strings below list the values in this column order.
	 */
	private static final String DSBDS = "SELECT abgabegrund, transmitted, reserve, name1, unrs, currentfilenumber FROM DEUVDSBD_T WHERE abgabegrund = ?";

	@AfterAll
	static void reset() {
		// Runs once after all tests of the class. Each test works on its own database name
		// ("si1accounts", "si3transfer"), so the tests share no rows.
		JobRunner.reset();
	}

	/** the URL of the last report handed to the callback */
	private static String lastReport(JsonNode done) {
		// The report is assumed to be in the last callback. If there are no callbacks, get(-1)
		// returns null and the call fails before any assertion.
		JsonNode callbacks = done.get("callbacks");
		return callbacks.get(callbacks.size() - 1).at("/args/0/0").asText();
	}

	@Test
	void accountRunOfCompanyBuildsEmployerMessages(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si1accounts");
		// The arguments after SI1_ARGS are SQL data scripts loaded into the test database before
		// the run.
		JsonNode done = runner.run(SiData.SI1, "run", SiData.SI1_ARGS, SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		assertTrue(lastReport(done).endsWith(".pdf"), done.toString());
		// the initial UNRS message of 2025 (reason 09) waits for transmission; the company's own data
		// (reason 01) is the stored baseline (transmitted, initial state 7)
		assertEquals("09|F|0|DUMMY|123456789012345|0", JobRunner.query("si1accounts", DSBDS, "09"));
		// The company's own DSBD counts as already transmitted, so only the 09 message is left for
		// SI3.
		assertEquals("01|T|7|Muster GmbH|123456789012345|0", JobRunner.query("si1accounts", DSBDS, "01"));

		// SI2: the enquiry finds both by the company number
		JsonNode found = runner.run("com.dravodor.personnel.domain.deuv.Deuv", "getDeuvDsbds",
				"{\"args\": [\"SND1\", \"12345678\", \"2020-01-01\", \"2099-12-31\", -1], \"get\": [\"0.abgabegrund\", \"1.abgabegrund\", \"1.name1\"]}");
		// The "get" paths pick fields by their position in the result list, and the path strings
		// come back as keys under "result".
		assertEquals("09", found.at("/result/0.abgabegrund").asText(), found.toString());
		assertEquals("Muster GmbH", found.at("/result/1.name1").asText());
	}

	@Test
	void transferSendsEmployerMessageAndRenamingMakesChangeMessage(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si3transfer");
		// SI3 has nothing to send until SI1 has built the DSBDs.
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS, SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		JsonNode sent = runner.run(SiData.SI3, "execute", SiData.SI3_ARGS);
		assertTrue(lastReport(sent).endsWith(".pdf"), sent.toString());

		List<Path> files = SiData.sendQueue(home);
		assertEquals(1, files.size(), files.toString());
		assertEquals("EDUA0042.VDAK", files.get(0).getFileName().toString());
		List<String> lines = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1);
		// The four lines are the VOSZ, a second record, the DSBD and the NCSZ.
		assertEquals(4, lines.size());
		assertTrue(lines.get(0).startsWith("VOSZAGDEU12345678       15451439"), lines.get(0));
		assertTrue(lines.get(2).startsWith("DSBDDEUEV12345678       15451439"), lines.get(2));
		// the NCSZ counts the records between VOSZ and NCSZ, the DSBD too
		assertTrue(lines.get(3).endsWith(String.format("%09d", lines.size() - 2)), lines.get(3));
		assertEquals("09|T|1|DUMMY|123456789012345|42", JobRunner.query("si3transfer", DSBDS, "09"));

		// after renaming the company the next run reports the change (reason 01, name flag J)
		runner.run(SiData.SI1, "run", SiData.SI1_ARGS, "/si/company_renamed.sql");
		// The old 01 row is transmitted. The query looks only for the new untransmitted one: name
		// flag J, address flag N.
		assertEquals("Muster AG|J|N|F", JobRunner.query("si3transfer",
				"SELECT name1, kennzname, kennzanschrift, transmitted FROM DEUVDSBD_T WHERE abgabegrund = '01' AND transmitted = 'F'"));
	}
}
