package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI12: the DGUV's acknowledgement of our UV wage statement file (DSLN). */
class UvDslnAckTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void acknowledgementMarksWageStatementOfFileProcessed(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si4dslnack");
		Path dguv = SiData.recvFolder(home, "DGUV");
		// The acknowledgement comes from the DGUV folder; the VDAK folder is created empty.
		SiData.copy("/si4/EUVL0005.DGUV", dguv);
		SiData.recvFolder(home, "VDAK");
		JsonNode ack = runner.run("com.dravodor.personnel.domain.reports.uv.receive.UvDslnAckProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}",
				SiData.SENDER, SiData.COMPANY, "/si/uv.sql", "/si4/dsln_sent.sql");
		// The report's output must name a file containing "UVDSLNACK_".
		assertTrue(ack.toString().contains("UVDSLNACK_"), ack.toString());
		// our file no. 2 came back without errors: the wage statement is processed (2)
		assertEquals("2|null", JobRunner.query("si4dslnack", "SELECT advicestate, errormessage FROM UVDSLN_T"));
		// the file is stored as processed and not read again
		assertEquals("1", JobRunner.query("si4dslnack", "SELECT COUNT(*) FROM DEUVRESPONSE_T"));
	}
}
