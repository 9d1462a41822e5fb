/*
 * Holds the employee part of an A1 record: birth data, nationality, insurance number and the name
 * parts in a Person. AEinsDxa1 makes it with createAEinsAn, and its checkAttributes rejects a
 * record that has none. When the record is stored as JSON, these field names are the keys, so
 * renaming one drops that value from older rows read back.
 */
package com.dravodor.personnel.domain.aeins.an;

import com.dravodor.personnel.domain.aeins.basictypes.Person;
import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsAn {
	private Date mGeburtsdatum;
	private String mGeburtsland;
	private String mGeburtsname;
	private String mGeburtsort;
	/**
	 * Starts as an empty person, so the name parts can be set without creating one first.
	 */
	private Person mPerson = new Person();
	private String mStaatsangehoerigkeit;
	private String mVersicherungsnummer;

	public Date getGeburtsdatum() {
		return mGeburtsdatum;
	}

	public void setGeburtsdatum(Date value) {
		mGeburtsdatum = value;
	}

	public String getGeburtsland() {
		return mGeburtsland;
	}

	public void setGeburtsland(String value) {
		mGeburtsland = value;
	}

	public String getGeburtsname() {
		return mGeburtsname;
	}

	public void setGeburtsname(String value) {
		mGeburtsname = value;
	}

	public String getGeburtsort() {
		return mGeburtsort;
	}

	public void setGeburtsort(String value) {
		mGeburtsort = value;
	}

	public Person getPerson() {
		return mPerson;
	}

	public void setPerson(Person value) {
		mPerson = value;
	}

	public String getStaatsangehoerigkeit() {
		return mStaatsangehoerigkeit;
	}

	public void setStaatsangehoerigkeit(String value) {
		mStaatsangehoerigkeit = value;
	}

	public String getVersicherungsnummer() {
		return mVersicherungsnummer;
	}

	public void setVersicherungsnummer(String value) {
		mVersicherungsnummer = value;
	}
}
