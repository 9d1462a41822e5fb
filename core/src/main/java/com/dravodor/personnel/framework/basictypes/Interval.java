package com.dravodor.personnel.framework.basictypes;

public class Interval {
	private boolean mUnvalid;
	private boolean mWholeYearValid;
	private boolean mJanuary;
	private boolean mFebruary;
	private boolean mMarch;
	private boolean mApril;
	private boolean mMay;
	private boolean mJune;
	private boolean mJuly;
	private boolean mAugust;
	private boolean mSeptember;
	private boolean mOctober;
	private boolean mNovember;
	private boolean mDecember;

	public boolean isUnvalid() {
		return (boolean) mUnvalid;
	}

	public boolean isWholeYearValid() {
		return (boolean) mWholeYearValid;
	}

	public boolean getJanuary() {
		return (boolean) mJanuary;
	}

	public boolean getFebruary() {
		return (boolean) mFebruary;
	}

	public boolean getMarch() {
		return (boolean) mMarch;
	}

	public boolean getApril() {
		return (boolean) mApril;
	}

	public boolean getMay() {
		return (boolean) mMay;
	}

	public boolean getJune() {
		return (boolean) mJune;
	}

	public boolean getJuly() {
		return (boolean) mJuly;
	}

	public boolean getAugust() {
		return (boolean) mAugust;
	}

	public boolean getSeptember() {
		return (boolean) mSeptember;
	}

	public boolean getOctober() {
		return (boolean) mOctober;
	}

	public boolean getNovember() {
		return (boolean) mNovember;
	}

	public boolean getDecember() {
		return (boolean) mDecember;
	}
}
