package com.dravodor.assetaccounting.servantimpl.fixedassetreport;

public class AssetAdditionDisposalReportMapper {
}
