/*
 * Converts between the stored delivered cost-unit code and its constant, in both directions
 * through the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionCostUnitEnum;

/**
 * Stored code (column delivcostunit of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionCostUnitEnumMapper {
	/**
	 * Codes 0 to 3 decode, 2 included as DVTSCU_nicht_belegt; any other code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionCostUnitEnum toDelivieredValueTypeSelectionCostUnitEnum(int code) {
		return DelivieredValueTypeSelectionCostUnitEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSCU_keine.
	 */
	public static int toInt(DelivieredValueTypeSelectionCostUnitEnum value) {
		return value == null ? 0 : value.value();
	}
}
