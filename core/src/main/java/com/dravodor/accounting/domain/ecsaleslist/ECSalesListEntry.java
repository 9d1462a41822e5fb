/*
 * Holds one line of an EC sales list: the amount, the partner's country code and VAT number, and
 * the tax type.
 */
package com.dravodor.accounting.domain.ecsaleslist;

import java.math.BigDecimal;
import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;

/**
 * A plain mutable holder with no checks, so every field stays null until its setter runs;
 * ECSalesListCorrectionEntry refers to one as the line being corrected.
 */
public class ECSalesListEntry {

	private BigDecimal mCalculatedResult;

	private String mEcCountryCode;

	private String mVatNumber;

	private ECSalesListTaxTypeEnum mTaxType;

	public BigDecimal getCalculatedResult() {
		return mCalculatedResult;
	}

	public void setCalculatedResult(BigDecimal value) {
		mCalculatedResult = value;
	}

	public String getEcCountryCode() {
		return mEcCountryCode;
	}

	public void setEcCountryCode(String value) {
		mEcCountryCode = value;
	}

	public String getVatNumber() {
		return mVatNumber;
	}

	public void setVatNumber(String value) {
		mVatNumber = value;
	}

	public ECSalesListTaxTypeEnum getTaxType() {
		return mTaxType;
	}

	public void setTaxType(ECSalesListTaxTypeEnum value) {
		mTaxType = value;
	}
}
