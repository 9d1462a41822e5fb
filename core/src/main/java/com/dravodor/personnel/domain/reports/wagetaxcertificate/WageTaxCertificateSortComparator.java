package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.reports.ReportSortStruct;

public class WageTaxCertificateSortComparator {
	public WageTaxCertificateSortComparator() {
	}

	public WageTaxCertificateSortComparator(ReportSortStruct[] reportSortStructs) {
	}
}
