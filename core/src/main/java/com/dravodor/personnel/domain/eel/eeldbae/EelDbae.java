/*
 * Bean for the DBAE block values: private fields with plain getters and setters and no logic or
 * checks. It extends EelBlock and is built either empty or around an EelDslw record that is handed
 * to the superclass constructor.
 */
package com.dravodor.personnel.domain.eel.eeldbae;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbae extends EelBlock {
	/**
	 * BigDecimal and Date fields stay null until set, so readers must handle null, while the int
	 * field defaults to 0.
	 */
	private BigDecimal mWaehrEelBrutto;
	private Date mDatumAeBis;
	private int mEntgArt;
	/**
	 * Three numbered groups follow, each with gross, net and a billing-period begin and end.
	 * EelDbaeHelper's getEazBeginn and getEazEnde supply such dates for a month index counted back
	 * from the last billed month.
	 */
	private BigDecimal mBrutto1;
	private BigDecimal mNetto1;
	private Date mEazBeginn1;
	private Date mEazEnde1;
	private BigDecimal mBrutto2;
	private BigDecimal mNetto2;
	private Date mEazBeginn2;
	private Date mEazEnde2;
	private BigDecimal mBrutto3;
	private BigDecimal mNetto3;
	private Date mEazBeginn3;
	private Date mEazEnde3;
	private BigDecimal mBruttoAe;
	private BigDecimal mNettoAe;
	/**
	 * These three follow the order KV, RV, ALV of the array returned by EelDbaeHelper.getEzValues:
	 * index 0, 1 and 2.
	 */
	private BigDecimal mEzkv;
	private BigDecimal mEzrv;
	private BigDecimal mEzalv;
	/**
	 * Holds converted pay, which EelDbaeHelper.getUmgewae sums from a statistical value over the
	 * last billed month, or leaves null when no statistical value is given.
	 */
	private BigDecimal mUmgewae;

	public EelDbae() {
	}

	/**
	 * The record goes straight to the EelBlock constructor; the no-argument constructor does not
	 * pass one.
	 */
	public EelDbae(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public BigDecimal getWaehrEelBrutto() {
		return mWaehrEelBrutto;
	}

	public void setWaehrEelBrutto(BigDecimal value) {
		mWaehrEelBrutto = value;
	}

	public Date getDatumAeBis() {
		return mDatumAeBis;
	}

	public void setDatumAeBis(Date value) {
		mDatumAeBis = value;
	}

	public int getEntgArt() {
		return mEntgArt;
	}

	public void setEntgArt(int value) {
		mEntgArt = value;
	}

	public BigDecimal getBrutto1() {
		return mBrutto1;
	}

	public void setBrutto1(BigDecimal value) {
		mBrutto1 = value;
	}

	public BigDecimal getNetto1() {
		return mNetto1;
	}

	public void setNetto1(BigDecimal value) {
		mNetto1 = value;
	}

	public Date getEazBeginn1() {
		return mEazBeginn1;
	}

	public void setEazBeginn1(Date value) {
		mEazBeginn1 = value;
	}

	public Date getEazEnde1() {
		return mEazEnde1;
	}

	public void setEazEnde1(Date value) {
		mEazEnde1 = value;
	}

	public BigDecimal getBrutto2() {
		return mBrutto2;
	}

	public void setBrutto2(BigDecimal value) {
		mBrutto2 = value;
	}

	public BigDecimal getNetto2() {
		return mNetto2;
	}

	public void setNetto2(BigDecimal value) {
		mNetto2 = value;
	}

	public Date getEazBeginn2() {
		return mEazBeginn2;
	}

	public void setEazBeginn2(Date value) {
		mEazBeginn2 = value;
	}

	public Date getEazEnde2() {
		return mEazEnde2;
	}

	public void setEazEnde2(Date value) {
		mEazEnde2 = value;
	}

	public BigDecimal getBrutto3() {
		return mBrutto3;
	}

	public void setBrutto3(BigDecimal value) {
		mBrutto3 = value;
	}

	public BigDecimal getNetto3() {
		return mNetto3;
	}

	public void setNetto3(BigDecimal value) {
		mNetto3 = value;
	}

	public Date getEazBeginn3() {
		return mEazBeginn3;
	}

	public void setEazBeginn3(Date value) {
		mEazBeginn3 = value;
	}

	public Date getEazEnde3() {
		return mEazEnde3;
	}

	public void setEazEnde3(Date value) {
		mEazEnde3 = value;
	}

	public BigDecimal getBruttoAe() {
		return mBruttoAe;
	}

	public void setBruttoAe(BigDecimal value) {
		mBruttoAe = value;
	}

	public BigDecimal getNettoAe() {
		return mNettoAe;
	}

	public void setNettoAe(BigDecimal value) {
		mNettoAe = value;
	}

	public BigDecimal getEzkv() {
		return mEzkv;
	}

	public void setEzkv(BigDecimal value) {
		mEzkv = value;
	}

	public BigDecimal getEzrv() {
		return mEzrv;
	}

	public void setEzrv(BigDecimal value) {
		mEzrv = value;
	}

	public BigDecimal getEzalv() {
		return mEzalv;
	}

	public void setEzalv(BigDecimal value) {
		mEzalv = value;
	}

	public BigDecimal getUmgewae() {
		return mUmgewae;
	}

	public void setUmgewae(BigDecimal value) {
		mUmgewae = value;
	}


}
