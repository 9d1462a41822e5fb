package com.dravodor.assetaccounting.calculationmethod;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum EndOfCalcEnum {
	EOCE_END_OF_USEFUL_LIFE(0),
	EOCE_AFTER_PERIOD(1),
	EOCE_MONTHS_SINCE_DEPRECIATION_START(2);

	private final int mValue;

	EndOfCalcEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static EndOfCalcEnum from_int(int value) {
		for (EndOfCalcEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("EndOfCalcEnum " + value);
	}
}
