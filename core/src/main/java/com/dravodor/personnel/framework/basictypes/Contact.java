package com.dravodor.personnel.framework.basictypes;

public class Contact {
	private boolean mEMail;
	private boolean mFax;
	private boolean mPhone;

	public boolean getEMail() {
		return (boolean) mEMail;
	}

	public boolean getFax() {
		return (boolean) mFax;
	}

	public boolean getPhone() {
		return (boolean) mPhone;
	}
}
