package com.dravodor.assetaccounting.calculationmethod;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum EndOfCalcEnum {
	// numbers from the interest calculation in DepreciationCalculation: 1 ends once the net book
	// value reaches the residual value, 2 when the months since the depreciation start pass the
	// useful life, 3 when they pass the method's years and months; 0 tests none of these
	EOCE_NONE(0),
	EOCE_RESIDUAL_VALUE(1),
	EOCE_END_OF_USEFUL_LIFE(2),
	EOCE_AFTER_PERIOD(3);

	/**
	 * The numbers are stored explicitly, so the order of the constants does not matter.
	 */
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
		// Unknown numbers throw IllegalArgumentException here, not a CORBA exception.
		throw new IllegalArgumentException("EndOfCalcEnum " + value);
	}
}
