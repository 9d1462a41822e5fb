package de.dravodor.accounting.cwtcheck;

public enum CWTCheckActionEnum {
	;

	public int value() {
		return ordinal();
	}

	public static CWTCheckActionEnum from_int(int value) {
		return values()[value];
	}

}
