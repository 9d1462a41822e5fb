package com.dravodor.accounting.personalaccount;

/**
 * IDL enumeration: yes or no of a selection criterion.
 */
public enum YesNoEnum {
	YNE_NO,
	YNE_YES;

	/**
	 * Equals the ordinal: YNE_NO is 0 and YNE_YES is 1.
	 */
	public int value() {
		return ordinal();
	}

	public static YesNoEnum from_int(int value) {
		return values()[value];
	}
}
