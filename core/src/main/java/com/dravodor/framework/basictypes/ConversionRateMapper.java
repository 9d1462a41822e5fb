/*
 * Shared ConversionRate constants of rate one and rate zero, both built with the flag false; the
 * private constructor keeps the class from being instantiated.
 */
package com.dravodor.framework.basictypes;

import java.math.BigDecimal;

import com.dravodor.framework.domain.currency.ConversionRate;

public final class ConversionRateMapper {

	/** rate 1 (same currency) */
	public static final ConversionRate ONE = new ConversionRate(BigDecimal.ONE, false);
	/** no rate */
	public static final ConversionRate ZERO = new ConversionRate(BigDecimal.ZERO, false);

	private ConversionRateMapper() {
	}
}
