package com.dravodor.personnel.domain.eau.eauaccount;

public enum ReasonOfInterruptEnum {
	LEER;

	public int value() {
		return ordinal();
	}

	public static ReasonOfInterruptEnum from_int(int value) {
		return values()[value];
	}

	public static Object toEnum(int iValue) {
		return null;
	}

	public static Object toEnum(String string) {
		return null;
	}

	public static Object toInt(Object aobject) {
		return null;
	}
}
