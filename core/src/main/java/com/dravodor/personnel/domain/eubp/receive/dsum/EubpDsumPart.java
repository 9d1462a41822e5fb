package com.dravodor.personnel.domain.eubp.receive.dsum;

import java.math.BigDecimal;
import java.util.Date;

public class EubpDsumPart {
	private String mAktenzeichenVerursacher;
	private String mBbnrKK;
	private int mByGrAV;
	private int mByGrKV;
	private int mByGrPV;
	private int mByGrRV;
	private String mDatensatzID;
	private BigDecimal mEntgelt;
	private BigDecimal mEntgeltRentenberechnung;
	private int mGrundDerAbgabe;
	private String mKennzeichenGleitzone;
	private String mMehrfachbeschaeftigung;
	private int mPersonengruppe;
	private String mRechtskreis;
	private String mStaatsangehoerigkeit;
	private String mStatuskennzeichen;
	private String mTaetigkeitsschluessel;
	private Date mZeitraumBeginn;
	private Date mZeitraumEnde;

	public void setDatensatzID(String value) {
		mDatensatzID = value;
	}

	public void setAktenzeichenVerursacher(String value) {
		mAktenzeichenVerursacher = value;
	}

	public void setZeitraumBeginn(Date value) {
		mZeitraumBeginn = value;
	}

	public void setZeitraumEnde(Date value) {
		mZeitraumEnde = value;
	}

	public void setEntgelt(BigDecimal value) {
		mEntgelt = value;
	}

	public void setEntgeltRentenberechnung(BigDecimal value) {
		mEntgeltRentenberechnung = value;
	}

	public void setByGrKV(int value) {
		mByGrKV = value;
	}

	public void setByGrRV(int value) {
		mByGrRV = value;
	}

	public void setByGrAV(int value) {
		mByGrAV = value;
	}

	public void setByGrPV(int value) {
		mByGrPV = value;
	}

	public void setBbnrKK(String value) {
		mBbnrKK = value;
	}

	public void setPersonengruppe(int value) {
		mPersonengruppe = value;
	}

	public void setGrundDerAbgabe(int value) {
		mGrundDerAbgabe = value;
	}

	public void setTaetigkeitsschluessel(String value) {
		mTaetigkeitsschluessel = value;
	}

	public void setKennzeichenGleitzone(String value) {
		mKennzeichenGleitzone = value;
	}

	public void setStatuskennzeichen(String value) {
		mStatuskennzeichen = value;
	}

	public void setRechtskreis(String value) {
		mRechtskreis = value;
	}

	public void setMehrfachbeschaeftigung(String value) {
		mMehrfachbeschaeftigung = value;
	}

	public void setStaatsangehoerigkeit(String value) {
		mStaatsangehoerigkeit = value;
	}
}
