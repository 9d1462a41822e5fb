package cz.dravodor.accounting.taxcode;

public enum TaxTypeCZEnum {
	;

	public int value() {
		return ordinal();
	}

	public static TaxTypeCZEnum from_int(int value) {
		return values()[value];
	}

}
