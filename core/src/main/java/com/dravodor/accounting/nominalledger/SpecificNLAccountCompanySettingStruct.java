package com.dravodor.accounting.nominalledger;

public class SpecificNLAccountCompanySettingStruct {

	public SpecificNLAccountCompanySettingStruct(Object object, Object object1, Object object2, short sValue, short sValue4, short sValue5) {
		throw new UnsupportedOperationException("SpecificNLAccountCompanySettingStruct.<init>");
	}
}
