package com.dravodor.personnel.domain.employee.attachment;

/**
 * IDL enumeration of how an attachment of earnings arises: by assignment (Abtretung, sorted by
 * its order date) or by court order (Pfändung, sorted by its receipt date).
 * {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModeOfAttachmentEnum {
	MOAE_Abtretung,
	MOAE_Pfaendung;

	/**
	 * The stored number is the position, so constants must not be reordered or inserted before
	 * others.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * The inverse of value(): from_int(1) gives MOAE_Pfaendung.
	 */
	public static ModeOfAttachmentEnum from_int(int value) {
		return values()[value];
	}
}
