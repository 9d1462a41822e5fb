package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ReportEnum {
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static ReportEnum from_int(int value) {
		// Only 0 maps back; any other number throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
