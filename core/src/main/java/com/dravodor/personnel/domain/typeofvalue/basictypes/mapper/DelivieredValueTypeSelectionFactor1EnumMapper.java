package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionFactor1EnumMapper {
	public static Object toDelivieredValueTypeSelectionFactor1Enum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionFactor1EnumMapper.toDelivieredValueTypeSelectionFactor1Enum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionFactor1EnumMapper.toInt is not implemented");
	}
}
