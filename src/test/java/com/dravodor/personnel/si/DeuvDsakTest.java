package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * SI2: the employer's account messages DSAK to the health funds that have active employees of the
 * company, and their enquiry.
 */
class DeuvDsakTest {

	private static final String CREATOR = "com.dravodor.personnel.domain.deuv.dsak.DeuvDsakCreator";
	private static final String ARGS = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.global.deuv.sender.DEUVSender\", "
			+ "\"method\": \"getDEUVSender\", \"args\": [\"SND1\"]}], \"args\": []}";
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
		assertEquals("7|15451439|12345678|J|J|J", SiData.query("si2dsak", DSAKS, 7));

		// the company leaves the U1 levy: a DSAK with the changed block DBWU only waits for transmission
		JsonNode second = runner.run(CREATOR, "createDsaks", ARGS, "/si/dsak_u1off.sql");
		assertEquals(1, second.get("result").size(), second.toString());
		assertEquals("0|15451439|12345678|N|J|N", SiData.query("si2dsak", DSAKS, 0));

		JsonNode found = runner.run("com.dravodor.personnel.domain.deuv.Deuv", "getDeuvDsaks",
				"{\"args\": [\"SND1\", \"12345678\", null, \"2020-01-01\", \"2099-12-31\", -1], \"get\": [\"0.bbnrEmpfaenger\", \"1.bbnrEmpfaenger\"]}");
		assertEquals("15451439", found.at("/result/1.bbnrEmpfaenger").asText(), found.toString());
	}

	@Test
	void noAccountWithoutActiveEmployeeAtHealthFund(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si2dsaknone");
		runner.run(CREATOR, "createDsaks", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/dsak.sql", "/si/dsak_withdrawn.sql");
		assertNull(SiData.query("si2dsaknone", "SELECT objectid FROM DEUVDSAK_T"));
	}
}
