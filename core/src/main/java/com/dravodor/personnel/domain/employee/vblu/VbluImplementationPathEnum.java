package com.dravodor.personnel.domain.employee.vblu;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum VbluImplementationPathEnum {
	// GlobalLibraryImpl.svBbgRvAvJaehrlBAV reads 3 as a new contract with the 1800 allowance and 5
	// as a new contract, all others as one without it; the names are not given
	VIPE_0,
	VIPE_1,
	VIPE_2,
	VIPE_3,
	VIPE_4,
	VIPE_5;

	/**
	 * The number is the ordinal, so reordering or inserting constants changes the meaning of
	 * stored values.
	 */
	public int value() {
		return ordinal();
	}

	public static VbluImplementationPathEnum from_int(int value) {
		// A number outside 0..5 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
