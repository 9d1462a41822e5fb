package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

public class BufferSelectionFactor1EnumMapper {
	public static Object toBufferSelectionFactor1Enum(String p0) {
		throw new UnsupportedOperationException("BufferSelectionFactor1EnumMapper.toBufferSelectionFactor1Enum is not implemented");
	}

	public static Object toInt(Object p0) {
		throw new UnsupportedOperationException("BufferSelectionFactor1EnumMapper.toInt is not implemented");
	}
}
