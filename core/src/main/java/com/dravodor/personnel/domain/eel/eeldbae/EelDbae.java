package com.dravodor.personnel.domain.eel.eeldbae;

import java.math.BigDecimal;
import java.util.Date;

public class EelDbae {
	private Object mBrutto1;
	private Object mBrutto2;
	private Object mBrutto3;
	private Object mBruttoAe;
	private Date mDatumAeBis;
	private Object mEazBeginn1;
	private Object mEazBeginn2;
	private Object mEazBeginn3;
	private Date mEazEnde1;
	private Object mEazEnde2;
	private Object mEazEnde3;
	private int mEntgArt;
	private BigDecimal mEzalv;
	private BigDecimal mEzkv;
	private BigDecimal mEzrv;
	private BigDecimal mNetto1;
	private BigDecimal mNetto2;
	private BigDecimal mNetto3;
	private BigDecimal mNettoAe;
	private Object mUmgewae;
	private boolean mWaehrEelBrutto;

	public boolean getWaehrEelBrutto() {
		return mWaehrEelBrutto;
	}

	public void setDatumAeBis(Date date) {
		mDatumAeBis = date;
	}

	public void setEntgArt(int iValue) {
		mEntgArt = iValue;
	}

	public void setBrutto1(BigDecimal bigDecimal) {
		mBrutto1 = bigDecimal;
	}

	public void setNetto1(BigDecimal bigDecimal) {
		mNetto1 = bigDecimal;
	}

	public void setEazBeginn1(Date date) {
		mEazBeginn1 = date;
	}

	public void setEazEnde1(Date date) {
		mEazEnde1 = date;
	}

	public void setBrutto2(BigDecimal bigDecimal) {
		mBrutto2 = bigDecimal;
	}

	public void setNetto2(BigDecimal bigDecimal) {
		mNetto2 = bigDecimal;
	}

	public void setBrutto3(BigDecimal bigDecimal) {
		mBrutto3 = bigDecimal;
	}

	public void setNetto3(BigDecimal bigDecimal) {
		mNetto3 = bigDecimal;
	}

	public Object getBrutto1() {
		return mBrutto1;
	}

	public Object getBrutto2() {
		return mBrutto2;
	}

	public Object getBrutto3() {
		return mBrutto3;
	}

	public void setBruttoAe(BigDecimal bigDecimal) {
		mBruttoAe = bigDecimal;
	}

	public Object getBruttoAe() {
		return mBruttoAe;
	}

	public void setNettoAe(BigDecimal bigDecimal) {
		mNettoAe = bigDecimal;
	}

	public void setBrutto2(Object aobject) {
		mBrutto2 = aobject;
	}

	public void setBrutto3(Object aobject) {
		mBrutto3 = aobject;
	}

	public void setNetto2(Object aobject) {
		mNetto2 = (BigDecimal) aobject;
	}

	public void setNetto3(Object aobject) {
		mNetto3 = (BigDecimal) aobject;
	}

	public void setEazBeginn2(Object aobject) {
		mEazBeginn2 = aobject;
	}

	public void setEazBeginn3(Object aobject) {
		mEazBeginn3 = aobject;
	}

	public void setEazEnde2(Object aobject) {
		mEazEnde2 = aobject;
	}

	public void setEazEnde3(Object aobject) {
		mEazEnde3 = aobject;
	}

	public void setEzkv(BigDecimal bigDecimal) {
		mEzkv = bigDecimal;
	}

	public void setEzrv(BigDecimal bigDecimal) {
		mEzrv = bigDecimal;
	}

	public void setEzalv(BigDecimal bigDecimal) {
		mEzalv = bigDecimal;
	}

	public void setBrutto1(Object aobject) {
		mBrutto1 = aobject;
	}

	public void setNetto1(Object aobject) {
		mNetto1 = (BigDecimal) aobject;
	}

	public void setEazBeginn1(Object aobject) {
		mEazBeginn1 = aobject;
	}

	public void setEazEnde1(Object aobject) {
		mEazEnde1 = (Date) aobject;
	}

	public Object getEazBeginn1() {
		return mEazBeginn1;
	}

	public void setEazBeginn2(Date date) {
		mEazBeginn2 = date;
	}

	public void setEazEnde2(Date date) {
		mEazEnde2 = date;
	}

	public Object getEazBeginn2() {
		return mEazBeginn2;
	}

	public void setEazBeginn3(Date date) {
		mEazBeginn3 = date;
	}

	public void setEazEnde3(Date date) {
		mEazEnde3 = date;
	}

	public Object getEazBeginn3() {
		return mEazBeginn3;
	}

	public void setWaehrEelBrutto(Object aobject) {
		throw new UnsupportedOperationException("setWaehrEelBrutto(Object)");
	}

	public void setUmgewae(Object aobject) {
		mUmgewae = aobject;
	}
}
