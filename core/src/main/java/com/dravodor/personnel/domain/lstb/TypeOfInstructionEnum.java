package com.dravodor.personnel.domain.lstb;

/**
 * IDL enumeration: kind of a wage tax certificate transfer. The numbers are those stored in
 * LSTBACCOUNT_T.TYPEOFINSTRUCTION (1 new, 2 correction, 3 cancellation).
 */
public enum TypeOfInstructionEnum {
	TOI_Keine,
	TOI_Neu,
	TOI_Korrektur,
	TOI_Storno;

	/**
	 * The stored number is the ordinal, so reordering or inserting constants changes what existing
	 * rows mean.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for numbers outside 0..3.
	 */
	public static TypeOfInstructionEnum from_int(int value) {
		return values()[value];
	}
}
