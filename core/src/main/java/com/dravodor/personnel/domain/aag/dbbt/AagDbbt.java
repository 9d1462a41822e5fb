package com.dravodor.personnel.domain.aag.dbbt;

import java.math.BigDecimal;
import java.util.Date;

public class AagDbbt {
	private int mArtAbrechnung;
	private int mArtVerbot;
	private BigDecimal mErstattungsBetrag;
	private Object mErstattungsSatz;
	private BigDecimal mEzb;
	private Object mEzeitBis;
	private Object mEzeitVom;
	private BigDecimal mFortAgAnteile;
	private Object mFortBruttoAE;
	private int mKennStorno;
	private String mMutEntbindung;
	private BigDecimal mSvae;

	public Object getFortBruttoAE() {
		return mFortBruttoAE;
	}

	public BigDecimal getErstattungsBetrag() {
		return mErstattungsBetrag;
	}

	public BigDecimal getFortAgAnteile() {
		return mFortAgAnteile;
	}

	public BigDecimal getSvae() {
		return mSvae;
	}

	public BigDecimal getEzb() {
		return mEzb;
	}

	public Object getEzeitBis() {
		return mEzeitBis;
	}

	public Object getEzeitVom() {
		return mEzeitVom;
	}

	public void setFortAgAnteile(BigDecimal bigDecimal) {
		mFortAgAnteile = bigDecimal;
	}

	public void setSvae(BigDecimal bigDecimal) {
		mSvae = bigDecimal;
	}

	public void setFortBruttoAE(BigDecimal bigDecimal) {
		mFortBruttoAE = bigDecimal;
	}

	public void setErstattungsBetrag(BigDecimal bigDecimal) {
		mErstattungsBetrag = bigDecimal;
	}

	public void setEzb(BigDecimal bigDecimal) {
		mEzb = bigDecimal;
	}

	public void setEzeitVom(Date date) {
		mEzeitVom = date;
	}

	public void setEzeitBis(Date date) {
		mEzeitBis = date;
	}

	public void setKennStorno(int iValue) {
		mKennStorno = iValue;
	}

	public void setArtAbrechnung(int iValue) {
		mArtAbrechnung = iValue;
	}

	public int getArtVerbot() {
		return mArtVerbot;
	}

	public void setArtVerbot(Object aobject) {
		throw new UnsupportedOperationException("setArtVerbot(Object)");
	}

	public void setMutEntbindung(String string) {
		mMutEntbindung = string;
	}

	public void setErstattungsSatz(Object aobject) {
		mErstattungsSatz = aobject;
	}
}
