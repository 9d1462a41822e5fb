package com.dravodor.personnel.domain.deuv.deuvdsbd;

import com.dravodor.personnel.domain.deuv.deuvdbpa.DeuvDbpa;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.framework.basictypes.Communication;
import java.util.Date;

public class DEUVDsbd {
	private int mAbgabegrund;
	private AdviceStateEnum mAdviceState;
	private Object mAzVerursacher;
	private String mBbnrAbrstelle;
	private Object mBbnrBeschBetrieb;
	private Object mBbnrEmpfaenger;
	private Communication mCommunicationDsbd;
	private DEUVRecipient mDEUVRecipient;
	private Object mDatumEreignis;
	private Object mErrorMessage;
	private Object mHausnummer;
	private String mKennzAP;
	private String mKennzAnschrift;
	private Object mKennzBeendigung;
	private String mKennzName;
	private String mKennzunrs;
	private boolean mMainUnrs;
	private String mModId;
	private Object mName1;
	private Object mName2;
	private Object mName3;
	private Object mOrt;
	private Object mPostleitzahl;
	private String mProdId;
	private String mRechtsform;
	private String mRechtsformergaenzung;
	private Object mStrasse;
	private boolean mTransmitted;
	private boolean mUnrs;
	private String mWarning;

	public void destroy() {
	}

	public int getAbgabegrund() {
		return mAbgabegrund;
	}

	public void setTransmitted(boolean bValue) {
		mTransmitted = bValue;
	}

	public void makeReadOnly() {
	}

	public void setBbnrBeschBetrieb(String string) {
		mBbnrBeschBetrieb = string;
	}

	public void setAzVerursacher(String string) {
		mAzVerursacher = string;
	}

	public void setDatumEreignis(Date date) {
		mDatumEreignis = date;
	}

	public void setAbgabegrund(String string) {
		mAbgabegrund = string == null || string.isEmpty() ? 0 : Integer.parseInt(string.trim());
	}

	public void setName1(String string) {
		mName1 = string;
	}

	public void setName2(String string) {
		mName2 = string;
	}

	public void setName3(String string) {
		mName3 = string;
	}

	public void setPostleitzahl(String string) {
		mPostleitzahl = string;
	}

	public void setOrt(String string) {
		mOrt = string;
	}

	public void setStrasse(String string) {
		mStrasse = string;
	}

	public void setHausnummer(String string) {
		mHausnummer = string;
	}

	public void setRechtsform(String string) {
		mRechtsform = string;
	}

	public void setRechtsformergaenzung(String string) {
		mRechtsformergaenzung = string;
	}

	public void setKennzBeendigung(String string) {
		mKennzBeendigung = string;
	}

	public DeuvDbpa createDbpa() {
		return null;
	}

	public boolean getUnrs() {
		return mUnrs;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public void setBbnrAbrstelle(String string) {
		mBbnrAbrstelle = string;
	}

	public void setKennzName(String string) {
		mKennzName = string;
	}

	public void setKennzAnschrift(String string) {
		mKennzAnschrift = string;
	}

	public void setKennzAP(String string) {
		mKennzAP = string;
	}

	public void setKennzunrs(String string) {
		mKennzunrs = string;
	}

	public Object getDbpa() {
		return null;
	}

	public Object getKennzBeendigung() {
		return mKennzBeendigung;
	}

	public Object getDatumEreignis() {
		return mDatumEreignis;
	}

	public Object getName1() {
		return mName1;
	}

	public Object getName2() {
		return mName2;
	}

	public Object getName3() {
		return mName3;
	}

	public Object getPostleitzahl() {
		return mPostleitzahl;
	}

	public Object getOrt() {
		return mOrt;
	}

	public Object getStrasse() {
		return mStrasse;
	}

	public Object getHausnummer() {
		return mHausnummer;
	}

	public Communication getCommunicationDsbd() {
		return mCommunicationDsbd;
	}

	public Object getErrorMessage() {
		return mErrorMessage;
	}

	public void setWarning(String string) {
		mWarning = string;
	}

	public Object getAzVerursacher() {
		return mAzVerursacher;
	}

	public boolean isMainUnrs() {
		return mMainUnrs;
	}

	public Object getBbnrBeschBetrieb() {
		return mBbnrBeschBetrieb;
	}

	public void setMainUnrs(boolean bValue) {
		mMainUnrs = bValue;
	}

	public void setName2(Object aobject) {
		mName2 = aobject;
	}

	public void setName3(Object aobject) {
		mName3 = aobject;
	}

	public void setUnrs(String string) {
		mUnrs = "T".equals(string);
	}

	public void setKennzBeendigung(Object aobject) {
		mKennzBeendigung = aobject;
	}

	public void setAdviceState(AdviceStateEnum adviceStateEnum) {
		mAdviceState = adviceStateEnum;
	}

	public void makeSaveable() {
	}

	public void setProdId(String string) {
		mProdId = string;
	}

	public void setModId(String string) {
		mModId = string;
	}

	public void setUnrs(boolean bValue) {
		mUnrs = bValue;
	}

	public void setCommunicationDsbd(Communication communication) {
		mCommunicationDsbd = communication;
	}

	public void setDEUVRecipient(DEUVRecipient dEUVRecipient) {
		mDEUVRecipient = dEUVRecipient;
	}

	public void setBbnrEmpfaenger(Object aobject) {
		mBbnrEmpfaenger = aobject;
	}
}
