package com.dravodor.accounting.ecsaleslist;


public enum ECSalesListTaxTypeEnum {

	UNDEFINED;

	public int value() {
		return ordinal();
	}

	public static ECSalesListTaxTypeEnum from_int(int value) {
		return values()[value];
	}
}
