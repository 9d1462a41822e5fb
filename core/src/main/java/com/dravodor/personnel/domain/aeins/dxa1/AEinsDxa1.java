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
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private String mAnwerbungan;
	private int mAnzahlAnschrift;
	private int mAnzahlKontakte;
	private Date mBeginnentsendung;
	private String mDatumErstellung;
	private String mEmpfaengernummer;
	private Date mEndeentsendung;
	private String mEntgeltanspruchag;
	private String mEntlassung;
	private String mEntscheidungarbver;
	private String mEntscheidungaufg;
	private String mGeringfuegigebeschaeftigung;
	private String mMitgliedsnummerabv;
	private String mModid;
	private String mNennenswerttaetig;
	private String mProdid;
	private State mStaatentsendung;
	private String mStornokennzeichen;
	private String mTaetigkeitausland;
	private String mTaetigkeitdeutsch;
	private String mVersionsnummer;
	private String mWeiterespersonal;
	private String mWirtschaftssektor;
	private String mZahlungsvdavor;

	public void setVersionsnummer(String value) {
		mVersionsnummer = value;
	}

	public void setAbsendernummer(String value) {
		mAbsendernummer = value;
	}

	public void setEmpfaengernummer(String string) {
		mEmpfaengernummer = string;
	}

	public void setDatumErstellung(String value) {
		mDatumErstellung = value;
	}

	public void setAktenzeichenverurs(String value) {
		mAktenzeichenverurs = value;
	}

	public void setStornokennzeichen(String value) {
		mStornokennzeichen = value;
	}

	public void createAEinsAn() {
	}

	public AEinsAn getAEinsAn() {
		return null;
	}

	public void createAnschrift(int iValue) {
	}

	public void setAnzahlAnschrift(int value) {
		mAnzahlAnschrift = value;
	}

	public AEinsAnschrift getAEinsAnschrift() {
		return null;
	}

	public void setAnzahlKontakte(int value) {
		mAnzahlKontakte = value;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public void setBeginnentsendung(Date value) {
		mBeginnentsendung = value;
	}

	public void setEndeentsendung(Date value) {
		mEndeentsendung = value;
	}

	public void setZahlungsvdavor(String value) {
		mZahlungsvdavor = value;
	}

	public void createAEinsFirma() {
	}

	public AEinsFirma getAEinsFirma() {
		return null;
	}

	public void setEntgeltanspruchag(String value) {
		mEntgeltanspruchag = value;
	}

	public void setAnwerbungan(String value) {
		mAnwerbungan = value;
	}

	public void setEntscheidungarbver(String value) {
		mEntscheidungarbver = value;
	}

	public void setEntlassung(String value) {
		mEntlassung = value;
	}

	public void setEntscheidungaufg(String value) {
		mEntscheidungaufg = value;
	}

	public void setNennenswerttaetig(String value) {
		mNennenswerttaetig = value;
	}

	public void setWeiterespersonal(String value) {
		mWeiterespersonal = value;
	}

	public void setGeringfuegigebeschaeftigung(String value) {
		mGeringfuegigebeschaeftigung = value;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public Date getBeginnentsendung() {
		return mBeginnentsendung;
	}

	public Date getEndeentsendung() {
		return mEndeentsendung;
	}

	public Object getKennung() {
		return null;
	}

	public String getVersionsnummer() {
		return mVersionsnummer;
	}

	public String getAbsendernummer() {
		return mAbsendernummer;
	}

	public String getDatumErstellung() {
		return mDatumErstellung;
	}

	public String getProdid() {
		return mProdid;
	}

	public String getModid() {
		return mModid;
	}

	public Object getDatensatzid() {
		return null;
	}

	public Object getVorgangsid() {
		return null;
	}

	public String getAktenzeichenverurs() {
		return mAktenzeichenverurs;
	}

	public String getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public Object getDatensatzidursprung() {
		return null;
	}

	public Object getAbhaengigebeschaeftigung() {
		return null;
	}

	public String getMitgliedsnummerabv() {
		return mMitgliedsnummerabv;
	}

	public State getStaatentsendung() {
		return mStaatentsendung;
	}

	public String getTaetigkeitausland() {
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

	public String getTaetigkeitdeutsch() {
		return mTaetigkeitdeutsch;
	}

	public String getZahlungsvdavor() {
		return mZahlungsvdavor;
	}

	public String getEntgeltanspruchag() {
		return mEntgeltanspruchag;
	}

	public String getAnwerbungan() {
		return mAnwerbungan;
	}

	public String getEntscheidungarbver() {
		return mEntscheidungarbver;
	}

	public String getEntlassung() {
		return mEntlassung;
	}

	public String getEntscheidungaufg() {
		return mEntscheidungaufg;
	}

	public String getNennenswerttaetig() {
		return mNennenswerttaetig;
	}

	public String getWeiterespersonal() {
		return mWeiterespersonal;
	}

	public String getWirtschaftssektor() {
		return mWirtschaftssektor;
	}

	public String getGeringfuegigebeschaeftigung() {
		return mGeringfuegigebeschaeftigung;
	}

	public void setProdid(String value) {
		mProdid = value;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public void setMitgliedsnummerabv(String value) {
		mMitgliedsnummerabv = value;
	}


	public void setStaatentsendung(State value) {
		mStaatentsendung = value;
	}

	public void setTaetigkeitdeutsch(String value) {
		mTaetigkeitdeutsch = value;
	}

	public void setTaetigkeitausland(String value) {
		mTaetigkeitausland = value;
	}

	public void setWirtschaftssektor(String value) {
		mWirtschaftssektor = value;
	}

	public void setEmpfaengernummer(Object aobject) {
		mEmpfaengernummer = aobject == null ? null : String.valueOf(aobject);
	}
}
