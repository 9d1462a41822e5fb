/*
 * A single cession-note option stored as its ordinal, so from_int accepts only 0.
 */
package com.dravodor.accounting.accountstatements;


public enum CessionNotesEnum {

	CNE_NONE;

	public int value() {
		return ordinal();
	}

	public static CessionNotesEnum from_int(int value) {
		return values()[value];
	}
}
