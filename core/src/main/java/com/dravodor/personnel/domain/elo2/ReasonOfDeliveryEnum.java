package com.dravodor.personnel.domain.elo2;

public enum ReasonOfDeliveryEnum {
	UMMELDUNG,
	UMMELDUNG_SONSTIGERGRUND,
	ELSTAM,
	ABMELDUNG,
	ANMELDUNG,
	ANMELDUNG_SONSTIGERGRUND,
	ABMELDUNG_SONSTIGERGRUND;

	public int value() {
		return ordinal();
	}

	public static ReasonOfDeliveryEnum from_int(int value) {
		return values()[value];
	}
}
