/*
 * Gives the taxation constants as display text for selection lists and maps a stored number to its
 * constant or to that constant's text.
 */
package com.dravodor.personnel.domain.employee.tax.mapper;

import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;

public class TaxacationEnumMapper {

	public static String[] getStringListValues() {
		TaxacationEnum[] values = TaxacationEnum.values();
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = text(values[i]);
		}
		return result;
	}

	/**
	 * Gives empty text when from_int yields null, since text turns null into "".
	 */
	public static String valueToString(int pInt0) {
		return text(TaxacationEnum.from_int(pInt0));
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// A first underscore at index 0 or beyond index 4 keeps the whole name, so "ABCDE_F" gives
		// "ABCDE F".
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static TaxacationEnum toTaxacationEnum(int value) {
		return TaxacationEnum.from_int(value);
	}
}
