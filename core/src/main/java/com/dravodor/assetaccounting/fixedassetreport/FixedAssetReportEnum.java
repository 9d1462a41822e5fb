package com.dravodor.assetaccounting.fixedassetreport;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum FixedAssetReportEnum {
	/**
	 * The numbers are ordinals 0 to 3, so inserting or reordering constants shifts every number.
	 */
	FARE_ASSETREGISTER,
	FARE_ASSETSADDITION_DISPOSAL,
	FARE_ASSETSANALYSIS,
	FARE_INVENTORY;

	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public static FixedAssetReportEnum from_int(int value) {
		return values()[value];
	}
}
