package com.dravodor.personnel.domain.deuvmessaging.basictypes;

import com.dravodor.personnel.framework.basictypes.Communication;

public class ContactPerson {
	public ContactPerson() {
	}

	public ContactPerson(Object aobject, Object aobject2) {
	}

	public ContactPerson getContactPerson() {
		return null;
	}

	public String getTelephoneNumber() {
		return null;
	}

	public Object getEMailAddress() {
		return null;
	}

	public String getSex() {
		return null;
	}

	public Communication getCommunication() {
		return null;
	}

	public String getFormOfAddressDsbd() {
		return null;
	}
}
