package com.dravodor.costing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * CO1: the export of the actual costing of company CO1 (costing/balances.sql): the costing splits (J
 * entries), the balances per cost centre / unit and cost type (from the splits with an extended
 * filter, else from the balance table) and the monthly quantities of the distribution keys.
 */
class ExportActCostingTest {

	private static final String MANAGER = "com.dravodor.costing.base.domain.exportactcosting.ExportActCostingManager";

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, "exportActCostingTest");
		sRunner.run("com.dravodor.costing.base.domain.costingsetup.CostingConfig", "getMaxInForSQLStatement", null, "/costing/balances.sql");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	private static String json(String name) throws Exception {
		return JobRunner.text("/costing/" + name);
	}

	/** "centre-or-unit code|cost type code|balance|fix|var|quantity" per balance */
	private static List<String> balances(JsonNode result) {
		List<String> rows = new ArrayList<>();
		for (JsonNode b : result) {
			rows.add((b.get("isCostUnit").asBoolean() ? "CU " : "CC ") + b.get("costObjectCode").asText() + "|" + b.get("costTypeCode").asText()
					+ "|" + new java.math.BigDecimal(b.get("balance").asText()).stripTrailingZeros().toPlainString() + "|"
					+ new java.math.BigDecimal(b.get("balanceFix").asText()).stripTrailingZeros().toPlainString() + "|"
					+ new java.math.BigDecimal(b.get("balanceVar").asText()).stripTrailingZeros().toPlainString());
		}
		return rows;
	}

	@Test
	void exportsTheSplitsOfThePeriodWithCreditsNegative() throws Exception {
		JsonNode entries = sRunner.run(MANAGER, "exportExportActCostingJEntries", json("jentries.json")).get("result");
		List<String> rows = new ArrayList<>();
		for (JsonNode e : entries) {
			rows.add(e.get("transactionDate").asText() + "|" + e.get("referenceNumber").asText() + "|" + e.get("costTypeCode").asText() + "|"
					+ e.get("costCentreCode").asText() + "|" + e.get("costUnitCode").asText() + "|"
					+ new java.math.BigDecimal(e.get("amount").asText()).stripTrailingZeros().toPlainString() + "|" + e.get("currencyCode").asText());
		}
		assertEquals(List.of("2026-01-20|R-100|4000|1000||600|EUR", "2026-01-20|R-100|4000|2000||400|EUR",
				"2026-01-31|R-101|4100|1000|P1|800|EUR", "2026-02-15|R-102|4100|1000|P1|-200|EUR"), rows);
	}

	@Test
	void balancesFromTheSplitsOrFromTheBalanceTable() throws Exception {
		// with an extended filter the splits are summed: rent 800 less the credit of 200
		assertEquals(List.of("CC 1000|4000|600|240|360", "CC 1000|4100|600|0|600", "CC 2000|4000|400|160|240", "CU P1|4100|600|0|600"),
				balances(sRunner.run(MANAGER, "exportBalanceCostingSeperate", json("balances_splits.json")).get("result")));
		// without, the balance rows of January and February (March left out) are summed
		assertEquals(List.of("CC 1000|4000|1400|560|840", "CC 1000|4100|800|0|800", "CU P1|4100|250|0|250"),
				balances(sRunner.run(MANAGER, "exportBalanceCostingSeperate", json("balances_table.json")).get("result")));
		// the cost units valid from 2026 on include P1, which has no end date
		assertEquals(List.of("CC 1000|4000|1400|560|840", "CC 1000|4100|800|0|800", "CU P1|4100|250|0|250"),
				balances(sRunner.run(MANAGER, "exportBalanceCostingSeperate", json("balances_validity.json")).get("result")));
	}

	@Test
	void quantitiesOfTheDistributionKeysForTheMonthsAsked() throws Exception {
		JsonNode result = sRunner.run(MANAGER, "exportExportActCostingManager", json("quantities.json")).get("result");
		// January to March: 101 + 102 + 103 hours on centre 1000, 10 + 20 + 30 on centre 2000
		assertEquals(2, result.size());
		assertEquals("CC1000", result.get(0).get("oidCostCentre").asText());
		assertEquals(306, result.get(0).get("quantity").asInt());
		assertEquals("CC2000", result.get(1).get("oidCostCentre").asText());
		assertEquals(60, result.get(1).get("quantity").asInt());
	}
}
