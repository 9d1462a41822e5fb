package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number (the code stored in CONSEQUENCEVT_T
 * and read by ValuePosition.create), {@link #from_int(int)} the reverse.
 */
public enum BufferSelectionPercentageEnum {
	BSP_keine,
	/**
	 * Only codes 0 and 1. Reordering changes what stored rows mean.
	 */
	BSP_Prozent;

	public int value() {
		return ordinal();
	}

	public static BufferSelectionPercentageEnum from_int(int value) {
		return values()[value];
	}
}
