package com.dravodor.personnel.domain.reports.wageaccount;

import java.util.Date;

public class WageAccountPersonnelNumberBean {
	public WageAccountPersonnelNumberBean() {
	}

	public WageAccountPersonnelNumberBean(int iValue, Date date, Date date2) {
	}
}
