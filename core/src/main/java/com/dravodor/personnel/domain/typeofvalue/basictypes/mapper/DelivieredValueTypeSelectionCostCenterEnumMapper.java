/*
 * Converts between the stored delivered cost-center code and its constant, in both directions
 * through the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionCostCenterEnum;

/**
 * Stored code (column delivcostcenter of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionCostCenterEnumMapper {
	/**
	 * Codes 0 to 3 decode; any other code throws ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionCostCenterEnum toDelivieredValueTypeSelectionCostCenterEnum(int code) {
		return DelivieredValueTypeSelectionCostCenterEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSCC_keine, so the two read back alike.
	 */
	public static int toInt(DelivieredValueTypeSelectionCostCenterEnum value) {
		return value == null ? 0 : value.value();
	}
}
