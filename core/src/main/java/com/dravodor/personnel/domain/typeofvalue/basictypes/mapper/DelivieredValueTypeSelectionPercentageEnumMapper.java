/*
 * Converts between the stored delivered percentage code and its constant, in both directions
 * through the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionPercentageEnum;

/**
 * Stored code (column delivpercentage of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionPercentageEnumMapper {
	/**
	 * Only 0, 1 and 2 decode; any other code throws ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionPercentageEnum toDelivieredValueTypeSelectionPercentageEnum(int code) {
		return DelivieredValueTypeSelectionPercentageEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSP_keine, so the two cannot be told apart after
	 * saving.
	 */
	public static int toInt(DelivieredValueTypeSelectionPercentageEnum value) {
		return value == null ? 0 : value.value();
	}
}
