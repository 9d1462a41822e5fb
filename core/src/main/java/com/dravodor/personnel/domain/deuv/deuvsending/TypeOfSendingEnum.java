package com.dravodor.personnel.domain.deuv.deuvsending;

public enum TypeOfSendingEnum {
	TOSE_BEITRAGSNACHWEIS;

	public int value() {
		return ordinal();
	}

	public static TypeOfSendingEnum from_int(int value) {
		return values()[value];
	}
}
