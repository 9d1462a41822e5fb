package com.dravodor.personnel.framework.mapper;

import com.dravodor.personnel.domain.employee.employment.Employment;

public class TimePeriodMapper {
	public static Object toIdl(Employment p0) {
		throw new UnsupportedOperationException("TimePeriodMapper.toIdl is not implemented");
	}

	public static void fillTimedPersistenceObject(Employment p0, Object p1) {
		throw new UnsupportedOperationException("TimePeriodMapper.fillTimedPersistenceObject is not implemented");
	}
}
