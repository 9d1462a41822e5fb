package com.dravodor.personnel.domain.employee.work;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ReasonChangeOfWorkingTimeEnum {
	/**
	 * Rows store the ordinal, so inserting or reordering constants changes the meaning of stored
	 * numbers.
	 */
	KEINER,
	PFLEGEZEIT,
	FAMILIENPFLEGEZEIT;

	public int value() {
		return ordinal();
	}

	public static ReasonChangeOfWorkingTimeEnum from_int(int value) {
		// Numbers outside 0..2, -1 included, throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}

	/** The reason's number; none set counts as KEINER (0). */
	public static int toInt(ReasonChangeOfWorkingTimeEnum pReasonChangeOfWorkingTimeEnum0) {
		return pReasonChangeOfWorkingTimeEnum0 == null ? KEINER.value() : pReasonChangeOfWorkingTimeEnum0.value();
	}
}
