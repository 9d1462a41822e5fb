package com.dravodor.personnel.domain.aag.dbzu;

import java.math.BigDecimal;
import java.util.Date;

public class AagDbzu {
	private int mArtAbrechnung;
	private BigDecimal mBruttoMtl;
	private Date mEzeitBis;
	private Date mEzeitVom;
	private int mKennzv;
	private String mMutEntbindung;
	private String mNettoAndereBesch;
	private BigDecimal mNettoMtl;
	private BigDecimal mNettoTgl;
	private Date mSfristBis;
	private Date mSfristVom;
	private Object mZuschussMug;

	public Object getZuschussMug() {
		return mZuschussMug;
	}

	public void setEzeitVom(Date date) {
		mEzeitVom = date;
	}

	public void setEzeitBis(Date date) {
		mEzeitBis = date;
	}

	public void setSfristVom(Date date) {
		mSfristVom = date;
	}

	public void setSfristBis(Date date) {
		mSfristBis = date;
	}

	public void setKennzv(int iValue) {
		mKennzv = iValue;
	}

	public void setArtAbrechnung(int iValue) {
		mArtAbrechnung = iValue;
	}

	public void setBruttoMtl(BigDecimal bigDecimal) {
		mBruttoMtl = bigDecimal;
	}

	public void setNettoTgl(BigDecimal bigDecimal) {
		mNettoTgl = bigDecimal;
	}

	public void setNettoMtl(BigDecimal bigDecimal) {
		mNettoMtl = bigDecimal;
	}

	public void setZuschussMug(BigDecimal bigDecimal) {
		mZuschussMug = bigDecimal;
	}

	public void setMutEntbindung(String string) {
		mMutEntbindung = string;
	}

	public void setBruttoMtl(String string) {
		mBruttoMtl = string == null || string.isEmpty() ? null : new java.math.BigDecimal(string.trim());
	}

	public void setNettoTgl(String string) {
		mNettoTgl = string == null || string.isEmpty() ? null : new java.math.BigDecimal(string.trim());
	}

	public void setNettoMtl(String string) {
		mNettoMtl = string == null || string.isEmpty() ? null : new java.math.BigDecimal(string.trim());
	}

	public void setNettoAndereBesch(String string) {
		mNettoAndereBesch = string;
	}

	public void setBruttoMtl(Object q140) {
		mBruttoMtl = (BigDecimal) q140;
	}

	public void setNettoTgl(Object q142) {
		mNettoTgl = (BigDecimal) q142;
	}

	public void setNettoMtl(Object q141) {
		mNettoMtl = (BigDecimal) q141;
	}

	public void setNettoAndereBesch(Object q156) {
		mNettoAndereBesch = q156 == null ? null : String.valueOf(q156);
	}
}
