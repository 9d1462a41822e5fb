package com.dravodor.personnel.domain.employee.attachment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfAttachmentEnum {
	MOAE_Abtretung;

	public int value() {
		return ordinal();
	}

	public static ModeOfAttachmentEnum from_int(int value) {
		return values()[value];
	}
}
