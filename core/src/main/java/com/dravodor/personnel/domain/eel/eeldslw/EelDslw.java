package com.dravodor.personnel.domain.eel.eeldslw;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import com.dravodor.personnel.domain.eel.eeldbfe.EelDbfe;
import com.dravodor.personnel.domain.eel.eeldbsd.EelDbsd;
import java.util.Date;

public class EelDslw {
	private int mAbgabegrund;
	private Integer mAbrechnungsprogramm;
	private String mBbnrAbsender;
	private Object mBbnrEmpfaenger;
	private Object mBbnrKK;
	private String mBbnrVU;
	private String mDatensatzId;
	private String mDatumErstellung;
	private Object mDbfe;
	private EelAccount mEelAccount;
	private boolean mEelVersion;
	private int mFehlerAnzahl;
	private String mFehlerKennz;
	private Date mGeburtsDat;
	private String mKennzStorno;
	private String mKorrabgabegrund;
	private boolean mMmDbfe;
	private boolean mMmDbna;
	private boolean mMmDbvo;
	private String mModId;
	private String mProdId;
	private String mRueckEntgeltErsatz;
	private Object mVersicherungsnr;

	public String getBbnrAbsender() {
		return mBbnrAbsender;
	}

	public Object setDbfe(EelDbfe[] eelDbfes) {
		mDbfe = eelDbfes;
		return null;
	}

	public void setMmDbfe(boolean bValue) {
		mMmDbfe = bValue;
	}

	public int getAbgabegrund() {
		return mAbgabegrund;
	}

	public Object getDbid() {
		return null;
	}

	public Object makeSaveable() {
		return null;
	}

	public Object setEelAccount(EelAccount eelAccount) {
		mEelAccount = eelAccount;
		return null;
	}

	public String getFehlerKennz() {
		return mFehlerKennz;
	}

	public Object getDbfe() {
		return mDbfe;
	}

	public void setFehlerKennz(String string) {
		mFehlerKennz = string;
	}

	public int getFehlerAnzahl() {
		return mFehlerAnzahl;
	}

	public Object getDbvo() {
		return null;
	}

	public Object getDbee() {
		return null;
	}

	public Object getDbhe() {
		return null;
	}

	public String getDatensatzId() {
		return mDatensatzId;
	}

	public boolean hasMmDbee() {
		return false;
	}

	public String getKorrabgabegrund() {
		return mKorrabgabegrund;
	}

	public boolean getEelVersion() {
		return mEelVersion;
	}

	public boolean hasMmDbna() {
		return false;
	}

	public Dbna getDbna() {
		return null;
	}

	public boolean hasMmDban() {
		return false;
	}

	public Dban getDban() {
		return null;
	}

	public boolean hasMmDbal() {
		return false;
	}

	public Object getDbal() {
		return null;
	}

	public boolean hasMmDbae() {
		return false;
	}

	public Object getDbae() {
		return null;
	}

	public boolean hasMmDbza() {
		return false;
	}

	public Object getDbza() {
		return null;
	}

	public boolean hasMmDbaw() {
		return false;
	}

	public Object getDbaw() {
		return null;
	}

	public boolean hasMmDbfr() {
		return false;
	}

	public Object getDbfr() {
		return null;
	}

	public boolean hasMmDbun() {
		return false;
	}

	public Object getDbun() {
		return null;
	}

	public boolean hasMmDbmu() {
		return false;
	}

	public Object getDbmu() {
		return null;
	}

	public boolean hasMmDbvo() {
		return false;
	}

	public boolean hasMmDbhe() {
		return false;
	}

	public boolean hasMmDbbe() {
		return false;
	}

	public Object getDbbe() {
		return null;
	}

	public boolean hasMmDblt() {
		return false;
	}

	public Object getDblt() {
		return null;
	}

	public boolean hasMmDbap() {
		return false;
	}

	public Dbap getDbap() {
		return null;
	}

	public boolean hasMmDbid() {
		return false;
	}

	public void makeReadOnly() {
	}

	public void setBbnrAbsender(String string) {
		mBbnrAbsender = string;
	}

