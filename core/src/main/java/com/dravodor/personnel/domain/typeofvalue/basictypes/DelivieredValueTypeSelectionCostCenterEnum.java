package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum DelivieredValueTypeSelectionCostCenterEnum {
	DVTSCC_keine,
	DVTSCC_Kostenstelle,
	DVTSCC_KostenstelleBeschaeftigung,
	/**
	 * Codes 0 to 3 in declaration order. New constants go last, or stored rows change meaning.
	 */
	DVTSCC_PufferKostenstelle;

	public int value() {
		return ordinal();
	}

	public static DelivieredValueTypeSelectionCostCenterEnum from_int(int value) {
		return values()[value];
	}
}
