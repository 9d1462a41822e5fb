/*
 * Converts between the stored percentage buffer code and its constant, in both directions through
 * the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionPercentageEnum;

/**
 * Stored code (column bufferpercentage of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionPercentageEnumMapper {
	/**
	 * Only 0 and 1 decode; any other code throws ArrayIndexOutOfBoundsException.
	 */
	public static BufferSelectionPercentageEnum toBufferSelectionPercentageEnum(int code) {
		return BufferSelectionPercentageEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as BSP_keine.
	 */
	public static int toInt(BufferSelectionPercentageEnum value) {
		return value == null ? 0 : value.value();
	}
}
