/*
 * Converts between the stored cost-center buffer code and its constant, in both directions through
 * the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionCostCenterEnum;

/**
 * Stored code (column buffercostcenter of CONSEQUENCEVT_T) to enum and back.
 */
public class BufferSelectionCostCenterEnumMapper {
	/**
	 * Only 0 and 1 decode; any other code throws ArrayIndexOutOfBoundsException.
	 */
	public static BufferSelectionCostCenterEnum toBufferSelectionCostCenterEnum(int code) {
		return BufferSelectionCostCenterEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as BSCC_keine.
	 */
	public static int toInt(BufferSelectionCostCenterEnum value) {
		return value == null ? 0 : value.value();
	}
}
