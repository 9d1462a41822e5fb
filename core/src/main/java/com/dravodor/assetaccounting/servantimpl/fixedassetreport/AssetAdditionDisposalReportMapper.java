package com.dravodor.assetaccounting.servantimpl.fixedassetreport;

import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.base.persistency.criterion.Criterion;

/** The selection of the additions and disposals list (the assets with their areas). */
public class AssetAdditionDisposalReportMapper {

	public static Criterion fillQueryFilter(FixedAssetReportFilterStruct filter) {
		// true: the area rows (alias faa) are joined, limited to the chosen depreciation areas,
		// and filter elements on faa. attributes apply.
		return AssetReportQuery.criterion(filter, true);
	}
}
