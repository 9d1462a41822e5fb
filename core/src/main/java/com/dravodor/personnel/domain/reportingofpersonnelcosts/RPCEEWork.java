/*
 * One version of an employee's working-time section, with validity from RPCPeriod; equals compares
 * only the working-time id, the part-time flag and the part-time percentage.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/** Working time data of one period. */
class RPCEEWork extends RPCPeriod {
	String mOidWorkingTime;
	boolean mPartTimeWork;
	BigDecimal mPercentageOfPartimeWork;

	public RPCEEWork(Date pValidFrom, Date pValidUntil, String pOidWorkingTime, boolean pPartTimeWork, BigDecimal pPercentageOfPartimeWork) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidWorkingTime = pOidWorkingTime;
		mPartTimeWork = pPartTimeWork;
		mPercentageOfPartimeWork = pPercentageOfPartimeWork;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RPCEEWork)) {
			return false;
		}
		RPCEEWork o = (RPCEEWork) other;
		return same(mOidWorkingTime, o.mOidWorkingTime) && mPartTimeWork == o.mPartTimeWork && same(mPercentageOfPartimeWork, o.mPercentageOfPartimeWork);
	}

	@Override
	public int hashCode() {
		// Leaves out the percentage, so versions that differ only there share a hash code yet
		// still compare unequal; equal objects still hash alike.
		return Objects.hash(mOidWorkingTime, mPartTimeWork);
	}
}
