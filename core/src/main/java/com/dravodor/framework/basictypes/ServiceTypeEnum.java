package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ServiceTypeEnum {
	STE_FILE,
	STE_DATABASE;

	public int value() {
		// The number is the constant's position, so order fixes it; out-of-range numbers throw.
		return ordinal();
	}

	public static ServiceTypeEnum from_int(int value) {
		return values()[value];
	}
}
