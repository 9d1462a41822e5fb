/*
 * A plain mutable holder for one insured person of a wage statement listing. It carries a running
 * count, identifying numbers, name, occupation, two tariff-related strings, and payment and
 * working time as decimals. No field is checked or derived, so every value a caller sets comes
 * back unchanged from its getter.
 */
package com.dravodor.personnel.domain.uv;

import java.math.BigDecimal;

/** One insured person of a DSLN DBGT block as listed in the wage statement protocol. */
public class UvelnEmployeeBean {
	/**
	 * Primitive int, so an unset count or personnel number reads as zero rather than null.
	 */
	private int mCount;
	private int mPersonnelnumber;
	private String mInsuranceNo;
	private String mName;
	private String mBbnrgt;
	private String mGtst;
	private String mOccupation;
	/**
	 * Payment and working time stay null until set, so any arithmetic on them needs a null check
	 * first.
	 */
	private BigDecimal mPayment;
	private BigDecimal mWorktime;

	public int getCount() {
		return mCount;
	}

	public void setCount(int value) {
		mCount = value;
	}

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public void setPersonnelnumber(int value) {
		mPersonnelnumber = value;
	}

	public String getInsuranceNo() {
		return mInsuranceNo;
	}

	public void setInsuranceNo(String value) {
		mInsuranceNo = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getBbnrgt() {
		return mBbnrgt;
	}

	public void setBbnrgt(String value) {
		mBbnrgt = value;
	}

	public String getGtst() {
		return mGtst;
	}

	public void setGtst(String value) {
		mGtst = value;
	}

	public String getOccupation() {
		return mOccupation;
	}

	public void setOccupation(String value) {
		mOccupation = value;
	}

	public BigDecimal getPayment() {
		return mPayment;
	}

	public void setPayment(BigDecimal value) {
		mPayment = value;
	}

	public BigDecimal getWorktime() {
		return mWorktime;
	}

	public void setWorktime(BigDecimal value) {
		mWorktime = value;
	}
}
