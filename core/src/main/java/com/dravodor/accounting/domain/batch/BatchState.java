package com.dravodor.accounting.domain.batch;

/** States a batch can be filtered by. */
public enum BatchState {
	/**
	 * Filter states overlap: a closed batch may be journalized or not.
	 */
	OPEN,
	CLOSED,
	JOURNALIZED,
	NOT_JOURNALIZED;
}
