package es.dravodor.accounting.taxcode;

/** ES tax types; the number drives the handling of TaxCodeES (IDL enum: value() is the stored number). */
public enum TaxTypeESEnum {
	TTES_TURNOVER_TAX,
	TTES_OUTPUT_TAX,
	TTES_INPUT_TAX,
	TTES_EU_SALE,
	TTES_EU_ACQUISITION,
	TTES_EU_TRIANGULAR_SALE,
	TTES_IMPORT_TAX,
	TTES_EU_SERVICE,
	TTES_MANUAL_TAX,
	TTES_REVERSE_CHARGE;

	/**
	 * The stored number is the position. Here TTES_IMPORT_TAX is 6, not 3 as in TaxTypeCZEnum.
	 */
	public int value() {
		return ordinal();
	}

	public static TaxTypeESEnum from_int(int value) {
		return values()[value];
	}
}
