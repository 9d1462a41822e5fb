package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;

public class GuideTaxSplitModel {

	private boolean mDiscountable;

	private String mTaxCodeCode;

	private BigDecimal mTaxRatePercent;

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

	public void setDiscountable(boolean arg0) {
		mDiscountable = arg0;
	}

	public void setTaxCodeCode(String arg0) {
		mTaxCodeCode = arg0;
	}

	public void setTaxRatePercent(BigDecimal arg0) {
		mTaxRatePercent = arg0;
	}

	public void setNetAmount(BigDecimal arg0) {
		mNetAmount = arg0;
	}

	public void setTaxAmount(BigDecimal arg0) {
		mTaxAmount = arg0;
	}
}
