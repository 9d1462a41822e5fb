/*
 * Allocation state whose number is its ordinal (0 not, 1 partly, 2 fully allocated), so reordering
 * changes the numbers.
 */
package com.dravodor.accounting.openitem;

public enum AllocatedEnum {
	AE_NOT_ALLOCATED,
	AE_PARTIALLY_ALLOCATED,
	AE_COMPLETE_ALLOCATED;

	public int value() {
		return ordinal();
	}

	public static AllocatedEnum from_int(int value) {
		return values()[value];
	}

}
