package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountCFofSystemSIBBean {
	public WageAccountCFofSystemSIBBean() {
	}

	public WageAccountCFofSystemSIBBean(String string, String string2, String string3, String string4) {
	}
}
