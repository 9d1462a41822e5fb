package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ClassificationEnum {
	CE_Einordnung,
	CE_SV_Beitragspflicht,
	CE_Lohnsteuerpflicht,
	CE_Pauschalsteuer,
	CE_Lohnsteuerkarte;

	/**
	 * Codes 0 to 4; from_int throws ArrayIndexOutOfBoundsException for any number outside that
	 * range.
	 */
	public int value() {
		return ordinal();
	}

	public static ClassificationEnum from_int(int value) {
		return values()[value];
	}
}
