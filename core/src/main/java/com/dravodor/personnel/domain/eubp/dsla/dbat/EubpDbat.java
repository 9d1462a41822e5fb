/*
 * Stores one string model value and twenty-two BigDecimal amounts, each written only through its
 * own setter; the class declares no getter, calculation or check, so it only holds what callers
 * hand in. The amounts come in parallel groups: the prefixes Kv, Rv, Av and Pv each have a
 * pflaegsum, svluft and abgegrsvluftsum value, Uv has only pflaegsum, and Sum, Sumost and Sumwest
 * stand side by side.
 */
package com.dravodor.personnel.domain.eubp.dsla.dbat;

import java.math.BigDecimal;

public class EubpDbat {
	/**
	 * Every field stays null until its setter is called, and nothing derives one amount from
	 * another, so for example Sum is never compared with Sumost plus Sumwest.
	 */
	private BigDecimal mAsbtrg;
	private String mAtzmodell;
	private BigDecimal mAvabgegrsvluftsum;
	private BigDecimal mAvpflaegsum;
	private BigDecimal mAvsvluft;
	private BigDecimal mBypfleinrv;
	private BigDecimal mBypfleinrvbyag;
	private BigDecimal mEg;
	private BigDecimal mKvabgegrsvluftsum;
	private BigDecimal mKvpflaegsum;
	private BigDecimal mKvsvluft;
	private BigDecimal mPvabgegrsvluftsum;
	private BigDecimal mPvpflaegsum;
	private BigDecimal mPvsvluft;
	private BigDecimal mRegelaeg;
	private BigDecimal mRvabgegrsvluftsum;
	private BigDecimal mRvpflaegsum;
	private BigDecimal mRvsvluft;
	private BigDecimal mSum;
	private BigDecimal mSumost;
	private BigDecimal mSumwest;
	private BigDecimal mUnterschiedsbtrg;
	private BigDecimal mUvpflaegsum;

	public void setAtzmodell(String value) {
		mAtzmodell = value;
	}

	public void setAsbtrg(BigDecimal value) {
		mAsbtrg = value;
	}

	public void setBypfleinrv(BigDecimal value) {
		mBypfleinrv = value;
	}

	public void setBypfleinrvbyag(BigDecimal value) {
		mBypfleinrvbyag = value;
	}

	public void setEg(BigDecimal value) {
		mEg = value;
	}

	public void setSum(BigDecimal value) {
		mSum = value;
	}

	public void setSumost(BigDecimal value) {
		mSumost = value;
	}

	public void setSumwest(BigDecimal value) {
		mSumwest = value;
	}

	public void setKvpflaegsum(BigDecimal value) {
		mKvpflaegsum = value;
	}

	public void setRvpflaegsum(BigDecimal value) {
		mRvpflaegsum = value;
	}

	public void setAvpflaegsum(BigDecimal value) {
		mAvpflaegsum = value;
	}

	public void setPvpflaegsum(BigDecimal value) {
		mPvpflaegsum = value;
	}

	public void setUvpflaegsum(BigDecimal value) {
		mUvpflaegsum = value;
	}

	public void setUnterschiedsbtrg(BigDecimal value) {
		mUnterschiedsbtrg = value;
	}

	public void setRegelaeg(BigDecimal value) {
		mRegelaeg = value;
	}

	public void setKvsvluft(BigDecimal value) {
		mKvsvluft = value;
	}

	public void setRvsvluft(BigDecimal value) {
		mRvsvluft = value;
	}

	public void setAvsvluft(BigDecimal value) {
		mAvsvluft = value;
	}

	public void setPvsvluft(BigDecimal value) {
		mPvsvluft = value;
	}

	public void setKvabgegrsvluftsum(BigDecimal value) {
		mKvabgegrsvluftsum = value;
	}

	public void setRvabgegrsvluftsum(BigDecimal value) {
		mRvabgegrsvluftsum = value;
	}

	public void setAvabgegrsvluftsum(BigDecimal value) {
		mAvabgegrsvluftsum = value;
	}

	public void setPvabgegrsvluftsum(BigDecimal value) {
		mPvabgegrsvluftsum = value;
	}
}
