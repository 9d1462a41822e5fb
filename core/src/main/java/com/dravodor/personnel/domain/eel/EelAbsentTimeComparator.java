package com.dravodor.personnel.domain.eel;

import java.util.Comparator;

/** Orders the EEL absence list by personnel number or by name (then personnel number), then by start. */
public class EelAbsentTimeComparator implements Comparator<EelAbsentTime> {
	private final boolean mByName;

	public EelAbsentTimeComparator() {
		this(false);
	}

	public EelAbsentTimeComparator(boolean byName) {
		mByName = byName;
	}

	@Override
	public int compare(EelAbsentTime a, EelAbsentTime b) {
		int result = 0;
		if (mByName) {
			// Case is ignored, so names that differ only in case fall through to the personnel
			// number and then to the start of the absence.
			result = String.CASE_INSENSITIVE_ORDER.compare(a.getName(), b.getName());
		}
		if (result == 0) {
			result = Integer.compare(a.getPersonnelNumber(), b.getPersonnelNumber());
		}
		if (result == 0) {
			result = a.getValidFrom().compareTo(b.getValidFrom());
		}
		return result;
	}
}
