/*
 * Holds one original report quoted in a DSUM as plain mutable fields. Codes and flags are stored
 * as text, counts and keys as primitive ints, and amounts and dates as nullable objects. Nothing
 * is parsed, checked or derived here, so any required field or valid range is a matter for the
 * code that fills the object.
 */
package com.dravodor.personnel.domain.eubp.receive.dsum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One original report (Ursprungsmeldung) quoted in a DSUM.
 */
public class EubpDsumPart {

	/**
	 * Kept as text and used here only for storage; nothing in this class makes it unique.
	 */
	private String mDatensatzID;
	private String mAktenzeichenVerursacher;
	/**
	 * Both period dates are null until set, and nothing here checks that the start comes before
	 * the end.
	 */
	private Date mZeitraumBeginn;
	private Date mZeitraumEnde;
	/**
	 * Both amounts are BigDecimal and stay null until set, so readers must tell an unset amount
	 * apart from a zero amount.
	 */
	private BigDecimal mEntgelt;
	private BigDecimal mEntgeltRentenberechnung;
	/**
	 * The four contribution groups are primitive ints, so an unset group reads as 0.
	 */
	private int mByGrKV;
	private int mByGrRV;
	private int mByGrAV;
	private int mByGrPV;
	private String mBbnrKK;
	/**
	 * Person group and reason of submission are also primitive ints with a default of 0.
	 */
	private int mPersonengruppe;
	private int mGrundDerAbgabe;
	/**
	 * The remaining codes and flags are kept as strings without any trimming, length check or
	 * value check.
	 */
	private String mTaetigkeitsschluessel;
	private String mKennzeichenGleitzone;
	private String mStatuskennzeichen;
	private String mRechtskreis;
	private String mMehrfachbeschaeftigung;
	private String mStaatsangehoerigkeit;

	public String getDatensatzID() {
		return mDatensatzID;
	}

	public void setDatensatzID(String value) {
		mDatensatzID = value;
	}

	public String getAktenzeichenVerursacher() {
		return mAktenzeichenVerursacher;
	}

	public void setAktenzeichenVerursacher(String value) {
		mAktenzeichenVerursacher = value;
	}

	public Date getZeitraumBeginn() {
		return mZeitraumBeginn;
	}

	public void setZeitraumBeginn(Date value) {
		mZeitraumBeginn = value;
	}

	public Date getZeitraumEnde() {
		return mZeitraumEnde;
	}

	public void setZeitraumEnde(Date value) {
		mZeitraumEnde = value;
	}

	public BigDecimal getEntgelt() {
		return mEntgelt;
	}

	public void setEntgelt(BigDecimal value) {
		mEntgelt = value;
	}

	public BigDecimal getEntgeltRentenberechnung() {
		return mEntgeltRentenberechnung;
	}

	public void setEntgeltRentenberechnung(BigDecimal value) {
		mEntgeltRentenberechnung = value;
	}

	public int getByGrKV() {
		return mByGrKV;
	}

	public void setByGrKV(int value) {
		mByGrKV = value;
	}

	public int getByGrRV() {
		return mByGrRV;
	}

	public void setByGrRV(int value) {
		mByGrRV = value;
	}

	public int getByGrAV() {
		return mByGrAV;
	}

	public void setByGrAV(int value) {
		mByGrAV = value;
	}

	public int getByGrPV() {
		return mByGrPV;
	}

	public void setByGrPV(int value) {
		mByGrPV = value;
	}

	public String getBbnrKK() {
		return mBbnrKK;
	}

	public void setBbnrKK(String value) {
		mBbnrKK = value;
	}

	public int getPersonengruppe() {
		return mPersonengruppe;
	}

	public void setPersonengruppe(int value) {
		mPersonengruppe = value;
	}

	public int getGrundDerAbgabe() {
		return mGrundDerAbgabe;
	}

	public void setGrundDerAbgabe(int value) {
		mGrundDerAbgabe = value;
	}

	public String getTaetigkeitsschluessel() {
		return mTaetigkeitsschluessel;
	}

	public void setTaetigkeitsschluessel(String value) {
		mTaetigkeitsschluessel = value;
	}

	public String getKennzeichenGleitzone() {
		return mKennzeichenGleitzone;
	}

	public void setKennzeichenGleitzone(String value) {
		mKennzeichenGleitzone = value;
	}

	public String getStatuskennzeichen() {
		return mStatuskennzeichen;
	}

	public void setStatuskennzeichen(String value) {
		mStatuskennzeichen = value;
	}

	public String getRechtskreis() {
		return mRechtskreis;
	}

	public void setRechtskreis(String value) {
		mRechtskreis = value;
	}

	public String getMehrfachbeschaeftigung() {
		return mMehrfachbeschaeftigung;
	}

	public void setMehrfachbeschaeftigung(String value) {
		mMehrfachbeschaeftigung = value;
	}

	public String getStaatsangehoerigkeit() {
		return mStaatsangehoerigkeit;
	}

	public void setStaatsangehoerigkeit(String value) {
		mStaatsangehoerigkeit = value;
	}


}
