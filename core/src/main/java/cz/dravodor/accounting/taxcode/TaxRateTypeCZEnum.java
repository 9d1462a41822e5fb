package cz.dravodor.accounting.taxcode;

/** CZ VAT rate kind (IDL enum: value() is the stored number). */
public enum TaxRateTypeCZEnum {
	TRTCZ_BASIC,
	TRTCZ_FIRST_REDUCED,
	TRTCZ_SECOND_REDUCED,
	TRTCZ_ZERO;

	public int value() {
		return ordinal();
	}

	/**
	 * Accepts only 0 to 3; any other number throws ArrayIndexOutOfBoundsException.
	 */
	public static TaxRateTypeCZEnum from_int(int value) {
		return values()[value];
	}
}
