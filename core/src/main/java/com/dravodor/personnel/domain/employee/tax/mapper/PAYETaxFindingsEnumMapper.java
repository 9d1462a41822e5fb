/*
 * Gives the PAYE tax findings constants as display text for selection lists and maps a stored
 * number back to its constant.
 */
package com.dravodor.personnel.domain.employee.tax.mapper;

import com.dravodor.personnel.domain.employee.tax.PAYETaxFindingsEnum;

public class PAYETaxFindingsEnumMapper {

	public static String[] getStringListValues() {
		PAYETaxFindingsEnum[] values = PAYETaxFindingsEnum.values();
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = text(values[i]);
		}
		return result;
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// For example, "XY_A_B" has its first underscore at index 2, so "A_B" remains and reads "A
		// B".
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static PAYETaxFindingsEnum toPAYETaxFindingsEnum(int value) {
		return PAYETaxFindingsEnum.from_int(value);
	}
}
