package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AgingPresentationEnum {
	APE_NO,
	APE_DUE_DATE,
	APE_DOCUMENT_DATE;

	public int value() {
		// The number is the constant's position, so order fixes the numbers; out-of-range numbers
		// throw.
		return ordinal();
	}

	public static AgingPresentationEnum from_int(int value) {
		return values()[value];
	}
}
