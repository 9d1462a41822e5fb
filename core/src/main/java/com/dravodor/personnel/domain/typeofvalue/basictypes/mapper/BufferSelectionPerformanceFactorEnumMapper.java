package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionPerformanceFactorEnumMapper {
	public static Object toBufferSelectionPerformanceFactorEnum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionPerformanceFactorEnumMapper.toBufferSelectionPerformanceFactorEnum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionPerformanceFactorEnumMapper.toInt is not implemented");
	}
}
