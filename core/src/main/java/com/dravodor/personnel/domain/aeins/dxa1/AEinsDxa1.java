package com.dravodor.personnel.domain.aeins.dxa1;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.entsendung.AEinsEntsendung;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.aeins.stelleschiff.AEinsStelleschiff;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsDxa1 {
	private Object mAbsendernummer;
	private Object mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private Object mAnwerbungan;
	private int mAnzahlAnschrift;
	private int mAnzahlKontakte;
	private Object mBeginnentsendung;
	private Object mDatumErstellung;
	private String mEmpfaengernummer;
	private Object mEndeentsendung;
	private Object mEntgeltanspruchag;
	private Object mEntlassung;
	private Object mEntscheidungarbver;
	private Object mEntscheidungaufg;
	private Object mGeringfuegigebeschaeftigung;
	private Object mMitgliedsnummerabv;
	private Object mModid;
	private Object mNennenswerttaetig;
	private Object mProdid;
	private Object mStaatentsendung;
	private Object mStornokennzeichen;
	private Object mTaetigkeitausland;
	private Object mTaetigkeitdeutsch;
	private Object mVersionsnummer;
	private Object mWeiterespersonal;
	private Object mWirtschaftssektor;
	private Object mZahlungsvdavor;

	public void setVersionsnummer(String string) {
		mVersionsnummer = string;
	}

	public void setAbsendernummer(String string) {
		mAbsendernummer = string;
	}

	public void setEmpfaengernummer(String string) {
		mEmpfaengernummer = string;
	}

	public void setDatumErstellung(String string) {
		mDatumErstellung = string;
	}

	public void setAktenzeichenverurs(String string) {
		mAktenzeichenverurs = string;
	}

	public void setStornokennzeichen(String string) {
		mStornokennzeichen = string;
	}

	public void createAEinsAn() {
	}

	public AEinsAn getAEinsAn() {
		return null;
	}

	public void createAnschrift(int iValue) {
	}

	public void setAnzahlAnschrift(int iValue) {
		mAnzahlAnschrift = iValue;
	}

	public AEinsAnschrift getAEinsAnschrift() {
		return null;
	}

	public void setAnzahlKontakte(int iValue) {
		mAnzahlKontakte = iValue;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public void setBeginnentsendung(Date date) {
		mBeginnentsendung = date;
	}

	public void setEndeentsendung(Date date) {
		mEndeentsendung = date;
	}

	public void setZahlungsvdavor(String string) {
		mZahlungsvdavor = string;
	}

	public void createAEinsFirma() {
	}

	public AEinsFirma getAEinsFirma() {
		return null;
	}

	public void setEntgeltanspruchag(String string) {
		mEntgeltanspruchag = string;
	}

	public void setAnwerbungan(String string) {
		mAnwerbungan = string;
	}

	public void setEntscheidungarbver(String string) {
		mEntscheidungarbver = string;
	}

	public void setEntlassung(String string) {
		mEntlassung = string;
	}

	public void setEntscheidungaufg(String string) {
		mEntscheidungaufg = string;
	}

	public void setNennenswerttaetig(String string) {
		mNennenswerttaetig = string;
	}

	public void setWeiterespersonal(String string) {
		mWeiterespersonal = string;
	}

	public void setGeringfuegigebeschaeftigung(String string) {
		mGeringfuegigebeschaeftigung = string;
	}

	public void setAngabeneinverstanden(String string) {
		mAngabeneinverstanden = string;
	}

	public Object getBeginnentsendung() {
		return mBeginnentsendung;
	}

	public Object getEndeentsendung() {
		return mEndeentsendung;
	}

	public Object getKennung() {
		return null;
	}

	public Object getVersionsnummer() {
		return mVersionsnummer;
	}

	public Object getAbsendernummer() {
		return mAbsendernummer;
	}

	public Object getDatumErstellung() {
		return mDatumErstellung;
	}

	public Object getProdid() {
		return mProdid;
	}

	public Object getModid() {
		return mModid;
	}

	public Object getDatensatzid() {
		return null;
	}

	public Object getVorgangsid() {
		return null;
	}

	public Object getAktenzeichenverurs() {
		return mAktenzeichenverurs;
	}

	public Object getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public Object getDatensatzidursprung() {
		return null;
	}

	public Object getAbhaengigebeschaeftigung() {
		return null;
	}

	public Object getMitgliedsnummerabv() {
		return mMitgliedsnummerabv;
	}

	public Object getStaatentsendung() {
		return mStaatentsendung;
	}

	public Object getTaetigkeitausland() {
		return mTaetigkeitausland;
	}

	public Object getAnzahlstelle() {
		return null;
	}

	public AEinsStelle[] getAEinsStelle() {
		return null;
	}

	public Object getAnzahlStelleschiff() {
		return null;
	}

	public AEinsStelleschiff[] getAEinsStelleschiff() {
		return null;
	}

	public Object getBisherigerEinsatz() {
		return null;
	}

	public Object getAnzahlentsendung() {
		return null;
	}

	public AEinsEntsendung[] getAEinsEntsendung() {
		return null;
	}

	public Object getAnUeberlassung() {
		return null;
	}

	public boolean getAEinsAbloesung() {
		return false;
	}

	public Object getTaetigkeitdeutsch() {
		return mTaetigkeitdeutsch;
	}

	public Object getZahlungsvdavor() {
		return mZahlungsvdavor;
	}

	public Object getEntgeltanspruchag() {
		return mEntgeltanspruchag;
	}

	public Object getAnwerbungan() {
		return mAnwerbungan;
	}

	public Object getEntscheidungarbver() {
		return mEntscheidungarbver;
	}

	public Object getEntlassung() {
		return mEntlassung;
	}

	public Object getEntscheidungaufg() {
		return mEntscheidungaufg;
	}

	public Object getNennenswerttaetig() {
		return mNennenswerttaetig;
	}

	public Object getWeiterespersonal() {
		return mWeiterespersonal;
	}

	public Object getWirtschaftssektor() {
		return mWirtschaftssektor;
	}

	public Object getGeringfuegigebeschaeftigung() {
		return mGeringfuegigebeschaeftigung;
	}

	public void setProdid(String string) {
		mProdid = string;
	}

	public void setModid(String string) {
		mModid = string;
	}

	public void setMitgliedsnummerabv(String string) {
		mMitgliedsnummerabv = string;
	}

	public void setMitgliedsnummerabv(Object q299) {
		mMitgliedsnummerabv = q299;
	}

	public void setStaatentsendung(State state) {
		mStaatentsendung = state;
	}

	public void setTaetigkeitdeutsch(String string) {
		mTaetigkeitdeutsch = string;
	}

	public void setTaetigkeitausland(String string) {
		mTaetigkeitausland = string;
	}

	public void setWirtschaftssektor(String string) {
		mWirtschaftssektor = string;
	}

	public void setEmpfaengernummer(Object aobject) {
		mEmpfaengernummer = aobject == null ? null : String.valueOf(aobject);
	}
}
