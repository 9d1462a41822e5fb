package com.dravodor.accounting.domain.nominaltransactionbase;

import java.math.BigDecimal;

/** A VAT amount in the entered (foreign) currency and in base currency. */
public class VatAmounts {

	private final BigDecimal mTaxAmountFC;
	private final BigDecimal mTaxAmountBC;

	/**
	 * Both amounts are kept as given, nulls too. Nothing here ties the base amount to the foreign
	 * one.
	 */
	public VatAmounts(BigDecimal taxAmountFC, BigDecimal taxAmountBC) {
		mTaxAmountFC = taxAmountFC;
		mTaxAmountBC = taxAmountBC;
	}

	public BigDecimal getTaxAmountFC() {
		return mTaxAmountFC;
	}

	public BigDecimal getTaxAmountBC() {
		return mTaxAmountBC;
	}
}
