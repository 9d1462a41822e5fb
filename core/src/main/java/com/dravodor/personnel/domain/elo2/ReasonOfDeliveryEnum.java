package com.dravodor.personnel.domain.elo2;

public enum ReasonOfDeliveryEnum {
	// numbered as Elo2Receive.setRefDate reads them: 0/4, 1/5, 2/6 each kind and its "other reason"
	ANMELDUNG,
	ABMELDUNG,
	UMMELDUNG,
	ELSTAM,
	ANMELDUNG_SONSTIGERGRUND,
	ABMELDUNG_SONSTIGERGRUND,
	UMMELDUNG_SONSTIGERGRUND;

	public int value() {
		return ordinal();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for a value outside 0 to 6.
	 */
	public static ReasonOfDeliveryEnum from_int(int value) {
		return values()[value];
	}
}
