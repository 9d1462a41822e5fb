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
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * FA1: the history versions of an asset (written by setFixedAsset with a new valid-from date, changed and
 * removed through the servant), its attachments and the Italian depreciation plan of a plan method.
 */
class FixedAssetHistoryTest {

	private static final String DB = "faHistoryTest";
	/**
	 * Passed as the first argument of every servant call: user ADMIN with all rights on all
	 * companies.
	 */
	private static final String TOKEN = "{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}";
	private static final ObjectMapper JSON = new ObjectMapper();

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;
	private static String sAsset;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, DB);
		// The object id of A1000 from the creation's result. Every call below works on this asset.
		sAsset = AssetTestData.createAsset(sRunner).at("/result/fixedAssetShort/oidTs/objectid").asText();
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/**
	 * Strings go in as quoted JSON strings. Anything else, such as a JsonNode, goes in as its raw
	 * JSON text.
	 */
	private static String args(Object... args) throws Exception {
		StringBuilder b = new StringBuilder("{\"args\":[").append(TOKEN);
		for (Object arg : args) {
			b.append(',').append(arg instanceof String ? JSON.writeValueAsString(arg) : arg.toString());
		}
		return b.append("]}").toString();
	}

	/** the asset as the servant reads it, with a new name and valid-from date (values as the client sends them) */
	private static JsonNode changedAsset(String name, String validFrom) throws Exception {
		JsonNode asset = sRunner.run(AssetTestData.SERVANT, "getFixedAsset", args(sAsset)).get("result");
		((ObjectNode) asset.at("/fixedAssetShort/shortData/fixedAssetShortData")).put("validFromDate", validFrom);
		((ObjectNode) asset.at("/fixedAssetType/fixedAssetData")).put("assetName", name);
		ObjectNode area = (ObjectNode) asset.at("/fixedAssetType/fixedAssetData/assetAreasSeq/0");
		area.put("historicalAcquisitionValue", "12000").put("replacementValue", "0");
		return asset;
	}

	private static String versions() throws Exception {
		// One line per version in valid-from order: from..until, the name, and the number of area
		// versions with exactly the same period. An area out of step with its version counts 0.
		return JobRunner.query(DB, "SELECT CAST(h.validfrom AS DATE) || '..' || CAST(h.validuntil AS DATE) || ' ' || h.assetname"
				+ " || ' areas:' || (SELECT COUNT(*) FROM FIXEDASSETAREAHISTORY_T a WHERE a.oidfixedassethistory = h.objectid"
				+ " AND a.validfrom = h.validfrom AND a.validuntil = h.validuntil) FROM FIXEDASSETHISTORY_T h ORDER BY h.validfrom");
	}

	private static String asset() throws Exception {
		return JobRunner.query(DB, "SELECT assetname, CAST(validfromdate AS DATE) FROM FIXEDASSET_T WHERE objectid = '" + sAsset + "'");
	}

	@Test
	void historyVersionsAreWrittenChangedAndRemoved() throws Exception {
		// a change valid from 2026-07-01: the old state up to the day before, the new one from then on
		sRunner.run(AssetTestData.SERVANT, "setFixedAsset", args(changedAsset("Drehbank DX 600", "2026-07-01")));
		// The first version starts at 1900-01-01 and the last ends at 2099-12-31. The asset row
		// takes the newest state.
		assertEquals("1900-01-01..2026-06-30 Drehbank DX 500 areas:1;2026-07-01..2099-12-31 Drehbank DX 600 areas:1", versions());
		assertEquals("Drehbank DX 600|2026-07-01", asset());

		// a third version from 2026-10-01 ends the second the day before
		sRunner.run(AssetTestData.SERVANT, "setFixedAsset", args(changedAsset("Drehbank DX 650", "2026-10-01")));
		assertEquals("1900-01-01..2026-06-30 Drehbank DX 500 areas:1;2026-07-01..2026-09-30 Drehbank DX 600 areas:1;"
				+ "2026-10-01..2099-12-31 Drehbank DX 650 areas:1", versions());

		JsonNode list = sRunner.run(AssetTestData.SERVANT, "getFixedAssetHistories", args(sAsset)).get("result");
		assertEquals(3, list.size());
		// The list is in valid-from order, so element 1 is the version from 2026-07-01.
		assertEquals("2026-07-01", list.at("/1/shortData/historyShortData/validFromDate").asText());

		// the middle version removed: the first one (and its areas) reaches up to the third
		sRunner.run(AssetTestData.SERVANT, "removeFixedAssetHistory", args(JSON.readTree("[" + list.get(1).get("oidTs") + "]"), sAsset));
		assertEquals("1900-01-01..2026-09-30 Drehbank DX 500 areas:1;2026-10-01..2099-12-31 Drehbank DX 650 areas:1", versions());
		assertEquals("Drehbank DX 650|2026-10-01", asset());
		// Read again, because after the removal element 1 is the newest version.
		list = sRunner.run(AssetTestData.SERVANT, "getFixedAssetHistories", args(sAsset)).get("result");

		// the newest version, changed: its areas follow its period and the asset takes its state
		JsonNode newest = sRunner.run(AssetTestData.SERVANT, "getFixedAssetHistory", args(list.at("/1/oidTs/objectid").asText())).get("result");
		assertEquals("Drehbank DX 650", newest.at("/fixedAssetType/fixedAssetData/assetName").asText());
		((ObjectNode) newest.at("/fixedAssetShort/shortData/historyShortData")).put("validFromDate", "2026-08-01");
		((ObjectNode) newest.at("/fixedAssetType/fixedAssetData")).put("assetName", "Drehbank DX 700");
		sRunner.run(AssetTestData.SERVANT, "setFixedAssetHistory", args(newest, sAsset));
		assertEquals("2026-08-01..2099-12-31 Drehbank DX 700 areas:1", versions().split(";")[1]);
		assertEquals("Drehbank DX 700|2026-08-01", asset());

		// with fewer than three versions all go at once (with their area versions); the asset takes the oldest state
		sRunner.run(AssetTestData.SERVANT, "removeFixedAssetHistory", args(JSON.readTree("[]"), sAsset));
		assertEquals("0|0", JobRunner.query(DB,
				"SELECT (SELECT COUNT(*) FROM FIXEDASSETHISTORY_T), (SELECT COUNT(*) FROM FIXEDASSETAREAHISTORY_T)"));
		assertEquals("Drehbank DX 500|null", asset());
	}

	@Test
	void attachmentsAreAddedReadAndReplaced() throws Exception {
		// An empty object id marks an attachment as new.
		String first = "[{\"oidTs\":{\"objectid\":\"\"},\"attachmentType\":\"ATE_DOCUMENT\",\"name\":\"Rechnung\",\"description\":\"Eingangsrechnung\","
				+ "\"fileName\":\"re-4711.pdf\",\"attachmentDate\":\"2026-01-15\"},{\"oidTs\":{\"objectid\":\"\"},\"attachmentType\":\"ATE_PICTURE\","
				+ "\"name\":\"Foto\",\"description\":\"\",\"fileName\":\"foto.jpg\",\"attachmentDate\":\"2026-01-20\"}]";
		// ATE_NONE ties the list to no single type, so both attachments are added.
		sRunner.run(AssetTestData.SERVANT, "setFixedAssetAttachments", args(JSON.readTree(first), sAsset, "ATE_NONE"));
		JsonNode documents = sRunner.run(AssetTestData.SERVANT, "getFixedAssetAttachments", args(sAsset, "ATE_DOCUMENT")).get("result");
		assertEquals(1, documents.size());
		assertEquals("re-4711.pdf", documents.at("/0/fileName").asText());
		assertEquals("2026-01-15", documents.at("/0/attachmentDate").asText());

		// the documents again: the invoice is kept (by its id), a new delivery note comes, the picture stays
		String second = "[{\"oidTs\":{\"objectid\":\"" + documents.at("/0/oidTs/objectid").asText() + "\"}},{\"oidTs\":{\"objectid\":\"\"},"
				+ "\"attachmentType\":\"ATE_DOCUMENT\",\"name\":\"Lieferschein\",\"description\":\"\",\"fileName\":\"ls-1.pdf\",\"attachmentDate\":\"2026-01-14\"}]";
		// Limited to ATE_DOCUMENT, so the picture lies outside this replacement. Only the delivery
		// note counts as added.
		JsonNode added = sRunner.run(AssetTestData.SERVANT, "setFixedAssetAttachments", args(JSON.readTree(second), sAsset, "ATE_DOCUMENT")).get("result");
		assertEquals(1, added.size());
		// The type is stored as 1 for documents and 2 for pictures.
		assertEquals("1|Lieferschein;1|Rechnung;2|Foto", JobRunner.query(DB,
				"SELECT attachmenttype, name FROM FIXEDASSETATTACHMENT_T ORDER BY attachmenttype, name"));

		// ATE_NONE with no attachments removes all types
		sRunner.run(AssetTestData.SERVANT, "setFixedAssetAttachments", args(JSON.readTree("[]"), sAsset, "ATE_NONE"));
		assertEquals("0", JobRunner.query(DB, "SELECT COUNT(*) FROM FIXEDASSETATTACHMENT_T"));
	}

	@Test
	void depreciationPlanITTakesTheYearsOfThePlanMethod() throws Exception {
		// plan method 40/30/30 %, asset years 2026 and 2027; depreciated up to the end of 2026
		JsonNode plan = sRunner.run(AssetTestData.SERVANT, "getInitialDeprPlanIT", args("AC1", "CM_PLAN", "2026-03-01", "2026-12-31"),
				"/asset/itplan.sql").get("result");
		assertEquals(3, plan.size());
		// Each line reads year number|asset year code|depreciated|planned percent. 2026 ends by
		// 2026-12-31 and counts as depreciated.
		assertEquals("1|2026|true|40", line(plan.get(0)));
		assertEquals("2|2027|false|30", line(plan.get(1)));
		// the third year has no asset financial year yet
		assertEquals("3||false|30", line(plan.get(2)));

		// the depreciation starting a year later moves the plan years to 2027 and the year without an asset year
		JsonNode moved = sRunner.run(AssetTestData.SERVANT, "updateYearsInDeprPlanIT", args(plan, "AC1", "2027-03-01")).get("result");
		// The first plan year is now asset year 2027 with its dates.
		assertEquals("2027|2027-01-01|2027-12-31", moved.at("/0/faFinYearCode").asText() + "|" + moved.at("/0/faFinYearFromDate").asText()
				+ "|" + moved.at("/0/faFinYearUntilDate").asText());
		// The second plan year has no asset year and comes back with an empty code.
		assertEquals("", moved.at("/1/faFinYearCode").asText());
	}

	/**
	 * Joins the compared fields with '|'. A year without an asset year shows an empty field.
	 */
	private static String line(JsonNode year) {
		return year.get("year").asText() + "|" + year.get("faFinYearCode").asText() + "|" + year.get("isDepreciated").asText() + "|"
				+ year.get("plannedPercent").asText();
	}
}
