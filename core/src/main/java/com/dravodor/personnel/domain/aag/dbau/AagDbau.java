package com.dravodor.personnel.domain.aag.dbau;

import java.math.BigDecimal;
import java.util.Date;

public class AagDbau {
	private String mAbtretung;
	private int mArtAbrechnung;
	private int mArtAusfallzeit;
	private Object mArtEntgelt;
	private BigDecimal mAusfallzeit;
	private Object mAutag;
	private Object mAztaeglich;
	private Object mAzwoechentlich;
	private BigDecimal mErstattungsBetrag;
	private Object mErstattungsSatz;
	private BigDecimal mEzb;
	private Date mEzeitBis;
	private Date mEzeitVom;
	private BigDecimal mFortAgAnteile;
	private BigDecimal mFortBruttoAE;
	private int mKennzv;
	private Object mLetzterArbeitstag;
	private BigDecimal mSvae;
	private int mUrsacheAU;

	public BigDecimal getFortAgAnteile() {
		return mFortAgAnteile;
	}

	public BigDecimal getSvae() {
		return mSvae;
	}

	public BigDecimal getFortBruttoAE() {
		return mFortBruttoAE;
	}

	public BigDecimal getErstattungsBetrag() {
		return mErstattungsBetrag;
	}

	public BigDecimal getEzb() {
		return mEzb;
	}

	public BigDecimal getAusfallzeit() {
		return mAusfallzeit;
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

	public int getArtAusfallzeit() {
		return mArtAusfallzeit;
	}

	public void setUrsacheAU(int iValue) {
		mUrsacheAU = iValue;
	}

	public void setAbtretung(String string) {
		mAbtretung = string;
	}

	public void setAutag(Object arg0) {
		mAutag = arg0;
	}

	public void setEzeitVom(Date date) {
		mEzeitVom = date;
	}

	public void setEzeitBis(Date date) {
		mEzeitBis = date;
	}

	public void setKennzv(int iValue) {
		mKennzv = iValue;
	}

	public Object getArtEntgelt() {
		return mArtEntgelt;
	}

	public void setArtAbrechnung(int iValue) {
		mArtAbrechnung = iValue;
	}

	public int getUrsacheAU() {
		return mUrsacheAU;
	}

	public void setAzwoechentlich(Object aobject) {
		mAzwoechentlich = aobject;
	}

	public void setAztaeglich(Object aobject) {
		mAztaeglich = aobject;
	}

	public void setAusfallzeit(Object aobject) {
		mAusfallzeit = (BigDecimal) aobject;
	}

	public void setLetzterArbeitstag(Object aobject) {
		mLetzterArbeitstag = aobject;
	}

	public void setErstattungsSatz(Object aobject) {
		mErstattungsSatz = aobject;
	}

	public void setArtEntgelt(Object q32) {
		mArtEntgelt = q32;
	}

	public Object setArtAusfallzeit(int iValue) {
		mArtAusfallzeit = iValue;
		return null;
	}
}
