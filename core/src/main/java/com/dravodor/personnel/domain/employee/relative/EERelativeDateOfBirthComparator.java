package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.serverbase.basictypes.VDate;
import java.util.Comparator;

public class EERelativeDateOfBirthComparator implements Comparator<EERelative> {

	/** Orders relatives by the date of birth of their current period (oldest first, unknown last). */
	@Override
	public int compare(EERelative o1, EERelative o2) {
		java.util.Date d1 = dateOfBirth(o1);
		java.util.Date d2 = dateOfBirth(o2);
		if (d1 == null || d2 == null) {
			return d1 == d2 ? 0 : (d1 == null ? 1 : -1);
		}
		return d1.compareTo(d2);
	}

	private static java.util.Date dateOfBirth(EERelative relative) {
		EERelativeTP tp = relative.getHistory().getItemOrNull(VDate.getDateMax(), VDate.getDateMax());
		return tp == null ? null : tp.getDateOfBirth();
	}
}
