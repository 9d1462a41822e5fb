package com.dravodor.assetaccounting.fixedasset;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum NumberAllocationEnum {
	/**
	 * The numbers match the ordinals, but being explicit they stay fixed if the constants are
	 * reordered. Other numbers throw IllegalArgumentException.
	 */
	NAE_MANUAL(0),
	NAE_AUTOMATIC(1);

	private final int mValue;

	NumberAllocationEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static NumberAllocationEnum from_int(int value) {
		for (NumberAllocationEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("NumberAllocationEnum " + value);
	}
}
