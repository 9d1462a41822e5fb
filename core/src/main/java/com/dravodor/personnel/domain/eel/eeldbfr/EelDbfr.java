package com.dravodor.personnel.domain.eel.eeldbfr;

import java.math.BigDecimal;
import java.util.Date;

public class EelDbfr {
	private int mBegrzFreiSt;
	private Object mBezFreiStJahr;
	private Date mEndeBvZum;
	private Object mFreiStBis;
	private BigDecimal mFreiStBrutto;
	private String mFreiStEz;
	private BigDecimal mFreiStNetto;
	private Object mFreiStVom;
	private int mKeineFreiSt;
	private int mKinderunter25;
	private Object mTage;
	private String mVaeErstTag;

	public Object setKeineFreiSt(int iValue) {
		mKeineFreiSt = iValue;
		return null;
	}

	public void setFreiStEz(String string) {
		mFreiStEz = string;
	}

	public void setVaeErstTag(String string) {
		mVaeErstTag = string;
	}

	public Object getFreiStVom() {
		return mFreiStVom;
	}

	public Object getFreiStBis() {
		return mFreiStBis;
	}

	public void setEndeBvZum(Date date) {
		mEndeBvZum = date;
	}

	public void setBegrzFreiSt(int iValue) {
		mBegrzFreiSt = iValue;
	}

	public void setFreiStBrutto(BigDecimal bigDecimal) {
		mFreiStBrutto = bigDecimal;
	}

	public void setFreiStNetto(BigDecimal bigDecimal) {
		mFreiStNetto = bigDecimal;
	}

	public void setFreiStEz(Object arg0) {
		mFreiStEz = arg0 == null ? null : String.valueOf(arg0);
	}

	public void setKinderunter25(int iValue) {
		mKinderunter25 = iValue;
	}

	public void setFreiStVom(Date date) {
		mFreiStVom = date;
	}

	public void setFreiStBis(Date date) {
		mFreiStBis = date;
	}

	public void setTage(Object aobject) {
		mTage = aobject;
	}

	public void setBezFreiStJahr(Object aobject) {
		mBezFreiStJahr = aobject;
	}
}
