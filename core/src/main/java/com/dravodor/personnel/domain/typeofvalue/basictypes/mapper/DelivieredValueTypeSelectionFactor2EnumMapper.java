package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionFactor2EnumMapper {
	public static Object toDelivieredValueTypeSelectionFactor2Enum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionFactor2EnumMapper.toDelivieredValueTypeSelectionFactor2Enum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionFactor2EnumMapper.toInt is not implemented");
	}
}
