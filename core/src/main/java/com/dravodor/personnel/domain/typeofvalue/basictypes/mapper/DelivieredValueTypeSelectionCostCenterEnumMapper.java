package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class DelivieredValueTypeSelectionCostCenterEnumMapper {
	public static Object toDelivieredValueTypeSelectionCostCenterEnum(String p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionCostCenterEnumMapper.toDelivieredValueTypeSelectionCostCenterEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("DelivieredValueTypeSelectionCostCenterEnumMapper.toInt is not implemented");
	}
}
