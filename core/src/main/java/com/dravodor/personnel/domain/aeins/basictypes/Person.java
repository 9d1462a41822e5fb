/*
 * Holds the sex and the name parts of a person in an A1 record. AEinsAbloesung and AEinsAn each
 * start with an empty instance, and their values are kept with no checks.
 */
package com.dravodor.personnel.domain.aeins.basictypes;


/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class Person {
	private String mGeschlecht;
	private String mName;
	private String mNamenszusatz;
	private String mTitel;
	private String mVorname;
	private String mVorsatz;

	/**
	 * Takes any value as the name through its text form, so the number 42 becomes "42" and null
	 * stays null. A literal null argument resolves to the more specific String overload, with the
	 * same result.
	 */
	public void setName(Object q14) {
		mName = q14 == null ? null : String.valueOf(q14);
	}

	public String getGeschlecht() {
		return mGeschlecht;
	}

	public void setGeschlecht(String value) {
		mGeschlecht = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getNamenszusatz() {
		return mNamenszusatz;
	}

	public void setNamenszusatz(String value) {
		mNamenszusatz = value;
	}

	public String getTitel() {
		return mTitel;
	}

	public void setTitel(String value) {
		mTitel = value;
	}

	public String getVorname() {
		return mVorname;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public String getVorsatz() {
		return mVorsatz;
	}

	public void setVorsatz(String value) {
		mVorsatz = value;
	}
}
