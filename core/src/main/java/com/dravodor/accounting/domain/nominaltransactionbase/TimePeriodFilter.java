package com.dravodor.accounting.domain.nominaltransactionbase;

import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * A date column restricted to a time period: from the first day (inclusive) to the end of the last
 * day (inclusive); an open bound is not restricted, a period without bounds gives no criterion.
 */
public class TimePeriodFilter {
	private final TimePeriodModel mTimePeriod;

	public TimePeriodFilter(TimePeriodModel timePeriod) {
		mTimePeriod = timePeriod;
	}

	/** the criterion on the column, or null when the period has no bounds */
	public Criterion createCriterion(String column) {
		// A null period behaves like a period without bounds.
		LocalDate from = mTimePeriod == null ? null : mTimePeriod.getValidFrom();
		LocalDate to = mTimePeriod == null ? null : mTimePeriod.getValidTo();
		Criterion result = null;
		if (from != null) {
			result = Restrictions.ge(column, toDate(from));
		}
		if (to != null) {
			// Uses an exclusive start of the next day, so the whole last day is included. For
			// example, a period ending 31 March gives "before 1 April 00:00".
			Criterion upper = Restrictions.lt(column, toDate(to.plusDays(1)));
			result = result == null ? upper : Restrictions.and(result, upper);
		}
		return result;
	}

	private static Date toDate(LocalDate day) {
		// Day boundaries are taken in the JVM's default time zone.
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
