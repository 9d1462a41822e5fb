package com.dravodor.accounting.domain.nominalledger;

/** Whether an account is split by duration for the XBRL balance sheet (XBRLSplitTypeEnum by position). */
public enum XBRLSplitType {
	/**
	 * Stored by position, so the order of the constants must not change.
	 */
	EMPTY,
	YES;
}
