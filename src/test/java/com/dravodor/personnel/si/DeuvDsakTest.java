package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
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
 * SI2: the employer's account messages DSAK to the health funds that have active employees of the
 * company, their enquiry, their transfer (SI3) and its acknowledgement (SI4).
 */
class DeuvDsakTest {

	private static final String CREATOR = "com.dravodor.personnel.domain.deuv.dsak.DeuvDsakCreator";
	private static final String ARGS = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.global.deuv.sender.DEUVSender\", "
			+ "\"method\": \"getDEUVSender\", \"args\": [\"SND1\"]}], \"args\": []}";
	/**
	 * The ? is bound to the extra argument of JobRunner.query, here 7 or 0.
	 */
	private static final String DSAKS = "SELECT d.advicestate, d.bbnrempfaenger, d.bbnrvu, d.mmgd, d.mmwa, w.teilnahmeu1 FROM DEUVDSAK_T d "
			+ "JOIN DEUVDSAKDBWU_T w ON w.oiddeuvdsak = d.objectid WHERE d.advicestate = ?";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void healthFundOfActiveEmployeeGetsEmployerAccount(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si2dsak");
		JsonNode first = runner.run(CREATOR, "createDsaks", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/dsak.sql");
		// the first run stores the employer's data with the TK as baseline (initial state 7), nothing to send
		assertEquals(0, first.get("result").size(), first.toString());
		// State 7 is the stored baseline; the first run returns nothing to send.
		assertEquals("7|15451439|12345678|J|J|J", JobRunner.query("si2dsak", DSAKS, 7));

		// the company leaves the U1 levy: a DSAK with the changed block DBWU only waits for transmission
		JsonNode second = runner.run(CREATOR, "createDsaks", ARGS, "/si/dsak_u1off.sql");
		assertEquals(1, second.get("result").size(), second.toString());
		assertEquals("0|15451439|12345678|N|J|N", JobRunner.query("si2dsak", DSAKS, 0));

		JsonNode found = runner.run("com.dravodor.personnel.domain.deuv.Deuv", "getDeuvDsaks",
				"{\"args\": [\"SND1\", \"12345678\", null, \"2020-01-01\", \"2099-12-31\", -1], \"get\": [\"0.bbnrEmpfaenger\", \"1.bbnrEmpfaenger\"]}");
		// The get paths index into the found list, so "1.bbnrEmpfaenger" is the second DSAK, after
		// the baseline.
		assertEquals("15451439", found.at("/result/1.bbnrEmpfaenger").asText(), found.toString());

		// SI3: the transfer writes it into its own file to the DAV vdek, with the U1 block from the settings' start
		runner.run(SiData.SI3, "execute", SiData.SI3_ARGS);
		List<Path> files = SiData.sendQueue(home);
		// One file only: the DSAK goes into a file of its own.
		assertEquals("[EAKA0001.VDAK]", files.stream().map(f -> f.getFileName().toString()).toList().toString());
		List<String> lines = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1);
		// The DSAK record is the third line of the file.
		assertTrue(lines.get(2).startsWith("DSAKDEUEVN12345678       15451439       01"), lines.get(2));
		assertTrue(lines.get(2).trim().endsWith("DBWU20000101N00000"), lines.get(2));
		// After the transfer the DSAK is in state 1 with file number 1. The baseline in state 7 is
		// left out.
		assertEquals("1|1", JobRunner.query("si2dsak", "SELECT advicestate, currentfilenumber FROM DEUVDSAK_T WHERE advicestate <> 7"));
		// its protocol prints the health fund and the values of the blocks, no class names
		String protocol = runner.outputPdfText("DSAKTR");
		// (?s) lets . match across the line breaks of the PDF text; " ?" allows a missing space
		// between label and value.
		assertTrue(protocol.matches("(?s).*healthFundName ?TK.*DBWU gueltigAb ?01\\.01\\.2000.*") && !protocol.contains("com.dravodor")
				&& !protocol.contains("DsakDbwu"), protocol);

		// SI4: the acknowledgement of file no. 1; its protocol names the file read
		SiData.copy("/si/EAKA0007.VDAK", SiData.recvFolder(home, "VDAK"));
		// The VDAK folder holds the acknowledgement file; the DGUV folder is made empty alongside
		// it.
		SiData.recvFolder(home, "DGUV");
		runner.run("com.dravodor.personnel.domain.deuv.dsak.DeuvDsakAckReport", "execute", "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}");
		String ack = runner.outputPdfText("DSAKACK");
		assertTrue(ack.matches("(?s).*fileName ?EAKA0007\\.VDAK.*") && !ack.contains("com.dravodor"), ack);
	}

	@Test
	void noAccountWithoutActiveEmployeeAtHealthFund(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si2dsaknone");
		runner.run(CREATOR, "createDsaks", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/dsak.sql", "/si/dsak_withdrawn.sql");
		assertEquals("", JobRunner.query("si2dsaknone", "SELECT objectid FROM DEUVDSAK_T"));
		// an unknown sender is refused by its lookup
		JsonNode refused = runner.run(1, CREATOR, "createDsaks", ARGS.replace("SND1", "NOSND"));
		// The lookup's message for an unknown object id is passed through unchanged.
		assertEquals("Data not found for object id [NOSND]", refused.get("message").asText(), refused.toString());
	}
}
