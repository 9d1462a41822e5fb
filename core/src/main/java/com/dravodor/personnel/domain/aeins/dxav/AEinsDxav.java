/*
 * Holds one DXAV record of an A1 application as a mutable bean filled through its setters and
 * create methods. The create methods put new, empty nested objects in place for the employee part,
 * the employer part, the addresses, the contacts and the places of work. The caller fills those
 * objects through the getters. checkAttributes only requires that the employee and employer parts
 * exist. None of the Date fields are checked in this record. Arrays and Date values are stored and
 * returned by reference.
 */
package com.dravodor.personnel.domain.aeins.dxav;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aeins.AEinsExceptionMapper;
import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.ausland.AEinsAusland;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsDxav {
	private AEinsAn mAEinsAn;
	/**
	 * The address array is null until createAnschrift or the setter runs.
	 */
	private AEinsAnschrift[] mAEinsAnschrift;
	/** the employments abroad; none until given (the suggestion names none) */
	private AEinsAusland[] mAEinsAusland = new AEinsAusland[0];
	private AEinsFirma mAEinsFirma;
	/**
	 * The contact array is null until createKontaktSW or the setter runs.
	 */
	private AEinsKontaktSW[] mAEinsKontaktSW;
	private String mAbloesung;
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private String mAntragspflicht;
	/**
	 * The count fields are kept apart from the arrays, and no method here sets them from an array
	 * length. For example, createKontaktSW(2) leaves mAnzahlKontakte at 0 until
	 * setAnzahlKontakte(2).
	 */
	private int mAnzahlKontakte;
	private int mAnzahlanschrift;
	private int mAnzauslandbesch;
	private int mAnzeinsatzorte;
	private int mArtschriftwechsel;
	private String mAussagearbvertrag;
	private Date mBeginnantrag;
	private String mBegruendung;
	private String mBegruendungbesonders;
	private String mBerichtspflichten;
	private String mBeschverbunden;
	private String mBetriebsnummer;
	private String mDatensatzid;
	private String mDatensatzidursprung;
	private String mDatumerstellung;
	private String mEinsatzgleichbesch;
	/**
	 * The places of work use the position type. The array is null until createEinsatzort or
	 * setEinsatzort runs, and mAnzeinsatzorte is not updated by either.
	 */
	private AEinsStelle[] mEinsatzort;
	private String mEmpfaengernummer;
	/**
	 * These Date fields are held by reference, and checkAttributes does not compare them. An
	 * application end before its begin is accepted here.
	 */
	private Date mEndeantrag;
	private Date mEndebesch;
	private String mErfuellungmeldepfl;
	private String mErklaerungan;
	private String mFortfuehrungbav;
	private String mGesamtdauer;
	/** the record identifier */
	private String mKennung = "DXAV";
	private String mMehrerestaaten;
	private String mModid;
	private String mNennenswerttaetig;
	private String mProdid;
	private String mRechtsvorschrift;
	private int mStornogrund;
	private String mStornokennzeichen;
	private String mTaetigkeitausland;
	private String mTaetigkeiteutsch;
	private String mVersionsnummer;
	private String mVorgangsid;
	private String mWeiterespersonal;

	/**
	 * Replaces any existing employee part with a new, empty one, discarding values filled in
	 * earlier.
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
		// before the field changes.
		mAEinsAnschrift = new AEinsAnschrift[count];
		for (int i = 0; i < count; i++) {
			mAEinsAnschrift[i] = new AEinsAnschrift();
		}
	}

	/** Makes {@code count} new, empty entries (replacing any before). */
	public void createKontaktSW(int count) {
		// Each slot gets its own empty contact, so entries can be filled without null checks.
		mAEinsKontaktSW = new AEinsKontaktSW[count];
		for (int i = 0; i < count; i++) {
			mAEinsKontaktSW[i] = new AEinsKontaktSW();
		}
	}

	/** Makes {@code count} new, empty entries (replacing any before). */
	public void createEinsatzort(int count) {
		// Same sizing rules as createAnschrift: the array has exactly count new, empty entries,
		// and the old array is kept if count is negative.
		mEinsatzort = new AEinsStelle[count];
		for (int i = 0; i < count; i++) {
			mEinsatzort[i] = new AEinsStelle();
		}
	}

	/**
	 * Checks the record before it is sent: the employee and employer parts must exist.
	 */
	public void checkAttributes(AEinsAccount account) throws BusinessDomainException {
		// This is the only check. Because the record has no posting begin, the date handed to the
		// exception is always the current time.
		if (mAEinsAn == null || mAEinsFirma == null) {
			throw AEinsExceptionMapper.makeMissingDateOfMasterDomainException(new Date());
		}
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

	/**
	 * Returns the empty default array unless a setter stored another array or null. The array
	 * itself is returned, not a copy.
	 */
	public AEinsAusland[] getAEinsAusland() {
		return mAEinsAusland;
	}

	/**
	 * The given array is stored by reference, and null is accepted. After a null, getAEinsAusland
	 * returns null instead of an empty array.
	 */
	public void setAEinsAusland(AEinsAusland[] value) {
		mAEinsAusland = value;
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

	public String getAbloesung() {
		return mAbloesung;
	}

	public void setAbloesung(String value) {
		mAbloesung = value;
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

	public String getAntragspflicht() {
		return mAntragspflicht;
	}

	public void setAntragspflicht(String value) {
		mAntragspflicht = value;
	}

	public int getAnzahlKontakte() {
		return mAnzahlKontakte;
	}

	public void setAnzahlKontakte(int value) {
		mAnzahlKontakte = value;
	}

	public int getAnzahlanschrift() {
		return mAnzahlanschrift;
	}

	public void setAnzahlanschrift(int value) {
		mAnzahlanschrift = value;
	}

	public int getAnzauslandbesch() {
		return mAnzauslandbesch;
	}

	public void setAnzauslandbesch(int value) {
		mAnzauslandbesch = value;
	}

	public int getAnzeinsatzorte() {
		return mAnzeinsatzorte;
	}

	public void setAnzeinsatzorte(int value) {
		mAnzeinsatzorte = value;
	}

	public int getArtschriftwechsel() {
		return mArtschriftwechsel;
	}

	public void setArtschriftwechsel(int value) {
		mArtschriftwechsel = value;
	}

	public String getAussagearbvertrag() {
		return mAussagearbvertrag;
	}

	public void setAussagearbvertrag(String value) {
		mAussagearbvertrag = value;
	}

	public Date getBeginnantrag() {
		return mBeginnantrag;
	}

	public void setBeginnantrag(Date value) {
		mBeginnantrag = value;
	}

	public String getBegruendung() {
		return mBegruendung;
	}

	public void setBegruendung(String value) {
		mBegruendung = value;
	}

	public String getBegruendungbesonders() {
		return mBegruendungbesonders;
	}

	public void setBegruendungbesonders(String value) {
		mBegruendungbesonders = value;
	}

	public String getBerichtspflichten() {
		return mBerichtspflichten;
	}

	public void setBerichtspflichten(String value) {
		mBerichtspflichten = value;
	}

	public String getBeschverbunden() {
		return mBeschverbunden;
	}

	public void setBeschverbunden(String value) {
		mBeschverbunden = value;
	}

	public String getBetriebsnummer() {
		return mBetriebsnummer;
	}

	public void setBetriebsnummer(String value) {
		mBetriebsnummer = value;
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

	public String getEinsatzgleichbesch() {
		return mEinsatzgleichbesch;
	}

	public void setEinsatzgleichbesch(String value) {
		mEinsatzgleichbesch = value;
	}

	/**
	 * May return null when no places of work were created or set.
	 */
	public AEinsStelle[] getEinsatzort() {
		return mEinsatzort;
	}

	public void setEinsatzort(AEinsStelle[] value) {
		mEinsatzort = value;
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

	public Date getEndebesch() {
		return mEndebesch;
	}

	public void setEndebesch(Date value) {
		mEndebesch = value;
	}

	public String getErfuellungmeldepfl() {
		return mErfuellungmeldepfl;
	}

	public void setErfuellungmeldepfl(String value) {
		mErfuellungmeldepfl = value;
	}

	public String getErklaerungan() {
		return mErklaerungan;
	}

	public void setErklaerungan(String value) {
		mErklaerungan = value;
	}

	public String getFortfuehrungbav() {
		return mFortfuehrungbav;
	}

	public void setFortfuehrungbav(String value) {
		mFortfuehrungbav = value;
	}

	public String getGesamtdauer() {
		return mGesamtdauer;
	}

	public void setGesamtdauer(String value) {
		mGesamtdauer = value;
	}

	public String getKennung() {
		return mKennung;
	}

	/**
	 * Overrides the default "DXAV". The value is not checked.
	 */
	public void setKennung(String value) {
		mKennung = value;
	}

	public String getMehrerestaaten() {
		return mMehrerestaaten;
	}

	public void setMehrerestaaten(String value) {
		mMehrerestaaten = value;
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

	public String getRechtsvorschrift() {
		return mRechtsvorschrift;
	}

	public void setRechtsvorschrift(String value) {
		mRechtsvorschrift = value;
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

	public String getTaetigkeitausland() {
		return mTaetigkeitausland;
	}

	public void setTaetigkeitausland(String value) {
		mTaetigkeitausland = value;
	}

	public String getTaetigkeiteutsch() {
		return mTaetigkeiteutsch;
	}

	public void setTaetigkeiteutsch(String value) {
		mTaetigkeiteutsch = value;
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
}
