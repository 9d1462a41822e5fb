package com.dravodor.personnel.domain.deuvmessaging.basictypes;

import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.framework.basictypes.Communication;

/** The contact of a DEUV message: communication data (name, telephone, fax, e-mail) and sex. */
public class ContactPerson {
	private final Communication mCommunication;
	private final String mSex;

	public ContactPerson() {
		this(null, null);
	}

	public ContactPerson(Object communication, Object sex) {
		// Anything but a Communication or null throws ClassCastException here.
		mCommunication = (Communication) communication;
		// Sex is kept as its toString text, or null.
		mSex = sex == null ? null : sex.toString();
	}

	/**
	 * A typed company or plant contact: its person, telephone, fax and e-mail become the
	 * communication data (no mobile number, no homepage).
	 */
	public ContactPerson(AssignmentContact contact, String sex) {
		// A null contact gives a ContactPerson with no communication that still carries the sex,
		// so every communication getter returns null.
		this(contact == null ? null
				: new Communication(contact.getPhone(), null, contact.getFax(), contact.getEMail(), null,
						contact.getContactPerson()), sex);
	}

	/** The name of the contact person. */
	public String getContactPerson() {
		return mCommunication == null || mCommunication.getContactPerson() == null ? null
				: mCommunication.getContactPerson().toString();
	}

	public String getTelephoneNumber() {
		return mCommunication == null || mCommunication.getTelephoneNumber() == null ? null
				: mCommunication.getTelephoneNumber().toString();
	}

	public String getEMailAddress() {
		return mCommunication == null || mCommunication.getEMailAddress() == null ? null
				: mCommunication.getEMailAddress().toString();
	}

	public String getSex() {
		return mSex;
	}

	public Communication getCommunication() {
		return mCommunication;
	}

	/** The form of address of the DSBD contact: the sex key (M, W, D or X). */
	public String getFormOfAddressDsbd() {
		return mSex;
	}
}
