package com.dravodor.personnel.domain.eubp.dsag;

import java.util.Date;

public class PartDsag {
	private Object mBuFANr;
	private Date mGltAb;
	private String mHnr;
	private Object mKennzUi;
	private Object mKennzUm;
	private String mLdkz;
	private String mNamebb1;
	private String mNamebb2;
	private String mNamebb3;
	private Object mOrt;
	private Object mPlz;
	private Object mStnr;
	private Object mStr;

	public Object print() {
		return null;
	}

	public void setGltAb(Date date) {
		mGltAb = date;
	}

	public void setNamebb1(String string) {
		mNamebb1 = string;
	}

	public void setNamebb2(String string) {
		mNamebb2 = string;
	}

	public void setNamebb3(String string) {
		mNamebb3 = string;
	}

	public void setLdkz(String string) {
		mLdkz = string;
	}

	public void setHnr(String string) {
		mHnr = string;
	}

	public void setKennzUm(Object arg0) {
		mKennzUm = arg0;
	}

	public void setKennzUi(Object arg0) {
		mKennzUi = arg0;
	}

	public void setBuFANr(Object arg0) {
		mBuFANr = arg0;
	}

	public void setStnr(Object arg0) {
		mStnr = arg0;
	}

	public String printOhneGltAb() {
		return null;
	}

	public void setPlz(Object aobject) {
		mPlz = aobject;
	}

	public void setOrt(Object aobject) {
		mOrt = aobject;
	}

	public void setStr(Object aobject) {
		mStr = aobject;
	}
}
