/*
 * Converts between the stored delivered performance-factor code and its constant, in both
 * directions through the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionPerformanceFactorEnum;

/**
 * Stored code (column delivperformfactor of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionPerformanceFactorEnumMapper {
	/**
	 * Only 0, 1 and 2 decode; any other code, negative ones included, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionPerformanceFactorEnum toDelivieredValueTypeSelectionPerformanceFactorEnum(int code) {
		return DelivieredValueTypeSelectionPerformanceFactorEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSPF_keine, so the two cannot be told apart after
	 * saving.
	 */
	public static int toInt(DelivieredValueTypeSelectionPerformanceFactorEnum value) {
		return value == null ? 0 : value.value();
	}
}
