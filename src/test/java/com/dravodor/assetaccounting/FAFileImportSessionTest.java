package com.dravodor.assetaccounting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** FA5: records of one import file that refer to each other (each case on a database of its own). */
class FAFileImportSessionTest {

	/** the start of the asset line of fixedassets.txt up to the main asset field */
	private static final String ASSET = "AC1;A2000; ;Stapler;DE;0; ;";

	@TempDir
	Path mDir;

	@AfterEach
	void tearDown() {
		JobRunner.reset();
	}

	/** imports the asset lines (fixedassets.txt with code and main asset replaced) and the transaction lines */
	private JsonNode importFiles(String db, String[][] assets, String... transactions) throws Exception {
		// Both lines are trimmed so each copy below ends in exactly one newline.
		String asset = JobRunner.text("/asset/fixedassets.txt").trim();
		String transaction = JobRunner.text("/asset/transactions.txt").trim();
		StringBuilder a = new StringBuilder();
		for (String[] codeAndMain : assets) {
			// Only the prefix up to the main asset field is replaced. [0] is the new code and [1]
			// the main asset, where " " stands for none as in ASSET.
			a.append(asset.replace(ASSET, "AC1;" + codeAndMain[0] + "; ;Stapler;DE;0;" + codeAndMain[1] + ";")).append('\n');
		}
		StringBuilder t = new StringBuilder();
		for (String code : transactions) {
			// Each transaction line is the line of transactions.txt with A2000 swapped for the
			// given code.
			t.append(transaction.replace("AC1;A2000;", "AC1;" + code + ";")).append('\n');
		}
		Path fa = Files.write(mDir.resolve("fa.txt"), a.toString().getBytes(StandardCharsets.UTF_8));
		Path tr = Files.write(mDir.resolve("tr.txt"), t.toString().getBytes(StandardCharsets.UTF_8));
		// A new runner per call keeps each case on its own database. The import log goes under
		// mDir.
		return new JobRunner(mDir, db).run(FAFileImportTest.IMPORT, "executeFAFileImport", FAFileImportTest.json(mDir, fa.toString(), tr.toString()),
				"/asset/base.sql", "/asset/importrefs.sql").get("result");
	}

	@Test
	void subAssetGetsItsMainAssetOfTheSameFile() throws Exception {
		// the sub asset's line comes first; the main asset is created before it all the same
		JsonNode result = importFiles("faImportMainSub", new String[][] {{"B2", "B1"}, {"B1", " "}}, "B1", "B2");
		assertEquals(2, result.get("fixedAssetsSuccessfullImported").asInt());
		assertEquals("B1", JobRunner.query("faImportMainSub",
				"SELECT m.code FROM FIXEDASSET_T s JOIN FIXEDASSET_T m ON m.objectid = s.oidmainasset WHERE s.code = 'B2'"));
	}

	@Test
	void codeTwiceInTheFileIsImportedOnce() throws Exception {
		// The second line with C1 counts as unsuccessful and adds no row.
		JsonNode result = importFiles("faImportTwice", new String[][] {{"C1", " "}, {"C1", " "}}, "C1");
		assertEquals(1, result.get("fixedAssetsSuccessfullImported").asInt());
		assertEquals(1, result.get("fixedAssetsUnsuccessfullImported").asInt());
		assertEquals("1", JobRunner.query("faImportTwice", "SELECT COUNT(*) FROM FIXEDASSET_T WHERE code = 'C1'"));
	}

	@Test
	void codeWithTrailingBlankTakesItsTransaction() throws Exception {
		// The code keeps its trailing blank. The transaction for "D1" still reaches it, and the
		// stored asset is queried as 'D1 '.
		JsonNode result = importFiles("faImportBlank", new String[][] {{"D1 ", " "}}, "D1");
		assertEquals(1, result.get("transactionsSuccessfullImported").asInt());
		assertEquals("0|24000|2026-02-01", AssetTestData.transactions("faImportBlank", "D1 "));
	}
}
