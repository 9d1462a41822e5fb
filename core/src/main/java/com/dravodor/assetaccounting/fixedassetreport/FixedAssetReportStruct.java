package com.dravodor.assetaccounting.fixedassetreport;

public class FixedAssetReportStruct {
}
