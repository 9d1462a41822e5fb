/*
 * Converts the four dates of a timed persistence object, the effective period and the validity
 * period, to and from the nested IDL struct, in both directions through DateMapper.
 */
package com.dravodor.personnel.framework.mapper;

import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** Effective and validity periods of a history entry to and from the IDL struct (dates yyyy-MM-dd). */
public class TimePeriodMapper {

	public static EETimePeriodStruct toIdl(PersonnelTimedPersistenceObject tp) {
		// The validity period is wrapped in its own TimePeriodStruct inside the effective-period
		// struct.
		return new EETimePeriodStruct(DateMapper.toString(tp.getEffectiveFrom()),
				DateMapper.toString(tp.getEffectiveUntil()),
				new TimePeriodStruct(DateMapper.toString(tp.getValidFrom()), DateMapper.toString(tp.getValidUntil())));
	}

	public static void fillTimedPersistenceObject(PersonnelTimedPersistenceObject tp, EETimePeriodStruct struct) {
		tp.setEffectiveFrom(DateMapper.toDate(struct.effectiveFrom));
		tp.setEffectiveUntil(DateMapper.toDate(struct.effectiveUntil));
		// Without the nested struct, validFrom and validUntil keep their earlier values, while
		// both effective dates are always overwritten.
		if (struct.tps != null) {
			tp.setValidFrom(DateMapper.toDate(struct.tps.validFrom));
			tp.setValidUntil(DateMapper.toDate(struct.tps.validUntil));
		}
	}
}
