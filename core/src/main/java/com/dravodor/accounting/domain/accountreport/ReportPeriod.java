package com.dravodor.accounting.domain.accountreport;

import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.serverbase.domain.language.Language;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * A column of an aging list: the items whose date lies a number of days before a reference date
 * (key date or date for due calculation). The first column also takes items not yet due, the last one
 * everything older than the highest limit. At most seven columns.
 */
public class ReportPeriod {

	/** the limits used when the preset gives none (aging by document date) */
	static final int[] DEFAULT_DAYS = { 30, 60, 90, 180, 360 };

	/**
	 * There is one column per limit plus the open-ended last column, so at most six limits are
	 * kept.
	 */
	private static final int MAX_COLUMNS = 7;

	private final String mCaption;
	private final Date mReferenceDate;
	/** lowest number of days in the column (inclusive), null for "any" */
	private final Integer mDaysFrom;
	/** highest number of days in the column (inclusive), null for "any" */
	private final Integer mDaysTo;

	ReportPeriod(String caption, Date referenceDate, Integer daysFrom, Integer daysTo) {
		mCaption = caption;
		mReferenceDate = referenceDate;
		mDaysFrom = daysFrom;
		mDaysTo = daysTo;
	}

	/** the columns of the day limits (positive, duplicates and order do not matter) before the date */
	public static ReportPeriod[] createPeriods(int[] iValue, Date date, Language language) {
		// Example: {90, 0, 30, 30} becomes {30, 90}. Limits of 0 or less are dropped, duplicates
		// removed, and the rest sorted ascending.
		int[] days = iValue == null ? new int[0] : Arrays.stream(iValue).filter(d -> d > 0).distinct().sorted().toArray();
		// Keeps the six lowest limits; higher ones are dropped, not merged into the last column.
		if (days.length > MAX_COLUMNS - 1) {
			days = Arrays.copyOf(days, MAX_COLUMNS - 1);
		}
		boolean de = isGerman(language);
		// Without any positive limit, a single column with no bounds takes every item.
		if (days.length == 0) {
			return new ReportPeriod[] { new ReportPeriod(de ? "Gesamt" : "Total", date, null, null) };
		}
		ReportPeriod[] result = new ReportPeriod[days.length + 1];
		// Example with {30, 90}: "up to 30", "31 - 90", "over 90". The first column has no lower
		// bound, so items not yet due (negative days) fall into it.
		result[0] = new ReportPeriod((de ? "bis " : "up to ") + days[0] + (de ? " Tage" : " days"), date, null, days[0]);
		// Each middle column starts one day after the previous limit, so adjacent columns never
		// overlap.
		for (int i = 1; i < days.length; i++) {
			result[i] = new ReportPeriod((days[i - 1] + 1) + " - " + days[i] + (de ? " Tage" : " days"), date, days[i - 1] + 1, days[i]);
		}
		int last = days[days.length - 1];
		// The last column has no upper bound, e.g. "over 360" takes day 361 and beyond.
		result[days.length] = new ReportPeriod((de ? "über " : "over ") + last + (de ? " Tage" : " days"), date, last + 1, null);
		return result;
	}

	/** the aging columns of a preset before the date; without preset data the standard limits */
	public static ReportPeriod[] getAgingPeriods(AgingReportPresetData presetData, Date date, Language language) {
		return presetData == null ? createPeriods(date, language) : createPeriods(presetData.getDays(), date, language);
	}

	/** the columns of the standard limits (30, 60, 90, 180 and 360 days) before the date */
	public static ReportPeriod[] createPeriods(Date date, Language language) {
		return createPeriods(DEFAULT_DAYS, date, language);
	}

	/** the index of the column that holds the day, -1 if none does */
	public static int indexOf(ReportPeriod[] periods, Date day) {
		// The first match wins. Columns built by createPeriods do not overlap, so at most one of
		// them matches.
		if (periods != null) {
			for (int i = 0; i < periods.length; i++) {
				if (periods[i] != null && periods[i].contains(day)) {
					return i;
				}
			}
		}
		return -1;
	}

	/** whether the day lies in this column (a day without date falls into the first column) */
	public boolean contains(Date day) {
		if (day == null || mReferenceDate == null) {
			// Without a date to compare, only a column with no lower bound matches, which is the
			// first column.
			return mDaysFrom == null;
		}
		long days = OpenItemHelper.calculateOverdueDays(mReferenceDate, day);
		return (mDaysFrom == null || days >= mDaysFrom) && (mDaysTo == null || days <= mDaysTo);
	}

	public String getCaption() {
		return mCaption;
	}


	private static boolean isGerman(Language language) {
		// Captions are German only for a German locale; any other or missing language gets
		// English.
		Locale locale = language == null || language.getLocale() == null ? null : language.getLocale().getJavaLocale();
		return locale != null && "de".equals(locale.getLanguage());
	}
}
