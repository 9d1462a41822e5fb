/*
 * Two constants: an invoice is discounted completely or not at all.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public enum DiscountType {
	COMPLETE,
	NO_DISCOUNT;

}
