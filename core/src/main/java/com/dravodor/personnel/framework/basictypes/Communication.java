package com.dravodor.personnel.framework.basictypes;

import com.dravodor.personnel.framework.checkup.EMailAddress;

public class Communication {
	private Object mContactPerson;
	private EMailAddress mEMailAddress;
	private String mFaxNumber;
	private Object mTelephoneNumber;
	private String mArg0_0;
	private String mArg0_1;
	private String mArg0_2;
	private String mArg0_3;
	private String mArg0_4;
	private String mArg0_5;

	public void checkAttributes() {
		throw new UnsupportedOperationException("Communication.checkAttributes is not implemented");
	}

	public Object getContactPerson() {
		return (Object) mContactPerson;
	}

	public EMailAddress getEMailAddress() {
		return (EMailAddress) mEMailAddress;
	}

	public String getFaxNumber() {
		return (String) mFaxNumber;
	}

	public Object getTelephoneNumber() {
		return (Object) mTelephoneNumber;
	}

	public Communication(String p0, String p1, String p2, String p3, String p4, String p5) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
	}
}
