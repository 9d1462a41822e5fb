package com.dravodor.accounting.domain.financialyear;

/** Whether a search also shows the data of financial years moved out (outsourced) of the live tables. */
public enum ShowOutsourcedData {
	/**
	 * Search the live tables only.
	 */
	NO_OUTSOURCED_DATA,
	WITH_OUTSOURCED_DATA,
	/**
	 * Search only the outsourced data, not the live tables.
	 */
	ONLY_OUTSOURCED_DATA;
}
