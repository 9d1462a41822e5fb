package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionCostUnitEnumMapper {
	public static Object toBufferSelectionCostUnitEnum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionCostUnitEnumMapper.toBufferSelectionCostUnitEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionCostUnitEnumMapper.toInt is not implemented");
	}
}
