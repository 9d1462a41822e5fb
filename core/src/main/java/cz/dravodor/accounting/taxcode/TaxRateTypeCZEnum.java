package cz.dravodor.accounting.taxcode;

public enum TaxRateTypeCZEnum {
	;

	public int value() {
		return ordinal();
	}

	public static TaxRateTypeCZEnum from_int(int value) {
		return values()[value];
	}

}
