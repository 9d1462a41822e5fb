package com.dravodor.personnel.domain.eubp;

public enum EubpMandantTypeEnum {
	PCompany;

	public int value() {
		return ordinal();
	}

	public static EubpMandantTypeEnum from_int(int value) {
		return values()[value];
	}
}
