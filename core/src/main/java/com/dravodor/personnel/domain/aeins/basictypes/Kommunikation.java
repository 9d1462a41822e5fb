package com.dravodor.personnel.domain.aeins.basictypes;

public class Kommunikation {
	private String mEmail;
	private boolean mFaxnummer;
	private String mTelefonnummer;

	public Kommunikation() {
	}

	public Kommunikation(Object aobject, Object aobject2, Object aobject3) {
	}

	public Object createNew() {
		return null;
	}

	public String getTelefonnummer() {
		return mTelefonnummer;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String value) {
		mEmail = value;
	}

	public void setFaxnummer(boolean value) {
		mFaxnummer = value;
	}

	public void setTelefonnummer(String value) {
		mTelefonnummer = value;
	}



}
