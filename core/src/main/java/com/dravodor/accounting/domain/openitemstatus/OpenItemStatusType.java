/*
 * Gives each open item state a fixed persistent short code and maps codes back with from_int,
 * which scans every constant and throws IllegalArgumentException for an unknown code such as 11.
 */
package com.dravodor.accounting.domain.openitemstatus;

import com.branerix.igf.core.types.PersistableEnum;

/** States an open item passes through in payment and collection runs and in settlement; stored by its persistent value. */
public enum OpenItemStatusType implements PersistableEnum {
	/**
	 * OpenItemStatusTypeMapper indexes its text arrays by ordinal, so a new constant needs its
	 * texts at the same position in both arrays.
	 */
	FREE_FOR_PAYMENT(0),
	FREE_FOR_COLLECTION(1),
	INCLUDED_IN_PAYMENT_SESSION(2),
	INCLUDED_IN_DIRECT_DEBIT_SESSION(3),
	PAYMENT_FILE_CREATED(4),
	CHECK_PRINTED(5),
	FILE_FOR_COLLECTION_CREATED(6),
	BILL_HONORED(7),
	PARTIALLY_SETTLED(8),
	COMPLETELY_SETTLED(9),
	OUTSTANDING_AMOUNT_UNCLEAR(10);

	private final short mPersistentValue;

	OpenItemStatusType(int persistentValue) {
		mPersistentValue = (short) persistentValue;
	}

	@Override
	public short getPersistentValue() {
		return mPersistentValue;
	}

	public int value() {
		return mPersistentValue;
	}

	public static OpenItemStatusType from_int(int value) {
		for (OpenItemStatusType t : values()) {
			if (t.mPersistentValue == value) {
				return t;
			}
		}
		throw new IllegalArgumentException("no open item status type " + value);
	}
}
