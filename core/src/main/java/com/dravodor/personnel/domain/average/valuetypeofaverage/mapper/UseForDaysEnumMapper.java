package com.dravodor.personnel.domain.average.valuetypeofaverage.mapper;

public class UseForDaysEnumMapper {
	public static Object toUseForDaysEnum(String p0) {
		throw new UnsupportedOperationException("UseForDaysEnumMapper.toUseForDaysEnum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("UseForDaysEnumMapper.toInt is not implemented");
	}
}
