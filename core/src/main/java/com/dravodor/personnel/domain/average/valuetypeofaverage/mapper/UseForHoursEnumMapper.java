package com.dravodor.personnel.domain.average.valuetypeofaverage.mapper;

public class UseForHoursEnumMapper {
	public static Object toUseForHoursEnum(String p0) {
		throw new UnsupportedOperationException("UseForHoursEnumMapper.toUseForHoursEnum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("UseForHoursEnumMapper.toInt is not implemented");
	}
}
