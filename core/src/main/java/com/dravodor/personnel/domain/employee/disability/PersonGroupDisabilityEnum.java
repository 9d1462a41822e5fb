package com.dravodor.personnel.domain.employee.disability;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PersonGroupDisabilityEnum {
	/**
	 * Stored numbers are declaration positions. Inserting, removing or reordering constants
	 * changes the meaning of rows already saved.
	 */
	PGDE_SB1,
	PGDE_SBAG,
	PGDE_MSB2,
	PGDE_MSB3,
	PGDE_SBA2,
	PGDE_MSBA3,
	PGDE_GL1,
	PGDE_MGL2,
	PGDE_MGL3,
	PGDE_GLA2,
	PGDE_MGLA3,
	PGDE_BS1,
	PGDE_SBW1,
	PGDE_SBAR2,
	PGDE_SBAF2,
	PGDE_GLAF2;

	public int value() {
		return ordinal();
	}

	public static PersonGroupDisabilityEnum from_int(int value) {
		return values()[value];
	}
}
