/*
 * Builds display texts for the multiple-employment constants and converts stored numbers into
 * constants or texts; the text at list index i belongs to the constant whose value() is i, so the
 * list matches the stored numbering.
 */
package com.dravodor.personnel.domain.employee.insurance.mapper;

import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;

public class MultiplyEmploymentEnumMapper {

	public static String[] getStringListValues() {
		MultiplyEmploymentEnum[] values = MultiplyEmploymentEnum.values();
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = text(values[i]);
		}
		return result;
	}

	public static String valueToString(int pInt0) {
		// Only 0 to 5 are accepted; any other number throws an index exception from the array
		// lookup in from_int and never yields an empty text.
		return text(MultiplyEmploymentEnum.from_int(pInt0));
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// For example, MEE_BEITRAGSTEILUNG has its underscore at position 3 and gives
		// BEITRAGSTEILUNG.
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static MultiplyEmploymentEnum toMultiplyEmploymentEnum(int value) {
		return MultiplyEmploymentEnum.from_int(value);
	}
}
