package com.dravodor.personnel.domain.aeins.account;

public enum AEinsAdviceStateEnum {
	AUFGEBAUT,
	BEREIT,
	VERARBEITET,
	BEWILLIGT;

	public int value() {
		return ordinal();
	}

	public static AEinsAdviceStateEnum from_int(int value) {
		return values()[value];
	}

	public static String toInt(AEinsAdviceStateEnum aEinsAdviceStateEnum) {
		return null;
	}
}
