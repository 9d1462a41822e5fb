package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SpecialCategoryEnum {
	SCE_KEINE_BESONDERHEIT,
	SCE_GFB_WAEHREND_ELTERNZEIT,
	SCE_GERINGVERDIENER,
	SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V,
	SCE_GLEITZONENREGELUNG,
	SCE_FOERDERUNG_NACH_PAR_16A_SGB_II,
	SCE_AV_BEITRAG_1_PROZENT_BEZUGSGROESSE,
	SCE_FOERDERUNG_NACH_PAR_76_SGB_III;

	public int value() {
		return ordinal();
	}

	public static SpecialCategoryEnum from_int(int value) {
		return values()[value];
	}
}
