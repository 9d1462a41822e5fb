/*
 * Puts DEUV acknowledgement files into the VDAK receive folder, lists them through
 * SiFileImporter.getOpenSiImports, and imports them with DeuvAckReport. It then checks the DEUV
 * account states and the stored response row. An empty DGUV receive folder is created alongside.
 * The first test also checks that the listing changes after the import. The second test shows that
 * a file error touches only the accounts of the file it names, and that an unknown sender fails
 * its lookup.
 */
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

/** SI4: received files of the communication server, listed and imported as DEUV acknowledgements. */
class SiFileImportTest {

	private static final String IMPORTER = "com.dravodor.personnel.domain.deuvmessaging.fileimport.SiFileImporter";
	private static final String DEUV_ACK = "com.dravodor.personnel.domain.reports.deuvdatatransferprotocol.DeuvAckReport";
	private static final String ACK_ARGS = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\"], \"args\": []}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void importsDeuvAcknowledgementOnceAndSetsAccountState(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si4ack");
		Path vdak = SiData.recvFolder(home, "VDAK");
		SiData.recvFolder(home, "DGUV");
		SiData.copy("/si/EDUA0007.VDAK", vdak);

		// The arguments are sender SND1 and false; the result is an array of entries, each
		// carrying procedureName, count1 and action1.
		JsonNode open = runner.run(IMPORTER, "getOpenSiImports", "{\"args\": [\"SND1\", false]}", SiData.SENDER, "/si/deuvaccount.sql")
				.get("result");
		// Only the VDAK file is listed, since the DGUV folder was created empty.
		assertEquals(1, open.size(), open.toString());
		assertEquals("DEÜV-Meldeverfahren", open.at("/0/procedureName").asText());
		assertEquals(1, open.at("/0/count1").asInt());
		assertEquals("DEUV", open.at("/0/action1").asText());

		JsonNode done = runner.run(DEUV_ACK, "execute", ACK_ARGS);
		// Index 0 of the first argument of the first callback holds the protocol URL, which is
		// turned into a path through URI to check that the file is not empty.
		String url = done.at("/callbacks/0/args/0/0").asText();
		assertTrue(url.endsWith(".pdf") && Files.size(Path.of(new java.net.URI(url))) > 0, done.toString());
		// the error-free file answers our file no. 41: its account is processed successfully (2)
		assertEquals("2|null", JobRunner.query("si4ack", "SELECT advicestate, errormessage FROM DEUVACCOUNT_T WHERE objectid = 'DA1'"));
		// DA2 is not answered by this file and keeps its state 1.
		assertEquals("1", JobRunner.query("si4ack", "SELECT advicestate FROM DEUVACCOUNT_T WHERE objectid = 'DA2'"));
		// The three selected columns come back joined by '|'.
		assertEquals("4|41|7", JobRunner.query("si4ack", "SELECT perfidiadatatype, filenumbersend, filenumberrecv FROM DEUVRESPONSE_T"));

		// a file once processed is not offered again
		JsonNode after = runner.run(IMPORTER, "getOpenSiImports", "{\"args\": [\"SND1\", false]}").get("result");
		// After the import, entry 0 is the Information entry instead of the DEUV one.
		assertEquals("Information", after.at("/0/procedureName").asText(), after.toString());
	}

	@Test
	void fileErrorOfAcknowledgementMarksAccountsOfThatFile(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si4error");
		Path vdak = SiData.recvFolder(home, "VDAK");
		SiData.recvFolder(home, "DGUV");
		SiData.copy("/si/EDUA0008.VDAK", vdak);
		// Here the report runs without an earlier listing; its own run loads the sender and the
		// accounts.
		runner.run(DEUV_ACK, "execute", ACK_ARGS, SiData.SENDER, "/si/deuvaccount.sql");
		// file error (3) with the error record (DBFE) of the NCSZ record, only for the account of file no. 43
		assertEquals("3|DBFENCSZ012 Anzahl der Datensaetze falsch",
				JobRunner.query("si4error", "SELECT advicestate, errormessage FROM DEUVACCOUNT_T WHERE objectid = 'DA2'"));
		// DA1 belongs to another file number, so the file error leaves it in state 1.
		assertEquals("1", JobRunner.query("si4error", "SELECT advicestate FROM DEUVACCOUNT_T WHERE objectid = 'DA1'"));
		// an unknown sender is refused by its lookup
		JsonNode refused = runner.run(1, IMPORTER, "getOpenSiImports", "{\"args\": [\"NOSND\", true]}");
		assertEquals("Data not found for object id [NOSND]", refused.get("message").asText(), refused.toString());
	}
}
