package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DeterminationDisposalValueEnum {
	DDE_NETBOOKVALUE,
	DDE_VALUE;

	public int value() {
		return ordinal();
	}

	public static DeterminationDisposalValueEnum from_int(int value) {
		return values()[value];
	}
}
