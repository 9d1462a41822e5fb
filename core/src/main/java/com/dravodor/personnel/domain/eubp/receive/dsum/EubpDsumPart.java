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

	public void setDatensatzID(String string) {
		mDatensatzID = string;
	}

	public void setAktenzeichenVerursacher(String string) {
		mAktenzeichenVerursacher = string;
	}

	public void setZeitraumBeginn(Date date) {
		mZeitraumBeginn = date;
	}

	public void setZeitraumEnde(Date date) {
		mZeitraumEnde = date;
	}

	public void setEntgelt(BigDecimal bigDecimal) {
		mEntgelt = bigDecimal;
	}

	public void setEntgeltRentenberechnung(BigDecimal bigDecimal) {
		mEntgeltRentenberechnung = bigDecimal;
	}

	public void setByGrKV(int iValue) {
		mByGrKV = iValue;
	}

	public void setByGrRV(int iValue) {
		mByGrRV = iValue;
	}

	public void setByGrAV(int iValue) {
		mByGrAV = iValue;
	}

	public void setByGrPV(int iValue) {
		mByGrPV = iValue;
	}

	public void setBbnrKK(String string) {
		mBbnrKK = string;
	}

	public void setPersonengruppe(int iValue) {
		mPersonengruppe = iValue;
	}

	public void setGrundDerAbgabe(int iValue) {
		mGrundDerAbgabe = iValue;
	}

	public void setTaetigkeitsschluessel(String string) {
		mTaetigkeitsschluessel = string;
	}

	public void setKennzeichenGleitzone(String string) {
		mKennzeichenGleitzone = string;
	}

	public void setStatuskennzeichen(String string) {
		mStatuskennzeichen = string;
	}

	public void setRechtskreis(String string) {
		mRechtskreis = string;
	}

	public void setMehrfachbeschaeftigung(String string) {
		mMehrfachbeschaeftigung = string;
	}

	public void setStaatsangehoerigkeit(String string) {
		mStaatsangehoerigkeit = string;
	}
}
