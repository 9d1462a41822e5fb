package com.dravodor.personnel.domain.eubp.basics;

import java.math.BigDecimal;

public class BasicRecordWgh {
	private BigDecimal mAnzvt;
	private BigDecimal mAvabgegrsvluftsum;
	private BigDecimal mAvbyagsum;
	private BigDecimal mAvbyansum;
	private BigDecimal mAvega;
	private BigDecimal mAvpflaegsum;
	private BigDecimal mAvsvluft;
	private BigDecimal mEg;
	private BigDecimal mEgab;
	private BigDecimal mEgauf;
	private BigDecimal mGsvagsum;
	private BigDecimal mKnvabgegrsvluftsum;
	private BigDecimal mKnvbyagsum;
	private BigDecimal mKnvbyansum;
	private BigDecimal mKnvega;
	private BigDecimal mKnvpflaegsum;
	private BigDecimal mKnvsvluft;
	private BigDecimal mKvabgegrsvluftsum;
	private BigDecimal mKvbyagsum;
	private BigDecimal mKvbyagzusatzsum;
	private BigDecimal mKvbyansum;
	private BigDecimal mKvbyanzusatzsum;
	private BigDecimal mKvega;
	private BigDecimal mKvpflaegsum;
	private BigDecimal mKvsvluft;
	private BigDecimal mPvabgegrsvluftsum;
	private BigDecimal mPvbyagsum;
	private BigDecimal mPvbyansum;
	private BigDecimal mPvega;
	private BigDecimal mPvpflaegsum;
	private BigDecimal mPvsvluft;
	private BigDecimal mRvabgegrsvluftsum;
	private BigDecimal mRvbyagsum;
	private BigDecimal mRvbyansum;
	private BigDecimal mRvega;
	private BigDecimal mRvpflaegsum;
	private BigDecimal mRvsvluft;
	private BigDecimal mStfrsum;
	private BigDecimal mSumges;
	private BigDecimal mUvpflaegsum;

	public void setSumges(BigDecimal bigDecimal) {
		mSumges = bigDecimal;
	}

	public void setKvpflaegsum(BigDecimal bigDecimal) {
		mKvpflaegsum = bigDecimal;
	}

	public void setRvpflaegsum(BigDecimal bigDecimal) {
		mRvpflaegsum = bigDecimal;
	}

	public void setKnvpflaegsum(BigDecimal bigDecimal) {
		mKnvpflaegsum = bigDecimal;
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

	public void setKvbyansum(BigDecimal bigDecimal) {
		mKvbyansum = bigDecimal;
	}

	public void setKvbyanzusatzsum(BigDecimal bigDecimal) {
		mKvbyanzusatzsum = bigDecimal;
	}

	public void setRvbyansum(BigDecimal bigDecimal) {
		mRvbyansum = bigDecimal;
	}

	public void setKnvbyansum(BigDecimal bigDecimal) {
		mKnvbyansum = bigDecimal;
	}

	public void setAvbyansum(BigDecimal bigDecimal) {
		mAvbyansum = bigDecimal;
	}

	public void setPvbyansum(BigDecimal bigDecimal) {
		mPvbyansum = bigDecimal;
	}

	public void setKvbyagsum(BigDecimal bigDecimal) {
		mKvbyagsum = bigDecimal;
	}

	public void setKvbyagzusatzsum(BigDecimal bigDecimal) {
		mKvbyagzusatzsum = bigDecimal;
	}

	public void setRvbyagsum(BigDecimal bigDecimal) {
		mRvbyagsum = bigDecimal;
	}

	public void setKnvbyagsum(BigDecimal bigDecimal) {
		mKnvbyagsum = bigDecimal;
	}

	public void setAvbyagsum(BigDecimal bigDecimal) {
		mAvbyagsum = bigDecimal;
	}

	public void setPvbyagsum(BigDecimal bigDecimal) {
		mPvbyagsum = bigDecimal;
	}

	public void setStfrsum(BigDecimal bigDecimal) {
		mStfrsum = bigDecimal;
	}

	public void setKvsvluft(BigDecimal bigDecimal) {
		mKvsvluft = bigDecimal;
	}

	public void setRvsvluft(BigDecimal bigDecimal) {
		mRvsvluft = bigDecimal;
	}

	public void setKnvsvluft(BigDecimal bigDecimal) {
		mKnvsvluft = bigDecimal;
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

	public void setKnvabgegrsvluftsum(BigDecimal bigDecimal) {
		mKnvabgegrsvluftsum = bigDecimal;
	}

	public void setAvabgegrsvluftsum(BigDecimal bigDecimal) {
		mAvabgegrsvluftsum = bigDecimal;
	}

	public void setPvabgegrsvluftsum(BigDecimal bigDecimal) {
		mPvabgegrsvluftsum = bigDecimal;
	}

	public void setEgauf(BigDecimal bigDecimal) {
		mEgauf = bigDecimal;
	}

	public void setEgab(BigDecimal bigDecimal) {
		mEgab = bigDecimal;
	}

	public void setKvega(BigDecimal bigDecimal) {
		mKvega = bigDecimal;
	}

	public void setRvega(BigDecimal bigDecimal) {
		mRvega = bigDecimal;
	}

	public void setKnvega(BigDecimal bigDecimal) {
		mKnvega = bigDecimal;
	}

	public void setAvega(BigDecimal bigDecimal) {
		mAvega = bigDecimal;
	}

	public void setPvega(BigDecimal bigDecimal) {
		mPvega = bigDecimal;
	}

	public void setEg(BigDecimal bigDecimal) {
		mEg = bigDecimal;
	}

	public void setGsvagsum(BigDecimal bigDecimal) {
		mGsvagsum = bigDecimal;
	}

	public void setAnzvt(BigDecimal bigDecimal) {
		mAnzvt = bigDecimal;
	}
}
