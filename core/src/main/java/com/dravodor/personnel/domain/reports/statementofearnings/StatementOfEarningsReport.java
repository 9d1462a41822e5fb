package com.dravodor.personnel.domain.reports.statementofearnings;

/**
 * The statement of earnings (payslip) run: what it is run for.
 */
public class StatementOfEarningsReport {

	/**
	 * PRINT prints the statements of earnings; DEFE_CALCULATION fills them for the check of a
	 * calculation (no print, no error when no employee is left).
	 */
	public enum FunctionEnum {
		PRINT,
		DEFE_CALCULATION;
	}
}
