package com.dravodor.interfaces;

import java.math.BigDecimal;

/** A currency as the other modules see it. */
public interface ICurrency {

	String getObjectid();

	String getCode();

	/** ISO 4217 code */
	String getSwift();

	boolean isTheEuro();

	int getDecimalplaces();

	/** the amount rounded to the currency's decimal places (to 0.05 with Rappen rounding) */
	BigDecimal round(BigDecimal amount);

	/**
	 * This changes how round() works on this object: steps of 0.05 instead of the decimal places.
	 */
	void setRappenRounding(boolean rappenRounding);

	/** amount × exchange rate, rounded to this currency */
	BigDecimal calculateConvertedAmount(BigDecimal amount, BigDecimal exchangeRate);
}
