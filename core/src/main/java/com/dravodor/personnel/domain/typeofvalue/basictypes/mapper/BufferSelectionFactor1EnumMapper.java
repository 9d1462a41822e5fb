package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionFactor1Enum;

/**
 * Stored code (column bufferfactor1 of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionFactor1EnumMapper {
	public static BufferSelectionFactor1Enum toBufferSelectionFactor1Enum(int code) {
		return BufferSelectionFactor1Enum.from_int(code);
	}

	public static int toInt(BufferSelectionFactor1Enum value) {
		// A null selection is written as 0, which cannot be told apart from a constant whose
		// number is 0.
		return value == null ? 0 : value.value();
	}
}
