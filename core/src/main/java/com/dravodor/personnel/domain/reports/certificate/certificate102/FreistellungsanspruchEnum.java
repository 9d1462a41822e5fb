package com.dravodor.personnel.domain.reports.certificate.certificate102;

public enum FreistellungsanspruchEnum {
	;

	public int value() {
		return ordinal();
	}

	public static FreistellungsanspruchEnum from_int(int value) {
		return values()[value];
	}
}
