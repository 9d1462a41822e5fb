package com.dravodor.accounting.personalaccount;


public class optPersonalAccountShort {

	public PersonalAccountShortStruct personalAccount(PersonalAccountShortStruct arg0) {
		throw new UnsupportedOperationException("optPersonalAccountShort.personalAccount");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optPersonalAccountShort.discriminator");
	}

	public PersonalAccountShortStruct personalAccount() {
		throw new UnsupportedOperationException("optPersonalAccountShort.personalAccount");
	}
}
