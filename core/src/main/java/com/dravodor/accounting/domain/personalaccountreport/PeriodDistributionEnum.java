package com.dravodor.accounting.domain.personalaccountreport;

/** Whether the balance list shows the balances per period of the year: not at all, per month, per quarter. */
public enum PeriodDistributionEnum {
	/**
	 * NO leaves out the per-period breakdown; the other two choose monthly or quarterly columns.
	 */
	NO, MONTHS, QUARTERS
}
