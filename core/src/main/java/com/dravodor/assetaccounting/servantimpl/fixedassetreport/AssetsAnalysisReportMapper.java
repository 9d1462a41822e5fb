package com.dravodor.assetaccounting.servantimpl.fixedassetreport;

import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.base.persistency.criterion.Criterion;

/** The selection of the assets analysis. */
public class AssetsAnalysisReportMapper {

	/**
	 * @param withAreas true if the report reads the areas with the assets (alias faa): they are joined
	 *                  and limited to the depreciation areas of the filter
	 */
	public static Criterion fillQueryFilter(FixedAssetReportFilterStruct filter, boolean withAreas) {
		// The flag must match whether the caller's query selects alias faa; with true, the
		// conditions name faa and need it in the query.
		return AssetReportQuery.criterion(filter, withAreas);
	}
}
