package com.dravodor.personnel.domain.elo2.elstam;

import java.math.BigDecimal;
import java.util.Date;

public class Elo2ElstamTemp {
	private Object mAnidnr;
	private Object mAnzKindFrei;
	private Object mFaktor;
	private Object mFreiBetrJahr;
	private Object mFreiBetrMonat;
	private Object mFreiBetrTag;
	private Object mFreiBetrWoche;
	private Object mGueltigab;
	private Object mHinzuBetrJahr;
	private Object mHinzuBetrMonat;
	private Object mHinzuBetrTag;
	private Object mHinzuBetrWoche;
	private Object mKonfAn;
	private Object mKonfEG;
	private Object mOrdnungsmerkmal;
	private int mSteuerklasse;

	public Object getAnidnr() {
		return mAnidnr;
	}

	public Object getGueltigab() {
		return mGueltigab;
	}

	public int getSteuerklasse() {
		return mSteuerklasse;
	}

	public boolean canBeImported() {
		return false;
	}

	public Object getHinzuBetrTag() {
		return mHinzuBetrTag;
	}

	public Object getFieldFormat() {
		return null;
	}

	public Object getHinzuBetrMonat() {
		return mHinzuBetrMonat;
	}

	public Object getHinzuBetrWoche() {
		return mHinzuBetrWoche;
	}

	public Object getHinzuBetrJahr() {
		return mHinzuBetrJahr;
	}

	public Object getFreiBetrJahr() {
		return mFreiBetrJahr;
	}

	public Object getFreiBetrMonat() {
		return mFreiBetrMonat;
	}

	public Object getAnzKindFrei() {
		return mAnzKindFrei;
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

	public void setAnidnr(String string) {
		mAnidnr = string;
	}

	public void setAnzKindFrei(BigDecimal bigDecimal) {
		mAnzKindFrei = bigDecimal;
	}

	public void setFaktor(BigDecimal bigDecimal) {
		mFaktor = bigDecimal;
	}

	public void setFreiBetrJahr(BigDecimal bigDecimal) {
		mFreiBetrJahr = bigDecimal;
	}

	public void setFreiBetrMonat(BigDecimal bigDecimal) {
		mFreiBetrMonat = bigDecimal;
	}

	public void setFreiBetrTag(BigDecimal bigDecimal) {
		mFreiBetrTag = bigDecimal;
	}

	public void setFreiBetrWoche(BigDecimal bigDecimal) {
		mFreiBetrWoche = bigDecimal;
	}

	public void setGueltigab(Date date) {
		mGueltigab = date;
	}

	public void setHinzuBetrJahr(BigDecimal bigDecimal) {
		mHinzuBetrJahr = bigDecimal;
	}

	public void setHinzuBetrMonat(BigDecimal bigDecimal) {
		mHinzuBetrMonat = bigDecimal;
	}

	public void setHinzuBetrTag(BigDecimal bigDecimal) {
		mHinzuBetrTag = bigDecimal;
	}

	public void setHinzuBetrWoche(BigDecimal bigDecimal) {
		mHinzuBetrWoche = bigDecimal;
	}

	public void setKonfAn(int iValue) {
		mKonfAn = iValue;
	}

	public void setKonfEG(int iValue) {
		mKonfEG = iValue;
	}

	public void setOrdnungsmerkmal(String string) {
		mOrdnungsmerkmal = string;
	}

	public void setSteuerklasse(int iValue) {
		mSteuerklasse = iValue;
	}

	public Object getFreiBetrTag() {
		return mFreiBetrTag;
	}

	public Object getFreiBetrWoche() {
		return mFreiBetrWoche;
	}

	public Object getOrdnungsmerkmal() {
		return mOrdnungsmerkmal;
	}
}
