package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionCostUnitEnumMapper {
	public static Object toDelivieredValueTypeSelectionCostUnitEnum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionCostUnitEnumMapper.toDelivieredValueTypeSelectionCostUnitEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionCostUnitEnumMapper.toInt is not implemented");
	}
}
