package com.dravodor.personnel.isoft;

public class LicenseCodesPayroll {
	public static final String SELFSERVICE = "selfservice";
}
