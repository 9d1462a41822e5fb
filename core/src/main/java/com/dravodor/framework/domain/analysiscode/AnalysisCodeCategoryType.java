/*
 * The ordinals 0 to 3 are stored as the category's type number.
 */
package com.dravodor.framework.domain.analysiscode;

public enum AnalysisCodeCategoryType {
	CUSTOMER_OPEN_ITEMS,
	EMPLOYEE,
	FIXED_ASSETS,
	SUPPLIER_OPEN_ITEMS
}
