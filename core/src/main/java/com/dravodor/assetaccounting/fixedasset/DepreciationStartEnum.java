package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DepreciationStartEnum {
	// numbering from the switch in FixedAssetTransactionManager (activation from a group): 0 half
	// year, 3 begin of the accounting year, 4 begin of the next year, 5 acquisition day; 1 and 2
	// (acquisition month, user) fall to its default, their order is not fixed by the callers
	DSE_HALF_YEAR,
	DSE_ACQ_MONTH,
	DSE_USER,
	DSE_BEGIN_ACC_YEAR,
	DSE_BEGIN_NEXT_YEAR,
	DSE_ACQ_DAY;

	/**
	 * The number is the ordinal. The switch values 0, 3, 4 and 5 hold only while this declaration
	 * order stays.
	 */
	public int value() {
		return ordinal();
	}

	public static DepreciationStartEnum from_int(int value) {
		return values()[value];
	}
}
