package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountAbsenttimeBean {
	public WageAccountAbsenttimeBean() {
	}

	public WageAccountAbsenttimeBean(String string, String string2, String string3, String string4, String string5, String string6, String string7) {
	}
}
