package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI7: the health fund's answer (DXKK) to an eAU request is read into the request's account. */
class EauReceiveTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.eau.receive.EauReceiveProtocolReport";
	private static final String ARGS = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}";
	/**
	 * EAU1 is the account of the request created by /si/eau.sql.
	 */
	private static final String ACCOUNT = "SELECT advicestate, validuntil, iscanceldfromhf FROM EAUACCOUNT_T WHERE objectid = 'EAU1'";
	/** position of the cancellation flag in a DXKK record of version 1 */
	private static final int STORNO = 127;

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * Both receive folders are created, but the answer file is only put in VDAK.
	 */
	private static Path receiveFolder(Path home) throws Exception {
		SiData.recvFolder(home, "DGUV");
		return SiData.recvFolder(home, "VDAK");
	}

	@Test
	void answerOfHealthFundEndsIncapacityOfRequest(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si7receive");
		Path recv = receiveFolder(home);
		SiData.copy("/si/EEAR0000.005", recv);
		JsonNode done = runner.run(REPORT, "execute", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/eau.sql");
		// The PDF of the protocol is handed to the first callback.
		assertTrue(done.at("/callbacks/0/args/0/0").asText().endsWith(".pdf"), done.toString());
		// processed (3) with the expected end of the incapacity; the answer is stored with the account
		assertEquals("3|2025-03-14 00:00:00|F", JobRunner.query("si7receive", ACCOUNT));
		assertEquals("12290280M014|2025-03-03 00:00:00|2", JobRunner.query("si7receive",
				"SELECT vsnr, auabag, kzaktuelleau FROM EAUDXKK_T WHERE oideauaccount = 'EAU1'"));
		// A file that has been read is moved to "done" inside its receive folder.
		assertTrue(Files.exists(recv.resolve("done/EEAR0000.005")));
		// The receive file number 5 comes from the extension ".005".
		assertEquals("5", JobRunner.query("si7receive", "SELECT filenumberrecv FROM DEUVRESPONSE_T"));
	}

	@Test
	void cancellationOfHealthFundAfterAnswerKeepsEnd(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si7storno");
		Path recv = receiveFolder(home);
		SiData.copy("/si/EEAR0000.005", recv);
		runner.run(REPORT, "execute", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/eau.sql");

		// the same answer again, cancelled by the health fund (flag J), in the next file
		String[] lines = Files.readString(JobRunner.resource("/si/EEAR0000.005"), StandardCharsets.ISO_8859_1).split("\n");
		// In ISO-8859-1 each character is one byte, so STORNO is a byte offset as well. Only one
		// character is replaced and the line length stays the same.
		lines[1] = lines[1].substring(0, STORNO) + "J" + lines[1].substring(STORNO + 1);
		// The extension ".006" makes this the next file number after 005.
		Files.writeString(recv.resolve("EEAR0000.006"), String.join("\n", lines) + "\n", StandardCharsets.ISO_8859_1);
		// No scripts are passed, so the state left by the first run is read on.
		runner.run(REPORT, "execute", ARGS);
		// back to transmitted (2), cancelled by the health fund; as an answer for this AU start was read
		// before, the end of the incapacity is kept and the cancellation says so
		assertEquals("2|2025-03-14 00:00:00|T", JobRunner.query("si7storno", ACCOUNT));
		String message = JobRunner.query("si7storno", "SELECT message FROM EAUDXKK_T WHERE stornokennzeichen = 'J'");
		assertTrue(message.startsWith("Keine Übernahme in die Mitarbeiterfehlzeit, da bereits eine Rückmeldung"), message);
	}
}
