package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.util.Comparator;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;

/**
 * Order of the triggers of one employee: by day (valid from), then by type of trigger, then by
 * absent-time key. Two triggers of the same day, type and key are the same trigger.
 */
public class DEUVTriggerEmployeeComparator implements Comparator<DEUVTrigger> {
	@Override
	public int compare(DEUVTrigger t1, DEUVTrigger t2) {
		int result = DateHelper.compare(t1.getValidFrom(), t2.getValidFrom());
		if (result == 0) {
			result = Integer.compare(t1.getTypeOfDeuvTriggerValue(), t2.getTypeOfDeuvTriggerValue());
		}
		if (result == 0) {
			String k1 = t1.getDEUVAbsentTimeKey() == null ? "" : t1.getDEUVAbsentTimeKey();
			String k2 = t2.getDEUVAbsentTimeKey() == null ? "" : t2.getDEUVAbsentTimeKey();
			result = k1.compareTo(k2);
		}
		return result;
	}
}
