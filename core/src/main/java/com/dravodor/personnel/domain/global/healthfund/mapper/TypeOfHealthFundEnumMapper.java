/*
 * Maps a stored integer to its TypeOfHealthFundEnum constant through the enum's from_int.
 */
package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;

public class TypeOfHealthFundEnumMapper {
	public static TypeOfHealthFundEnum toTypeOfHealthFundEnum(int value) {
		return TypeOfHealthFundEnum.from_int(value);
	}
}
