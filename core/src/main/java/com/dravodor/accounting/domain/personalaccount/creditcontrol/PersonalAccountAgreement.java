package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.Customer;

public class PersonalAccountAgreement {

	private boolean mTaskReminder;

	private Object mContact;

	public PersonalAccountAgreement(Customer arg0) {
	}

	public PersonalAccountAgreement(String arg0, Object arg1, Customer arg2) {
	}

	public void setContact(Object arg0) {
		mContact = arg0;
	}

	public void setTaskReminder(boolean arg0) {
		mTaskReminder = arg0;
	}
}
