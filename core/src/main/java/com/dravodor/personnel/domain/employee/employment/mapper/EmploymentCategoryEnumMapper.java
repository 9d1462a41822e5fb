package com.dravodor.personnel.domain.employee.employment.mapper;

import com.dravodor.personnel.domain.employee.employment.EmploymentCategoryEnum;

public class EmploymentCategoryEnumMapper {

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		// Only a prefix of 1 to 4 characters before the first '_' is dropped: "AB_C_D" gives "C
		// D", "ABCDE_F" gives "ABCDE F".
		int cut = name.indexOf('_');
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static EmploymentCategoryEnum toEmploymentCategoryEnum(int value) {
		return EmploymentCategoryEnum.from_int(value);
	}
}
