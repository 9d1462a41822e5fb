package com.dravodor.personnel.domain.reports.statementofearnings.beans;

/** One share of the employment on the statement of earnings: the cost centre (key and short description) and its percentage, formatted. */
public class StatementOfEarningsCostCenterSplitBean {
	/**
	 * Arrives as printed text and is returned unchanged; null stays null.
	 */
	private final String mCostCenter;
	private final String mPercentage;

	/**
	 * Both values are already formatted by the caller; the bean never formats.
	 */
	public StatementOfEarningsCostCenterSplitBean(String costCenter, String percentage) {
		mCostCenter = costCenter;
		mPercentage = percentage;
	}

	public String getCostCenter() {
		return mCostCenter;
	}

	public String getPercentage() {
		return mPercentage;
	}
}
