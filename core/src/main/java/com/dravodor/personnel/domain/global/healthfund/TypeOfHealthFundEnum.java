package com.dravodor.personnel.domain.global.healthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfHealthFundEnum {
	TOHF_LKK,
	TOHF_DVKA,
	TOHF_RENTENVERSICHERUNG,
	TOHF_VERSORGUNG,
	TOHF_AOK,
	TOHF_BKK,
	TOHF_IKK,
	TOHF_VDAK,
	TOHF_SEE_KK,
	TOHF_KNAPPSCHAFT,
	TOHF_DGUV;

	public int value() {
		return ordinal();
	}

	public static TypeOfHealthFundEnum from_int(int value) {
		return values()[value];
	}
}
