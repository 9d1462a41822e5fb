package com.dravodor.personnel.domain.deuvmessaging.basiccomponents;

public class Dban {
	private String mAnschriftenzusatz;
	private String mHausnummer;
	private String mLaenderkennz;
	private String mPostleitzahl;
	private String mStrasse;
	private String mWohnort;

	public void setLaenderkennz(String string) {
		mLaenderkennz = string;
	}

	public void setPostleitzahl(String string) {
		mPostleitzahl = string;
	}

	public void setWohnort(String string) {
		mWohnort = string;
	}

	public void setStrasse(String string) {
		mStrasse = string;
	}

	public void setHausnummer(String string) {
		mHausnummer = string;
	}

	public void setAnschriftenzusatz(String string) {
		mAnschriftenzusatz = string;
	}
}
