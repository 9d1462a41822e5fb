package com.dravodor.accounting.domain.openitem;

/** Which open items a search shows by allocation: all, allocated, not allocated, in a payment session, purchase invoice register. */
public enum AllocationStatusFilter {
	/**
	 * ALL sets no allocation condition; the others narrow the search.
	 */
	ALL,
	ALLOCATED,
	NOT_ALLOCATED,
	PAYMENT_SESSION,
	PURCHASE_INVOICE_REGISTER;
}
