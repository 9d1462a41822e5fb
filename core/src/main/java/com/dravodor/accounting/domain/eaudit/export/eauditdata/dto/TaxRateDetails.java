package com.dravodor.accounting.domain.eaudit.export.eauditdata.dto;

import java.math.BigDecimal;

/** Percent and description of a tax rate as written into the transaction records. */
public class TaxRateDetails {

	private final BigDecimal mPercent;
	private final String mDescription;

	/**
	 * One instance per tax rate, shared by every entry that uses that rate.
	 */
	public TaxRateDetails(BigDecimal percent, String description) {
		mPercent = percent;
		mDescription = description;
	}

	public BigDecimal getPercent() {
		return mPercent;
	}

	public String getDescription() {
		return mDescription;
	}
}
