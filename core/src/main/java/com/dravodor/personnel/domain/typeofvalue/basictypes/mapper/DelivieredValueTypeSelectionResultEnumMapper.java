/*
 * Converts between the stored delivered result code and its constant, in both directions through
 * the constant's ordinal number.
 */
package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionResultEnum;

/**
 * Stored code (column delivresult of CONSEQUENCEVT_T) to enum and back.
 */
public class DelivieredValueTypeSelectionResultEnumMapper {
	/**
	 * Codes 0 to 9 decode, for example 4 to DVTSR_Ergebnis_in_Ergebnis; others throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DelivieredValueTypeSelectionResultEnum toDelivieredValueTypeSelectionResultEnum(int code) {
		return DelivieredValueTypeSelectionResultEnum.from_int(code);
	}

	/**
	 * Null is stored as 0, the same code as DVTSR_keine.
	 */
	public static int toInt(DelivieredValueTypeSelectionResultEnum value) {
		return value == null ? 0 : value.value();
	}
}
