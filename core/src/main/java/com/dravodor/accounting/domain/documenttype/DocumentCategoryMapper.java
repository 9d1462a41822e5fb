/*
 * Turns a document category into a short code or a long label. The text is German when the
 * language's Java locale is "de" and English otherwise; a null category gives an empty string.
 */
package com.dravodor.accounting.domain.documenttype;

import com.dravodor.serverbase.domain.language.Language;

public class DocumentCategoryMapper {

	public static String toString(Language language, DocumentCategoryType documentCategoryType) {
		if (documentCategoryType == null) {
			return "";
		}
		boolean german = isGerman(language);
		switch (documentCategoryType) {
			case ADJUSTMENT:
				return german ? "UB" : "ADJ";
			case PURCHASECREDITNOTES:
				return german ? "EG" : "PCN";
			case PURCHASEINVOICES:
				return german ? "ER" : "PI";
			case SALESCREDITNOTES:
				return german ? "AG" : "SCN";
			// The default covers SALESINVOICES, the one constant left; for example, SALESINVOICES
			// gives "AR" in German and "SI" otherwise.
			default:
				return german ? "AR" : "SI";
		}
	}

	public static String toStringLong(Language language, DocumentCategoryType documentCategoryType) {
		if (documentCategoryType == null) {
			return "";
		}
		boolean german = isGerman(language);
		switch (documentCategoryType) {
			case ADJUSTMENT:
				return german ? "Umbuchungen" : "Adjustments";
			case PURCHASECREDITNOTES:
				return german ? "Eingangsgutschriften" : "Purchase credit notes";
			case PURCHASEINVOICES:
				return german ? "Eingangsrechnungen" : "Purchase invoices";
			case SALESCREDITNOTES:
				return german ? "Ausgangsgutschriften" : "Sales credit notes";
			default:
				return german ? "Ausgangsrechnungen" : "Sales invoices";
		}
	}

	static boolean isGerman(Language language) {
		// A null language or a null locale counts as not German, so the texts fall back to
		// English.
		return language != null && language.getLocale() != null && "de".equals(language.getLocale().getJavaLocale().getLanguage());
	}

	/** whether texts are given in German for the language */
	public static boolean isGermanLanguage(Language language) {
		return isGerman(language);
	}
}
