package com.dravodor.assetaccounting.fafileimport;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum FAFileImportTypeEnum {
	FITE_TRANSACTIONS;

	public int value() {
		return ordinal();
	}

	public static FAFileImportTypeEnum from_int(int value) {
		return values()[value];
	}
}
