package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;

public class LStBCapitalLetters {
	private int mFR;
	private EECarriedForwardOfEntry mLetters;

	public void setFR(int value) {
		mFR = value;
	}

	public Object setLetters(EECarriedForwardOfEntry eECarriedForwardOfEntry) {
		mLetters = eECarriedForwardOfEntry;
		return null;
	}

	public boolean isS() {
		return false;
	}

	public boolean isF() {
		return false;
	}

	public boolean isM() {
		return false;
	}

	public boolean isE() {
		return false;
	}

	public Object setE() {
		return null;
	}

	public Object setF() {
		return null;
	}

	public Object setM() {
		return null;
	}

	public Object setS() {
		return null;
	}
}
