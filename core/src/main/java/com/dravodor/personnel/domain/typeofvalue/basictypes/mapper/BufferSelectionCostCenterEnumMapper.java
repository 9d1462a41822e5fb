package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionCostCenterEnumMapper {
	public static Object toBufferSelectionCostCenterEnum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionCostCenterEnumMapper.toBufferSelectionCostCenterEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionCostCenterEnumMapper.toInt is not implemented");
	}
}
