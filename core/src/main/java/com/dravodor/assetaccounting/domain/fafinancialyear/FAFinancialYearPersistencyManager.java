package com.dravodor.assetaccounting.domain.fafinancialyear;

/** Reads asset financial years by object id. */
public class FAFinancialYearPersistencyManager {

	/**
	 * This reads through FAFinancialYear's PM, whose factory builds read-only years.
	 */
	public static FAFinancialYear getFAFinancialYear(String objectid) {
		return FAFinancialYear.PM.get(objectid);
	}
}
