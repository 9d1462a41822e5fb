/*
 * A mutable holder of five String fields with plain setters and getters. Values, null included,
 * are stored and returned unchanged, and unset fields read as null.
 */
package com.dravodor.personnel.domain.deuvmessaging.basiccomponents;

/**
 * No equals or hashCode is defined, so two instances with equal field values still compare as
 * different objects.
 */
public class Dbna {
	private String mFamilienname;
	private String mNamenszusatz;
	private String mTitel;
	private String mVorname;
	private String mVorsatzwort;

	public void setFamilienname(String string) {
		mFamilienname = string;
	}

	public void setVorname(String string) {
		mVorname = string;
	}

	public void setVorsatzwort(String string) {
		mVorsatzwort = string;
	}

	public void setNamenszusatz(String string) {
		mNamenszusatz = string;
	}

	public void setTitel(String string) {
		mTitel = string;
	}
	public String getFamilienname() {
		return mFamilienname;
	}

	public String getNamenszusatz() {
		return mNamenszusatz;
	}

	public String getTitel() {
		return mTitel;
	}

	public String getVorname() {
		return mVorname;
	}

	public String getVorsatzwort() {
		return mVorsatzwort;
	}
}
