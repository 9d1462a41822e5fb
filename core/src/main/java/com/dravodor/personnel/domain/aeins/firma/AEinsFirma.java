package com.dravodor.personnel.domain.aeins.firma;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsFirma {
	private Adresse mAdresse;
	private String mBetriebsnummervu;
	/** empty until the company's A1 contact fills it (AEinsAdvice.createDxag) */
	private Kommunikation mKommunikation = new Kommunikation();
	private String mName;
	/**
	 * A plain int that is 0 until set; no range check is done here.
	 */
	private int mRechtsform;

	public Adresse getAdresse() {
		return mAdresse;
	}

	public void setAdresse(Adresse value) {
		mAdresse = value;
	}

	public String getBetriebsnummervu() {
		return mBetriebsnummervu;
	}

	public void setBetriebsnummervu(String value) {
		mBetriebsnummervu = value;
	}

	public Kommunikation getKommunikation() {
		return mKommunikation;
	}

	/**
	 * Setting null replaces the empty default, so getKommunikation can then return null.
	 */
	public void setKommunikation(Kommunikation value) {
		mKommunikation = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public int getRechtsform() {
		return mRechtsform;
	}

	public void setRechtsform(int value) {
		mRechtsform = value;
	}
}
