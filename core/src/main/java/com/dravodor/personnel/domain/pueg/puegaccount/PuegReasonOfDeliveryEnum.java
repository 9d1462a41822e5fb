package com.dravodor.personnel.domain.pueg.puegaccount;

/**
 * Reason of a PUEG message: request (1) or cancellation (2); ALLE (0) stands for any reason in
 * the queries (PuegAccount.getPuegAccounts treats 0 as "any reason").
 */
public enum PuegReasonOfDeliveryEnum {
	ALLE(0),
	ANFRAGE(1),
	KUENDIGUNG(2);

	/**
	 * Stored values are explicit, so constants can be reordered without changing existing rows.
	 */
	private final int mValue;

	PuegReasonOfDeliveryEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Linear search over the constants. An unmatched value throws IllegalArgumentException naming
	 * it.
	 */
	public static PuegReasonOfDeliveryEnum from_int(int value) {
		for (PuegReasonOfDeliveryEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("PuegReasonOfDeliveryEnum " + value);
	}

	/** The value as stored in the REASONOFDELIVERY column (for filters). */
	public static int toInt(PuegReasonOfDeliveryEnum puegReasonOfDeliveryEnum) {
		return puegReasonOfDeliveryEnum.value();
	}
}
