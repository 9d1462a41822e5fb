package com.dravodor.accounting.domain.personalaccount;


public class PersonalAccountContactPersistencyManager {

	public static PersonalAccountContact getPersonalAccountContactForStatementOfAccount(Customer arg0) {
		throw new UnsupportedOperationException("PersonalAccountContactPersistencyManager.getPersonalAccountContactForStatementOfAccount");
	}
}
