package com.dravodor.personnel.domain.aeins.firma;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;

public class AEinsFirma {
	private Adresse mAdresse;
	private String mBetriebsnummervu;
	private Kommunikation mKommunikation;
	private String mName;
	private int mRechtsform;

	public void setName(String value) {
		mName = value;
	}

	public void setAdresse(Adresse value) {
		mAdresse = value;
	}

	public void setKommunikation(Kommunikation value) {
		mKommunikation = value;
	}

	public void setRechtsform(int value) {
		mRechtsform = value;
	}

	public void setBetriebsnummervu(String value) {
		mBetriebsnummervu = value;
	}

	public Kommunikation getKommunikation() {
		return mKommunikation;
	}

	public String getBetriebsnummervu() {
		return mBetriebsnummervu;
	}

	public Adresse getAdresse() {
		return mAdresse;
	}

	public String getName() {
		return mName;
	}

	public int getRechtsform() {
		return mRechtsform;
	}
}
