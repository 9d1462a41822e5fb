package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum BufferSelectionPerformanceFactorEnum {
	BSPF_keine,
	/**
	 * Only codes 0 and 1. Reordering would change the meaning of rows already stored.
	 */
	BSPF_Leistungsfaktor;

	public int value() {
		return ordinal();
	}

	public static BufferSelectionPerformanceFactorEnum from_int(int value) {
		return values()[value];
	}
}
