/*
 * Three ways to narrow a selection of open items by their due state.
 */
package com.dravodor.accounting.domain.openitem;

public enum OpenItemSelectionType {
	ALL,
	ITEMS_NOT_YET_DUE,
	OVERDUE_ITEMS;

}
