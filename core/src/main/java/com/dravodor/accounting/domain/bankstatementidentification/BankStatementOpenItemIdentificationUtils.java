package com.dravodor.accounting.domain.bankstatementidentification;

import java.util.Collections;
import java.util.List;

/**
 * Text extraction of the open item identifications of bank statement lines.
 * <p>
 * A format string describes a value: {@code #} takes one digit, {@code ?} takes any character, any
 * other character must stand in the text as it is and is not taken; a leading {@code *} only marks
 * that the value may be the ending of the searched attribute and is skipped here.
 */
public final class BankStatementOpenItemIdentificationUtils {

	private BankStatementOpenItemIdentificationUtils() {
	}

	/** The characters of the text at the taking positions of the format; null if the text does not fit. */
	public static String extractFormattedValue(String formatString, String text) {
		if (text == null) {
			return null;
		}
		if (formatString == null || formatString.isEmpty()) {
			return text.trim();
		}
		// The leading * is dropped before matching, so it never has to appear in the text.
		String format = formatString.startsWith("*") ? formatString.substring(1) : formatString;
		// Only as many characters as the format has are checked; anything after them is ignored.
		// For example, format "##-#" on " 12-3x " gives "123".
		String value = text.trim();
		StringBuilder result = new StringBuilder();
		int pos = 0;
		for (int i = 0; i < format.length(); i++) {
			// Text shorter than the format gives null.
			if (pos >= value.length()) {
				return null;
			}
			char f = format.charAt(i);
			char c = value.charAt(pos++);
			if (f == '#') {
				if (c < '0' || c > '9') {
					return null;
				}
				result.append(c);
			} else if (f == '?') {
				result.append(c);
			} else if (f != c) {
				return null;
			}
		}
		// A format made only of literal characters gives null even when the text matches.
		return result.length() == 0 ? null : result.toString();
	}

	/**
	 * The part of the field value from positionFrom (1-based) to positionUntil (inclusive; 0 means
	 * positionFrom + length - 1, or the end of the text without a length), if it passes the character check.
	 */
	public static List<String> extractIdentTextViaFormatString(int length, int positionFrom, int positionUntil,
			boolean isNumeric, String appearingCharacters, String fieldValue) {
		if (fieldValue == null || positionFrom <= 0 || positionFrom > fieldValue.length()) {
			return Collections.emptyList();
		}
		int end;
		if (positionUntil > 0) {
			end = positionUntil;
		} else if (length > 0) {
			end = positionFrom + length - 1;
		} else {
			end = fieldValue.length();
		}
		// The end is clamped to the text. For example, from 3 with length 5 on a 6-character text,
		// end is 6 and characters 3 to 6 are taken.
		end = Math.min(end, fieldValue.length());
		if (end < positionFrom) {
			return Collections.emptyList();
		}
		String text = validateCharacters(fieldValue.substring(positionFrom - 1, end).trim(), isNumeric, appearingCharacters);
		// Always at most one element. Text that is empty after trimming, or that fails the
		// character check, gives an empty list.
		return text == null || text.isEmpty() ? Collections.emptyList() : Collections.singletonList(text);
	}

	/**
	 * Returns the text if each character is allowed, otherwise null: digits always, letters only for a
	 * non-numeric identification, and the characters listed in appearingCharacters.
	 */
	public static String validateCharacters(String text, boolean isNumeric, String appearingCharacters) {
		if (text == null) {
			return null;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Character.isLetter also accepts letters outside ASCII.
			boolean allowed = (c >= '0' && c <= '9')
					|| (!isNumeric && Character.isLetter(c))
					|| (appearingCharacters != null && appearingCharacters.indexOf(c) >= 0);
			if (!allowed) {
				return null;
			}
		}
		return text;
	}
}
