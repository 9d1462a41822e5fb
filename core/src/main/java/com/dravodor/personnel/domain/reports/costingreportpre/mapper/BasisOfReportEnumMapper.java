package com.dravodor.personnel.domain.reports.costingreportpre.mapper;

public class BasisOfReportEnumMapper {
	public static String valueToString(int iValue) {
		return null;
	}
}
