package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionResultEnumMapper {
	public static Object toBufferSelectionResultEnum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionResultEnumMapper.toBufferSelectionResultEnum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionResultEnumMapper.toInt is not implemented");
	}
}
