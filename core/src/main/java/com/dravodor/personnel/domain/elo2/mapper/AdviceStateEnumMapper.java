package com.dravodor.personnel.domain.elo2.mapper;

import com.dravodor.personnel.domain.elo2.AdviceStateEnum;

/**
 * The stored value (column ADDITIONALENUM1 of the account) of an advice state of the ELStAM
 * procedure.
 */
public class AdviceStateEnumMapper {

	public static String toString(AdviceStateEnum state) {
		return Integer.toString(state.value());
	}

	public static AdviceStateEnum toEnum(String value) {
		// Blanks around the number are trimmed; text that is not a number throws
		// NumberFormatException.
		return AdviceStateEnum.from_int(Integer.parseInt(value.trim()));
	}
}
