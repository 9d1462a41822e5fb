package cz.dravodor.accounting.taxcode;

/** CZ kind of supply under domestic reverse charge (IDL enum: value() is the stored number). */
public enum TaxableDeliveryTypeEnum {
	TDT_NONE,
	TDT_GOLD,
	TDT_REAL_ESTATE,
	TDT_CONSTRUCTION_WORK,
	TDT_WASTE,
	TDT_EMISSION_ALLOWANCES,
	TDT_CEREALS,
	TDT_METALS,
	TDT_MOBILE_PHONES,
	TDT_INTEGRATED_CIRCUITS,
	TDT_PORTABLE_COMPUTERS;

	public int value() {
		return ordinal();
	}

	/**
	 * Valid numbers run from 0 (TDT_NONE) to 10 (TDT_PORTABLE_COMPUTERS). Anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static TaxableDeliveryTypeEnum from_int(int value) {
		return values()[value];
	}
}
