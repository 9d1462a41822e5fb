package com.dravodor.personnel.domain.aeins.basictypes;

public class Kommunikation {
	private Object mEmail;
	private boolean mFaxnummer;
	private Object mTelefonnummer;

	public Kommunikation() {
	}

	public Kommunikation(Object aobject, Object aobject2, Object aobject3) {
	}

	public Object createNew() {
		return null;
	}

	public Object getTelefonnummer() {
		return mTelefonnummer;
	}

	public Object getEmail() {
		return mEmail;
	}

	public void setEmail(boolean bValue) {
		mEmail = bValue;
	}

	public void setFaxnummer(boolean bValue) {
		mFaxnummer = bValue;
	}

	public void setTelefonnummer(boolean bValue) {
		mTelefonnummer = bValue;
	}

	public void setTelefonnummer(Object aobject) {
		mTelefonnummer = aobject;
	}

	public void setFaxnummer(Object aobject) {
		throw new UnsupportedOperationException("setFaxnummer(Object)");
	}

	public void setEmail(Object aobject) {
		mEmail = aobject;
	}
}
