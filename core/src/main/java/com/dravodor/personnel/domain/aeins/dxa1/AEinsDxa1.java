/*
 * Holds the record of an A1 application with reason DXA1: the employee and employer parts, lists
 * of addresses, postings, places, ship places and replacements, their counts, the posting dates,
 * and flags and ids as text. AEinsAccount keeps it, stores it as JSON of these fields, and copies
 * it for a cancellation. checkAttributes is the only check, and it is run before sending. The
 * other methods get or set values without checking them.
 */
package com.dravodor.personnel.domain.aeins.dxa1;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aeins.AEinsExceptionMapper;
import com.dravodor.personnel.domain.aeins.abloesung.AEinsAbloesung;
import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.entsendung.AEinsEntsendung;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.aeins.stelleschiff.AEinsStelleschiff;
import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsDxa1 {
	/**
	 * The arrays start empty rather than null, but a stored record holding null for one reads back
	 * as null.
	 */
	private AEinsAbloesung[] mAEinsAbloesung = new AEinsAbloesung[0];
	/**
	 * Null until createAEinsAn or setAEinsAn is called; checkAttributes refuses a record without
	 * it.
	 */
	private AEinsAn mAEinsAn;
	private AEinsAnschrift[] mAEinsAnschrift = new AEinsAnschrift[0];
	private AEinsEntsendung[] mAEinsEntsendung = new AEinsEntsendung[0];
	/**
	 * Null until createAEinsFirma or setAEinsFirma is called; checkAttributes refuses a record
	 * without it.
	 */
	private AEinsFirma mAEinsFirma;
	private AEinsStelle[] mAEinsStelle = new AEinsStelle[0];
	private AEinsStelleschiff[] mAEinsStelleschiff = new AEinsStelleschiff[0];
	private String mAbhaengigebeschaeftigung;
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAnUeberlassung;
	private String mAngabeneinverstanden;
	private String mAnwerbungan;
	/**
	 * These counts are kept apart from the arrays: neither createAnschrift nor the array setters
	 * change them, so the caller sets both.
	 */
	private int mAnzahlAnschrift;
	private int mAnzahlKontakte;
	private int mAnzahlStelleschiff;
	private int mAnzahlentsendung;
	private int mAnzahlstelle;
	/**
	 * checkAttributes requires a begin, while the end may stay null for an open posting.
	 */
	private Date mBeginnentsendung;
	private String mBisherigerEinsatz;
	private String mDatensatzid;
	private String mDatensatzidursprung;
	private String mDatumErstellung;
	private String mEmpfaengernummer;
	private Date mEndeentsendung;
	private String mEntgeltanspruchag;
	private String mEntlassung;
	private String mEntscheidungarbver;
	private String mEntscheidungaufg;
	private String mGeringfuegigebeschaeftigung;
	/** the record identifier */
	private String mKennung = "DXA1";
	private String mMitgliedsnummerabv;
	private String mModid;
	private String mNennenswerttaetig;
	private String mProdid;
	private String mStaatentsendung;
	private String mStornokennzeichen;
	private String mTaetigkeitausland;
	private String mTaetigkeitdeutsch;
	private String mVersionsnummer;
	private String mVorgangsid;
	private String mWeiterespersonal;
	private String mWirtschaftssektor;
	private String mZahlungsvdavor;

	/**
	 * Takes any value as the receiver number through its text form, so 123 becomes "123" and null
	 * stays null. A literal null argument resolves to the String overload.
	 */
	public void setEmpfaengernummer(Object aobject) {
		mEmpfaengernummer = aobject == null ? null : String.valueOf(aobject);
	}

	/**
	 * Replaces any existing part with an empty one, dropping its values.
	 */
	public void createAEinsAn() {
		mAEinsAn = new AEinsAn();
	}

	public void createAEinsFirma() {
		mAEinsFirma = new AEinsFirma();
	}

	/** Makes {@code count} new, empty entries (replacing any before). */
	public void createAnschrift(int count) {
		// A count of 0 gives an empty array, and a negative count throws
		// NegativeArraySizeException. Each entry is a new part with no address and type 0.
		mAEinsAnschrift = new AEinsAnschrift[count];
		for (int i = 0; i < count; i++) {
			mAEinsAnschrift[i] = new AEinsAnschrift();
		}
	}

	/**
	 * Checks the record before it is sent: the employee and employer parts must exist, the
	 * posting must have a begin, and its end must not lie before the begin.
	 */
	public void checkAttributes(AEinsAccount account) throws BusinessDomainException {
		// The parts are checked before the dates. The error carries the begin when there is one
		// and otherwise the current date.
		if (mAEinsAn == null || mAEinsFirma == null) {
			throw AEinsExceptionMapper.makeMissingDateOfMasterDomainException(mBeginnentsendung != null ? mBeginnentsendung : new Date());
		}
		if (mBeginnentsendung == null) {
			throw AEinsExceptionMapper.makeNoFromDateException();
		}
		// before() is strict, so an end equal to the begin passes, an end one day before it fails,
		// and a null end is never compared.
		if (mEndeentsendung != null && mEndeentsendung.before(mBeginnentsendung)) {
			throw AEinsExceptionMapper.makeEndForBeginDateException();
		}
	}

	public AEinsAbloesung[] getAEinsAbloesung() {
		return mAEinsAbloesung;
	}

	public void setAEinsAbloesung(AEinsAbloesung[] value) {
		mAEinsAbloesung = value;
	}

	public AEinsAn getAEinsAn() {
		return mAEinsAn;
	}

	public void setAEinsAn(AEinsAn value) {
		mAEinsAn = value;
	}

	public AEinsAnschrift[] getAEinsAnschrift() {
		return mAEinsAnschrift;
	}

	public void setAEinsAnschrift(AEinsAnschrift[] value) {
		mAEinsAnschrift = value;
	}

	public AEinsEntsendung[] getAEinsEntsendung() {
		return mAEinsEntsendung;
	}

	public void setAEinsEntsendung(AEinsEntsendung[] value) {
		mAEinsEntsendung = value;
	}

	public AEinsFirma getAEinsFirma() {
		return mAEinsFirma;
	}

	public void setAEinsFirma(AEinsFirma value) {
		mAEinsFirma = value;
	}

	public AEinsStelle[] getAEinsStelle() {
		return mAEinsStelle;
	}

	public void setAEinsStelle(AEinsStelle[] value) {
		mAEinsStelle = value;
	}

	public AEinsStelleschiff[] getAEinsStelleschiff() {
		return mAEinsStelleschiff;
	}

	public void setAEinsStelleschiff(AEinsStelleschiff[] value) {
		mAEinsStelleschiff = value;
	}

	public String getAbhaengigebeschaeftigung() {
		return mAbhaengigebeschaeftigung;
	}

	public void setAbhaengigebeschaeftigung(String value) {
		mAbhaengigebeschaeftigung = value;
	}

	public String getAbsendernummer() {
		return mAbsendernummer;
	}

	public void setAbsendernummer(String value) {
		mAbsendernummer = value;
	}

	public String getAktenzeichenverurs() {
		return mAktenzeichenverurs;
	}

	public void setAktenzeichenverurs(String value) {
		mAktenzeichenverurs = value;
	}

	public String getAnUeberlassung() {
		return mAnUeberlassung;
	}

	public void setAnUeberlassung(String value) {
		mAnUeberlassung = value;
	}

	public String getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public String getAnwerbungan() {
		return mAnwerbungan;
	}

	public void setAnwerbungan(String value) {
		mAnwerbungan = value;
	}

	public int getAnzahlAnschrift() {
		return mAnzahlAnschrift;
	}

	public void setAnzahlAnschrift(int value) {
		mAnzahlAnschrift = value;
	}

	public int getAnzahlKontakte() {
		return mAnzahlKontakte;
	}

	public void setAnzahlKontakte(int value) {
		mAnzahlKontakte = value;
	}

	public int getAnzahlStelleschiff() {
		return mAnzahlStelleschiff;
	}

	public void setAnzahlStelleschiff(int value) {
		mAnzahlStelleschiff = value;
	}

	public int getAnzahlentsendung() {
		return mAnzahlentsendung;
	}

	public void setAnzahlentsendung(int value) {
		mAnzahlentsendung = value;
	}

	public int getAnzahlstelle() {
		return mAnzahlstelle;
	}

	public void setAnzahlstelle(int value) {
		mAnzahlstelle = value;
	}

	public Date getBeginnentsendung() {
		return mBeginnentsendung;
	}

	/**
	 * The Date is kept as given, not copied, so a later change to the caller's object changes the
	 * record.
	 */
	public void setBeginnentsendung(Date value) {
		mBeginnentsendung = value;
	}

	public String getBisherigerEinsatz() {
		return mBisherigerEinsatz;
	}

	public void setBisherigerEinsatz(String value) {
		mBisherigerEinsatz = value;
	}

	public String getDatensatzid() {
		return mDatensatzid;
	}

	public void setDatensatzid(String value) {
		mDatensatzid = value;
	}

	public String getDatensatzidursprung() {
		return mDatensatzidursprung;
	}

	public void setDatensatzidursprung(String value) {
		mDatensatzidursprung = value;
	}

	public String getDatumErstellung() {
		return mDatumErstellung;
	}

	public void setDatumErstellung(String value) {
		mDatumErstellung = value;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public void setEmpfaengernummer(String value) {
		mEmpfaengernummer = value;
	}

	public Date getEndeentsendung() {
		return mEndeentsendung;
	}

	/**
	 * Kept as given like the begin; a null end is allowed by checkAttributes.
	 */
	public void setEndeentsendung(Date value) {
		mEndeentsendung = value;
	}

	public String getEntgeltanspruchag() {
		return mEntgeltanspruchag;
	}

	public void setEntgeltanspruchag(String value) {
		mEntgeltanspruchag = value;
	}

	public String getEntlassung() {
		return mEntlassung;
	}

	public void setEntlassung(String value) {
		mEntlassung = value;
	}

	public String getEntscheidungarbver() {
		return mEntscheidungarbver;
	}

	public void setEntscheidungarbver(String value) {
		mEntscheidungarbver = value;
	}

	public String getEntscheidungaufg() {
		return mEntscheidungaufg;
	}

	public void setEntscheidungaufg(String value) {
		mEntscheidungaufg = value;
	}

	public String getGeringfuegigebeschaeftigung() {
		return mGeringfuegigebeschaeftigung;
	}

	public void setGeringfuegigebeschaeftigung(String value) {
		mGeringfuegigebeschaeftigung = value;
	}

	public String getKennung() {
		return mKennung;
	}

	/**
	 * Reading a stored record sets this field from its JSON, replacing the "DXA1" the field starts
	 * with.
	 */
	public void setKennung(String value) {
		mKennung = value;
	}

	public String getMitgliedsnummerabv() {
		return mMitgliedsnummerabv;
	}

	public void setMitgliedsnummerabv(String value) {
		mMitgliedsnummerabv = value;
	}

	public String getModid() {
		return mModid;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public String getNennenswerttaetig() {
		return mNennenswerttaetig;
	}

	public void setNennenswerttaetig(String value) {
		mNennenswerttaetig = value;
	}

	public String getProdid() {
		return mProdid;
	}

	public void setProdid(String value) {
		mProdid = value;
	}

	public String getStaatentsendung() {
		return mStaatentsendung;
	}

	public void setStaatentsendung(String value) {
		mStaatentsendung = value;
	}

	public String getStornokennzeichen() {
		return mStornokennzeichen;
	}

	/**
	 * AEinsAccount.makeCancelation sets "J" here on the copy it makes; otherwise the value stays
	 * null until set.
	 */
	public void setStornokennzeichen(String value) {
		mStornokennzeichen = value;
	}

	public String getTaetigkeitausland() {
		return mTaetigkeitausland;
	}

	public void setTaetigkeitausland(String value) {
		mTaetigkeitausland = value;
	}

	public String getTaetigkeitdeutsch() {
		return mTaetigkeitdeutsch;
	}

	public void setTaetigkeitdeutsch(String value) {
		mTaetigkeitdeutsch = value;
	}

	public String getVersionsnummer() {
		return mVersionsnummer;
	}

	public void setVersionsnummer(String value) {
		mVersionsnummer = value;
	}

	public String getVorgangsid() {
		return mVorgangsid;
	}

	public void setVorgangsid(String value) {
		mVorgangsid = value;
	}

	public String getWeiterespersonal() {
		return mWeiterespersonal;
	}

	public void setWeiterespersonal(String value) {
		mWeiterespersonal = value;
	}

	public String getWirtschaftssektor() {
		return mWirtschaftssektor;
	}

	public void setWirtschaftssektor(String value) {
		mWirtschaftssektor = value;
	}

	public String getZahlungsvdavor() {
		return mZahlungsvdavor;
	}

	public void setZahlungsvdavor(String value) {
		mZahlungsvdavor = value;
	}
}
