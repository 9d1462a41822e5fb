/*
 * Holds the fields of one DSGM record as plain mutable state filled through its setters. Its
 * periods are appended one by one through addPart in the order they are added, and the DSUM and
 * the error blocks are attached separately. No field is checked or derived here, so whatever fills
 * the object decides which values are present.
 */
package com.dravodor.personnel.domain.eubp.receive.dsgm;

import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.receive.EubpDbfe;
import com.dravodor.personnel.domain.eubp.receive.dsum.EubpDsum;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Report per employee (DSGM) of a euBP response: its periods and the DSUM that follows it.
 */
public class EubpDsgm {

	private String mVersionsnr;
	private BasicRecord mBasicRecord;
	private String mBbnrAG;
	private String mMandant;
	private String mAktenzeichenVerursacher;
	private String mVersicherungsnummer;
	private String mName;
	private String mGeburtsname;
	private String mVorname;
	private Date mGeburtsdatum;
	/**
	 * Kept as set; nothing in this class compares it with the number of entries in the parts list.
	 */
	private int mAnzahlRueckmeldungen;
	/**
	 * Final and starts empty, so the list is never null; it grows only through addPart or through
	 * the live list that getParts returns.
	 */
	private final List<EubpDsgmPart> mParts = new ArrayList<>();
	/**
	 * Stays null until setDsum is called.
	 */
	private EubpDsum mDsum;
	/**
	 * Starts as an empty list, but setDbfes replaces the whole list, including with null if that
	 * is what it is given.
	 */
	private List<EubpDbfe> mDbfes = new ArrayList<>();

	public String getVersionsnr() {
		return mVersionsnr;
	}

	public void setVersionsnr(String value) {
		mVersionsnr = value;
	}

	public BasicRecord getBasicRecord() {
		return mBasicRecord;
	}

	public void setBasicRecord(BasicRecord value) {
		mBasicRecord = value;
	}

	public String getBbnrAG() {
		return mBbnrAG;
	}

	public void setBbnrAG(String value) {
		mBbnrAG = value;
	}

	public String getMandant() {
		return mMandant;
	}

	public void setMandant(String value) {
		mMandant = value;
	}

	public String getAktenzeichenVerursacher() {
		return mAktenzeichenVerursacher;
	}

	public void setAktenzeichenVerursacher(String value) {
		mAktenzeichenVerursacher = value;
	}

	public String getVersicherungsnummer() {
		return mVersicherungsnummer;
	}

	public void setVersicherungsnummer(String value) {
		mVersicherungsnummer = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getGeburtsname() {
		return mGeburtsname;
	}

	public void setGeburtsname(String value) {
		mGeburtsname = value;
	}

	public String getVorname() {
		return mVorname;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public Date getGeburtsdatum() {
		return mGeburtsdatum;
	}

	public void setGeburtsdatum(Date value) {
		mGeburtsdatum = value;
	}

	public int getAnzahlRueckmeldungen() {
		return mAnzahlRueckmeldungen;
	}

	public void setAnzahlRueckmeldungen(int value) {
		mAnzahlRueckmeldungen = value;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show up in this record.
	 */
	public List<EubpDsgmPart> getParts() {
		return mParts;
	}

	public EubpDsum getDsum() {
		return mDsum;
	}

	public void setDsum(EubpDsum value) {
		mDsum = value;
	}

	public List<EubpDbfe> getDbfes() {
		return mDbfes;
	}

	public void setDbfes(List<EubpDbfe> value) {
		mDbfes = value;
	}

	public void addPart(EubpDsgmPart part) {
		mParts.add(part);
	}

}
