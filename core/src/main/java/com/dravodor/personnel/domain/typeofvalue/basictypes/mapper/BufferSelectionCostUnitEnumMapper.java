package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionCostUnitEnum;

/**
 * Stored code (column buffercostunit of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionCostUnitEnumMapper {
	public static BufferSelectionCostUnitEnum toBufferSelectionCostUnitEnum(int code) {
		return BufferSelectionCostUnitEnum.from_int(code);
	}

	public static int toInt(BufferSelectionCostUnitEnum value) {
		// A null selection is written as 0, so reading the code back cannot restore the null.
		return value == null ? 0 : value.value();
	}
}
