package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountAgePartTimeBean {
	public WageAccountAgePartTimeBean() {
	}

	public WageAccountAgePartTimeBean(String string, String string2, String string3, Object q1316, String string4, String string5, String string6, String string7, String string8, String string9, String string10, Object aobject, String string11) {
	}
}
