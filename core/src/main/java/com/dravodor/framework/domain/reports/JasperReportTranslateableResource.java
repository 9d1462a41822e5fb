package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.language.Language;

/** Fixed texts of the reports in the report language (German or English). */
public final class JasperReportTranslateableResource {

	private JasperReportTranslateableResource() {
	}

	private static boolean german(Language language) {
		// Any code starting with "DE" in any case counts as German. A null language, a null code
		// and every other code give English.
		return language != null && language.getCode() != null && language.getCode().toUpperCase().startsWith("DE");
	}

	/** the marker put before an error in a protocol */
	public static String getErrorMessageText(Language language) {
		return german(language) ? "*FEHLER* " : "*ERROR* ";
	}

	/** the progress text while the print data are prepared for the client */
	public static String getMessageForClientPrintData(Language language) {
		return german(language) ? "Druckdaten werden aufbereitet" : "Preparing print data";
	}
}
