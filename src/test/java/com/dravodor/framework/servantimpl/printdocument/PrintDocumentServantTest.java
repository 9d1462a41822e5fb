/*
 * Drives PrintDocumentServantImpl through a JobRunner against an archive folder in a temporary
 * home. It checks listing, lookup, zipping, display and deletion of print documents, and the
 * licence refusals. setUp writes three PDF files under var/archive/ADMIN, and the first servant
 * call loads /bank/printdocuments.sql, whose rows name two of them. The steps of the first test
 * build on one another: the display step removes the row and file of PD2 and the delete step
 * removes PD1, so the final listing is empty.
 */
package com.dravodor.framework.servantimpl.printdocument;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PRN1: the print-document servant over the print archive of the home folder. */
class PrintDocumentServantTest {

	private static final String SERVANT = "com.dravodor.framework.servantimpl.printdocument.PrintDocumentServantImpl";
	/**
	 * Caller data put first in every args list: user ADMIN with the rights list ["*"] under the
	 * company key "*".
	 */
	private static final String TOKEN = "{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}";

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;
	private static Path sArchive;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, "printDocumentTest");
		// The folder name matches the userId in TOKEN, and the list test expects URLs ending in
		// /ADMIN/.
		sArchive = sDir.resolve("var/archive/ADMIN");
		Files.createDirectories(sArchive);
		Files.writeString(sArchive.resolve("openitems.pdf"), "%PDF-1.4 open items");
		Files.writeString(sArchive.resolve("dunning.pdf"), "%PDF-1.4 dunning");
		Files.writeString(sArchive.resolve("extra.pdf"), "%PDF-1.4 not in the table");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/**
	 * Each value must already be JSON text. For example, args("\"PD2\"") gives
	 * {"args":[TOKEN,"PD2"]} and args() gives {"args":[TOKEN]}.
	 */
	private static String args(String... values) {
		return "{\"args\":[" + TOKEN + (values.length == 0 ? "" : "," + String.join(",", values)) + "]}";
	}

	@Test
	void listsZipsDisplaysAndDeletesDocuments() throws Exception {
		JsonNode list = sRunner.run(SERVANT, "getPrintDocuments", args(), "/bank/printdocuments.sql").get("result");
		// two rows of the table and the file of the user's folder that no row names
		assertEquals(3, list.size());
		assertEquals("FINISHED", list.get(0).get("status").asText());
		assertTrue(list.get(0).get("url").asText().endsWith("/ADMIN/openitems.pdf"));
		// Index 2 is extra.pdf, so the folder-only file follows the two table rows.
		assertEquals("extra.pdf", list.get(2).get("code").asText());

		JsonNode byCode = sRunner.run(SERVANT, "getPrintDocumentByCode", args("\"dunning.pdf\"")).get("result");
		assertEquals("PD2", byCode.get("objectid").asText());
		assertEquals("DELETE_AFTER_PRINTING", byCode.get("status").asText());

		JsonNode zip = sRunner.run(SERVANT, "getPrintArchiveZip", args("[\"PD1\",\"PD2\"]")).get("result");
		List<String> names = new ArrayList<>();
		// The zip's fileName is resolved against the runner's output folder, and its entries are
		// read in stored order.
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(sRunner.getOutput().resolve(zip.get("fileName").asText())))) {
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
				names.add(e.getName());
			}
		}
		assertEquals(List.of("openitems.pdf", "dunning.pdf"), names);

		// a document to delete after printing moves to the output folder and its row goes
		String url = sRunner.run(SERVANT, "prepareDisplayAdhocJob", args("\"PD2\"")).get("result").asText();
		assertTrue(url.endsWith("/dunning.pdf"));
		assertTrue(Files.exists(sRunner.getOutput().resolve("dunning.pdf")));
		assertFalse(Files.exists(sArchive.resolve("dunning.pdf")));

		sRunner.run(SERVANT, "deletePrintDocuments", args("[{\"objectID\":\"PD1\"}]"));
		assertFalse(Files.exists(sArchive.resolve("openitems.pdf")));
		// extra.pdf is still in the archive, yet nothing comes back, so this call counts only
		// table rows.
		JsonNode rest = sRunner.run(SERVANT, "getAllPrintDocuments", args()).get("result");
		assertEquals(0, rest.size());
	}

	@Test
	void archiveSearchAndEInvoicesNeedTheirLicence() throws Exception {
		// The leading 1 is passed only on these three calls, and each answer is read for a refusal
		// message rather than a result.
		JsonNode receipt = sRunner.run(1, SERVANT, "getArchivedReceipt",
				args("\"C1\"", "\"FY26\"", "\"10000\"", "\"R1\"", "\"S1\"", "\"O1\"", "\"OTHER\""));
		assertTrue(receipt.get("message").asText().contains("not licensed"));
		JsonNode eInvoices = sRunner.run(1, SERVANT, "getEInvoices", args("\"C1\"", "\"2026-01-01\"", "\"2026-12-31\"", "null"));
		assertTrue(eInvoices.get("message").asText().contains("not licensed"));
		JsonNode zip = sRunner.run(1, SERVANT, "getEInvoiceZIP", args("\"C1\"", "\"x.pdf\""));
		assertTrue(zip.get("message").asText().contains("not licensed"));
	}
}
