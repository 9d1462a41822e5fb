package com.dravodor.personnel.domain.typeofvalue.basictypes.mapper;

import com.dravodor.personnel.domain.typeofvalue.basictypes.AverageHandlingEnum;

public class AverageHandlingEnumMapper {
	public static String toSpecialString(AverageHandlingEnum p0) {
		return p0 == null ? null : String.valueOf(p0.value());
	}
}
