package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * One version of a time-dependent record read for the personnel cost report: valid from
 * mValidFrom to mValidUntil (both inclusive).
 */
abstract class RPCPeriod {
	Date mValidFrom;
	Date mValidUntil;

	public void setValidUntil(Date validUntil) {
		mValidUntil = validUntil;
	}

	/** True when date lies in this period; an open end (null) counts as unlimited. */
	boolean covers(Date date) {
		// A version without a start covers nothing, and a null date throws. Example: a period from
		// day 1 to day 10 covers day 1 and day 10 but not day 11.
		return mValidFrom != null && !date.before(mValidFrom) && (mValidUntil == null || !date.after(mValidUntil));
	}

	/** Equality of two column values; amounts compare by value, not by scale. */
	static boolean same(Object a, Object b) {
		if (a instanceof BigDecimal && b instanceof BigDecimal) {
			return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
		}
		if (a instanceof Date && b instanceof Date) {
			return ((Date) a).getTime() == ((Date) b).getTime();
		}
		return Objects.equals(a, b);
	}
}
