package com.dravodor.accounting.domain.taxcode;

public class TaxCodeManager {

	public static TaxCodeManager getTaxCodeManager(Object object) {
		throw new UnsupportedOperationException("TaxCodeManager.getTaxCodeManager");
	}
}
