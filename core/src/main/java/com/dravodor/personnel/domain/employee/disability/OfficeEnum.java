package com.dravodor.personnel.domain.employee.disability;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum OfficeEnum {
	/**
	 * Stored numbers are declaration positions. Inserting, removing or reordering constants
	 * changes the meaning of rows already saved.
	 */
	OE_VA_Versorgungsamt,
	OE_BG_Berufsgenossenschaft,
	OE_AA_Arbeitsamt,
	OE_ZST_Bergmannsversorgungsschein,
	OE_EIN_Einrichtung_nach_Par_35,
	OE_WFBM_Werkstatt_fuer_behinderte_Menschen;

	public int value() {
		return ordinal();
	}

	public static OfficeEnum from_int(int value) {
		return values()[value];
	}
}
