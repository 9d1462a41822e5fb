package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Form checks of the names of a person for the social-insurance reports: a name starts with a
 * letter and holds letters, blanks, hyphens, apostrophes and dots only (no digits), at most 30
 * characters for surname and first name, 34 for the place of birth.
 */
public class PersonCheckUp {

	/**
	 * \p{L} covers umlauts and letters of other scripts. The first character must be a letter, and
	 * digits always fail.
	 */
	private static final String NAME = "\\p{L}[\\p{L} .'\\-]*";

	public static void checkName(String name) throws BusinessDomainException {
		check(name, 30, "Name");
	}

	public static void checkFirstname(String firstname) throws BusinessDomainException {
		check(firstname, 30, "Vorname");
	}

	public static void checkPlaceOfBirth(String placeOfBirth) throws BusinessDomainException {
		check(placeOfBirth, 34, "Geburtsort");
	}

	/** '+' stands for a missing name part only on its own and only in one of the two fields */
	public static void checkPlusInFirstnameAndName(String firstname, String name) throws BusinessDomainException {
		// A lone '+' in one field passes, but '+' in both fields does not. "A+B" fails in either
		// field.
		if ("+".equals(firstname) && "+".equals(name)) {
			throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("'+' als Vor- und Nachname");
		}
		if (containsPlus(firstname) || containsPlus(name)) {
			throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("'+' innerhalb eines Namens");
		}
	}

	private static boolean containsPlus(String value) {
		// A lone "+" does not count as containing a plus.
		return value != null && value.contains("+") && !"+".equals(value);
	}

	private static void check(String value, int maxLength, String field) throws BusinessDomainException {
		if (StringMapper.isNullString(value)) {
			return;
		}
		// The length is measured untrimmed, but the pattern is matched on the trimmed value.
		if (value.length() > maxLength) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException(field + " länger als " + maxLength + " Zeichen");
		}
		if (!value.trim().matches(NAME)) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException(field + " " + value);
		}
	}
}
