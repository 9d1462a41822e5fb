package com.dravodor.personnel.domain.global.healthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfHealthFundEnum {
	// 0 to 8 numbered as DEUVDataTransferHelper.getNeededDEUVRecipientKey maps them to the recipient
	// keys (AOK, IKK, BKK, AEV/VdAK, See-Kasse, LKK, Knappschaft, Rentenversicherung, Berufs. Versorg.)
	// and ItsgXmlImport maps the Kassenart; DVKA and DGUV have no number in the callers
	TOHF_AOK,
	TOHF_IKK,
	TOHF_BKK,
	TOHF_VDAK,
	TOHF_SEE_KK,
	TOHF_LKK,
	TOHF_KNAPPSCHAFT,
	TOHF_RENTENVERSICHERUNG,
	TOHF_VERSORGUNG,
	TOHF_DVKA,
	TOHF_DGUV;

	public int value() {
		return ordinal();
	}

	/**
	 * The number is the ordinal, so reordering or inserting constants changes the meaning of
	 * stored values. Numbers outside 0 to 10 throw ArrayIndexOutOfBoundsException.
	 */
	public static TypeOfHealthFundEnum from_int(int value) {
		return values()[value];
	}
}
