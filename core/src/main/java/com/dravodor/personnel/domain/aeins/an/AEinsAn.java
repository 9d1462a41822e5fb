package com.dravodor.personnel.domain.aeins.an;

import com.dravodor.personnel.domain.aeins.basictypes.Person;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsAn {
	private Object mGeburtsdatum;
	private Object mGeburtsland;
	private Object mGeburtsname;
	private Object mGeburtsort;
	private Object mStaatsangehoerigkeit;
	private Object mVersicherungsnummer;

	public Person getPerson() {
		return null;
	}

	public Object getGeburtsland() {
		return mGeburtsland;
	}

	public Object getGeburtsname() {
		return mGeburtsname;
	}

	public Object getGeburtsdatum() {
		return mGeburtsdatum;
	}

	public Object getGeburtsort() {
		return mGeburtsort;
	}

	public Object getVersicherungsnummer() {
		return mVersicherungsnummer;
	}

	public Object getStaatsangehoerigkeit() {
		return mStaatsangehoerigkeit;
	}

	public void setGeburtsname(String string) {
		mGeburtsname = string;
	}

	public void setGeburtsdatum(String string) {
		mGeburtsdatum = string;
	}

	public void setGeburtsort(String string) {
		mGeburtsort = string;
	}

	public void setVersicherungsnummer(String string) {
		mVersicherungsnummer = string;
	}

	public void setGeburtsland(String string) {
		mGeburtsland = string;
	}

	public void setGeburtsname(Object q288) {
		mGeburtsname = q288;
	}

	public void setGeburtsdatum(Object q12) {
		mGeburtsdatum = q12;
	}

	public void setGeburtsort(Object q289) {
		mGeburtsort = q289;
	}

	public void setVersicherungsnummer(Object q290) {
		mVersicherungsnummer = q290;
	}

	public void setGeburtsland(Object q292) {
		mGeburtsland = q292;
	}

	public void setGeburtsdatum(Date date) {
		mGeburtsdatum = date;
	}

	public void setStaatsangehoerigkeit(State state) {
		mStaatsangehoerigkeit = state;
	}
}