	public void setBbnrEmpfaenger(String string) {
		mBbnrEmpfaenger = string;
	}

	public Object setEelVersion(Integer integer) {
		throw new UnsupportedOperationException("setEelVersion(Integer)");
	}

	public void setDatumErstellung(String string) {
		mDatumErstellung = string;
	}

	public void setFehlerAnzahl(Integer integer) {
		throw new UnsupportedOperationException("setFehlerAnzahl(Integer)");
	}

	public void setVersicherungsnr(String string) {
		mVersicherungsnr = string;
	}

	public void setGeburtsDat(Date date) {
		mGeburtsDat = date;
	}

	public void setBbnrVU(String string) {
		mBbnrVU = string;
	}

	public void setDatensatzId(String string) {
		mDatensatzId = string;
	}

	public void setProdId(String string) {
		mProdId = string;
	}

	public void setModId(String string) {
		mModId = string;
	}

	public void setBbnrKK(String string) {
		mBbnrKK = string;
	}

	public void setRueckEntgeltErsatz(String string) {
		mRueckEntgeltErsatz = string;
	}

	public void setAbgabegrund(Integer integer) {
		throw new UnsupportedOperationException("setAbgabegrund(Integer)");
	}

	public void setKorrabgabegrund(Integer integer) {
		mKorrabgabegrund = integer == null ? null : String.valueOf(integer);
	}

	public void setAbrechnungsprogramm(Integer integer) {
		mAbrechnungsprogramm = integer;
	}

	public void setKennzStorno(String string) {
		mKennzStorno = string;
	}

	public void createDbna() {
	}

	public void createDban() {
	}

	public void createDbal() {
	}

	public void createDbae() {
	}

	public void createDbza() {
	}

	public void createDbee() {
	}

	public void createDbaw() {
	}

	public void createDbfr() {
	}

	public void createDbun() {
	}

	public void createDbmu() {
	}

	public void createDbvo() {
	}

	public void createDbhe() {
	}

	public void createDbbe() {
	}

	public void createDblt() {
	}

	public void createDbap() {
	}

	public void createDbid() {
	}

	public void destroy() {
	}

	public void setAbgabegrund(int iValue) {
		mAbgabegrund = iValue;
	}

	public static EelDslw[] getEelDslws(SimpleExpression simpleExpression, Object aobject) {
		return null;
	}

	public EelDslw createNew(EelAccount eelAccount) {
		return null;
	}

	public void setMmDbvo(boolean bValue) {
		mMmDbvo = bValue;
	}

	public Object getVersicherungsnr() {
		return mVersicherungsnr;
	}

	public String getRueckEntgeltErsatz() {
		return mRueckEntgeltErsatz;
	}

	public void setFehlerAnzahl(int iValue) {
		mFehlerAnzahl = iValue;
	}

	public void setRueckEntgeltErsatz(Object arg0) {
		mRueckEntgeltErsatz = arg0 == null ? null : String.valueOf(arg0);
	}

	public void setAbrechnungsprogramm(int iValue) {
		throw new UnsupportedOperationException("setAbrechnungsprogramm(int)");
	}

	public EelDbsd createDbsd() {
		return null;
	}

	public void setMmDbna(boolean bValue) {
		mMmDbna = bValue;
	}

	public Object getBbnrEmpfaenger() {
		return mBbnrEmpfaenger;
	}

	public Object getBbnrKK() {
		return mBbnrKK;
	}

	public Object setEelVersion(int iValue) {
		throw new UnsupportedOperationException("setEelVersion(int)");
	}

	public Object setDbfe(Object aobject) {
		mDbfe = aobject;
		return null;
	}

	public void setFehlerAnzahl(Object aobject) {
		throw new UnsupportedOperationException("setFehlerAnzahl(Object)");
	}

	public void setBbnrVU(Object q1195) {
		mBbnrVU = q1195 == null ? null : String.valueOf(q1195);
	}

	public void setVersicherungsnr(Object q290) {
		mVersicherungsnr = q290;
	}
}
