package com.dravodor.framework.domain.currency;

import java.math.BigDecimal;

/** null-safe access to the stored parts of a {@link ConversionRate} */
public final class ConversionRateUtils {

	/**
	 * Only static helpers; no instances.
	 */
	private ConversionRateUtils() {
	}

	/** the rate as entered (to store), null for no rate */
	public static BigDecimal getRate(ConversionRate conversionRate) {
		// A missing rate object and a missing stored rate both give null.
		return conversionRate == null ? null : conversionRate.rate;
	}

	/** whether the rate is quoted inversely (to store); false for no rate */
	public static boolean getInverseRate(ConversionRate conversionRate) {
		return conversionRate != null && conversionRate.isInverseRate;
	}

	/**
	 * Delegates so both comparisons stay the same.
	 */
	public static boolean isEqual(ConversionRate a, ConversionRate b) {
		return ConversionRate.isEqual(a, b);
	}
}
