package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionPercentageEnumMapper {
	public static Object toDelivieredValueTypeSelectionPercentageEnum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionPercentageEnumMapper.toDelivieredValueTypeSelectionPercentageEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionPercentageEnumMapper.toInt is not implemented");
	}
}
