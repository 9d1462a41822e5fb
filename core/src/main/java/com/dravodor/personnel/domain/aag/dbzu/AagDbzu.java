/*
 * Plain data block of dates, two int codes and BigDecimal amounts, each with a getter and setter
 * and no checks or conversions. AagDser creates it with createDbzu, and copyAsCancelation hands
 * the same instance to the cancellation copy, so a setter called through either record changes
 * both.
 */
package com.dravodor.personnel.domain.aag.dbzu;

import java.math.BigDecimal;
import java.util.Date;

/** DBZU: refund of the employer's subsidy to the maternity allowance (U2). */
public class AagDbzu {
	/**
	 * Dates are kept by reference as passed and stay null until set; nothing checks that a from
	 * date lies before its until date.
	 */
	private Date mEzeitVom;
	private Date mEzeitBis;
	private Date mSfristVom;
	private Date mSfristBis;
	/**
	 * The int codes start at 0 and any value is accepted.
	 */
	private int mKennzv;
	private int mArtAbrechnung;
	/**
	 * Amounts stay null until set, so readers must handle null; scale and rounding are whatever
	 * the caller supplies.
	 */
	private BigDecimal mBruttoMtl;
	private BigDecimal mNettoTgl;
	private BigDecimal mNettoMtl;
	private BigDecimal mNettoAndereBesch;
	private BigDecimal mZuschussMug;
	private Date mMutEntbindung;

	public Date getEzeitVom() { return mEzeitVom; }
	public void setEzeitVom(Date v) { mEzeitVom = v; }
	public Date getEzeitBis() { return mEzeitBis; }
	public void setEzeitBis(Date v) { mEzeitBis = v; }
	public Date getSfristVom() { return mSfristVom; }
	public void setSfristVom(Date v) { mSfristVom = v; }
	public Date getSfristBis() { return mSfristBis; }
	public void setSfristBis(Date v) { mSfristBis = v; }
	public int getKennzv() { return mKennzv; }
	public void setKennzv(int v) { mKennzv = v; }
	public int getArtAbrechnung() { return mArtAbrechnung; }
	public void setArtAbrechnung(int v) { mArtAbrechnung = v; }
	public BigDecimal getBruttoMtl() { return mBruttoMtl; }
	public void setBruttoMtl(BigDecimal v) { mBruttoMtl = v; }
	public BigDecimal getNettoTgl() { return mNettoTgl; }
	public void setNettoTgl(BigDecimal v) { mNettoTgl = v; }
	public BigDecimal getNettoMtl() { return mNettoMtl; }
	public void setNettoMtl(BigDecimal v) { mNettoMtl = v; }
	public BigDecimal getNettoAndereBesch() { return mNettoAndereBesch; }
	public void setNettoAndereBesch(BigDecimal v) { mNettoAndereBesch = v; }
	public BigDecimal getZuschussMug() { return mZuschussMug; }
	public void setZuschussMug(BigDecimal v) { mZuschussMug = v; }
	public Date getMutEntbindung() { return mMutEntbindung; }
	public void setMutEntbindung(Date v) { mMutEntbindung = v; }
}
