package com.dravodor.personnel.domain.deuvmessaging;

public enum AdviceStateFilterEnum {
	;

	public int value() {
		return ordinal();
	}

	public static AdviceStateFilterEnum from_int(int value) {
		return values()[value];
	}
	public static Object getFilter(int iValue) {
		return null;
	}

	public static Object getFilter(int iValue, String string) {
		return null;
	}
}
