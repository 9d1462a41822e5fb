/*
 * Holds one DXAG record of an A1 application as a mutable bean whose fields are set one by one
 * through the setters or filled through the create methods. The create methods put new, empty
 * nested parts in place: the employee part, the employer part, and arrays of addresses and
 * contacts. The caller then fills those parts through the getters. checkAttributes is meant to run
 * once the record is filled. It needs the employee and employer parts to be present and the
 * posting begin to be set. Otherwise it throws a BusinessDomainException. Arrays and Date values
 * are stored and returned by reference, so the caller and this record share them.
 */
package com.dravodor.personnel.domain.aeins.dxag;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aeins.AEinsExceptionMapper;
import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsDxag {
	private AEinsAn mAEinsAn;
	private AEinsAnschrift[] mAEinsAnschrift;
	private AEinsFirma mAEinsFirma;
	private AEinsKontaktSW[] mAEinsKontaktSW;
	/**
	 * Both position arrays start as empty arrays, so their getters return a non-null array with no
	 * entries until a setter replaces it. The address and contact arrays above start as null and
	 * stay null until createAnschrift, createKontaktSW or a setter fills them.
	 */
	private AEinsStelle[] mAEinsStelle = new AEinsStelle[0];
	private AEinsStelle[] mAEinsStelledeutsch = new AEinsStelle[0];
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private String mAntragsteller;
	/**
	 * The three count fields are stored apart from the arrays they describe, and nothing in this
	 * class sets or checks them against an array length. For example, createAnschrift(3) leaves
	 * mAnzahlanschrift at 0 until setAnzahlanschrift(3) is called.
	 */
	private int mAnzahlanschrift;
	private int mAnzahlstelle;
	private int mAnzahlstelledeutsch;
	/** the employer sits in Germany: AEinsAdvice.createDxag takes it from the company's data (address country "000") and sets nothing else */
	private boolean mArbeitergeberdeutschland = true;
	/**
	 * int fields that are never set read as 0 through their getters.
	 */
	private int mArtschriftwechsel;
	private int mArtsv;
	/**
	 * java.util.Date is mutable and held by reference. A caller that later changes the Date object
	 * it passed in also changes this record's value, including the values checkAttributes
	 * compares.
	 */
	private Date mBeginnantrag;
	private Date mBeginnbeschaeftigung;
	private Date mBeginnbisherigerantrag;
	private Date mBeginnentsendung;
	private String mBestaetigunggewoehnlichkeit;
	private String mBetriebsnummerkkgkv;
	private String mBetriebsnummerkkgkvbeiauslandtraeger;
	private String mBetriebsnummerkkgkvbeikeinersvpflicht;
	private String mBetriebsnummerkkpkv;
	private String mDatensatzid;
	private String mDatensatzidursprung;
	/**
	 * Unlike the Date fields, the creation date is kept as the String it was given. Nothing here
	 * parses it.
	 */
	private String mDatumerstellung;
	private String mEmpfaengernummer;
	private Date mEndeantrag;
	private Date mEndebeschaeftigung;
	private Date mEndebisherigerantrag;
	private Date mEndeentsendung;
	private String mGeringfuegigebeschaeftigung;
	/** the record identifier */
	private String mKennung = "DXAG";
	private String mMitgliedsnummerversorgungswerk;
	private String mModid;
	private String mNameversorgungswerk;
	private String mProdid;
	private String mStaatentsendung;
	private int mStornogrund;
	private String mStornokennzeichen;
	private String mTaetigkeitauchdeutsch;
	private String mUmfangtaetigdeutsch;
	private String mVersionsnummer;
	private String mVorgangsid;
	private String mWeiteretaetigkeit;
	private String mWirtschaftssektor;

	/**
	 * Replaces any existing employee part with a new, empty one, so values filled in earlier are
	 * lost. Call it before filling the part through getAEinsAn.
	 */
	public void createAEinsAn() {
		mAEinsAn = new AEinsAn();
	}

	public void createAEinsFirma() {
		mAEinsFirma = new AEinsFirma();
	}

	/** Makes {@code count} new, empty entries (replacing any before). */
	public void createAnschrift(int count) {
		// The array is sized exactly to count, and a count of 0 gives an empty array. A negative
		// count throws NegativeArraySizeException while the array is built, before the field is
		// assigned, so the old array stays in place.
		mAEinsAnschrift = new AEinsAnschrift[count];
		for (int i = 0; i < count; i++) {
			// Every slot gets its own object, so callers can fill getAEinsAnschrift()[i] without a
			// null check.
			mAEinsAnschrift[i] = new AEinsAnschrift();
		}
	}

	/** Makes {@code count} new, empty entries (replacing any before). */
	public void createKontaktSW(int count) {
		mAEinsKontaktSW = new AEinsKontaktSW[count];
		for (int i = 0; i < count; i++) {
			mAEinsKontaktSW[i] = new AEinsKontaktSW();
		}
	}

	/**
	 * Checks the record before it is sent: the employee and employer parts must exist, the
	 * posting must have a begin, and its end must not lie before the begin.
	 */
	public void checkAttributes(AEinsAccount account) throws BusinessDomainException {
		// The missing-part check runs first. A record with no employer part and no posting begin
		// therefore reports the missing part, not the missing begin. The exception carries the
		// posting begin if one is set, otherwise the current time.
		if (mAEinsAn == null || mAEinsFirma == null) {
			throw AEinsExceptionMapper.makeMissingDateOfMasterDomainException(mBeginnentsendung != null ? mBeginnentsendung : new Date());
		}
		// This check is reached only when both parts exist.
		if (mBeginnentsendung == null) {
			throw AEinsExceptionMapper.makeNoFromDateException();
		}
		// before() is strict and compares to the millisecond, including time of day. An end equal
		// to the begin passes. An end at 00:00 on the same day as a begin at 12:00 counts as
		// before the begin and throws.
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
	 * Returns the stored array itself, not a copy, so changes to its entries change this record.
	 * The result is null until createAnschrift or the setter has run.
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

	public AEinsKontaktSW[] getAEinsKontaktSW() {
		return mAEinsKontaktSW;
	}

	public void setAEinsKontaktSW(AEinsKontaktSW[] value) {
		mAEinsKontaktSW = value;
	}

	public AEinsStelle[] getAEinsStelle() {
		return mAEinsStelle;
	}

	/**
	 * A null here replaces the empty default, and getAEinsStelle then returns null.
	 */
	public void setAEinsStelle(AEinsStelle[] value) {
		mAEinsStelle = value;
	}

	public AEinsStelle[] getAEinsStelledeutsch() {
		return mAEinsStelledeutsch;
	}

	public void setAEinsStelledeutsch(AEinsStelle[] value) {
		mAEinsStelledeutsch = value;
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

	public String getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public String getAntragsteller() {
		return mAntragsteller;
	}

	public void setAntragsteller(String value) {
		mAntragsteller = value;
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

	public int getAnzahlstelledeutsch() {
		return mAnzahlstelledeutsch;
	}

	public void setAnzahlstelledeutsch(int value) {
		mAnzahlstelledeutsch = value;
	}

	/**
	 * Reads true until the setter is called with false.
	 */
	public boolean getArbeitergeberdeutschland() {
		return mArbeitergeberdeutschland;
	}

	public void setArbeitergeberdeutschland(boolean value) {
		mArbeitergeberdeutschland = value;
	}

	public int getArtschriftwechsel() {
		return mArtschriftwechsel;
	}

	public void setArtschriftwechsel(int value) {
		mArtschriftwechsel = value;
	}

	public int getArtsv() {
		return mArtsv;
	}

	public void setArtsv(int value) {
		mArtsv = value;
	}

	public Date getBeginnantrag() {
		return mBeginnantrag;
	}

	public void setBeginnantrag(Date value) {
		mBeginnantrag = value;
	}

	public Date getBeginnbeschaeftigung() {
		return mBeginnbeschaeftigung;
	}

	public void setBeginnbeschaeftigung(Date value) {
		mBeginnbeschaeftigung = value;
	}

	public Date getBeginnbisherigerantrag() {
		return mBeginnbisherigerantrag;
	}

	public void setBeginnbisherigerantrag(Date value) {
		mBeginnbisherigerantrag = value;
	}

	public Date getBeginnentsendung() {
		return mBeginnentsendung;
	}

	public void setBeginnentsendung(Date value) {
		mBeginnentsendung = value;
	}

	public String getBestaetigunggewoehnlichkeit() {
		return mBestaetigunggewoehnlichkeit;
	}

	public void setBestaetigunggewoehnlichkeit(String value) {
		mBestaetigunggewoehnlichkeit = value;
	}

	public String getBetriebsnummerkkgkv() {
		return mBetriebsnummerkkgkv;
	}

	public void setBetriebsnummerkkgkv(String value) {
		mBetriebsnummerkkgkv = value;
	}

	public String getBetriebsnummerkkgkvbeiauslandtraeger() {
		return mBetriebsnummerkkgkvbeiauslandtraeger;
	}

	public void setBetriebsnummerkkgkvbeiauslandtraeger(String value) {
		mBetriebsnummerkkgkvbeiauslandtraeger = value;
	}

	public String getBetriebsnummerkkgkvbeikeinersvpflicht() {
		return mBetriebsnummerkkgkvbeikeinersvpflicht;
	}

	public void setBetriebsnummerkkgkvbeikeinersvpflicht(String value) {
		mBetriebsnummerkkgkvbeikeinersvpflicht = value;
	}

	public String getBetriebsnummerkkpkv() {
		return mBetriebsnummerkkpkv;
	}

	public void setBetriebsnummerkkpkv(String value) {
		mBetriebsnummerkkpkv = value;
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

	public Date getEndeantrag() {
		return mEndeantrag;
	}

	public void setEndeantrag(Date value) {
		mEndeantrag = value;
	}

	public Date getEndebeschaeftigung() {
		return mEndebeschaeftigung;
	}

	public void setEndebeschaeftigung(Date value) {
		mEndebeschaeftigung = value;
	}

	public Date getEndebisherigerantrag() {
		return mEndebisherigerantrag;
	}

	public void setEndebisherigerantrag(Date value) {
		mEndebisherigerantrag = value;
	}

	public Date getEndeentsendung() {
		return mEndeentsendung;
	}

	/**
	 * A null end skips the end-before-begin check in checkAttributes.
	 */
	public void setEndeentsendung(Date value) {
		mEndeentsendung = value;
	}

	public String getGeringfuegigebeschaeftigung() {
		return mGeringfuegigebeschaeftigung;
	}

	public void setGeringfuegigebeschaeftigung(String value) {
		mGeringfuegigebeschaeftigung = value;
	}

	/**
	 * Returns "DXAG" unless setKennung replaced it. Nothing in this class checks the value given.
	 */
	public String getKennung() {
		return mKennung;
	}

	public void setKennung(String value) {
		mKennung = value;
	}

	public String getMitgliedsnummerversorgungswerk() {
		return mMitgliedsnummerversorgungswerk;
	}

	public void setMitgliedsnummerversorgungswerk(String value) {
		mMitgliedsnummerversorgungswerk = value;
	}

	public String getModid() {
		return mModid;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public String getNameversorgungswerk() {
		return mNameversorgungswerk;
	}

	public void setNameversorgungswerk(String value) {
		mNameversorgungswerk = value;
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

	/**
	 * Reads 0 when never set.
	 */
	public int getStornogrund() {
		return mStornogrund;
	}

	public void setStornogrund(int value) {
		mStornogrund = value;
	}

	public String getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public void setStornokennzeichen(String value) {
		mStornokennzeichen = value;
	}

	public String getTaetigkeitauchdeutsch() {
		return mTaetigkeitauchdeutsch;
	}

	public void setTaetigkeitauchdeutsch(String value) {
		mTaetigkeitauchdeutsch = value;
	}

	public String getUmfangtaetigdeutsch() {
		return mUmfangtaetigdeutsch;
	}

	public void setUmfangtaetigdeutsch(String value) {
		mUmfangtaetigdeutsch = value;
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

	public String getWirtschaftssektor() {
		return mWirtschaftssektor;
	}

	public void setWirtschaftssektor(String value) {
		mWirtschaftssektor = value;
	}
}
