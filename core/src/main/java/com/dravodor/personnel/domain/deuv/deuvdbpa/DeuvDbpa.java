package com.dravodor.personnel.domain.deuv.deuvdbpa;

public class DeuvDbpa {
	private Object mArtPostanschrift;
	private Object mHausnummer;
	private String mKennzLoeschenPa;
	private Object mName1;
	private Object mName2;
	private Object mName3;
	private Object mOrt;
	private Object mPlzpostfach;
	private Object mPostfach;
	private Object mPostleitzahl;
	private Object mStrasse;

	public void setArtPostanschrift(String string) {
		mArtPostanschrift = string;
	}

	public void setName1(String string) {
		mName1 = string;
	}

	public void setName2(String string) {
		mName2 = string;
	}

	public void setName3(String string) {
		mName3 = string;
	}

	public void setPostleitzahl(String string) {
		mPostleitzahl = string;
	}

	public void setOrt(String string) {
		mOrt = string;
	}

	public void setStrasse(String string) {
		mStrasse = string;
	}

	public void setHausnummer(String string) {
		mHausnummer = string;
	}

	public void setPlzpostfach(String string) {
		mPlzpostfach = string;
	}

	public void setPostfach(String string) {
		mPostfach = string;
	}

	public Object setKennzLoeschenPa(String string) {
		mKennzLoeschenPa = string;
		return null;
	}

	public Object getName1() {
		return mName1;
	}

	public Object getName2() {
		return mName2;
	}

	public Object getName3() {
		return mName3;
	}

	public Object getPostleitzahl() {
		return mPostleitzahl;
	}

	public Object getOrt() {
		return mOrt;
	}

	public Object getStrasse() {
		return mStrasse;
	}

	public Object getHausnummer() {
		return mHausnummer;
	}

	public Object getPlzpostfach() {
		return mPlzpostfach;
	}

	public Object getPostfach() {
		return mPostfach;
	}

	public Object getArtPostanschrift() {
		return mArtPostanschrift;
	}

	public String getKennung() {
		return null;
	}

	public Object getLaenderkennzeichen() {
		return null;
	}
}
