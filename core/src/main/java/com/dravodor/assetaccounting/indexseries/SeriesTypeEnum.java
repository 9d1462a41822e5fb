package com.dravodor.assetaccounting.indexseries;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum SeriesTypeEnum {
	/**
	 * The numbers are given explicitly, so reordering constants keeps them. A new constant needs
	 * an unused number.
	 */
	STE_BY_DATE(0),
	STE_BY_YEARS_SINCE_ACQUISITION(1);

	private final int mValue;

	SeriesTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * An unknown number throws IllegalArgumentException.
	 */
	public static SeriesTypeEnum from_int(int value) {
		for (SeriesTypeEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("SeriesTypeEnum " + value);
	}
}
