/*
 * Mutable holder of four contact texts, set together by the constructor or one at a time by the
 * setters. No value is checked or trimmed, so any may be null or blank. ElectronicAddressMapper
 * compares two holders and ignores surrounding blanks.
 */
package com.dravodor.framework.basictypes.addresses;

/** phone, fax, e-mail and web address */
public class ElectronicAddress {

	private String mPhoneNumber;
	private String mFax;
	private String mEMail;
	private String mHomepageURL;

	public ElectronicAddress(String phoneNumber, String fax, String eMail, String homepageURL) {
		mPhoneNumber = phoneNumber;
		mFax = fax;
		mEMail = eMail;
		mHomepageURL = homepageURL;
	}

	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		mPhoneNumber = phoneNumber;
	}

	public String getFax() {
		return mFax;
	}

	public void setFax(String fax) {
		mFax = fax;
	}

	public String getEMail() {
		return mEMail;
	}

	public void setEMail(String eMail) {
		mEMail = eMail;
	}

	public String getHomepageURL() {
		return mHomepageURL;
	}

	public void setHomepageURL(String homepageURL) {
		mHomepageURL = homepageURL;
	}
}
