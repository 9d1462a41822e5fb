package com.dravodor.accounting.domain.openitemallocationbase;

import java.util.Comparator;

public class AllocationAmountComparator {

	public static Comparator getComparator() {
		throw new UnsupportedOperationException("AllocationAmountComparator.getComparator");
	}
}
