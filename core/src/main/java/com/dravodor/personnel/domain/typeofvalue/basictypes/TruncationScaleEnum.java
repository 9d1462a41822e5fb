package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TruncationScaleEnum {
	BTSE_2_ADP;

	public int value() {
		return ordinal();
	}

	public static TruncationScaleEnum from_int(int value) {
		return values()[value];
	}
}
