package com.dravodor.personnel.domain.elo2.elstam;

import com.dravodor.personnel.domain.elo2.account.Elo2Account;

public class Elo2Elstam {
	private Object mAnidnr;
	private Object mAnzKindFrei;
	private Object mFaktor;
	private Object mFreiBetrJahr;
	private Object mFreiBetrMonat;
	private Object mFreiBetrTag;
	private Object mFreiBetrWoche;
	private boolean mGueltigab;
	private Object mHinzuBetrJahr;
	private Object mHinzuBetrMonat;
	private Object mHinzuBetrTag;
	private Object mHinzuBetrWoche;
	private Object mKonfAn;
	private Object mKonfEG;
	private Object mOrdnungsmerkmal;
	private int mSteuerklasse;

	public Elo2Elstam() {
	}

	public Elo2Elstam(Elo2Account elo2Account) {
	}

	public boolean getGueltigab() {
		return mGueltigab;
	}

	public Object getHinzuBetrMonat() {
		return mHinzuBetrMonat;
	}

	public Object getHinzuBetrJahr() {
		return mHinzuBetrJahr;
	}

	public Object getAnzKindFrei() {
		return mAnzKindFrei;
	}

	public Object getFreiBetrMonat() {
		return mFreiBetrMonat;
	}

	public Object getFreiBetrJahr() {
		return mFreiBetrJahr;
	}

	public int getSteuerklasse() {
		return mSteuerklasse;
	}

	public Object getFaktor() {
		return mFaktor;
	}

	public Object getKonfAn() {
		return mKonfAn;
	}

	public Object getKonfEG() {
		return mKonfEG;
	}

	public void setAnidnr(Object aobject) {
		mAnidnr = aobject;
	}

	public void setAnzKindFrei(Object aobject) {
		mAnzKindFrei = aobject;
	}

	public void setFaktor(Object aobject) {
		mFaktor = aobject;
	}

	public void setFreiBetrJahr(Object aobject) {
		mFreiBetrJahr = aobject;
	}

	public void setFreiBetrMonat(Object aobject) {
		mFreiBetrMonat = aobject;
	}

	public void setFreiBetrTag(Object aobject) {
		mFreiBetrTag = aobject;
	}

	public void setFreiBetrWoche(Object aobject) {
		mFreiBetrWoche = aobject;
	}

	public void setGueltigab(Object aobject) {
		throw new UnsupportedOperationException("setGueltigab(Object)");
	}

	public void setHinzuBetrJahr(Object aobject) {
		mHinzuBetrJahr = aobject;
	}

	public void setHinzuBetrMonat(Object aobject) {
		mHinzuBetrMonat = aobject;
	}

	public void setHinzuBetrTag(Object aobject) {
		mHinzuBetrTag = aobject;
	}

	public void setHinzuBetrWoche(Object aobject) {
		mHinzuBetrWoche = aobject;
	}

	public void setKonfAn(Object aobject) {
		mKonfAn = aobject;
	}

	public void setKonfEG(Object aobject) {
		mKonfEG = aobject;
	}

	public void setOrdnungsmerkmal(Object aobject) {
		mOrdnungsmerkmal = aobject;
	}

	public void setSteuerklasse(Object aobject) {
		throw new UnsupportedOperationException("setSteuerklasse(Object)");
	}
}
