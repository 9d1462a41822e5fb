package com.dravodor.personnel.domain.eel.eeldbvo;

import java.util.Date;

public class EelDbvoPart {
	private Date mBeginnAu;
	private Object mEelDbvo;
	private Date mEndeAu;
	private int mKzAu;
	private Integer mKzNachweis;
	private Object mTeilAnrAuBeginn;
	private Object mTeilAnrAuEnde;
	private Date mTeilNachweisAuBeginn;
	private Date mTeilNachweisAuEnde;

	public EelDbvoPart() {
	}

	public EelDbvoPart(EelDbvo eelDbvo) {
	}

	public EelDbvoPart(Object aobject) {
	}

	public void setBeginnAu(Date date) {
		mBeginnAu = date;
	}

	public void setEndeAu(Date date) {
		mEndeAu = date;
	}

	public void setKzNachweis(Integer integer) {
		mKzNachweis = integer;
	}

	public void setTeilNachweisAuBeginn(Date date) {
		mTeilNachweisAuBeginn = date;
	}

	public void setTeilNachweisAuEnde(Date date) {
		mTeilNachweisAuEnde = date;
	}

	public void setKzAu(Integer integer) {
		throw new UnsupportedOperationException("setKzAu(Integer)");
	}

	public void setTeilAnrAuBeginn(Date date) {
		mTeilAnrAuBeginn = date;
	}

	public void setTeilAnrAuEnde(Date date) {
		mTeilAnrAuEnde = date;
	}

	public boolean isNew() {
		return false;
	}

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public EelDbvoPart createNew(EelDbvo eelDbvo) {
		return null;
	}

	public int getKzAu() {
		return mKzAu;
	}

	public void setKzAu(int iValue) {
		mKzAu = iValue;
	}

	public void setKzNachweis(int iValue) {
		throw new UnsupportedOperationException("setKzNachweis(int)");
	}

	public void setTeilNachweisAuBeginn(Object aobject) {
		mTeilNachweisAuBeginn = (Date) aobject;
	}

	public void setTeilNachweisAuEnde(Object aobject) {
		mTeilNachweisAuEnde = (Date) aobject;
	}

	public void setTeilAnrAuBeginn(Object aobject) {
		mTeilAnrAuBeginn = aobject;
	}

	public void setTeilAnrAuEnde(Object aobject) {
		mTeilAnrAuEnde = aobject;
	}

	public Object getTeilAnrAuBeginn() {
		return mTeilAnrAuBeginn;
	}

	public Object getTeilAnrAuEnde() {
		return mTeilAnrAuEnde;
	}

	public void setBeginnAu(Object aobject) {
		mBeginnAu = (Date) aobject;
	}

	public void setEndeAu(Object aobject) {
		mEndeAu = (Date) aobject;
	}

	public void setEelDbvo(Object aobject) {
		mEelDbvo = aobject;
	}

	public void setBeginnAu(boolean bValue) {
		throw new UnsupportedOperationException("setBeginnAu(boolean)");
	}
}
