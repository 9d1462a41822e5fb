package com.dravodor.personnel.domain.eau.receive;

public enum EauAdviceStateEnum {
	;

	public int value() {
		return ordinal();
	}

	public static EauAdviceStateEnum from_int(int value) {
		return values()[value];
	}
}
