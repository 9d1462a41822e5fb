/*
 * Holds one DSUM record as plain mutable state: an employee's identity fields, a stated count of
 * original reports, the report parts added one by one, and any error blocks. The parts list is
 * fixed for the life of the object and only grows, while the error list can be swapped for another
 * list.
 */
package com.dravodor.personnel.domain.eubp.receive.dsum;

import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.receive.EubpDbfe;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Original reports (DSUM) of an employee quoted with a DSGM of a euBP response.
 */
public class EubpDsum {

	private String mVersionsnr;
	private BasicRecord mBasicRecord;
	private String mBbnrAG;
	private String mVersicherungsnummer;
	private String mName;
	private String mGeburtsname;
	private String mVorname;
	private Date mGeburtsdatum;
	/**
	 * Stored as set; addPart does not update it and nothing here compares it with the size of the
	 * parts list.
	 */
	private int mAnzahlUrsprungsmeldungen;
	/**
	 * Final and never null; entries keep the order of the addPart calls.
	 */
	private final List<EubpDsumPart> mParts = new ArrayList<>();
	/**
	 * Starts empty, and setDbfes can replace it with another list or with null.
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

	public int getAnzahlUrsprungsmeldungen() {
		return mAnzahlUrsprungsmeldungen;
	}

	public void setAnzahlUrsprungsmeldungen(int value) {
		mAnzahlUrsprungsmeldungen = value;
	}

	/**
	 * Returns the stored list, not a copy, so callers can add to it directly as well as through
	 * addPart.
	 */
	public List<EubpDsumPart> getParts() {
		return mParts;
	}

	public List<EubpDbfe> getDbfes() {
		return mDbfes;
	}

	public void setDbfes(List<EubpDbfe> value) {
		mDbfes = value;
	}

	public void addPart(EubpDsumPart part) {
		mParts.add(part);
	}

}
