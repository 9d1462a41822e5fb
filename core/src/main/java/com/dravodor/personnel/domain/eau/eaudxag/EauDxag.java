package com.dravodor.personnel.domain.eau.eaudxag;

import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import com.dravodor.personnel.domain.eau.eaudbap.EauDbap;
import java.util.Date;

public class EauDxag {
	private Date mAuabag;
	private Object mAzvu;
	private String mBbnrabsender;
	private Object mBbnrempfaenger;
	private String mBbnrverursacher;
	private Object mDatensatzid;
	private Object mDatensatzidursprung;
	private Object mDatumerstellung;
	private EauAccount mEauAccount;
	private int mEauVersion;
	private Object mFamilienname;
	private String mGebdatum;
	private Object mGebname;
	private String mGebort;
	private String mGeschlecht;
	private String mKennzstorno;
	private String mModid;
	private String mProdid;
	private String mVorname;
	private Object mVsnr;

	public void setEauAccount(EauAccount eauAccount) {
		mEauAccount = eauAccount;
	}

	public void setEauVersion(int iValue) {
		mEauVersion = iValue;
	}

	public Object setDatumerstellung(String string) {
		mDatumerstellung = string;
		return null;
	}

	public Object setDatensatzid(String string) {
		mDatensatzid = string;
		return null;
	}

	public void setKennzstorno(String string) {
		mKennzstorno = string;
	}

	public EauDbap createDbap() {
		return null;
	}

	public void setBbnrempfaenger(String string) {
		mBbnrempfaenger = string;
	}

	public void setAzvu(String string) {
		mAzvu = string;
	}

	public Object getVsnr() {
		return mVsnr;
	}

	public Object getGebname() {
		return mGebname;
	}

	public Object getFamilienname() {
		return mFamilienname;
	}

	public void setAuabag(Date date) {
		mAuabag = date;
	}

	public Object getAzvu() {
		return mAzvu;
	}

	public Object getBbnrempfaenger() {
		return mBbnrempfaenger;
	}

	public Object getDatumerstellung() {
		return mDatumerstellung;
	}

	public void setProdid(String string) {
		mProdid = string;
	}

	public void setModid(String string) {
		mModid = string;
	}

	public void setGebname(Object aobject) {
		mGebname = aobject;
	}

	public Object getDatensatzid() {
		return mDatensatzid;
	}

	public void setBbnrverursacher(String string) {
		mBbnrverursacher = string;
	}

	public void setVorname(String string) {
		mVorname = string;
	}

	public void setFamilienname(String string) {
		mFamilienname = string;
	}

	public void setVsnr(String string) {
		mVsnr = string;
	}

	public void setGebdatum(String string) {
		mGebdatum = string;
	}

	public void setGebort(String string) {
		mGebort = string;
	}

	public Object setDatensatzidursprung(Object aobject) {
		mDatensatzidursprung = aobject;
		return null;
	}

	public void setBbnrverursacher(Object q1195) {
		mBbnrverursacher = q1195 == null ? null : String.valueOf(q1195);
	}

	public void setVorname(Object q310) {
		mVorname = q310 == null ? null : String.valueOf(q310);
	}

	public void setFamilienname(Object q309) {
		mFamilienname = q309;
	}

	public void setVsnr(Object q290) {
		mVsnr = q290;
	}

	public void setGebdatum(Object q12) {
		mGebdatum = q12 == null ? null : String.valueOf(q12);
	}

	public void setGebort(Object q289) {
		mGebort = q289 == null ? null : String.valueOf(q289);
	}

	public void setGeschlecht(String string) {
		mGeschlecht = string;
	}

	public void setGebdatum(Date date) {
		mGebdatum = date == null ? null : String.valueOf(date);
	}

	public void setBbnrabsender(String string) {
		mBbnrabsender = string;
	}
}
