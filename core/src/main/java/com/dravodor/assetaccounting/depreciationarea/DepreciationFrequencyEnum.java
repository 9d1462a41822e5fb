package com.dravodor.assetaccounting.depreciationarea;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum DepreciationFrequencyEnum {
	DFE_MONTHLY(0),
	DFE_YEARLY(1);

	/**
	 * Explicit number, so the stored value does not depend on declaration order.
	 */
	private final int mValue;

	DepreciationFrequencyEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static DepreciationFrequencyEnum from_int(int value) {
		for (DepreciationFrequencyEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		// An unknown number fails here rather than mapping to some constant.
		throw new IllegalArgumentException("DepreciationFrequencyEnum " + value);
	}
}
