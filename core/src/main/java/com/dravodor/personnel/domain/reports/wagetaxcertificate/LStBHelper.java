package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import java.math.BigDecimal;

public class LStBHelper {
	public static String toCurrencyFormatCentEuroSeparated(BigDecimal bigDecimal) {
		return null;
	}

	public static BigDecimal toScale2(BigDecimal bigDecimal) {
		return null;
	}

	public static BigDecimal toScale(int iValue, BigDecimal bigDecimal) {
		return null;
	}
}
