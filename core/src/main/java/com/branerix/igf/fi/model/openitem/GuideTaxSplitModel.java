/*
 * Carries one tax split as plain values: tax code, rate in percent, net amount, tax amount and a
 * discountable flag.
 */
package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;

public class GuideTaxSplitModel {

	private boolean mDiscountable;

	private String mTaxCodeCode;

	private BigDecimal mTaxRatePercent;

	/**
	 * Net, tax amount and rate are stored as given; nothing here derives the tax amount from net
	 * times rate, so a net of 100 at 19 percent keeps whatever tax amount was set.
	 */
	private BigDecimal mNetAmount;

	private BigDecimal mTaxAmount;

	public BigDecimal getTaxAmount() {
		return mTaxAmount;
	}

	public BigDecimal getNetAmount() {
		return mNetAmount;
	}

	public BigDecimal getTaxRatePercent() {
		return mTaxRatePercent;
	}

	public String getTaxCodeCode() {
		return mTaxCodeCode;
	}

	public boolean isDiscountable() {
		return mDiscountable;
	}

	public void setDiscountable(boolean discountable) {
		mDiscountable = discountable;
	}

	public void setTaxCodeCode(String taxCodeCode) {
		mTaxCodeCode = taxCodeCode;
	}

	public void setTaxRatePercent(BigDecimal taxRatePercent) {
		mTaxRatePercent = taxRatePercent;
	}

	public void setNetAmount(BigDecimal netAmount) {
		mNetAmount = netAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		mTaxAmount = taxAmount;
	}
}
