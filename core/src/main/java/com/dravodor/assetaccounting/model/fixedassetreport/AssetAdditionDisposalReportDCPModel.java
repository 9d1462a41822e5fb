package com.dravodor.assetaccounting.model.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedassetreport.AssetAdditionDisposalRow;

/** The table the additions and disposals list writes its rows to (one row per transaction). */
public final class AssetAdditionDisposalReportDCPModel extends AssetDCPModel {

	/**
	 * Built once at class load, when the column list is read by reflection.
	 */
	private static final AssetAdditionDisposalReportDCPModel INSTANCE = new AssetAdditionDisposalReportDCPModel();

	private AssetAdditionDisposalReportDCPModel() {
		// Passes no names to leave out, so every value field of AssetAdditionDisposalRow becomes a
		// column.
		super("FAADDITIONDISPOSAL_DCP", AssetAdditionDisposalRow.class);
	}

	public static AssetAdditionDisposalReportDCPModel getInstance() {
		return INSTANCE;
	}
}
