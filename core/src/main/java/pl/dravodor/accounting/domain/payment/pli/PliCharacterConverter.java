package pl.dravodor.accounting.domain.payment.pli;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

/**
 * Makes a text fit a field of a Polish Elixir (PLI) line: fields are quoted and sub-fields are
 * split by '|', so double quotes become single quotes, '|' becomes '/', and line breaks and tabs
 * become blanks. Polish letters are kept.
 */
public class PliCharacterConverter implements OutputCharacterConverter {

	@Override
	public String convert(String text) {
		// A null text stays null, so an absent field is not turned into an empty one.
		if (text == null) {
			return null;
		}
		// Every replacement swaps one char for one char, so the length never changes: "a|b\"c"
		// becomes "a/b'c", and CR LF becomes two blanks.
		return text.replace('"', '\'').replace('|', '/').replace('\r', ' ').replace('\n', ' ').replace('\t', ' ');
	}
}
