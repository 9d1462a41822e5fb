/*
 * Prints fixed-asset reports for a single asset and checks the text of the resulting PDFs or the
 * rows of a report data source. All tests share one static runner and its data, built once in
 * setUp in this order: the asset, then its post-capitalization transactions, then the depreciation
 * run, which also loads the report SQL. Amounts are searched in German number format, for example
 * 15.000,00. JobRunner.reset runs only after the whole class.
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

/**
 * FA4: the asset reports on asset A1000 (12,000 on 2026-01-15, 3,000 post-capitalized on 2026-04-15,
 * depreciated up to 2026-06-30): asset register, additions and disposals, assets analysis (PDF) and the
 * rows of the inventory data source.
 */
class AssetReportTest {

	/**
	 * Package prefix to which each report class's simple name is appended.
	 */
	private static final String REPORTS = "com.dravodor.assetaccounting.domain.fixedassetreport.";

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, "faReportTest");
		AssetTestData.createAsset(sRunner);
		sRunner.run("com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionManager", "createTransactions",
				AssetTestData.json("postcapitalization.json"));
		// Depreciation runs last, after the acquisition and the post-capitalization, so it covers
		// both values.
		sRunner.run(AssetTestData.CALCULATION, "depreciation", AssetTestData.json("depreciation.json"), "/asset/reports.sql");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/** runs the print, returns the text of the PDF its URL names */
	private static String print(String print, String json) throws Exception {
		// Element 1 of the result holds the list of produced file URLs.
		JsonNode urls = sRunner.run(REPORTS + print, "execute", AssetTestData.json(json)).get("result").get(1);
		assertEquals(1, urls.size(), urls.toString());
		String url = urls.get(0).asText();
		// Only the last path segment of the URL is used, resolved against the runner's output
		// directory.
		return JobRunner.pdfText(sRunner.getOutput().resolve(url.substring(url.lastIndexOf('/') + 1)));
	}

	@Test
	void assetRegisterShowsTheAccumulatedValues() throws Exception {
		String text = print("AssetRegisterReportPrint", "register.json");
		assertTrue(text.contains("A1000 Drehbank DX 500"), text);
		// acquisition 15,000, depreciation 1,341 (Jan-Jun), net book value 13,659
		assertTrue(text.contains("15.000,00") && text.contains("1.341,00") && text.contains("13.659,00"), text);
		// an unknown preset is refused by its lookup
		JsonNode refused = sRunner.run(1, REPORTS + "AssetRegisterReportPrint", "execute",
				AssetTestData.json("register.json").replace("FARP_REG", "FARP_NONE"));
		assertEquals("Data not found for object id [FARP_NONE]", refused.get("message").asText(), refused.toString());
	}

	/** runs the print as a history print of its stored preset with the preset's areas cleared; one file results */
	private static void historyPrintWithoutAreas(String print, String json, String preset) throws Exception {
		// Builds an "@call" that constructs a FixedAssetReportPreset from the stored preset, then
		// clears its asset areas, turns on history printing with the date 2026-06-30, and returns
		// the object itself through "@this".
		String cleared = "{\"@call\": \"" + REPORTS + "FixedAssetReportPreset\", \"constructor\": {\"@call\": \"" + REPORTS
				+ "FixedAssetReportPreset\", \"method\": \"getFixedAssetReportPreset\", \"args\": [\"" + preset + "\"]},"
				+ " \"method\": \"setAssetAreas\", \"args\": [[]], \"then\": [{\"method\": \"setPrintHistory\", \"args\": [true]},"
				+ " {\"method\": \"setDateForHistory\", \"args\": [\"2026-06-30\"]}], \"get\": \"@this\"}";
		// Swaps the first "@call" object in the JSON whose arguments end with this preset id for
		// the cleared preset. (?s) lets the lazy match span lines, and if no such object exists
		// the arguments stay unchanged.
		String args = AssetTestData.json(json).replaceFirst("(?s)\\{\\s*\"@call\".*?\"" + preset + "\"\\s*]\\s*}", cleared);
		JsonNode urls = sRunner.run(REPORTS + print, "execute", args).get("result").get(1);
		assertEquals(1, urls.size(), print + " " + urls);
	}

	@Test
	void historyPrintsWithoutSelectedAreasAreMade() throws Exception {
		// Each print is run with its own JSON file and stored preset.
		historyPrintWithoutAreas("AssetRegisterReportPrint", "register.json", "FARP_REG");
		historyPrintWithoutAreas("AssetAdditionDisposalReportPrint", "additions.json", "FARP_ADD");
		historyPrintWithoutAreas("AssetsAnalysisReportPrint", "analysis.json", "FARP_ANA");
	}

	@Test
	void additionsAndDisposalsListTheAdditionsOfTheYear() throws Exception {
		String text = print("AssetAdditionDisposalReportPrint", "additions.json");
		assertTrue(text.contains("New Addition") && text.contains("12.000,00"), text);
		assertTrue(text.contains("Post Capitalization") && text.contains("3.000,00"), text);
		// the sub-report sums the additions of the asset area: 12,000 + 3,000
		assertTrue(text.contains("Zugänge") && text.contains("A1000 Drehbank DX 500HB15.000,000,000,00"), text);
	}

	@Test
	void assetsAnalysisHasTheMovementsOfTheYear() throws Exception {
		String text = print("AssetsAnalysisReportPrint", "analysis.json");
		assertTrue(text.contains("A1000") && text.contains("Drehbank"), text);
		assertTrue(text.contains("15.000,00") && text.contains("1.341,00") && text.contains("13.659,00"), text);
	}

	@Test
	void inventoryRowsCarryTheValuesAtTheInventoryDate() throws Exception {
		// The result is a positional array, and the asserts below check elements 0 to 6.
		JsonNode result = sRunner.run(REPORTS + "InventoryReportDataSource", "getSortContainers", AssetTestData.json("inventory.json")).get("result");
		assertEquals(1, result.get(0).size());
		assertTrue(result.get(1).asBoolean());
		assertEquals("A1000", result.get(2).asText());
		assertEquals(15000, result.get(3).asInt());
		// Net book value at the inventory date: 15,000 less 1,341 depreciation gives 13,659.
		assertEquals(13659, result.get(4).asInt());
		assertEquals(54, result.get(5).asInt());
		assertTrue(!result.get(6).asBoolean());
	}
}
