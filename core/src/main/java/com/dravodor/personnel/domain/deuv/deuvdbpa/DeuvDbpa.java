/*
 * Plain holder for one DBPA address block. Every field is a String set and read through accessors,
 * with no checks on values, and the block has no persistence of its own. Callers that only read it
 * can use the IDeuvDbpa view, which exposes the getters.
 */
package com.dravodor.personnel.domain.deuv.deuvdbpa;

/**
 * DBPA block of a DSBD: the other postal address of the employer. KennzLoeschenPa "L" marks an
 * address that is to be deleted. Stored with its DSBD.
 */
public class DeuvDbpa implements IDeuvDbpa {
	/**
	 * The record identifier that every new instance starts with.
	 */
	private static final String DBPA = "DBPA";
	/**
	 * Preset to "DBPA", so a freshly created block already carries its identifier. It stays
	 * unchanged unless setKennung overwrites it.
	 */
	private String mKennung = DBPA;
	private String mName1;
	private String mName2;
	private String mName3;
	private String mPostleitzahl;
	private String mOrt;
	private String mStrasse;
	private String mHausnummer;
	private String mPlzpostfach;
	private String mPostfach;
	private String mLaenderkennzeichen;
	private String mKennzLoeschenPa;
	private String mArtPostanschrift;

	public String getKennung() {
		return mKennung;
	}

	/**
	 * Accepts any value, null included, replacing the preset identifier.
	 */
	public void setKennung(String value) {
		mKennung = value;
	}

	public String getName1() {
		return mName1;
	}

	public void setName1(String value) {
		mName1 = value;
	}

	public String getName2() {
		return mName2;
	}

	public void setName2(String value) {
		mName2 = value;
	}

	public String getName3() {
		return mName3;
	}

	public void setName3(String value) {
		mName3 = value;
	}

	public String getPostleitzahl() {
		return mPostleitzahl;
	}

	public void setPostleitzahl(String value) {
		mPostleitzahl = value;
	}

	public String getOrt() {
		return mOrt;
	}

	public void setOrt(String value) {
		mOrt = value;
	}

	public String getStrasse() {
		return mStrasse;
	}

	public void setStrasse(String value) {
		mStrasse = value;
	}

	public String getHausnummer() {
		return mHausnummer;
	}

	public void setHausnummer(String value) {
		mHausnummer = value;
	}

	public String getPlzpostfach() {
		return mPlzpostfach;
	}

	public void setPlzpostfach(String value) {
		mPlzpostfach = value;
	}

	public String getPostfach() {
		return mPostfach;
	}

	public void setPostfach(String value) {
		mPostfach = value;
	}

	public String getLaenderkennzeichen() {
		return mLaenderkennzeichen;
	}

	public void setLaenderkennzeichen(String value) {
		mLaenderkennzeichen = value;
	}

	public String getKennzLoeschenPa() {
		return mKennzLoeschenPa;
	}

	/**
	 * Stores the value as given. Nothing here checks it against "L".
	 */
	public void setKennzLoeschenPa(String value) {
		mKennzLoeschenPa = value;
	}

	public String getArtPostanschrift() {
		return mArtPostanschrift;
	}

	public void setArtPostanschrift(String value) {
		mArtPostanschrift = value;
	}
}
