package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTempPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Data source of the asset register: one row ({@link AssetRegisterRow}) per selected asset and
 * chosen depreciation area, in the order of the query (with history: the user's copies of the
 * asset rows as of the history date).
 */
public class AssetRegisterReportDataSource extends AssetReportDataSourceBase {

	public AssetRegisterReportDataSource(SelectGeneratorDataSet dataset, FixedAssetReportFilterStruct query, String oidGlobalLanguage,
			int rowCount, String printTime, RegionalSettings forcedRegionalSettings, ReportMediaType reportMediaType,
			boolean isAdditionalOutputArchive) {
		super(dataset, query, oidGlobalLanguage, rowCount, printTime, forcedRegionalSettings, reportMediaType, isAdditionalOutputArchive, null);
	}

	/** the asset of the query row (the user's copy as of the history date when the row is one) */
	protected FixedAssetData asset(Object row) {
		FixedassetContainer fa = (FixedassetContainer) row;
		FixedAssetData data = FixedAssetPersistencyManager.getFixedAssetData(fa.getObjectid());
		// A history copy of the asset row overlays the asset's current data.
		if (fa instanceof FixedassetteContainer) {
			data = FixedAssetTempPersistencyManager.fillFixedAsset(data, (FixedassetteContainer) fa);
		}
		return data;
	}

	protected List<DepreciationArea> areas() {
		List<DepreciationArea> areas = new ArrayList<>();
		// No chosen areas, including a null list, gives an empty list.
		if (mQuery.areaShortSeq != null) {
			for (int i = 0; i < mQuery.areaShortSeq.length; i++) {
				areas.add(DepreciationAreaPersistencyManager.getDepreciationArea(mQuery.areaShortSeq[i].oidTs.objectid));
			}
		}
		return areas;
	}

	@Override
	protected List<Object> buildRows() {
		List<Object> rows = new ArrayList<>();
		List<DepreciationArea> areas = areas();
		while (mDataset.hasNext()) {
			FixedAssetData fa = asset(mDataset.getNext()[0]);
			List<AssetRegisterRow> assetRows = new ArrayList<>();
			// Without chosen areas, each asset gets one row without area values.
			if (areas.isEmpty()) {
				assetRows.add(new AssetRegisterRow(fa, null, mGlobalLanguage));
			}
			for (DepreciationArea area : areas) {
				FixedAssetArea faa = fa.getFixedAssetArea(area);
				// Chosen areas the asset lacks give no row, so an asset with none of them is left
				// out entirely.
				if (faa != null) {
					assetRows.add(new AssetRegisterRow(fa, faa, mGlobalLanguage));
				}
			}
			// the sub-report rows are those of the asset, the same on each of its area rows: read once
			if (!assetRows.isEmpty()) {
				AssetRegisterRow first = assetRows.get(0);
				first.fillSubReportRows(fa, mQuery.withAdditionalText, mQuery.withHistory, mGlobalLanguage);
				// The other rows share the first row's lists rather than copies; a change to one
				// shows on all of them.
				for (AssetRegisterRow row : assetRows.subList(1, assetRows.size())) {
					row.takeSubReportRows(first);
				}
			}
			rows.addAll(assetRows);
		}
		// Counts area rows, so an asset with two chosen areas counts twice.
		mRowCount = rows.size();
		return rows;
	}
}
