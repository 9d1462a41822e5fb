package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.language.Language;

public class JasperReportTranslateableResource {

	public static String getErrorMessageText(Language arg0) {
		throw new UnsupportedOperationException("JasperReportTranslateableResource.getErrorMessageText");
	}

	public static String getMessageForClientPrintData(Language arg0) {
		throw new UnsupportedOperationException("JasperReportTranslateableResource.getMessageForClientPrintData");
	}
}
