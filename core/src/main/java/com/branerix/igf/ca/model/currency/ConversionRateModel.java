package com.branerix.igf.ca.model.currency;

import java.math.BigDecimal;

/** Client model of a conversion rate: the rate from the entered currency to the base currency. */
public class ConversionRateModel {

	/**
	 * Null until set; there is no default rate.
	 */
	private BigDecimal mRate;

	public BigDecimal getRate() {
		return mRate;
	}

	public void setRate(BigDecimal value) {
		mRate = value;
	}
}
