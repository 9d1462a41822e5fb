package com.dravodor.personnel.domain.reports.library;

import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;

public class ReportFilterMapper {
	public static String[] getOidsFromReportFilter(String string, ReportFirstFilterStruct reportFirstFilterStruct, ReportSecondFilterStruct[] reportSecondFilterStructs) {
		return null;
	}
}
