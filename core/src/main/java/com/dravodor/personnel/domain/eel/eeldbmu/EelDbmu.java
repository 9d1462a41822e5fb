package com.dravodor.personnel.domain.eel.eeldbmu;

import java.math.BigDecimal;
import java.util.Date;

public class EelDbmu {
	private String mAeFest;
	private Object mAeUeber;
	private Object mAzEntschStd1;
	private Object mAzEntschStd2;
	private Object mAzEntschStd3;
	private int mAzEntschTage1;
	private int mAzEntschTage2;
	private int mAzEntschTage3;
	private Object mAzunEntStd1;
	private Object mAzunEntStd2;
	private Object mAzunEntStd3;
	private int mAzunEntTage1;
	private int mAzunEntTage2;
	private int mAzunEntTage3;
	private Object mBeginn1;
	private Object mBeginn2;
	private Object mBeginn3;
	private Object mBezAz1;
	private Object mBezAz2;
	private Object mBezAz3;
	private String mBvBeginn;
	private Object mBvgeKuend;
	private Date mDatumAeBis;
	private Object mEnde1;
	private Object mEnde2;
	private Object mEnde3;
	private String mEndebvAm;
	private String mEndebvzUm;
	private int mEntgArt;
	private Object mFehlZeit;
	private Object mLetztTag;
	private Object mMaStd1;
	private Object mMaStd2;
	private Object mMaStd3;
	private Object mNetto1;
	private Object mNetto2;
	private Object mNetto3;
	private Date mSchutzfrBeginn;
	private boolean mWaehrEelNetto;

	public void setWaehrEelNetto(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("setWaehrEelNetto(BigDecimal)");
	}

	public boolean getWaehrEelNetto() {
		return mWaehrEelNetto;
	}

	public void setDatumAeBis(Date date) {
		mDatumAeBis = date;
	}

	public void setAeUeber(Object arg0) {
		mAeUeber = arg0;
	}

	public void setAeFest(Object arg0) {
		mAeFest = arg0 == null ? null : String.valueOf(arg0);
	}

	public void setNetto1(BigDecimal bigDecimal) {
		mNetto1 = bigDecimal;
	}

	public String setBeginn2(Date date) {
		mBeginn2 = date;
		return null;
	}

	public void setEnde2(Date date) {
		mEnde2 = date;
	}

	public void setBeginn3(Date date) {
		mBeginn3 = date;
	}

	public void setEnde3(Date date) {
		mEnde3 = date;
	}

	public String setBeginn2(Object aobject) {
		mBeginn2 = aobject;
		return null;
	}

	public void setEnde2(Object aobject) {
		mEnde2 = aobject;
	}

	public void setNetto2(BigDecimal bigDecimal) {
		mNetto2 = bigDecimal;
	}

	public void setBeginn3(Object aobject) {
		mBeginn3 = aobject;
	}

	public void setEnde3(Object aobject) {
		mEnde3 = aobject;
	}

	public void setNetto3(BigDecimal bigDecimal) {
		mNetto3 = bigDecimal;
	}

	public void setNetto1(Object aobject) {
		mNetto1 = aobject;
	}

	public void setNetto2(Object aobject) {
		mNetto2 = aobject;
	}

	public void setNetto3(Object aobject) {
		mNetto3 = aobject;
	}

	public Object setBeginn1(Date date) {
		mBeginn1 = date;
		return null;
	}

	public void setEnde1(Date date) {
		mEnde1 = date;
	}

	public Object getBeginn1() {
		return mBeginn1;
	}

	public Object getBeginn2() {
		return mBeginn2;
	}

	public Object getBeginn3() {
		return mBeginn3;
	}

	public Object getNetto3() {
		return mNetto3;
	}

	public Object getNetto2() {
		return mNetto2;
	}

	public Object getNetto1() {
		return mNetto1;
	}

	public void setAeUeber(String string) {
		mAeUeber = string;
	}

	public String getAeFest() {
		return mAeFest;
	}

	public Object getEnde1() {
		return mEnde1;
	}

	public Object getEnde2() {
		return mEnde2;
	}

	public Object getEnde3() {
		return mEnde3;
	}

	public Object getBezAz1() {
		return mBezAz1;
	}

	public void setEntgArt(int iValue) {
		mEntgArt = iValue;
	}

	public void setSchutzfrBeginn(Date date) {
		mSchutzfrBeginn = date;
	}

	public void setLetztTag(Object aobject) {
		mLetztTag = aobject;
	}

	public void setFehlZeit(Object aobject) {
		mFehlZeit = aobject;
	}

	public void setBvBeginn(String string) {
		mBvBeginn = string;
	}

	public void setEndebvAm(String string) {
		mEndebvAm = string;
	}

	public void setEndebvzUm(String string) {
		mEndebvzUm = string;
	}

	public Object setAzunEntTage1(int iValue) {
		mAzunEntTage1 = iValue;
		return null;
	}

	public void setAzunEntTage2(int iValue) {
		mAzunEntTage2 = iValue;
	}

	public void setAzunEntTage3(int iValue) {
		mAzunEntTage3 = iValue;
	}

	public void setAzEntschTage1(int iValue) {
		mAzEntschTage1 = iValue;
	}

	public void setAzEntschTage2(int iValue) {
		mAzEntschTage2 = iValue;
	}

	public void setAzEntschTage3(int iValue) {
		mAzEntschTage3 = iValue;
	}

	public void setBvBeginn(Object q134) {
		mBvBeginn = q134 == null ? null : String.valueOf(q134);
	}

	public void setEndebvAm(Object q170) {
		mEndebvAm = q170 == null ? null : String.valueOf(q170);
	}

	public void setEndebvzUm(Date date) {
		mEndebvzUm = date == null ? null : String.valueOf(date);
	}

	public void setBvgeKuend(Object aobject) {
		mBvgeKuend = aobject;
	}

	public void setBezAz1(Object aobject) {
		mBezAz1 = aobject;
	}

	public void setMaStd1(Object aobject) {
		mMaStd1 = aobject;
	}

	public void setAzunEntStd1(Object aobject) {
		mAzunEntStd1 = aobject;
	}

	public void setAzEntschStd1(Object aobject) {
		mAzEntschStd1 = aobject;
	}

	public void setBezAz2(Object aobject) {
		mBezAz2 = aobject;
	}

	public void setMaStd2(Object aobject) {
		mMaStd2 = aobject;
	}

	public void setAzunEntStd2(Object aobject) {
		mAzunEntStd2 = aobject;
	}

	public void setAzEntschStd2(Object aobject) {
		mAzEntschStd2 = aobject;
	}

	public void setBezAz3(Object aobject) {
		mBezAz3 = aobject;
	}

	public void setMaStd3(Object aobject) {
		mMaStd3 = aobject;
	}

	public void setAzunEntStd3(Object aobject) {
		mAzunEntStd3 = aobject;
	}

	public void setAzEntschStd3(Object aobject) {
		mAzEntschStd3 = aobject;
	}

	public void setBvBeginn(Date date) {
		mBvBeginn = date == null ? null : String.valueOf(date);
	}

	public void setEndebvAm(Date date) {
		mEndebvAm = date == null ? null : String.valueOf(date);
	}
}
