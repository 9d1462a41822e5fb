package com.dravodor.personnel.domain.average.valuetypeofaverage.mapper;

import com.dravodor.personnel.domain.average.valuetypeofaverage.UseForAmountsEnum;

/** The stored number (column USEFORAMOUNTS) of a {@link UseForAmountsEnum}; no value is stored as 0. */
public class UseForAmountsEnumMapper {
	public static UseForAmountsEnum toUseForAmountsEnum(int value) {
		// Numbers outside 0 to 2 throw ArrayIndexOutOfBoundsException, so a bad stored value fails
		// on read.
		return UseForAmountsEnum.from_int(value);
	}

	public static int toInt(UseForAmountsEnum value) {
		return value == null ? UseForAmountsEnum.NICHT_BERUECKSICHTIGEN.value() : value.value();
	}
}
