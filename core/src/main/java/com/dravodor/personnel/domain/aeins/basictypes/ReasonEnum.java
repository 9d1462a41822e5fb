package com.dravodor.personnel.domain.aeins.basictypes;

public enum ReasonEnum {
	DXAV,
	DXA1,
	DXAO,
	DXAG;

	public int value() {
		return ordinal();
	}

	public static ReasonEnum from_int(int value) {
		return values()[value];
	}

	public static String toInt(ReasonEnum reasonEnum) {
		return null;
	}
}
