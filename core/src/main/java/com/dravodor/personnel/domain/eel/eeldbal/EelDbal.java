package com.dravodor.personnel.domain.eel.eeldbal;

import java.util.Date;

public class EelDbal {
	private String mAeErstTag;
	private Object mArbzeitMod;
	private Object mDatumAb;
	private Object mDatumEgzBis;
	private boolean mEndeBvAm;
	private Date mEndeBvZum;
	private Object mGrundBeend;
	private int mKinderunter25;
	private Object mKugBeginn;
	private Object mKugEnde;
	private boolean mMmKug;
	private Object mPflZuschlag;

	public void setAeErstTag(String string) {
		mAeErstTag = string;
	}

	public void setEndeBvZum(Date date) {
		mEndeBvZum = date;
	}

	public boolean getEndeBvAm() {
		return mEndeBvAm;
	}

	public Object getDatumEgzBis() {
		return mDatumEgzBis;
	}

	public boolean getMmKug() {
		return mMmKug;
	}

	public void setKinderunter25(int iValue) {
		mKinderunter25 = iValue;
	}

	public void setDatumAb(Object aobject) {
		mDatumAb = aobject;
	}

	public void setDatumEgzBis(Object aobject) {
		mDatumEgzBis = aobject;
	}

	public void setArbzeitMod(Object aobject) {
		mArbzeitMod = aobject;
	}

	public void setMmKug(Object aobject) {
		throw new UnsupportedOperationException("setMmKug(Object)");
	}

	public void setKugBeginn(Object aobject) {
		mKugBeginn = aobject;
	}

	public void setKugEnde(Object aobject) {
		mKugEnde = aobject;
	}

	public void setEndeBvAm(String string) {
		mEndeBvAm = "T".equals(string);
	}

	public void setPflZuschlag(Object aobject) {
		mPflZuschlag = aobject;
	}

	public void setEndeBvAm(Object q170) {
		throw new UnsupportedOperationException("setEndeBvAm(Object)");
	}

	public void setGrundBeend(Object aobject) {
		mGrundBeend = aobject;
	}

	public void setEndeBvAm(Date date) {
		throw new UnsupportedOperationException("setEndeBvAm(Date)");
	}
}
