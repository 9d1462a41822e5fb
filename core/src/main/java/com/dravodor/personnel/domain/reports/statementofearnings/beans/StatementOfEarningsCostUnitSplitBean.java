package com.dravodor.personnel.domain.reports.statementofearnings.beans;

/** One share of the employment on the statement of earnings: the cost unit (key and short description) and its percentage, formatted. */
public class StatementOfEarningsCostUnitSplitBean {
	/**
	 * Arrives as printed text and is returned unchanged; null stays null.
	 */
	private final String mCostUnit;
	private final String mPercentage;

	/**
	 * Both values are already formatted by the caller; the bean never formats.
	 */
	public StatementOfEarningsCostUnitSplitBean(String costUnit, String percentage) {
		mCostUnit = costUnit;
		mPercentage = percentage;
	}

	public String getCostUnit() {
		return mCostUnit;
	}

	public String getPercentage() {
		return mPercentage;
	}
}
