package cz.dravodor.accounting.taxcode;

public enum BusinessPurposeTypeCZEnum {
	;

	public int value() {
		return ordinal();
	}

	public static BusinessPurposeTypeCZEnum from_int(int value) {
		return values()[value];
	}

}
