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

	/** The value as stored in the ADVICESTATE/REASONOFDELIVERY column (for filters). */
	public static int toInt(PuegReasonOfDeliveryEnum puegReasonOfDeliveryEnum) {
		return puegReasonOfDeliveryEnum.value();
	}
}
