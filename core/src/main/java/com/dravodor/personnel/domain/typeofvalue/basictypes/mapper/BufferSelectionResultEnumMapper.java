package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionResultEnum;

/**
 * Stored code (column bufferresult of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionResultEnumMapper {
	public static BufferSelectionResultEnum toBufferSelectionResultEnum(int code) {
		return BufferSelectionResultEnum.from_int(code);
	}

	public static int toInt(BufferSelectionResultEnum value) {
		// A null selection is written as 0, which cannot be told apart from the constant numbered
		// 0.
		return value == null ? 0 : value.value();
	}
}
