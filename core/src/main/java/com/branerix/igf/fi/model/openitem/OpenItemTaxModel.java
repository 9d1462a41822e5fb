package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;

public class OpenItemTaxModel {

	private String mTaxCodeCode;

	private String mTaxRateOid;

	private BigDecimal mTaxRatePercent;

	private BigDecimal mTaxAmountOC;

	private BigDecimal mTaxAmountBC;

	public BigDecimal getTaxAmountBC() {
		return mTaxAmountBC;
	}

	public BigDecimal getTaxAmountOC() {
		return mTaxAmountOC;
	}

	public BigDecimal getTaxRatePercent() {
		return mTaxRatePercent;
	}

	public String getTaxRateOid() {
		return mTaxRateOid;
	}

	public String getTaxCodeCode() {
		return mTaxCodeCode;
	}

	public void setTaxCodeCode(String arg0) {
		mTaxCodeCode = arg0;
	}

	public void setTaxRateOid(String arg0) {
		mTaxRateOid = arg0;
	}

	public void setTaxRatePercent(BigDecimal arg0) {
		mTaxRatePercent = arg0;
	}

	public void setTaxAmountBC(BigDecimal arg0) {
		mTaxAmountBC = arg0;
	}

	public void setTaxAmountOC(BigDecimal arg0) {
		mTaxAmountOC = arg0;
	}
}
