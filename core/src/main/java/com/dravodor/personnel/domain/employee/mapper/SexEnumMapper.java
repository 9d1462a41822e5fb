package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.personnel.domain.employee.SexEnum;

public class SexEnumMapper {

	public static String toLongString(SexEnum pSexEnum0) {
		return text(pSexEnum0);
	}

	public static SexEnum toSexEnum(int pInt0) {
		return SexEnum.from_int(pInt0);
	}

	public static String toUpperCaseLetter(SexEnum pSexEnum0) {
		// An empty string for null; otherwise the first letter of the display text in upper case.
		return pSexEnum0 == null ? "" : text(pSexEnum0).substring(0, 1).toUpperCase();
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// An underscore at positions 1 to 4 cuts the prefix, so "CSE_LEDIG" gives "LEDIG"; other
		// names keep all their text.
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}
}
