/*
 * Returns the display texts of the payment lists (progress messages, captions and SEPA codes) in
 * German or English. Every translated text goes through t, which picks the German text only for a
 * language code starting with "DE". Enum lookups return an empty string for null or NONE input.
 * getSepaFileType combines the service-level text with the raw local-instrument code, or falls
 * back to the progress-bar text for types that are not multi-order.
 */
package com.dravodor.accounting.domain.payment.report;

import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory;
import com.dravodor.framework.domain.payment.sepa.data.LocalInstrument;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;
import com.dravodor.serverbase.domain.language.ILanguage;

/** Texts of the payment lists (captions, progress messages, SEPA codes) in German or English. */
public final class SepaPaymentReportTranslator {

	/**
	 * Only static methods are offered, so the class is never instantiated.
	 */
	private SepaPaymentReportTranslator() {
	}

	/**
	 * The case is ignored, so "de", "DE" or "de_CH" all give German. A null language or a null
	 * code gives English, so callers need no null check.
	 */
	private static String t(ILanguage language, String german, String english) {
		boolean de = language != null && language.getCode() != null && language.getCode().toUpperCase().startsWith("DE");
		return de ? german : english;
	}

	/**
	 * The following progress and caption texts take no input other than the language, and each
	 * goes through the same German/English choice.
	 */
	public static String getSortData(ILanguage language) {
		return t(language, "Daten werden sortiert", "Sorting data");
	}

	public static String getCalculateData(ILanguage language) {
		return t(language, "Daten werden berechnet", "Calculating data");
	}

	public static String getMakeData(ILanguage language) {
		return t(language, "Daten werden erstellt", "Making data");
	}

	public static String getPrintData(ILanguage language) {
		return t(language, "Daten werden gedruckt", "Printing data");
	}

	public static String getSepaCollector(ILanguage language) {
		return t(language, "Sammler", "Collector");
	}

	public static String getSepaCollectorSum(ILanguage language) {
		return t(language, "Summe Sammler", "Collector total");
	}

	public static String getSepaFileName(ILanguage language) {
		return t(language, "Datei", "File");
	}

	public static String getSepaFileSum(ILanguage language) {
		return t(language, "Summe Datei", "File total");
	}

	/** the kind of payments being processed, for the progress bar */
	public static String getTypeOfPaymentsForProgressBar(PaymentExporterFactory.PaymentExporterType type, ILanguage language) {
		// A null type would make this switch throw NullPointerException, which is why
		// getSepaFileType passes NONE instead. NONE is not a listed case, so like any other
		// unlisted constant it reads as other payments.
		switch (type) {
			case SEPA_CREDIT:
				return t(language, "SEPA-Überweisungen", "SEPA credit transfers");
			case SEPA_DEBIT:
				return t(language, "SEPA-Lastschriften", "SEPA direct debits");
			case SPLIT_PAYMENT:
				return t(language, "Split-Payment-Zahlungen", "split payments");
			case REVERSE_FACTORING:
				return t(language, "Reverse Factoring", "reverse factoring");
			case ASCII:
				return t(language, "Zahlungsdatei", "payment file");
			default:
				return t(language, "sonstige Zahlungen", "other payments");
		}
	}

	public static String getServiceLevelType(ILanguage language, ServiceLevelType type) {
		// Null yields an empty string rather than a translated text, so a missing service level
		// leaves the caption blank.
		if (type == null) {
			return "";
		}
		switch (type) {
			case SEPA_STANDARD_PAYMENT:
				return t(language, "SEPA-Standard", "SEPA standard");
			case SEPA_DIRECT_DEBIT:
				return t(language, "SEPA-Lastschrift", "SEPA direct debit");
			case URGENT_PAYMENT:
				return t(language, "Eilzahlung", "urgent payment");
			// Every constant not listed above, not just a dedicated non-SEPA one, is labelled
			// non-SEPA.
			default:
				return t(language, "Nicht-SEPA", "non SEPA");
		}
	}

	public static String getLocalInstrument(ILanguage language, LocalInstrument instrument) {
		// The instrument's code is returned untranslated and the language is not used, so both
		// languages show the same code.
		return instrument == null || instrument == LocalInstrument.NONE ? "" : instrument.value();
	}

	public static String getSepaLocalInstrumentType(ILanguage language, SepaLocalInstrumentTypeEnum instrument) {
		// Converts to LocalInstrument first, so NONE also yields "" through getLocalInstrument.
		return instrument == null ? "" : getLocalInstrument(language, instrument.toLocalInstrument());
	}

	public static String getSepaSequenceType(ILanguage language, SequenceType type) {
		// Transfers carry NONE and get no sequence text, which keeps the column empty for them.
		if (type == null || type == SequenceType.NONE) {
			return "";
		}
		switch (type) {
			case FRST:
				return t(language, "Erstlastschrift", "first");
			case RCUR:
				return t(language, "Folgelastschrift", "recurrent");
			case FNAL:
				return t(language, "Letzte Lastschrift", "final");
			// Any constant other than the three listed reads as a one-off direct debit.
			default:
				return t(language, "Einmallastschrift", "one-off");
		}
	}

	public static String getSepaSequenceType(ILanguage language, SepaSequenceTypeEnum type) {
		// Maps the enum to SequenceType and reuses the text choice above, so both overloads give
		// identical wording.
		return type == null ? "" : getSepaSequenceType(language, type.toSequenceType());
	}

	/** e.g. "SEPA direct debit CORE" or, outside SEPA, the kind of payments */
	public static String getSepaFileType(ServiceLevelType serviceLevel, LocalInstrument instrument,
			PaymentExporterFactory.PaymentExporterType type, ILanguage language) {
		// For a type that is not multi-order, or a null type (passed on as NONE), the kind of
		// payments from getTypeOfPaymentsForProgressBar is used instead of the SEPA details.
		if (type == null || !type.isMultiOrder()) {
			return getTypeOfPaymentsForProgressBar(type == null ? PaymentExporterFactory.PaymentExporterType.NONE : type, language);
		}
		String result = getServiceLevelType(language, serviceLevel);
		String local = getLocalInstrument(language, instrument);
		// With an English language, SEPA_DIRECT_DEBIT and an instrument with a non-empty value v,
		// the result is "SEPA direct debit v". With no instrument, the space is dropped and only
		// "SEPA direct debit" remains.
		return local.isEmpty() ? result : result + " " + local;
	}

	public static String getSepaFileType(ServiceLevelType serviceLevel, SepaLocalInstrumentTypeEnum instrument,
			PaymentExporterFactory.PaymentExporterType type, ILanguage language) {
		// A null instrument stays null and then gives an empty instrument part.
		return getSepaFileType(serviceLevel, instrument == null ? null : instrument.toLocalInstrument(), type, language);
	}
}
