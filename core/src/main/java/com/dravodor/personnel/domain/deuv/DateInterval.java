package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.types.date.DateHelper;
import java.util.Date;

/** A closed interval of days [validFrom, validUntil]. */
public class DateInterval {
	private final Date mValidFrom;
	private final Date mValidUntil;

	public DateInterval(Date validFrom, Date validUntil) {
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	/** The calendar month of the date, from its first to its last day. */
	public DateInterval(Date dayOfMonth) {
		this(DateHelper.getFirstDayOfMonth(dayOfMonth), DateHelper.getLastDayOfMonth(dayOfMonth));
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	/** Start not after the end. */
	public boolean isValid() {
		// A missing bound makes the interval invalid.
		return mValidFrom != null && mValidUntil != null && DateHelper.beforeOrEqual(mValidFrom, mValidUntil);
	}

	/** Whether the interval shares at least one day with [from, until]. */
	public boolean isIntersection(Date from, Date until) {
		// Both bounds are inclusive, so an interval ending on the day another starts intersects
		// it. Both bounds must be set; isValid checks that.
		return DateHelper.beforeOrEqual(mValidFrom, until) && DateHelper.afterOrEqual(mValidUntil, from);
	}

	public boolean isIntersection(DateInterval other) {
		return isIntersection(other.getValidFrom(), other.getValidUntil());
	}
}
