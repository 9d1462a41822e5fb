package com.dravodor.personnel.domain.typeofvalue.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ERAEvaluationEnum {
	/**
	 * Only codes 0 and 1. The value type period row stores the code in eraevaluation.
	 */
	EEE_GRUNDBESTANDTEIL_ERA,
	EEE_GRUNDBESTANDTEIL_BEIDES;

	public int value() {
		return ordinal();
	}

	public static ERAEvaluationEnum from_int(int value) {
		return values()[value];
	}
}
