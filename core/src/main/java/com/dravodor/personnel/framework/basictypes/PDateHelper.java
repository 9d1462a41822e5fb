package com.dravodor.personnel.framework.basictypes;

import java.util.Date;

public class PDateHelper {
	public static Date maxIgnoringNulls(Date[] p0) {
		throw new UnsupportedOperationException("PDateHelper.maxIgnoringNulls is not implemented");
	}

	public static Object getFirstDayNextMonth(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.getFirstDayNextMonth is not implemented");
	}

	public static Object minIgnoringNulls(Date[] p0) {
		throw new UnsupportedOperationException("PDateHelper.minIgnoringNulls is not implemented");
	}

	public static boolean inSameMonth(Object p0, Object p1) {
		throw new UnsupportedOperationException("PDateHelper.inSameMonth is not implemented");
	}

	public static Object getDiffInMonths(Date p0, Date p1) {
		throw new UnsupportedOperationException("PDateHelper.getDiffInMonths is not implemented");
	}

	public static int countAffectedMonths(Date p0, Date p1) {
		throw new UnsupportedOperationException("PDateHelper.countAffectedMonths is not implemented");
	}

	public static Object between(Date p0, Object p1, Object p2) {
		throw new UnsupportedOperationException("PDateHelper.between is not implemented");
	}

	public static boolean isLastDayOfMonth(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.isLastDayOfMonth is not implemented");
	}

	public static Object getLastDayPreviousMonth(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.getLastDayPreviousMonth is not implemented");
	}

	public static boolean isFirstDayOfMonth(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.isFirstDayOfMonth is not implemented");
	}

	public static boolean isIntersection(Date p0, Date p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("PDateHelper.isIntersection is not implemented");
	}

	public static Date toDate(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.toDate is not implemented");
	}

	public static Object getLastDayNextMonth(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.getLastDayNextMonth is not implemented");
	}

	public static Object getFirstDayNextYear(Date p0) {
		throw new UnsupportedOperationException("PDateHelper.getFirstDayNextYear is not implemented");
	}

	public static Object minIgnoringNulls(Date p0, Object p1) {
		throw new UnsupportedOperationException("PDateHelper.minIgnoringNulls is not implemented");
	}

	public static Date toDateYYYYMMDD(String p0) {
		throw new UnsupportedOperationException("PDateHelper.toDateYYYYMMDD is not implemented");
	}

	public static Date toDateDDMMYYYY(String p0) {
		throw new UnsupportedOperationException("PDateHelper.toDateDDMMYYYY is not implemented");
	}

	public static Date maxIgnoringNulls(Date p0, Date p1) {
		throw new UnsupportedOperationException("PDateHelper.maxIgnoringNulls is not implemented");
	}
}
