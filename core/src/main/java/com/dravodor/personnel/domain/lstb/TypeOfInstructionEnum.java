package com.dravodor.personnel.domain.lstb;

public enum TypeOfInstructionEnum {
	TOI_Korrektur,
	TOI_Neu,
	TOI_Storno;

	public int value() {
		return ordinal();
	}

	public static TypeOfInstructionEnum from_int(int value) {
		return values()[value];
	}
}
