package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionResultEnumMapper {
	public static Object toDelivieredValueTypeSelectionResultEnum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionResultEnumMapper.toDelivieredValueTypeSelectionResultEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionResultEnumMapper.toInt is not implemented");
	}
}
