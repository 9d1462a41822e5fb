package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CategoryEnum {
	CE_SYS_Gestzlicher_Abzug_vor_Nettolohn,
	CE_SYS_Gestzlicher_Bezug_vor_Nettolohn,
	CE_SYS_Abzug_nach_Nettolohn,
	CE_SYS_Bezug_nach_Nettolohn,
	CE_Bruttosachbezug_AG_37b_EStG,
	CE_Nettosachbezug_MKJ_AG,
	CE_Nettosachbezug_MKJ_AN;

	public int value() {
		return ordinal();
	}

	public static CategoryEnum from_int(int value) {
		return values()[value];
	}
}
