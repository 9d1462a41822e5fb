package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY10: the import of the SV master data file (MasterDataImport.execute), social insurance values. */
class MasterDataImportTest {

	private static final String IMPORT = "com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImport";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** the arguments with the folder of the file (a test resource) */
	private static String args(String folder) throws Exception {
		return EEAbsentTimeTest.args("masterdataimport.json").replace("src/test/resources/payroll3/masterdata",
				JobRunner.resource("/payroll3/" + folder).toString().replace("\\", "/"));
	}

	@Test
	void importsTheRatesOf2026AsANewPeriodOfTheSocialInsurance(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py10masterdata");
		JsonNode result = runner.run(IMPORT, "execute", args("masterdata"), PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql",
				PayrollData.EMPLOYEE, "/payroll3/socialinsurance.sql").path("result");
		assertTrue(result.get(1).asText().startsWith("ESDD0-GES_V300_20260101.XML; Pfad = "), result.toString());
		assertEquals("1 Sätze Sozialversicherung angelegt.\nAlle nicht ausgetretenen Mitarbeiter werden ab 01.01.2026 neu berechnet.", result.get(2).asText());
		String db = "py10masterdata";
		// the stored period is closed at the end of 2025, the new one holds the rates of the file (ceiling per year)
		assertEquals("2025-12-31 2.500000", PayrollData.query(db, "SELECT validuntil || ' ' || g_additionaldueshi FROM SOCIALINSURANCETP_T "
				+ "WHERE validfrom = '2025-01-01' AND effectiveuntil = '2099-12-31'"));
		assertEquals("2099-12-31 2.900000 69750.000000", PayrollData.query(db, "SELECT validuntil || ' ' || g_additionaldueshi || ' ' "
				+ "|| w_maximumassessableearningsforhealthandnursinginsurance FROM SOCIALINSURANCETP_T WHERE validfrom = '2026-01-01'"));
		assertEquals("ESDD0-GES_V300_20260101.XML", PayrollData.query(db, "SELECT \"VALUE\" FROM SETTING_T WHERE settingkey = 'FilenameLastImport'"));
	}

	@Test
	void refusesTheSameFileTwiceAndFilesOfAnOlderVersion(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py10masterdatarules");
		runner.run(IMPORT, "execute", args("masterdata"), PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql",
				PayrollData.EMPLOYEE, "/payroll3/socialinsurance.sql");
		JsonNode again = runner.run(1, IMPORT, "execute", args("masterdata"));
		assertTrue(again.path("message").asText().startsWith("Die Stammdatendatei wurde bereits eingespielt: ESDD0-GES_V300_20260101.XML"), again.toString());
		JsonNode old = runner.run(1, IMPORT, "execute", args("masterdata-old"));
		assertTrue(old.path("message").asText().startsWith("ESDD0-GES_V200_20250101.XML don't match"), old.toString());
		// nothing more was imported
		assertEquals("3", PayrollData.query("py10masterdatarules", "SELECT COUNT(*) FROM SOCIALINSURANCETP_T"));
	}
}
