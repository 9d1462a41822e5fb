package com.dravodor.framework.domain.payment.sepa.base;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;

import java.io.IOException;
import java.io.Writer;
import java.text.Normalizer;

/**
 * Reduces text to the SEPA character set (a-z A-Z 0-9 / - ? : ( ) . , ' + and space): letters with
 * accents lose them, umlauts are spelled out (Ä -> AE), every other character becomes a blank.
 * Used on field values and, as JAXB escape handler, on the whole XML text (the XML special
 * characters are escaped as usual).
 */
public class UnicodeCharacterEscapeHandler implements CharacterEscapeHandler {

	private static final String ALLOWED_SPECIALS = "/-?:().,'+ ";

	/** the text of one field, every character converted */
	public String checkField(char[] chars) {
		// This is only the starting size; an umlaut or ß adds one character. chars must not be
		// null.
		StringBuilder sb = new StringBuilder(chars.length);
		for (char c : chars) {
			sb.append(convertChar(c));
		}
		return sb.toString();
	}

	/** the replacement for one character */
	public String convertChar(char c) {
		if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || ALLOWED_SPECIALS.indexOf(c) >= 0) {
			return String.valueOf(c);
		}
		switch (c) {
			// Umlauts are caught before normalization, because NFD would reduce Ä to plain "A"
			// instead of "AE".
			case 'Ä': return "AE";
			case 'Ö': return "OE";
			case 'Ü': return "UE";
			case 'ä': return "ae";
			case 'ö': return "oe";
			case 'ü': return "ue";
			case 'ß': return "ss";
			case '&': return "+";
			default:
				break;
		}
		// NFD splits a precomposed letter into its base letter plus combining marks, and removing
		// \p{M} leaves the base, e.g. é gives "e".
		String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		// A character without an ASCII letter or digit as its base fails here and becomes a blank.
		if (base.length() == 1 && base.charAt(0) < 128 && Character.isLetterOrDigit(base.charAt(0))) {
			return base;
		}
		return " ";
	}

	/** characters the XML text keeps although the SEPA set does not contain them (markup) */
	protected boolean isMarkup(char c) {
		return c == '<' || c == '>' || c == '"' || c == '&' || c == '\n' || c == '\r' || c == '\t';
	}

	/**
	 * Text and attribute values both pass through here, so every character outside the cases below
	 * goes through convertChar and is subject to the subclass's character set.
	 */
	@Override
	public void escape(char[] ch, int start, int length, boolean isAttVal, Writer out) throws IOException {
		for (int i = start; i < start + length; i++) {
			char c = ch[i];
			switch (c) {
				// Angle brackets are always escaped and never converted, so they survive as
				// entities rather than blanks.
				case '<':
					out.write("&lt;");
					break;
				case '>':
					out.write("&gt;");
					break;
				case '&':
					// The base class turns & into +, which is written as is. A subclass that keeps
					// & (convertChar returns "&") gets it escaped as &amp;.
					out.write(convertChar(c).equals("&") ? "&amp;" : convertChar(c));
					break;
				case '"':
					// Only attribute values keep a quote, as &quot;. In text it goes through
					// convertChar, which gives a blank in both handlers shown.
					out.write(isAttVal ? "&quot;" : convertChar(c));
					break;
				case '\n':
				case '\r':
				case '\t':
					// line breaks and indentation of the formatted XML stay as they are
					out.write(c);
					break;
				default:
					out.write(convertChar(c));
			}
		}
	}
}
