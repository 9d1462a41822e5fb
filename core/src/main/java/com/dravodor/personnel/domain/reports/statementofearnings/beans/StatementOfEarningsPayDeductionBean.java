package com.dravodor.personnel.domain.reports.statementofearnings.beans;

public class StatementOfEarningsPayDeductionBean {
	public StatementOfEarningsPayDeductionBean() {
	}

	public StatementOfEarningsPayDeductionBean(String string, String string2, String string3, String string4, String string5, String string6) {
	}
}
