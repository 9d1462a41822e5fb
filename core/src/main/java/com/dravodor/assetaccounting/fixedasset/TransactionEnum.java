package com.dravodor.assetaccounting.fixedasset;


/** IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse. */
public enum TransactionEnum {
	TRE_NEW_ADDITION(0),
	TRE_EXISTING_ADDITION(1),
	TRE_POST_CAPITALIZATION(2),
	TRE_PARTIAL_ADDITION(3),
	TRE_CREDIT_NOTE(4),
	TRE_PARTIAL_REPOST(5),
	TRE_FULL_REPOST(6),
	TRE_WRITE_DOWN_CURR_VALUE(7),
	TRE_WRITE_UP(8),
	TRE_REVALUATION(9),
	TRE_AUTOMATIC_DEPR(10),
	TRE_MANUAL_DEPR(11),
	TRE_AUTOMATIC_SPEC_DEPR(12),
	TRE_MANUAL_SPEC_DEPR(13),
	TRE_WRITE_DOWN_EXTERNAL_AUDIT(14),
	TRE_WRITE_UP_EXTERNAL_AUDIT(15),
	TRE_INTERESTS(18),
	TRE_PARTIAL_DISPOSAL(19),
	TRE_FULL_DISPOSAL(20),
	TRE_ACTIVATE_ASSET_UNDER_CONSTR(21),
	TRE_NEW_ADDITION_SPLIT(22),
	TRE_PARTIAL_ADDITION_SPLIT(23),
	TRE_CREDIT_NOTE_SPLIT(24),
	TRE_REPOST_ADDITION(25),
	TRE_CHANGE_USEFUL_LIFE(26);

	private final int mValue;

	TransactionEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static TransactionEnum from_int(int value) {
		for (TransactionEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("TransactionEnum " + value);
	}
}
