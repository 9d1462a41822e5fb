package com.dravodor.personnel.domain.employee.vblu;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum VbluImplementationPathEnum {
	;

	public int value() {
		return ordinal();
	}

	public static VbluImplementationPathEnum from_int(int value) {
		return values()[value];
	}
}
