package com.dravodor.personnel.domain.aeins.dxao;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsDxao {
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAktivesbeamtenverh;
	private String mAktivesoevverh;
	private String mAngabeneinverstanden;
	private int mAnzahlanschrift;
	private Date mBeginnentsendung;
	private String mDatumerstellung;
	private String mEmpfaengernummer;
	private Date mEndeentsendung;
	private String mGeltung;
	private String mModid;
	private String mProdid;
	private State mStaatentsendung;
	private String mStornokennzeichen;
	private String mVersionsnummer;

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

	public void setBeginnentsendung(Date value) {
		mBeginnentsendung = value;
	}

	public void setEndeentsendung(Date value) {
		mEndeentsendung = value;
	}

	public void createAEinsFirma() {
	}

	public AEinsFirma getAEinsFirma() {
		return null;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public void setAktivesbeamtenverh(String value) {
		mAktivesbeamtenverh = value;
	}

	public void setAktivesoevverh(String value) {
		mAktivesoevverh = value;
	}

	public void setGeltung(String value) {
		mGeltung = value;
	}

	public Date getBeginnentsendung() {
		return mBeginnentsendung;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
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

	public String getAktivesbeamtenverh() {
		return mAktivesbeamtenverh;
	}

	public Object getBeurlaubungauswahl() {
		return null;
	}

	public String getAktivesoevverh() {
		return mAktivesoevverh;
	}

	public String getGeltung() {
		return mGeltung;
	}

	public Object getGeringfuegigebeschaeftigung() {
		return null;
	}

	public String getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public void setProdid(String value) {
		mProdid = value;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public void setStaatentsendung(State value) {
		mStaatentsendung = value;
	}
}
