/*
 * Holds one entry of the replacement list that AEinsDxa1 keeps as an array, as plain values with
 * no checks between them. AEinsAccount stores the record as JSON under these field names, so
 * renaming a field changes its stored key, and rows written before the rename read back without
 * that value.
 */
package com.dravodor.personnel.domain.aeins.abloesung;

import com.dravodor.personnel.domain.aeins.basictypes.Person;
import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsAbloesung {
	private int mAbloesungsgrund;
	private Date mGeburtsdatum;
	private Date mGeplanterbeginn;
	/**
	 * Starts as an empty person, so getPerson gives null only after setPerson(null).
	 */
	private Person mPerson = new Person();
	private Date mTatsachenbeginn;
	private Date mTatsachenende;

	public int getAbloesungsgrund() {
		return mAbloesungsgrund;
	}

	public void setAbloesungsgrund(int value) {
		mAbloesungsgrund = value;
	}

	public Date getGeburtsdatum() {
		return mGeburtsdatum;
	}

	public void setGeburtsdatum(Date value) {
		mGeburtsdatum = value;
	}

	public Date getGeplanterbeginn() {
		return mGeplanterbeginn;
	}

	public void setGeplanterbeginn(Date value) {
		mGeplanterbeginn = value;
	}

	public Person getPerson() {
		return mPerson;
	}

	public void setPerson(Person value) {
		mPerson = value;
	}

	public Date getTatsachenbeginn() {
		return mTatsachenbeginn;
	}

	public void setTatsachenbeginn(Date value) {
		mTatsachenbeginn = value;
	}

	public Date getTatsachenende() {
		return mTatsachenende;
	}

	public void setTatsachenende(Date value) {
		mTatsachenende = value;
	}
}
