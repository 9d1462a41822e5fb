package com.dravodor.framework.domain.paymentbase;

import com.branerix.igf.core.types.PersistableEnum;

/** How fast a transfer is executed: normal, urgent (same day) or as instant payment. */
public enum PaymentTransferType implements PersistableEnum
{
	/**
	 * Stored as ordinal: keep the order and add new types only at the end.
	 */
	STANDARD,
	URGENT,
	INSTANT;

	public short getPersistentValue() {
		return (short) ordinal();
	}

	public int value() {
		return ordinal();
	}

	public static PaymentTransferType from_int(int value) {
		return values()[value];
	}
}
