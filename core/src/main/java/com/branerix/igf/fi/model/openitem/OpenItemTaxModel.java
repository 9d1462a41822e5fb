/*
 * Holds the tax data of one open item: tax code, tax rate oid and percent, and the tax amount in
 * original and base currency.
 */
package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;

public class OpenItemTaxModel {

	private String mTaxCodeCode;

	private String mTaxRateOid;

	private BigDecimal mTaxRatePercent;

	/**
	 * OC and BC tax amounts are set separately; nothing here converts one into the other or
	 * computes either from the rate percent.
	 */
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

	public void setTaxCodeCode(String taxCodeCode) {
		mTaxCodeCode = taxCodeCode;
	}

	public void setTaxRateOid(String taxRateOid) {
		mTaxRateOid = taxRateOid;
	}

	public void setTaxRatePercent(BigDecimal taxRatePercent) {
		mTaxRatePercent = taxRatePercent;
	}

	public void setTaxAmountBC(BigDecimal taxAmountBC) {
		mTaxAmountBC = taxAmountBC;
	}

	public void setTaxAmountOC(BigDecimal taxAmountOC) {
		mTaxAmountOC = taxAmountOC;
	}
}
