package com.dravodor.personnel.domain.average.valuetypeofaverage;

import java.util.Comparator;

/** Orders the value types of an average by their value type key. */
public class ValueTypeOfAverageComparator implements Comparator<ValueTypeOfAverage> {
	@Override
	public int compare(ValueTypeOfAverage o1, ValueTypeOfAverage o2) {
		// A missing value type throws NullPointerException. Integer.compare avoids the overflow
		// that subtracting the keys could cause.
		return Integer.compare(o1.getValueType().getValueTypeKey(), o2.getValueType().getValueTypeKey());
	}
}
