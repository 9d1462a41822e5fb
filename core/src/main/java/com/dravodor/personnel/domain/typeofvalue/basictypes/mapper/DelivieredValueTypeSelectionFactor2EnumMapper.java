/*
 * Converts between the stored delivered factor 2 code and its constant, in both directions through
 * the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionFactor2Enum;

/**
 * Stored code (column delivfactor2 of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionFactor2EnumMapper {
	/**
	 * Codes 0 to 9 decode, for example 5 to DVTSF_Faktor2_in_Faktor1; others throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionFactor2Enum toDelivieredValueTypeSelectionFactor2Enum(int code) {
		return DelivieredValueTypeSelectionFactor2Enum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSF_keine.
	 */
	public static int toInt(DelivieredValueTypeSelectionFactor2Enum value) {
		return value == null ? 0 : value.value();
	}
}
