package com.dravodor.assetaccounting.domain.fixedassetreport;


public class InventoryReportSortContainer {

	public InventoryReportDataSource mDataSource;
	public String mOidFixedAsset;
}
