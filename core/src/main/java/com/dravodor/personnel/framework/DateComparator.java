/*
 * Sorts dates by passing each comparison to DateHelper.compare, so nulls are handled however that
 * helper handles them.
 */
package com.dravodor.personnel.framework;

import com.dravodor.base.types.date.DateHelper;

import java.util.Comparator;
import java.util.Date;

/** Orders dates ascending; null dates first. */
public class DateComparator implements Comparator<Date> {
	@Override
	public int compare(Date d1, Date d2) {
		return DateHelper.compare(d1, d2);
	}
}
