package com.dravodor.assetaccounting.servantimpl.fixedassetreport;

import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.base.persistency.criterion.Criterion;

/** The selection of the asset register (asset rows only; conditions on area attributes are left out). */
public class AssetRegisterReportMapper {

	public static Criterion fillQueryFilter(FixedAssetReportFilterStruct filter) {
		// false: there is no area join, and filter elements on faa. attributes are dropped rather
		// than applied.
		return AssetReportQuery.criterion(filter, false);
	}
}
