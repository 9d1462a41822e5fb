package com.dravodor.personnel.domain.absenttime;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfDeliveryEnum {
	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static TypeOfDeliveryEnum from_int(int value) {
		return values()[value];
	}
}
