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
 * FA4: the sub-reports of the asset register (depreciation areas, inventory data, cost centres, analysis
 * codes, sub assets, note, additional texts, history versions) print their rows under the asset's row.
 */
class AssetRegisterSubReportTest {

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		// Both tests share this runner and its database with asset A1000. The SQL one print loads
		// stays there for the other test as well.
		sRunner = new JobRunner(sDir, "faRegisterSubReportTest");
		AssetTestData.createAsset(sRunner);
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	/** prints the register with the preset, returns the text of the PDF */
	private static String print(String preset, String... sql) throws Exception {
		// The preset is replaced together with its quotes, so only the whole JSON value FARP_REG
		// changes.
		String json = AssetTestData.json("register.json").replace("\"FARP_REG\"", "\"" + preset + "\"");
		// Element 1 of the result is the list of URLs of the printed files.
		JsonNode urls = sRunner.run("com.dravodor.assetaccounting.domain.fixedassetreport.AssetRegisterReportPrint", "execute", json, sql)
				.get("result").get(1);
		assertEquals(1, urls.size(), urls.toString());
		String url = urls.get(0).asText();
		// The PDF lies in the runner's output directory under the last segment of its URL.
		return JobRunner.pdfText(sRunner.getOutput().resolve(url.substring(url.lastIndexOf('/') + 1)));
	}

	@Test
	void registerPrintsTheSubReportRowsOfTheAsset() throws Exception {
		// preset REGT: the register of area HB with the additional texts
		String pdf = print("FARP_REGT", "/asset/reports.sql", "/asset/registerdetails.sql");
		assertTrue(pdf.contains("Bewertungsbereiche") && pdf.contains("HB Activated 01.01.2026 60 20,00"), pdf);
		assertTrue(pdf.contains("INV-1 SN-77"), pdf);
		assertTrue(pdf.contains("Kostenstellen") && pdf.contains("4100 100"), pdf);
		// the code of the second analysis code table, numbered by its table
		assertTrue(pdf.contains("2 K100"), pdf);
		assertTrue(pdf.contains("Unteranlagen") && pdf.contains("A1000-1 Spannfutter"), pdf);
		assertTrue(pdf.contains("Halle 3, Fundament neu"), pdf);
		assertTrue(pdf.contains("Zusatztexte") && pdf.contains("Wartung jährlich im März"), pdf);
	}

	@Test
	void registerWithHistoryPrintsTheVersionsOfTheAsset() throws Exception {
		String pdf = print("FARP_REGH", "/asset/registerhistory.sql");
		assertTrue(pdf.contains("Historie"), pdf);
		// The first version starts at 1900-01-01 and the last ends at 2099-12-31. The name changes
		// at the split between them.
		assertTrue(pdf.contains("01.01.1900 30.06.2026 A1000 Drehbank DX 400") && pdf.contains("01.07.2026 31.12.2099 A1000 Drehbank DX 500"), pdf);
	}
}
