package com.dravodor.personnel.domain.deuv.deuvdsme;

import com.dravodor.personnel.domain.deuv.dbkv.DeuvDbkv;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.deuvdbso.DEUVDbso;
import com.dravodor.personnel.domain.deuv.deuvdbst.DEUVDbst;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbgb;

public class DEUVDsme {
	private int mAbgabegrund;
	private Object mAzKrankenkasse;
	private Object mAzVerursacher;
	private Object mBbnrAbsender;
	private String mBbnrKrankenkasse;
	private Object mBbnrVerursacher;
	private DEUVAccount mDEUVAccount;
	private Object mDatensatzIdUrsprung;
	private Object mDatumErstellung;
	private Object mHauptbetriebsnummer;
	private Object mKennzkv;
	private Object mMmAnschrift;
	private String mMmEuDaten;
	private Object mMmGeburtsangaben;
	private Object mMmMeldedaten;
	private String mMmName;
	private String mModId;
	private int mPersonengruppe;
	private String mProdId;
	private Object mStaat;
	private Object mStatuskennzeichen;
	private String mVersicherungsnr;

	public String getBbnrKrankenkasse() {
		return mBbnrKrankenkasse;
	}

	public void destroy() {
	}

	public void setDatumErstellung(String string) {
		mDatumErstellung = string;
	}

	public void setAbgabegrund(String string) {
		mAbgabegrund = string == null || string.isEmpty() ? 0 : Integer.parseInt(string.trim());
	}

	public void setKennzkv(int iValue) {
		mKennzkv = iValue;
	}

	public Object setBbnrKrankenkasse(String string) {
		mBbnrKrankenkasse = string;
		return null;
	}

	public void setDEUVAccount(DEUVAccount dEUVAccount) {
		mDEUVAccount = dEUVAccount;
	}

	public void setBbnrAbsender(String string) {
		mBbnrAbsender = string;
	}

	public void setVersicherungsnr(String string) {
		mVersicherungsnr = string;
	}

	public void setBbnrVerursacher(String string) {
		mBbnrVerursacher = string;
	}

	public void setAzVerursacher(String string) {
		mAzVerursacher = string;
	}

	public void setPersonengruppe(int iValue) {
		mPersonengruppe = iValue;
	}

	public Object setStaat(String string) {
		mStaat = string;
		return null;
	}

	public void setHauptbetriebsnummer(String string) {
		mHauptbetriebsnummer = string;
	}

	public DEUVDbso createDbso() {
		return null;
	}

	public DEUVDbme createDbme() {
		return null;
	}

	public DEUVDbna createDEUVDbna() {
		return null;
	}

	public Dbgb createDbgb() {
		return null;
	}

	public Dban createDban() {
		return null;
	}

	public boolean isCurrentVersion() {
		return false;
	}

	public DEUVDbme getDEUVDbme() {
		return null;
	}

	public DEUVDbna getDEUVDbna() {
		return null;
	}

	public DEUVDban getDEUVDban() {
		return null;
	}

	public DEUVDbgb getDEUVDbgb() {
		return null;
	}

	public DEUVDbuv getDEUVDbuv() {
		return null;
	}

	public DEUVDbso getDEUVDbso() {
		return null;
	}

	public DeuvDbkv getDeuvDbkv() {
		return null;
	}

	public DEUVDbst getDEUVDbst() {
		return null;
	}

	public boolean isStaatChanged(DEUVDsme dEUVDsme) {
		return false;
	}

	public boolean compareToOld(DEUVDsme dEUVDsme) {
		return false;
	}

	public int getPersonengruppe() {
		return mPersonengruppe;
	}

	public String getVersicherungsnr() {
		return mVersicherungsnr;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDsme createNew(DEUVAccount dEUVAccount) {
		return null;
	}

	public void setMmName(String string) {
		mMmName = string;
	}

	public void setMmGeburtsangaben(String string) {
		mMmGeburtsangaben = string;
	}

	public void setMmAnschrift(String string) {
		mMmAnschrift = string;
	}

	public void setMmEuDaten(String string) {
		mMmEuDaten = string;
	}

	public void setMmMeldedaten(String string) {
		mMmMeldedaten = string;
	}

	public void makeCancellation() {
	}

	public void updateVersionNr() {
	}

	public void clearDbuvAssociation() {
	}

	public String getDatensatzId() {
		return null;
	}

	public void clearDbanAssociation() {
	}

	public void setHauptbetriebsnummer(Object aobject) {
		mHauptbetriebsnummer = aobject;
	}

	public void setAzKrankenkasse(String string) {
		mAzKrankenkasse = string;
	}

	public void clearDbstAssociation() {
	}

	public Object getAzKrankenkasse() {
		return mAzKrankenkasse;
	}

	public Object getBbnrEmpfaenger() {
		return null;
	}

	public DEUVDbst createDbst() {
		return null;
	}

	public Object getBbnrVerursacher() {
		return mBbnrVerursacher;
	}

	public Object getStaat() {
		return mStaat;
	}

	public Object getMmMeldedaten() {
		return mMmMeldedaten;
	}

	public String getMmName() {
		return mMmName;
	}

	public Object getMmGeburtsangaben() {
		return mMmGeburtsangaben;
	}

	public Object getMmAnschrift() {
		return mMmAnschrift;
	}

	public Object getBbnrAbsender() {
		return mBbnrAbsender;
	}

	public String getVersionsNr() {
		return null;
	}

	public Object getDatumErstellung() {
		return mDatumErstellung;
	}

	public Object getAzVerursacher() {
		return mAzVerursacher;
	}

	public int getAbgabegrund() {
		return mAbgabegrund;
	}

	public Object getMmUvDaten() {
		return null;
	}

	public Object getMmKnappschaftSee() {
		return null;
	}

	public Object getMmSva() {
		return null;
	}

	public Object getMmVergabeRueck() {
		return null;
	}

	public Object getMmRueckGrv() {
		return null;
	}

	public Object getMmSoDaten() {
		return null;
	}

	public Object getStatuskennzeichen() {
		return mStatuskennzeichen;
	}

	public Object getMmKv() {
		return null;
	}

	public Object getMmSteuerdaten() {
		return null;
	}

	public String getProdId() {
		return mProdId;
	}

	public String getModId() {
		return mModId;
	}

	public Object getDatensatzIdUrsprung() {
		return mDatensatzIdUrsprung;
	}

	public Object getHauptbetriebsnummer() {
		return mHauptbetriebsnummer;
	}

	public Object getMmBmDaten() {
		return null;
	}

	public Object getKennzkv() {
		return mKennzkv;
	}

	public void setProdId(String string) {
		mProdId = string;
	}

	public void setModId(String string) {
		mModId = string;
	}

	public Object setDatensatzIdUrsprung(String string) {
		mDatensatzIdUrsprung = string;
		return null;
	}

	public void setStatuskennzeichen(String string) {
		mStatuskennzeichen = string;
	}

	public void setStatuskennzeichen(Object q304) {
		mStatuskennzeichen = q304;
	}

	public Object setBbnrKrankenkasse(Object aobject) {
		mBbnrKrankenkasse = aobject == null ? null : String.valueOf(aobject);
		return null;
	}
}
