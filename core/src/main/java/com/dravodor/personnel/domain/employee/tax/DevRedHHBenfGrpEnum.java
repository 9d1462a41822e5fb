package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum DevRedHHBenfGrpEnum {
	// EmployeeLibraryImpl.stkl reads groups 1 to 5 as the tax classes 1, 2, 3, 5 and 6 of the Kug
	// calculation; 0 (like DevRedHHBenfRateEnum) no deviation
	DRHBGE_KEINE_ABWEICHUNG,
	DRHBGE_STKL_1,
	DRHBGE_STKL_2,
	DRHBGE_STKL_3,
	DRHBGE_STKL_5,
	DRHBGE_STKL_6;

	/**
	 * The ordinal is the stored number, so the six constants keep their order.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0..5 throws ArrayIndexOutOfBoundsException.
	 */
	public static DevRedHHBenfGrpEnum from_int(int value) {
		return values()[value];
	}
}
