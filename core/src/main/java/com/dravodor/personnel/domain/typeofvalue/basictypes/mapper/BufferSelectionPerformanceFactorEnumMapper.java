/*
 * Converts between the stored performance-factor buffer code and its constant, in both directions
 * through the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionPerformanceFactorEnum;

/**
 * Stored code (column bufferperforfactor of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionPerformanceFactorEnumMapper {
	/**
	 * Only 0 and 1 decode; any other code, negative ones included, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static BufferSelectionPerformanceFactorEnum toBufferSelectionPerformanceFactorEnum(int code) {
		return BufferSelectionPerformanceFactorEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as BSPF_keine.
	 */
	public static int toInt(BufferSelectionPerformanceFactorEnum value) {
		return value == null ? 0 : value.value();
	}
}
