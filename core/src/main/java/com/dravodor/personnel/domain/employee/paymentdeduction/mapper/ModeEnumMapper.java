package com.dravodor.personnel.domain.employee.paymentdeduction.mapper;

public class ModeEnumMapper {

	/** The deduction mode code as text (there is no enumeration of the modes on the server). */
	public static String toModeEnum(int code) {
		// The number is passed through as decimal text, so code 3 gives "3" and -1 gives "-1".
		return String.valueOf(code);
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		// A first word of one to four characters is cut off, so "TOSE_NEU" gives "NEU". A name
		// starting with "_" or with a longer first word stays whole.
		int cut = name.indexOf('_');
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}
}
