package com.dravodor.personnel.domain.aeins.stelle;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsStelle {
	/** a new place of work has an empty address (AEinsAdvice.createDxav sets its country key) */
	private Adresse mAdresse = new Adresse((String) null, null, null, null, null, null);
	/**
	 * False until set, so a new place of work is not a fixed one.
	 */
	private boolean mFesteeinsatzstelle;
	private String mName;
	/**
	 * The telework share is held as text, with no range or number format check.
	 */
	private String mTelearbeitanteil;

	public Adresse getAdresse() {
		return mAdresse;
	}

	/**
	 * Setting null replaces the empty default address, so getAdresse can then return null.
	 */
	public void setAdresse(Adresse value) {
		mAdresse = value;
	}

	public boolean getFesteeinsatzstelle() {
		return mFesteeinsatzstelle;
	}

	public void setFesteeinsatzstelle(boolean value) {
		mFesteeinsatzstelle = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getTelearbeitanteil() {
		return mTelearbeitanteil;
	}

	public void setTelearbeitanteil(String value) {
		mTelearbeitanteil = value;
	}
}
