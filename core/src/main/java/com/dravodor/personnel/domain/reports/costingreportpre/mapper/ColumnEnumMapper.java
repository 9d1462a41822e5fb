package com.dravodor.personnel.domain.reports.costingreportpre.mapper;

public class ColumnEnumMapper {
	public static String valueToString(int iValue) {
		return null;
	}
}
