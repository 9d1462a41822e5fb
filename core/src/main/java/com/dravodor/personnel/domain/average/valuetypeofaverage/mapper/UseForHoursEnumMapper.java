package com.dravodor.personnel.domain.average.valuetypeofaverage.mapper;

import com.dravodor.personnel.domain.average.valuetypeofaverage.UseForHoursEnum;

/** The stored number (column USEFORHOURS) of a {@link UseForHoursEnum}; no value is stored as 0. */
public class UseForHoursEnumMapper {
	public static UseForHoursEnum toUseForHoursEnum(int value) {
		return UseForHoursEnum.from_int(value);
	}

	public static int toInt(UseForHoursEnum value) {
		// A null use is written as NICHT_BERUECKSICHTIGEN (0), so after saving and loading, an
		// unset use no longer reads as null.
		return value == null ? UseForHoursEnum.NICHT_BERUECKSICHTIGEN.value() : value.value();
	}
}
