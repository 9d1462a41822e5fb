package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AmountTypeEnum {
	ATE_ENTEREDCURRENCY,
	ATE_BASECURRENCY,
	ATE_SECONDARYCURRENCY;

	public int value() {
		return ordinal();
	}

	public static AmountTypeEnum from_int(int value) {
		return values()[value];
	}
}
