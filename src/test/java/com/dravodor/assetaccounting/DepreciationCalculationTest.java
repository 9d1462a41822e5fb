package com.dravodor.assetaccounting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * FA2: the depreciation calculation of asset A1000 (12,000 from 2026-01-15, 5 years straight line,
 * monthly, day-based within the year) up to 2026-06-30, its cancellation, special depreciation and
 * imputed interest.
 */
class DepreciationCalculationTest {

	@TempDir
	Path mDir;

	@AfterEach
	void tearDown() {
		JobRunner.reset();
	}

	private JobRunner asset(String db) throws Exception {
		// Each test passes a database name of its own.
		JobRunner runner = new JobRunner(mDir, db);
		AssetTestData.createAsset(runner);
		return runner;
	}

	@Test
	void depreciatesMonthlyAndCancelsFromApril() throws Exception {
		JobRunner runner = asset("deprCalcTest");
		runner.run(AssetTestData.CALCULATION, "depreciation", AssetTestData.json("depreciation.json"));
		// 2,400 a year spread on the days of each month (2400 / 365 * 31 = 203.84 -> 204)
		assertEquals("0|12000|2026-01-15;10|204|2026-01-31;10|184|2026-02-28;10|204|2026-03-31;10|197|2026-04-30;10|204|2026-05-31;"
				+ "10|197|2026-06-30", AssetTestData.transactions("deprCalcTest", "A1000"));
		// Six months of a 60-month life are used, so 54 months remain: 4 years and 6 months.
		assertEquals("2026-06-30|4|6", JobRunner.query("deprCalcTest",
				"SELECT CAST(lastdeprdate AS DATE), resperiodinyears, resperiodinmonth FROM FIXEDASSETAREA_T"));

		// the servant now reports the area as activated (it has transactions besides the additions)
		String asset = JobRunner.query("deprCalcTest", "SELECT objectid FROM FIXEDASSET_T WHERE code = 'A1000'");
		// The token grants ADMIN every right on every company. DA_HB names the area.
		assertEquals(true, runner.run(AssetTestData.SERVANT, "isActivated", "{\"args\":[{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}},\""
				+ asset + "\",\"DA_HB\"]}").get("result").asBoolean());

		// a second run up to the same date finds the area depreciated and adds nothing
		runner.run(AssetTestData.CALCULATION, "depreciation", AssetTestData.json("depreciation.json"));
		// Still the seven rows of the first run.
		assertEquals(7, AssetTestData.transactions("deprCalcTest", "A1000").split(";").length);

		// cancelling from 2026-04-01 removes the unbooked depreciations from April on and resets the area
		runner.run(AssetTestData.CALCULATION, "cancelDepreciation", AssetTestData.json("cancellation.json"));
		assertEquals("0|12000|2026-01-15;10|204|2026-01-31;10|184|2026-02-28;10|204|2026-03-31",
				AssetTestData.transactions("deprCalcTest", "A1000"));
		// Back at March: 60 - 3 = 57 months remain, 4 years and 9 months.
		assertEquals("2026-03-31|4|9", JobRunner.query("deprCalcTest",
				"SELECT CAST(lastdeprdate AS DATE), resperiodinyears, resperiodinmonth FROM FIXEDASSETAREA_T"));
	}

	@Test
	void specialDepreciationAndImputedInterestGoAlongsideTheDepreciation() throws Exception {
		JobRunner runner = asset("deprSpecTest");
		// Ending at 2026-02-28 keeps the run to January and February. special.sql is loaded with
		// this run.
		runner.run(AssetTestData.CALCULATION, "depreciation", AssetTestData.json("depreciation.json").replace("2026-06-30", "2026-02-28"),
				"/asset/special.sql");
		// special depreciation 20 % of 12,000 and interest 6 % of 12,000 a year, on the days of the month
		assertEquals("0|12000|2026-01-15;10|204|2026-01-31;12|204|2026-01-31;18|61|2026-01-31;10|184|2026-02-28;12|184|2026-02-28;"
				+ "18|55|2026-02-28", AssetTestData.transactions("deprSpecTest", "A1000"));
	}
}
