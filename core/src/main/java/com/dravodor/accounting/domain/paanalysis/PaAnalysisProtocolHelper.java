package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.serverbase.domain.language.Language;
import java.util.Locale;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;

public class PaAnalysisProtocolHelper {

	public static PresetProtocolReportContainer[] buildPresetProtocolContainers(PaAnalysisPresetData arg0, Language arg1, String[] arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10, boolean arg11) {
		throw new UnsupportedOperationException("PaAnalysisProtocolHelper.buildPresetProtocolContainers");
	}

	/** the name of the payment analysis in the language (German for German, otherwise English) */
	public static String getReportName(Language language) {
		Locale locale = language == null || language.getLocale() == null ? null : language.getLocale().getJavaLocale();
		return locale != null && "de".equals(locale.getLanguage()) ? "Zahlungsverhaltensanalyse" : "Payment analysis";
	}
}
