package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.util.Comparator;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Order of the triggers of one employee: by day (valid from), then by type of trigger, then by
 * absent-time key. Two triggers of the same day, type and key are the same trigger.
 * DEUVEmployee.makeDEUVTriggers keeps only the first trigger of a day, so the type order decides
 * which wins. It is decided here, not by the enum numbers (the numbers are stored in
 * DEUVTRIGGER_T and stay as they are): the entries (entry, entry after sickness, day after an
 * absence) come first, as makeDEUVTriggers keeps a withdrawal that follows an entry on the same
 * day; a data change comes last, so that an event on the first valid day (where a data trigger
 * always stands) is not dropped; the other types keep the enum order.
 */
public class DEUVTriggerEmployeeComparator implements Comparator<DEUVTrigger> {
	@Override
	public int compare(DEUVTrigger t1, DEUVTrigger t2) {
		int result = DateHelper.compare(t1.getValidFrom(), t2.getValidFrom());
		if (result == 0) {
			// Entries rank -3 to -1, ahead of every type ranked by a non-negative enum number, so
			// a same-day withdrawal sorts after its entry.
			result = Integer.compare(rank(t1.getTypeOfDeuvTrigger()), rank(t2.getTypeOfDeuvTrigger()));
		}
		if (result == 0) {
			// A missing key counts as "", so a trigger without a key sorts before one with a key
			// and equals one with an empty key.
			String k1 = t1.getDEUVAbsentTimeKey() == null ? "" : t1.getDEUVAbsentTimeKey();
			String k2 = t2.getDEUVAbsentTimeKey() == null ? "" : t2.getDEUVAbsentTimeKey();
			result = k1.compareTo(k2);
		}
		return result;
	}

	private static int rank(TypeOfDeuvTriggerEnum type) {
		// A trigger without a type throws NullPointerException here.
		switch (type) {
			case MITARBEITER_EINTRITT:
				return -3;
			case EINTRITT_NACH_KRANK:
				return -2;
			case ANMELDUNG_FEHLZEIT:
				return -1;
			case MITARBEITER_DATEN:
				// The count of constants ranks the data change last only while every enum number
				// stays below that count.
				return TypeOfDeuvTriggerEnum.values().length;
			default:
				return type.value();
		}
	}
}
