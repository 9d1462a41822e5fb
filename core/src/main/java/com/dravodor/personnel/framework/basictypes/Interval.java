package com.dravodor.personnel.framework.basictypes;

/**
 * A year's months as twelve flags, with the flags "no month" (unvalid) and "every month" derived
 * once in the constructor.
 */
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

	/**
	 * The interval of the months given as twelve flags ('T' = in the interval), January first;
	 * no month set makes it invalid, all twelve make it valid for the whole year.
	 */
	public Interval(String months) {
		boolean[] m = new boolean[12];
		for (int i = 0; i < 12; i++) {
			// A null or short string leaves the missing months unset. Any character but 'T',
			// lowercase included, means "not in the interval". Characters after the twelfth are
			// ignored.
			m[i] = months != null && months.length() > i && months.charAt(i) == 'T';
		}
		mJanuary = m[0];
		mFebruary = m[1];
		mMarch = m[2];
		mApril = m[3];
		mMay = m[4];
		mJune = m[5];
		mJuly = m[6];
		mAugust = m[7];
		mSeptember = m[8];
		mOctober = m[9];
		mNovember = m[10];
		mDecember = m[11];
		boolean any = false;
		boolean all = true;
		for (boolean each : m) {
			any |= each;
			all &= each;
		}
		// Example: "TFFFFFFFFFFF" is January only, neither unvalid nor valid for the whole year.
		mUnvalid = !any;
		mWholeYearValid = all;
	}

	/** twelve 'T': every month */
	private static final String EVERY_MONTH = "TTTTTTTTTTTT";

	/** The interval of a stored months column; none stored (null) means every month. */
	public static Interval fromStored(String months) {
		return new Interval(months == null ? EVERY_MONTH : months);
	}

	/** The months column to store for the interval; no interval (null) means every month. */
	public static String toStored(Interval interval) {
		// toMonths always yields twelve flags, so a stored "TTT" is stored back as "TTTFFFFFFFFF".
		return interval == null ? EVERY_MONTH : interval.toMonths();
	}

	/** the months as twelve flags 'T'/'F', January first */
	public String toMonths() {
		boolean[] m = { mJanuary, mFebruary, mMarch, mApril, mMay, mJune, mJuly, mAugust, mSeptember, mOctober,
				mNovember, mDecember };
		StringBuilder b = new StringBuilder();
		for (boolean each : m) {
			b.append(each ? 'T' : 'F');
		}
		return b.toString();
	}

	/** Two intervals are equal when they hold the same months (ValuePosition.hasChangedInterval). */
	@Override
	public boolean equals(Object other) {
		// Only the months count. The derived flags follow from them.
		return other instanceof Interval && toMonths().equals(((Interval) other).toMonths());
	}

	@Override
	public int hashCode() {
		// The hash is built from the same months string as equals, so the two stay consistent.
		return toMonths().hashCode();
	}

	public boolean isUnvalid() {
		return mUnvalid;
	}

	public boolean isWholeYearValid() {
		return mWholeYearValid;
	}

	public boolean getJanuary() {
		return mJanuary;
	}

	public boolean getFebruary() {
		return mFebruary;
	}

	public boolean getMarch() {
		return mMarch;
	}

	public boolean getApril() {
		return mApril;
	}

	public boolean getMay() {
		return mMay;
	}

	public boolean getJune() {
		return mJune;
	}

	public boolean getJuly() {
		return mJuly;
	}

	public boolean getAugust() {
		return mAugust;
	}

	public boolean getSeptember() {
		return mSeptember;
	}

	public boolean getOctober() {
		return mOctober;
	}

	public boolean getNovember() {
		return mNovember;
	}

	public boolean getDecember() {
		return mDecember;
	}
}
