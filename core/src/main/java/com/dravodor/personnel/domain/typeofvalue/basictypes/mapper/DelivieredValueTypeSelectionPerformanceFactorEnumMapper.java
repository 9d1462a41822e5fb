package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionPerformanceFactorEnumMapper {
	public static Object toDelivieredValueTypeSelectionPerformanceFactorEnum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionPerformanceFactorEnumMapper.toDelivieredValueTypeSelectionPerformanceFactorEnum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionPerformanceFactorEnumMapper.toInt is not implemented");
	}
}
