package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum AssessmentDutyEnum {
	/**
	 * The numbers follow the order: 0 none, 1 U1, 2 U1 and U2, 3 U2.
	 */
	ADE_KEINE,
	ADE_U1,
	ADE_U1_und_U2,
	ADE_U2;

	public int value() {
		return ordinal();
	}

	public static AssessmentDutyEnum from_int(int value) {
		return values()[value];
	}
}
