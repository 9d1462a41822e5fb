package com.dravodor.personnel.domain.aeins.dxav;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.ausland.AEinsAusland;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import java.util.Date;

public class AEinsDxav {
	private Object mAbloesung;
	private Object mAbsendernummer;
	private Object mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private Object mAntragspflicht;
	private int mAnzahlKontakte;
	private int mAnzahlanschrift;
	private Object mBeginnantrag;
	private Object mBerichtspflichten;
	private Object mBeschverbunden;
	private Object mBetriebsnummer;
	private Object mDatumerstellung;
	private Object mEinsatzgleichbesch;
	private Object mEmpfaengernummer;
	private Object mEndeantrag;
	private Object mErfuellungmeldepfl;
	private Object mErklaerungan;
	private Object mFortfuehrungbav;
	private Object mGesamtdauer;
	private Object mMehrerestaaten;
	private Object mModid;
	private Object mNennenswerttaetig;
	private Object mProdid;
	private Object mRechtsvorschrift;
	private Object mStornogrund;
	private Object mStornokennzeichen;
	private Object mTaetigkeitausland;
	private Object mTaetigkeiteutsch;
	private Object mVersionsnummer;
	private Object mWeiterespersonal;

	public void setVersionsnummer(String string) {
		mVersionsnummer = string;
	}

	public void setAbsendernummer(String string) {
		mAbsendernummer = string;
	}

	public void setEmpfaengernummer(String string) {
		mEmpfaengernummer = string;
	}

	public void setDatumerstellung(String string) {
		mDatumerstellung = string;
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

	public void setAnzahlanschrift(int iValue) {
		mAnzahlanschrift = iValue;
	}

	public AEinsAnschrift getAEinsAnschrift() {
		return null;
	}

	public void setAnzahlKontakte(int iValue) {
		mAnzahlKontakte = iValue;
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

	public void setRechtsvorschrift(String string) {
		mRechtsvorschrift = string;
	}

	public void setBeginnantrag(Date date) {
		mBeginnantrag = date;
	}

	public Object setEndeantrag(Date date) {
		mEndeantrag = date;
		return null;
	}

	public void setBetriebsnummer(String string) {
		mBetriebsnummer = string;
	}

	public void createEinsatzort(int iValue) {
	}

	public Object getEinsatzort() {
		return null;
	}

	public void setNennenswerttaetig(String string) {
		mNennenswerttaetig = string;
	}

	public void setWeiterespersonal(String string) {
		mWeiterespersonal = string;
	}

	public void setAntragspflicht(String string) {
		mAntragspflicht = string;
	}

	public void setErfuellungmeldepfl(String string) {
		mErfuellungmeldepfl = string;
	}

	public void setErklaerungan(String string) {
		mErklaerungan = string;
	}

	public void setBerichtspflichten(String string) {
		mBerichtspflichten = string;
	}

	public void setFortfuehrungbav(String string) {
		mFortfuehrungbav = string;
	}

	public void setEinsatzgleichbesch(String string) {
		mEinsatzgleichbesch = string;
	}

	public void setGesamtdauer(String string) {
		mGesamtdauer = string;
	}

	public void setBeschverbunden(String string) {
		mBeschverbunden = string;
	}

	public void setAbloesung(String string) {
		mAbloesung = string;
	}

	public void setStornogrund(int iValue) {
		mStornogrund = iValue;
	}

	public void setMehrerestaaten(String string) {
		mMehrerestaaten = string;
	}

	public void setAngabeneinverstanden(String string) {
		mAngabeneinverstanden = string;
	}

	public Object getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public Object getBeginnantrag() {
		return mBeginnantrag;
	}

	public Object getEndeantrag() {
		return mEndeantrag;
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

	public Object getDatumerstellung() {
		return mDatumerstellung;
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

	public int getArtschriftwechsel() {
		return 0;
	}

	public Object getNennenswerttaetig() {
		return mNennenswerttaetig;
	}

	public Object getWeiterespersonal() {
		return mWeiterespersonal;
	}

	public Object getTaetigkeiteutsch() {
		return mTaetigkeiteutsch;
	}

	public Object getRechtsvorschrift() {
		return mRechtsvorschrift;
	}

	public Object getAussagearbvertrag() {
		return null;
	}

	public Object getBerichtspflichten() {
		return mBerichtspflichten;
	}

	public Object getFortfuehrungbav() {
		return mFortfuehrungbav;
	}

	public Object getEinsatzgleichbesch() {
		return mEinsatzgleichbesch;
	}

	public Object getEndebesch() {
		return null;
	}

	public Object getTaetigkeitausland() {
		return mTaetigkeitausland;
	}

	public Object getAbloesung() {
		return mAbloesung;
	}

	public Object getGesamtdauer() {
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

	public Object getBeschverbunden() {
		return mBeschverbunden;
	}

	public Object getBetriebsnummer() {
		return mBetriebsnummer;
	}

	public Object getAntragspflicht() {
		return mAntragspflicht;
	}

	public Object getErfuellungmeldepfl() {
		return mErfuellungmeldepfl;
	}

	public Object getErklaerungan() {
		return mErklaerungan;
	}

	public Object getStornogrund() {
		return mStornogrund;
	}

	public Object getMehrerestaaten() {
		return mMehrerestaaten;
	}

	public void setProdid(String string) {
		mProdid = string;
	}

	public void setModid(String string) {
		mModid = string;
	}

	public void setTaetigkeiteutsch(String string) {
		mTaetigkeiteutsch = string;
	}

	public void setTaetigkeitausland(String string) {
		mTaetigkeitausland = string;
	}

	public void setEmpfaengernummer(Object aobject) {
		mEmpfaengernummer = aobject;
	}
}
