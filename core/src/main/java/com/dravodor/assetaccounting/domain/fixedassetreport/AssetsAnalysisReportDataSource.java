package com.dravodor.assetaccounting.domain.fixedassetreport;

public class AssetsAnalysisReportDataSource {
}
