package com.dravodor.personnel.domain.employee.paymentofcontributions.mapper;

import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;

public class TypeOfListEnumMapper {

	/** Display text of the list type with the given number. */
	public static String toEnumDescription(int value) {
		return text(TypeOfListEnum.from_int(value));
	}

	public static int toInt(TypeOfListEnum typeOfList) {
		// A null constant throws NullPointerException here; there is no empty fallback as in
		// toEnumDescription.
		return typeOfList.value();
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		// A leading underscore (index 0) is not a prefix, so the whole name is kept.
		int cut = name.indexOf('_');
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}
}
