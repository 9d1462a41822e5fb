package de.dravodor.accounting.cwtcheck;

public enum CWTCheckMessageEnum {
	;

	public int value() {
		return ordinal();
	}

	public static CWTCheckMessageEnum from_int(int value) {
		return values()[value];
	}

}
