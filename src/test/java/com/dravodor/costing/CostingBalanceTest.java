/*
 * Runs costing server methods through a shared JobRunner whose database is filled once with
 * /costing/balances.sql. The tests check the JSON answers and the stored rows. They cover cost
 * centre and cost unit balances for a period, the fix and variable split and the save done by
 * fillBO, and CostingConfig reading its limits from system properties or defaults.
 */
package com.dravodor.costing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * CO2: the cost centre balances of the balance table, the costing of a posting filled from its
 * client model (ActCostingMapper.fillBO) and the costing settings (CostingConfig).
 */
class CostingBalanceTest {

	private static final String DB = "costingBalanceTest";

	@TempDir
	static Path sDir;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, DB);
		// Only this call names the SQL script. The tests' calls name none and run against the
		// database it filled.
		sRunner.run("com.dravodor.costing.base.domain.costingsetup.CostingConfig", "getMaxInForSQLStatement", null, "/costing/balances.sql");
	}

	@AfterAll
	static void tearDown() {
		// Clears the property again after all tests, so no value can reach later test classes in
		// the same JVM.
		System.clearProperty("com.dravodor.costing.MaxInForSQLStatement");
		JobRunner.reset();
	}

	private static String json(String name) throws Exception {
		return JobRunner.text("/costing/" + name);
	}

	@Test
	void costCentreBalancesOfThePeriodByCostType() throws Exception {
		JsonNode result = sRunner.run("com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance.CostingSplitKstKtrKoaBalancePersistencyManager",
				"getCostCentreReportBalancesAreas", json("centrebalances.json")).get("result");
		// centre 1000, wages: 1,000 in January, 500 less 100 in February; centre 2000 only in March (left out)
		assertEquals(2, result.size());
		// 1,000 + 500 − 100 = 1400, of which 40 % is 560 fix and 840 variable.
		assertEquals("CC1000|CT4000|1400|560|840|14", row(result.get(0)));
		assertEquals("CC1000|CT4100|800|0|800|0", row(result.get(1)));
	}

	@Test
	void costUnitBalanceOfThePeriod() throws Exception {
		// Rewrites the request text. The centre list and the empty argument after it become "",
		// "CUP1", "", and the closing "ACTUAL", null becomes "CA_ACTUAL", null, false. If either
		// text is not found verbatim, replace leaves the request unchanged.
		String json = json("centrebalances.json").replace("[\"CC1000\", \"CC2000\"], \"\"", "\"\", \"CUP1\", \"\"")
				.replace("\"ACTUAL\", null]", "\"CA_ACTUAL\", null, false]");
		JsonNode result = sRunner.run("com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance.CostingSplitKstKtrKoaBalancePersistencyManager",
				"getBalanceAreasCostUnit", json).get("result");
		// unit P1: the rent of February
		assertEquals(1, result.size(), result.toString());
		assertEquals(250, result.get(0).get("balance").asInt());
	}

	/**
	 * Joins centre, cost type, balance, fix, variable and quantity with |, and reads each number
	 * with asInt as a whole int.
	 */
	private static String row(JsonNode b) {
		return b.get("oidCostCentre").asText() + "|" + b.get("oidCostType").asText() + "|" + b.get("balance").asInt() + "|"
				+ b.get("balanceFix").asInt() + "|" + b.get("balanceVar").asInt() + "|" + b.get("quantity").asInt();
	}

	@Test
	void fillBOSplitsTheAmountsIntoFixAndVariableAndIsSaved() throws Exception {
		JsonNode result = sRunner.run("actCostingMapper", "fillBO", json("fillbo.json")).get("result");
		// cost type 4000 is split 40 % fix, cost type 4100 is not split (all variable)
		assertEquals(400, result.get("@args.0.costingSplits.0.enteredAmountFix").asInt());
		assertEquals(600, result.get("@args.0.costingSplits.0.enteredAmountVar").asInt());
		assertEquals(0, result.get("@args.0.costingSplits.1.enteredAmountFix").asInt());
		assertEquals("ORD-1", result.get("@args.0.costingSplits.1.orderNo").asText());
		// Rows are ordered by splitno, with the columns joined by | and the rows by ;. The first
		// split has no cost unit.
		assertEquals("2026-03-10|CC1000|null|1000;2026-03-10|CC2000|CUP1|500", JobRunner.query(DB, "SELECT a.transactiondate, s.oidcostcentre,"
				+ " s.oidcostunit, s.enteredamount FROM ACTCOSTING_T a JOIN COSTINGSPLIT_T s ON s.oidactcosting = a.objectid"
				+ " WHERE a.objectid = 'NLE-200' ORDER BY s.splitno"));
	}

	@Test
	void costingConfigReadsTheSettingElseItsDefault() throws Exception {
		String config = "com.dravodor.costing.base.domain.costingsetup.CostingConfig";
		assertEquals(999, sRunner.run(config, "getMaxInForSQLStatement", null).get("result").asInt());
		assertEquals(1000, sRunner.run(config, "getCostingQuantitiesSumReadBorder", null).get("result").asInt());
		// With the property at 500 the same call returns 500 instead of the 999 seen without it.
		// The finally clears it even if the assert fails.
		System.setProperty("com.dravodor.costing.MaxInForSQLStatement", "500");
		try {
			assertEquals(500, sRunner.run(config, "getMaxInForSQLStatement", null).get("result").asInt());
		} finally {
			System.clearProperty("com.dravodor.costing.MaxInForSQLStatement");
		}
	}
}
