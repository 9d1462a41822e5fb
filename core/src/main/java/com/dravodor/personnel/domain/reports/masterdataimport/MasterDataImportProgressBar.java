package com.dravodor.personnel.domain.reports.masterdataimport;

public class MasterDataImportProgressBar {
}
