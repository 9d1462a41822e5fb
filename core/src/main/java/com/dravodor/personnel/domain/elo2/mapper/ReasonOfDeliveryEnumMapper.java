package com.dravodor.personnel.domain.elo2.mapper;

import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;

/**
 * The stored value (column REASONOFDELIVERY) of a reason of delivery of the ELStAM procedure.
 */
public class ReasonOfDeliveryEnumMapper {

	public static String toString(ReasonOfDeliveryEnum reason) {
		return Integer.toString(reason.value());
	}

	public static ReasonOfDeliveryEnum toEnum(String value) {
		// Blanks around the number are trimmed; text that is not a number throws
		// NumberFormatException.
		return ReasonOfDeliveryEnum.from_int(Integer.parseInt(value.trim()));
	}
}
