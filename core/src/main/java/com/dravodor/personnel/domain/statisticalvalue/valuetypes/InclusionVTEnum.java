package com.dravodor.personnel.domain.statisticalvalue.valuetypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum InclusionVTEnum {
	IFE_ADDITION_RESULTAT,
	IFE_SUBTRAKTION_RESULTAT,
	IFE_KEINE_EINRECHNUNG;

	public int value() {
		return ordinal();
	}

	public static InclusionVTEnum from_int(int value) {
		return values()[value];
	}
}
