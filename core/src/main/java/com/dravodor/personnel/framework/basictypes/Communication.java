package com.dravodor.personnel.framework.basictypes;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.checkup.EMailAddress;

/**
 * Ways to reach a contact: telephone, mobile, fax, e-mail, homepage and the contact person, in the
 * order of the constructor.
 */
public class Communication {
	private final String mTelephoneNumber;
	private final String mMobileNumber;
	private final String mFaxNumber;
	private final String mEMailAddress;
	private final String mHomepage;
	private final String mContactPerson;

	public Communication(String telephoneNumber, String mobileNumber, String faxNumber, String eMailAddress, String homepage,
			String contactPerson) {
		mTelephoneNumber = telephoneNumber;
		mMobileNumber = mobileNumber;
		mFaxNumber = faxNumber;
		mEMailAddress = eMailAddress;
		mHomepage = homepage;
		mContactPerson = contactPerson;
	}

	/** the e-mail address, when given, must be well-formed */
	public void checkAttributes() throws BusinessDomainException {
		// Nothing is checked in the constructor, so an ill-formed address is only rejected here.
		new EMailAddress(mEMailAddress).check();
	}

	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}

	public String getMobileNumber() {
		return mMobileNumber;
	}

	public String getFaxNumber() {
		return mFaxNumber;
	}

	public String getEMailAddress() {
		return mEMailAddress;
	}

	public String getHomepage() {
		return mHomepage;
	}

	public String getContactPerson() {
		return mContactPerson;
	}
}
