package bg.dravodor.accounting.domain.payment.multicash;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

import java.text.Normalizer;

/**
 * Makes a text fit a foreign (SWIFT) Multicash payment line: Bulgarian Cyrillic is transliterated
 * to Latin (official Bulgarian system), accents are dropped, and every character outside the
 * SWIFT set (A-Z, a-z, 0-9, blank and / - ? : ( ) . , ' +) becomes a blank.
 */
public class MulticashBGCharacterConverter implements OutputCharacterConverter {

	private static final String ALLOWED = " /-?:().,'+";
	/**
	 * Parallel tables: the index of a lowercase letter in CYRILLIC picks its Latin spelling in
	 * LATIN, so both must keep the same 30 entries in the same order.
	 */
	private static final String CYRILLIC = "абвгдежзийклмнопрстуфхцчшщъьюя";
	private static final String[] LATIN = { "a", "b", "v", "g", "d", "e", "zh", "z", "i", "y", "k", "l", "m", "n",
			"o", "p", "r", "s", "t", "u", "f", "h", "ts", "ch", "sh", "sht", "a", "y", "yu", "ya" };

	@Override
	public String convert(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder latin = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Letters outside the table, such as ё or ы, pass unchanged here and end up as blanks
			// below.
			int index = CYRILLIC.indexOf(Character.toLowerCase(c));
			if (index < 0) {
				latin.append(c);
			} else if (Character.isUpperCase(c)) {
				String l = LATIN[index];
				latin.append(Character.toUpperCase(l.charAt(0))).append(l.substring(1));
			} else {
				latin.append(LATIN[index]);
			}
		}
		String decomposed = Normalizer.normalize(latin.toString(), Normalizer.Form.NFD);
		StringBuilder result = new StringBuilder(decomposed.length());
		for (int i = 0; i < decomposed.length(); i++) {
			char c = decomposed.charAt(i);
			if (Character.getType(c) == Character.NON_SPACING_MARK) {
				continue;
			}
			if (c == 'ß') {
				result.append("ss");
			} else if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || ALLOWED.indexOf(c) >= 0) {
				result.append(c);
			} else {
				result.append(' ');
			}
		}
		return result.toString();
	}
}
