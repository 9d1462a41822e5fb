package com.dravodor.accounting.personalaccount;


public enum PersonalAccountTypeEnum {

	// the first-commit reports read the persistent value 1 as customer and 2 as supplier
	PATE_ALL,
	PATE_CUSTOMER,
	PATE_SUPPLIER;

	public int value() {
		return ordinal();
	}

	/**
	 * Values outside 0..2 throw ArrayIndexOutOfBoundsException.
	 */
	public static PersonalAccountTypeEnum from_int(int value) {
		return values()[value];
	}

}
