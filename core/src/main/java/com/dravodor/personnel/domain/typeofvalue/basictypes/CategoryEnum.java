package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The calculation compares some categories by number: 15 is a summary (filled from its
 * consequences, never evaluated itself), 26 the genesis position of a calculation month
 * (99993/99999, parent of the net wage). The numbers without a name in the code are kept free as
 * CE_n, so that every number a value type may carry is a constant.
 */
public enum CategoryEnum {
	CE_Bezug,
	CE_Abzug,
	CE_SYS_Gestzlicher_Abzug_vor_Nettolohn,
	CE_SYS_Gestzlicher_Bezug_vor_Nettolohn,
	CE_SYS_Abzug_nach_Nettolohn,
	CE_SYS_Bezug_nach_Nettolohn,
	CE_Bruttosachbezug_AG_37b_EStG,
	CE_Nettosachbezug_MKJ_AG,
	CE_Nettosachbezug_MKJ_AN,
	CE_9,
	CE_10,
	CE_11,
	CE_12,
	CE_13,
	CE_14,
	/**
	 * Must stay at position 15, and CE_SYS_Abrechnungsmonat at 26. The calculation compares these
	 * numbers, so no CE_n placeholder may be removed or moved.
	 */
	CE_Zusammenfassung,
	CE_16,
	CE_17,
	CE_18,
	CE_19,
	CE_20,
	CE_21,
	CE_22,
	CE_23,
	CE_24,
	CE_25,
	CE_SYS_Abrechnungsmonat;

	public int value() {
		return ordinal();
	}

	public static CategoryEnum from_int(int value) {
		return values()[value];
	}
}
