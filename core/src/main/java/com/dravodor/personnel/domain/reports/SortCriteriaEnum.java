package com.dravodor.personnel.domain.reports;

public enum SortCriteriaEnum {
	SCE_employee;

	public int value() {
		return ordinal();
	}

	public static SortCriteriaEnum from_int(int value) {
		return values()[value];
	}
}
