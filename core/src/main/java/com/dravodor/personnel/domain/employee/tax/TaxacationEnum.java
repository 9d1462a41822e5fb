package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TaxacationEnum {
	TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB,
	TE_PAUSCHAL_KURZFRISTIGE_BESCHAEFTIGUNG,
	TE_PAUSCHAL_GERINGFUEGIGE_BESCHAEFTIGUNG,
	TE_STEUERFREIE_BESCHAEFTIGUNG,
	TE_DBA_TUERKEI,
	TE_STEUERFREIER_AUSLANDSTAETIGKEITSERLASS,
	TE_PAUSCHAL_AUSHILFSKRAEFTE_LAND_UND_FORSTWIRTSCHAFT;

	public int value() {
		return ordinal();
	}

	public static TaxacationEnum from_int(int value) {
		return values()[value];
	}
}
