package com.dravodor.personnel.domain.aeins.basictypes;


/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class Kommunikation {
	private String mEmail;
	private String mFaxnummer;
	private String mTelefonnummer;

	/**
	 * All three values stay null.
	 */
	public Kommunikation() {
	}

	/** @param telefonnummer phone number @param faxnummer fax number @param email e-mail address */
	public Kommunikation(String telefonnummer, String faxnummer, String email) {
		mTelefonnummer = telefonnummer;
		mFaxnummer = faxnummer;
		mEmail = email;
	}

	/** A copy of this contact. */
	public Kommunikation createNew() {
		return new Kommunikation(mTelefonnummer, mFaxnummer, mEmail);
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String value) {
		mEmail = value;
	}

	public String getFaxnummer() {
		return mFaxnummer;
	}

	public void setFaxnummer(String value) {
		mFaxnummer = value;
	}

	public String getTelefonnummer() {
		return mTelefonnummer;
	}

	public void setTelefonnummer(String value) {
		mTelefonnummer = value;
	}
}
