package com.dravodor.assetaccounting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** FA3: asset transactions through the transaction manager, and the life calculations of the asset areas. */
class FixedAssetTransactionTest {

	private static final String MANAGER = "com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionManager";
	private static final String AREA = "com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea";

	@TempDir
	Path mDir;

	@AfterEach
	void tearDown() {
		JobRunner.reset();
	}

	@Test
	void postCapitalizationRaisesTheFollowingDepreciation() throws Exception {
		JobRunner runner = new JobRunner(mDir, "faTransactionTest");
		AssetTestData.createAsset(runner);
		JsonNode created = runner.run(MANAGER, "createTransactions", AssetTestData.json("postcapitalization.json")).get("result");
		assertEquals("FixedAssetTransaction", created.get(0).get("kind").asText());
		// Each row reads "type|amount|date", ordered by date, joined by ";".
		assertEquals("0|12000|2026-01-15;3|3000|2026-04-15", AssetTestData.transactions("faTransactionTest", "A1000"));

		// January and February follow the days of the month: 12,000 × 31 / 1,826 ≈ 204 and 12,000
		// × 28 / 1,826 = 184, with 1,826 days in the 60 months from 2026-01-01.
		runner.run(AssetTestData.CALCULATION, "depreciation", AssetTestData.json("depreciation.json"));
		// from April on the 15,000 are depreciated over the remaining life
		assertEquals("0|12000|2026-01-15;10|204|2026-01-31;10|184|2026-02-28;10|204|2026-03-31;3|3000|2026-04-15;10|247|2026-04-30;"
				+ "10|255|2026-05-31;10|247|2026-06-30",
				AssetTestData.transactions("faTransactionTest", "A1000"));
	}

	@Test
	void lifeCalculationsCountWholeMonths() throws Exception {
		JobRunner runner = new JobRunner(mDir, "faLifeTest");
		// start month and end month both count; a date that is no month end counts to the month before
		assertEquals(3, runner.run(AREA, "calculateLifeInMonth", "{\"args\":[\"2026-01-01\",\"2026-03-31\"]}").get("result").asInt());
		assertEquals(2, runner.run(AREA, "calculateLifeInMonth", "{\"args\":[\"2026-01-01\",\"2026-03-15\"]}").get("result").asInt());
		// A start after the end gives 0, never a negative life.
		assertEquals(0, runner.run(AREA, "calculateLifeInMonth", "{\"args\":[\"2026-05-01\",\"2026-03-31\"]}").get("result").asInt());
		// residual life after depreciation up to 2026-06-30 of 60 months from January, never below 0
		assertEquals(54, runner.run(AREA, "calculateResidualLifeInMonth", "{\"args\":[60,\"2026-01-01\",\"2026-06-30\"]}").get("result").asInt());
		assertEquals(0, runner.run(AREA, "calculateResidualLifeInMonth", "{\"args\":[12,\"2020-01-01\",\"2026-06-30\"]}").get("result").asInt());
		// January 2020 to June 2026 are 78 months, so 12 − 78 = −66; the variant above stops at 0.
		assertEquals(-66, runner.run(AREA, "calculateResidualLifeInMonthBelowZero", "{\"args\":[12,\"2020-01-01\",\"2026-06-30\"]}").get("result").asInt());
		// 12 months from 2025-01-01 are 365 days
		assertEquals(365, runner.run(AREA, "calculateLifeInDays", "{\"args\":[\"2025-01-10\",\"2025-01-01\",12]}").get("result").asInt());
	}
}
