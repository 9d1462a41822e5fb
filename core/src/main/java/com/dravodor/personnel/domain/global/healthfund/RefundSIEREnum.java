package com.dravodor.personnel.domain.global.healthfund;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum RefundSIEREnum {
	RS_PAUSCHALER_ZUSCHLAG_AE_BEGRENZT_SV_AGA;

	public int value() {
		return ordinal();
	}

	public static RefundSIEREnum from_int(int value) {
		return values()[value];
	}
}
