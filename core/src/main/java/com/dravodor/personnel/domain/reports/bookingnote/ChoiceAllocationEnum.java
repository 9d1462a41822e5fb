package com.dravodor.personnel.domain.reports.bookingnote;

public enum ChoiceAllocationEnum {
	;

	public int value() {
		return ordinal();
	}

	public static ChoiceAllocationEnum from_int(int value) {
		return values()[value];
	}
}
