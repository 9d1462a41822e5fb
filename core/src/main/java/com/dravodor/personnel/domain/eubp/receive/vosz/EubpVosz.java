/*
 * Holds the pre-record of a response file as plain mutable fields, together with its own list of
 * error blocks.
 */
package com.dravodor.personnel.domain.eubp.receive.vosz;

import java.util.Date;
import java.util.ArrayList;
import java.util.List;
import com.dravodor.personnel.domain.eubp.receive.EubpDbfe;

/**
 * Pre-record (VOSZ) of a euBP response file.
 */
public class EubpVosz {

	private String mAbsendernummer;
	private String mEmpfaengernummer;
	/**
	 * A Date that stays null until set.
	 */
	private Date mDatumErstellung;
	private int mDateinummer;
	/**
	 * The sender's name is kept as given, with no trimming or length check.
	 */
	private String mNameAbsender;
	private int mVersionsnummer;
	/**
	 * Starts empty, and setDbfes replaces the list instead of adding to it.
	 */
	private List<EubpDbfe> mDbfes = new ArrayList<>();

	public String getAbsendernummer() {
		return mAbsendernummer;
	}

	public void setAbsendernummer(String value) {
		mAbsendernummer = value;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public void setEmpfaengernummer(String value) {
		mEmpfaengernummer = value;
	}

	public Date getDatumErstellung() {
		return mDatumErstellung;
	}

	public void setDatumErstellung(Date value) {
		mDatumErstellung = value;
	}

	public int getDateinummer() {
		return mDateinummer;
	}

	public void setDateinummer(int value) {
		mDateinummer = value;
	}

	public String getNameAbsender() {
		return mNameAbsender;
	}

	public void setNameAbsender(String value) {
		mNameAbsender = value;
	}

	public int getVersionsnummer() {
		return mVersionsnummer;
	}

	public void setVersionsnummer(int value) {
		mVersionsnummer = value;
	}

	public List<EubpDbfe> getDbfes() {
		return mDbfes;
	}

	public void setDbfes(List<EubpDbfe> value) {
		mDbfes = value;
	}


}
