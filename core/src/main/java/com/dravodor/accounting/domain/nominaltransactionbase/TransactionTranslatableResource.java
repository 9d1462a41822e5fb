package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.serverbase.domain.language.Language;

/** Texts the transactions write into their data, in the language of the report (German or else English). */
public enum TransactionTranslatableResource {
	NOTE_FOR_CANCEL_TRANSACTION("Stornobuchung", "Cancellation"),
	NON_DEDUCTIBLE_TAX("Nicht abziehbare Vorsteuer", "Non-deductible input tax");

	private final String mGerman;
	private final String mEnglish;

	TransactionTranslatableResource(String german, String english) {
		mGerman = german;
		mEnglish = english;
	}

	public String getValue(Language language) {
		// A null language or locale falls back to English.
		String code = language == null || language.getLocale() == null ? "" : language.getLocale().getJavaLocale().getLanguage();
		// The language code alone decides, so every German locale gets the German text and every
		// other language gets English.
		return "de".equals(code) ? mGerman : mEnglish;
	}
}
