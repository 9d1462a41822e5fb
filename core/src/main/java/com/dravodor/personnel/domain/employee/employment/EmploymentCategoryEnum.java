package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum EmploymentCategoryEnum {
	ECE_Verdiensterhebung_vierteljaehrlich,
	ECE_Verdienststrukturerhebung,
	ECE_Verdiensterhebung_monatlich,
	ECE_beide,
	ECE_keine_Zuordnung;

	/**
	 * The number is the ordinal, so inserting or reordering constants changes what stored numbers
	 * mean.
	 */
	public int value() {
		return ordinal();
	}

	public static EmploymentCategoryEnum from_int(int value) {
		return values()[value];
	}
}
