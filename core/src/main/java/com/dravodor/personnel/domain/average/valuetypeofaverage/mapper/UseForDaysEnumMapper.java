package com.dravodor.personnel.domain.average.valuetypeofaverage.mapper;

import com.dravodor.personnel.domain.average.valuetypeofaverage.UseForDaysEnum;

/** The stored number (column USEFORDAYS) of a {@link UseForDaysEnum}; no value is stored as 0. */
public class UseForDaysEnumMapper {
	public static UseForDaysEnum toUseForDaysEnum(int value) {
		return UseForDaysEnum.from_int(value);
	}

	public static int toInt(UseForDaysEnum value) {
		// A null use is written as NICHT_BERUECKSICHTIGEN, so an unset use reads back as that, not
		// as null.
		return value == null ? UseForDaysEnum.NICHT_BERUECKSICHTIGEN.value() : value.value();
	}
}
