package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountNewCalculationBean {
	public WageAccountNewCalculationBean() {
	}

	public WageAccountNewCalculationBean(String string, String string2, String string3, String string4) {
	}
}
