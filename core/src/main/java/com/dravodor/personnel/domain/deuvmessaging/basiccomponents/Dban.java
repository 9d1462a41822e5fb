/*
 * Plain holder for a DBAN address block: country code, postal code, place of residence, street,
 * house number and address supplement. Each field is set and read as a string.
 */
package com.dravodor.personnel.domain.deuvmessaging.basiccomponents;

public class Dban {
	private String mAnschriftenzusatz;
	private String mHausnummer;
	private String mLaenderkennz;
	private String mPostleitzahl;
	private String mStrasse;
	private String mWohnort;

	/**
	 * The setters store values as given, null included; no length or format check happens here.
	 */
	public void setLaenderkennz(String string) {
		mLaenderkennz = string;
	}

	public void setPostleitzahl(String string) {
		mPostleitzahl = string;
	}

	public void setWohnort(String string) {
		mWohnort = string;
	}

	public void setStrasse(String string) {
		mStrasse = string;
	}

	public void setHausnummer(String string) {
		mHausnummer = string;
	}

	public void setAnschriftenzusatz(String string) {
		mAnschriftenzusatz = string;
	}
	public String getAnschriftenzusatz() {
		return mAnschriftenzusatz;
	}

	public String getHausnummer() {
		return mHausnummer;
	}

	public String getLaenderkennz() {
		return mLaenderkennz;
	}

	public String getPostleitzahl() {
		return mPostleitzahl;
	}

	public String getStrasse() {
		return mStrasse;
	}

	public String getWohnort() {
		return mWohnort;
	}
}
