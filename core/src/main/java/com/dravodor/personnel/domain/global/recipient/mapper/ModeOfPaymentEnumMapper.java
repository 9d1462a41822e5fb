/*
 * Turns a stored number into its ModeOfPaymentEnum constant by ordinal; numbers outside 0 to 2
 * throw ArrayIndexOutOfBoundsException.
 */
package com.dravodor.personnel.domain.global.recipient.mapper;

import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;

public class ModeOfPaymentEnumMapper {
	public static ModeOfPaymentEnum toModeOfPaymentEnum(int value) {
		return ModeOfPaymentEnum.from_int(value);
	}
}
