package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakReportDS;
import com.dravodor.personnel.domain.reports.uv.UvsddProtocolReportDataSource;

public class ReportBeanDataSource {
	public ReportBeanDataSource() {
	}

	public ReportBeanDataSource(DeuvDsakReportDS deuvDsakReportDS) {
	}

	public ReportBeanDataSource(UvsddProtocolReportDataSource uvsddProtocolReportDataSource) {
	}
}
