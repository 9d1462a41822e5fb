package com.dravodor.personnel.framework.workflow;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum WorkflowFunctionEnum {
	UNDEFINED;

	public int value() {
		// The number is the position, so reordering constants or inserting one changes the
		// numbers.
		return ordinal();
	}

	public static WorkflowFunctionEnum from_int(int value) {
		// A number outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
