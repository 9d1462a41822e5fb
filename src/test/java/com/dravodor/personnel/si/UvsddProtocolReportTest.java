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

/** SI12: UV master-data queries (DSAS) of a company built from its BG assignment, transmitted to the DGUV, acknowledged and answered. */
class UvsddProtocolReportTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.uv.UvsddProtocolReport";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String args(int year, boolean transmit) {
		return "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", [\"SIPC1\"], " + year + ", " + transmit + "], \"args\": []}";
	}

	@Test
	void transmitsQueryOfCompanyToDguv(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si12transmit");
		JsonNode done = runner.run(REPORT, "execute", args(2025, true), SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		assertTrue(done.toString().contains(".pdf"), done.toString());
		// the protocol prints the query's values, no class names
		String protocol = runner.outputPdfText("UVSPR");
		assertTrue(protocol.contains("unrs 123456789012345") && protocol.contains("nameap Frau Lohn") && !protocol.contains("com.dravodor")
				&& !protocol.contains("UvDsas"), protocol);

		List<Path> files = SiData.sendQueue(home);
		assertEquals(1, files.size(), files.toString());
		// the DGUV's file counter 1 + 1, sub folder of the recipient type DGUV
		assertEquals("EUVS0002.DGUV", files.get(0).getFileName().toString());
		List<String> lines = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1);
		assertEquals(4, lines.size());
		assertTrue(lines.get(0).startsWith("VOSZUVSDD12345678       99999999"), lines.get(0));
		String dsas = lines.get(2);
		assertTrue(dsas.startsWith("DSASUVSDD") && dsas.contains("11111111") && dsas.contains("123456789012345"), dsas);
		// from 2023 on the query names the company by its UNRS, no longer by the membership number
		assertEquals("2025|11111111|null|123456789012345|T|2|T", JobRunner.query("si12transmit",
				"SELECT jahr, bbnruv, mnr, unrs, transmitted, currentfilenumber, ismaster FROM UVDSAS_T"));

		// the DGUV acknowledges our file no. 2 without errors: the query is processed (2)
		SiData.copy("/si/EUVS0004.DGUV", SiData.recvFolder(home, "DGUV"));
		SiData.recvFolder(home, "VDAK");
		JsonNode ack = runner.run("com.dravodor.personnel.domain.reports.uv.receive.UvDsasAckProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}");
		assertTrue(ack.toString().contains("UVDSASACK_"), ack.toString());
		assertEquals("2|null", JobRunner.query("si12transmit", "SELECT advicestate, errormessage FROM UVDSAS_T"));
	}

	@Test
	void queryBefore2023CarriesMembershipNumberAndIsOnlyBuiltWithoutTransmission(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si12build2022");
		runner.run(REPORT, "execute", args(2022, false), SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		assertTrue(SiData.sendQueue(home).isEmpty());
		assertEquals("2022|4711000815|null|F|0", JobRunner.query("si12build2022",
				"SELECT jahr, mnr, unrs, transmitted, currentfilenumber FROM UVDSAS_T"));
	}

	@Test
	void answerOfMasterDataServiceSetsSerialNumberOfAssignment(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si12receive");
		Path dguv = SiData.recvFolder(home, "DGUV");
		SiData.recvFolder(home, "VDAK");
		runner.run(REPORT, "execute", args(2022, true), SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		SiData.copy("/si/EUVU0003.DGUV", dguv);

		JsonNode open = runner.run("com.dravodor.personnel.domain.deuvmessaging.fileimport.SiFileImporter", "getOpenSiImports",
				"{\"args\": [\"SND1\", false]}").get("result");
		assertEquals("UV-Stammdaten", open.at("/0/procedureName").asText(), open.toString());
		assertEquals("UV_DSSD", open.at("/0/action1").asText());

		JsonNode done = runner.run("com.dravodor.personnel.domain.reports.uv.receive.UvsddReceiveProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}");
		assertTrue(done.toString().contains(".pdf"), done.toString());
		// the answer to the query of 2022 gives the serial number 5 to the assignment period (it had none)
		assertEquals("CAI1 01012020|2022|5|null", JobRunner.query("si12receive", "SELECT vorgangsid, jahr, lfdnr, errormessage FROM UVDSSD_T"));
		assertEquals("5", JobRunner.query("si12receive", "SELECT serialnumber FROM COMPACCINSTP_T WHERE objectid = 'CAITP1'"));
		// the file is processed: moved to "done" and not offered again
		assertTrue(Files.exists(dguv.resolve("done/EUVU0003.DGUV")));
		assertEquals("24|3", JobRunner.query("si12receive", "SELECT perfidiadatatype, filenumberrecv FROM DEUVRESPONSE_T"));
	}

	@Test
	void recordGivenTwiceInTheAnswerIsStoredOnce(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si12twice");
		Path dguv = SiData.recvFolder(home, "DGUV");
		SiData.recvFolder(home, "VDAK");
		runner.run(REPORT, "execute", args(2022, true), SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		String answer = Files.readString(JobRunner.resource("/si/EUVU0003.DGUV"), StandardCharsets.ISO_8859_1);
		String record = answer.substring(answer.indexOf("DSSD"), answer.indexOf("NCSZ"));
		Files.writeString(dguv.resolve("EUVU0003.DGUV"), answer.replace(record, record + record), StandardCharsets.ISO_8859_1);
		runner.run("com.dravodor.personnel.domain.reports.uv.receive.UvsddReceiveProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}");
		// the second record replaces the first, stored by the flush after it
		assertEquals("CAI1 01012020|2022|5", JobRunner.query("si12twice", "SELECT vorgangsid, jahr, lfdnr FROM UVDSSD_T"));
	}

	@Test
	void answerToQueryFrom2023OnWithoutMembershipNumberSetsSerialNumberToo(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si12receive2025");
		Path dguv = SiData.recvFolder(home, "DGUV");
		SiData.recvFolder(home, "VDAK");
		runner.run(REPORT, "execute", args(2025, true), SiData.SENDER, SiData.COMPANY, "/si/uv.sql");
		// the answer of 2022 moved to 2025; the query of 2025 names the company by its UNRS only
		String answer = Files.readString(JobRunner.resource("/si/EUVU0003.DGUV"), StandardCharsets.ISO_8859_1);
		Files.writeString(dguv.resolve("EUVU0003.DGUV"), answer.replace("20220101202212312022", "20250101202512312025"), StandardCharsets.ISO_8859_1);
		runner.run("com.dravodor.personnel.domain.reports.uv.receive.UvsddReceiveProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}");
		assertEquals("CAI1 01012020|2025|5|null", JobRunner.query("si12receive2025", "SELECT vorgangsid, jahr, lfdnr, errormessage FROM UVDSSD_T"));
		assertEquals("5", JobRunner.query("si12receive2025", "SELECT serialnumber FROM COMPACCINSTP_T WHERE objectid = 'CAITP1'"));
		// the answer without errors (error text stored as NULL) has no wage statement yet: the check run names it as missing
		assertEquals("[\"BBNR-UV: 11111111/UNRS: 123456789012345\"]", runner.run("com.dravodor.personnel.domain.uv.UvHelper", "getMissingUvDsln",
				"{\"args\": [2025, {\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\","
						+ " \"args\": [\"SIPC1\"]}]}").get("result").toString());
	}
}
