package com.dravodor.personnel.domain.aag.dbbv;

import java.util.Date;

public class AagDbbv {
	private Object mBic;
	private Object mIban;
	private boolean mUebver;
	private Date mVerMonat;
	private String mVerwzweck;

	public boolean getUebver() {
		return mUebver;
	}

	public void setVerMonat(Date date) {
		mVerMonat = date;
	}

	public void setVerwzweck(String string) {
		mVerwzweck = string;
	}

	public void setUebver(Object aobject) {
		throw new UnsupportedOperationException("setUebver(Object)");
	}

	public void setBic(Object aobject) {
		mBic = aobject;
	}

	public void setIban(Object aobject) {
		mIban = aobject;
	}
}
