package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionFactor2Enum;

/**
 * Stored code (column bufferfactor2 of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionFactor2EnumMapper {
	public static BufferSelectionFactor2Enum toBufferSelectionFactor2Enum(int code) {
		return BufferSelectionFactor2Enum.from_int(code);
	}

	public static int toInt(BufferSelectionFactor2Enum value) {
		// A null selection is written as 0, so reading the code back cannot restore the null.
		return value == null ? 0 : value.value();
	}
}
