package com.dravodor.assetaccounting.depreciationarea;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum RoundingEnum {
	RE_HALF_UP(0),
	RE_UP(1),
	RE_DOWN(2);

	/**
	 * Explicit number, independent of declaration order.
	 */
	private final int mValue;

	RoundingEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static RoundingEnum from_int(int value) {
		for (RoundingEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		// An unknown number fails here instead of mapping to a constant.
		throw new IllegalArgumentException("RoundingEnum " + value);
	}
}
