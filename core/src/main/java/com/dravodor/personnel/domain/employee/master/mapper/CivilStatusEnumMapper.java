package com.dravodor.personnel.domain.employee.master.mapper;

import com.dravodor.personnel.domain.employee.master.CivilStatusEnum;

public class CivilStatusEnumMapper {

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// A prefix of one to four characters before the first '_' is dropped, so "CS_NOT_MARRIED"
		// becomes "NOT MARRIED".
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static CivilStatusEnum toCivilStatusEnum(int value) {
		return CivilStatusEnum.from_int(value);
	}
}
