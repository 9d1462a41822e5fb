package com.dravodor.assetaccounting.depreciationarea;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum TransferAssetUnderConstructionEnum {
	TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR;

	public int value() {
		return ordinal();
	}

	public static TransferAssetUnderConstructionEnum from_int(int value) {
		// Only 0 is valid; any other number throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
