package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionPercentageEnumMapper {
	public static Object toBufferSelectionPercentageEnum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionPercentageEnumMapper.toBufferSelectionPercentageEnum is not implemented");
	}

	public static void toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionPercentageEnumMapper.toInt is not implemented");
	}
}
