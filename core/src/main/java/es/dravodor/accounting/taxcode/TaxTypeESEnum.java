package es.dravodor.accounting.taxcode;

public enum TaxTypeESEnum {
	;

	public int value() {
		return ordinal();
	}

	public static TaxTypeESEnum from_int(int value) {
		return values()[value];
	}

}
