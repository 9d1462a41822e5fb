/*
 * Holds the values of one DXGR record as plain fields, each with a getter and a setter. Nothing is
 * checked, derived or defaulted, so every field stays null until its setter is called. The getters
 * hand out the stored references themselves: a caller that changes a returned array or Date
 * changes this record too.
 */
package com.dravodor.personnel.domain.aeins.dxgr;

import java.util.Date;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsDxgr {
	private AEinsAn mAEinsAn;
	/**
	 * The addresses are held as an array in the order the caller set them; it may be null or
	 * empty, and nothing ties its length to any other field.
	 */
	private AEinsAnschrift[] mAEinsAnschrift;
	private AEinsFirma mAEinsFirma;
	/**
	 * The AEinsStelle entries are held the same way as the addresses: whatever array was last set,
	 * or null.
	 */
	private AEinsStelle[] mAEinsStelledeutsch;
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAngabeerwerbstaetigkeitausland;
	private String mAngabeneinverstanden;
	private String mAngabepersonnengruppe;
	private String mAntragsteller;
	/**
	 * Beginndatum and Endedatum are Date objects, while Datumerstellung is kept as text; no order
	 * between the two dates is enforced here.
	 */
	private Date mBeginndatum;
	private String mDatensatzid;
	private String mDatensatzidursprung;
	/**
	 * Kept as a String in whatever form the caller supplies; nothing here parses or checks it.
	 */
	private String mDatumerstellung;
	private String mEmpfaengernummer;
	private Date mEndedatum;
	private String mKennung;
	private String mMitgliedsnummerversorgungswerk;
	private String mModid;
	private String mProdid;
	private String mStornokennzeichen;
	private String mVersionsnummer;
	private String mVorgangsid;

	public AEinsAn getAEinsAn() {
		return mAEinsAn;
	}

	public void setAEinsAn(AEinsAn value) {
		mAEinsAn = value;
	}

	/**
	 * Returns the array itself, not a copy, so an element replaced through it is replaced in this
	 * record.
	 */
	public AEinsAnschrift[] getAEinsAnschrift() {
		return mAEinsAnschrift;
	}

	/**
	 * Stores the caller's array reference, so later changes the caller makes to that array show up
	 * here.
	 */
	public void setAEinsAnschrift(AEinsAnschrift[] value) {
		mAEinsAnschrift = value;
	}

	public AEinsFirma getAEinsFirma() {
		return mAEinsFirma;
	}

	public void setAEinsFirma(AEinsFirma value) {
		mAEinsFirma = value;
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

	public String getAngabeerwerbstaetigkeitausland() {
		return mAngabeerwerbstaetigkeitausland;
	}

	public void setAngabeerwerbstaetigkeitausland(String value) {
		mAngabeerwerbstaetigkeitausland = value;
	}

	public String getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public String getAngabepersonnengruppe() {
		return mAngabepersonnengruppe;
	}

	public void setAngabepersonnengruppe(String value) {
		mAngabepersonnengruppe = value;
	}

	public String getAntragsteller() {
		return mAntragsteller;
	}

	public void setAntragsteller(String value) {
		mAntragsteller = value;
	}

	/**
	 * Returns the stored Date instance, so calling setTime on it changes this record's value.
	 */
	public Date getBeginndatum() {
		return mBeginndatum;
	}

	/**
	 * Keeps the caller's Date instance; passing null clears the value.
	 */
	public void setBeginndatum(Date value) {
		mBeginndatum = value;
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

	public Date getEndedatum() {
		return mEndedatum;
	}

	public void setEndedatum(Date value) {
		mEndedatum = value;
	}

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

	public String getProdid() {
		return mProdid;
	}

	public void setProdid(String value) {
		mProdid = value;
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
}
