package com.dravodor.accounting.domain.payment.report;

import java.math.BigDecimal;
import com.dravodor.serverbase.domain.language.ILanguage;
import com.dravodor.serverbase.domain.language.Language;

public class SepaPaymentReportTranslator {

	public static String getSortData(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getSortData");
	}

	public static String getCalculateData(ILanguage arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getCalculateData");
	}

	public static String getMakeData(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getMakeData");
	}

	public static Object getSepaCollector(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getSepaCollector");
	}

	public static BigDecimal getSepaCollectorSum(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getSepaCollectorSum");
	}

	public static String getSepaFileName(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getSepaFileName");
	}

	public static BigDecimal getSepaFileSum(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getSepaFileSum");
	}

	public static String getPrintData(Language arg0) {
		throw new UnsupportedOperationException("SepaPaymentReportTranslator.getPrintData");
	}
}
