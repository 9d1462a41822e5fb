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
		// Created empty next to VDAK; only VDAK gets answer files.
		SiData.recvFolder(home, "DGUV");
		// file 5 answered without errors, file 6 rejected as a whole by its NCSZ record
		SiData.copy("/si7/EALG0003.VDAK", vdak);
		SiData.copy("/si7/EALG0004.VDAK", vdak);
		JsonNode done = runner.run(BEA_ACK, "execute", ACK_ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si7/bea_ack.sql");
		String url = done.at("/callbacks/0/args/0/0").asText();
		// The URL must be a file URI of a non-empty PDF.
		assertTrue(url.endsWith(".pdf") && Files.size(Path.of(new java.net.URI(url))) > 0, done.toString());
		// 0 = processed, 1 = rejected with the error record of the file
		assertEquals("0|null", JobRunner.query("si11beaack", "SELECT advicestate, errormessage FROM BEAACCOUNT_T WHERE objectid = 'BEA1'"));
		assertEquals("1|DBFENCSZ050 Dateifolgenummer nicht aufsteigend",
				JobRunner.query("si11beaack", "SELECT advicestate, errormessage FROM BEAACCOUNT_T WHERE objectid = 'BEA2'"));
		// both answers are kept as responses (BA-BEA files), so they are not read again
		assertEquals("2", JobRunner.query("si11beaack", "SELECT COUNT(*) FROM DEUVRESPONSE_T"));
		// The highest send and receive file numbers of the kept responses are 6 and 4.
		assertEquals("6|4", JobRunner.query("si11beaack", "SELECT MAX(filenumbersend), MAX(filenumberrecv) FROM DEUVRESPONSE_T"));
	}

	/** The answer to our file {@code ag} that sends the record back with one error block (FEKZ 1, FEAN 1). */
	private static String answerWithRecordError(String record, int sv, int ag) {
		// Both numbers are padded to 15 characters, followed by the date as yyyyMMdd.
		String head = "15451439       12345678       20250115";
		// Characters 46 and 47 become "11". The DBFE block is padded to 72 characters and starts
		// with the record's type, so a DSAB record gives "DSAB123 Versicherungsnummer ungueltig".
		String rejected = record.substring(0, 46) + "11" + record.substring(48) + String.format("DBFE%-72s", record.substring(0, 4) + "123 Versicherungsnummer ungueltig");
		// %06d zero-pads the file number (3 gives 000003), and %50s of "" gives 50 spaces. The
		// outer VOSZ/NCSZ pair carries sv, the inner pair ag. Lines end in CRLF, including the
		// last.
		return String.join("\r\n", String.format("VOSZBATAG%s%06d%50s01", head, sv, ""), String.format("VOSZAGTBA%s%06d%50s01", head, ag, ""), "DSKO", rejected,
				String.format("NCSZAGTBA%s%06d0000000301", head, ag), String.format("NCSZBATAG%s%06d0000000401", head, sv)) + "\r\n";
	}

	@Test
	void recordErrorOfAnswerRejectsAccountOfSentDsabOrDsne(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11bearecords");
		Path vdak = SiData.recvFolder(home, "VDAK");
		SiData.recvFolder(home, "DGUV");
		// each record as we write it (DSAB04ALG, DSNE03ALG), sent back by the BA with an error
		String[][] sent = { { "Dsab", "BEA1", "3", "5" }, { "Dsne", "BEA2", "4", "6" } };
		for (String[] each : sent) {
			String record = runner.run("com.dravodor.personnel.domain.bea.BeaComponents", "getContent" + each[0], "{\"args\": [{\"@call\": \"bea" + each[0]
					+ "PersistencyManager\", \"method\": \"getBea" + each[0] + "s\", \"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\","
					+ " \"method\": \"eq\", \"args\": [\"oidbeaaccount\", \"" + each[1] + "\"]}, null], \"get\": \"0\"}]}",
					each == sent[0] ? new String[] { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si7/bea_ack.sql", "/si7/bea_records.sql" } : new String[0])
					.get("result").asText();
			// The name ends in the file's number (EALG0003.VDAK), and the text is written in
			// ISO-8859-1.
			Files.writeString(vdak.resolve("EALG000" + each[2] + ".VDAK"), answerWithRecordError(record, Integer.parseInt(each[2]), Integer.parseInt(each[3])),
					java.nio.charset.StandardCharsets.ISO_8859_1);
		}
		runner.run(BEA_ACK, "execute", ACK_ARGS);
		// Ordering by objectid fixes the order of the compared rows.
		assertEquals("BEA1|1|DSAB123 Versicherungsnummer ungueltig;BEA2|1|DSNE123 Versicherungsnummer ungueltig",
				JobRunner.query("si11bearecords", "SELECT objectid, advicestate, errormessage FROM BEAACCOUNT_T ORDER BY objectid"));
	}
}
