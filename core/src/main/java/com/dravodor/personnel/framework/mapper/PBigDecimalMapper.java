package com.dravodor.personnel.framework.mapper;

import java.math.BigDecimal;

/** Comparisons of payroll amounts, where a missing amount counts as zero and the scale does not matter. */
public class PBigDecimalMapper {

	/** true when both amounts are equal in value (1.50 equals 1.5; null equals 0) */
	public static boolean isEqual(BigDecimal first, BigDecimal second) {
		// compareTo ignores the scale; equals would treat 1.50 and 1.5 as different.
		return (first == null ? BigDecimal.ZERO : first).compareTo(second == null ? BigDecimal.ZERO : second) == 0;
	}

	/** true for null and for a number of value zero */
	public static boolean isZero(Object value) {
		if (value == null) {
			return true;
		}
		// signum avoids converting to double, which would turn a tiny nonzero value such as 1E-400
		// into 0.
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).signum() == 0;
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue() == 0d;
		}
		// Anything else, even the text "0", is not zero.
		return false;
	}
}
