// Stand-in for outside code: parser of VAT ids of the VAT check client library.
package com.dravodor.base.vat;

/** Makes a {@link VATNumber} from text such as "DE 123 456 789" (blanks, dots and dashes dropped). */
public class VATNumberFactory {

	public VATNumber create(String text) {
		String s = text == null ? "" : text.replaceAll("[\\s.\\-]", "").toUpperCase();
		if (s.length() < 2) {
			return new VATNumber(s, "");
		}
		// Greece writes EL in VAT ids
		String country = s.substring(0, 2);
		return new VATNumber("GR".equals(country) ? "EL" : country, s.substring(2));
	}
}
