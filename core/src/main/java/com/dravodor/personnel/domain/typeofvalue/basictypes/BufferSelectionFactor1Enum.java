package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum BufferSelectionFactor1Enum {
	BSF_keine,
	/**
	 * Codes 0 to 2 in declaration order. Reordering would change the meaning of stored rows.
	 */
	BSF_BasisFaktor1,
	BSF_Faktor1;

	public int value() {
		return ordinal();
	}

	public static BufferSelectionFactor1Enum from_int(int value) {
		return values()[value];
	}
}
