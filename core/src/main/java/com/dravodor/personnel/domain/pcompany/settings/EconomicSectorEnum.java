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
	public static String toInt(EconomicSectorEnum p0) {
		throw new UnsupportedOperationException("EconomicSectorEnum.toInt is not implemented");
	}
}
