/*
 * Holds four text fields of the DBSD block of a DSLW record as plain getter and setter pairs with
 * no checks, so any of them may stay null until set.
 */
package com.dravodor.personnel.domain.eel.eeldbsd;

import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDbsd extends EelBlock {
	private String mDatensatzidursprung;
	private String mVorname;
	private String mFamilienname;
	private String mAktenzeichenVu;

	public EelDbsd() {
	}

	/**
	 * EelDslw.createDbsd uses this constructor, so the new block is tied to that record through
	 * the EelBlock base.
	 */
	public EelDbsd(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public String getDatensatzidursprung() {
		return mDatensatzidursprung;
	}

	public void setDatensatzidursprung(String value) {
		mDatensatzidursprung = value;
	}

	public String getVorname() {
		return mVorname;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public String getFamilienname() {
		return mFamilienname;
	}

	public void setFamilienname(String value) {
		mFamilienname = value;
	}

	public String getAktenzeichenVu() {
		return mAktenzeichenVu;
	}

	public void setAktenzeichenVu(String value) {
		mAktenzeichenVu = value;
	}


}
