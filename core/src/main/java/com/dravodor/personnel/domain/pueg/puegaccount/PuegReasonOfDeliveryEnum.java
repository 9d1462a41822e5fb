package com.dravodor.personnel.domain.pueg.puegaccount;

public enum PuegReasonOfDeliveryEnum {
	KUENDIGUNG,
	ANFRAGE,
	ALLE;

	public int value() {
		return ordinal();
	}

	public static PuegReasonOfDeliveryEnum from_int(int value) {
		return values()[value];
	}

	public static String toInt(PuegReasonOfDeliveryEnum puegReasonOfDeliveryEnum) {
		return null;
	}
}
