package com.dravodor.personnel.domain.reports;

/**
 * How a report is output: 0 printed (PDF, amounts formatted as text), 1 through Excel (the costing
 * report then keeps amounts as numbers, value() == 1).
 */
public enum PrintMethodeEnum {
	/**
	 * value() is the ordinal, so 0 is PDF and 1 is Excel. Keep this order.
	 */
	PME_drucken_ueber_PDF,
	PME_drucken_ueber_EXCEL;

	public int value() {
		return ordinal();
	}

	public static PrintMethodeEnum from_int(int value) {
		// Any number other than 0 or 1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
