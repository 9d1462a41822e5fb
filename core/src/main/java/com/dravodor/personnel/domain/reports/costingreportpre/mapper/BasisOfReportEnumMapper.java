package com.dravodor.personnel.domain.reports.costingreportpre.mapper;

/** The text of a costing report basis (value types, accounts, statistical values). */
public class BasisOfReportEnumMapper {
	private static final String[] TEXTS = { "Wertarten", "Konten", "Statistische Werte" };

	public static String valueToString(int iValue) {
		// Any value outside 0..2, negatives included, gives an empty string.
		return iValue >= 0 && iValue < TEXTS.length ? TEXTS[iValue] : "";
	}
}
