package com.dravodor.personnel.domain.eel.eeldbza;

import java.util.Date;

public class EelDbza {
	private Object mAnzahlStd;
	private Date mAzBeginn2;
	private Date mAzBeginn3;
	private Date mAzEnde2;
	private Date mAzEnde3;
	private Object mMazr1;
	private Object mMazr2;
	private Object mMazr3;
	private Object mRegAz;

	public Object getMazr1() {
		return mMazr1;
	}

	public Object getMazr2() {
		return mMazr2;
	}

	public void setAzBeginn2(Date date) {
		mAzBeginn2 = date;
	}

	public void setAzEnde2(Date date) {
		mAzEnde2 = date;
	}

	public Object getMazr3() {
		return mMazr3;
	}

	public void setAzBeginn3(Date date) {
		mAzBeginn3 = date;
	}

	public void setAzEnde3(Date date) {
		mAzEnde3 = date;
	}

	public void setRegAz(Object aobject) {
		mRegAz = aobject;
	}

	public void setAnzahlStd(Object aobject) {
		mAnzahlStd = aobject;
	}

	public void setMazr1(Object aobject) {
		mMazr1 = aobject;
	}

	public void setMazr2(Object aobject) {
		mMazr2 = aobject;
	}

	public void setMazr3(Object aobject) {
		mMazr3 = aobject;
	}
}
