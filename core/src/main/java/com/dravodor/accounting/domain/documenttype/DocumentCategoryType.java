package com.dravodor.accounting.domain.documenttype;

public enum DocumentCategoryType {
	ADJUSTMENT,
	PURCHASECREDITNOTES,
	PURCHASEINVOICES,
	SALESCREDITNOTES,
	SALESINVOICES;


	public int persistentValue() {
		throw new UnsupportedOperationException("DocumentCategoryType.persistentValue");
	}
}
