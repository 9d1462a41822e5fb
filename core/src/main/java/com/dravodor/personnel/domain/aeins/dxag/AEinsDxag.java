package com.dravodor.personnel.domain.aeins.dxag;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsDxag {
	private String mAbsendernummer;
	private String mAktenzeichenverurs;
	private String mAngabeneinverstanden;
	private int mAnzahlanschrift;
	private int mArtsv;
	private Date mBeginnentsendung;
	private String mBetriebsnummerkkgkv;
	private String mBetriebsnummerkkpkv;
	private String mDatumerstellung;
	private String mEmpfaengernummer;
	private Date mEndeentsendung;
	private String mGeringfuegigebeschaeftigung;
	private String mMitgliedsnummerversorgungswerk;
	private String mModid;
	private String mProdid;
	private State mStaatentsendung;
	private int mStornogrund;
	private String mStornokennzeichen;
	private String mTaetigkeitauchdeutsch;
	private String mVersionsnummer;
	private String mWirtschaftssektor;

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

	public void createKontaktSW(int iValue) {
	}

	public AEinsKontaktSW getAEinsKontaktSW() {
		return null;
	}

	public void setArtsv(int value) {
		mArtsv = value;
	}

	public void setBetriebsnummerkkpkv(String value) {
		mBetriebsnummerkkpkv = value;
	}

	public void setBetriebsnummerkkgkv(String value) {
		mBetriebsnummerkkgkv = value;
	}

	public void setAngabeneinverstanden(String value) {
		mAngabeneinverstanden = value;
	}

	public void setTaetigkeitauchdeutsch(String value) {
		mTaetigkeitauchdeutsch = value;
	}

	public void setGeringfuegigebeschaeftigung(String value) {
		mGeringfuegigebeschaeftigung = value;
	}

	public void setStornogrund(int value) {
		mStornogrund = value;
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

	public int getStornogrund() {
		return mStornogrund;
	}

	public Object getDatensatzidursprung() {
		return null;
	}

	public boolean getArbeitergeberdeutschland() {
		return false;
	}

	public String getWirtschaftssektor() {
		return mWirtschaftssektor;
	}

	public Object getBeginnbeschaeftigung() {
		return null;
	}

	public boolean getEndebeschaeftigung() {
		return false;
	}

	public String getGeringfuegigebeschaeftigung() {
		return mGeringfuegigebeschaeftigung;
	}

	public Date getBeginnantrag() {
		return null;
	}

	public Object getEndeantrag() {
		return null;
	}

	public boolean getBeginnbisherigerantrag() {
		return false;
	}

	public boolean getEndebisherigerantrag() {
		return false;
	}

	public Object getAnzahlstelledeutsch() {
		return null;
	}

	public AEinsStelle[] getAEinsStelledeutsch() {
		return null;
	}

	public Object getAnzahlstelle() {
		return null;
	}

	public AEinsStelle[] getAEinsStelle() {
		return null;
	}

	public Object getBestaetigunggewoehnlichkeit() {
		return null;
	}

	public Object getUmfangtaetigdeutsch() {
		return null;
	}

	public String getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public Object getAntragsteller() {
		return null;
	}

	public int getArtschriftwechsel() {
		return 0;
	}

	public int getArtsv() {
		return mArtsv;
	}

	public String getBetriebsnummerkkgkv() {
		return mBetriebsnummerkkgkv;
	}

	public String getBetriebsnummerkkpkv() {
		return mBetriebsnummerkkpkv;
	}

	public Object getNameversorgungswerk() {
		return null;
	}

	public String getMitgliedsnummerversorgungswerk() {
		return mMitgliedsnummerversorgungswerk;
	}

	public Object getBetriebsnummerkkgkvbeikeinersvpflicht() {
		return null;
	}

	public Object getBetriebsnummerkkgkvbeiauslandtraeger() {
		return null;
	}

	public void setProdid(String value) {
		mProdid = value;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public void setMitgliedsnummerversorgungswerk(String value) {
		mMitgliedsnummerversorgungswerk = value;
	}


	public void setStaatentsendung(State value) {
		mStaatentsendung = value;
	}

	public void setWirtschaftssektor(String value) {
		mWirtschaftssektor = value;
	}
}
