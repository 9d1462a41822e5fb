package com.dravodor.personnel.domain.deuv.deuvaccount;

public enum TypeOfAccountEnum {
	DSME,
	DSFZ;

	public int value() {
		return ordinal();
	}

	public static TypeOfAccountEnum from_int(int value) {
		return values()[value];
	}

	public static Object toDBString(TypeOfAccountEnum typeOfAccountEnum) {
		return null;
	}
}
