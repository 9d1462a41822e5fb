package com.dravodor.personnel.domain.reports.statementofearnings.beans;

public class StatementOfEarningsCostCenterSplitBean {
	public StatementOfEarningsCostCenterSplitBean() {
	}

	public StatementOfEarningsCostCenterSplitBean(String string, String string2) {
	}
}
