/*
 * Kinds of open item, each stored as a short from 0 to 12 in declaration order.
 */
package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.types.PersistableEnum;

/** Kind of an open item; stored by its persistent value. */
public enum OpenItemType implements PersistableEnum {
	/**
	 * The numbers are what gets stored, so renumbering a constant changes how stored values map
	 * back to kinds.
	 */
	CREDITNOTE(0),
	DOWN_PAYMENT_REQUEST(1),
	INSTALLMENT_OPENITEM(2),
	INVOICE(3),
	PAYMENT(4),
	RECEIPT(5),
	REMAINDER_CREDITNOTE(6),
	REMAINDER_INVOICE(7),
	REPOSTED_CREDITNOTE(8),
	REPOSTED_INSTALLMENT_OPENITEM(9),
	REPOSTED_INVOICE(10),
	REPOSTED_PAYMENT(11),
	REPOSTED_RECEIPT(12);

	private final short mPersistentValue;

	OpenItemType(int persistentValue) {
		// Every given value fits in a short, so the narrowing cast loses nothing.
		mPersistentValue = (short) persistentValue;
	}

	@Override
	public short getPersistentValue() {
		return mPersistentValue;
	}
}
