package com.dravodor.accounting.domain.accountingcheck;

public class AccountingCheckHelper {

	/**
	 * Example: 2500 records give a step of 25. Below 200 records the step is 1, never 0.
	 */
	public static int getStepForProgressbar(int iValue) {
		// the progress is reported about a hundred times over the records, at least every record
		return Math.max(1, iValue / 100);
	}
}
