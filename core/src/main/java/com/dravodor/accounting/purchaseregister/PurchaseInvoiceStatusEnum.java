/*
 * Purchase invoice states as ordinals: none is 0, new is 1, and posted without verification is 2.
 */
package com.dravodor.accounting.purchaseregister;

public enum PurchaseInvoiceStatusEnum {
	PISE_NONE,
	PISE_NEW,
	PISE_POSTED_WITHOUT_VERIFICATION;

	public int value() {
		return ordinal();
	}

	public static PurchaseInvoiceStatusEnum from_int(int value) {
		return values()[value];
	}

}
