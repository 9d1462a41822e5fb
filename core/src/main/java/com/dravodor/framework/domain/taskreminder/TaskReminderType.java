package com.dravodor.framework.domain.taskreminder;

/** Whether a reminder is due once or comes again (stored as value()). */
public enum TaskReminderType {
	/**
	 * The numbers are given explicitly, not taken from ordinals, so reordering the constants does
	 * not change stored values.
	 */
	SINGLE(0),
	RECURRING(1);

	private final int mValue;

	TaskReminderType(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
