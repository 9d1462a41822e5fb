package com.dravodor.transfer.domain.accounting.invoicetransaction;

import java.math.BigDecimal;

public class NonDeductibleInputTax {
	private Object mBaseTaxTotal;
	private Object mTaxTotal;


	public void add(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("NonDeductibleInputTax.add");
	}

	public void addBaseAmount(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("NonDeductibleInputTax.addBaseAmount");
	}

	public Object getBaseTaxTotal() {
		return mBaseTaxTotal;
	}

	public Object getTaxTotal() {
		return mTaxTotal;
	}
}
