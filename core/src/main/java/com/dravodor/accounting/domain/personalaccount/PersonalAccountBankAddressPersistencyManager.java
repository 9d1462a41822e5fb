package com.dravodor.accounting.domain.personalaccount;


public class PersonalAccountBankAddressPersistencyManager {

	public static PersonalAccountBankAddress getPersonalAccountBankAddress(String arg0) {
		throw new UnsupportedOperationException("PersonalAccountBankAddressPersistencyManager.getPersonalAccountBankAddress");
	}
}
