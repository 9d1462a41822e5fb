package com.dravodor.personnel.domain.aeins.firma;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;

public class AEinsFirma {
	private Adresse mAdresse;
	private Object mBetriebsnummervu;
	private Kommunikation mKommunikation;
	private String mName;
	private Object mRechtsform;

	public void setName(String string) {
		mName = string;
	}

	public void setAdresse(Adresse adresse) {
		mAdresse = adresse;
	}

	public void setKommunikation(Kommunikation kommunikation) {
		mKommunikation = kommunikation;
	}

	public void setRechtsform(int iValue) {
		mRechtsform = iValue;
	}

	public void setBetriebsnummervu(String string) {
		mBetriebsnummervu = string;
	}

	public Kommunikation getKommunikation() {
		return mKommunikation;
	}

	public Object getBetriebsnummervu() {
		return mBetriebsnummervu;
	}

	public Adresse getAdresse() {
		return mAdresse;
	}

	public String getName() {
		return mName;
	}

	public Object getRechtsform() {
		return mRechtsform;
	}
}
