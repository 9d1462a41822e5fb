package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountCFofSystemCOMBean {
	public WageAccountCFofSystemCOMBean() {
	}

	public WageAccountCFofSystemCOMBean(String string, String string2, Object q1437, Object aobject, String string3, String string4, String string5, String string6, String string7, String string8, Object aobject2, String string9, String string10, String string11, String string12) {
	}
}
