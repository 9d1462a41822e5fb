/*
 * Converts between the stored delivered factor 1 code and its constant, in both directions through
 * the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionFactor1Enum;

/**
 * Stored code (column delivfactor1 of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionFactor1EnumMapper {
	/**
	 * Codes 0 to 9 decode, for example 5 to DVTSF_Faktor1_in_Faktor2; others throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionFactor1Enum toDelivieredValueTypeSelectionFactor1Enum(int code) {
		return DelivieredValueTypeSelectionFactor1Enum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSF_keine.
	 */
	public static int toInt(DelivieredValueTypeSelectionFactor1Enum value) {
		return value == null ? 0 : value.value();
	}
}
