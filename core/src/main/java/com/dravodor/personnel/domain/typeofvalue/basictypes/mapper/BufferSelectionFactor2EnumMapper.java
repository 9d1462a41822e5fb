package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionFactor2EnumMapper {
	public static Object toBufferSelectionFactor2Enum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionFactor2EnumMapper.toBufferSelectionFactor2Enum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionFactor2EnumMapper.toInt is not implemented");
	}
}
