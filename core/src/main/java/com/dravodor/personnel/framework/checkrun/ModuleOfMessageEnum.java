package com.dravodor.personnel.framework.checkrun;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ModuleOfMessageEnum {
	/**
	 * The numbers are positions, from MA_PERS_DATEN 0 to DABPV 14. New constants go at the end so
	 * existing numbers keep their meaning.
	 */
	MA_PERS_DATEN,
	MA_BESCHAEFTIGUNG_DATEN,
	MA_BESTEUERUNG_DATEN,
	MA_SV_DATEN,
	MA_BAV,
	MA_BG,
	MA_ZVK,
	FIRMA_BG,
	FIRMA_BANKKONTO,
	GKV_IMPORT,
	TRANSFER_ACCOUNT,
	TRANSFER_UVDSLN,
	MA_BERECHNUNG,
	MA_FEHLZEIT,
	DABPV;

	public int value() {
		return ordinal();
	}

	public static ModuleOfMessageEnum from_int(int value) {
		return values()[value];
	}
}
