package com.dravodor.license.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One licensed program (or package): its code, the number of licenses (-1: unlimited) and
 * the date the license runs out (null: no end).
 */
public class LicenseKey {

	private final String mKey;
	private final int mCount;
	private final Date mExpiringDate;

	public LicenseKey(String key, int count, Date expiringDate) {
		mKey = key;
		mCount = count;
		mExpiringDate = expiringDate;
	}

	public String getKey() {
		return mKey;
	}

	public int getCount() {
		return mCount;
	}

	public Date getExpiringDate() {
		return mExpiringDate;
	}

	@Override
	public String toString() {
		// A negative count (unlimited) prints no count. A count of 5 with an end date gives
		// "FI0100 (5) until yyyy-MM-dd".
		return mKey + (mCount < 0 ? "" : " (" + mCount + ")")
				+ (mExpiringDate == null ? "" : " until " + new SimpleDateFormat("yyyy-MM-dd").format(mExpiringDate));
	}
}
