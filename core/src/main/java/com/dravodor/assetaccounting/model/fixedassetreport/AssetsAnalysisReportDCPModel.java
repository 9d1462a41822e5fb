package com.dravodor.assetaccounting.model.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedassetreport.AssetsAnalysisReportContainer;

/** The table the assets analysis writes its rows to (one row per asset area). */
public final class AssetsAnalysisReportDCPModel extends AssetDCPModel {

	private static final AssetsAnalysisReportDCPModel INSTANCE = new AssetsAnalysisReportDCPModel();

	private AssetsAnalysisReportDCPModel() {
		// Passes no names to leave out, so every public value field of
		// AssetsAnalysisReportContainer becomes a column.
		super("FAASSETSANALYSIS_DCP", AssetsAnalysisReportContainer.class);
	}

	public static AssetsAnalysisReportDCPModel getInstance() {
		return INSTANCE;
	}
}
