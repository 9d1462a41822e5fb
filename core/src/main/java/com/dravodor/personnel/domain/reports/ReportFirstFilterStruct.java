package com.dravodor.personnel.domain.reports;

public class ReportFirstFilterStruct {
	public Object oidCostCenter;
	public Object oidCostUnit;
	public String oidHealthFund;
	public String oidPCompany;
	public Object oidPlant;

	public ReportFirstFilterStruct() {
	}

	public ReportFirstFilterStruct(String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10, String string11, String string12, String string13) {
	}

	public ReportFirstFilterStruct(Object aobject, String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10, String string11, String string12) {
	}
}
