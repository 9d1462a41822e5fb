package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum DevRedHHBenfRateEnum {
	DRHBRE_KEINE_ABWEICHNUNG_VON_ZKF;

	public int value() {
		return ordinal();
	}

	/**
	 * Only 0 is valid; any other number throws ArrayIndexOutOfBoundsException.
	 */
	public static DevRedHHBenfRateEnum from_int(int value) {
		return values()[value];
	}
}
