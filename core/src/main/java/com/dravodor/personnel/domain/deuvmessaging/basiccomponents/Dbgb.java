/*
 * A mutable holder of one Date and six String fields, each with a plain setter and getter. Nothing
 * is checked or converted, so any value, null included, is stored and returned as given, and a
 * field that was never set reads as null.
 */
package com.dravodor.personnel.domain.deuvmessaging.basiccomponents;

import java.util.Date;

public class Dbgb {
	private Date mGebdatum;
	private String mGebland;
	private String mGebname;
	private String mGebnamenszusatz;
	private String mGebort;
	private String mGebvorsatzwort;
	private String mGeschlecht;

	public void setGebname(String string) {
		mGebname = string;
	}

	public void setGebvorsatzwort(String string) {
		mGebvorsatzwort = string;
	}

	public void setGebnamenszusatz(String string) {
		mGebnamenszusatz = string;
	}

	/**
	 * The caller's Date object is kept, not copied, so changing that object afterwards also
	 * changes what getGebdatum returns.
	 */
	public void setGebdatum(Date date) {
		mGebdatum = date;
	}

	public void setGeschlecht(String string) {
		mGeschlecht = string;
	}

	public void setGebort(String string) {
		mGebort = string;
	}

	public void setGebland(String string) {
		mGebland = string;
	}
	public Date getGebdatum() {
		return mGebdatum;
	}

	public String getGebland() {
		return mGebland;
	}

	public String getGebname() {
		return mGebname;
	}

	public String getGebnamenszusatz() {
		return mGebnamenszusatz;
	}

	public String getGebort() {
		return mGebort;
	}

	public String getGebvorsatzwort() {
		return mGebvorsatzwort;
	}

	public String getGeschlecht() {
		return mGeschlecht;
	}
}
