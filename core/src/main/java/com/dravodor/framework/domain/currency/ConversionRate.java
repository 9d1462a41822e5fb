package com.dravodor.framework.domain.currency;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * An exchange rate as entered: {@link #rate} and whether it is quoted inversely. A direct rate
 * gives base = foreign × rate; an inverse rate gives foreign per base unit, base = foreign ÷ rate.
 */
public final class ConversionRate {

	/** precision of the computed reciprocal */
	private static final MathContext RECIPROCAL = new MathContext(16);

	/** the rate as entered */
	public final BigDecimal rate;
	/**
	 * Example: 100 foreign at a direct rate of 1.25 gives 125 base; at an inverse rate of 0.8 it
	 * gives 100 ÷ 0.8 = 125.
	 */
	public final boolean isInverseRate;

	public ConversionRate(BigDecimal rate, boolean isInverseRate) {
		this.rate = rate;
		this.isInverseRate = isInverseRate;
	}

	/** factor foreign → base; null when no rate; 0 stays 0 */
	public BigDecimal getRate() {
		// Inverse rates are inverted to 16 significant digits, so a rate of 3 gives
		// 0.3333333333333333 and converting back is not exact.
		return isInverseRate ? reciprocal(rate) : rate;
	}

	/** factor base → foreign; null when no rate; 0 stays 0 */
	public BigDecimal getInverseRate() {
		return isInverseRate ? rate : reciprocal(rate);
	}

	private static BigDecimal reciprocal(BigDecimal value) {
		// Null and zero pass through unchanged, which avoids a division by zero.
		if (value == null || value.signum() == 0) {
			return value;
		}
		return BigDecimal.ONE.divide(value, RECIPROCAL);
	}

	/** equal rate value (ignoring scale) and quotation; two nulls are equal */
	public static boolean isEqual(ConversionRate a, ConversionRate b) {
		if (a == null || b == null) {
			return a == b;
		}
		// A direct 2 and an inverse 0.5 convert alike but are still unequal.
		if (a.isInverseRate != b.isInverseRate) {
			return false;
		}
		// compareTo, so 1.50 equals 1.5, which BigDecimal.equals would reject.
		return a.rate == null ? b.rate == null : b.rate != null && a.rate.compareTo(b.rate) == 0;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ConversionRate && isEqual(this, (ConversionRate) o);
	}

	@Override
	public int hashCode() {
		// stripTrailingZeros keeps the hash consistent with equals: 1.50 and 1.5 hash alike.
		return (rate == null ? 0 : rate.stripTrailingZeros().hashCode()) * 31 + (isInverseRate ? 1 : 0);
	}

	@Override
	public String toString() {
		// Example: an inverse 0.8 prints as "1/0.8"; a null rate prints as "null".
		return (isInverseRate ? "1/" : "") + rate;
	}
}
