/*
 * Holds a set of BigDecimal totals, one field per total, each filled through its own setter. Any
 * total never set stays null. The setters come in families that repeat one suffix over the
 * prefixes Kv, Rv, Knv, Av and Pv, always in that order, with a few members such as Sumges, Eg,
 * Egauf, Egab, Gsvagsum, Stfrsum and Anzvt standing on their own.
 */
package com.dravodor.personnel.domain.eubp.basics;

import java.math.BigDecimal;

public class BasicRecordWgh {
	/**
	 * Fields are declared in alphabetical order, unlike the setters below, so find a field by its
	 * name rather than by its position next to its setter.
	 */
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

	/**
	 * Each setter overwrites without merging: a second call keeps only the last value, and passing
	 * null makes the total null again.
	 */
	public void setSumges(BigDecimal value) {
		mSumges = value;
	}

	/**
	 * The pflaegsum family starts here and is the only one that ends with a Uv member after Pv.
	 */
	public void setKvpflaegsum(BigDecimal value) {
		mKvpflaegsum = value;
	}

	public void setRvpflaegsum(BigDecimal value) {
		mRvpflaegsum = value;
	}

	public void setKnvpflaegsum(BigDecimal value) {
		mKnvpflaegsum = value;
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

	/**
	 * In the byansum family, and again in byagsum below, a zusatz setter follows the Kv setter, so
	 * Kv carries two sums where each other prefix carries one.
	 */
	public void setKvbyansum(BigDecimal value) {
		mKvbyansum = value;
	}

	public void setKvbyanzusatzsum(BigDecimal value) {
		mKvbyanzusatzsum = value;
	}

	public void setRvbyansum(BigDecimal value) {
		mRvbyansum = value;
	}

	public void setKnvbyansum(BigDecimal value) {
		mKnvbyansum = value;
	}

	public void setAvbyansum(BigDecimal value) {
		mAvbyansum = value;
	}

	public void setPvbyansum(BigDecimal value) {
		mPvbyansum = value;
	}

	public void setKvbyagsum(BigDecimal value) {
		mKvbyagsum = value;
	}

	public void setKvbyagzusatzsum(BigDecimal value) {
		mKvbyagzusatzsum = value;
	}

	public void setRvbyagsum(BigDecimal value) {
		mRvbyagsum = value;
	}

	public void setKnvbyagsum(BigDecimal value) {
		mKnvbyagsum = value;
	}

	public void setAvbyagsum(BigDecimal value) {
		mAvbyagsum = value;
	}

	public void setPvbyagsum(BigDecimal value) {
		mPvbyagsum = value;
	}

	public void setStfrsum(BigDecimal value) {
		mStfrsum = value;
	}

	/**
	 * The svluft, abgegrsvluftsum and ega families have neither a zusatz nor a Uv member and cover
	 * only the five prefixes.
	 */
	public void setKvsvluft(BigDecimal value) {
		mKvsvluft = value;
	}

	public void setRvsvluft(BigDecimal value) {
		mRvsvluft = value;
	}

	public void setKnvsvluft(BigDecimal value) {
		mKnvsvluft = value;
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

	public void setKnvabgegrsvluftsum(BigDecimal value) {
		mKnvabgegrsvluftsum = value;
	}

	public void setAvabgegrsvluftsum(BigDecimal value) {
		mAvabgegrsvluftsum = value;
	}

	public void setPvabgegrsvluftsum(BigDecimal value) {
		mPvabgegrsvluftsum = value;
	}

	/**
	 * Egauf and Egab belong to no prefix family, like Eg, Gsvagsum and Anzvt further down.
	 */
	public void setEgauf(BigDecimal value) {
		mEgauf = value;
	}

	public void setEgab(BigDecimal value) {
		mEgab = value;
	}

	public void setKvega(BigDecimal value) {
		mKvega = value;
	}

	public void setRvega(BigDecimal value) {
		mRvega = value;
	}

	public void setKnvega(BigDecimal value) {
		mKnvega = value;
	}

	public void setAvega(BigDecimal value) {
		mAvega = value;
	}

	public void setPvega(BigDecimal value) {
		mPvega = value;
	}

	public void setEg(BigDecimal value) {
		mEg = value;
	}

	public void setGsvagsum(BigDecimal value) {
		mGsvagsum = value;
	}

	public void setAnzvt(BigDecimal value) {
		mAnzvt = value;
	}
}
