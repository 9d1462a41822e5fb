package com.dravodor.personnel.domain.global.healthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The numbers are the refund type "ErstattungBeitragTp" of the GKV master data (U1_1 / U2_1),
 * which ItsgXmlImport passes on unchanged and HEALTHFUNDTP_T stores: 0 is the value of the funds
 * in the GKV file (and of a stored period without one), 9 the import's default when a fund gives
 * none. Only RS_PAUSCHALER_ZUSCHLAG_AE_BEGRENZT_SV_AGA is named in the code (HealthFundTP refuses
 * it); its number 3 is a guess, the other numbers are kept free as RS_n.
 */
public enum RefundSIEREnum {
	RS_0,
	RS_1,
	RS_2,
	RS_PAUSCHALER_ZUSCHLAG_AE_BEGRENZT_SV_AGA,
	RS_4,
	RS_5,
	RS_6,
	RS_7,
	RS_8,
	RS_9;

	public int value() {
		return ordinal();
	}

	/**
	 * The number is the ordinal, so constants must not be reordered or inserted without changing
	 * stored values. Numbers outside 0 to 9 throw ArrayIndexOutOfBoundsException.
	 */
	public static RefundSIEREnum from_int(int value) {
		return values()[value];
	}
}
