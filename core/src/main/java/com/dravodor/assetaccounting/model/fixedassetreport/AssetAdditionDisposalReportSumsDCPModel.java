package com.dravodor.assetaccounting.model.fixedassetreport;

public class AssetAdditionDisposalReportSumsDCPModel {
}
