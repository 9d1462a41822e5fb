package com.branerix.igf.fi.model.openitem;

/** The due date buckets of the aging list of a personal account, relative to a reference date. */
public enum PersAccInfoAgingEntryType {
	/**
	 * Declared from furthest in the future to longest overdue, so ordinal order follows that
	 * sequence.
	 */
	DUE_IN_MORE_THAN_THIRTY_DAYS,
	DUE_TILL_THIRTY_DAYS,
	DUE_CURRENT,
	OVER_DUE_SINCE_THIRTY_DAYS,
	OVER_DUE_SINCE_SIXTY_DAYS,
	OVER_DUE_SINCE_NINETY_DAYS,
	OVER_DUE_SINCE_MORE_THAN_NINETY_DAYS;
}
