package com.dravodor.personnel.domain.aeins.dxag;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.global.state.State;
import java.util.Date;

public class AEinsDxag {
	private Object mAbsendernummer;
	private Object mAktenzeichenverurs;
	private Object mAngabeneinverstanden;
	private int mAnzahlanschrift;
	private Object mArtsv;
	private Object mBeginnentsendung;
	private Object mBetriebsnummerkkgkv;
	private Object mBetriebsnummerkkpkv;
	private Object mDatumerstellung;
	private Object mEmpfaengernummer;
	private Object mEndeentsendung;
	private Object mGeringfuegigebeschaeftigung;
	private Object mMitgliedsnummerversorgungswerk;
	private Object mModid;
	private Object mProdid;
	private State mStaatentsendung;
	private Object mStornogrund;
	private Object mStornokennzeichen;
	private String mTaetigkeitauchdeutsch;
	private Object mVersionsnummer;
	private Object mWirtschaftssektor;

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

	public void createKontaktSW(int iValue) {
	}

	public AEinsKontaktSW getAEinsKontaktSW() {
		return null;
	}

	public void setArtsv(int iValue) {
		mArtsv = iValue;
	}

	public void setBetriebsnummerkkpkv(String string) {
		mBetriebsnummerkkpkv = string;
	}

	public void setBetriebsnummerkkgkv(String string) {
		mBetriebsnummerkkgkv = string;
	}

	public void setAngabeneinverstanden(String string) {
		mAngabeneinverstanden = string;
	}

	public void setTaetigkeitauchdeutsch(String string) {
		mTaetigkeitauchdeutsch = string;
	}

	public void setGeringfuegigebeschaeftigung(String string) {
		mGeringfuegigebeschaeftigung = string;
	}

	public void setStornogrund(int iValue) {
		mStornogrund = iValue;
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

	public Object getStornogrund() {
		return mStornogrund;
	}

	public Object getDatensatzidursprung() {
		return null;
	}

	public boolean getArbeitergeberdeutschland() {
		return false;
	}

	public Object getWirtschaftssektor() {
		return mWirtschaftssektor;
	}

	public Object getBeginnbeschaeftigung() {
		return null;
	}

	public boolean getEndebeschaeftigung() {
		return false;
	}

	public Object getGeringfuegigebeschaeftigung() {
		return mGeringfuegigebeschaeftigung;
	}

	public Object getBeginnantrag() {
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

	public Object getAngabeneinverstanden() {
		return mAngabeneinverstanden;
	}

	public Object getAntragsteller() {
		return null;
	}

	public int getArtschriftwechsel() {
		return 0;
	}

	public Object getArtsv() {
		return mArtsv;
	}

	public Object getBetriebsnummerkkgkv() {
		return mBetriebsnummerkkgkv;
	}

	public Object getBetriebsnummerkkpkv() {
		return mBetriebsnummerkkpkv;
	}

	public Object getNameversorgungswerk() {
		return null;
	}

	public Object getMitgliedsnummerversorgungswerk() {
		return mMitgliedsnummerversorgungswerk;
	}

	public Object getBetriebsnummerkkgkvbeikeinersvpflicht() {
		return null;
	}

	public Object getBetriebsnummerkkgkvbeiauslandtraeger() {
		return null;
	}

	public void setProdid(String string) {
		mProdid = string;
	}

	public void setModid(String string) {
		mModid = string;
	}

	public void setMitgliedsnummerversorgungswerk(String string) {
		mMitgliedsnummerversorgungswerk = string;
	}

	public void setMitgliedsnummerversorgungswerk(Object q299) {
		mMitgliedsnummerversorgungswerk = q299;
	}

	public void setStaatentsendung(State state) {
		mStaatentsendung = state;
	}

	public void setWirtschaftssektor(String string) {
		mWirtschaftssektor = string;
	}
}
