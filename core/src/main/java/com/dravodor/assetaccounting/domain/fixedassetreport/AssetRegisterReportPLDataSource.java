package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Data source of the Polish asset register (Ewidencja środków trwałych): one row per asset in the
 * first chosen depreciation area, only assets acquired up to the end of the period, with the tax
 * acquisition value.
 */
public class AssetRegisterReportPLDataSource extends AssetRegisterReportDataSource {

	public AssetRegisterReportPLDataSource(SelectGeneratorDataSet dataset, FixedAssetReportFilterStruct query, String oidGlobalLanguage,
			int rowCount, String printTime, RegionalSettings forcedRegionalSettings, ReportMediaType reportMediaType,
			boolean isAdditionalOutputArchive) {
		super(dataset, query, oidGlobalLanguage, rowCount, printTime, forcedRegionalSettings, reportMediaType, isAdditionalOutputArchive);
	}

	@Override
	protected List<Object> buildRows() {
		List<Object> rows = new ArrayList<>();
		List<DepreciationArea> areas = areas();
		// Only the first chosen area is used. Without one, every row lacks area values.
		DepreciationArea area = areas.isEmpty() ? null : areas.get(0);
		while (mDataset.hasNext()) {
			FixedAssetData fa = asset(mDataset.getNext()[0]);
			// Assets acquired after the end date are skipped; an asset without an acquisition date
			// is kept.
			if (fa.getAcquisitionDate() != null && fa.getAcquisitionDate().after(getEndDate())) {
				continue;
			}
			FixedAssetArea faa = area == null ? null : fa.getFixedAssetArea(area);
			// Unlike the base register, an asset lacking the area still gets a row, with its area
			// fields unset. Sub-report rows are not filled here, so their lists stay empty.
			rows.add(new AssetRegisterRow(fa, faa, mGlobalLanguage));
		}
		mRowCount = rows.size();
		return rows;
	}
}
