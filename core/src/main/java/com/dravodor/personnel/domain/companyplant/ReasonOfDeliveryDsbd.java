package com.dravodor.personnel.domain.companyplant;

/**
 * Reason of delivery of a DSBD (employer master data message): no special reason, stock
 * reconciliation, change of payroll system. IDL enumeration; {@link #value()} is the constant's
 * number, {@link #from_int(int)} the reverse.
 */
public enum ReasonOfDeliveryDsbd {
	/**
	 * The order fixes the stored numbers: KEIN is 0, BESTANDSABGLEICH 1, WECHSEL_ABRECHNUNGSSYSTEM
	 * 2.
	 */
	KEIN,
	BESTANDSABGLEICH,
	WECHSEL_ABRECHNUNGSSYSTEM;

	public int value() {
		return ordinal();
	}

	public static ReasonOfDeliveryDsbd from_int(int value) {
		return values()[value];
	}
}
