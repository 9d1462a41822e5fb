package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum DeterminationDisposalValueEnum {
	// numbering from DepreciationCalculation.calculateDisposalsForTransactions: a partial disposal
	// of type 3 disposes the part net book value (the value FixedAssetTransactionManager checks for
	// DDE_NETBOOKVALUE); the place of DDE_VALUE is not fixed by the callers, 1 and 2 are named nowhere
	DDE_VALUE(0),
	/**
	 * The numbers are explicit, so from_int accepts only 0 and 3. Passing 1 or 2 throws
	 * IllegalArgumentException.
	 */
	DDE_NETBOOKVALUE(3);

	private final int mValue;

	DeterminationDisposalValueEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static DeterminationDisposalValueEnum from_int(int value) {
		// A linear scan, since the numbers are not the ordinals.
		for (DeterminationDisposalValueEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("DeterminationDisposalValueEnum " + value);
	}
}
