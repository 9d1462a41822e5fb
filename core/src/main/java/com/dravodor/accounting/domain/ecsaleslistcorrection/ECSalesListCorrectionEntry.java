/*
 * One correction line: the entry as it was reported, plus the new amount, country code, tax number
 * and tax type that replace it.
 */
package com.dravodor.accounting.domain.ecsaleslistcorrection;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesListEntry;
import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;

/**
 * No setter checks its value or compares the new value with the old one, and every field is null
 * until set.
 */
public class ECSalesListCorrectionEntry {

	private BigDecimal mNewReportedAmount;

	/**
	 * The reported values are read from here; the mNew fields carry the replacements, and
	 * mNewEUTaxNumber stands against the old entry's VAT number.
	 */
	private ECSalesListEntry mOldECSalesListEntry;

	private String mNewECCountryCode;

	private String mNewEUTaxNumber;

	private ECSalesListTaxTypeEnum mNewTaxType;

	public BigDecimal getNewReportedAmount() {
		return mNewReportedAmount;
	}

	public void setNewReportedAmount(BigDecimal value) {
		mNewReportedAmount = value;
	}

	public ECSalesListEntry getOldECSalesListEntry() {
		return mOldECSalesListEntry;
	}

	public void setOldECSalesListEntry(ECSalesListEntry value) {
		mOldECSalesListEntry = value;
	}

	public String getNewECCountryCode() {
		return mNewECCountryCode;
	}

	public void setNewECCountryCode(String value) {
		mNewECCountryCode = value;
	}

	public String getNewEUTaxNumber() {
		return mNewEUTaxNumber;
	}

	public void setNewEUTaxNumber(String value) {
		mNewEUTaxNumber = value;
	}

	public ECSalesListTaxTypeEnum getNewTaxType() {
		return mNewTaxType;
	}

	public void setNewTaxType(ECSalesListTaxTypeEnum value) {
		mNewTaxType = value;
	}
}
