package cz.dravodor.accounting.taxcode;

/** CZ tax types; the number drives the handling of TaxCodeCZ (IDL enum: value() is the stored number). */
public enum TaxTypeCZEnum {
	TTCZ_TURNOVER_TAX,
	TTCZ_OUTPUT_TAX,
	TTCZ_INPUT_TAX,
	TTCZ_IMPORT_TAX,
	TTCZ_EU_SALE,
	TTCZ_EU_ACQUISITION,
	TTCZ_EU_TRIANGULAR_SALE,
	TTCZ_MANUAL_TAX,
	TTCZ_EU_SERVICE,
	TTCZ_REVERSE_CHARGE;

	/**
	 * The ordinal is the stored number, from TTCZ_TURNOVER_TAX 0 to TTCZ_REVERSE_CHARGE 9. New
	 * constants go at the end.
	 */
	public int value() {
		return ordinal();
	}

	public static TaxTypeCZEnum from_int(int value) {
		return values()[value];
	}
}
