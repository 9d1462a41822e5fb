package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum BlankLineEnum {
	/** no blank line (0, the default) */
	BLE_keine_Leerzeile,
	/**
	 * Codes follow declaration order, so a new constant must go last. 3 is the highest valid code.
	 */
	BLE_Leerzeile_vorher,
	BLE_Leerzeile_vorher_und_nachher,
	BLE_Leerzeile_nachher;

	public int value() {
		return ordinal();
	}

	public static BlankLineEnum from_int(int value) {
		return values()[value];
	}
}
