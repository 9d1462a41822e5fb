package com.dravodor.accounting.domain.openitemallocationbase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import java.util.Comparator;

/** Orders the amounts of an allocation by their number within the allocation, new ones last. */
public class AllocationAmountComparator {

	/**
	 * Unnumbered amounts (number 0 or less) map to Integer.MAX_VALUE and sort after all numbered
	 * ones. A stable sort keeps their relative order.
	 */
	private static final Comparator<AllocationAmount> COMPARATOR = Comparator.comparingInt(
			(AllocationAmount a) -> a.getAllocationAmountNumber() <= 0 ? Integer.MAX_VALUE : a.getAllocationAmountNumber());

	public static Comparator<AllocationAmount> getComparator() {
		return COMPARATOR;
	}
}
