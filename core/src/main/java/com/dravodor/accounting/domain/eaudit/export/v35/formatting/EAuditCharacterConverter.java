package com.dravodor.accounting.domain.eaudit.export.v35.formatting;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;

/**
 * Makes a text fit the e-audit files (ISO-8859-1, one record per line): line breaks and tabs
 * become blanks, a character outside Latin-1 is replaced by its base letter (accents removed) or,
 * if it has none there, by '?'. Null stays null.
 */
public class EAuditCharacterConverter implements OutputCharacterConverter {

	@Override
	public String convert(String text) {
		if (text == null) {
			return null;
		}
		// Made on each call because a CharsetEncoder keeps state and must not be shared across
		// threads.
		CharsetEncoder latin1 = StandardCharsets.ISO_8859_1.newEncoder();
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\r' || c == '\n' || c == '\t') {
				result.append(' ');
			} else if (latin1.canEncode(c) && !Character.isISOControl(c)) {
				result.append(c);
			} else {
				// NFD splits a letter from its accents, and removing the marks leaves the base,
				// e.g. 'ő' becomes 'o'.
				String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
				if (!base.isEmpty() && latin1.canEncode(base) && !Character.isISOControl(base.charAt(0))) {
					result.append(base);
				} else if (!Character.isISOControl(c)) {
					result.append('?');
				}
			}
		}
		return result.toString();
	}
}
