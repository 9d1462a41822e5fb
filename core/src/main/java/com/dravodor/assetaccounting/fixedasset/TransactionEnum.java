package com.dravodor.assetaccounting.fixedasset;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum TransactionEnum {
	// numbers from the first-commit callers: FixedAssetTransactionManager handles 3 as the
	// post-capitalization ("Nachaktivierung", getCalcRemLifeForPostCapitalization), 8 by changing
	// the asset account and groups, 9 by changing the cost centre, 26 with life, remaining life,
	// reserve and method (the revaluation of the file import); DepreciationCalculation sums 11, 13
	// and 14 as manual depreciation and 3, 14, 15 and 26 may carry a new method (14 write-down,
	// 15 write-up); 7, 16 and 17 are named nowhere
	TRE_NEW_ADDITION(0),
	TRE_EXISTING_ADDITION(1),
	TRE_PARTIAL_ADDITION(2),
	TRE_POST_CAPITALIZATION(3),
	TRE_CREDIT_NOTE(4),
	TRE_PARTIAL_REPOST(5),
	TRE_FULL_REPOST(6),
	/**
	 * 7 is skipped, so from_int(7) throws IllegalArgumentException.
	 */
	TRE_ASSET_ACCOUNT_CHANGE(8),
	TRE_COST_CENTRE_CHANGE(9),
	TRE_AUTOMATIC_DEPR(10),
	TRE_MANUAL_DEPR(11),
	TRE_AUTOMATIC_SPEC_DEPR(12),
	TRE_MANUAL_SPEC_DEPR(13),
	TRE_WRITE_DOWN_CURR_VALUE(14),
	TRE_WRITE_UP(15),
	/**
	 * 16 and 17 are skipped, so from here on the ordinal is not the number: TRE_INTERESTS has
	 * ordinal 15 but value 18.
	 */
	TRE_INTERESTS(18),
	TRE_PARTIAL_DISPOSAL(19),
	TRE_FULL_DISPOSAL(20),
	TRE_ACTIVATE_ASSET_UNDER_CONSTR(21),
	TRE_NEW_ADDITION_SPLIT(22),
	TRE_PARTIAL_ADDITION_SPLIT(23),
	TRE_CREDIT_NOTE_SPLIT(24),
	TRE_REPOST_ADDITION(25),
	TRE_REVALUATION(26);

	private final int mValue;

	TransactionEnum(int value) {
		mValue = value;
	}

	/**
	 * This returns the stored number, never the ordinal. Use it, not ordinal(), when writing.
	 */
	public int value() {
		return mValue;
	}

	public static TransactionEnum from_int(int value) {
		// A linear scan over the 24 constants on each call. 7, 16, 17 and anything above 26 throw.
		for (TransactionEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("TransactionEnum " + value);
	}
}
