package com.dravodor.framework.domain.taskreminder;

/** The kinds of task folder a user has: the to-do folder and the folder of personal account information. */
public enum TaskFolderType {
	/**
	 * Stored by value(), so these numbers must stay as they are, whatever the order.
	 */
	TODO(0),
	PERSONALACCOUNT_INFORMATION(1);

	private final int mValue;

	TaskFolderType(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
