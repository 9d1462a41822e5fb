package com.dravodor.assetaccounting.accountingtransaction;

/** IDL enumeration: what a split of an accounting transaction creates (1 = a new asset). */
public enum FATransactionSplitTypeEnum {
	/**
	 * The numbers are explicit, so reordering keeps them, and from_int throws BAD_PARAM for
	 * unknown numbers.
	 */
	FTSE_POST_CAPITALIZATION(0),
	FTSE_NEW_ASSET(1);

	private final int mValue;

	FATransactionSplitTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static FATransactionSplitTypeEnum from_int(int value) {
		for (FATransactionSplitTypeEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new org.omg.CORBA.BAD_PARAM("FATransactionSplitTypeEnum " + value);
	}
}
