package com.dravodor.personnel.domain.eubp.dsla.dbat;

import java.math.BigDecimal;

public class EubpDbat {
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

	public void setAtzmodell(String string) {
		mAtzmodell = string;
	}

	public void setAsbtrg(BigDecimal bigDecimal) {
		mAsbtrg = bigDecimal;
	}

	public void setBypfleinrv(BigDecimal bigDecimal) {
		mBypfleinrv = bigDecimal;
	}

	public void setBypfleinrvbyag(BigDecimal bigDecimal) {
		mBypfleinrvbyag = bigDecimal;
	}

	public void setEg(BigDecimal bigDecimal) {
		mEg = bigDecimal;
	}

	public void setSum(BigDecimal bigDecimal) {
		mSum = bigDecimal;
	}

	public void setSumost(BigDecimal bigDecimal) {
		mSumost = bigDecimal;
	}

	public void setSumwest(BigDecimal bigDecimal) {
		mSumwest = bigDecimal;
	}

	public void setKvpflaegsum(BigDecimal bigDecimal) {
		mKvpflaegsum = bigDecimal;
	}

	public void setRvpflaegsum(BigDecimal bigDecimal) {
		mRvpflaegsum = bigDecimal;
	}

	public void setAvpflaegsum(BigDecimal bigDecimal) {
		mAvpflaegsum = bigDecimal;
	}

	public void setPvpflaegsum(BigDecimal bigDecimal) {
		mPvpflaegsum = bigDecimal;
	}

	public void setUvpflaegsum(BigDecimal bigDecimal) {
		mUvpflaegsum = bigDecimal;
	}

	public void setUnterschiedsbtrg(BigDecimal bigDecimal) {
		mUnterschiedsbtrg = bigDecimal;
	}

	public void setRegelaeg(BigDecimal bigDecimal) {
		mRegelaeg = bigDecimal;
	}

	public void setKvsvluft(BigDecimal bigDecimal) {
		mKvsvluft = bigDecimal;
	}

	public void setRvsvluft(BigDecimal bigDecimal) {
		mRvsvluft = bigDecimal;
	}

	public void setAvsvluft(BigDecimal bigDecimal) {
		mAvsvluft = bigDecimal;
	}

	public void setPvsvluft(BigDecimal bigDecimal) {
		mPvsvluft = bigDecimal;
	}

	public void setKvabgegrsvluftsum(BigDecimal bigDecimal) {
		mKvabgegrsvluftsum = bigDecimal;
	}

	public void setRvabgegrsvluftsum(BigDecimal bigDecimal) {
		mRvabgegrsvluftsum = bigDecimal;
	}

	public void setAvabgegrsvluftsum(BigDecimal bigDecimal) {
		mAvabgegrsvluftsum = bigDecimal;
	}

	public void setPvabgegrsvluftsum(BigDecimal bigDecimal) {
		mPvabgegrsvluftsum = bigDecimal;
	}
}
