package com.dravodor.personnel.domain.aeins.dxao;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsDxao {
	private Object mAbsendernummer;
	private Object mAktenzeichenverurs;
	private Object mAktivesbeamtenverh;
	private Object mAktivesoevverh;
	private Object mAngabeneinverstanden;
	private int mAnzahlanschrift;
	private Object mBeginnentsendung;
	private Object mDatumerstellung;
	private Object mEmpfaengernummer;
	private Object mEndeentsendung;
	private Object mGeltung;
	private Object mModid;
	private Object mProdid;
	private State mStaatentsendung;
	private Object mStornokennzeichen;
	private Object mVersionsnummer;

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

	public void setBeginnentsendung(Date date) {
		mBeginnentsendung = date;
	}

	public void setEndeentsendung(Date date) {
		mEndeentsendung = date;
	}

	public void createAEinsFirma() {
	}

	public AEinsFirma getAEinsFirma() {
		return null;
	}

	public void setAngabeneinverstanden(String string) {
		mAngabeneinverstanden = string;
	}

	public void setAktivesbeamtenverh(String string) {
		mAktivesbeamtenverh = string;
	}

	public void setAktivesoevverh(String string) {
		mAktivesoevverh = string;
	}

	public void setGeltung(String string) {
		mGeltung = string;
	}

	public Object getBeginnentsendung() {
		return mBeginnentsendung;
	}

	public Object getEmpfaengernummer() {
		return mEmpfaengernummer;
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

	public Object getMitgliedsnummerabv() {
		return null;
	}

	public Object getWeiteretaetigkeit() {
		return null;
	}

	public Object getAnzahlstelle() {
		return null;
	}

	public AEinsStelle[] getAEinsStelle() {
		return null;
	}

	public boolean getBeamter() {
		return false;
	}

	public Object getAktivesbeamtenverh() {
		return mAktivesbeamtenverh;
	}

	public Object getBeurlaubungauswahl() {
		return null;
	}

	public Object getAktivesoevverh() {
		return mAktivesoevverh;
	}

	public Object getGeltung() {
		return mGeltung;
	}

	public Object getGeringfuegigebeschaeftigung() {
		return null;
	}

	public Object getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public void setProdid(String string) {
		mProdid = string;
	}

	public void setModid(String string) {
		mModid = string;
	}

	public void setStaatentsendung(State state) {
		mStaatentsendung = state;
	}
}
