package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The tax checks allow a tax table only for number 2 (individual taxation); all others are
 * flat-rate or tax-free kinds.
 */
public enum TaxacationEnum {
	TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB,
	TE_PAUSCHAL_KURZFRISTIGE_BESCHAEFTIGUNG,
	/** 2: taxation by the employee's tax data (tax class, tax table); the only kind with a tax table */
	TE_INDIVIDUELL,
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
