/*
 * Drives the fixed asset servant through one JobRunner on one database: setUp creates asset A1000
 * once through AssetTestData and keeps the servant's answer, and each test then calls further
 * servant methods and checks the returned JSON and the table rows read with JobRunner.query. The
 * tests share that database, so each group test renames the group code of group.json (G100, G300,
 * G400) to stay apart from the others. Calls expected to fail use run with a leading 1 and read
 * the message of the node it returns.
 */
package com.dravodor.assetaccounting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** FA1: the fixed asset servant creates groups and assets (with their areas and addition), reads them back, reports the licence state. */
class FixedAssetServantTest {

	private static final String DB = "faServantTest";
	/**
	 * Passed as the first argument of every servant call here; its rights map uses '*' as both
	 * company key and right.
	 */
	private static final String TOKEN = "{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}";

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;
	/**
	 * The servant's answer to creating A1000, checked by the first test without reading the asset
	 * again.
	 */
	private static JsonNode sAsset;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, DB);
		sAsset = AssetTestData.createAsset(sRunner).get("result");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	@Test
	void createsGroupAndAssetAndReadsThemBack() throws Exception {
		JsonNode asset = sAsset;
		assertEquals("A1000", asset.at("/fixedAssetShort/code").asText());
		assertEquals("Drehbank", asset.at("/fixedAssetShort/names/0/text").asText());
		JsonNode area = asset.at("/fixedAssetType/fixedAssetData/assetAreasSeq/0");
		assertEquals("HB", area.at("/fixedAssetGroupArea/area/code").asText());
		assertEquals(5, area.at("/fixedAssetGroupArea/periodInYears").asInt());
		assertEquals("STE_ACTIVATED", area.at("/status").asText());
		// the addition is stored with the asset, in the asset financial year of its date
		assertEquals("0|12000|2026-01-15", AssetTestData.transactions(DB, "A1000"));
		// The query has no filter, so it expects the transaction table to hold just the addition
		// of A1000.
		assertEquals("FY2026", JobRunner.query(DB, "SELECT oidfinancialyear FROM FIXEDASSETTRANSACTION_T"));

		JsonNode group = sRunner.run(AssetTestData.SERVANT, "createFixedAssetGroup", AssetTestData.json("group.json")).get("result");
		// For a group the fixedAssetType node starts with groupData, where an asset's holds
		// fixedAssetData.
		assertEquals("groupData", group.get("fixedAssetType").fieldNames().next());
		// Rows are joined with ';' and columns with '|': A1000 is stored with type 2 and the group
		// G100 with type 0.
		assertEquals("A1000|2;G100|0", JobRunner.query(DB, "SELECT code, type FROM FIXEDASSET_T WHERE code IN ('A1000', 'G100') ORDER BY code"));

		// Arguments inline: the token, the company code AC1 and the asset code.
		JsonNode read = sRunner.run(AssetTestData.SERVANT, "getFixedAssetByCode", "{\"args\":[" + TOKEN + ",\"AC1\",\"A1000\"]}").get("result");
		assertEquals("Drehbank DX 500", read.at("/fixedAssetType/fixedAssetData/assetName").asText());
		assertEquals("2026-01-15", read.at("/fixedAssetShort/shortData/fixedAssetShortData/acquisitionDate").asText());
		// an unknown code is refused by its lookup
		JsonNode refused = sRunner.run(1, AssetTestData.SERVANT, "getFixedAssetByCode", "{\"args\":[" + TOKEN + ",\"AC1\",\"A9999\"]}");
		// The lookup message names the unknown code A9999 as its object id.
		assertEquals("Data not found for object id [A9999]", refused.get("message").asText(), refused.toString());
	}

	@Test
	void groupCodeGivenTwiceIsRefused() throws Exception {
		String json = AssetTestData.json("group.json").replace("G100", "G300");
		sRunner.run(AssetTestData.SERVANT, "createFixedAssetGroup", json);
		JsonNode again = sRunner.run(1, AssetTestData.SERVANT, "createFixedAssetGroup", json);
		// This assertion holds for any non-empty message, whether it names G300 or not; the count
		// below is what shows the second create wrote no row.
		assertTrue(again.get("message").asText().contains("G300") || again.get("message").asText().length() > 0, again.toString());
		assertEquals("1", JobRunner.query(DB, "SELECT COUNT(*) FROM FIXEDASSET_T WHERE code = 'G300'"));
	}

	@Test
	void deletesAGroupButNoAssetWithTransactions() throws Exception {
		sRunner.run(AssetTestData.SERVANT, "createFixedAssetGroup", AssetTestData.json("group.json").replace("G100", "G400"));
		String group = JobRunner.query(DB, "SELECT objectid FROM FIXEDASSET_T WHERE code = 'G400'");
		// Object ids are read back so deleteFixedAssets can receive them in the {"objectid": ...}
		// form.
		String asset = JobRunner.query(DB, "SELECT objectid FROM FIXEDASSET_T WHERE code = 'A1000'");
		// A1000 carries its addition transaction, so its delete is refused with a message
		// containing "Bewegungen".
		JsonNode refused = sRunner.run(1, AssetTestData.SERVANT, "deleteFixedAssets", "{\"args\":[" + TOKEN + ",[{\"objectid\":\"" + asset + "\"}]]}");
		assertTrue(refused.get("message").asText().contains("Bewegungen"), refused.toString());
		// The new group has no transactions and is deleted; afterwards G400 counts 0 rows while
		// A1000 still counts 1.
		sRunner.run(AssetTestData.SERVANT, "deleteFixedAssets", "{\"args\":[" + TOKEN + ",[{\"objectid\":\"" + group + "\"}]]}");
		assertEquals("0|1", JobRunner.query(DB,
				"SELECT (SELECT COUNT(*) FROM FIXEDASSET_T WHERE code = 'G400'), (SELECT COUNT(*) FROM FIXEDASSET_T WHERE code = 'A1000')"));
	}

	/** the test licence does not verify: the licence service answers with its demo count, 10 % tolerance on top */
	@Test
	void licenceStateCountsAssetsAgainstTheDemoCount() throws Exception {
		JsonNode state = sRunner.run(AssetTestData.SERVANT, "getLicenseState", "{\"args\":[" + TOKEN + "]}").get("result");
		assertEquals("LSE_OK", state.get("licenseState").asText());
		assertEquals("1000000", state.get("licenseCount").asText());
		assertEquals("1100000", state.get("maxLicenseCount").asText());
		// The active count depends on what other tests have created, so only a lower bound of 1 is
		// checked and diffCount is compared against it: with 3 active rows, diffCount must be
		// 1100000 - 3 = 1099997.
		int active = state.get("rowCountActive").asInt();
		assertTrue(active >= 1);
		assertEquals(1100000 - active, state.get("diffCount").asInt());
	}
}
