package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum DelivieredValueTypeSelectionPerformanceFactorEnum {
	DVTSPF_keine,
	/**
	 * Codes 0 to 2 in declaration order. New constants go last, or stored rows change meaning.
	 */
	DVTSPF_Leistungsfaktor,
	DVTSPF_PufferLeistungsfaktor;

	public int value() {
		return ordinal();
	}

	public static DelivieredValueTypeSelectionPerformanceFactorEnum from_int(int value) {
		return values()[value];
	}
}
