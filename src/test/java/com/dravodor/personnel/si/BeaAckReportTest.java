package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI11/SI4: the processing results (BA-BEA) of sent BEA files read into the BEA accounts. */
class BeaAckReportTest {

	private static final String BEA_ACK = "com.dravodor.personnel.domain.reports.bea.receive.BeaAckReport";
	private static final String ACK_ARGS = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void acknowledgementsSetStateOfAccountsOfEachFile(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11beaack");
		Path vdak = SiData.recvFolder(home, "VDAK");
		SiData.recvFolder(home, "DGUV");
		// file 5 answered without errors, file 6 rejected as a whole by its NCSZ record
		SiData.copy("/si7/EALG0003.VDAK", vdak);
		SiData.copy("/si7/EALG0004.VDAK", vdak);
		JsonNode done = runner.run(BEA_ACK, "execute", ACK_ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si7/bea_ack.sql");
		String url = done.at("/callbacks/0/args/0/0").asText();
		assertTrue(url.endsWith(".pdf") && Files.size(Path.of(new java.net.URI(url))) > 0, done.toString());
		// 0 = processed, 1 = rejected with the error record of the file
		assertEquals("0|null", SiData.query("si11beaack", "SELECT advicestate, errormessage FROM BEAACCOUNT_T WHERE objectid = 'BEA1'"));
		assertEquals("1|DBFENCSZ050 Dateifolgenummer nicht aufsteigend",
				SiData.query("si11beaack", "SELECT advicestate, errormessage FROM BEAACCOUNT_T WHERE objectid = 'BEA2'"));
		// both answers are kept as responses (BA-BEA files), so they are not read again
		assertEquals("2", SiData.query("si11beaack", "SELECT COUNT(*) FROM DEUVRESPONSE_T"));
		assertEquals("6|4", SiData.query("si11beaack", "SELECT MAX(filenumbersend), MAX(filenumberrecv) FROM DEUVRESPONSE_T"));
	}
}
