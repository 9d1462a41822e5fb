package com.dravodor.personnel.domain.reports;

public class ReportSecondFilterStruct {
	public static String oidPCompany;
}
