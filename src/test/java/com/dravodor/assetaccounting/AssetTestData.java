package com.dravodor.assetaccounting;


import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * The asset data of the tests (company AC1 with area HB, year 2026, method LIN: src/test/resources/asset)
 * and the jobs that build on it: asset A1000 (acquired 2026-01-15 for 12,000, 5 years) created through
 * the fixed asset servant.
 */
final class AssetTestData {

	static final String SERVANT = "com.dravodor.assetaccounting.servantimpl.fixedasset.FixedAssetServantImpl";
	static final String CALCULATION = "com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation";

	private AssetTestData() {
	}

	static String json(String name) throws Exception {
		// All resources of the asset tests lie under /asset/.
		return JobRunner.text("/asset/" + name);
	}

	/** the base data and asset A1000 with its addition of 12,000 */
	static JsonNode createAsset(JobRunner runner) throws Exception {
		// base.sql is loaded with the creation, so every database holding A1000 also holds company
		// AC1 and its setup.
		return runner.run(SERVANT, "createFixedAsset", json("asset.json"), "/asset/base.sql");
	}

	/** the transactions of the asset: type|amount|processing date, by date and type */
	static String transactions(String db, String code) throws Exception {
		// Rows come back joined by ';' and fields by '|'. Ordering by date and then by type keeps
		// the rows of one day in a fixed order, such as depreciation, special depreciation and
		// interest.
		return JobRunner.query(db, "SELECT t.transactenum, t.amount, CAST(t.processingdate AS DATE) FROM FIXEDASSETTRANSACTION_T t "
				+ "JOIN FIXEDASSET_T f ON f.objectid = t.oidfixedasset WHERE f.code = '" + code + "' ORDER BY t.processingdate, t.transactenum");
	}
}
