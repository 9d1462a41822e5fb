package com.dravodor.personnel.domain.eubp.account;

public enum EubpAccountStateEnum {
	VERARBEITET,
	STORNIERT,
	UEBERMITTELT,
	ABGELEHNT;

	public int value() {
		return ordinal();
	}

	public static EubpAccountStateEnum from_int(int value) {
		return values()[value];
	}

	public Object toDBString() {
		return null;
	}
}
