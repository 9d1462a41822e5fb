/*
 * Three states of how far an item's amount is allocated.
 */
package com.dravodor.accounting.domain.openitem;

public enum AllocationStatus {
	COMPLETE_ALLOCATED,
	NOT_ALLOCATED,
	PARTIALLY_ALLOCATED;

}
