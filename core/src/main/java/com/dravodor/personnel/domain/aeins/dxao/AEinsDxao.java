/*
 * Holds one DXAO record of an A1 application as a mutable bean filled through its setters and
 * create methods. The employee and employer parts and the address array are made empty by the
 * create methods and then filled through the getters. checkAttributes then requires both parts and
 * a posting begin, and rejects an end that lies before the begin. Arrays and Date values are
 * shared with the caller by reference.
 */
package com.dravodor.personnel.domain.aeins.dxao;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aeins.AEinsExceptionMapper;
import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsDxao {
	private AEinsAn mAEinsAn;
	private AEinsAnschrift[] mAEinsAnschrift;
	private AEinsFirma mAEinsFirma;
	/**
	 * Unlike the address array, no create method exists for the positions. This field stays null
	 * until setAEinsStelle is called.
	 */
	private AEinsStelle[] mAEinsStelle;
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAktivesbeamtenverh;
	private String mAktivesoevverh;
	private String mAngabeneinverstanden;
	/**
	 * The counts are stored apart from the arrays. createAnschrift does not set mAnzahlanschrift,
	 * and nothing here compares them.
	 */
	private int mAnzahlanschrift;
	private int mAnzahlstelle;
	/**
	 * Reads false until the setter is called.
	 */
	private boolean mBeamter;
	private Date mBeginnentsendung;
	private int mBeurlaubungauswahl;
	private String mDatensatzid;
	private String mDatensatzidursprung;
	private String mDatumerstellung;
	private String mEmpfaengernummer;
	private Date mEndeentsendung;
	private String mGeltung;
	private String mGeringfuegigebeschaeftigung;
	/** the record identifier */
	private String mKennung = "DXAO";
	private String mMitgliedsnummerabv;
	private String mModid;
	private String mProdid;
	private String mStaatentsendung;
	private String mStornokennzeichen;
	private String mVersionsnummer;
	private String mVorgangsid;
	private String mWeiteretaetigkeit;

	/**
	 * Replaces any existing employee part with a new, empty one. Values filled in earlier are
	 * lost.
	 */
	public void createAEinsAn() {
		mAEinsAn = new AEinsAn();
	}

	public void createAEinsFirma() {
		mAEinsFirma = new AEinsFirma();
	}

	/** Makes {@code count} new, empty entries (replacing any before). */
	public void createAnschrift(int count) {
		// A count of 0 gives an empty array. A negative count throws NegativeArraySizeException
		// before the field is assigned, so the old array remains.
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
		// The part check comes first, so a record missing a part and its begin reports the missing
		// part. The date passed along is the posting begin if set, otherwise the current time.
		if (mAEinsAn == null || mAEinsFirma == null) {
			throw AEinsExceptionMapper.makeMissingDateOfMasterDomainException(mBeginnentsendung != null ? mBeginnentsendung : new Date());
		}
		if (mBeginnentsendung == null) {
			throw AEinsExceptionMapper.makeNoFromDateException();
		}
		// before() is strict and includes time of day. An end equal to the begin passes, while an
		// end one millisecond earlier throws.
		if (mEndeentsendung != null && mEndeentsendung.before(mBeginnentsendung)) {
			throw AEinsExceptionMapper.makeEndForBeginDateException();
		}
	}

	public AEinsAn getAEinsAn() {
		return mAEinsAn;
	}

	public void setAEinsAn(AEinsAn value) {
		mAEinsAn = value;
	}

	/**
	 * Returns the stored array, not a copy. The result is null until createAnschrift or the setter
	 * has run.
	 */
	public AEinsAnschrift[] getAEinsAnschrift() {
		return mAEinsAnschrift;
	}

	public void setAEinsAnschrift(AEinsAnschrift[] value) {
		mAEinsAnschrift = value;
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

	public String getAktivesbeamtenverh() {
		return mAktivesbeamtenverh;
	}

	public void setAktivesbeamtenverh(String value) {
		mAktivesbeamtenverh = value;
	}

	public String getAktivesoevverh() {
		return mAktivesoevverh;
	}

	public void setAktivesoevverh(String value) {
		mAktivesoevverh = value;
	}

	public String getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public int getAnzahlanschrift() {
		return mAnzahlanschrift;
	}

	public void setAnzahlanschrift(int value) {
		mAnzahlanschrift = value;
	}

	public int getAnzahlstelle() {
		return mAnzahlstelle;
	}

	public void setAnzahlstelle(int value) {
		mAnzahlstelle = value;
	}

	public boolean getBeamter() {
		return mBeamter;
	}

	public void setBeamter(boolean value) {
		mBeamter = value;
	}

	public Date getBeginnentsendung() {
		return mBeginnentsendung;
	}

	/**
	 * With both parts present, a null begin makes checkAttributes throw the no-from-date
	 * exception.
	 */
	public void setBeginnentsendung(Date value) {
		mBeginnentsendung = value;
	}

	public int getBeurlaubungauswahl() {
		return mBeurlaubungauswahl;
	}

	public void setBeurlaubungauswahl(int value) {
		mBeurlaubungauswahl = value;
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

	public String getDatumerstellung() {
		return mDatumerstellung;
	}

	public void setDatumerstellung(String value) {
		mDatumerstellung = value;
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
	 * A null end skips the end-before-begin check.
	 */
	public void setEndeentsendung(Date value) {
		mEndeentsendung = value;
	}

	public String getGeltung() {
		return mGeltung;
	}

	public void setGeltung(String value) {
		mGeltung = value;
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
	 * Overrides the default "DXAO". No check is made on the value.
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

	public void setStornokennzeichen(String value) {
		mStornokennzeichen = value;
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

	public String getWeiteretaetigkeit() {
		return mWeiteretaetigkeit;
	}

	public void setWeiteretaetigkeit(String value) {
		mWeiteretaetigkeit = value;
	}
}
