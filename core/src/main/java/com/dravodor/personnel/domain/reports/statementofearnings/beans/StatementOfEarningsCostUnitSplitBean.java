package com.dravodor.personnel.domain.reports.statementofearnings.beans;

public class StatementOfEarningsCostUnitSplitBean {
	public StatementOfEarningsCostUnitSplitBean() {
	}

	public StatementOfEarningsCostUnitSplitBean(String string, String string2) {
	}
}
