package com.dravodor.personnel.domain.aag.dser;

import com.dravodor.personnel.domain.aag.account.AagAccount;
import com.dravodor.personnel.domain.aag.dbaa.AagDbaa;
import com.dravodor.personnel.domain.aag.dbau.AagDbau;
import com.dravodor.personnel.domain.aag.dbbt.AagDbbt;
import com.dravodor.personnel.domain.aag.dbbv.AagDbbv;
import com.dravodor.personnel.domain.aag.dbna.AagDbna;
import com.dravodor.personnel.domain.aag.dbzu.AagDbzu;
import java.util.Date;

public class AagDser {
	private Object mAbgabeGrund;
	private int mArtAbrechnungsProg;
	private Object mArtVersicherung;
	private String mAzVerursacher;
	private Object mBeschSeit;
	private Object mBnrAbsender;
	private String mBnrEmpfaenger;
	private Date mErstellungsDatum;
	private int mFehlerAnz;
	private String mFehlerKennz;
	private String mModId;
	private String mProdId;
	private Object mVersicherungsNr;
	private int mVersionsNr;

	public boolean hasMDbau() {
		return false;
	}

	public AagDbau getAagDbau() {
		return null;
	}

	public boolean hasMDbzu() {
		return false;
	}

	public boolean hasMDbbt() {
		return false;
	}

	public AagDbbt getAagDbbt() {
		return null;
	}

	public AagAccount getAagAccount() {
		return null;
	}

	public void setErstellungsDatum(Date date) {
		mErstellungsDatum = date;
	}

	public void setFehlerKennz(String string) {
		mFehlerKennz = string;
	}

	public void setFehlerAnz(int iValue) {
		mFehlerAnz = iValue;
	}

	public void setArtAbrechnungsProg(int iValue) {
		mArtAbrechnungsProg = iValue;
	}

	public AagDbau createDbau() {
		return null;
	}

	public AagDbbt createDbbt() {
		return null;
	}

	public AagDbzu createDbzu() {
		return null;
	}

	public AagDbbv createDbbv() {
		return null;
	}

	public Object getAbgabeGrund() {
		return mAbgabeGrund;
	}

	public AagDbaa createDbaa() {
		return null;
	}

	public AagDbna createDbna() {
		return null;
	}

	public boolean isCancelation() {
		return false;
	}

	public Object getDatensatzIdUrsprung() {
		return null;
	}

	public String getBnrEmpfaenger() {
		return mBnrEmpfaenger;
	}

	public Object getArtVersicherung() {
		return mArtVersicherung;
	}

	public void setBnrEmpfaenger(String string) {
		mBnrEmpfaenger = string;
	}

	public void setAbgabeGrund(Object aobject) {
		mAbgabeGrund = aobject;
	}

	public AagDbzu getAagDbzu() {
		return null;
	}

	public void setBnrAbsender(Object aobject) {
		mBnrAbsender = aobject;
	}

	public void setAzVerursacher(String string) {
		mAzVerursacher = string;
	}

	public void setProdId(String string) {
		mProdId = string;
	}

	public void setModId(String string) {
		mModId = string;
	}

	public String getDatensatzId() {
		return null;
	}

	public void setVersicherungsNr(Object aobject) {
		mVersicherungsNr = aobject;
	}

	public void setVersionsNr(int iValue) {
		mVersionsNr = iValue;
	}

	public void setArtVersicherung(Object aobject) {
		mArtVersicherung = aobject;
	}

	public void setBeschSeit(Object aobject) {
		mBeschSeit = aobject;
	}
}
