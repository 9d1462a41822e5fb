/*
 * Holds one tax rate's share of an amount as a net amount, a tax amount and the rate, all fixed by
 * the constructor.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.taxcode.ITaxRate;
import java.math.BigDecimal;

public class OpenItemTaxRateAmount {
	private BigDecimal mNetAmount;
	private BigDecimal mTaxAmount;
	private ITaxRate mTaxRate;

	/**
	 * Net and tax are stored as given, with no check that they match. For an open item, net is
	 * gross less tax, so 107.70 gross with 7.70 tax gives 100.00 net.
	 */
	public OpenItemTaxRateAmount(BigDecimal netAmount, BigDecimal taxAmount, ITaxRate taxRate) {
		mNetAmount = netAmount;
		mTaxAmount = taxAmount;
		mTaxRate = taxRate;
	}


	public BigDecimal getNetAmount() {
		return mNetAmount;
	}

	public BigDecimal getTaxAmount() {
		return mTaxAmount;
	}

	public ITaxRate getTaxRate() {
		return mTaxRate;
	}
}
