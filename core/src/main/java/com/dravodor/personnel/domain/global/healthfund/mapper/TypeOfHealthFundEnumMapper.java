package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;

public class TypeOfHealthFundEnumMapper {
	public static TypeOfHealthFundEnum toTypeOfHealthFundEnum(int p0) {
		return TypeOfHealthFundEnum.from_int(p0);
	}
}
