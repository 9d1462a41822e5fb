package com.dravodor.accounting.domain.accountreport;

/** The aging columns chosen in a report preset: the day limits before the reference date. */
public class AgingReportPresetData {

	private final int[] mDays;

	public AgingReportPresetData(int[] days) {
		// A null array is stored as no limits. The clone keeps later changes to the caller's array
		// from reaching the preset.
		mDays = days == null ? new int[0] : days.clone();
	}

	/** the day limits as entered (0 or less: no limit) */
	public int[] getDays() {
		// Returns a copy, so callers cannot alter the stored limits.
		return mDays.clone();
	}
}
