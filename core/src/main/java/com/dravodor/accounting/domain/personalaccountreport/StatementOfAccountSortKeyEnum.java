package com.dravodor.accounting.domain.personalaccountreport;

/** The second sort key of the open items of a statement of account: reference number (0), due date (1), document date (2). */
public enum StatementOfAccountSortKeyEnum {
	REFERENCENUMBER, DUEDATE, DOCUMENTDATE;

	/**
	 * The value is the ordinal, which matches the numbers in the enum comment; keep the constant
	 * order.
	 */
	public int value() {
		return ordinal();
	}
}
