package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum BufferSelectionFactor2Enum {
	BSF_keine,
	/**
	 * Codes 0 to 2 in declaration order. Reordering would change the meaning of stored rows.
	 */
	BSF_BasisFaktor2,
	BSF_Faktor2;

	public int value() {
		return ordinal();
	}

	public static BufferSelectionFactor2Enum from_int(int value) {
		return values()[value];
	}
}
