package com.dravodor.personnel.domain.employee.insurance.mapper;

import com.dravodor.personnel.domain.employee.insurance.StatusCodeEnum;

public class StatusCodeEnumMapper {

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// For example, "SCE_ABKOEMMLING_DES_AG" gives "ABKOEMMLING DES AG".
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static StatusCodeEnum toStatusCodeEnum(int value) {
		// Numbers outside 0..2 throw ArrayIndexOutOfBoundsException.
		return StatusCodeEnum.from_int(value);
	}
}
