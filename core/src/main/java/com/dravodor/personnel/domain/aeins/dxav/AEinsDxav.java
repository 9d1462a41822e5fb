package com.dravodor.personnel.domain.aeins.dxav;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.ausland.AEinsAusland;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import java.util.Date;

public class AEinsDxav {
	private String mAbloesung;
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private String mAntragspflicht;
	private int mAnzahlKontakte;
	private int mAnzahlanschrift;
	private Date mBeginnantrag;
	private String mBerichtspflichten;
	private String mBeschverbunden;
	private String mBetriebsnummer;
	private String mDatumerstellung;
	private String mEinsatzgleichbesch;
	private String mEmpfaengernummer;
	private Object mEndeantrag;
	private String mErfuellungmeldepfl;
	private String mErklaerungan;
	private String mFortfuehrungbav;
	private String mGesamtdauer;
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
	private String mWeiterespersonal;

	public void setVersionsnummer(String value) {
		mVersionsnummer = value;
	}

	public void setAbsendernummer(String value) {
		mAbsendernummer = value;
	}

	public void setEmpfaengernummer(String value) {
		mEmpfaengernummer = value;
	}

	public void setDatumerstellung(String value) {
		mDatumerstellung = value;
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

	public void setAnzahlanschrift(int value) {
		mAnzahlanschrift = value;
	}

	public AEinsAnschrift getAEinsAnschrift() {
		return null;
	}

	public void setAnzahlKontakte(int value) {
		mAnzahlKontakte = value;
	}

	public void createAEinsFirma() {
	}

	public AEinsFirma getAEinsFirma() {
		return null;
	}

	public void createKontaktSW(int iValue) {
	}

	public AEinsKontaktSW getAEinsKontaktSW() {
		return null;
	}

	public void setRechtsvorschrift(String value) {
		mRechtsvorschrift = value;
	}

	public void setBeginnantrag(Date value) {
		mBeginnantrag = value;
	}

	public Object setEndeantrag(Date date) {
		mEndeantrag = date;
		return null;
	}

	public void setBetriebsnummer(String value) {
		mBetriebsnummer = value;
	}

	public void createEinsatzort(int iValue) {
	}

	public Object getEinsatzort() {
		return null;
	}

	public void setNennenswerttaetig(String value) {
		mNennenswerttaetig = value;
	}

	public void setWeiterespersonal(String value) {
		mWeiterespersonal = value;
	}

	public void setAntragspflicht(String value) {
		mAntragspflicht = value;
	}

	public void setErfuellungmeldepfl(String value) {
		mErfuellungmeldepfl = value;
	}

	public void setErklaerungan(String value) {
		mErklaerungan = value;
	}

	public void setBerichtspflichten(String value) {
		mBerichtspflichten = value;
	}

	public void setFortfuehrungbav(String value) {
		mFortfuehrungbav = value;
	}

	public void setEinsatzgleichbesch(String value) {
		mEinsatzgleichbesch = value;
	}

	public void setGesamtdauer(String value) {
		mGesamtdauer = value;
	}

	public void setBeschverbunden(String value) {
		mBeschverbunden = value;
	}

	public void setAbloesung(String value) {
		mAbloesung = value;
	}

	public void setStornogrund(int value) {
		mStornogrund = value;
	}

	public void setMehrerestaaten(String value) {
		mMehrerestaaten = value;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public Date getBeginnantrag() {
		return mBeginnantrag;
	}

	public Object getEndeantrag() {
		return mEndeantrag;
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

	public String getDatumerstellung() {
		return mDatumerstellung;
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

	public int getArtschriftwechsel() {
		return 0;
	}

	public String getNennenswerttaetig() {
		return mNennenswerttaetig;
	}

	public String getWeiterespersonal() {
		return mWeiterespersonal;
	}

	public String getTaetigkeiteutsch() {
		return mTaetigkeiteutsch;
	}

	public String getRechtsvorschrift() {
		return mRechtsvorschrift;
	}

	public Object getAussagearbvertrag() {
		return null;
	}

	public String getBerichtspflichten() {
		return mBerichtspflichten;
	}

	public String getFortfuehrungbav() {
		return mFortfuehrungbav;
	}

	public String getEinsatzgleichbesch() {
		return mEinsatzgleichbesch;
	}

	public Object getEndebesch() {
		return null;
	}

	public String getTaetigkeitausland() {
		return mTaetigkeitausland;
	}

	public String getAbloesung() {
		return mAbloesung;
	}

	public String getGesamtdauer() {
		return mGesamtdauer;
	}

	public Object getBegruendung() {
		return null;
	}

	public Object getBegruendungbesonders() {
		return null;
	}

	public Object getAnzauslandbesch() {
		return null;
	}

	public AEinsAusland[] getAEinsAusland() {
		return null;
	}

	public Object getAnzeinsatzorte() {
		return null;
	}

	public String getBeschverbunden() {
		return mBeschverbunden;
	}

	public String getBetriebsnummer() {
		return mBetriebsnummer;
	}

	public String getAntragspflicht() {
		return mAntragspflicht;
	}

	public String getErfuellungmeldepfl() {
		return mErfuellungmeldepfl;
	}

	public String getErklaerungan() {
		return mErklaerungan;
	}

	public int getStornogrund() {
		return mStornogrund;
	}

	public String getMehrerestaaten() {
		return mMehrerestaaten;
	}

	public void setProdid(String value) {
		mProdid = value;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public void setTaetigkeiteutsch(String value) {
		mTaetigkeiteutsch = value;
	}

	public void setTaetigkeitausland(String value) {
		mTaetigkeitausland = value;
	}

}
