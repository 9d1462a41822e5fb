package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountEntryBean {
	public WageAccountEntryBean() {
	}

	public WageAccountEntryBean(String string, String string2, String string3, String string4, String string5, String string6) {
	}
}
