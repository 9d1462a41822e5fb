/*
 * Selects which adjustment kind updateAdjustmentTransaction rebuilds and compares.
 */
package com.dravodor.accounting.domain.invoiceallocation.adjustment;

public enum AdjustmentTransactionType {
	ASSOCIATION_ADJUSTMENT,
	CONVERSION_ADJUSTMENT,
	DISCOUNT_ADJUSTMENT;

}
