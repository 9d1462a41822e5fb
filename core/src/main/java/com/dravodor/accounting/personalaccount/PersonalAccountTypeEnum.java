package com.dravodor.accounting.personalaccount;


public enum PersonalAccountTypeEnum {

	PATE_CUSTOMER,
	PATE_SUPPLIER,
	PATE_ALL;

	public int value() {
		return ordinal();
	}

	public static PersonalAccountTypeEnum from_int(int value) {
		return values()[value];
	}

}
