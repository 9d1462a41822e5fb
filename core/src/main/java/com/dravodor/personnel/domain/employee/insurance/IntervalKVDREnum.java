package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum IntervalKVDREnum {
	IKE_JAEHRLICH,
	IKE_HALBJAEHRLICH,
	IKE_VIERTELJAEHRLICH,
	IKE_ZWEIMONATLICH;

	public int value() {
		return ordinal();
	}

	public static IntervalKVDREnum from_int(int value) {
		// Stored numbers are ordinals: anything outside 0..3 throws, and reordering constants
		// changes stored meanings.
		return values()[value];
	}
}
