package com.dravodor.framework.domain.payment.sepa.base;

/**
 * German SEPA character convention (DK): besides the SEPA set, umlauts, ß, &amp;, * and $ are
 * allowed and kept as they are.
 */
public class UnicodeCharacterEscapeHandlerDE extends UnicodeCharacterEscapeHandler {

	private static final String ALLOWED_DE = "ÄÖÜäöüß&*$%";

	@Override
	public String convertChar(char c) {
		// These are checked before the base rules, so they are not turned into AE, OE, ss, + or a
		// blank.
		if (ALLOWED_DE.indexOf(c) >= 0) {
			return String.valueOf(c);
		}
		return super.convertChar(c);
	}
}
