package com.dravodor.accounting.domain.taxcode;

import java.math.BigDecimal;

public class TaxRate {
	private String mObjectid;
	private BigDecimal mRate;
	private TaxCode mTaxCode;


	public String getDescription(Object object) {
		throw new UnsupportedOperationException("TaxRate.getDescription");
	}

	public String getObjectid() {
		return mObjectid;
	}

	public BigDecimal getRate() {
		return mRate;
	}

	public TaxCode getTaxCode() {
		return mTaxCode;
	}
}
