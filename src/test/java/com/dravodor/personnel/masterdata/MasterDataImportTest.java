package com.dravodor.personnel.masterdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Year;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PY10: the import of the GKV master data file (ESDD0-GES_V300_….XML) from a folder of the server:
 * social insurance values and the ITSG health funds, then the comparison of the health funds.
 */
class MasterDataImportTest {

	private static final String JOB = "com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImport";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** The current year; the job looks back twelve months from today, so the file's years move with it. */
	private static final int YEAR = Year.now().getValue();

	/** Copies the test file (new values of 2026, old of 2025) with its years moved to this year and the last one. */
	private static Path shifted(Path dir, String resource, String name) throws Exception {
		String text = JobRunner.text(resource);
		// Only the "2026" in the file name is moved, e.g. ESDD0-GES_V300_20261201.XML becomes
		// ESDD0-GES_V300_<YEAR>1201.XML.
		Path file = dir.resolve(name.replace("2026", Integer.toString(YEAR)));
		Files.createDirectories(file.getParent());
		Files.write(file, years(text).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String years(String text) {
		// The 2025 dates are parked under a placeholder so each year moves independently. With
		// YEAR 2027, replacing 2025- by 2026- first and then 2026- by 2027- would turn both years
		// into 2027.
		return text.replace("2025-", "PREVIOUS-YEAR-").replace("2026-", YEAR + "-").replace("PREVIOUS-YEAR-", (YEAR - 1) + "-");
	}

	private static String args(Path folder) throws Exception {
		return args(folder.toString());
	}

	private static String args(String resource) throws Exception {
		// Resources under /personnel2 are resolved to a file path; anything else is already a
		// folder. Backslashes become slashes because they would be escapes in the JSON string.
		String folder = (resource.startsWith("/personnel2") ? JobRunner.resource(resource).toString() : resource).replace("\\", "/");
		// Only social insurance and ITSG health funds are imported; the progress bar gets a total
		// of 1.
		return "{\"constructor\": [{\"updateVia\": {\"serverPath\": \"" + folder + "\"}, \"importSocialInsurance\": true,"
				+ " \"importHealthFundItsg\": true, \"importAccidentInsuranceFund\": false, \"importRecipient\": false, \"importEmploymentOffice\": false},"
				+ " {\"@call\": \"com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar\", \"constructor\": [\"@callback\"],"
				+ " \"method\": \"setTotal\", \"args\": [1], \"get\": \"@this\"},"
				+ " {\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}, \"@callback\"], \"args\": []}";
	}

	private static String query(String sql) throws Exception {
		// Every query of this class goes to h14mdi, the database of the test's runner.
		return JobRunner.query("h14mdi", sql);
	}

	@Test
	void importsSocialInsuranceAndHealthFundsOnceOnlyAndOfVersion300(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h14mdi");
		Path folder = shifted(dir, "/personnel2/masterdata/ESDD0-GES_V300_20261201.XML", "masterdata/ESDD0-GES_V300_20261201.XML").getParent();
		// The stored social insurance script is shifted too, so its period lies in the year before
		// the file's.
		Path stored = shifted(dir, "/personnel2/socialinsurance.sql", "socialinsurance.sql");
		JsonNode result = runner.run(JOB, "execute", args(folder), "/personnel2/global.sql", "/personnel2/company.sql",
				"/personnel2/valuetypes.sql", "/personnel2/employee.sql", stored.toString());
		// "Schritt 8/8" in the callbacks shows the job reached its last step.
		assertTrue(result.get("callbacks").toString().contains("Schritt 8/8"), result.toString());
		assertTrue(!result.get("callbacks").toString().contains("setException"), result.toString());

		// the stored period of 2025 is closed and goes on until 2025-12-31; the file's 2026 values
		// (KV/PV ceiling 5,812.50 a month, additional contribution 2.9) begin a new period
		assertEquals(years("2025-01-01|2025-12-31|2.5;2026-01-01|2099-12-31|2.9"), query(
				"SELECT validfrom, validuntil, g_additionaldueshi FROM SOCIALINSURANCETP_T WHERE effectiveuntil = '2099-12-31' ORDER BY validfrom"));
		// 69750 = 12 × 5,812.50, the monthly ceiling of the file as a yearly amount.
		assertEquals("69750", query("SELECT w_maximumassessableearningsforhealthandnursinginsurance FROM SOCIALINSURANCETP_T"
				+ " WHERE validfrom = '" + YEAR + "-01-01'"));
		// the collecting agency of the file is kept as ITSG health fund with its tariff periods
		assertEquals("AOK Testland", query("SELECT healthfundkey FROM HEALTHFUNDITSG_T"));
		// (the ITSG import moves every date of the file one day on: the 2026 period begins 2026-01-02)
		assertEquals("2.5;2.9", query("SELECT additionaldues FROM HEALTHFUNDTPITSG_T WHERE stdcompanyno = '98000006' ORDER BY validfrom"));
		// The import fills only the ITSG tables; no row lands in HEALTHFUNDTP_T.
		assertEquals("0", query("SELECT COUNT(*) FROM HEALTHFUNDTP_T"));
		assertEquals("ESDD0-GES_V300_" + YEAR + "1201.XML", query("SELECT \"VALUE\" FROM SETTING_T WHERE settingkey = 'FilenameLastImport'"));

		// the same file a second time is refused
		JsonNode again = runner.run(1, JOB, "execute", args(folder));
		assertTrue(again.get("message").asText().contains("bereits eingespielt"), again.toString());
		// and so is a file of a version before 3.00
		JsonNode old = runner.run(1, JOB, "execute", args("/personnel2/masterdata-old"));
		assertTrue(old.path("message").asText().startsWith("ESDD0-GES_V200_20250101.XML don't match"), old.toString());
	}
}
