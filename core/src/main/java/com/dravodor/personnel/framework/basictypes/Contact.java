package com.dravodor.personnel.framework.basictypes;

/** The ways to reach a contact: phone, fax and e-mail. */
public interface Contact {

	String getPhone();

	String getFax();

	String getEMail();
}
