package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.Customer;

public class PersonalAccountRecipient {

	public PersonalAccountRecipient(Customer arg0) {
	}

	public PersonalAccountRecipient(String arg0, Object arg1, Customer arg2) {
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PersonalAccountRecipient.makeReadOnly");
	}
}
