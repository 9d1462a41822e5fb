package com.dravodor.personnel.domain.employee.work;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ReasonChangeOfWorkingTimeEnum {
	KEINER,
	PFLEGEZEIT,
	FAMILIENPFLEGEZEIT;

	public int value() {
		return ordinal();
	}

	public static ReasonChangeOfWorkingTimeEnum from_int(int value) {
		return values()[value];
	}

	public static String toInt(ReasonChangeOfWorkingTimeEnum pReasonChangeOfWorkingTimeEnum0) {
		throw new UnsupportedOperationException("ReasonChangeOfWorkingTimeEnum.toInt");
	}
}
