package com.dravodor.personnel.domain.aeins.basictypes;

/**
 * Reason of an A1 application; the reason of delivery is the ordinal plus one (DXA1 1, DXAV 2,
 * DXAO 5, DXAG 6, as AEinsAdvice maps it). Codes 3 and 4 have no record in this program.
 * Stored as its ordinal in AEINSACCOUNT_T.reason.
 */
public enum ReasonEnum {
	/**
	 * The ordinal is stored: keep this order. GRUND3 and GRUND4 hold positions 2 and 3 so that
	 * DXAO stays 4 and DXAG 5.
	 */
	DXA1,
	DXAV,
	GRUND3,
	GRUND4,
	DXAO,
	DXAG;

	public int value() {
		return ordinal();
	}

	public static ReasonEnum from_int(int value) {
		// A value below 0 or above 5 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}

	/** the stored value as text (for query criteria) */
	public static String toInt(ReasonEnum reasonEnum) {
		return String.valueOf(reasonEnum.value());
	}
}
