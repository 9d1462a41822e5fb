package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum CompressionEnum {
	// numbered as StatementOfEarningsReportDataSource builds its compression key: 0 none, 1 to 4 by
	// value type and some of the factors, 5 by value type alone, 6 by value type group
	COME_keine_Verdichtung,
	/**
	 * COME_1 to COME_4 hold their slots so that the two named constants after them stay at 5 and
	 * 6.
	 */
	COME_1,
	COME_2,
	COME_3,
	COME_4,
	COME_Verdichtung_auf_Wertart,
	COME_Verdichtung_auf_Wertartengruppe;

	public int value() {
		return ordinal();
	}

	public static CompressionEnum from_int(int value) {
		return values()[value];
	}
}
