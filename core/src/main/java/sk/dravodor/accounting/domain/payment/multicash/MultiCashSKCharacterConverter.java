package sk.dravodor.accounting.domain.payment.multicash;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

import java.text.Normalizer;

/**
 * Makes a text fit a domestic Multicash payment line: accents are dropped from Latin letters
 * (á → a, č → c), Cyrillic letters are kept, and every character outside the Latin and Cyrillic
 * letters, the digits and the SWIFT punctuation becomes a blank.
 */
public class MultiCashSKCharacterConverter implements OutputCharacterConverter {

	/** characters of the SWIFT set that Multicash lines accept besides letters and digits */
	private static final String ALLOWED = " /-?:().,'+";

	@Override
	public String convert(String text) {
		if (text == null) {
			return null;
		}
		// NFD splits an accented letter into its base letter and a combining mark. For example,
		// "č" becomes "c" plus U+030C, and dropping the mark leaves "c", so "Ďábel" ends as
		// "Dabel".
		String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
		StringBuilder result = new StringBuilder(decomposed.length());
		boolean cyrillicBase = false;
		for (int i = 0; i < decomposed.length(); i++) {
			char c = decomposed.charAt(i);
			// Marks are kept only after a Cyrillic base or after another kept mark, so "й" (и plus
			// breve) is rebuilt by the final NFC. Marks after Latin letters are dropped.
			if (Character.getType(c) == Character.NON_SPACING_MARK) {
				if (cyrillicBase) {
					result.append(c);
				}
				continue;
			}
			// Set from the current base character so that the marks following it know which script
			// they belong to.
			cyrillicBase = Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC;
			// ß has no decomposition, so it is written out as "ss" and the text grows by one char.
			if (c == 'ß') {
				result.append("ss");
			} else if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
					|| Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC || ALLOWED.indexOf(c) >= 0) {
				result.append(c);
			} else {
				result.append(' ');
			}
		}
		// NFC joins the kept Cyrillic base and mark pairs back into single letters.
		return Normalizer.normalize(result.toString(), Normalizer.Form.NFC);
	}
}
