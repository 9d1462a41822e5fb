/*
 * Turns an open item state into display text. A null state gives an empty string. Otherwise the
 * German table is used when the language code, trimmed and upper-cased, starts with DE (" de-AT "
 * gives "DE-AT"), and the English table in every other case, including a null language or code.
 */
package com.dravodor.accounting.domain.openitemstatus;

import com.dravodor.serverbase.domain.language.Language;

/** The text of an open item status in a language (German for German languages, else English). */
public final class OpenItemStatusTypeMapper {

	private static final String[] ENGLISH = { "Free for payment", "Free for collection", "Included in payment session",
			"Included in direct debit session", "Payment file created", "Cheque printed", "File for collection created",
			"Bill honoured", "Partially settled", "Completely settled", "Outstanding amount unclear" };

	private static final String[] GERMAN = { "Frei zur Zahlung", "Frei zum Einzug", "In Zahlungslauf",
			"In Lastschriftlauf", "Zahlungsdatei erstellt", "Scheck gedruckt", "Einzugsdatei erstellt",
			"Wechsel eingelöst", "Teilweise ausgeglichen", "Vollständig ausgeglichen", "Offener Betrag ungeklärt" };

	private OpenItemStatusTypeMapper() {
	}

	public static String asLocalizedString(Language language, OpenItemStatusType type) {
		if (type == null) {
			return "";
		}
		boolean german = language != null && language.getCode() != null && language.getCode().trim().toUpperCase().startsWith("DE");
		// Both arrays follow the constant order, so CHECK_PRINTED, ordinal 5, gives the sixth
		// entry.
		return (german ? GERMAN : ENGLISH)[type.ordinal()];
	}
}
