package com.dravodor.personnel.domain.average.valuetypeofaverage.mapper;

public class UseForAmountsEnumMapper {
	public static Object toUseForAmountsEnum(String p0) {
		throw new UnsupportedOperationException("UseForAmountsEnumMapper.toUseForAmountsEnum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("UseForAmountsEnumMapper.toInt is not implemented");
	}
}
