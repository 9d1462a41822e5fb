package com.dravodor.accounting.purchaseregister;

public enum PurchaseInvoiceStatusEnum {
	;

	public int value() {
		return ordinal();
	}

	public static PurchaseInvoiceStatusEnum from_int(int value) {
		return values()[value];
	}

}
