package com.dravodor.personnel.framework;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * Compares a newly built value with the one of the previous message. Empty and missing strings
 * count as equal; amounts are compared by value (scale does not matter); dates by their time.
 */
public class CompareToOldUtil {

	public static boolean isDifferent(int value, int old) {
		return value != old;
	}

	public static boolean isDifferent(String value, String old) {
		boolean emptyValue = value == null || value.isEmpty();
		boolean emptyOld = old == null || old.isEmpty();
		// null and "" count as the same empty value, so a change from null to "" is no difference.
		if (emptyValue || emptyOld) {
			return emptyValue != emptyOld;
		}
		return !value.equals(old);
	}

	public static boolean isDifferent(BigDecimal value, BigDecimal old) {
		if (value == null || old == null) {
			return value != old;
		}
		// compareTo ignores scale: 1.0 and 1.00 are not different.
		return value.compareTo(old) != 0;
	}

	public static boolean isDifferent(Date value, Date old) {
		if (value == null || old == null) {
			return value != old;
		}
		return value.getTime() != old.getTime();
	}

	/**
	 * Chosen by static type only; with Object-typed arguments, null and "" differ, and so do 1.0
	 * and 1.00.
	 */
	public static boolean isDifferent(Object value, Object old) {
		return !Objects.equals(value, old);
	}
}
