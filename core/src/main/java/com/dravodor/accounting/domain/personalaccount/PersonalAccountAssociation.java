package com.dravodor.accounting.domain.personalaccount;


public class PersonalAccountAssociation {

	public String getObjectid() {
		throw new UnsupportedOperationException("PersonalAccountAssociation.getObjectid");
	}

	public PersonalAccount getHeadAccount() {
		throw new UnsupportedOperationException("PersonalAccountAssociation.getHeadAccount");
	}

	public String getName() {
		throw new UnsupportedOperationException("PersonalAccountAssociation.getName");
	}

	public PersonalAccount[] getPersonalAccounts() {
		throw new UnsupportedOperationException("PersonalAccountAssociation.getPersonalAccounts");
	}
}
