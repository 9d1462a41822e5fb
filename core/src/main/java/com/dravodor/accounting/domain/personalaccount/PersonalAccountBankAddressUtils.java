package com.dravodor.accounting.domain.personalaccount;


public class PersonalAccountBankAddressUtils {

	public static Object getBankCountry(IPersonalAccountBankAddress arg0) {
		throw new UnsupportedOperationException("PersonalAccountBankAddressUtils.getBankCountry");
	}
}
