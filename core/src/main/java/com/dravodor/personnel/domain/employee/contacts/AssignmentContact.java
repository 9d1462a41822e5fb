package com.dravodor.personnel.domain.employee.contacts;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.regex.Pattern;

/** The data of an employee contact: person, phone, fax and e-mail. */
public class AssignmentContact implements com.dravodor.personnel.framework.basictypes.Contact {

	/** local part @ domain with at least one dot, no blanks. */
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

	/**
	 * All fields are final, so each check sees the values given to the constructor.
	 */
	private final String mContactPerson;
	private final String mPhone;
	private final String mFax;
	private final String mEMail;

	public AssignmentContact(String contactPerson, String phone, String fax, String eMail) {
		mContactPerson = contactPerson;
		mPhone = phone;
		mFax = fax;
		mEMail = eMail;
	}

	public String getContactPerson() {
		return mContactPerson;
	}

	public String getPhone() {
		return mPhone;
	}

	public String getFax() {
		return mFax;
	}

	public String getEMail() {
		return mEMail;
	}

	/** An e-mail address, when given, must have the form name@domain.tld. */
	public void checkEmail() throws BusinessDomainException {
		// Null or blank passes. The pattern is matched against the trimmed value, so surrounding
		// blanks are accepted, but the message shows the value untrimmed.
		if (mEMail != null && !mEMail.trim().isEmpty() && !EMAIL.matcher(mEMail.trim()).matches()) {
			throw ExceptionMapper.makeDomainException("PYMitarbeiter", "AssignmentContact.checkEmail", mEMail, 0,
					"Die E-Mail-Adresse " + mEMail + " hat keinen korrekten Aufbau");
		}
	}

	/** the contact data must be well-formed: for now the e-mail address */
	public void checkAttributes() throws BusinessDomainException {
		checkEmail();
	}

	/** a contact used for the reports (e.g. type A1) needs a contact person */
	public void checkcontactPerson() throws BusinessDomainException {
		// A name made only of blanks counts as missing.
		if (mContactPerson == null || mContactPerson.trim().isEmpty()) {
			throw ExceptionMapper.makeDomainException("PYMitarbeiter", "AssignmentContact.checkcontactPerson", "", 0,
					"Für diesen Ansprechpartner ist der Name der Kontaktperson anzugeben");
		}
	}
}
