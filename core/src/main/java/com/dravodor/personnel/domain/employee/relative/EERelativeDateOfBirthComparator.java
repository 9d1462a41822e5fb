package com.dravodor.personnel.domain.employee.relative;

import java.util.Comparator;
import java.util.Date;

/** Orders relative periods by date of birth (oldest first, unknown last). */
public class EERelativeDateOfBirthComparator implements Comparator<EERelativeTP> {

	@Override
	public int compare(EERelativeTP o1, EERelativeTP o2) {
		Date d1 = o1.getDateOfBirth();
		Date d2 = o2.getDateOfBirth();
		if (d1 == null || d2 == null) {
			// Two nulls compare equal; a null date sorts after any known date.
			return d1 == d2 ? 0 : (d1 == null ? 1 : -1);
		}
		return d1.compareTo(d2);
	}
}
