package com.dravodor.personnel.domain.aeins.an;

import com.dravodor.personnel.domain.aeins.basictypes.Person;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsAn {
	private Object mGeburtsdatum;
	private String mGeburtsland;
	private String mGeburtsname;
	private String mGeburtsort;
	private State mStaatsangehoerigkeit;
	private String mVersicherungsnummer;

	public Person getPerson() {
		return null;
	}

	public String getGeburtsland() {
		return mGeburtsland;
	}

	public String getGeburtsname() {
		return mGeburtsname;
	}

	public Object getGeburtsdatum() {
		return mGeburtsdatum;
	}

	public String getGeburtsort() {
		return mGeburtsort;
	}

	public String getVersicherungsnummer() {
		return mVersicherungsnummer;
	}

	public State getStaatsangehoerigkeit() {
		return mStaatsangehoerigkeit;
	}

	public void setGeburtsname(String value) {
		mGeburtsname = value;
	}

	public void setGeburtsdatum(Object value) {
		mGeburtsdatum = value;
	}

	public void setGeburtsort(String value) {
		mGeburtsort = value;
	}

	public void setVersicherungsnummer(String value) {
		mVersicherungsnummer = value;
	}

	public void setGeburtsland(String value) {
		mGeburtsland = value;
	}







	public void setStaatsangehoerigkeit(State value) {
		mStaatsangehoerigkeit = value;
	}
}
