package com.dravodor.personnel.domain.eel.eeldbfe;

import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;

public class EelDbfe {
	private String mFehler;

	public EelDbfe() {
	}

	public EelDbfe(EelDslw eelDslw) {
	}

	public void makeReadOnly() {
	}

	public String getFehler() {
		return mFehler;
	}

	public void makeSaveable() {
	}

	public Object setFehler(String string) {
		mFehler = string;
		return null;
	}
}
