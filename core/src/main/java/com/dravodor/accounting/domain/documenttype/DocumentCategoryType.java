/*
 * Document categories; persistentValue is the ordinal, so reordering the constants changes stored
 * values (SALESINVOICES is 4).
 */
package com.dravodor.accounting.domain.documenttype;

public enum DocumentCategoryType {
	ADJUSTMENT,
	PURCHASECREDITNOTES,
	PURCHASEINVOICES,
	SALESCREDITNOTES,
	SALESINVOICES;


	/** Stored value: the ordinal. */
	public int persistentValue() {
		return ordinal();
	}
}
