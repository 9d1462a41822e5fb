package com.dravodor.personnel.domain.aeins.basictypes;


/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class Adresse {
	private String mHausnr;
	private String mLaenderschluessel;
	private String mOrt;
	private String mPlz;
	private String mStrasse;
	private String mZusatz;

	/** An empty address, filled field by field when a stored record is read back (AEinsAccount). */
	private Adresse() {
	}

	/** An address in the order street, house number, postcode, town, addition, country key. */
	public Adresse(String strasse, String hausnr, String plz, String ort, String zusatz, String laenderschluessel) {
		mStrasse = strasse;
		mHausnr = hausnr;
		mPlz = plz;
		mOrt = ort;
		mZusatz = zusatz;
		mLaenderschluessel = laenderschluessel;
	}

	/** As {@link #Adresse(String, String, String, String, String, String)}, with each value as text (null stays null). */
	public Adresse(Object strasse, Object hausnr, Object plz, Object ort, Object zusatz, Object laenderschluessel) {
		// Each value is turned into text by toString, so an Integer 12 as house number becomes
		// "12". Calls with only String arguments, or only nulls, take the String constructor as
		// the more specific one.
		this(text(strasse), text(hausnr), text(plz), text(ort), text(zusatz), text(laenderschluessel));
	}

	private static String text(Object value) {
		return value == null ? null : value.toString();
	}

	public String getHausnr() {
		return mHausnr;
	}

	public void setHausnr(String value) {
		mHausnr = value;
	}

	public String getLaenderschluessel() {
		return mLaenderschluessel;
	}

	public void setLaenderschluessel(String value) {
		mLaenderschluessel = value;
	}

	public String getOrt() {
		return mOrt;
	}

	public void setOrt(String value) {
		mOrt = value;
	}

	public String getPlz() {
		return mPlz;
	}

	public void setPlz(String value) {
		mPlz = value;
	}

	public String getStrasse() {
		return mStrasse;
	}

	public void setStrasse(String value) {
		mStrasse = value;
	}

	public String getZusatz() {
		return mZusatz;
	}

	public void setZusatz(String value) {
		mZusatz = value;
	}
}
