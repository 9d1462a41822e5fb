package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum DelivieredValueTypeSelectionCostUnitEnum {
	DVTSCU_keine,
	DVTSCU_Kostentraeger,
	/**
	 * Keeps code 2 occupied, so DVTSCU_PufferKostentraeger stays at 3, the same code as
	 * DVTSCC_PufferKostenstelle.
	 */
	DVTSCU_nicht_belegt,
	DVTSCU_PufferKostentraeger;

	public int value() {
		return ordinal();
	}

	public static DelivieredValueTypeSelectionCostUnitEnum from_int(int value) {
		return values()[value];
	}
}
