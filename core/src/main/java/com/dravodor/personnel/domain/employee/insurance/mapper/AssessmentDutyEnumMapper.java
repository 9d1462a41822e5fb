/*
 * Builds display texts for the assessment-duty constants and turns stored numbers back into
 * constants; the text at list index i belongs to the constant whose value() is i.
 */
package com.dravodor.personnel.domain.employee.insurance.mapper;

import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;

public class AssessmentDutyEnumMapper {

	public static String[] getStringListValues() {
		AssessmentDutyEnum[] values = AssessmentDutyEnum.values();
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
		// A prefix of one to four characters before the first underscore is dropped; otherwise the
		// whole name is kept, with blanks for underscores.
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}

	public static AssessmentDutyEnum toAssessmentDutyEnum(int value) {
		return AssessmentDutyEnum.from_int(value);
	}
}
