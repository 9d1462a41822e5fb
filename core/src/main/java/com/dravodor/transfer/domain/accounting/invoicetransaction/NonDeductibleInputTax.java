package com.dravodor.transfer.domain.accounting.invoicetransaction;

import java.math.BigDecimal;

/** Sums the non-deductible part of the input tax of one tax rate and side (entered and base amount). */
public class NonDeductibleInputTax {
	private BigDecimal mBaseTaxTotal = BigDecimal.ZERO;
	private BigDecimal mTaxTotal = BigDecimal.ZERO;


	/**
	 * Null amounts are ignored, and both totals start at zero, so they are never null.
	 */
	public void add(BigDecimal bigDecimal) {
		if (bigDecimal != null) {
			mTaxTotal = mTaxTotal.add(bigDecimal);
		}
	}

	public void addBaseAmount(BigDecimal bigDecimal) {
		if (bigDecimal != null) {
			mBaseTaxTotal = mBaseTaxTotal.add(bigDecimal);
		}
	}

	public BigDecimal getBaseTaxTotal() {
		return mBaseTaxTotal;
	}

	public BigDecimal getTaxTotal() {
		return mTaxTotal;
	}
}
