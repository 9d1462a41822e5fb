/*
 * Converts TypeOfStatusEnum between its stored number, the constant and its display text. toInt
 * dereferences its argument, so passing null throws a NullPointerException.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.mapper;

import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfStatusEnum;

public class TypeOfStatusEnumMapper {

	public static String toEnumDescription(int pInt0) {
		return text(TypeOfStatusEnum.from_int(pInt0));
	}

	public static int toInt(TypeOfStatusEnum pTypeOfStatusEnum0) {
		return pTypeOfStatusEnum0.value();
	}

	public static TypeOfStatusEnum toTypeOfStatusEnum(int pInt0) {
		return TypeOfStatusEnum.from_int(pInt0);
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// For a name such as AB_NEW_ENTRY, the underscore at index 2 drops "AB_" and gives "NEW
		// ENTRY". An underscore at index 0 or past index 4 keeps the whole name.
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}
}
