package com.dravodor.personnel.domain.employee.attachment;

/**
 * IDL enumeration of the attachment table that limits an attachment: none (a fixed amount) or one
 * of the two statutory tables, for which the monthly instalment is the result.
 * {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AttachmentTableEnum {
	/**
	 * value() is the ordinal, so reordering or inserting constants changes the stored numbers.
	 * from_int throws for a number outside 0 to 2.
	 */
	ATE_NONE,
	ATE_TABLE_1,
	ATE_TABLE_2;

	public int value() {
		return ordinal();
	}

	public static AttachmentTableEnum from_int(int value) {
		return values()[value];
	}
}
