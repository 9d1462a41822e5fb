package com.dravodor.accounting.servantimpl.ecsaleslist;

/**
 * Makes a text fit an EC sales list XML file: characters XML 1.0 does not allow are left out,
 * line breaks and tabs become blanks and runs of blanks are joined. Null stays null.
 */
public class ECSalesXMLCharacterConverter {

	public String convert(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\r' || c == '\n' || c == '\t') {
				c = ' ';
			}
			boolean allowed = c >= 0x20 && c <= 0xD7FF || c >= 0xE000 && c <= 0xFFFD || Character.isSurrogate(c);
			// A blank is dropped when the previous kept character is one, so "a\r\n  b" becomes "a
			// b". trim removes a leading or trailing blank.
			if (!allowed || c == ' ' && result.length() > 0 && result.charAt(result.length() - 1) == ' ') {
				continue;
			}
			result.append(c);
		}
		return result.toString().trim();
	}
}
