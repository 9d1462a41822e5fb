package com.dravodor.personnel.domain.absenttime;

/**
 * Whether an absence shortens the tax days: 1 cuts them from the first day of the absence, any
 * other value keeps them (ErmittlungSteuerTage2014Formula).
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CutOfTaxacationDaysEnum {
	COTDE_keine_Kuerzung,
	COTDE_Kuerzung;

	/**
	 * The stored number is the ordinal; 0 keeps, 1 cuts.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number other than 0 or 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static CutOfTaxacationDaysEnum from_int(int value) {
		return values()[value];
	}
}
