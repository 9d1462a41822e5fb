package com.dravodor.personnel.domain.companyplant;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;

/** Phone, fax, e-mail, mobile phone and homepage of a company or plant. */
public class CompanyPlantCommunication {
	/**
	 * All fields are fixed at construction and may be null.
	 */
	private final String mPhone;
	private final String mFax;
	private final String mEMail;
	private final String mMobilePhone;
	private final String mHomepage;

	public CompanyPlantCommunication(String phone, String fax, String eMail, String mobilePhone, String homepage) {
		mPhone = phone;
		mFax = fax;
		mEMail = eMail;
		mMobilePhone = mobilePhone;
		mHomepage = homepage;
	}

	/** an e-mail address, when given, must have the form name@domain.tld */
	public void checkAttributes() throws BusinessDomainException {
		// Only phone, fax and e-mail are passed to the contact. The mobile phone and homepage are
		// not checked.
		new AssignmentContact(null, mPhone, mFax, mEMail).checkEmail();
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

	public String getMobilePhone() {
		return mMobilePhone;
	}

	public String getHomepage() {
		return mHomepage;
	}
}
