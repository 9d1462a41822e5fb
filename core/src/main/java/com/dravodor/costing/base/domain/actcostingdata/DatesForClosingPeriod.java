package com.dravodor.costing.base.domain.actcostingdata;

import java.util.Date;

/** Whether a posting date falls on the closing (end) period of its costing year, and which period that is. */
public class DatesForClosingPeriod {

	private final boolean mIsFromEndPeriod;
	private final int mEndPeriodNumber;
	private final Date mEndPeriodTransDate;

	/**
	 * The three values are fixed at construction and match the end-period fields of a split.
	 */
	public DatesForClosingPeriod(boolean isFromEndPeriod, int endPeriodNumber, Date endPeriodTransDate) {
		mIsFromEndPeriod = isFromEndPeriod;
		mEndPeriodNumber = endPeriodNumber;
		mEndPeriodTransDate = endPeriodTransDate;
	}

	public boolean getIsFromEndPeriod() {
		return mIsFromEndPeriod;
	}

	public int getEndPeriodNumber() {
		return mEndPeriodNumber;
	}

	public Date getEndPeriodTransDate() {
		return mEndPeriodTransDate;
	}
}
