package com.dravodor.accounting.domain.taxcode;

public class TaxRatePersistencyManager {

	public static TaxRate getTaxRate(String string) {
		throw new UnsupportedOperationException("TaxRatePersistencyManager.getTaxRate");
	}
}
