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

	public boolean discriminator() {
		throw new UnsupportedOperationException("PersonalAccountTypeEnum.discriminator");
	}

	public Object customerSpecificData() {
		throw new UnsupportedOperationException("PersonalAccountTypeEnum.customerSpecificData");
	}

	public Object supplierSpecificData() {
		throw new UnsupportedOperationException("PersonalAccountTypeEnum.supplierSpecificData");
	}
}
