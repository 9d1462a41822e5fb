/*
 * Carries a fixed period and amount as a Validityable, so a derived value can be summed by
 * ValueInterval next to value positions.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import java.math.BigDecimal;
import java.util.Date;

/** A plain result valid from/until, e.g. a deduction with negated result. */
public class ValidityableImpl implements Validityable {
	private final Date mValidFrom;
	private final Date mValidUntil;
	private final BigDecimal mResult;

	/**
	 * The factors and the persistent buffer keep the interface default of null, which
	 * ValueInterval.calculate skips.
	 */
	public ValidityableImpl(Date validFrom, Date validUntil, BigDecimal result) {
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mResult = result;
	}

	@Override
	public Date getValidFrom() {
		return mValidFrom;
	}

	@Override
	public Date getValidUntil() {
		return mValidUntil;
	}

	@Override
	public BigDecimal getResult() {
		return mResult;
	}
}
