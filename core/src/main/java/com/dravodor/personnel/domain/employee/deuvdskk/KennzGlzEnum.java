package com.dravodor.personnel.domain.employee.deuvdskk;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum KennzGlzEnum {
	;

	public int value() {
		return ordinal();
	}

	/**
	 * Any int outside 0..values().length - 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static KennzGlzEnum from_int(int value) {
		return values()[value];
	}
}
