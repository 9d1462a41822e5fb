package cz.dravodor.accounting.taxcode;

public enum TaxableDeliveryTypeEnum {
	;

	public int value() {
		return ordinal();
	}

	public static TaxableDeliveryTypeEnum from_int(int value) {
		return values()[value];
	}

}
