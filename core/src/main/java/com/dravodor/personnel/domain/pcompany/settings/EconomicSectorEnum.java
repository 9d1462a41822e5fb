package com.dravodor.personnel.domain.pcompany.settings;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum EconomicSectorEnum {
	KEIN;

	public int value() {
		return ordinal();
	}

	public static EconomicSectorEnum from_int(int value) {
		return values()[value];
	}
	/** the number of the sector in the DEUV records; no sector counts as KEIN */
	public static int toInt(EconomicSectorEnum sector) {
		return sector == null ? KEIN.value() : sector.value();
	}
}
