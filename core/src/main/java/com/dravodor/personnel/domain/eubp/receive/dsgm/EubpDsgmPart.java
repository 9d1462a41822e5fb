/*
 * Holds one reported period of a DSGM as plain mutable fields with no checks. Numbers and dates
 * are stored exactly as set.
 */
package com.dravodor.personnel.domain.eubp.receive.dsgm;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One reported period of a DSGM with the contribution groups and the pay differences.
 */
public class EubpDsgmPart {

	private Date mZeitraumBeginn;
	private Date mZeitraumEnde;
	/**
	 * The four contribution groups are primitive ints, so a group that was never set reads as 0,
	 * not as missing.
	 */
	private int mByGrKV;
	private int mByGrRV;
	private int mByGrAV;
	private int mByGrPV;
	/**
	 * Kept as text and never checked here.
	 */
	private String mBbnrKK;
	/**
	 * Both pay differences stay null until set, unlike the contribution groups, which default to
	 * 0.
	 */
	private BigDecimal mEntgeltdifferenzGSV;
	private BigDecimal mEntgeltdifferenzGRB;

	public Date getZeitraumBeginn() {
		return mZeitraumBeginn;
	}

	public void setZeitraumBeginn(Date value) {
		mZeitraumBeginn = value;
	}

	public Date getZeitraumEnde() {
		return mZeitraumEnde;
	}

	public void setZeitraumEnde(Date value) {
		mZeitraumEnde = value;
	}

	public int getByGrKV() {
		return mByGrKV;
	}

	public void setByGrKV(int value) {
		mByGrKV = value;
	}

	public int getByGrRV() {
		return mByGrRV;
	}

	public void setByGrRV(int value) {
		mByGrRV = value;
	}

	public int getByGrAV() {
		return mByGrAV;
	}

	public void setByGrAV(int value) {
		mByGrAV = value;
	}

	public int getByGrPV() {
		return mByGrPV;
	}

	public void setByGrPV(int value) {
		mByGrPV = value;
	}

	public String getBbnrKK() {
		return mBbnrKK;
	}

	public void setBbnrKK(String value) {
		mBbnrKK = value;
	}

	public BigDecimal getEntgeltdifferenzGSV() {
		return mEntgeltdifferenzGSV;
	}

	public void setEntgeltdifferenzGSV(BigDecimal value) {
		mEntgeltdifferenzGSV = value;
	}

	public BigDecimal getEntgeltdifferenzGRB() {
		return mEntgeltdifferenzGRB;
	}

	public void setEntgeltdifferenzGRB(BigDecimal value) {
		mEntgeltdifferenzGRB = value;
	}


}
